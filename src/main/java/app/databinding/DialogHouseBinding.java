/*
 * Wraps the house dialog layout, whose only mapped view is a list view inside a linear root
 * layout. The static id table, the two-slot mapBindings call and the tag check in bind together
 * guarantee the list view is found in slot 1. Construction marks the binding dirty and requests a
 * rebind. That pass only resets the dirty flags, since no variables or observable fields feed the
 * views.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import thwy.cust.android.R;

public class DialogHouseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only lv_view is listed, so it receives slot 1 and the root keeps slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ListView listView;
    /**
     * Private, so callers reach the root view through getRoot rather than this field.
     */
    private final LinearLayout rootLayout;

    /**
     * Initially all bits are set. It becomes 1 in invalidateAll and 0 after executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_view, 1);
    }

    public DialogHouseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots suffice: the root at 0 and the list view at 1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.listView = (ListView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag that identified this root, after mapping has used it.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        // Queues the first binding pass. hasPendingBindings stays true until it runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag, including the initial 1, counts as pending.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy-and-reset happens under the lock shared with invalidateAll.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

    }

    @NonNull
    public static DialogHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates dialog_house and builds this binding after verifying the root
        // tag.
        return (DialogHouseBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_house, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root is detached and gets no parent layout params
        // until added somewhere.
        return bind(inflater.inflate(R.layout.dialog_house, null, false), bindingComponent);
    }

    @NonNull
    public static DialogHouseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogHouseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for dialog_house is accepted. Any other tag, or none, raises a
        // RuntimeException that shows it.
        if (!"layout/dialog_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new DialogHouseBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id while storing nothing.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
