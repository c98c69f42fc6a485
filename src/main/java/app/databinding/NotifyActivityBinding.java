/*
 * Holds typed references to the views of the activity_notify layout: a title bar with a left
 * image, title and right text, plus five switches. The static viewIdMap tells mapBindings which
 * slot of the bindings array each view id fills, and the constructor copies those slots into the
 * public fields. Nothing is bound to these views, so the dirty flag only records whether a rebind
 * was requested, and executeBindings just clears it. Every static inflate and bind overload ends
 * in the constructor, and bind first checks the root view's layout tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

public class NotifyActivityBinding extends ViewDataBinding {

    /**
     * This layout has no include tags, so mapBindings is given null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps a view id to its index in the bindings array. Index 0 is kept for the root, so ids
     * start at 1, and the highest index, 9, sets the array size of 10 used below.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final Switch callerSwitch;
    /**
     * A nonzero value means a rebind is still due. Only the value 1 is ever stored here as a
     * pending flag.
     */
    private long dirtyFlags;

    @NonNull
    public final Switch houseSwitch;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final Switch managerSwitch;

    @NonNull
    public final Switch newsSwitch;

    @NonNull
    public final Switch notifySwitch;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final CustomNormalTextView rightText;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final CustomTitleTextView titleText;

    static {
        viewIdMap.put(R.id.rl_title, 1);
        viewIdMap.put(R.id.tv_title_left, 2);
        // The title id comes from a library's R class, not the app's, so the title view in the
        // layout must use that id.
        viewIdMap.put(com.xys.libzxing.R.id.tv_title, 3);
        viewIdMap.put(R.id.tv_right, 4);
        viewIdMap.put(R.id.sw_news, 5);
        viewIdMap.put(R.id.sw_notify, 6);
        viewIdMap.put(R.id.sw_manager, 7);
        viewIdMap.put(R.id.sw_house, 8);
        viewIdMap.put(R.id.sw_caller, 9);
    }

    public NotifyActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The -1 marks every bit dirty until invalidateAll, at the end of the constructor, sets
        // the value to 1.
        this.dirtyFlags = -1L;
        // Walks the view tree once and returns 10 slots: the root at 0 and each mapped id at its
        // viewIdMap index.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked on the root. setRootTag then attaches
        // this binding to the root, so DataBindingUtil.getBinding can find it.
        this.rootLayout.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[1];
        this.callerSwitch = (Switch) bindings[9];
        this.houseSwitch = (Switch) bindings[8];
        this.managerSwitch = (Switch) bindings[7];
        this.newsSwitch = (Switch) bindings[5];
        this.notifySwitch = (Switch) bindings[6];
        this.rightText = (CustomNormalTextView) bindings[4];
        this.titleText = (CustomTitleTextView) bindings[3];
        this.leftImage = (ImageView) bindings[2];
        setRootTag(root);
        // Sets the flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under the lock so that hasPendingBindings on another thread sees
            // a consistent value.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the id and value are ignored.
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can mark this binding dirty.
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clearing the flag is the whole pass. Afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static NotifyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotifyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates the layout and creates the binding itself, attaching the view
        // to root only when attachToRoot is true.
        return (NotifyActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_notify, root, attachToRoot, component);
    }

    @NonNull
    public static NotifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotifyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the new root has no parent layout params, then binds that
        // detached root.
        return bind(inflater.inflate(R.layout.activity_notify, (ViewGroup) null, false), component);
    }

    @NonNull
    public static NotifyActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotifyActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry this layout's marker tag. A view from another layout, or one with no
        // tag, throws here, and the message shows the tag it found.
        if (!"layout/activity_notify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotifyActivityBinding(component, view);
    }
}
