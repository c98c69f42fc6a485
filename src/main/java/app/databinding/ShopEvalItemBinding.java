/*
 * Gives typed handles to the item_shop_eval layout under its CardView root. The handles cover an
 * image, title and property text, a text input with a count label, a rating bar and an image list.
 * The inflate and bind methods end in the constructor, where mapBindings fills eight slots and
 * each slot is cast to its field. The root takes slot 0 and the seven id-mapped views take slots 1
 * to 7. The only changing state is the dirty flag, set by invalidateAll, tested by
 * hasPendingBindings and cleared by executeBindings, each under a lock on this. No text, rating or
 * image is set by this class.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

public class ShopEvalItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 7 here, plus the root's slot 0, give the count of 8 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_img, 1);
        sViewsWithIds.put(R.id.tv_goods_title, 2);
        sViewsWithIds.put(R.id.tv_goods_property, 3);
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.tv_input_count, 5);
        sViewsWithIds.put(R.id.rb_score, 6);
        // rv_image takes the highest slot, 7; a view mapped to 8 would need the count raised to 9.
        sViewsWithIds.put(R.id.rv_image, 7);
    }

    @NonNull
    public final EditText etContent;
    @NonNull
    public final AppCompatImageView ivImg;
    /**
     * Private, unlike the other view fields; it is the root at slot 0.
     */
    @NonNull
    private final CardView cardView;
    @NonNull
    public final RatingBar rbScore;
    @NonNull
    public final RecyclerView rvImage;
    @NonNull
    public final CustomNormalTextView tvGoodsProperty;
    @NonNull
    public final CustomNormalTextView tvGoodsTitle;
    @NonNull
    public final CustomNormalTextView tvInputCount;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1.
     */
    private long dirtyFlags = -1;

    public ShopEvalItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For instance, R.id.et_content is registered at 4, so bindings[4] becomes etContent; the
        // field order below does not have to follow slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[4];
        this.ivImg = (AppCompatImageView) bindings[1];
        this.cardView = (CardView) bindings[0];
        // The layout tag is cleared once mapping is done, so bind rejects this same view
        // afterwards.
        this.cardView.setTag(null);
        this.rbScore = (RatingBar) bindings[6];
        this.rvImage = (RecyclerView) bindings[7];
        this.tvGoodsProperty = (CustomNormalTextView) bindings[3];
        this.tvGoodsTitle = (CustomNormalTextView) bindings[2];
        this.tvInputCount = (CustomNormalTextView) bindings[5];
        // Associates this binding with the card root for later DataBindingUtil lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Runs outside the lock, so requestRebind never runs while holding it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings first runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set; nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so none triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flag read and reset happen as one locked step.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ShopEvalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopEvalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the item_shop_eval layout id; attachToRoot controls
        // whether root gets the view.
        return (ShopEvalItemBinding)DataBindingUtil.inflate(inflater, thwy.cust.android.R.layout.item_shop_eval, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopEvalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopEvalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then passed through the tag check in bind.
        return bind(inflater.inflate(thwy.cust.android.R.layout.item_shop_eval, null, false), bindingComponent);
    }
    @NonNull
    public static ShopEvalItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopEvalItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag for this binding's layout was incorrect. Check that all layouts using <layout> in this file have the same tag.
        if (!"layout/item_shop_eval_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopEvalItemBinding(bindingComponent, view);
    }
}
