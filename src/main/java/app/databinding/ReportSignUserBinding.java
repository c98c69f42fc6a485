/*
 * Binds the sign-user activity layout. A tagged wrapper layout holds an included title bar, and
 * buttons, a container and text views are found by id. Construction maps the tree once into eleven
 * slots, registers the title-bar binding as observed field 0 and invalidates everything. The
 * lock-guarded dirtyFlags word uses bit 0x1 for a title-bar change and bit 0x2 for a full
 * invalidation. Invalidation, pending checks, the lifecycle owner and binding passes are all
 * forwarded to the title-bar binding.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

public class ReportSignUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Eleven slots. The include sits inside the view in slot 1 (wrapperLayout, not the root),
        // and its binding goes in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        ReportSignUserBinding.includedLayouts.setIncludes(1, new String[]{"include_titlebar_new"}, new int[]{2}, new int[]{R.layout.include_titlebar_new});
        // The ids take slots 3 to 10. Slot 1 has no entry here because mapBindings finds that view
        // by its binding tag instead.
        viewIds = new SparseIntArray();
        ReportSignUserBinding.viewIds.put(R.id.tv_tips, 3);
        ReportSignUserBinding.viewIds.put(R.id.btn_sign_user, 4);
        ReportSignUserBinding.viewIds.put(R.id.rl_landscape, 5);
        ReportSignUserBinding.viewIds.put(R.id.graffiti_container, 6);
        ReportSignUserBinding.viewIds.put(R.id.tv_back, 7);
        // Slot 8's id is read from libzxing's R class and fills titleText, which is a separate
        // view from the included title bar.
        ReportSignUserBinding.viewIds.put(com.xys.libzxing.R.id.tv_title, 8);
        ReportSignUserBinding.viewIds.put(R.id.btn_clear, 9);
        ReportSignUserBinding.viewIds.put(R.id.btn_save, 10);
    }

    @NonNull
    public final CustomNormalTextView backText;
    @NonNull
    public final Button clearButton;
    @NonNull
    public final FrameLayout graffitiContainer;
    @NonNull
    public final RelativeLayout landscapeLayout;
    /**
     * Pending bits, guarded by synchronized(this): 0x1 means a title-bar change, 0x2 means a full
     * invalidation, and zero means nothing is pending.
     */
    private long dirtyFlags;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final Button signUserButton;
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final IncludeTitlebarNewBinding titleBar;
    @NonNull
    public final CustomNormalTextView tipsText;
    @NonNull
    public final CustomNormalTextView titleText;
    @NonNull
    public final RelativeLayout wrapperLayout;

    public ReportSignUserBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observed field, local id 0, is reserved for the title bar.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // The array size 11 is one past the highest slot, 10.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, ReportSignUserBinding.includedLayouts, ReportSignUserBinding.viewIds);
        this.clearButton = (Button) bindings[9];
        this.saveButton = (Button) bindings[10];
        this.signUserButton = (Button) bindings[4];
        this.graffitiContainer = (FrameLayout) bindings[6];
        this.titleBar = (IncludeTitlebarNewBinding) bindings[2];
        // Makes the title bar's change notifications arrive in onFieldChange as local field 0.
        this.setContainedBinding(this.titleBar);
        this.rootLayout = (RelativeLayout) bindings[0];
        (this.rootLayout).setTag((Object) null);
        this.landscapeLayout = (RelativeLayout) bindings[5];
        // Slot 1 is found by its tag rather than by id. That tag is cleared after mapping, just
        // like the root's.
        this.wrapperLayout = (RelativeLayout) bindings[1];
        (this.wrapperLayout).setTag((Object) null);
        this.backText = (CustomNormalTextView) bindings[7];
        this.tipsText = (CustomNormalTextView) bindings[3];
        this.titleText = (CustomNormalTextView) bindings[8];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ReportSignUserBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportSignUserBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_report_sign_user, null, false), bindingComponent);
    }

    @NonNull
    public static ReportSignUserBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportSignUserBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ReportSignUserBinding>inflate(inflater, R.layout.activity_report_sign_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReportSignUserBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportSignUserBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a view tagged with the activity_report_sign_user layout string is accepted; any
        // other tag, including null, throws.
        if (!"layout/activity_report_sign_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReportSignUserBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-invalidation bit and invalidates the title bar too, so both rebind on
            // the next pass.
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock first, then the title bar's pending state
        // outside the lock.
        synchronized (this) {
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
        // Local field 0 is the only observed field; any other id returns false.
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
            // Field id 0 sets bit 0x1 and returns true, so the framework requests a rebind. Other
            // field ids change nothing.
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
        // Passes the same lifecycle owner on to the included binding.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroes the flags under the lock, then executes the title bar's pending bindings
            // within this pass.
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        this.executeBindingsOn(this.titleBar);
    }
}
