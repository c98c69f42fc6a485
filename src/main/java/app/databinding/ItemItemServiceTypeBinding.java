/*
 * Exposes the views of the item_item_service_type layout. The RelativeLayout root sits in slot 0,
 * the fl_head FrameLayout in slot 1, the civ_head CircularImage in slot 2 and the tv_content text
 * view in slot 3. The inflate and bind paths all end in the constructor, which fills these fields
 * from the mapped array and calls invalidateAll. dirtyFlags, locked on this, is the only state
 * shared by invalidateAll, hasPendingBindings and executeBindings; no variables or observed fields
 * feed it.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.CircularImage;
import thwy.cust.android.view.font.CustomNormalTextView;

public class ItemItemServiceTypeBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_head, 1);
        sViewsWithIds.put(R.id.civ_head, 2);
        // Three ids take slots 1 to 3 and the root takes slot 0, hence the array size of 4 in the
        // constructor.
        sViewsWithIds.put(R.id.tv_content, 3);
    }
    // views
    @NonNull
    public final CircularImage avatar;
    @NonNull
    public final FrameLayout avatarFrame;
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final CustomNormalTextView contentText;
    /**
     * Every bit is set until the constructor's invalidateAll reduces it to 0x1, so a new binding
     * always reports pending work.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    public ItemItemServiceTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange never has a field to react to and returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.avatar = (CircularImage) bindings[2];
        this.avatarFrame = (FrameLayout) bindings[1];
        this.root = (RelativeLayout) bindings[0];
        // The root view's plain tag is cleared once mapping is done; setRootTag below then ties
        // this binding to the view.
        this.root.setTag(null);
        this.contentText = (CustomNormalTextView) bindings[3];
        // Here root is the constructor parameter, which shadows the public root field assigned
        // above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
            // Reports any variable id as accepted and keeps nothing.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock marks the binding clean; no view is
            // changed afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemItemServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemItemServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemItemServiceTypeBinding>inflate(inflater, R.layout.item_item_service_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemItemServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemItemServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.item_item_service_type, null, false), bindingComponent);
    }
    @NonNull
    public static ItemItemServiceTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemItemServiceTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view lacking this exact tag is rejected with a RuntimeException showing the tag it
        // carried.
        if (!"layout/item_item_service_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemItemServiceTypeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
