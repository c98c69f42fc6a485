/*
 * Binds the request-caller activity layout. The root holds an included title bar, and eleven views
 * found by id include name, mobile and time inputs, a protocol checkbox and several text views.
 * The constructor maps the tree once into thirteen slots, registers the title-bar binding as
 * observed field 0 and invalidates everything. The lock-guarded dirtyFlags word uses bit 0x1 for a
 * title-bar change and bit 0x2 for a full invalidation. Invalidation, pending checks, the
 * lifecycle owner and binding passes are also forwarded to the title-bar binding.
 */
package app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

public class RequestCallerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Thirteen slots. The root in slot 0 contains one include_titlebar_new, whose binding
        // fills slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        RequestCallerBinding.includedLayouts.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        // The ids fill slots 2 to 12. For example, R.id.cb_protocol maps to slot 10, which becomes
        // protocolCheckBox.
        viewIds = new SparseIntArray();
        RequestCallerBinding.viewIds.put(R.id.tv_village, 2);
        RequestCallerBinding.viewIds.put(R.id.cd_view, 3);
        RequestCallerBinding.viewIds.put(R.id.ed_name, 4);
        RequestCallerBinding.viewIds.put(R.id.tv_sir, 5);
        RequestCallerBinding.viewIds.put(R.id.tv_lady, 6);
        RequestCallerBinding.viewIds.put(R.id.ed_mobile, 7);
        RequestCallerBinding.viewIds.put(R.id.ed_time, 8);
        RequestCallerBinding.viewIds.put(R.id.ll_protocol, 9);
        RequestCallerBinding.viewIds.put(R.id.cb_protocol, 10);
        RequestCallerBinding.viewIds.put(R.id.tv_protocol, 11);
        RequestCallerBinding.viewIds.put(R.id.tv_create, 12);
    }

    @NonNull
    public final CardView cardView;
    @NonNull
    public final CustomNormalTextView ladyText;
    @NonNull
    public final LinearLayout createLayout;
    @NonNull
    public final CheckBox protocolCheckBox;
    @NonNull
    public final CustomNormalTextView protocolText;
    @NonNull
    public final LinearLayout protocolLayout;
    @NonNull
    public final EditText mobileEdit;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final CustomNormalTextView sirText;
    @NonNull
    public final EditText timeEdit;
    @NonNull
    public final CustomNormalTextView villageText;
    /**
     * Pending bits, guarded by synchronized(this): 0x1 means a title-bar change, 0x2 means a full
     * invalidation, and zero means nothing is pending.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final IncludeTitlebarNewBinding titleBar;

    public RequestCallerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observed field, local id 0, is reserved for the title bar.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // The size 13 matches the root, the include and the 11 id slots. Each cast below must
        // match the real view type at its slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, RequestCallerBinding.includedLayouts, RequestCallerBinding.viewIds);
        this.protocolCheckBox = (CheckBox) bindings[10];
        this.cardView = (CardView) bindings[3];
        this.mobileEdit = (EditText) bindings[7];
        this.nameEdit = (EditText) bindings[4];
        this.timeEdit = (EditText) bindings[8];
        this.protocolLayout = (LinearLayout) bindings[9];
        // Slot 0 is the root. Its plain tag is cleared after mapping, so bind on the same view
        // would fail its tag check afterwards.
        this.rootLayout = (LinearLayout) bindings[0];
        (this.rootLayout).setTag((Object) null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Registers the included binding so its changes reach onFieldChange as local field 0.
        this.setContainedBinding(this.titleBar);
        // Slot 12 is matched by R.id.tv_create and cast to LinearLayout, so the view with that id
        // must be a LinearLayout.
        this.createLayout = (LinearLayout) bindings[12];
        this.ladyText = (CustomNormalTextView) bindings[6];
        this.protocolText = (CustomNormalTextView) bindings[11];
        this.sirText = (CustomNormalTextView) bindings[5];
        this.villageText = (CustomNormalTextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static RequestCallerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RequestCallerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and routes through bind so the layout tag is checked
        // before constructing.
        return bind(inflater.inflate(R.layout.activity_request_caller, null, false), bindingComponent);
    }

    @NonNull
    public static RequestCallerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RequestCallerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RequestCallerBinding>inflate(inflater, R.layout.activity_request_caller, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RequestCallerBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RequestCallerBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the activity_request_caller layout string, including
        // null, with a RuntimeException that names the tag.
        if (!"layout/activity_request_caller_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RequestCallerBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-invalidation bit, invalidates the title bar as well, then schedules a
            // rebind.
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding's own bits are set, checked under the lock; otherwise it defers to
        // the title bar's state.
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
        // Only local field 0, the title bar, is routed on; any other id returns false.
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
            // Field id 0 sets bit 0x1 and returns true, which triggers a rebind request. Any other
            // field id returns false.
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
        // Forwards the same owner, which may be null, so the title bar observes the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock, then runs the title bar's pending bindings in the same
        // pass.
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        this.executeBindingsOn(this.titleBar);
    }
}
