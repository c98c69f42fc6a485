/*
 * Holds direct references to the views of the agreement dialog layout: a title, a tab strip, a web
 * view, and two buttons separated by a line image. An instance comes either from
 * DataBindingUtil.inflate or from inflating the layout and passing its root to bind, which checks
 * the root's layout tag first. The constructor walks the view tree once into a fixed array and
 * copies the slots into final fields. It then marks the binding dirty and requests a rebind.
 * Nothing is bound to variables or observable fields, so a rebind only clears the dirty flags.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

public class AlertAgreementDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array filled by mapBindings. Slot 0 is reserved for the
     * tagged root, so these ids take slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button negButton;
    public final Button posButton;
    public final ImageView lineImage;
    public final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final CustomNormalTextView titleText;
    public final WebView webView;

    /**
     * Starts with every bit set. The constructor's invalidateAll call lowers it to 1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.my_tab, 2);
        sViewsWithIds.put(R.id.web, 3);
        sViewsWithIds.put(R.id.btn_neg, 4);
        sViewsWithIds.put(R.id.img_line, 5);
        sViewsWithIds.put(R.id.btn_pos, 6);
    }

    public AlertAgreementDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 7 covers the root at slot 0 plus the six mapped ids. No included binding layouts
        // are declared, so sIncludes stays null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Slots follow sViewsWithIds, so btn_neg lands in slot 4 and btn_pos in slot 6.
        this.negButton = (Button) bindings[4];
        this.posButton = (Button) bindings[6];
        this.lineImage = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind already checked, now that the tree has been mapped.
        this.rootLayout.setTag((Object) null);
        this.tabLayout = (TabLayout) bindings[2];
        this.titleText = (CustomNormalTextView) bindings[1];
        this.webView = (WebView) bindings[3];
        this.setRootTag(root);
        // Schedules the first binding pass. Until it runs, hasPendingBindings reports true.
        this.invalidateAll();
    }

    public void invalidateAll() {
        // The write is made under the instance lock so it cannot interleave with the
        // read-and-clear in executeBindings.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so an invalidation arriving after
            // this point triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

    }

    @NonNull
    public static AlertAgreementDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlertAgreementDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil checks the inflated root's tag and builds this binding, attaching the
        // view to root only when attachToRoot is true.
        return (AlertAgreementDialogBinding) DataBindingUtil.inflate(inflater, R.layout.alert_agreement_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AlertAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlertAgreementDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then goes through
        // bind's tag check.
        return bind(inflater.inflate(R.layout.alert_agreement_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static AlertAgreementDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlertAgreementDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with a different tag, or with no tag at all, fails here, and the message shows
        // the actual tag or null.
        if (!"layout/alert_agreement_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new AlertAgreementDialogBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as handled without storing the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks the binding dirty.
        return false;
    }
}
