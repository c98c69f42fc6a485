/*
 * Wraps the inflated dialog_select layout and hands out typed references to its state text,
 * content field and two buttons. Each inflate overload ends in bind or in DataBindingUtil.inflate,
 * and the constructor then finds the child views through the id table built in the static block
 * and stores them in final fields. The layout declares no variables, so the dirty flag is the only
 * shared state: the constructor and invalidateAll set it and request a rebind, and executeBindings
 * just clears it.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

public class DialogSelectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array returned by mapBindings; slot 0 is kept for
     * the root, so the ids use 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btCancel;
    public final Button btConfirm;
    public final EditText etContent;
    @NonNull
    private final LinearLayout rootLayout;
    public final CustomNormalTextView tvState;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings;
     * after that only the value 1 is ever written back.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_state, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.bt_cancel, 3);
        sViewsWithIds.put(R.id.bt_confirm, 4);
    }

    public DialogSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the array size: the root plus the four ids in sViewsWithIds; the view with id
        // et_content, for example, lands at index 2.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btCancel = (Button) bindings[3];
        this.btConfirm = (Button) bindings[4];
        this.etContent = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the views have been found.
        this.rootLayout.setTag(null);
        this.tvState = (CustomNormalTextView) bindings[1];
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogSelectBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind, so the layout tag on the inflated
        // root must still be present for that check to pass.
        return bind(inflater.inflate(R.layout.dialog_select, null, false), bindingComponent);
    }

    @NonNull
    public static DialogSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag is the dialog_select layout marker; any other tag, null
        // included, reaches the exception, whose message shows the tag found.
        if ("layout/dialog_select_0".equals(view.getTag())) {
            return new DialogSelectBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
