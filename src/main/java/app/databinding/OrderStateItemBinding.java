/*
 * Maps one item_order_state row into three typed text views for state, description and date, under
 * a private root LinearLayout. The row is either inflated through the static factories or bound
 * from an existing root, whose tag bind checks before the constructor fills the fields by slot.
 * The binding holds no variables and observes nothing, so invalidation sets the dirty flags to 0x1
 * and a binding pass resets them to 0 without touching any view. Text is written by the caller
 * through the public fields.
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

/**
 * Binds item_order_state, one order state row of OrderStateAdapter.
 */
public class OrderStateItemBinding extends ViewDataBinding  {

    /**
     * No included layouts; slots come only from the root and the id table below.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the count passed to mapBindings (4) is one more than the
        // highest slot here.
        sViewsWithIds = new SparseIntArray();
        // Each child view id maps to its slot, 1 to 3, and the root takes slot 0.
        sViewsWithIds.put(R.id.tv_state, 1);
        sViewsWithIds.put(R.id.tv_description, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
    }
    // views
    @NonNull
    public final CustomNormalTextView tvState;
    @NonNull
    public final CustomNormalTextView tvDescription;
    @NonNull
    public final CustomNormalTextView tvDate;
    /**
     * Private; callers reach the root view through the binding's root accessor.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Every bit is set so the binding counts as pending until the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    public OrderStateItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, in line with onFieldChange rejecting everything.
        super(bindingComponent, root, 0);
        // A four-element array: the root at index 0 and the three text views after it. A
        // mismatched cast below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, so a second bind() on this view fails the tag
        // check.
        this.rootLayout.setTag(null);
        this.tvState = (CustomNormalTextView) bindings[1];
        this.tvDescription = (CustomNormalTextView) bindings[2];
        this.tvDate = (CustomNormalTextView) bindings[3];
        // Links root to this binding only after every field is assigned.
        setRootTag(root);
        // Marks the binding dirty with 0x1 and schedules a pass.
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
            // No child bindings are held, so the flags alone decide the answer.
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
        // Nothing is observed, so no change report leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is all a pass does here.
            dirtyFlags = this.dirtyFlags;
            // Reset under the lock so that a concurrent invalidateAll still leaves work for the
            // next pass.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static OrderStateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the row is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderStateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters.
        return DataBindingUtil.<OrderStateItemBinding>inflate(inflater, R.layout.item_order_state, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrderStateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderStateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_order_state, null, false), bindingComponent);
    }
    @NonNull
    public static OrderStateItemBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderStateItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws, so pass only the root of item_order_state.
        if (!"layout/item_order_state_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each accepted view gets a fresh binding.
        return new OrderStateItemBinding(bindingComponent, view);
    }
}
