/*
 * Shows a list of category names and marks one position as selected by background and text colour.
 * The owner supplies categories with setClassifies and moves the highlight with setSelected, and
 * both rebind every row. Tapping a row only reports the bean and its position to the
 * ClassifyClickListener, so the highlight moves only when the owner calls setSelected in response.
 * highlightMode picks between two colour schemes and is read at bind time.
 */
package app.order.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ClassifyItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.shop.ClassifyBean;

/**
 *  商品分类列表
 */

public class ClassifyAdapter2 extends RecyclerView.Adapter {

    private Context context;
    private List<ClassifyBean> classifies;
    /**
     * Adapter position of the highlighted row, starting at the first row. It is compared against
     * each bound position, so a value outside the list highlights no row.
     */
    private int selected = 0;
    private ClassifyClickListener listener;
    /**
     * The setter does not notify, so set it before data arrives, or follow it with setSelected or
     * setClassifies to repaint.
     */
    private boolean highlightMode = false;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createHolder(viewGroup, position);
    }

    public ClassifyAdapter2(Context context, ClassifyClickListener listener) {
        this.context = context;
        this.listener = listener;
        classifies = new ArrayList<>();
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public void setHighlightMode(boolean highlightMode) {
        this.highlightMode = highlightMode;
    }

    public void setClassifies(List<ClassifyBean> list) {
        // Null becomes an empty list; otherwise the caller's list is held directly, not copied.
        this.classifies = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup container, int position) {
        ClassifyItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_more_goods_type, container, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        ClassifyItemBinding binding = (ClassifyItemBinding) holder.getBinding();
        ClassifyBean bean = classifies.get(position);
        if (bean != null) {
            binding.tvName.setText(bean.getResourcesTypeName());
            // position is captured at bind time. It stays valid because every data or selection
            // change here goes through notifyDataSetChanged, which rebinds all rows.
            binding.llRoot.setOnClickListener(v -> listener.onClick(bean, position));
            // Both schemes set background and text colour in every branch, so a recycled row never
            // keeps a highlight from a previous position.
            if (highlightMode) {
                binding.tvName.setBackgroundColor(ContextCompat.getColor(context,R.color.hr));
                // In highlight mode the selected row turns white against grey neighbours, and the
                // text colour is the same for both.
                if (selected == position) {
                    binding.tvName.setBackgroundColor(ContextCompat.getColor(context,R.color.white_ff));
                    binding.tvName.setTextColor(ContextCompat.getColor(context,R.color.black_4c));
                } else {
                    binding.tvName.setBackgroundColor(ContextCompat.getColor(context,R.color.hr));
                    binding.tvName.setTextColor(ContextCompat.getColor(context,R.color.black_4c));
                }
            } else {
                // In normal mode the selected row gets the page background with button-coloured
                // text, and the others get white with dark text.
                if (selected == position) {
                    binding.tvName.setBackgroundColor(ContextCompat.getColor(context,R.color.mainBg));
                    binding.tvName.setTextColor(ContextCompat.getColor(context,R.color.color_btn));
                } else {
                    binding.tvName.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
                    binding.tvName.setTextColor(ContextCompat.getColor(context,R.color.black_4c));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return classifies == null ? 0 : classifies.size();
    }

    public interface ClassifyClickListener {
        void onClick(ClassifyBean bean, int position);
    }

}
