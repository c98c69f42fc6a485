/*
 * Binds the report-select activity layout, whose root holds an included title bar with its own
 * binding alongside eleven views found by id. The constructor maps the tree once into fixed slots,
 * registers the title-bar binding as observed field 0 and ends by invalidating everything. The
 * lock-guarded dirtyFlags word uses bit 0x1 for a title-bar change and bit 0x2 for a full
 * invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also
 * pass their work on to the title-bar binding.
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

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

public class ReportSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Thirteen slots in all. setIncludes says the view in slot 0 (the root) contains one
        // include_titlebar_new, whose binding goes in slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        ReportSelectBinding.includedLayouts.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        // The ids fill slots 2 to 12, after the root and the include.
        viewIds = new SparseIntArray();
        ReportSelectBinding.viewIds.put(R.id.ll_house, 2);
        ReportSelectBinding.viewIds.put(R.id.tv_house_addr, 3);
        ReportSelectBinding.viewIds.put(R.id.ll_indoor, 4);
        ReportSelectBinding.viewIds.put(R.id.ll_public, 5);
        ReportSelectBinding.viewIds.put(R.id.ll_water, 6);
        ReportSelectBinding.viewIds.put(R.id.ll_electricity, 7);
        ReportSelectBinding.viewIds.put(R.id.ll_user, 8);
        ReportSelectBinding.viewIds.put(R.id.ll_car, 9);
        ReportSelectBinding.viewIds.put(R.id.ll_follow, 10);
        ReportSelectBinding.viewIds.put(R.id.ll_appraise, 11);
        ReportSelectBinding.viewIds.put(R.id.ll_phone, 12);
    }

    @NonNull
    public final LinearLayout appraiseLayout;
    @NonNull
    public final LinearLayout carLayout;
    @NonNull
    public final LinearLayout electricityLayout;
    @NonNull
    public final LinearLayout followLayout;
    @NonNull
    public final CustomNormalTextView houseAddrText;
    @NonNull
    public final LinearLayout houseLayout;
    @NonNull
    public final LinearLayout indoorLayout;
    /**
     * Pending bits, guarded by synchronized(this): 0x1 means the title bar reported a change, 0x2
     * means a full invalidation, and zero means nothing is pending.
     */
    private long dirtyFlags;
    @NonNull
    public final LinearLayout phoneLayout;
    @NonNull
    public final LinearLayout publicLayout;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Holds the included title bar's own binding object, not a View; mapBindings creates it for
     * slot 1.
     */
    @Nullable
    public final IncludeTitlebarNewBinding titleBar;
    @NonNull
    public final LinearLayout userLayout;
    @NonNull
    public final LinearLayout waterLayout;

    public ReportSelectBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // A field count of 1 reserves local field id 0, which setContainedBinding below ties to
        // the title bar.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // Size 13 is the root, plus the include, plus 11 ids. For example, R.id.ll_phone maps to
        // slot 12, which becomes phoneLayout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, ReportSelectBinding.includedLayouts, ReportSelectBinding.viewIds);
        this.appraiseLayout = (LinearLayout) bindings[11];
        this.carLayout = (LinearLayout) bindings[9];
        this.electricityLayout = (LinearLayout) bindings[7];
        this.followLayout = (LinearLayout) bindings[10];
        this.houseLayout = (LinearLayout) bindings[2];
        this.indoorLayout = (LinearLayout) bindings[4];
        this.phoneLayout = (LinearLayout) bindings[12];
        this.publicLayout = (LinearLayout) bindings[5];
        this.userLayout = (LinearLayout) bindings[8];
        this.waterLayout = (LinearLayout) bindings[6];
        // Slot 0 is the root. Clearing its plain tag means bind cannot succeed on this same view
        // again.
        this.rootLayout = (LinearLayout) bindings[0];
        (this.rootLayout).setTag((Object) null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Registers the included binding so its change notifications arrive in onFieldChange as
        // local field 0.
        this.setContainedBinding(this.titleBar);
        this.houseAddrText = (CustomNormalTextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ReportSelectBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportSelectBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_report_select, null, false), bindingComponent);
    }

    @NonNull
    public static ReportSelectBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportSelectBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ReportSelectBinding>inflate(inflater, R.layout.activity_report_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReportSelectBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportSelectBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if (!"layout/activity_report_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReportSelectBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-invalidation bit. The title bar is invalidated too, so its
            // bindings rerun when executeBindings reaches it.
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own flags under the lock. The title bar's pending state is
            // checked only after the lock is released.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the title bar, is observed; every other id returns false.
        switch (localFieldId) {
            case 0: {
                return this.onTitleBarChange((IncludeTitlebarNewBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onTitleBarChange(final IncludeTitlebarNewBinding titleBar, final int fieldId) {
        switch (fieldId) {
            // A title-bar change with field id 0 sets bit 0x1 and returns true, which makes the
            // framework request a rebind. Any other field id is ignored.
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object obj) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle owner, including when that
        // owner is null.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears both bits under the lock, then runs the title bar's pending bindings as part
            // of this same pass.
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        this.executeBindingsOn(this.titleBar);
    }
}
