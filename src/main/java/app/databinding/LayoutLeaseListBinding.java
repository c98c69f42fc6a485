/*
 * Holds typed references to the views of the layout_lease_list layout: a search edit box, three
 * filter rows each with text and an icon, a refresh container around a RecyclerView, and a
 * no-content panel. It also holds the binding of an included title bar. The static tables put the
 * include in slot 1 and the other views in slots 2 to 16. The constructor casts them into fields
 * and registers the title bar as a child binding. Rebind requests, pending checks, lifecycle owner
 * and execution are all passed down to that child, and changes it reports set bit 0 here.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import thwy.cust.android.R;

public class LayoutLeaseListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Slot 3, the edit box with id et_title.
     */
    @android.support.annotation.NonNull
    public final android.widget.EditText titleEdit;
    /**
     * The three icons sit in slots 12, 6 and 9, each following the text view of its row (slots 11,
     * 5 and 8).
     */
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView amountIcon;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView cityIcon;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView sizeIcon;
    /**
     * Slot 2, id ll_native, listed before the filter rows in the id table.
     */
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout nativeLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView leaseList;
    /**
     * Slot 0, the root; private, and used only to clear its tag in the constructor.
     */
    @android.support.annotation.NonNull
    private final android.support.v7.widget.LinearLayoutCompat rootLayout;
    /**
     * Binding of the included include_titlebar_new layout from slot 1. The flag methods,
     * setLifecycleOwner and executeBindings all dereference it directly.
     */
    @android.support.annotation.Nullable
    public final IncludeTitlebarNewBinding titleBar;
    @android.support.annotation.NonNull
    public final com.cjj.MaterialRefreshLayout refreshLayout;
    /**
     * Filter row containers: city is slot 4, size slot 7 and amount slot 10, each holding its text
     * and icon in the next two slots.
     */
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout amountLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout cityLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout noContentLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout sizeLayout;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView amountText;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView cityText;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView noDataHintText;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView sizeText;

    /**
     * Bit 0x1 means titleBar reported a change, and bit 0x2 means rebind everything. The -1 start
     * is narrowed to 0x2 by the constructor's invalidateAll, and every access happens inside
     * synchronized(this).
     */
    private long dirtyFlags = -1;
    static {
        // 17 matches the slot count given to mapBindings. The include sits under the root (slot 0)
        // and its binding takes slot 1, so regular views start at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[]{"include_titlebar_new"},
            new int[]{1},
            new int[]{R.layout.include_titlebar_new});
        // Keys are view ids and values are slots 2 to 16; a new view needs the next slot and a
        // larger count in both IncludedLayouts and mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_native, 2);
        sViewsWithIds.put(R.id.et_title, 3);
        sViewsWithIds.put(R.id.rl_city, 4);
        sViewsWithIds.put(R.id.tv_city, 5);
        sViewsWithIds.put(R.id.iv_city, 6);
        sViewsWithIds.put(R.id.rl_size, 7);
        sViewsWithIds.put(R.id.tv_size, 8);
        sViewsWithIds.put(R.id.iv_size, 9);
        sViewsWithIds.put(R.id.rl_amount, 10);
        sViewsWithIds.put(R.id.tv_amount, 11);
        sViewsWithIds.put(R.id.iv_amount, 12);
        sViewsWithIds.put(R.id.refresh, 13);
        sViewsWithIds.put(R.id.lv_lease, 14);
        sViewsWithIds.put(R.id.rl_no_content, 15);
        sViewsWithIds.put(R.id.tv_no_data_hint, 16);
    }

    public LayoutLeaseListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 reserves local field id 0 for the title bar binding, which onFieldChange relies on.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.titleEdit = (android.widget.EditText) bindings[3];
        this.amountIcon = (android.support.v7.widget.AppCompatImageView) bindings[12];
        this.cityIcon = (android.support.v7.widget.AppCompatImageView) bindings[6];
        this.sizeIcon = (android.support.v7.widget.AppCompatImageView) bindings[9];
        this.nativeLayout = (android.widget.LinearLayout) bindings[2];
        this.leaseList = (android.support.v7.widget.RecyclerView) bindings[14];
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Removes the layout marker tag checked by bind; setRootTag later associates the root with
        // this binding.
        this.rootLayout.setTag(null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Adopts titleBar as a child binding, so its pending work is executed from this binding's
        // executeBindings.
        setContainedBinding(this.titleBar);
        this.refreshLayout = (com.cjj.MaterialRefreshLayout) bindings[13];
        this.amountLayout = (android.widget.RelativeLayout) bindings[10];
        this.cityLayout = (android.widget.RelativeLayout) bindings[4];
        this.noContentLayout = (android.widget.RelativeLayout) bindings[15];
        this.sizeLayout = (android.widget.RelativeLayout) bindings[7];
        this.amountText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[11];
        this.cityText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[5];
        this.noDataHintText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[16];
        this.sizeText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to 0x2, marks the child dirty as well, and then schedules a rebind for
     * both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has flags set or if the title bar still has pending bindings, checked
     * in that order.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Any id is reported as set, and the value is not kept; the class declares no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner to the included title bar after setting it on this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is the only tracked observable, the title bar; every other id yields false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeChanged((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled: it ORs in 0x1 and returns true to signal a change. Example: flags
     * 0x2 become 0x3, keeping the full-rebind bit. Other field ids leave the flags unchanged and
     * return false.
     */
    private boolean onIncludeChanged(IncludeTitlebarNewBinding Include, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Empties the flags under the lock, then lets titleBar execute whatever it has pending during
     * this same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @android.support.annotation.NonNull
    public static LayoutLeaseListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates layout_lease_list with root as the parent and adds it only if
     * attachToRoot is true.
     */
    @android.support.annotation.NonNull
    public static LayoutLeaseListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutLeaseListBinding>inflate(inflater, R.layout.layout_lease_list, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static LayoutLeaseListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, the root's XML layout parameters are not applied; the unattached view is
     * then checked by bind.
     */
    @android.support.annotation.NonNull
    public static LayoutLeaseListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_lease_list, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static LayoutLeaseListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any tag other than layout_lease_list_0, null included, raises RuntimeException showing the
     * tag found; otherwise the constructor wraps the view.
     */
    @android.support.annotation.NonNull
    public static LayoutLeaseListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_lease_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLeaseListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
