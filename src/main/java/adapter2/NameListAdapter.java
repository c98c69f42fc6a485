/*
 * Shows a RecyclerView of name strings as single-choice chips and reports taps to an
 * OnNameSelectedListener. A click on a row stores its name in selectedName, rebinds every row and
 * then calls the listener. bindRoom highlights each row whose text equals selectedName, or the
 * first row when nothing has been picked. setNames clears the selection as it replaces the list.
 */
package adapter2;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import thwy.cust.android.R;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.font.CustomNormalTextView;

public class NameListAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<String> names = new ArrayList<>();
    private final OnNameSelectedListener listener;
    /**
     * An empty value means no choice yet, and bindRoom then highlights position 0.
     */
    private String selectedName = "";

    public NameListAdapter(Context context, OnNameSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setNames(List<String> names) {
        this.names = names==null?new ArrayList<>():names;
        // Clearing the choice makes the first of the new names the highlighted one again.
        selectedName = "";
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRoom((NameHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public NameHolder inflateHolder(ViewGroup root, int viewType) {
        return new NameHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_name,root,false));
    }

    public class NameHolder extends RecyclerView.ViewHolder{
        public final CustomNormalTextView nameView;

        public NameHolder(View itemView) {
            super(itemView);
            nameView = (CustomNormalTextView) itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because the holder may have been rebound
                    // since it was created. NO_POSITION is returned while the row has no valid
                    // adapter position, and the click is then ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    String name = names.get(position);
                    selectedName = name;
                    // Every row is rebound so the previous highlight is cleared, since its
                    // position is not tracked.
                    notifyItemRangeChanged(0,names.size());
                    listener.onNameSelected(name);
                }
            });
        }
    }

    public void bindRoom(NameHolder holder, int position) {
        String name = names.get(position);
        holder.nameView.setText(name);

        if (StringUtils.isEmpty(selectedName)){
            if (position==0){
                holder.nameView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_lease_size));
                holder.nameView.setTextColor(ContextCompat.getColor(context,R.color.textcolor_choose_size));
            }else {
                holder.nameView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_edittext_visit));
                holder.nameView.setTextColor(ContextCompat.getColor(context,R.color.black_4c));
            }
        }else{
            // Matching is by text, so equal names are highlighted together. For example, with
            // names A, B, A and A chosen, rows 0 and 2 are highlighted.
            if (selectedName.equals(name)){
                holder.nameView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_lease_size));
                holder.nameView.setTextColor(ContextCompat.getColor(context,R.color.textcolor_choose_size));
            }else {
                holder.nameView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_edittext_visit));
                holder.nameView.setTextColor(ContextCompat.getColor(context,R.color.black_4c));
            }
        }


    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public interface OnNameSelectedListener{
        void onNameSelected(String name);
    }
}
