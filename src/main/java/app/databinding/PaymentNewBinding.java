/*
 * Wraps the fragment_payment_new view tree: a refresh container holding the list, an empty-state
 * layout, a select-all check box, two amount text views and a pay button, each exposed as a final
 * field for callers to drive. The inflate overloads and bind all end in the constructor, which
 * collects the views with mapBindings, registers the binding on the root and schedules a first
 * pass. The dirty flag word is the only state that changes: invalidateAll sets it and
 * executeBindings clears it, both under the object lock. No view receives data from a pass.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import thwy.cust.android.R;

/**
 * Binds the fragment_payment_new layout. It keeps references to the views its users read and has
 * no included layouts and no variables.
 */
public class PaymentNewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.tv_amount_sum, 2);
        sViewsWithIds.put(R.id.rl_view, 3);
        sViewsWithIds.put(R.id.rl_no_content, 4);
        sViewsWithIds.put(R.id.cb_all_select, 5);
        sViewsWithIds.put(R.id.tv_amount_later, 6);
        sViewsWithIds.put(R.id.btn_pay, 7);
    }
    /**
     * Mapped from slot 7; the layout's btn_pay must be a Button, or the constructor's cast throws.
     */
    @NonNull
    public final Button btnPay;
    @NonNull
    public final CheckBox cbAllSelect;
    /**
     * Holds the refresh container from slot 1; its type comes from an imported third-party class,
     * so the layout must use that same class.
     */
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlNoContent;
    /**
     * Despite the rl prefix this is a RecyclerView, taken from slot 3.
     */
    @NonNull
    public final RecyclerView rlView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvAmountLater;
    @NonNull
    public final TextView tvAmountSum;
    /**
     * All bits start set, so the binding counts as dirty until the constructor's invalidateAll
     * resets the value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PaymentNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven ids in sViewsWithIds; each cast below reads the
        // slot given for that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnPay = (Button) bindings[7];
        this.cbAllSelect = (CheckBox) bindings[5];
        this.refresh = (MaterialRefreshLayout) bindings[1];
        this.rlNoContent = (RelativeLayout) bindings[4];
        this.rlView = (RecyclerView) bindings[3];
        // The root sits in slot 0 and must be a LinearLayout in the layout.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks. Calling bind() on this view again then throws.
        this.rootLayout.setTag(null);
        this.tvAmountLater = (TextView) bindings[6];
        this.tvAmountSum = (TextView) bindings[2];
        // Stores this binding on the root, so the binding can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with executeBindings, which reads and clears the same long; without it a
        // write could be seen half done.
        synchronized(this) {
                // A single bit is enough here because there is no child binding to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass and again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change notice is answered as not handled.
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
    public static PaymentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PaymentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it; with attachToRoot
        // false the root only supplies layout parameters.
        return (PaymentNewBinding)DataBindingUtil.<PaymentNewBinding>inflate(inflater, R.layout.fragment_payment_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PaymentNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PaymentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then binds through the tag check in bind().
        return bind(inflater.inflate(R.layout.fragment_payment_new, null, false), bindingComponent);
    }
    @NonNull
    public static PaymentNewBinding bind(@NonNull View view) {
        // Same default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PaymentNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws instead of casting views from a different layout.
        if (!"layout/fragment_payment_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The tag check has passed, so the view's children match the casts in the constructor.
        return new PaymentNewBinding(bindingComponent, view);
    }
}
