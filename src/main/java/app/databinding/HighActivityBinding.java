/*
 * Wraps the inflated activity_high layout: a root LinearLayout with an included title bar, three
 * CustomNormalTextView fields and a Banner. The inflate and bind factories all lead to the
 * constructor, which calls mapBindings with the include table and the id-to-slot table, casts each
 * slot to its field and registers the title bar as a child binding. State is a single dirtyFlags
 * word, changed only inside synchronized blocks; invalidateAll and title bar change notices set
 * bits, and executeBindings takes and clears them and then runs the title bar's own bindings.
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

import com.youth.banner.Banner;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

public class HighActivityBinding extends ViewDataBinding {

    @NonNull
    public final CustomNormalTextView headingText;
    @NonNull
    public final CustomNormalTextView hintText;
    @NonNull
    public final CustomNormalTextView phoneText;
    @NonNull
    public final Banner banner;

    @Nullable
    public final IncludeTitlebarNewBinding titlebar;

    // bit 0: titlebar changed, bit 1: invalidate all
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // The 6 sizes the slot array and must equal the count passed to mapBindings: root at 0,
        // title bar at 1, the four id-mapped views at 2 through 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // Says the view in slot 0 holds the include_titlebar_new include, whose binding is stored
        // in slot 1.
        includedLayouts.setIncludes(0, new String[] {"include_titlebar_new"}, new int[] {1}, new int[] {R.layout.include_titlebar_new});
    }

    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_heading, 2);
        viewIdMap.put(R.id.tv_hint, 3);
        // Slot numbers are the bindings indexes the constructor reads; banner maps to 4, so
        // bindings[4] is cast to Banner.
        viewIdMap.put(R.id.banner, 4);
        viewIdMap.put(R.id.tv_phone, 5);
    }

    @NonNull
    public static HighActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return HighActivityBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HighActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HighActivityBinding) DataBindingUtil.<HighActivityBinding>inflate(inflater, R.layout.activity_high, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HighActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return HighActivityBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HighActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means no container layout params are applied to the new view before bind
        // checks it.
        return HighActivityBinding.bind(inflater.inflate(R.layout.activity_high, null, false), bindingComponent);
    }

    @NonNull
    public static HighActivityBinding bind(@NonNull View view) {
        return HighActivityBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HighActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the activity_high marker tag, including one with no tag at all, throws
        // here.
        if (!"layout/activity_high_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HighActivityBinding(bindingComponent, view);
    }
    public HighActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; field 0 is the title bar, the only id
        // onFieldChange accepts.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.banner = (Banner) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root once the slots have been mapped.
        this.rootLayout.setTag(null);
        this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
        setContainedBinding(this.titlebar);
        this.headingText = (CustomNormalTextView) bindings[2];
        this.hintText = (CustomNormalTextView) bindings[3];
        this.phoneText = (CustomNormalTextView) bindings[5];
        // Stores this binding on the root so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the title bar.
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; pending work in the title bar alone still makes this return
        // true.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the title bar so anything it observes follows this screen's
        // lifecycle.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitlebarChanged((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitlebarChanged(IncludeTitlebarNewBinding TitlebarNewBinding, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // Bit 0 is set only for fieldId 0, a change to the title bar object as a
                        // whole; any other fieldId returns false.
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen under the lock, so a bit set during the pass is kept for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }

}
