/*
 * Holds the views of the dialog_sex layout: a root linear layout and three text views. Callers get
 * an instance from one of the inflate overloads or from bind on an already inflated view, and the
 * constructor maps the tagged children into the final fields once. With no variables or observed
 * fields, binding only moves the dirty flag between set, after invalidateAll, and zero, after
 * executeBindings.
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
import thwy.cust.android.view.font.CustomNormalTextView;

public class DialogSexBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Child id to array slot table read by mapBindings; indexes 1 to 3 follow the root's index 0.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    public final CustomNormalTextView tvGirl;
    public final CustomNormalTextView tvMan;
    public final CustomNormalTextView tvRemove;
    /**
     * -1 makes hasPendingBindings return true from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_man, 1);
        sViewsWithIds.put(R.id.tv_girl, 2);
        sViewsWithIds.put(R.id.tv_remove, 3);
    }

    public DialogSexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array of 4: the root plus tv_man, tv_girl and tv_remove at the indexes given in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvGirl = (CustomNormalTextView) bindings[2];
        this.tvMan = (CustomNormalTextView) bindings[1];
        this.tvRemove = (CustomNormalTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending; requestRebind then asks the library to
            // run executeBindings later.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Nothing is bound from the layout, so running the bindings only resets the flag under
            // the lock.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogSexBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_sex, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogSexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the result to bind, which depends on the layout tag
        // of the inflated root.
        return bind(inflater.inflate(R.layout.dialog_sex, null, false), bindingComponent);
    }

    @NonNull
    public static DialogSexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/dialog_sex_0".equals(view.getTag())) {
            return new DialogSexBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Takes no variable: the value is neither stored nor used, whatever the id.
        return true;
    }
}
