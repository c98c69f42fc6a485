/*
 * Gives typed access to the views of one inflated item_schedule row: three text views and an image
 * list. A view reaches the constructor through inflate or through bind, which first checks the
 * layout tag. The constructor fills the fields from the slot array built by mapBindings, using the
 * numbers in the static block. mDirtyFlags, guarded by this, is the only state: invalidateAll sets
 * it, hasPendingBindings reads it, and executeBindings clears it without setting any view value.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

/**
 * Binds item_schedule, one progress step of a work order: its description, date, phone and
 * pictures. There are no includes or variables.
 */
public class ItemScheduleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Slot 0 is the root; the four views take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes read in the constructor. For example, slot 4 is cast
        // to RecyclerView, so moving rv_schedule_image to another slot would break that cast.
        sViewsWithIds.put(R.id.tv_schedule_name, 1);
        sViewsWithIds.put(R.id.tv_schedule_date, 2);
        sViewsWithIds.put(R.id.tv_schedule_phone, 3);
        sViewsWithIds.put(R.id.rv_schedule_image, 4);
    }
    /**
     * Private, so callers reach the root through getRoot() instead.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final CustomNormalTextView nameText;
    @NonNull
    public final CustomNormalTextView dateText;
    @NonNull
    public final CustomNormalTextView phoneText;
    /**
     * This binding sets no adapter or layout manager on the list.
     */
    @NonNull
    public final RecyclerView imageList;
    /**
     * All bits start set, so the binding counts as dirty until the constructor's invalidateAll
     * resets the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The view passed in must be an item_schedule root. Only bind() checks that tag, and this
     * constructor does not.
     */
    public ItemScheduleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0 plus the four id views at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.nameText = (CustomNormalTextView) bindings[1];
        this.dateText = (CustomNormalTextView) bindings[2];
        this.phoneText = (CustomNormalTextView) bindings[3];
        this.imageList = (RecyclerView) bindings[4];
        // Clears the layout tag that bind() checks. Calling bind() on this view again then throws.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view, where the data binding library looks it up.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here because there is no child binding to track.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings. The flag is set first, under the lock, so the pass finds the
        // binding dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so every field change returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass only clears the flags. No view here takes a data value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this reset, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_schedule, attaches it to root only when
        // attachToRoot is true, and returns the binding built for it.
        return (ItemScheduleBinding)DataBindingUtil.<ItemScheduleBinding>inflate(inflater, R.layout.item_schedule, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument inflate below, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then binds through the tag check in bind().
        return bind(inflater.inflate(R.layout.item_schedule, null, false), bindingComponent);
    }
    @NonNull
    public static ItemScheduleBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemScheduleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, including null, throws instead of casting views from
        // a different layout.
        if (!"layout/item_schedule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The tag matched. The constructor clears it, so a second bind on the same view throws.
        return new ItemScheduleBinding(bindingComponent, view);
    }
}
