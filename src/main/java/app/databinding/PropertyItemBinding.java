/*
 * Gives typed access to the views of one item_property row. The row has an image, a content block
 * with type, status, limit, heading and date texts, and an info block with time and sign-up count
 * texts. The static table assigns each view id a slot, and the constructor has mapBindings fill
 * eleven slots from the inflated row and casts each to its field. The factories reach the
 * constructor through the tag check in bind. With no variables or observed fields, a rebinding
 * pass only clears the dirty flag.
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
 * Binds item_property, one notice row of PropertyAdapter. itemLayout is the root.
 */
public class PropertyItemBinding extends ViewDataBinding  {

    /**
     * No includes, so mapBindings receives null here.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the count passed to mapBindings (11) is one more than the
        // highest slot here.
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id heading_text goes to slot 6 and is read back as
        // bindings[6] into headingText. Changing a slot here means changing the constructor's
        // index as well.
        sViewsWithIds.put(R.id.ad_image, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.type_text, 3);
        sViewsWithIds.put(R.id.activity_status_text, 4);
        sViewsWithIds.put(R.id.limit_status_text, 5);
        sViewsWithIds.put(R.id.heading_text, 6);
        sViewsWithIds.put(R.id.issue_date_text, 7);
        sViewsWithIds.put(R.id.activity_info_layout, 8);
        sViewsWithIds.put(R.id.activity_time_text, 9);
        sViewsWithIds.put(R.id.sign_up_count_text, 10);
    }
    // views
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final ImageView adImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CustomNormalTextView typeText;
    @NonNull
    public final CustomNormalTextView activityStatusText;
    @NonNull
    public final CustomNormalTextView limitStatusText;
    @NonNull
    public final CustomNormalTextView headingText;
    @NonNull
    public final CustomNormalTextView issueDateText;
    @NonNull
    public final LinearLayout activityInfoLayout;
    @NonNull
    public final CustomNormalTextView activityTimeText;
    @NonNull
    public final CustomNormalTextView signUpCountText;

    /**
     * Every bit is set so the binding counts as pending until the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    public PropertyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange has nothing to be called for.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.itemLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, so a second bind() on this view fails the tag
        // check.
        this.itemLayout.setTag(null);
        // Slots 1 to 10 follow the id table above.
        this.adImage = (ImageView) bindings[1];
        this.contentLayout = (LinearLayout) bindings[2];
        // If the layout declares these ids with a class that is not a CustomNormalTextView, these
        // casts throw during construction.
        this.typeText = (CustomNormalTextView) bindings[3];
        this.activityStatusText = (CustomNormalTextView) bindings[4];
        this.limitStatusText = (CustomNormalTextView) bindings[5];
        this.headingText = (CustomNormalTextView) bindings[6];
        this.issueDateText = (CustomNormalTextView) bindings[7];
        this.activityInfoLayout = (LinearLayout) bindings[8];
        this.activityTimeText = (CustomNormalTextView) bindings[9];
        this.signUpCountText = (CustomNormalTextView) bindings[10];
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Pairs with the lock in executeBindings, so this write cannot interleave with that
        // read-and-clear.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Queues executeBindings. It does not run during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until the first pass, and again after every invalidateAll.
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
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // This local has the same name as the field, which is why the lines below qualify the
        // field with this.
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is all a pass does here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static PropertyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PropertyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_property into root, attaching only if attachToRoot is
        // true, and builds the binding from the layout id.
        return DataBindingUtil.<PropertyItemBinding>inflate(inflater, R.layout.item_property, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PropertyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PropertyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_property, null, false), bindingComponent);
    }
    @NonNull
    public static PropertyItemBinding bind(@NonNull View view) {
        // Uses the default component, which the constructor accepts even when null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PropertyItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws, so pass only the root of item_property.
        if (!"layout/item_property_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Reached only when the tag matches. The constructor then clears that tag, so each root is
        // wrapped at most once through bind.
        return new PropertyItemBinding(bindingComponent, view);
    }
}
