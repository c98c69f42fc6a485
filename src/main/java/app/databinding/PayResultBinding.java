/*
 * Wraps the activity_payresult view tree: the constructor maps the root, the included title bar
 * binding and seven views, then links the title bar as a contained binding so its rebind requests
 * reach this one. Parent and child each keep their own dirty state. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to titlebar, so the pair
 * behaves as one unit. When the whole title bar binding reports a change, onFieldChange sets bit
 * 0x1. Each pass clears this binding's flags and then runs the title bar's pending bindings; no
 * data is bound to the views themselves.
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
import thwy.cust.android.view.PayResultView;

/**
 * Binds activity_payresult: the included include_titlebar_new and the 7 views its callers use. It
 * declares no variables.
 */
public class PayResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all: the root, the include and the seven views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits under the root (slot 0).
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        // Slot 0 is the root, then the include; the ids below take slots 2 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prd_view, 2);
        sViewsWithIds.put(R.id.result_text, 3);
        sViewsWithIds.put(R.id.time_text, 4);
        sViewsWithIds.put(R.id.ll_notice, 5);
        sViewsWithIds.put(R.id.tips_text, 6);
        sViewsWithIds.put(R.id.hint_text, 7);
        sViewsWithIds.put(R.id.tel_text, 8);
    }
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout llNotice;
    @NonNull
    public final PayResultView prdView;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView telText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView tipsText;
    /**
     * Built by mapBindings from the included layout in slot 1; it is a binding of its own, not a
     * view.
     */
    @NonNull
    public final IncludeTitlebarNewBinding titlebar;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PayResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the included binding at local field id 0.
        super(bindingComponent, root, 1);
        // Slots follow sViewsWithIds, with slot 1 holding the included binding; a view whose type
        // differs from its cast throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // With the root tag cleared, a second bind() call on this view fails the tag check and
        // throws.
        this.rootLayout.setTag(null);
        this.hintText = (TextView) bindings[7];
        this.llNotice = (LinearLayout) bindings[5];
        this.prdView = (PayResultView) bindings[2];
        this.resultText = (TextView) bindings[3];
        this.telText = (TextView) bindings[8];
        this.timeText = (TextView) bindings[4];
        this.tipsText = (TextView) bindings[6];
        this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
        // Makes this binding the container of titlebar, so a rebind request from the title bar is
        // passed up to this binding.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Must come after titlebar is assigned, because invalidateAll dereferences it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is a full rebind; bit 1 marks a change of the included binding.
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind also redoes the title bar.
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are 0.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner to the title bar keeps both bindings tied to one lifecycle.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is titlebar, the single observed field requested in the
                // constructor's super call.
                return onTitlebarChanged((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitlebarChanged(IncludeTitlebarNewBinding titlebar, int fieldId) {
        // Only a change of the whole binding (BR._all) marks this binding dirty; any other field
        // id is reported as unhandled.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after this binding's flags are cleared, so one pass covers both this binding and
        // the title bar.
        executeBindingsOn(titlebar);
    }

    @NonNull
    public static PayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PayResultBinding)DataBindingUtil.<PayResultBinding>inflate(inflater, R.layout.activity_payresult, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PayResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_payresult, null, false), bindingComponent);
    }
    @NonNull
    public static PayResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws instead of casting views from a different layout.
        if (!"layout/activity_payresult_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The tag check has passed, so the view is the root of activity_payresult and its children
        // match the casts in the constructor.
        return new PayResultBinding(bindingComponent, view);
    }
}
