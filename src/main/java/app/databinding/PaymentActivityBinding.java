/*
 * Binds the activity_payment layout: a header that contains an included title bar, an amount text,
 * a house row with its address text, a TabLayout and a ViewPager. The static include table and
 * viewIdMap let mapBindings fill an 8-slot array, and the constructor copies each slot into its
 * field. The include sits in the header at slot 1 rather than in the root, so both the root and
 * the header lose their marker tags. The contained title bar receives every invalidation, pending
 * check, lifecycle owner change and execution pass after this binding's own step.
 */
package app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

public class PaymentActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    public final CustomNormalTextView amountText;
    /**
     * Value 1 is a change reported by the title bar, and value 2 is a full invalidation. For
     * example, after invalidateAll a title-bar report gives 2 | 1 = 3, and a pass resets the value
     * to 0.
     */
    private long dirtyFlags;

    @NonNull
    public final CustomNormalTextView houseAddrText;

    @NonNull
    public final LinearLayout houseLayout;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Private, because it is kept only so that its marker tag can be cleared.
     */
    @NonNull
    private final LinearLayout headerLayout;

    /**
     * Placed in slot 2 by mapBindings and used without null checks, so the header in the layout
     * must contain the include.
     */
    @Nullable
    public final IncludeTitlebarNewBinding titlebar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    static {
        IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts = includedLayouts2;
        // The include belongs to the view in slot 1, the header, not the root. Its binding goes
        // into slot 2.
        includedLayouts2.setIncludes(1, new String[]{"include_titlebar_new"}, new int[]{2}, new int[]{R.layout.include_titlebar_new});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Plain ids start at slot 3, after the root, the header and the title bar binding.
        sparseIntArray.put(R.id.tv_amount, 3);
        viewIdMap.put(R.id.ll_house, 4);
        viewIdMap.put(R.id.tv_house_addr, 5);
        viewIdMap.put(R.id.my_tab, 6);
        viewIdMap.put(R.id.my_viewpager, 7);
    }

    public PaymentActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The title bar is the one observed local field, index 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Eight slots: 0 is the root, 1 the header, 2 the title bar binding, and 3 to 7 the mapped
        // ids.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.houseLayout = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        // The header carries a marker tag because it holds the include, so it is cleared like the
        // root's.
        this.headerLayout.setTag(null);
        this.titlebar = (IncludeTitlebarNewBinding) bindings[2];
        // Makes this binding the title bar's container, so a rebind that the title bar requests is
        // routed through this one.
        setContainedBinding(this.titlebar);
        this.tabLayout = (TabLayout) bindings[6];
        this.viewPager = (ViewPager) bindings[7];
        this.amountText = (CustomNormalTextView) bindings[3];
        this.houseAddrText = (CustomNormalTextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-invalidation value 2.
            this.dirtyFlags = 2L;
        }
        // Invalidating the child before requesting the rebind lets one pass refresh both bindings.
        this.titlebar.invalidateAll();
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts even when this binding's flags are 0.
        if (this.titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included layout observes with the same lifecycle.
        this.titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the title bar, is handled. Any other id returns false.
                return onChangeTitlebar((IncludeTitlebarNewBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitlebar(IncludeTitlebarNewBinding Titlebar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Adds value 1 to the flags and keeps any bits already set.
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs the title bar's pending bindings within this pass, after this binding's flags are
        // reset.
        executeBindingsOn(this.titlebar);
    }

    @NonNull
    public static PaymentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaymentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (PaymentActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_payment, root, attachToRoot, component);
    }

    @NonNull
    public static PaymentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaymentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached, then binds through the tag check.
        return bind(inflater.inflate(R.layout.activity_payment, (ViewGroup) null, false), component);
    }

    @NonNull
    public static PaymentActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaymentActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root's tag must equal this layout's marker, otherwise a RuntimeException names the
        // tag that was found.
        if (!"layout/activity_payment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaymentActivityBinding(component, view);
    }
}
