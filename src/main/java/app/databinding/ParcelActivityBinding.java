/*
 * Holds references to the views of the activity_parcel layout: a left text, a title, a
 * MaterialRefreshLayout and the RecyclerView it wraps. The constructor asks mapBindings for a
 * 5-slot array, using viewIdMap to place each id, and copies each slot into its field. No
 * variables, observed fields or includes are involved, so the one dirty bit only tracks whether a
 * rebind is due, and executeBindings clears it. The inflate and bind overloads lead to the
 * constructor, with bind checking the root's layout tag first.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

public class ParcelActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Pending-work flags. Only the value 1 is ever set, by invalidateAll.
     */
    private long dirtyFlags;

    @NonNull
    public final MaterialRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final CustomNormalTextView leftText;

    @NonNull
    public final CustomTitleTextView titleText;

    static {
        viewIdMap.put(R.id.tv_title_left, 1);
        // This title id belongs to a library's R class, so the title view in activity_parcel must
        // use that id.
        viewIdMap.put(com.xys.libzxing.R.id.tv_title, 2);
        viewIdMap.put(R.id.ml_fresh, 3);
        viewIdMap.put(R.id.rv_view, 4);
    }

    public ParcelActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, since nothing in this layout is tracked for changes.
        super(bindingComponent, root, 0);
        // Starts fully dirty. invalidateAll at the end of the constructor sets the value to 1.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the marker tag from the root. setRootTag then attaches this binding in its
        // place.
        this.rootLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.titleText = (CustomTitleTextView) bindings[2];
        this.leftText = (CustomNormalTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The single pending bit. hasPendingBindings reports true until executeBindings sets
            // it back to 0.
            this.dirtyFlags = 1L;
        }
        // Defers the work to a scheduled executeBindings call.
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
        // No variables are declared, so the arguments are not used.
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Resetting to 0 is the only effect of a pass, because no expressions target these
            // views.
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static ParcelActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ParcelActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Lets DataBindingUtil inflate and create the binding, optionally attaching the view to
        // root.
        return (ParcelActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_parcel, root, attachToRoot, component);
    }

    @NonNull
    public static ParcelActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ParcelActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The root is inflated unattached, then checked and bound.
        return bind(inflater.inflate(R.layout.activity_parcel, (ViewGroup) null, false), component);
    }

    @NonNull
    public static ParcelActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ParcelActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any view not tagged as this layout's root is rejected with a RuntimeException that shows
        // its tag.
        if (!"layout/activity_parcel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ParcelActivityBinding(component, view);
    }
}
