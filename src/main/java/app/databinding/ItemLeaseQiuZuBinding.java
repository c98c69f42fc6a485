/*
 * Wraps an inflated item_lease_qiu_zu view tree and exposes its fourteen named children, thirteen
 * text views and a call button, as final fields. A caller obtains an instance from one of the
 * inflate or bind factories. Every path ends in the constructor, which maps ids to slots, stores
 * the binding on the root and schedules one pass. No variables or expressions exist, so a pass
 * only resets the pending flag, and all content and click handling are applied directly to the
 * exposed views.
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
import android.widget.LinearLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

/**
 * Binds item_lease_qiu_zu, one wanted-to-rent post row of QualityRoomAdapter2.
 */
public class ItemLeaseQiuZuBinding extends ViewDataBinding  {

    /**
     * No included layouts exist, so this is null and mapBindings builds no nested bindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives every child id a fixed slot; the constructor relies on the same numbering for its
     * casts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the count passed to mapBindings (15) is one more than the
        // highest slot here.
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 always holds the root LinearLayout.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_city, 2);
        sViewsWithIds.put(R.id.tv_comm_name, 3);
        sViewsWithIds.put(R.id.tv_house_type, 4);
        sViewsWithIds.put(R.id.tv_area, 5);
        sViewsWithIds.put(R.id.tv_orientation, 6);
        sViewsWithIds.put(R.id.tv_elevator, 7);
        sViewsWithIds.put(R.id.tv_renovation, 8);
        sViewsWithIds.put(R.id.tv_amount_label, 9);
        sViewsWithIds.put(R.id.tv_amount, 10);
        sViewsWithIds.put(R.id.tv_sales_man, 11);
        sViewsWithIds.put(R.id.tv_sales_mobile, 12);
        sViewsWithIds.put(R.id.tv_description, 13);
        // btn_call is the only non-text view; it sits at 14 and is cast to Button, so any
        // reordering must keep that pair together.
        sViewsWithIds.put(R.id.btn_call, 14);
    }
    // views
    @NonNull
    public final CustomNormalTextView tvTitle;
    @NonNull
    public final CustomNormalTextView tvCity;
    @NonNull
    public final CustomNormalTextView tvCommName;
    @NonNull
    public final CustomNormalTextView tvHouseType;
    @NonNull
    public final CustomNormalTextView tvArea;
    @NonNull
    public final CustomNormalTextView tvOrientation;
    @NonNull
    public final CustomNormalTextView tvElevator;
    @NonNull
    public final CustomNormalTextView tvRenovation;
    @NonNull
    public final CustomNormalTextView tvAmountLabel;
    @NonNull
    public final CustomNormalTextView tvAmount;
    @NonNull
    public final CustomNormalTextView tvSalesMan;
    @NonNull
    public final CustomNormalTextView tvSalesMobile;
    @NonNull
    public final CustomNormalTextView tvDescription;
    @NonNull
    public final Button btnCall;
    /**
     * Private root, bindings[0]; outside code gets it through getRoot().
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Every bit is set so the binding counts as pending until the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    /**
     * Reached from bind after the tag check. The trailing 0 says no observable fields are tracked.
     */
    public ItemLeaseQiuZuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 15 slots, one for the root and one for each entry above. A view whose id is
        // missing from the layout leaves a null that the matching field then holds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, so a second bind() on this view fails the tag
        // check.
        this.rootLayout.setTag(null);
        this.tvTitle = (CustomNormalTextView) bindings[1];
        this.tvCity = (CustomNormalTextView) bindings[2];
        this.tvCommName = (CustomNormalTextView) bindings[3];
        this.tvHouseType = (CustomNormalTextView) bindings[4];
        this.tvArea = (CustomNormalTextView) bindings[5];
        this.tvOrientation = (CustomNormalTextView) bindings[6];
        this.tvElevator = (CustomNormalTextView) bindings[7];
        this.tvRenovation = (CustomNormalTextView) bindings[8];
        this.tvAmountLabel = (CustomNormalTextView) bindings[9];
        this.tvAmount = (CustomNormalTextView) bindings[10];
        this.tvSalesMan = (CustomNormalTextView) bindings[11];
        this.tvSalesMobile = (CustomNormalTextView) bindings[12];
        this.tvDescription = (CustomNormalTextView) bindings[13];
        this.btnCall = (Button) bindings[14];
        // Stores this binding on the root so a later DataBindingUtil.getBinding(root) finds it.
        setRootTag(root);
        // Leaves the flags at 0x1 and requests the first pass. It comes after all fields are
        // assigned.
        invalidateAll();
    }

    /**
     * Overwrites the all-ones start value or a zero left by a finished pass with the single bit
     * 0x1, under the lock shared with executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Outside the synchronized block; it only schedules the pass.
        requestRebind();
    }

    /**
     * Only checks whether the flags are non-zero. With one bit in use, this means an invalidateAll
     * has happened and no pass has run since.
     */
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
            // No variables are held, so every id is reported as accepted and the value is dropped.
            return true;
    }

    /**
     * There are no observed fields, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock and does nothing else. After it runs,
     * hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is all a pass does here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Default-component overload; with attachToRoot false the parent only lends layout parameters.
     */
    @NonNull
    public static ItemLeaseQiuZuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The type argument types the result as this binding, so no cast is needed.
     */
    @NonNull
    public static ItemLeaseQiuZuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemLeaseQiuZuBinding>inflate(inflater, R.layout.item_lease_qiu_zu, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent is given, so the root carries no layout parameters from a container.
     */
    @NonNull
    public static ItemLeaseQiuZuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The inflated root goes through the same tag check as a view supplied by the caller.
     */
    @NonNull
    public static ItemLeaseQiuZuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_lease_qiu_zu, null, false), bindingComponent);
    }
    /**
     * Delegates with the default component.
     */
    @NonNull
    public static ItemLeaseQiuZuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root whose tag equals this layout's marker string. Any other view, including
     * a child of this layout, is rejected before mapping.
     */
    @NonNull
    public static ItemLeaseQiuZuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws, so pass only the root of item_lease_qiu_zu.
        if (!"layout/item_lease_qiu_zu_0".equals(view.getTag())) {
            // An unchecked exception; the message reports the tag that was found instead of the
            // expected one.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Construction happens only after the check above passes.
        return new ItemLeaseQiuZuBinding(bindingComponent, view);
    }
}
