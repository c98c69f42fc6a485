/*
 * Binds the keeper evaluation layout: a title bar included from include_titlebar_new plus eleven
 * id-tagged views, each exposed as a typed field. The constructor maps all of them in one pass,
 * then nests the title bar's own binding. Invalidation, pending checks, the lifecycle owner and
 * execution are all forwarded to that nested binding. dirtyFlags is shared under the instance
 * lock: invalidateAll sets bit 0x2, and a change reported by the title bar sets bit 0x1.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import thwy.cust.android.R;
import thwy.cust.android.view.CircularImage;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

public class KeeperEvaluateBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Declares one include inside the root view (slot 0). The view tagged include_titlebar_new
        // is inflated from R.layout.include_titlebar_new, and its binding goes in slot 1. That is
        // why the id slots start at 2 and the array holds 13 entries.
        includes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.tv_name_keeper, 2);
        viewIdMap.put(R.id.tv_role_keeper, 3);
        viewIdMap.put(R.id.fl_head, 4);
        viewIdMap.put(R.id.img_head, 5);
        viewIdMap.put(R.id.ll_phone, 6);
        viewIdMap.put(R.id.evaluate_card, 7);
        viewIdMap.put(R.id.rb_score, 8);
        viewIdMap.put(R.id.et_content, 9);
        viewIdMap.put(R.id.tv_commit, 10);
        viewIdMap.put(R.id.reason_card, 11);
        viewIdMap.put(R.id.tv_reason, 12);
    }

    // views
    @NonNull
    public final EditText etContent;
    @NonNull
    public final CardView evaluateCard;
    @NonNull
    public final FrameLayout flHead;
    @NonNull
    public final CircularImage imgHead;
    @Nullable
    public final IncludeTitlebarNewBinding includedTitlebar;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    public final RatingBar rbScore;
    @NonNull
    public final CardView reasonCard;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final CustomTitleTextView tvCommit;
    @NonNull
    public final CustomNormalTextView tvNameKeeper;
    @NonNull
    public final CustomNormalTextView tvReason;
    @NonNull
    public final CustomNormalTextView tvRoleKeeper;
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this value with 0x2.
     */
    private long dirtyFlags = -1L;

    public KeeperEvaluateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable local field, slot 0, which onFieldChange routes to the title bar
        // handler.
        super(bindingComponent, root, 1);

        // Example: R.id.rb_score maps to 8, so bindings[8] becomes rbScore, while slot 1 holds the
        // title bar binding rather than a view.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewIdMap);
        this.etContent = (EditText) bindings[9];
        this.evaluateCard = (CardView) bindings[7];
        this.flHead = (FrameLayout) bindings[4];
        this.imgHead = (CircularImage) bindings[5];
        this.includedTitlebar = (IncludeTitlebarNewBinding) bindings[1];
        // Makes the title bar binding a child of this one, so its rebind requests are passed up to
        // this binding.
        setContainedBinding(this.includedTitlebar);
        this.llPhone = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbScore = (RatingBar) bindings[8];
        this.reasonCard = (CardView) bindings[11];
        this.tvCommit = (CustomTitleTextView) bindings[10];
        this.tvNameKeeper = (CustomNormalTextView) bindings[2];
        this.tvReason = (CustomNormalTextView) bindings[12];
        this.tvRoleKeeper = (CustomNormalTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidates the included title bar too, so a full rebind also refreshes it.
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
        // A title bar with pending work counts as pending here, even when this binding's own flags
        // are clear.
        if (includedTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included title bar observes the same lifecycle.
        includedTitlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the included title bar; any other local field id returns false.
                return onIncludeChange((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }

    // Marks the included title bar as dirty when any of its fields changes.
    private boolean onIncludeChange(IncludeTitlebarNewBinding includedTitlebar, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which asks for a rebind; any other field
        // id leaves the flags alone and returns false.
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
        // The title bar's pending bindings run as part of this pass, after this binding's flags
        // have been cleared.
        executeBindingsOn(includedTitlebar);
    }

    @NonNull
    public static KeeperEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KeeperEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<KeeperEvaluateBinding>inflate(inflater, R.layout.layout_keeper_evaluate, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static KeeperEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KeeperEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and then passed through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.layout_keeper_evaluate, null, false), bindingComponent);
    }

    @NonNull
    public static KeeperEvaluateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KeeperEvaluateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view is this layout's root, tagged layout/layout_keeper_evaluate_0; a
        // view with a null tag also fails.
        if (!"layout/layout_keeper_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KeeperEvaluateBinding(bindingComponent, view);
    }
}
