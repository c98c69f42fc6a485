/*
 * Wraps an inflated item_neighbour view tree and exposes an image and five text views as final
 * fields, read out of a seven-slot array that mapBindings fills. The inflate and bind factories
 * all end in the constructor, which rejects nothing itself and relies on bind's tag check. A
 * pending flag starts with every bit set, is reduced to 0x1 by the constructor's invalidateAll,
 * and drops to 0 when a pass runs. Nothing else is held, because the layout has no variables.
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
import android.widget.LinearLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

/**
 * Binds item_neighbour, one row of the second-hand market list: picture, title, price, quality,
 * seller and date. It declares no variables.
 */
public class ItemNeighbourBinding extends ViewDataBinding {
    /**
     * Null for this layout, assigned in the static block; no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each id the slot the constructor reads it from; those casts depend on this numbering.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_quality, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        // The highest slot is 6, so mapBindings is asked for 7 entries.
        sViewsWithIds.put(R.id.tv_date, 6);
    }
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final CustomNormalTextView tvTitle;
    @NonNull
    public final CustomNormalTextView tvPrice;
    @NonNull
    public final CustomNormalTextView tvQuality;
    @NonNull
    public final CustomNormalTextView tvUserName;
    @NonNull
    public final CustomNormalTextView tvDate;
    /**
     * The root LinearLayout, slot 0, reached by callers through getRoot().
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 0 passed to super means no observable fields are watched.
     */
    public ItemNeighbourBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills slot 0 with the root and slots 1 to 6 with the ids above; an id the layout lacks
        // leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root after mapping. Because bind compares against
        // that marker, a later bind on the same view throws.
        this.rootLayout.setTag(null);
        this.ivImage = (ImageView) bindings[1];
        this.tvTitle = (CustomNormalTextView) bindings[2];
        this.tvPrice = (CustomNormalTextView) bindings[3];
        this.tvQuality = (CustomNormalTextView) bindings[4];
        this.tvUserName = (CustomNormalTextView) bindings[5];
        this.tvDate = (CustomNormalTextView) bindings[6];
        // Registers this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to the single bit 0x1 under the lock and then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first pass, and after each invalidateAll until the next
     * one.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags under the lock; no view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * With attachToRoot false, root only lends layout parameters.
     */
    @NonNull
    public static ItemNeighbourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNeighbourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemNeighbourBinding)DataBindingUtil.<ItemNeighbourBinding>inflate(inflater, R.layout.item_neighbour, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNeighbourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflated with no parent, then checked by bind like any view passed in from outside.
     */
    @NonNull
    public static ItemNeighbourBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_neighbour, null, false), bindingComponent);
    }
    @NonNull
    public static ItemNeighbourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag check guards the fixed slot numbering: a tree from another layout would map
     * different views to these casts.
     */
    @NonNull
    public static ItemNeighbourBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The comparison calls equals on the literal, so a null tag fails the check without a
        // NullPointerException.
        if (!"layout/item_neighbour_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNeighbourBinding(bindingComponent, view);
    }
}
