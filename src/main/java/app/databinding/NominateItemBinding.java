/*
 * Holds typed references to the views of one item_nominate row: a root LinearLayout, an image,
 * five text views and a tag flow layout. The static factories either inflate the layout or accept
 * an inflated root. bind checks that root's tag, and the constructor maps the tree by slot. No
 * variables or observed fields exist, so the dirty flags only go from all set to 0x1 to 0, and a
 * binding pass changes no view; callers fill the views themselves through the public fields.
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
import thwy.cust.android.view.flowlayout.TagFlowLayout;
import thwy.cust.android.view.font.CustomNormalTextView;

/**
 * Binds item_nominate, one recommended house row of QualityRoomAdapter3. layoutItem is the
 * root.
 */
public class NominateItemBinding extends ViewDataBinding  {

    /**
     * There are no included layouts, so every slot comes from the root or the id table below.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the count passed to mapBindings (8) is one more than the
        // highest slot here.
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs the id of a child view with its slot; mapBindings stores the view found
        // under that id at that index of its array.
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_info, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_price_unit, 5);
        sViewsWithIds.put(R.id.tv_unit_price, 6);
        sViewsWithIds.put(R.id.flow_tags, 7);
    }
    // views
    @NonNull
    public final LinearLayout layoutItem;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final CustomNormalTextView tvTitle;
    @NonNull
    public final CustomNormalTextView tvInfo;
    @NonNull
    public final CustomNormalTextView tvPrice;
    @NonNull
    public final CustomNormalTextView tvPriceUnit;
    @NonNull
    public final CustomNormalTextView tvUnitPrice;
    @NonNull
    public final TagFlowLayout flowTags;

    /**
     * Every bit is set so the binding counts as pending until the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    public NominateItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which matches an onFieldChange that accepts nothing.
        super(bindingComponent, root, 0);
        // The array length 8 covers slots 0 to 7. Each cast below must match the view type
        // actually in the layout, or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.layoutItem = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, so a second bind() on this view fails the tag
        // check.
        this.layoutItem.setTag(null);
        this.ivImage = (ImageView) bindings[1];
        this.tvTitle = (CustomNormalTextView) bindings[2];
        this.tvInfo = (CustomNormalTextView) bindings[3];
        this.tvPrice = (CustomNormalTextView) bindings[4];
        this.tvPriceUnit = (CustomNormalTextView) bindings[5];
        this.tvUnitPrice = (CustomNormalTextView) bindings[6];
        this.flowTags = (TagFlowLayout) bindings[7];
        // Ties the binding to root only once every field is assigned.
        setRootTag(root);
        // Sets the flags to 0x1 and schedules a pass, so hasPendingBindings stays true until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, the answer rests on this binding's flags alone.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables are held, so every id is reported as accepted and the value is dropped.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report is refused and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is all a pass does here.
            dirtyFlags = this.dirtyFlags;
            // Reset under the lock, so an invalidateAll racing with this pass leaves the flags set
            // for the next one.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static NominateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the new row is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NominateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, which is how a list row
        // is normally inflated before its parent adds it.
        return DataBindingUtil.<NominateItemBinding>inflate(inflater, R.layout.item_nominate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NominateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NominateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_nominate, null, false), bindingComponent);
    }
    @NonNull
    public static NominateItemBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NominateItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws, so pass only the root of item_nominate.
        if (!"layout/item_nominate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each accepted call builds a fresh binding over view.
        return new NominateItemBinding(bindingComponent, view);
    }
}
