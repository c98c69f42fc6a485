/*
 * Binds the activity_clip_head view tree to typed fields: a button, a ClipView, an ImageView and
 * an included title-bar binding, with no data variables of its own. The static inflate and bind
 * factories lead to the constructor, which uses the static include and id tables to fill a
 * five-slot array and cast each slot into its field. Refresh state lives in mDirtyFlags and is
 * guarded by synchronizing on the instance. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also forward to the title bar, so the two bindings refresh together.
 */
package app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import thwy.cust.android.view.ClipView;

public class ActivityClipHeadBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that slot 1 holds an included title-bar layout rather than a plain view;
     * filled in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; for example the btn_ok id maps to 4, so
     * bindings[4] becomes btnOk.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatButton btnOk;
    public final ClipView clipView;
    public final ImageView ivSrcPic;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final IncludeTitlebarNewBinding titlebar;

    public ActivityClipHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; the title bar is field 0, which is why
        // onFieldChange only handles localFieldId 0.
        super(bindingComponent, root, 1);
        // Walks the tree once and returns 5 slots: 0 is the root, 1 the title-bar binding, and 2
        // to 4 the views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnOk = (AppCompatButton) bindings[4];
        this.clipView = (ClipView) bindings[3];
        this.ivSrcPic = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag on the root once mapping has read it.
        this.rootLayout.setTag(null);
        this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
        // Registers the title bar as a child binding so its changes and rebinds flow through this
        // one.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Sets the initial dirty state so a first binding pass is due.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 marks a full invalidation, while bit 0x1 is set only by
                // onTitlebarChanged.
                mDirtyFlags = 0x2L;
        }
        // The title bar keeps its own dirty flags, so it must be invalidated separately.
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, such as 0x2 after invalidateAll, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar also counts, even when this binding's own flags are zero.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because observed field 0 is the title bar registered in the
                // constructor.
                return onTitlebarChanged((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitlebarChanged(IncludeTitlebarNewBinding Titlebar, int fieldId) {
        switch (fieldId) {
            // 0: all properties of the included title bar
            case 0: {
                synchronized(this) {
                        // OR keeps any pending 0x2 full invalidation; with both set the flags read
                        // 0x3.
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class to schedule a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a change that arrives while bindings run sets a
            // fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings as part of this pass.
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityClipHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityClipHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityClipHeadBinding)DataBindingUtil.<ActivityClipHeadBinding>inflate(inflater, thwy.cust.android.R.layout.activity_clip_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityClipHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityClipHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then handed to bind, which checks the root
        // tag.
        return bind(inflater.inflate(thwy.cust.android.R.layout.activity_clip_head, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityClipHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityClipHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must name variant 0 of this layout; a null or different tag throws, and the
        // message shows the tag found, e.g. "null".
        if (!"layout/activity_clip_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClipHeadBinding(bindingComponent, view);
    }
    static {
        // Sized to the 5 binding slots; only slot 0, the root, has an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_titlebar_new"},
            new int[] {1},
            new int[] {thwy.cust.android.R.layout.include_titlebar_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(thwy.cust.android.R.id.iv_src_pic, 2);
        sViewsWithIds.put(thwy.cust.android.R.id.clipView, 3);
        sViewsWithIds.put(thwy.cust.android.R.id.btn_ok, 4);
    }
}
