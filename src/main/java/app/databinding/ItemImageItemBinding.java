/*
 * Exposes the views of the item_image_item layout: the root RelativeLayout in slot 0, the iv_image
 * ImageView in slot 1 and the iv_del ImageView in slot 2, held as image and deleteImage.
 * Construction always goes through bind's tag check or DataBindingUtil, then resolves the three
 * slots and calls invalidateAll. There are no variables or observed fields, so dirtyFlags, guarded
 * by a lock on this, only records whether a rebind is still pending.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import thwy.cust.android.R;

public class ItemImageItemBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two ids take slots 1 and 2; with the root in slot 0, this gives the array size of 3
        // used in the constructor.
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.iv_del, 2);
    }
    // views
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final ImageView image;
    @NonNull
    private final RelativeLayout layout;

    /**
     * Every bit is set until the constructor's invalidateAll sets it to 0x1, so the binding counts
     * as pending from creation.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    public ItemImageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.deleteImage = (ImageView) bindings[2];
        this.image = (ImageView) bindings[1];
        this.layout = (RelativeLayout) bindings[0];
        // Clears the plain tag on the root view once mapBindings has used it; setRootTag below
        // then attaches this binding to the view.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this binding uses; any nonzero value makes
            // hasPendingBindings true.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Every variable id is reported as handled, though nothing is kept.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock leaves the binding clean; nothing further is
            // bound, so the pass only clears the pending state.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemImageItemBinding>inflate(inflater, R.layout.item_image_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, so parent layout params are not applied, and
        // validates the tag through bind.
        return bind(inflater.inflate(R.layout.item_image_item, null, false), bindingComponent);
    }
    @NonNull
    public static ItemImageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemImageItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout tag by throwing a RuntimeException
        // that quotes the tag found.
        if (!"layout/item_image_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImageItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
