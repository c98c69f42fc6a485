/*
 * Wraps the inflated activity_user_proving view tree so its activity reaches the title bar
 * binding, two text views, three inputs and the verify button through typed final fields. The
 * static tables tell mapBindings which view goes in which slot of an eight-entry array, and the
 * constructor casts each slot into its field. Dirty state is one long, always read and written
 * under the instance lock: invalidateAll and onFieldChange set bits, hasPendingBindings tests
 * them, and executeBindings clears them. The included title bar binding is forwarded every
 * invalidate, lifecycle owner and execute pass, so the two bindings stay in step.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import thwy.cust.android.BR;
import thwy.cust.android.R;

/**
 * Binds activity_user_proving: the included title bar and the views its activity uses. It holds no
 * variables.
 */
public class ActivityUserProvingBinding extends ViewDataBinding {
    /**
     * Built once in the static block and shared by every instance; the constructor hands it to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; a view whose id is absent gets no slot of
     * its own.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The title bar is included under the root (index 0) and takes slot 1.
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        // Ids map to slots 2 to 7, and slot 0 is the root. That gives the 8 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index the constructor casts from, or the wrong view is
        // cast or a ClassCastException is thrown.
        sViewsWithIds.put(R.id.tv_houses, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_id_numbers, 4);
        sViewsWithIds.put(R.id.et_mobile, 5);
        sViewsWithIds.put(R.id.tv_mobile, 6);
        sViewsWithIds.put(R.id.btn_verify, 7);
    }
    @NonNull
    public final IncludeTitlebarNewBinding titleBar;
    @NonNull
    public final TextView tvHouses;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etIdNumbers;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final Button btnVerify;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All 64 bits set, so the binding counts as pending from construction until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUserProvingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar at local field id 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once: index 0 is the root, 1 the title bar binding, and 2 to 7 the
        // views listed by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so calling bind() on this same root again
        // throws.
        this.rootLayout.setTag(null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.tvHouses = (TextView) bindings[2];
        this.etName = (EditText) bindings[3];
        this.etIdNumbers = (EditText) bindings[4];
        this.etMobile = (EditText) bindings[5];
        this.tvMobile = (TextView) bindings[6];
        this.btnVerify = (Button) bindings[7];
        // Records this binding on the root under the library's own tag key, which is separate from
        // the plain tag cleared above.
        setRootTag(root);
        // Runs last, after every field is assigned, because it calls titleBar.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 means full rebind and bit 1 means the title bar changed.
            mDirtyFlags = 0x2L;
        }
        // The title bar keeps its own dirty flags, so it has to be invalidated separately.
        titleBar.invalidateAll();
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's flags are 0; just after executeBindings, for example,
        // it still returns true while the title bar has work.
        return titleBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title bar follows the same lifecycle as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables: nothing is stored, and every id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed, and only a whole-object change marks it.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                // The OR keeps a pending full rebind, so 0x2 becomes 0x3; returning true lets the
                // library schedule a pass.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under one lock means a bit set during a pass stays for the
            // next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on every pass, whatever the flags held.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityUserProvingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserProvingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and
        // returns the binding it creates for this layout.
        return DataBindingUtil.<ActivityUserProvingBinding>inflate(inflater, R.layout.activity_user_proving, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserProvingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserProvingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes produce no LayoutParams until it is added
        // somewhere; the view is then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_user_proving, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUserProvingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserProvingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_user_proving carries this tag; any other view throws.
        if (!"layout/activity_user_proving_0".equals(view.getTag())) {
            // The message includes the tag that was found, even null, to show which view was
            // passed.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserProvingBinding(bindingComponent, view);
    }
}
