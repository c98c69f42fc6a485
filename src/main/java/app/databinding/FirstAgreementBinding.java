/*
 * Binds the first-agreement layout, whose root linear layout holds an included title bar, a tab
 * bar and a web view. The constructor walks the inflated tree once through mapBindings and places
 * each view in the slot that the static tables assign it. Those views are then exposed as final
 * fields. The layout declares no variables, so the only tracked state is pendingFlags. Title bar
 * changes and invalidateAll raise it, and executeBindings clears it before running the title bar's
 * own bindings. Instances come from the static inflate and bind factories, which require the root
 * view to carry this layout's tag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import thwy.cust.android.R;

public class FirstAgreementBinding extends ViewDataBinding {

    /**
     * Holds the single include: inside the root group (slot 0), the title bar layout goes into
     * slot 1 of the bindings array.
     */
    @Nullable
    private static final IncludedLayouts includes;
    /**
     * Maps plain view ids to bindings slots. Slots 2 and 3 come after the include, so the array
     * needs 4 entries.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Dirty bits: 0x1 marks a title bar change and 0x2 marks a full invalidation. Starting at -1
     * sets every bit, so the first pass is dirty even before invalidateAll runs.
     */
    @SuppressWarnings("unused")
    private long pendingFlags = -1;
    @Nullable
    public final IncludeTitlebarNewBinding titlebar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final WebView webView;
    static {
        includes = new IncludedLayouts(4);
        includes.setIncludes(0, new String[] {"include_titlebar_new"}, new int[] {1}, new int[] {R.layout.include_titlebar_new});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.my_tab, 2);
        viewIds.put(R.id.web, 3);
    }

    public FirstAgreementBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The last argument is the number of observed local fields. The title bar is field 0,
        // which is why onFieldChange switches on 0.
        super(bindingComponent, root, 1);
        // The slot count 4 is the highest slot in the tables (3) plus one. A smaller count would
        // make the casts below index past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so the root view is not treated as an unbound
        // layout later.
        this.rootLayout.setTag(null);
        this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
        // Registers the included binding so lifecycle and rebind requests reach it through this
        // one.
        this.setContainedBinding(this.titlebar);
        this.tabLayout = (TabLayout) bindings[2];
        this.webView = (WebView) bindings[3];
        // Stores this binding on the root view so DataBindingUtil can look it up again from that
        // view.
        this.setRootTag(root);
        // Marks everything dirty and queues the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                pendingFlags = 0x2L;
        }
        this.titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (this.titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitlebarChanged((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For title bar field 0, sets bit 0x1 and returns true so a rebind is scheduled. Any other
     * field id returns false and changes nothing.
     */
    private boolean onTitlebarChanged(IncludeTitlebarNewBinding TitlebarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        pendingFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        executeBindingsOn(titlebar);
    }
    @NonNull
    public static FirstAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }    @NonNull
    public static FirstAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_first_agreement, null, false), bindingComponent);
    }
    @NonNull
    public static FirstAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FirstAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FirstAgreementBinding) DataBindingUtil.inflate(inflater, R.layout.activity_first_agreement, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FirstAgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }    @NonNull
    public static FirstAgreementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_first_agreement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FirstAgreementBinding(bindingComponent, view);
    }
}
