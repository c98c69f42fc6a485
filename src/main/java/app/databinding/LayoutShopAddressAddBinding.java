/*
 * Holds typed fields for the address form views plus a child binding for the included title bar.
 * The constructor fills them from mapBindings, using the include table and the id table in the
 * static block, then registers the child. Invalidation, pending checks, lifecycle owner and
 * execution all forward to titleBar. A whole-object change in the title bar sets bit 1 of
 * mDirtyFlags through onFieldChange, and executeBindings clears the flags and runs the title bar's
 * pending bindings. titleBar must be set before invalidateAll is first called, because
 * invalidateAll dereferences it.
 */
package app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import thwy.cust.android.BR;
import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

/**
 * Binds layout_shop_address_add, the form for adding or editing a shop delivery address, with
 * the title bar included at slot 1. It holds no variables.
 */
public class LayoutShopAddressAddBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 8 is the slot count, the same number passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits under the root (slot 0) and takes slot 1.
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        sViewsWithIds = new SparseIntArray();
        // The plain views take slots 2 to 7, after the include at slot 1.
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.tv_province, 4);
        sViewsWithIds.put(R.id.iv_province, 5);
        sViewsWithIds.put(R.id.ed_remark, 6);
        sViewsWithIds.put(R.id.btn_save, 7);
    }

    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final ImageView provinceArrow;
    @NonNull
    public final CustomNormalTextView provinceText;
    @NonNull
    public final EditText remarkEdit;
    @NonNull
    public final CustomTitleTextView saveButton;
    /**
     * Child binding that mapBindings builds from the include. This class forwards invalidation,
     * pending checks, lifecycle owner and execution to it.
     */
    @Nullable
    public final IncludeTitlebarNewBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits start set, so the binding counts as dirty until the constructor's invalidateAll
     * narrows the value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Expects a layout_shop_address_add root. Only bind() checks its tag, and this constructor
     * does not.
     */
    public LayoutShopAddressAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0: the included title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so binding this same view again throws.
        this.rootLayout.setTag(null);
        // Must be assigned before invalidateAll below, which calls titleBar.invalidateAll().
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Registers the include so its changes arrive in onFieldChange as local field 0.
        setContainedBinding(this.titleBar);
        this.nameEdit = (EditText) bindings[2];
        this.phoneEdit = (EditText) bindings[3];
        // The province text is in slot 4 and its arrow in slot 5. The fields are not assigned in
        // slot order.
        this.provinceArrow = (ImageView) bindings[5];
        this.provinceText = (CustomNormalTextView) bindings[4];
        this.remarkEdit = (EditText) bindings[6];
        this.saveButton = (CustomTitleTextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 means full rebind and bit 1 means the title bar changed.
            mDirtyFlags = 0x2L;
        }
        // Cascades, so the included bar is also dirty for the next pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, set here or by onFieldChange, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending for the whole form.
        return titleBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so it observes against the same lifecycle as this
        // binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; every id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change of the title bar (local field 0) marks this binding dirty.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                // ORs in bit 1 and keeps any full-rebind bit. For example, 0x2 becomes 0x3.
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        // Other field ids from the title bar, and any other local field, change nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings as part of this pass. The form's own views get no
        // values here.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static LayoutShopAddressAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShopAddressAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the form, attaches it to root only when attachToRoot is true,
        // and returns its binding.
        return (LayoutShopAddressAddBinding) DataBindingUtil.<LayoutShopAddressAddBinding>inflate(inflater, R.layout.layout_shop_address_add, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutShopAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShopAddressAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root keeps its tag for the check in bind().
        return bind(inflater.inflate(R.layout.layout_shop_address_add, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutShopAddressAddBinding bind(@NonNull View view) {
        // Same as the two-argument bind, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShopAddressAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_shop_address_add carries this tag; any other view throws.
        if (!"layout/layout_shop_address_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The tag matched. The constructor clears it, so the same view cannot be bound twice.
        return new LayoutShopAddressAddBinding(bindingComponent, view);
    }
}
