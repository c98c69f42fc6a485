/*
 * Binds the activity_open_door layout: a nested title bar binding built from include_titlebar_new,
 * title and hint texts, a water-wave view inside a frame, a content image, retry and cue texts,
 * and a close image. The static IncludedLayouts and viewIdMap tables tell mapBindings which slot
 * each plain view or included binding fills, and the constructor copies those slots into fields.
 * The title bar is a contained binding. Invalidation, the pending check, the lifecycle owner and
 * execution are each passed on to it after this binding handles its own part. Both bind overloads
 * check the root's layout tag before construction.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.WaterWaveView;
import thwy.cust.android.view.font.CustomNormalTextView;

public class OpenDoorActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView contentImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CustomNormalTextView cueText;
    /**
     * Value 1 records a change reported by the title bar, and value 2 records a full invalidation.
     * For example, -1 after construction becomes 2 after invalidateAll, 3 if the title bar then
     * reports field 0, and 0 after executeBindings.
     */
    private long dirtyFlags;

    @NonNull
    public final CustomNormalTextView hintText;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final CustomNormalTextView retryText;

    /**
     * Filled by mapBindings from slot 1. invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings all use it without a null check, so the layout must contain the include.
     */
    @Nullable
    public final IncludeTitlebarNewBinding titlebar;

    @NonNull
    public final CustomNormalTextView titleText;

    @NonNull
    public final FrameLayout waterLayout;

    @NonNull
    public final WaterWaveView waterWaveView;

    static {
        IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts = includedLayouts2;
        // Slot 0, the root, holds one include named include_titlebar_new. Its binding goes into
        // slot 1, and its layout resource is include_titlebar_new.
        includedLayouts2.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Plain views start at slot 2 because slot 0 is the root and slot 1 is the title bar. The
        // title id comes from a library's R class.
        sparseIntArray.put(com.xys.libzxing.R.id.tv_title, 2);
        viewIdMap.put(R.id.tv_hint, 3);
        viewIdMap.put(R.id.rl_view, 4);
        viewIdMap.put(R.id.fl_water, 5);
        viewIdMap.put(R.id.wa_view, 6);
        viewIdMap.put(R.id.im_view, 7);
        viewIdMap.put(R.id.tv_retry, 8);
        viewIdMap.put(R.id.tv_cue, 9);
        viewIdMap.put(R.id.im_close, 10);
    }

    public OpenDoorActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields. Field 0 is the title bar, which matches
        // the case in onFieldChange.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap);
        this.closeImage = (ImageView) bindings[10];
        this.contentImage = (ImageView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
        // Registers the title bar as a child of this binding, so a rebind that it requests is
        // routed through this one.
        setContainedBinding(this.titlebar);
        this.contentLayout = (LinearLayout) bindings[4];
        this.cueText = (CustomNormalTextView) bindings[9];
        this.hintText = (CustomNormalTextView) bindings[3];
        this.retryText = (CustomNormalTextView) bindings[8];
        this.titleText = (CustomNormalTextView) bindings[2];
        this.waterLayout = (FrameLayout) bindings[5];
        this.waterWaveView = (WaterWaveView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing it in, so any earlier title-bar bit is dropped here.
            this.dirtyFlags = 2L;
        }
        // The child is invalidated before requestRebind, so the single scheduled pass refreshes
        // the title bar as well.
        this.titlebar.invalidateAll();
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0. Pending work in the title bar alone
        // still makes the result true.
        if (this.titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included title bar the same lifecycle owner, so that its observers follow the
        // same lifecycle as this binding's.
        this.titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title bar. Any other id returns false.
                return onChangeTitlebar((IncludeTitlebarNewBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitlebar(IncludeTitlebarNewBinding Titlebar, int fieldId) {
        switch (fieldId) {
            // Field id 0 adds value 1 and reports a change. Any other field id is ignored and
            // returns false.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs the title bar's pending bindings as part of this pass, after this binding's flags
        // have been cleared.
        executeBindingsOn(this.titlebar);
    }

    @NonNull
    public static OpenDoorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OpenDoorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (OpenDoorActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_open_door, root, attachToRoot, component);
    }

    @NonNull
    public static OpenDoorActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OpenDoorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates the layout detached, then goes through bind, which checks the tag.
        return bind(inflater.inflate(R.layout.activity_open_door, (ViewGroup) null, false), component);
    }

    @NonNull
    public static OpenDoorActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OpenDoorActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Rejects a view whose tag is not this layout's marker, including a view with no tag.
        if (!"layout/activity_open_door_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OpenDoorActivityBinding(component, view);
    }
}
