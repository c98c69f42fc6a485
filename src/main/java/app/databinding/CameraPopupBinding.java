/*
 * Gives code typed access to the three text views of pop_select_camera once mapBindings has
 * collected them by id. Each of the three slots is cast into three public fields, so any alias a
 * caller uses reaches the same view object. There are no variables and no observed fields, so the
 * only state is a dirty long that invalidateAll sets to 1 and executeBindings clears under the
 * instance lock. The static factories either inflate the layout or bind an existing root, and both
 * paths end in the constructor.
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
 * Binds pop_select_camera, the camera / album / cancel sheet. Callers name the three entries
 * differently, so each slot is exposed under every name they use (btnX, tvX and xButton).
 */
public class CameraPopupBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Slots start at 1 because 0 is the root; the highest slot is 3, so the constructor asks
        // mapBindings for 4 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_to_camera, 1);
        sViewsWithIds.put(R.id.btn_to_select, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }

    /**
     * Slot 2, the view with id btn_to_select, the same object as btnAlbum and tvAlbum; a change
     * made through one alias shows through the others.
     */
    @NonNull
    public final CustomNormalTextView albumButton;
    @NonNull
    public final CustomNormalTextView btnAlbum;
    /**
     * Slot 1, the view with id btn_to_camera, shared with cameraButton and tvCamera.
     */
    @NonNull
    public final CustomNormalTextView btnCamera;
    /**
     * Slot 3, the view with id btn_cancel, shared with cancelButton and tvCancel.
     */
    @NonNull
    public final CustomNormalTextView btnCancel;
    @NonNull
    public final CustomNormalTextView cameraButton;
    @NonNull
    public final CustomNormalTextView cancelButton;
    @NonNull
    public final CustomNormalTextView tvAlbum;
    @NonNull
    public final CustomNormalTextView tvCamera;
    @NonNull
    public final CustomNormalTextView tvCancel;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits start set, so the binding counts as dirty until the constructor's invalidateAll
     * narrows the value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CameraPopupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0);
        // Returns four entries: index 0 the root, then the three views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so binding this same view again throws.
        this.rootLayout.setTag(null);
        // Each slot is read three times, so changing a slot number in the static block means
        // changing all three lines that cast from it.
        this.albumButton = (CustomNormalTextView) bindings[2];
        this.btnAlbum = (CustomNormalTextView) bindings[2];
        this.btnCamera = (CustomNormalTextView) bindings[1];
        this.btnCancel = (CustomNormalTextView) bindings[3];
        this.cameraButton = (CustomNormalTextView) bindings[1];
        this.cancelButton = (CustomNormalTextView) bindings[3];
        this.tvAlbum = (CustomNormalTextView) bindings[2];
        this.tvCamera = (CustomNormalTextView) bindings[1];
        this.tvCancel = (CustomNormalTextView) bindings[3];
        // Records this binding on the root under the library's own tag key, separate from the
        // plain tag cleared above.
        setRootTag(root);
        // Sets the flags to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because there is no child binding or variable to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no child bindings, pending state depends on the flags alone.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; every id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since with zero observed fields the library has no change to report here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass; after it hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CameraPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CameraPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and
        // returns the binding it creates.
        return (CameraPopupBinding) DataBindingUtil.<CameraPopupBinding>inflate(inflater, R.layout.pop_select_camera, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CameraPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CameraPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.pop_select_camera, null, false), bindingComponent);
    }

    @NonNull
    public static CameraPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CameraPopupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from pop_select_camera carries this tag; any other view throws.
        if (!"layout/pop_select_camera_0".equals(view.getTag())) {
            // The message includes the tag actually found, null included.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CameraPopupBinding(bindingComponent, view);
    }
}
