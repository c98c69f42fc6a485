/*
 * Gives typed access to the views of fragment_service: a refresh layout, two Banner widgets with
 * their indicator rows, an ad container, an image view and two RecyclerViews. bind checks the root
 * tag, the constructor runs mapBindings over ten slots and casts each slot to its field, and
 * invalidateAll then marks the binding dirty. Nothing is bound from data: executeBindings only
 * clears mDirtyFlags, and setVariable and onFieldChange ignore their input. Callers read the
 * public fields and set up the views themselves.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;
import com.youth.banner.Banner;

import thwy.cust.android.R;

/**
 * Binds the fragment_service layout. It keeps references to the views its users read and has no
 * included layouts and no variables.
 */
public class ServiceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        // The slot number, not the id, decides where each view lands in the bindings array. The
        // constructor casts slot 1 to MaterialRefreshLayout, so the view with ml_fresh must be of
        // that type.
        sViewsWithIds.put(R.id.ml_fresh, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.indicator_list, 3);
        sViewsWithIds.put(R.id.service_type, 4);
        sViewsWithIds.put(R.id.rl_ad, 5);
        sViewsWithIds.put(R.id.banner_ad, 6);
        sViewsWithIds.put(R.id.indicator_list_ad, 7);
        sViewsWithIds.put(R.id.iv_recommend_more, 8);
        sViewsWithIds.put(R.id.rv_recommend_service, 9);
    }
    @NonNull
    public final Banner banner;
    @NonNull
    public final Banner bannerAd;
    @NonNull
    public final LinearLayout indicatorList;
    @NonNull
    public final LinearLayout indicatorListAd;
    @NonNull
    public final ImageView ivRecommendMore;
    @NonNull
    public final MaterialRefreshLayout mlFresh;
    @NonNull
    public final RelativeLayout rlAd;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rvRecommendService;
    @NonNull
    public final RecyclerView serviceType;
    /**
     * All bits start set, so the binding counts as dirty until the constructor's invalidateAll
     * resets the value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 plus the nine ids. The count must stay above the largest slot
        // number in sViewsWithIds, or mapBindings indexes past the end of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each cast index matches the slot given to that id in the static table; for example,
        // banner is at 2 and bannerAd is at 6.
        this.banner = (Banner) bindings[2];
        this.bannerAd = (Banner) bindings[6];
        this.indicatorList = (LinearLayout) bindings[3];
        this.indicatorListAd = (LinearLayout) bindings[7];
        this.ivRecommendMore = (ImageView) bindings[8];
        this.mlFresh = (MaterialRefreshLayout) bindings[1];
        this.rlAd = (RelativeLayout) bindings[5];
        // Slot 0 is always the root view that was passed in.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks. Calling bind() on this view again then throws.
        this.rootLayout.setTag(null);
        this.rvRecommendService = (RecyclerView) bindings[9];
        this.serviceType = (RecyclerView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here because there is no child binding to track.
                mDirtyFlags = 0x1L;
        }
        // Asks for a later executeBindings pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings runs, since nothing else clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass only clears the flags. No view here takes a data value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil reads the layout tag on the inflated root and creates this class from
        // it. With attachToRoot false, root only supplies layout params.
        return (ServiceBinding)DataBindingUtil.<ServiceBinding>inflate(inflater, R.layout.fragment_service, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then binds through the tag check in bind().
        return bind(inflater.inflate(R.layout.fragment_service, null, false), bindingComponent);
    }
    @NonNull
    public static ServiceBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws instead of casting views from a different layout.
        if (!"layout/fragment_service_0".equals(view.getTag())) {
            // The message includes the tag that was actually found, which shows where the view
            // came from.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ServiceBinding(bindingComponent, view);
    }
}
