/*
 * Wraps the inflated grade layout, whose root LinearLayout holds an included title bar, a
 * RatingBar and a title text view, and exposes those views as fields. Every static inflate and
 * bind factory ends in the constructor, which uses mapBindings with the two static tables to find
 * each view by slot index and makes the title bar a child binding. One dirtyFlags word, guarded by
 * synchronized blocks, records pending work: invalidateAll and title bar change notices set bits,
 * and executeBindings clears them before running the title bar's bindings.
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
import android.widget.RatingBar;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomTitleTextView;

public class ActivityGradeBinding extends ViewDataBinding {

    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final CustomTitleTextView titleText;
    @Nullable
    public final IncludeTitlebarNewBinding titlebar;

    // bit 0: titlebar changed, bit 1: invalidate all
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // The 4 is the slot count and must match mapBindings: slot 0 is the root, 1 the title bar,
        // and 2 and 3 come from viewIdMap.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
    }

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Maps a view id to a slot, so the view with id rb_score lands in bindings[2] and becomes
        // ratingBar.
        viewIdMap.put(R.id.rb_score, 2);
        viewIdMap.put(R.id.tv_create, 3);
    }

    @NonNull
    public static ActivityGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityGradeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGradeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_grade, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGradeBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityGradeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent no container layout params are applied; bind then checks the tag and
        // wraps the view.
        return bind(inflater.inflate(R.layout.activity_grade, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGradeBinding bind(@NonNull View view) {
        return ActivityGradeBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGradeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the literal side means an untagged view also fails, so a view from
        // another layout throws here rather than at a later cast.
        if (!"layout/activity_grade_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGradeBinding(bindingComponent, view);
    }

    public ActivityGradeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; index 0 is the title bar, the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.ratingBar = (RatingBar) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
        // Makes the title bar a child binding, so its changes reach onFieldChange and its pending
        // bindings run from executeBindings.
        setContainedBinding(this.titlebar);
        titleText = (CustomTitleTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with the invalidate-all bit; requestRebind below then
            // schedules executeBindings instead of running it now.
            dirtyFlags = 0x2L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitlebarChanged((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitlebarChanged(IncludeTitlebarNewBinding TitlebarNewBinding, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change to the title bar object as a whole, sets bit 0; other ids
            // return false and leave the flags as they are.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock keeps a flag set between the two steps from
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }
}
