/*
 * Wraps an inflated item_lease_history view tree so callers reach its eleven child views through
 * final fields instead of looking each one up. The static factories either inflate the layout or
 * take an existing root, check the root's layout tag in bind, and hand the view to the
 * constructor, which maps ids to array slots and then schedules one rebind. The layout binds no
 * variables, so the dirty flag only records whether a pass is pending and every pass just clears
 * it. Text, images and visibility are all set by whoever holds the binding.
 */
package app.databinding;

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
import android.widget.ImageView;
import android.widget.LinearLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.flowlayout.TagFlowLayout;
import thwy.cust.android.view.font.CustomNormalTextView;

/**
 * Binds item_lease_history, one lease post row of LeaseHistoryAdapter. The adapter shows or
 * hides layoutActions and the two state badges.
 */
public class ItemLeaseHistoryBinding extends ViewDataBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to the index in the mapBindings result that the constructor later
     * reads it from.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the count passed to mapBindings (12) is one more than the
        // highest slot here.
        sViewsWithIds = new SparseIntArray();
        // These indexes must match the casts in the constructor. For example, iv_image is put at 2
        // and read back as bindings[2] cast to ImageView, so moving an id without moving its cast
        // yields the wrong view or a ClassCastException.
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_comm_name, 4);
        sViewsWithIds.put(R.id.tv_info, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.flow_tags, 7);
        sViewsWithIds.put(R.id.tv_audit_state, 8);
        sViewsWithIds.put(R.id.tv_publish_state, 9);
        sViewsWithIds.put(R.id.layout_actions, 10);
        sViewsWithIds.put(R.id.btn_delete, 11);
    }
    // views
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final CustomNormalTextView tvTitle;
    @NonNull
    public final CustomNormalTextView tvCommName;
    @NonNull
    public final CustomNormalTextView tvInfo;
    @NonNull
    public final CustomNormalTextView tvPrice;
    @NonNull
    public final TagFlowLayout flowTags;
    @NonNull
    public final CustomNormalTextView tvAuditState;
    @NonNull
    public final CustomNormalTextView tvPublishState;
    @NonNull
    public final LinearLayout layoutActions;
    @NonNull
    public final Button btnDelete;
    /**
     * The root LinearLayout, taken from bindings[0]; it stays private because callers reach it
     * through getRoot().
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Every bit is set so the binding counts as pending until the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    /**
     * Reached through bind after the tag check. The 0 passed to super is the number of observable
     * fields this binding tracks, which is why onFieldChange has nothing to handle.
     */
    public ItemLeaseHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root and fills a 12-slot array, with the root in slot 0 and the
        // views listed in sViewsWithIds in slots 1 to 11. An id that is missing from the layout
        // leaves its slot null, and that null is then stored in a @NonNull field.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, so a second bind() on this view fails the tag
        // check.
        this.rootLayout.setTag(null);
        this.layoutContent = (LinearLayout) bindings[1];
        this.ivImage = (ImageView) bindings[2];
        this.tvTitle = (CustomNormalTextView) bindings[3];
        this.tvCommName = (CustomNormalTextView) bindings[4];
        this.tvInfo = (CustomNormalTextView) bindings[5];
        this.tvPrice = (CustomNormalTextView) bindings[6];
        this.flowTags = (TagFlowLayout) bindings[7];
        this.tvAuditState = (CustomNormalTextView) bindings[8];
        this.tvPublishState = (CustomNormalTextView) bindings[9];
        this.layoutActions = (LinearLayout) bindings[10];
        this.btnDelete = (Button) bindings[11];
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) returns it
        // later.
        setRootTag(root);
        // Runs last, once every field is assigned, so the first pass never sees a half-built
        // binding.
        invalidateAll();
    }

    /**
     * Replaces whatever is in the flags with 0x1, the only bit this layout uses, and then asks for
     * a pass. The lock keeps the write from interleaving with executeBindings reading and clearing
     * the same field.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings for later and does not run it
        // here.
        requestRebind();
    }

    /**
     * True from construction until the first pass clears the flags, and true again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables are held, so every id is reported as accepted and the value is dropped.
            return true;
    }

    /**
     * No observable fields are registered, so nothing is ever reported as changed and no data
     * change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The local copy of the flags is taken under the lock but never read afterwards, because there
     * are no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is all a pass does here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters and the new view is not added to it.
     */
    @NonNull
    public static ItemLeaseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLeaseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The explicit type argument lets the result come back as this binding type with no cast.
        return DataBindingUtil.<ItemLeaseHistoryBinding>inflate(inflater, R.layout.item_lease_history, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and the default component, so the returned root has no layout
     * parameters from a container.
     */
    @NonNull
    public static ItemLeaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLeaseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_lease_history, null, false), bindingComponent);
    }
    /**
     * Same as the two-argument bind, using the default component.
     */
    @NonNull
    public static ItemLeaseHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLeaseHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws, so pass only the root of item_lease_history.
        if (!"layout/item_lease_history_0".equals(view.getTag())) {
            // Unchecked, so callers need not declare it. The message includes the tag that was
            // actually found, which helps tell a view from another layout apart from one that has
            // already been bound.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The tag check has passed, so the constructor's slot mapping applies to this tree.
        return new ItemLeaseHistoryBinding(bindingComponent, view);
    }
}
