/*
 * Binds the follow-comment layout. Its root linear layout holds an included title bar, a refresh
 * layout, a scroll view and two relative layouts. It also holds a circular image, a recycler view,
 * an edit text and five custom text views. One mapBindings walk fills a 14-slot array, and the
 * constructor casts each slot to its typed field. The layout declares no variables, so
 * pendingFlags only records title bar changes (bit 0x1) and full invalidations (bit 0x2).
 * executeBindings clears it and then forwards to the title bar. The static inflate and bind
 * factories are the entry points, and bind rejects any root whose tag is not this layout's.
 */
package app.databinding;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.cjj.MaterialRefreshLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.CircularImage;
import thwy.cust.android.view.font.CustomNormalTextView;

public class FollowCommentBinding extends ViewDataBinding {

    /**
     * Places the title bar include in slot 1, under the root group in slot 0.
     */
    @Nullable
    private static final IncludedLayouts includes;
    /**
     * Gives the twelve remaining id-bearing views slots 2 through 13, which is why mapBindings is
     * asked for 14 entries.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final EditText reviewEdit;
    @NonNull
    public final CircularImage headImage;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so every bit is set and the first executeBindings counts as dirty.
     */
    @SuppressWarnings("unused")
    private long pendingFlags = -1;
    @Nullable
    public final IncludeTitlebarNewBinding titlebar;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout noContentLayout;
    @NonNull
    public final RelativeLayout reviewsLayout;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final CustomNormalTextView contentText;
    @NonNull
    public final CustomNormalTextView followCountText;
    @NonNull
    public final CustomNormalTextView nicknameText;
    @NonNull
    public final CustomNormalTextView commitText;
    @NonNull
    public final CustomNormalTextView timeText;
    static {
        includes = new IncludedLayouts(14);
        includes.setIncludes(0, new String[] {"include_titlebar_new"}, new int[] {1}, new int[] {R.layout.include_titlebar_new});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.refresh, 2);
        viewIds.put(R.id.scrollview, 3);
        viewIds.put(R.id.rl_reviews, 4);
        viewIds.put(R.id.image_head_follow, 5);
        viewIds.put(R.id.tv_nickname, 6);
        viewIds.put(R.id.tv_content_review, 7);
        viewIds.put(R.id.tv_time_review, 8);
        viewIds.put(R.id.tv_follow_count, 9);
        viewIds.put(R.id.rl_no_content, 10);
        viewIds.put(R.id.rv_comment_follow, 11);
        viewIds.put(R.id.et_review_follow, 12);
        viewIds.put(R.id.tv_review_follow_commit, 13);
    }

    public FollowCommentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observed local field: the title bar, numbered 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // The count 14 must cover the highest slot (13) in viewIds, or the casts below fail on the
        // array bounds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewIds);
        this.reviewEdit = (EditText) bindings[12];
        this.headImage = (CircularImage) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been checked and mapped.
        this.rootLayout.setTag(null);
        this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
        // Registers the title bar binding as a child so its rebinds and lifecycle follow this
        // binding.
        this.setContainedBinding(this.titlebar);
        this.refreshLayout = (MaterialRefreshLayout) bindings[2];
        this.noContentLayout = (RelativeLayout) bindings[10];
        this.reviewsLayout = (RelativeLayout) bindings[4];
        this.commentList = (RecyclerView) bindings[11];
        this.scrollView = (ScrollView) bindings[3];
        this.contentText = (CustomNormalTextView) bindings[7];
        this.followCountText = (CustomNormalTextView) bindings[9];
        this.nicknameText = (CustomNormalTextView) bindings[6];
        this.commitText = (CustomNormalTextView) bindings[13];
        this.timeText = (CustomNormalTextView) bindings[8];
        // Stores this binding on the root so it can be fetched back from the view.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                pendingFlags = 0x2L;
        }
        this.titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (this.titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitlebarChanged((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 of the title bar raises bit 0x1 and returns true so the framework schedules a
     * rebind. Other fields return false.
     */
    private boolean onTitlebarChanged(IncludeTitlebarNewBinding TitlebarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        pendingFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        executeBindingsOn(titlebar);
    }
    @NonNull
    public static FollowCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }    @NonNull
    public static FollowCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_follow_comment, null, false), bindingComponent);
    }
    @NonNull
    public static FollowCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FollowCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FollowCommentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_follow_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FollowCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }    @NonNull
    public static FollowCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_follow_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FollowCommentBinding(bindingComponent, view);
    }
}
