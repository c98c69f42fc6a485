/*
 * Maps the six views of the activity_retrieve layout into typed fields: the root, a title box, a
 * back image, a title text, a phone field and a next button. There are no includes and no observed
 * objects. As a result, the dirty mask only ever holds bit 0x1 from invalidateAll until
 * executeBindings clears it. Instances come from the static inflate and bind methods, and both
 * paths check the root tag before the constructor runs.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import thwy.cust.android.R;

public class RetrieveBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings receives null and the array holds only
        // the root and the id-mapped views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 follow and slot 0 is the root, which gives the array size of 6 used in the
        // constructor.
        sViewsWithIds.put(thwy.cust.android.R.id.rl_title_box, 1);
        sViewsWithIds.put(thwy.cust.android.R.id.iv_back, 2);
        // tv_title is resolved from a different R class than the other ids. Its slot is still 3,
        // which is read into titleText.
        sViewsWithIds.put(com.xys.libzxing.R.id.tv_title, 3);
        sViewsWithIds.put(thwy.cust.android.R.id.et_phone, 4);
        sViewsWithIds.put(thwy.cust.android.R.id.btn_next, 5);
    }
    // views
    @NonNull
    public final thwy.cust.android.view.font.CustomTitleTextView nextButton;
    @NonNull
    public final android.widget.EditText phoneEdit;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout titleBox;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView titleText;

    public RetrieveBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 reserves no observed local fields for this binding.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.nextButton = (thwy.cust.android.view.font.CustomTitleTextView) bindings[5];
        this.phoneEdit = (android.widget.EditText) bindings[4];
        this.backImage = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag string that bind() matched, once the views are mapped.
        this.rootLayout.setTag(null);
        this.titleBox = (android.widget.RelativeLayout) bindings[1];
        this.titleText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[3];
        setRootTag(root);
        // Sets the mask to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 overwrites the all-ones value from the field initializer.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true only between invalidateAll and the next executeBindings, because
            // nothing else sets bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every reported change returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass only clears the mask. There are no expressions or child bindings to run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RetrieveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RetrieveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, the binding comes from DataBindingUtil and not from bind().
        return (RetrieveBinding) DataBindingUtil.inflate(inflater, R.layout.activity_retrieve, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RetrieveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RetrieveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then applies bind()'s tag check.
        return bind(inflater.inflate(R.layout.activity_retrieve, null, false), bindingComponent);
    }

    @NonNull
    public static RetrieveBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RetrieveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws a RuntimeException that names the tag found.
        if (!"layout/activity_retrieve_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RetrieveBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the value is discarded.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
