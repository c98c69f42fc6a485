/*
 * Shows a question's options as check boxes of which only one can be chosen, using each option's
 * isChoose flag as its checked state. A click marks the clicked option 1 and every other option 0,
 * rebinds the list, then passes the option and the question from setQuestion to the
 * SingleOptionListener.
 */
package app.adapter.visit;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.OptionsItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.visit.RegisterBean;
import thwy.cust.android.utils.StringUtils;

public class SingleOptionAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public interface SingleOptionListener {
        void onOptionSelected(RegisterBean.QuestionsBean.OptionsBean option, RegisterBean.QuestionsBean question);
    }

    private List<RegisterBean.QuestionsBean.OptionsBean> options;

    private Context context;

    private final SingleOptionListener listener;

    private boolean readOnly;

    private RegisterBean.QuestionsBean question;

    SingleOptionAdapter(Context context, SingleOptionListener listener) {
        this.context = context;
        this.listener = listener;
        options = new ArrayList<>();
    }

    void setQuestion(RegisterBean.QuestionsBean question) {
        this.question = question;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * No separate selection list is kept; the checked state lives only in the option beans.
     */
    public void setOptions(List<RegisterBean.QuestionsBean.OptionsBean> options) {
        this.options = options == null ? new ArrayList<>() : options;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OptionsItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_options, parent, false);
        BaseViewHolder holder = new BaseViewHolder(itemBinding.getRoot());
        holder.setBinding(itemBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        OptionsItemBinding itemBinding = (OptionsItemBinding) holder.getBinding();
        final RegisterBean.QuestionsBean.OptionsBean option = options.get(position);
        if(option != null){
            if(readOnly){
                itemBinding.cbSubject.setEnabled(false);
            }
            // Clicks go through a click listener rather than a checked-change listener, so setting
            // the state here on a recycled row fires no callback.
            itemBinding.cbSubject.setChecked(1 == option.getIsChoose());
            itemBinding.cbSubject.setText(option.getContent());

            itemBinding.cbSubject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The beans are updated before the listener runs, so it already sees the new
                    // isChoose values.
                    selectOption(option);
                    listener.onOptionSelected(option, question);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /**
     * Options are matched by OptionID: with A chosen, clicking C sets A and B to 0 and C to 1, and
     * the rebind unchecks A on screen. An empty list is left untouched.
     */
    private void selectOption(RegisterBean.QuestionsBean.OptionsBean selectedOption) {
        if (!StringUtils.isEmpty(options)) {
            for (RegisterBean.QuestionsBean.OptionsBean option : options) {
                option.setIsChoose((option.getOptionID().equals(selectedOption.getOptionID())) ? 1 : 0);
            }
            notifyDataSetChanged();
        }
    }
}
