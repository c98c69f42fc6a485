/*
 * Holds typed references to the about screen's views and to the binding of its included title bar,
 * so callers reach them without findViewById. The constructor maps twelve slots: slot 0 is the
 * root, slot 1 is the title bar taken from INCLUDES, and slots 2 to 11 come from view ids through
 * SPARSE_VIEW_IDS. The layout has no variables, so dirtyFlags only tracks a title bar change (bit
 * 1) or a full invalidation (bit 2). executeBindings just clears those flags and runs the title
 * bar's pending bindings. Instances come from the static inflate and bind methods.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import thwy.cust.android.BR;
import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

public class ActivityAboutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;
    @Nullable
    public final IncludeTitlebarNewBinding titleBar;
    @NonNull
    public final CustomNormalTextView companyText;
    @NonNull
    public final CustomNormalTextView copyrightText;
    @NonNull
    public final CustomNormalTextView hintText;
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final View lineSdk;
    @NonNull
    public final RelativeLayout noContent;
    @NonNull
    public final CustomNormalTextView privacyAgreementText;
    @NonNull
    public final CustomNormalTextView sdkText;
    @NonNull
    public final CustomNormalTextView userAgreementText;
    @NonNull
    public final CustomNormalTextView versionText;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Read and written only inside synchronized(this) blocks.
     */
    private long dirtyFlags;

    public ActivityAboutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed field slot, local id 0, which onFieldChange maps to the
        // title bar.
        super(bindingComponent, root, 1);
        // All bits are set until invalidateAll at the end of the constructor narrows them to the
        // full-invalidation bit.
        this.dirtyFlags = -1L;
        // Must agree with the static block: 12 is the slot count given to IncludedLayouts, and
        // each index read below is either one assigned there or the root at 0.
        Object[] bindings = mapBindings(bindingComponent, root, 12, INCLUDES, SPARSE_VIEW_IDS);
        this.appIcon = (ImageView) bindings[2];
        this.lineSdk = (View) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root that bind checked.
        this.rootLayout.setTag(null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Registers the title bar as a child binding so its bindings are run through this one.
        this.setContainedBinding(this.titleBar);
        this.noContent = (RelativeLayout) bindings[3];
        this.companyText = (CustomNormalTextView) bindings[6];
        this.copyrightText = (CustomNormalTextView) bindings[11];
        this.hintText = (CustomNormalTextView) bindings[4];
        this.privacyAgreementText = (CustomNormalTextView) bindings[10];
        this.sdkText = (CustomNormalTextView) bindings[7];
        this.userAgreementText = (CustomNormalTextView) bindings[9];
        this.versionText = (CustomNormalTextView) bindings[5];
        // Stores this binding on the root view so DataBindingUtil can find it again from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        // Invalidation must cascade; otherwise the title bar could keep stale bindings while this
        // binding reports them as handled.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included title bar also counts as pending for this screen.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the title bar observes the same lifecycle as this screen.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field id 0 is the title bar slot reserved in the constructor; any other id
                // is not observed.
                return this.onTitleBarChanged((IncludeTitlebarNewBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleBarChanged(IncludeTitlebarNewBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 1; a change to a single title bar property
        // returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a change that arrives while
            // bindings run sets them again instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Nothing on this screen is bound to data, so the only work here is the title bar's
        // pending bindings.
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // These overloads go through DataBindingUtil, which looks up this class from the layout
        // id.
        return (ActivityAboutBinding) DataBindingUtil.inflate(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view to bind, so the tag check there still
        // applies.
        return bind(inflater.inflate(R.layout.activity_about, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from the about layout lacks this tag, so binding it fails at once
        // with the actual tag in the message.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAboutBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is accepted and reported as handled.
        return true;
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        // Declares that the title bar include sits inside slot 0, the root, and fills slot 1.
        INCLUDES.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        SPARSE_VIEW_IDS = new SparseIntArray();
        // Each entry maps a view id to the slot its view is stored in; for example, the version
        // text id maps to slot 5, which the constructor reads into versionText.
        SPARSE_VIEW_IDS.put(R.id.iv_app, 2);
        SPARSE_VIEW_IDS.put(R.id.no_content, 3);
        SPARSE_VIEW_IDS.put(R.id.tv_hint, 4);
        SPARSE_VIEW_IDS.put(R.id.tv_version, 5);
        SPARSE_VIEW_IDS.put(R.id.tv_company, 6);
        SPARSE_VIEW_IDS.put(R.id.tv_sdk, 7);
        SPARSE_VIEW_IDS.put(R.id.line_sdk, 8);
        SPARSE_VIEW_IDS.put(R.id.tv_user_agreement, 9);
        SPARSE_VIEW_IDS.put(R.id.tv_privacy_agreement, 10);
        SPARSE_VIEW_IDS.put(R.id.tv_copyright_name, 11);
    }
}
