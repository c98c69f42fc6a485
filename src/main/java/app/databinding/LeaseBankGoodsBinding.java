/*
 * Binds the lease bank goods layout: an included title bar plus eight id-tagged views, including a
 * scroll view, text views, a web view and a bottom bar, each exposed as a typed field. The title
 * bar's binding sits in slot 1 and is nested as a contained binding. It receives every
 * invalidation, pending check, lifecycle owner and execution that this binding gets. dirtyFlags is
 * shared under the instance lock: 0x2 marks a full invalidation and 0x1 a title bar change.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import thwy.cust.android.R;
import thwy.cust.android.view.CustomWebView;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

public class LeaseBankGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // The title bar include sits in the root (slot 0) and takes slot 1, so the ids below fill
        // slots 2 to 9 and the array needs 10 entries.
        includes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.scrollView, 2);
        viewIdMap.put(R.id.tv_date, 3);
        viewIdMap.put(R.id.tv_phone, 4);
        viewIdMap.put(R.id.tv_content, 5);
        viewIdMap.put(R.id.my_web_view, 6);
        viewIdMap.put(R.id.ll_bottom, 7);
        viewIdMap.put(R.id.tv_call, 8);
        viewIdMap.put(R.id.tv_commit, 9);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @Nullable
    public final IncludeTitlebarNewBinding includedTitlebar;
    @NonNull
    public final CustomTitleTextView tvCall;
    @NonNull
    public final CustomTitleTextView tvCommit;
    @NonNull
    public final CustomNormalTextView tvContent;
    @NonNull
    public final CustomNormalTextView tvDate;
    @NonNull
    public final CustomNormalTextView tvPhone;
    @NonNull
    public final CustomWebView webView;
    @NonNull
    public final android.widget.ScrollView scrollView;
    /**
     * Starts as all ones and is reset to 0x2 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public LeaseBankGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable local field, the title bar, which onFieldChange handles as case
        // 0.
        super(bindingComponent, root, 1);

        // Example: R.id.my_web_view maps to 6, so bindings[6] becomes webView. A view whose type
        // differs from its field type fails with ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIdMap);
        this.llBottom = (android.widget.LinearLayout) bindings[7];
        this.includedTitlebar = (IncludeTitlebarNewBinding) bindings[1];
        // Links the title bar binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.includedTitlebar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView = (CustomWebView) bindings[6];
        this.scrollView = (android.widget.ScrollView) bindings[2];
        this.tvCall = (CustomTitleTextView) bindings[8];
        this.tvCommit = (CustomTitleTextView) bindings[9];
        this.tvContent = (CustomNormalTextView) bindings[5];
        this.tvDate = (CustomNormalTextView) bindings[3];
        this.tvPhone = (CustomNormalTextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The included title bar is invalidated as well, so both bindings rebind on the next pass.
        includedTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending title bar work makes this binding report pending too.
        if (includedTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar follows the same lifecycle owner as this binding.
        includedTitlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludeChange((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }

    // Marks the included title bar as dirty when any of its fields changes.
    private boolean onIncludeChange(IncludeTitlebarNewBinding includedTitlebar, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true to request a rebind; every other id returns
        // false and changes nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title bar's pending bindings within this pass, after the local flags have been
        // cleared.
        executeBindingsOn(includedTitlebar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without keeping the value; no variable fields exist here.
        return true;
    }

    @NonNull
    public static LeaseBankGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LeaseBankGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LeaseBankGoodsBinding>inflate(inflater, R.layout.layout_lease_bank_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LeaseBankGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LeaseBankGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind to verify the root tag.
        return bind(inflater.inflate(R.layout.layout_lease_bank_goods, null, false), bindingComponent);
    }

    @NonNull
    public static LeaseBankGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LeaseBankGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of layout_lease_bank_goods carries this tag; any other view, or a null
        // tag, throws with the tag that was found.
        if (!"layout/layout_lease_bank_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LeaseBankGoodsBinding(bindingComponent, view);
    }

}
