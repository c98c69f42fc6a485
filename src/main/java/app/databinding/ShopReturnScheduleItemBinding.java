/*
 * Wraps one inflated item_shop_return_schedule row. It holds two point views, a type text, a date
 * text, four more info texts, a picture container with its RecyclerView, and a plain View in
 * infoText. bind checks the root tag, the constructor maps twelve slots and casts each one to its
 * typed field, and invalidateAll schedules a pass that only clears mDirtyFlags. All display work
 * happens in the caller, which reads the public fields; setVariable and onFieldChange take
 * nothing.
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
 * Binds item_shop_return_schedule, one step of ReturnScheduleAdapter: a point, the step's
 * texts, its pictures in picLayout, and infoText, hidden on the last step. There are no
 * includes and no variables.
 */
public class ShopReturnScheduleItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Slot 0 is the root and the ids take slots 1 to 11, so mapBindings gets 12 slots.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers double as the array indexes that the constructor casts; for example,
        // info_text is at 11.
        sViewsWithIds.put(R.id.green_point, 1);
        sViewsWithIds.put(R.id.gray_point, 2);
        sViewsWithIds.put(R.id.type_text, 3);
        sViewsWithIds.put(R.id.date_text, 4);
        sViewsWithIds.put(R.id.info_text2, 5);
        sViewsWithIds.put(R.id.info_text3, 6);
        sViewsWithIds.put(R.id.info_text4, 7);
        sViewsWithIds.put(R.id.info_text5, 8);
        sViewsWithIds.put(R.id.pic_layout, 9);
        sViewsWithIds.put(R.id.pic_list, 10);
        // This is the highest slot, 11, so the array needs at least 12 entries.
        sViewsWithIds.put(R.id.info_text, 11);
    }
    @NonNull
    public final CustomNormalTextView dateText;
    /**
     * Typed as View, so only View members can be used without a cast.
     */
    @NonNull
    public final View grayPoint;
    @NonNull
    public final View greenPoint;
    /**
     * Also typed as View, so only View members can be used without a cast.
     */
    @NonNull
    public final View infoText;
    @NonNull
    public final CustomNormalTextView infoText2;
    @NonNull
    public final CustomNormalTextView infoText3;
    @NonNull
    public final CustomNormalTextView infoText4;
    @NonNull
    public final CustomNormalTextView infoText5;
    @NonNull
    public final LinearLayout picLayout;
    @NonNull
    public final RecyclerView picList;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final CustomNormalTextView typeText;
    /**
     * All bits start set, so the binding counts as dirty until the constructor's invalidateAll
     * resets the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShopReturnScheduleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0);
        // Twelve slots: the root at 0 and the eleven ids at 1 to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.dateText = (CustomNormalTextView) bindings[4];
        // Cast to View, so any view class declared in the layout passes this cast.
        this.grayPoint = (View) bindings[2];
        this.greenPoint = (View) bindings[1];
        // Slot 11, the last id in the table.
        this.infoText = (View) bindings[11];
        this.infoText2 = (CustomNormalTextView) bindings[5];
        this.infoText3 = (CustomNormalTextView) bindings[6];
        this.infoText4 = (CustomNormalTextView) bindings[7];
        this.infoText5 = (CustomNormalTextView) bindings[8];
        // pic_layout and pic_list take the adjacent slots 9 and 10.
        this.picLayout = (LinearLayout) bindings[9];
        this.picList = (RecyclerView) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks. Calling bind() on this view again then throws.
        this.rootLayout.setTag(null);
        this.typeText = (CustomNormalTextView) bindings[3];
        // Stores this binding on the root view so the library can find it from that view.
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
        // Schedules a pass, and the binding stays pending until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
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
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ShopReturnScheduleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopReturnScheduleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil reads the root's layout tag and builds this class from it. With
        // attachToRoot false, root only supplies layout params.
        return (ShopReturnScheduleItemBinding)DataBindingUtil.<ShopReturnScheduleItemBinding>inflate(inflater, R.layout.item_shop_return_schedule, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopReturnScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopReturnScheduleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then binds through the tag check in bind().
        return bind(inflater.inflate(R.layout.item_shop_return_schedule, null, false), bindingComponent);
    }
    @NonNull
    public static ShopReturnScheduleItemBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopReturnScheduleItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, including null, throws instead of casting views from
        // a different layout.
        if (!"layout/item_shop_return_schedule_0".equals(view.getTag())) {
            // The message includes the tag that was actually found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopReturnScheduleItemBinding(bindingComponent, view);
    }
}
