/*
 * Maps the views of the activity_request_user layout, including an included title bar layout, into
 * typed fields, and tracks pending rebinds in one bit mask. The constructor has the library sort
 * the inflated views into an 11-slot array, copies each slot into its field by index, then marks
 * the binding dirty. A whole-object change reported by the title bar binding sets bit 0x1, and
 * invalidateAll sets bit 0x2 and also invalidates the title bar. executeBindings clears the mask
 * and passes the work to the title bar, because this layout binds no expressions of its own. The
 * static inflate and bind methods are the ways an instance gets built.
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

public class RequestUserBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 11 covers slot 0 for the root, slot 1 for the include_titlebar_new include and
        // slots 2 to 10 for the nine ids below. It must equal the count the constructor passes to
        // mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        // The first argument, 0, is the slot of the parent view that holds the include, here the
        // root. The include's binding is stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"include_titlebar_new"},
            new int[] {1},
            new int[] {thwy.cust.android.R.layout.include_titlebar_new});
        // Each id maps to the array slot the constructor reads later. For example, ed_mobile goes
        // to 4, which becomes mobileEdit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(thwy.cust.android.R.id.tv_village, 2);
        sViewsWithIds.put(thwy.cust.android.R.id.ed_name, 3);
        sViewsWithIds.put(thwy.cust.android.R.id.ed_mobile, 4);
        sViewsWithIds.put(thwy.cust.android.R.id.rl_owner, 5);
        sViewsWithIds.put(thwy.cust.android.R.id.im_owner, 6);
        sViewsWithIds.put(thwy.cust.android.R.id.rl_tenement, 7);
        sViewsWithIds.put(thwy.cust.android.R.id.im_tenement, 8);
        sViewsWithIds.put(thwy.cust.android.R.id.tv_add_face, 9);
        sViewsWithIds.put(thwy.cust.android.R.id.tv_create, 10);
    }
    // views
    @NonNull
    public final android.widget.EditText mobileEdit;
    @NonNull
    public final android.widget.EditText nameEdit;
    @NonNull
    public final android.widget.ImageView ownerImage;
    @NonNull
    public final android.widget.RelativeLayout ownerLayout;
    @NonNull
    public final android.widget.ImageView tenementImage;
    @NonNull
    public final android.widget.RelativeLayout tenementLayout;
    @NonNull
    public final android.widget.TextView addFaceText;
    @NonNull
    public final thwy.cust.android.view.font.CustomTitleTextView createText;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    public final IncludeTitlebarNewBinding titleBar;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView villageText;

    /**
     * The 1 passed to super reserves one observed local field, id 0, which onFieldChange uses for
     * the title bar.
     */
    public RequestUserBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mobileEdit = (android.widget.EditText) bindings[4];
        this.nameEdit = (android.widget.EditText) bindings[3];
        this.ownerImage = (android.widget.ImageView) bindings[6];
        this.ownerLayout = (android.widget.RelativeLayout) bindings[5];
        this.tenementImage = (android.widget.ImageView) bindings[8];
        this.tenementLayout = (android.widget.RelativeLayout) bindings[7];
        this.addFaceText = (android.widget.TextView) bindings[9];
        this.createText = (thwy.cust.android.view.font.CustomTitleTextView) bindings[10];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag string that bind() matched, now that mapping is done.
        this.rootLayout.setTag(null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Registers the title bar as a child of this binding, so this binding acts as its
        // container.
        setContainedBinding(this.titleBar);
        this.villageText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[2];
        setRootTag(root);
        // The field initializer set every bit. This call replaces that with 0x2 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so a pending title bar bit 0x1 is dropped. The title
                // bar is invalidated directly on the next line instead.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        // requestRebind only asks the library to schedule executeBindings. It does not run the
        // pass here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts here, whether it is 0x2 from invalidateAll or 0x1 from a title
            // bar change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar keeps its own flags, so it is asked separately and outside this binding's
        // lock.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the title bar observes the same lifecycle as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one reserved by the constructor, so every other id falls
        // through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole object, sets bit 0x1 and returns true so a rebind
     * follows. A single-property id returns false and leaves the mask as it was.
     */
    private boolean onChangeTitleBar(IncludeTitlebarNewBinding TitleBar, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask under the lock, so a flag set after this point waits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings within this same pass.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static RequestUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RequestUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With a parent, the binding is built through DataBindingUtil rather than through the tag
        // check in bind().
        return (RequestUserBinding) DataBindingUtil.inflate(inflater, R.layout.activity_request_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RequestUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RequestUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and attachToRoot false, then sends the view
        // through bind()'s tag check.
        return bind(inflater.inflate(R.layout.activity_request_user, null, false), bindingComponent);
    }

    @NonNull
    public static RequestUserBinding bind(@NonNull View view) {
        // Uses the library's default component for views that were already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RequestUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's string. A view with no tag fails too,
        // and the message then ends in "null".
        if (!"layout/activity_request_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RequestUserBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so the value is not stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
        flag mapping end*/
}
