/*
 * Lists keys from the lock SDK's KeyBean type, one row each showing its title text, and passes the
 * key of a clicked row to the KeyClickListener. setKeys swaps in a new list, storing null as
 * empty, and redraws every row.
 */
package app.keys;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.terminus.lock.sdk.key.bean.KeyBean;

import java.util.ArrayList;
import java.util.List;

import app.databinding.TslKeyItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;

public class KeyAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private LayoutInflater inflater;

    private List<KeyBean> keys;

    private KeyClickListener keyListener;


    public KeyAdapter(Context context, KeyClickListener listener) {
        this.keyListener = listener;
        keys = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public void setKeys(List<KeyBean> keys) {
        this.keys = keys == null ? new ArrayList<>() : keys;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TslKeyItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_tslkey, parent, false);
        BaseViewHolder holder = new BaseViewHolder(itemBinding.getRoot());
        holder.setBinding(itemBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TslKeyItemBinding itemBinding = (TslKeyItemBinding) holder.getBinding();
        final KeyBean key = keys.get(position);
        if (key != null) {
            itemBinding.tvKeyTitle.setText(key.d);
            // The listener sits on the whole row and captures this bind's key, so a click anywhere
            // on a recycled row reports the key it currently shows.
            itemBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    keyListener.keyOnclick(key);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }

    /**
     * Implemented by the screen hosting this list, which receives the clicked key unchanged.
     */
    public interface KeyClickListener {
        void keyOnclick(KeyBean bean);
    }

}
