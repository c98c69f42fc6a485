/*
 * Holds typed references to the two children of the item_circletype layout, an image and a text,
 * plus its LinearLayout root, which is public here. Construction runs once from bind after the tag
 * check and resolves all three views through mapBindings. invalidateAll then marks the binding
 * dirty, and executeBindings later clears that flag under the same lock.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

public class CircleTypeItemBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // img_circletype fills slot 1, read into circleImage, and tv_circletype fills slot 2, read
        // into tvCircleType.
        viewIdMap.put(R.id.img_circletype, 1);
        viewIdMap.put(R.id.tv_circletype, 2);
    }

    @NonNull
    public final ImageView circleImage;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CustomNormalTextView tvCircleType;
    private long dirtyFlags = -1l;

    public CircleTypeItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 and the two mapped ids at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.circleImage = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // rootLayout is the root itself; its layout tag is cleared once bind has checked it.
        this.rootLayout.setTag(null);
        this.tvCircleType = (CustomNormalTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is set, the single flag this binding uses; requestRebind follows outside
            // the lock.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing here makes hasPendingBindings return false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static CircleTypeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CircleTypeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing root lets the inflater take layout params from it; with attachToRoot false the
        // view is returned unattached.
        return android.databinding.DataBindingUtil.<CircleTypeItemBinding>inflate(inflater, thwy.cust.android.R.layout.item_circletype, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CircleTypeItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CircleTypeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(thwy.cust.android.R.layout.item_circletype, null, false), bindingComponent);
    }
    @NonNull
    public static CircleTypeItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CircleTypeItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged layout/item_circletype_0, null tags included.
        if (!"layout/item_circletype_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleTypeItemBinding(bindingComponent, view);
    }
}
