/*
 * Binds the web page screen layout: a linear root holding an included title bar, a progress bar
 * and a web view. Unlike the dialog bindings, this one owns a nested title bar binding. It
 * registers that binding as a contained binding and as observed local field 0. Invalidation,
 * pending checks, lifecycle owner and binding passes are all forwarded to the title bar. A change
 * reported by the title bar sets bit 1 of the dirty flags. invalidateAll sets bit 2 instead.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import thwy.cust.android.R;

public class WebviewBinding extends ViewDataBinding {
    /**
     * Describes which included layouts mapBindings must turn into nested bindings rather than
     * plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final IncludeTitlebarNewBinding titlebar;
    public final ProgressBar progressBar;
    public final WebView webView;
    private final LinearLayout rootLayout;

    /**
     * Bit value 1 records a title bar change, and bit value 2 records a full invalidation. The
     * all-ones start is replaced by 2 in the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        // The size 4 matches the four binding slots. The call after it says the root at slot 0
        // contains the view tagged include_titlebar_new, to be bound as include_titlebar_new into
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        // Slots 2 and 3 go to the progress bar and the web view, after the root at 0 and the title
        // bar at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressbar, 2);
        sViewsWithIds.put(R.id.wv_myweb, 3);
    }

    public WebviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable local field, used for the title bar with local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
        // Makes the title bar a child of this binding, so it is updated together with this
        // binding.
        this.setContainedBinding(this.titlebar);
        this.progressBar = (ProgressBar) bindings[2];
        this.webView = (WebView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Uses bit value 2, distinct from the title bar's change bit. The nested binding is
            // invalidated too, so the whole tree rebinds.
            this.dirtyFlags = 2L;
        }
        this.titlebar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Even when this binding is clean, pending work in the title bar keeps the answer true.
        return this.titlebar.hasPendingBindings();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested title bar follows the same lifecycle owner as this binding.
        this.titlebar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title bar, so its notifications are routed here. Other ids
                // are ignored.
                return this.onTitlebarChanged((IncludeTitlebarNewBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitlebarChanged(IncludeTitlebarNewBinding titlebarInclude, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole title bar object changed. That sets bit 1 and asks for a
            // rebind by returning true, while other field ids are ignored.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing the value.
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clears this binding's flags under the lock. The title bar's own pending bindings are
            // then run by the call below.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.titlebar);
    }

    @NonNull
    public static WebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This binding is tied to the activity_webview layout, and DataBindingUtil checks that
        // layout's tag before constructing it.
        return (WebviewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_webview with no parent, then validates it in bind.
        return bind(inflater.inflate(R.layout.activity_webview, null, false), bindingComponent);
    }

    @NonNull
    public static WebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag is activity_webview's. Any other tag, or none, fails with a
        // RuntimeException showing what was found.
        if (!"layout/activity_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new WebviewBinding(bindingComponent, view);
        }
    }
}
