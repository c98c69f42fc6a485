/*
 * Backs a ListView of Deploy entries, each shown as a checkbox with its content text. setDeploys
 * swaps the list and refreshes it. getView reuses recycled rows through a DeployHolder stored in
 * the view's tag, so the findViewById lookups run once for each inflated view.
 */
package adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import thwy.cust.android.R;
import thwy.cust.android.bean.Lease.Deploy;
import thwy.cust.android.view.font.CustomNormalTextView;

public class DeployListAdapter extends BaseAdapter {

    private Context context;
    private List<Deploy> deploys;

    public DeployListAdapter(Context context) {
        this.context = context;
        this.deploys = new ArrayList<>();
    }

    public void setDeploys(List<Deploy> deploys) {
        // A null list becomes empty, so getCount returns 0 instead of throwing.
        this.deploys = deploys == null ? new ArrayList<>() : deploys;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return deploys.size();
    }

    @Override
    public Object getItem(int position) {
        return deploys.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeployHolder holder;
        if (convertView==null){
            holder = new DeployHolder();
            // Inflated without a parent. The holder is stored as the view's tag below so recycled
            // rows can fetch it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_deploy,null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_decode);
            holder.contentText = (CustomNormalTextView) convertView.findViewById(R.id.substance);
            convertView.setTag(holder);
        }else{
            holder = (DeployHolder) convertView.getTag();
        }

        // The box is ticked only when getDecide equals 1. Any other value clears it, which also
        // resets a recycled row's state.
        holder.checkBox.setChecked(deploys.get(position).getDecide()==1);
        holder.contentText.setText(deploys.get(position).getContent());

        return convertView;
    }

    class DeployHolder{
        CheckBox checkBox;
        CustomNormalTextView contentText;
    }
}
