/*
 * Gives typed access to the card, image and title of the item_sec_kill layout. The inflate and
 * bind entry points all reach the constructor, which asks mapBindings for a three-slot array and
 * casts the slots to fields. The card root sits at slot 0 and the two id-mapped views sit at 1 and
 * 2. A single dirty-flag word, guarded by locking on this, records whether a rebind is pending;
 * invalidateAll sets it and executeBindings clears it. No data reaches the views through this
 * class.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import thwy.cust.android.R;
import thwy.cust.android.view.ShapedImageView;
import thwy.cust.android.view.font.CustomNormalTextView;

public class SecKillItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must stay below the array size 3 given to mapBindings, with 0 reserved for
     * the root card.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.im_view, 1);
        // The title id is taken from the com.xys.libzxing R class, and its view is cast to
        // CustomNormalTextView in the constructor.
        sViewsWithIds.put(com.xys.libzxing.R.id.tv_title, 2);
    }

    @NonNull
    public final ShapedImageView imView;
    /**
     * Holds the root view itself, which mapBindings places at bindings[0].
     */
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CustomNormalTextView tvTitle;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1;

    public SecKillItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imView = (ShapedImageView) bindings[1];
        this.cardView = (CardView) bindings[0];
        // Drops the layout tag after mapping, so the tag check in bind no longer passes for this
        // same view.
        this.cardView.setTag(null);
        this.tvTitle = (CustomNormalTextView) bindings[2];
        // Ties this binding to the root so DataBindingUtil can recover it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings pass clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step; an invalidateAll that races with this
        // call leaves bit 0 set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static SecKillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SecKillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_sec_kill under root for its layout params, adding it to root only when
        // attachToRoot is true.
        return (SecKillItemBinding)DataBindingUtil.inflate(inflater, thwy.cust.android.R.layout.item_sec_kill, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SecKillItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SecKillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's XML layout params are not resolved against one before bind
        // checks the tag.
        return bind(inflater.inflate(thwy.cust.android.R.layout.item_sec_kill, null, false), bindingComponent);
    }
    @NonNull
    public static SecKillItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SecKillItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag for this binding's layout was incorrect. Check that all layouts using <layout> in this file have the same tag.
        if (!"layout/item_sec_kill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SecKillItemBinding(bindingComponent, view);
    }
}
