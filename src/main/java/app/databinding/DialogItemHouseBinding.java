/*
 * Binds the item layout used for one house entry: a linear root holding a single text view.
 * Creation goes through DataBindingUtil.inflate or through bind, which rejects any root not tagged
 * as this layout. The constructor fills a two-slot array from the view tree and keeps the text
 * view in a final field. Callers set its text directly, because the binding itself has no
 * variables. Each rebind it requests only clears the dirty flags.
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

public class DialogItemHouseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_house is the sole mapped id, so it gets slot 1 after the root's slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Kept private. The root is still available through getRoot.
     */
    private final LinearLayout rootLayout;
    public final CustomNormalTextView houseText;

    /**
     * Set to all ones initially. invalidateAll makes it 1 and executeBindings makes it 0.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_house, 1);
    }

    public DialogItemHouseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array length 2 matches the root plus the one mapped text view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is no longer needed once bind has checked it and the views are
        // mapped.
        this.rootLayout.setTag((Object) null);
        this.houseText = (CustomNormalTextView) bindings[1];
        this.setRootTag(root);
        // Requests the first pass that clears the flags. Before it runs, hasPendingBindings
        // returns true.
        this.invalidateAll();
    }

    public void invalidateAll() {
        // Guarded by the instance lock, which executeBindings also takes while resetting the flag.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Captures and clears the flags in one locked step, so a concurrent invalidateAll is
            // either seen now or triggers a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

    }

    @NonNull
    public static DialogItemHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogItemHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate dialog_item_house, check its tag and create this binding,
        // optionally attaching to root.
        return (DialogItemHouseBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_item_house, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogItemHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogItemHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent inflates the item detached before bind verifies the tag.
        return bind(inflater.inflate(R.layout.dialog_item_house, null, false), bindingComponent);
    }

    @NonNull
    public static DialogItemHouseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogItemHouseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The equals call on the literal also handles a null tag, which fails the check like any
        // other mismatch.
        if (!"layout/dialog_item_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new DialogItemHouseBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, and nothing is kept.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
