/*
 * Holds typed references to the views of activity_caller and keeps the included title bar binding
 * in step with this one. inflate and bind both end in the constructor. It maps the inflated tree
 * into slots, casts each slot to its field, links the title bar as a contained binding and marks
 * everything dirty. From then on, invalidateAll, onFieldChange and executeBindings share
 * mDirtyFlags under this object's lock. Each of them also passes its work on to the title bar
 * binding, so a rebind here always covers the include.
 */
package app.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import thwy.cust.android.BR;
import thwy.cust.android.R;

/**
 * Binds activity_caller: the included include_titlebar_new and the 3 views its callers use. It
 * declares no variables.
 */
public class ActivityCallerBinding extends ViewDataBinding {
    /**
     * Tells mapBindings which include tag, slot and layout to use for the title bar; its size of 5
     * equals the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings returns; a view whose id is not listed
     * gets no slot and no field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under the root (slot 0).
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        // Slot 0 is the root, then the include; the ids below take slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_state, 2);
        sViewsWithIds.put(R.id.rv_caller, 3);
        sViewsWithIds.put(R.id.btn_request, 4);
    }
    @NonNull
    public final Button btnRequest;
    @NonNull
    public final RecyclerView rvCaller;
    @NonNull
    public final IncludeTitlebarNewBinding titleBar;
    @NonNull
    public final TextView tvState;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces that with the
     * full-rebind bit; every read and write holds this object's lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCallerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the included binding at local field id 0.
        super(bindingComponent, root, 1);
        // Returns 5 slots: root, title bar binding, then tv_state, rv_caller and btn_request as
        // listed above; each cast below throws ClassCastException if the layout has a different
        // view type at that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checks, so calling bind again on this same root view
        // fails that check and throws.
        this.rootLayout.setTag(null);
        this.btnRequest = (Button) bindings[4];
        this.rvCaller = (RecyclerView) bindings[3];
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Must come before invalidateAll below, which calls into titleBar; it makes this binding
        // the container of the included one.
        setContainedBinding(this.titleBar);
        this.tvState = (TextView) bindings[2];
        setRootTag(root);
        // Makes the first pass bind everything, both here and in the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment rather than OR also drops a pending bit 1, since a full rebind covers
        // it: flags of 0x1 become 0x2.
        synchronized(this) {
            // Bit 2 is a full rebind; bit 1 marks a change of the included binding.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the title bar as well, so a full rebind reaches the include and not only
        // this layout.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any own bit counts, for example 0x1 after a title bar change; when none is set, the
            // title bar decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include, so both bindings observe under one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title bar registered in the constructor; any other id falls
                // through to false.
                return onTitleBarChanged((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleBarChanged(IncludeTitlebarNewBinding titleBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 1 and returns true; a single-field change
        // returns false and leaves the flags as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a change that arrives while bindings
            // run sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings in this same pass, so the include updates together
        // with this layout.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityCallerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCallerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent; with attachToRoot true the new
        // tree is also added to root.
        return (ActivityCallerBinding)DataBindingUtil.<ActivityCallerBinding>inflate(inflater, R.layout.activity_caller, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCallerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCallerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against a
        // container, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_caller, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCallerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCallerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout fails this check; the message shows the tag
        // found, for example "null" for an untagged view.
        if (!"layout/activity_caller_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCallerBinding(bindingComponent, view);
    }
}
