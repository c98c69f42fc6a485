/*
 * Keeps references to the views of a plain alert layout: a title, an editable message field, and
 * two buttons with a dividing line image. Callers get an instance from one of the inflate
 * overloads, or from bind on an already inflated root that carries the expected layout tag. The
 * constructor resolves every view into a six-slot array once and stores the slots in final fields.
 * It then flags the binding dirty and asks for a rebind, which only clears the flags because no
 * values are bound.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

public class AlertDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id a slot for mapBindings. Index 0 belongs to the root layout, and the five
     * ids take indexes 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button negButton;
    public final Button posButton;
    public final ImageView lineImage;
    public final LinearLayout rootLayout;
    public final EditText messageEdit;
    public final CustomNormalTextView titleText;

    /**
     * All bits are set before construction finishes. invalidateAll then sets it to 1, and
     * executeBindings brings it back to 0.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_msg, 2);
        sViewsWithIds.put(R.id.btn_neg, 3);
        sViewsWithIds.put(R.id.img_line, 4);
        sViewsWithIds.put(R.id.btn_pos, 5);
    }

    public AlertDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots hold the root plus the five mapped views. A null sIncludes means no nested
        // binding layouts are resolved.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.negButton = (Button) bindings[3];
        this.posButton = (Button) bindings[5];
        this.lineImage = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once mapping is done, since bind has already
        // validated it.
        this.rootLayout.setTag((Object) null);
        // txt_msg was mapped to slot 2, so the message field is read from there.
        this.messageEdit = (EditText) bindings[2];
        this.titleText = (CustomNormalTextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        // Locked so the flag cannot be set halfway through executeBindings' read-and-reset.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or any invalidateAll until executeBindings runs.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and zeroes the flags under the same lock as invalidateAll. No expressions
            // depend on the copied value.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates inflation and binding creation to DataBindingUtil, which attaches the view to
        // root only if attachToRoot is true.
        return (AlertDialogBinding) DataBindingUtil.inflate(inflater, R.layout.alert_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The null parent means the layout is inflated detached and without parent layout params
        // before bind validates it.
        return bind(inflater.inflate(R.layout.alert_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static AlertDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlertDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException naming the found tag when the root is not this layout's
        // root, including when the tag is null.
        if (!"layout/alert_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new AlertDialogBinding(bindingComponent, view);
        }
    }

    /**
     * Claims every variable id without keeping the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
