/*
 * Binds the dialog_base_select layout with a single slot, the root LinearLayout, because the
 * static tables list no includes and no ids. The constructor maps that slot, clears the root's
 * plain tag, records the binding on the root and marks it dirty. The other overrides keep one
 * dirty long under the instance lock: invalidateAll sets it to 1, hasPendingBindings tests it and
 * executeBindings clears it.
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

import thwy.cust.android.R;

/**
 * Binds dialog_base_select, whose only mapped view is the root LinearLayout. No code reads a view of it.
 */
public class DialogBaseSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // With no ids, mapBindings fills a single slot, index 0, the root.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits set, so the binding counts as pending until the constructor's invalidateAll sets it
     * to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogBaseSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so calling bind() on this root again throws.
        this.rootLayout.setTag(null);
        // Records this binding on the root under the library's own tag key, separate from the
        // plain tag cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because there is no child binding or variable to track.
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass for later instead of running bindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no child bindings, pending state depends on the flags alone.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables: nothing is stored, and every id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the constructor registered zero observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogBaseSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBaseSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and
        // returns the binding it creates.
        return DataBindingUtil.<DialogBaseSelectBinding>inflate(inflater, R.layout.dialog_base_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogBaseSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBaseSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root gets no LayoutParams until it is added somewhere;
        // bind then checks and wraps it.
        return bind(inflater.inflate(R.layout.dialog_base_select, null, false), bindingComponent);
    }

    @NonNull
    public static DialogBaseSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBaseSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of dialog_base_select carries this tag; any other view throws.
        if (!"layout/dialog_base_select_0".equals(view.getTag())) {
            // The message includes the tag actually found, null included.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBaseSelectBinding(bindingComponent, view);
    }
}
