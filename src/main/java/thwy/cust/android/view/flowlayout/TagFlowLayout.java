/*
 * setAdapter hooks the adapter's change callback to changeAdapter, which rebuilds every tag view
 * and reapplies the adapter's selected positions. Taps go through onTagClick, which applies the
 * maxSelectCount rule and reports the result. A tag's position doubles as its child index, which
 * holds because only changeAdapter adds children, and it adds them in adapter order.
 */
package thwy.cust.android.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout whose children come from a TagAdapter and can be selected by tapping them. A
 * selected tag view has isSelected() true, so a selector background shows it. At most
 * maxSelectCount tags are selected at once (any number when it is -1); with a maximum of one,
 * tapping another tag moves the selection to it. Every tap reports the whole selection.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter adapter;
    private int maxSelectCount = -1;
    /**
     * Positions now selected; setTagSelected keeps this set in step with each child's selected
     * state.
     */
    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::changeAdapter);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        // Old views and their selection are dropped first. The adapter's selected positions are
        // then applied without the maxSelectCount check.
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tagView.setOnClickListener(v -> onTagClick(position));
            addView(tagView);
            if (adapter.getSelectedList().contains(i)) {
                setTagSelected(i, true);
            }
        }
    }

    private void onTagClick(int position) {
        if (selected.contains(position)) {
            setTagSelected(position, false);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            setTagSelected(selected.iterator().next(), false);
            setTagSelected(position, true);
        } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
            return;
        } else {
            setTagSelected(position, true);
        }
        if (onSelectListener != null) {
            // The listener gets a copy, so changing it cannot alter the selection.
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    private void setTagSelected(int position, boolean isSelected) {
        if (isSelected) {
            selected.add(position);
        } else {
            selected.remove(position);
        }
        getChildAt(position).setSelected(isSelected);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
