/*
 * Gives typed access to the root, refresh layout, list and empty-state view of layout
 * fragment_payment_history. The constructor maps the three ids plus the root through mapBindings
 * and casts each slot into a field. inflate and bind create instances; bind first checks the
 * root's layout tag. The dirty bit cycle carries no data.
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
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

import thwy.cust.android.R;

public class FragmentPaymentHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are listed here; slot 0 is the root, so the array in the constructor has
        // four entries.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.rl_view, 2);
        sViewsWithIds.put(R.id.rl_no_content, 3);
    }

    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlNoContent;
    /**
     * Filled from id rl_view at slot 2, so the field name differs from the layout id.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentPaymentHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1;
        // The 4 is the three mapped ids plus the root. An id missing from the layout leaves its
        // field null.
        Object[] views = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) views[0];
        // Clears the layout tag so this root cannot pass bind's check a second time.
        rootLayout.setTag(null);
        refresh = (MaterialRefreshLayout) views[1];
        rlNoContent = (RelativeLayout) views[3];
        recyclerView = (RecyclerView) views[2];
        setRootTag(root);
        // Schedules the first, empty binding pass once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPaymentHistoryBinding)DataBindingUtil.<FragmentPaymentHistoryBinding>inflate(inflater, R.layout.fragment_payment_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, then bind validates the root's tag.
        return bind(inflater.inflate(R.layout.fragment_payment_history, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPaymentHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPaymentHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view that is not an unbound root of fragment_payment_history, including
        // one already bound by this class.
        if (!"layout/fragment_payment_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPaymentHistoryBinding(bindingComponent, view);
    }

}
