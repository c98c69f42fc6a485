/*
 * Gives typed access to the views of R.layout.activity_post_details and to a nested binding for
 * its included title bar. The constructor maps fifteen slots, wraps slot 1 as that nested binding
 * and registers it as contained, so invalidation, pending checks, the lifecycle owner and rebind
 * passes are all passed on to it. This binding's own state is mDirtyFlags: invalidateAll sets 0x2,
 * a whole-object change of the title bar ORs in 0x1, and executeBindings clears both before
 * running the title bar's pass.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import thwy.cust.android.BR;
import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

/**
 * Binds activity_post_details: the included include_titlebar_new, the post (seller, time, title,
 * price, quality, text, pictures), its comments and the comment input. It declares no variables.
 */
public class PostDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 is the length of the array that mapBindings fills with the root, the include and the
        // ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include sits under the root (slot 0).
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        // Slot 0 is the root, then the include; the ids below take slots 2 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_pic, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_quality, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.rv_images, 9);
        sViewsWithIds.put(R.id.tv_comment_count, 10);
        sViewsWithIds.put(R.id.rv_comments, 11);
        sViewsWithIds.put(R.id.et_comment, 12);
        sViewsWithIds.put(R.id.btn_send, 13);
    }
    @NonNull
    public final IncludeTitlebarNewBinding titleBar;
    @NonNull
    public final ImageView ivUserPic;
    @NonNull
    public final CustomNormalTextView tvUserName;
    @NonNull
    public final CustomNormalTextView tvTime;
    @NonNull
    public final CustomNormalTextView tvTitle;
    @NonNull
    public final CustomNormalTextView tvPrice;
    @NonNull
    public final CustomNormalTextView tvQuality;
    @NonNull
    public final CustomNormalTextView tvContent;
    @NonNull
    public final RecyclerView rvImages;
    @NonNull
    public final CustomNormalTextView tvCommentCount;
    @NonNull
    public final RecyclerView rvComments;
    @NonNull
    public final EditText etComment;
    @NonNull
    public final Button btnSend;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set so the binding counts as pending until invalidateAll narrows it to
     * 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PostDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the included binding at local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checks, so binding this root a second time throws.
        this.rootLayout.setTag(null);
        // Because of the setIncludes entry above, mapBindings puts the title bar's binding object
        // in slot 1, not a view.
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Marks the title bar as contained, so a rebind it requests is routed through this binding
        // instead of running on its own.
        setContainedBinding(this.titleBar);
        this.ivUserPic = (ImageView) bindings[2];
        this.tvUserName = (CustomNormalTextView) bindings[3];
        this.tvTime = (CustomNormalTextView) bindings[4];
        this.tvTitle = (CustomNormalTextView) bindings[5];
        this.tvPrice = (CustomNormalTextView) bindings[6];
        this.tvQuality = (CustomNormalTextView) bindings[7];
        this.tvContent = (CustomNormalTextView) bindings[8];
        this.rvImages = (RecyclerView) bindings[9];
        this.tvCommentCount = (CustomNormalTextView) bindings[10];
        this.rvComments = (RecyclerView) bindings[11];
        this.etComment = (EditText) bindings[12];
        this.btnSend = (Button) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is a full rebind; bit 1 marks a change of the included binding.
            mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated too, since its views are part of this screen and a full
        // rebind covers them.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, because executeBindings runs its
        // pass.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the title bar observes with the same lifecycle as this screen.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the title bar, the single field given to the super constructor; any
        // other id returns false.
        switch (localFieldId) {
            case 0:
                return onTitleBarChanged((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleBarChanged(IncludeTitlebarNewBinding titleBar, int fieldId) {
        // BR._all means the whole title bar binding changed; a change to one named field returns
        // false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                // The OR keeps any 0x2 already set by invalidateAll.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title bar gets its pass each time this one runs, after this binding's flags are
        // cleared.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static PostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PostDetailsBinding)DataBindingUtil.<PostDetailsBinding>inflate(inflater, R.layout.activity_post_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_post_details, null, false), bindingComponent);
    }
    @NonNull
    public static PostDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PostDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_post_details carries this tag; a view from another
        // layout, or a root that is already bound, throws.
        if (!"layout/activity_post_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PostDetailsBinding(bindingComponent, view);
    }
}
