/*
 * Gives typed access to the house face screen's views: the add-face and save texts, plus the
 * binding of the included title bar. The constructor maps four slots: the root at 0, the title bar
 * include at 1, and the two texts at 2 and 3 from SPARSE_VIEW_IDS. With no layout variables,
 * dirtyFlags records only a title bar replacement (bit 1) or a full invalidation (bit 2).
 * executeBindings clears the flags and forwards to the title bar.
 */
package app.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.TextView;

import thwy.cust.android.BR;
import thwy.cust.android.R;

public class ActivityHouseFaceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;
    @NonNull
    public final TextView addFaceText;
    @NonNull
    public final TextView saveText;
    @Nullable
    public final IncludeTitlebarNewBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public ActivityHouseFaceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, local id 0, holds the title bar binding.
        super(bindingComponent, root, 1);
        // Every bit stays set until invalidateAll replaces the flags with bit 2 at the end of the
        // constructor.
        this.dirtyFlags = -1L;
        // The count 4 and the indexes read below must match the static block; a mismatch would put
        // the wrong view in a field or read past the array.
        Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes from the root view the layout tag that bind checked.
        this.rootLayout.setTag(null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Links the title bar as a child so its bindings are executed through this one.
        this.setContainedBinding(this.titleBar);
        this.addFaceText = (TextView) bindings[2];
        this.saveText = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        // Cascades so that both bindings start out dirty together.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending work if either this binding or its title bar has any.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field; other ids return false.
                return this.onTitleBarChanged((IncludeTitlebarNewBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleBarChanged(IncludeTitlebarNewBinding TitleBar, int fieldId) {
        // Changes to single properties inside the title bar are ignored here; only a BR._all
        // notification sets bit 1.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are swapped under the lock so flags raised during the pass are kept for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Forwards the pass to the title bar, the only part with bindings.
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static ActivityHouseFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHouseFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHouseFaceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_house_face, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHouseFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHouseFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a parentless view to bind so the layout tag is still checked.
        return bind(inflater.inflate(R.layout.activity_house_face, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHouseFaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHouseFaceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws with the actual tag if the view came from a different layout.
        if (!"layout/activity_house_face_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityHouseFaceBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id because the layout declares none.
        return true;
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // The title bar layout is included in root slot 0 and stored in slot 1.
        INCLUDES.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        SPARSE_VIEW_IDS = new SparseIntArray();
        // The add-face text view goes into slot 2 and the save text into slot 3.
        SPARSE_VIEW_IDS.put(R.id.tv_add_face, 2);
        SPARSE_VIEW_IDS.put(R.id.tv_save, 3);
    }
}
