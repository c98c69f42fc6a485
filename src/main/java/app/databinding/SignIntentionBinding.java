/*
 * Binds the views of layout_sign_intention to typed fields and keeps the included title bar's
 * binding in step with this one. Two static tables, one for the include and one for the view ids,
 * tell mapBindings which slot each view goes into. The constructor casts the slots, registers the
 * title bar as a child binding and calls invalidateAll last. Bits in mDirtyFlags are set by
 * invalidateAll and onFieldChange and cleared by executeBindings, and they drive
 * hasPendingBindings. Each pass also runs the title bar's own pending bindings. Every static
 * inflate and bind overload ends in the constructor, and bind only reaches it after its tag check.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import thwy.cust.android.BR;
import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomTitleTextView;

/**
 * Binds layout_sign_intention, the intention form for a bank product, with the title bar
 * included at slot 1. It holds no variables.
 */
public class SignIntentionBinding extends ViewDataBinding {
    /**
     * Include table sized for all 6 slots. Only slot 0 has an entry, so the title bar is the one
     * child binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under the root (slot 0) and takes slot 1.
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        // The four ids come after the root and the include and take slots 2 to 5, which is why
        // both tables and mapBindings use 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_remark, 4);
        sViewsWithIds.put(R.id.btn_submit, 5);
    }

    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText remarkInput;
    @NonNull
    public final CustomTitleTextView submitButton;
    @Nullable
    public final IncludeTitlebarNewBinding titlebar;
    /**
     * Slot 0, the root view. It is kept only so the constructor can clear its tag.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits start set, so the binding counts as dirty until the constructor's invalidateAll
     * narrows the value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Pulls every tagged view out of root in one mapBindings walk and casts each slot to its field
     * type. The casts hold only for a root inflated from layout_sign_intention, which bind checks
     * first.
     */
    public SignIntentionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0: the included title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so binding this same view again throws.
        this.rootLayout.setTag(null);
        this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
        // Registers the include so its changes arrive in onFieldChange as local field 0.
        setContainedBinding(this.titlebar);
        this.nameInput = (EditText) bindings[2];
        this.phoneInput = (EditText) bindings[3];
        this.remarkInput = (EditText) bindings[4];
        this.submitButton = (CustomTitleTextView) bindings[5];
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        // Runs after titlebar is assigned, because invalidateAll calls titlebar.invalidateAll and
        // would fail on an unset field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 means full rebind and bit 1 means the title bar changed.
            mDirtyFlags = 0x2L;
        }
        // Marks the child dirty too, so the next pass rebinds the title bar in full.
        titlebar.invalidateAll();
        // Asks the framework for a rebind pass, which later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When no bit is set here, for example right after a pass clears mDirtyFlags to 0, the
        // answer comes from the title bar alone.
        return titlebar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; every id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change of the title bar (local field 0) marks this binding dirty.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                // The OR keeps bits that are already set. After invalidateAll's 0x2 this gives
                // 0x3, so a pending full rebind is not lost.
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the framework to request a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. A change that arrives during the pass then
        // sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings within this pass, which is the only work the pass
        // does.
        executeBindingsOn(titlebar);
    }

    @NonNull
    public static SignIntentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. A non-null parent supplies the LayoutParams for the root
        // even when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SignIntentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for it, attaching the root to
        // the parent when attachToRoot is true.
        return (SignIntentionBinding) DataBindingUtil.<SignIntentionBinding>inflate(inflater, R.layout.layout_sign_intention, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SignIntentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SignIntentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, LayoutInflater gives the root no LayoutParams from its layout_
        // attributes.
        return bind(inflater.inflate(R.layout.layout_sign_intention, null, false), bindingComponent);
    }

    @NonNull
    public static SignIntentionBinding bind(@NonNull View view) {
        // Uses the default component for a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SignIntentionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_sign_intention carries this tag; any other view throws.
        if (!"layout/layout_sign_intention_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SignIntentionBinding(bindingComponent, view);
    }
}
