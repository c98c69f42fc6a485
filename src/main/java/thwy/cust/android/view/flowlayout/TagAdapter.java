/*
 * Holds the items, the initial selection and a callback into the TagFlowLayout it is set on;
 * setSelectedList uses that callback to rebuild the tags.
 */
package thwy.cust.android.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tag views of a TagFlowLayout, one per list item, and the positions that start out
 * selected. A null list counts as empty.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private final Set<Integer> selectedList = new HashSet<>();
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        // The list is kept as passed, not copied; later changes to it show only when the tags are
        // rebuilt.
        this.datas = datas;
    }

    /**
     * Marks these positions as selected and redraws the tags. The TagFlowLayout's listener is
     * not called.
     */
    public void setSelectedList(Set<Integer> set) {
        // Copies the set, so later changes to the caller's set do not reach the adapter; null
        // clears the selection.
        selectedList.clear();
        if (set != null) {
            selectedList.addAll(set);
        }
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    Set<Integer> getSelectedList() {
        return selectedList;
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    /**
     * Returns the view for the tag at position. It is added to parent, so it may be inflated
     * against parent without attaching.
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}
