/*
 * Binds the address manager screen, whose root holds a nested IncludeTitlebarNewBinding plus the
 * address ListView, an empty-state layout and an add button. The constructor maps five slots and
 * registers the nested binding, then invalidateAll marks both itself and the nested binding dirty.
 * Work passes down to the nested binding: hasPendingBindings also asks it, setLifecycleOwner
 * forwards to it, and executeBindings runs it through executeBindingsOn. A whole-object change
 * reported by the nested binding sets bit 0x1 through onFieldChange, so this binding rebinds too.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import thwy.cust.android.BR;
import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomTitleTextView;

/**
 * Binds layout_shop_address_manager: the included title bar, the address list, its empty view
 * and the add button. It holds no variables.
 */
public class ShopAddressManagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root at 0, the include at 1 and the three ids at 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under the root (slot 0) and takes slot 1.
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because slot 1 belongs to the include.
        sViewsWithIds.put(R.id.lv_address, 2);
        sViewsWithIds.put(R.id.layout_empty, 3);
        sViewsWithIds.put(R.id.btn_add, 4);
    }

    @NonNull
    public final CustomTitleTextView btnAdd;
    @NonNull
    public final RelativeLayout layoutEmpty;
    @NonNull
    public final ListView lvAddress;
    @Nullable
    public final IncludeTitlebarNewBinding titleInclude;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits start set, so the binding counts as dirty until the constructor's invalidateAll
     * narrows the value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShopAddressManagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0: the included title bar.
        super(bindingComponent, root, 1);
        // mapBindings creates the included binding itself and stores it in slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so binding this same view again throws.
        this.rootLayout.setTag(null);
        this.titleInclude = (IncludeTitlebarNewBinding) bindings[1];
        // Registers the include so its changes arrive in onFieldChange as local field 0.
        setContainedBinding(this.titleInclude);
        // Indexes match the static table: btn_add is 4, layout_empty is 3 and lv_address is 2.
        this.btnAdd = (CustomTitleTextView) bindings[4];
        this.layoutEmpty = (RelativeLayout) bindings[3];
        this.lvAddress = (ListView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 means full rebind and bit 1 means the title bar changed.
            mDirtyFlags = 0x2L;
        }
        // The nested binding keeps its own flags, so it has to be invalidated separately.
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding's own flags are clear, pending work in the nested binding still
        // counts.
        return titleInclude.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the nested binding observes with the same owner.
        titleInclude.setLifecycleOwner(lifecycleOwner);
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
                // Sets only the title-bar bit and leaves bit 0x2 as it was.
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that this change needs a rebind, and the base
            // class schedules it.
            return true;
        }
        // Changes to a single field, and changes from any other local field, are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(titleInclude);
    }

    @NonNull
    public static ShopAddressManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopAddressManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil reads the root's layout tag and builds this class, which in turn creates
        // the nested title bar binding.
        return (ShopAddressManagerBinding) DataBindingUtil.<ShopAddressManagerBinding>inflate(inflater, R.layout.layout_shop_address_manager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShopAddressManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopAddressManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_shop_address_manager, null, false), bindingComponent);
    }

    @NonNull
    public static ShopAddressManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopAddressManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_shop_address_manager carries this tag; any other view throws.
        if (!"layout/layout_shop_address_manager_0".equals(view.getTag())) {
            // The message includes the tag that was actually found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopAddressManagerBinding(bindingComponent, view);
    }
}
