/*
 * Wraps one row of item_more_goods_type: the root LinearLayout and the name text view, found
 * through a one-entry id table. The constructor maps two slots, clears the root's layout tag,
 * records the binding on the root and marks it dirty. With no variables and no observed fields,
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty long
 * under the instance lock.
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
import android.widget.LinearLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

/**
 * Binds item_more_goods_type, one goods type row of ClassifyAdapter2. llRoot is the root.
 */
public class ClassifyItemBinding extends ViewDataBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings works from ids and tags
     * alone.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the count passed to mapBindings (2) is one more than the
        // highest slot here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
    }
    // views
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final CustomNormalTextView tvName;

    /**
     * Every bit is set so the binding counts as pending until the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    public ClassifyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns an array of two: index 0 the root and index 1 the view with id tv_name.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, so a second bind() on this view fails the tag
        // check.
        this.llRoot.setTag(null);
        this.tvName = (CustomNormalTextView) bindings[1];
        // Records this binding on the root under the library's own tag key, separate from the
        // plain tag cleared above.
        setRootTag(root);
        // Sets the flags to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no child binding or variable needs a bit of its own.
                dirtyFlags = 0x1L;
        }
        // Schedules a pass for later instead of running bindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With no child bindings, pending state depends on the flags alone.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables are held, so every id is reported as accepted and the value is dropped.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the constructor registered zero observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is all a pass does here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ClassifyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ClassifyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and
        // returns the binding it creates.
        return DataBindingUtil.<ClassifyItemBinding>inflate(inflater, R.layout.item_more_goods_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ClassifyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_more_goods_type, null, false), bindingComponent);
    }
    @NonNull
    public static ClassifyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ClassifyItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws, so pass only the root of item_more_goods_type.
        if (!"layout/item_more_goods_type_0".equals(view.getTag())) {
            // The message includes the tag actually found, null included.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClassifyItemBinding(bindingComponent, view);
    }
}
