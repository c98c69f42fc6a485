/*
 * Shows names as selectable chips in a RecyclerView, with one chosen name drawn using the selected
 * background and text color. setNames swaps in a list and clears the choice, after which the first
 * row is shown as chosen. A tap stores the tapped name, rebinds every row and then reports the
 * name to OnNameSelectedListener.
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

public class NameAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> names = new ArrayList<>();
    private final OnNameSelectedListener listener;
    /**
     * Stores the chosen name's text, not its position, so duplicate names are highlighted
     * together. The empty string, set at start and by setNames, stands for no choice.
     */
    private String selectedName = "";

    public NameAdapter(Context context, OnNameSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setNames(List<String> data) {
        // Null becomes an empty list, so getItemCount and bindName need no null checks.
        if (data == null) data = new ArrayList<>();
        selectedName = "";
        names = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindName((NameViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public NameViewHolder createHolder(ViewGroup parent, int pos) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_recycler_name, parent, false);
        return new NameViewHolder(rootView);
    }

    public void bindName(NameViewHolder holder, int pos) {
        String name = names.get(pos);
        // Background and text color are set in every branch below, so a recycled holder never
        // keeps the previous row's highlight.
        holder.nameText.setText(name);

        // With nothing selected yet, the first entry is highlighted
        if (StringUtils.isEmpty(selectedName)) {
            if (pos == 0) {
                holder.nameText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_lease_size));
                holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.textcolor_choose_size));
            } else {
                holder.nameText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_edittext_visit));
                holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.black_4c));
            }
        } else if (selectedName.equals(name)) {
            holder.nameText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_lease_size));
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.textcolor_choose_size));
        } else {
            holder.nameText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_edittext_visit));
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.black_4c));
        }
    }

    /**
     * An inner, non-static class, so its click listener can reach names, selectedName and
     * notifyItemRangeChanged.
     */
    public class NameViewHolder extends RecyclerView.ViewHolder {
        public final CustomNormalTextView nameText;

        public NameViewHolder(View itemView) {
            super(itemView);
            nameText = (CustomNormalTextView) itemView.findViewById(R.id.tv_name);

            // Installed once per holder; it looks up the position at click time, so it stays
            // correct after the holder is rebound to another row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION occurs while the holder is detached or the data is changing; the
                    // click is dropped then.
                    if (position == RecyclerView.NO_POSITION) return;
                    String name = names.get(position);
                    selectedName = name;
                    // Every row is rebound because the previous highlight's position is not
                    // stored. The listener is called after the redraw is queued.
                    notifyItemRangeChanged(0, names.size());
                    listener.onNameSelected(name);
                }
            });
        }
    }

    public interface OnNameSelectedListener {
        void onNameSelected(String name);
    }
}
