/*
 * Gives a RecyclerView its layout manager, an optional column-gap decoration and this adapter, all
 * from the constructor. Rows come from a list of CheckableItem held by reference. onBindViewHolder
 * hands each one to the subclass's bindItem, and setItemChecked changes an item's state and
 * redraws only its row. Every row reports the single view type given at construction, so the
 * subclass's onCreateViewHolder always receives that value.
 */
package thwy.cust.android.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the lists of CheckableItem rows. It lays the given RecyclerView out as a list, or as a
 * grid of columnNum columns horizontalInterval pixels apart, and sets itself as its adapter; every
 * row has the given view type. A subclass makes the holders and binds a row in bindItem; the
 * checked state lives in the items.
 */
public abstract class BaseCheckableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected RecyclerView recyclerView;
    private final List<CheckableItem> items;
    private final int viewType;

    public BaseCheckableAdapter(RecyclerView recyclerView, Context context, List<CheckableItem> items, int viewType, int columnNum, final int horizontalInterval) {
        this.recyclerView = recyclerView;
        this.context = context;
        // A null list becomes a new empty one; otherwise the caller's own list is the one shown.
        this.items = items == null ? new ArrayList<CheckableItem>() : items;
        this.viewType = viewType;
        // With a null recyclerView the adapter is built but not attached, and the caller must set
        // it up.
        if (recyclerView != null) {
            if (columnNum > 1) {
                recyclerView.setLayoutManager(new GridLayoutManager(context, columnNum));
                // Half the interval on each side of a cell puts the whole interval between two
                // neighbouring cells.
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // For an odd interval the extra pixel goes right: 9 gives left 4 and right
                        // 5, so neighbours sit 9 apart, while the outer edges get 4 and 5.
                        outRect.left = horizontalInterval / 2;
                        outRect.right = horizontalInterval - horizontalInterval / 2;
                    }
                });
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            }
            recyclerView.setAdapter(this);
        }
    }

    public BaseCheckableAdapter(RecyclerView recyclerView, Context context, List<CheckableItem> items, int viewType) {
        // A single column with no gap: a plain vertical list.
        this(recyclerView, context, items, viewType, 1, 0);
    }

    /**
     * The adapter's own list: changes to it show after a notify.
     */
    public List<CheckableItem> getItems() {
        return items;
    }

    /**
     * Checks or unchecks item and redraws its row.
     */
    public void setItemChecked(CheckableItem item, boolean checked) {
        // The state changes even when item is not in the list; only the redraw needs a found
        // index.
        item.setChecked(checked);
        int position = items.indexOf(item);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    public abstract void bindItem(CheckableItem item, RecyclerView.ViewHolder holder, int position);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(items.get(position), holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
