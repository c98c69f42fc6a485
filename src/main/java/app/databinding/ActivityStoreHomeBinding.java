/*
 * Gives typed public fields for the views of layout_store_home. Every inflate and bind overload
 * here uses layout_store_home, and the tag check expects that layout's root. There are no
 * variables or observed fields. mDirtyFlags only records that a rebind is pending, and
 * executeBindings just clears it. All display work falls to the code that holds the fields.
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

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

/**
 * Binds layout_store_home: the store header, three tabs (all goods, contact, evaluation) and
 * the panel each tab shows. There are no includes and no variables.
 */
public class ActivityStoreHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Slots 1 to 16 here plus the root at 0 make the 17 slots that the constructor passes to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_eval, 4);
        sViewsWithIds.put(R.id.tv_all, 5);
        sViewsWithIds.put(R.id.tv_contract, 6);
        sViewsWithIds.put(R.id.tv_evaluation, 7);
        sViewsWithIds.put(R.id.rv_all, 8);
        sViewsWithIds.put(R.id.ll_contact, 9);
        sViewsWithIds.put(R.id.tv_work_phone, 10);
        sViewsWithIds.put(R.id.tv_mobile, 11);
        sViewsWithIds.put(R.id.tv_w_chat, 12);
        sViewsWithIds.put(R.id.tv_address, 13);
        sViewsWithIds.put(R.id.lv_evaluation, 14);
        sViewsWithIds.put(R.id.eval_empty_view, 15);
        sViewsWithIds.put(R.id.eval_list_view, 16);
    }

    @NonNull
    public final RelativeLayout evalEmptyView;
    @NonNull
    public final RecyclerView evalListView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final LinearLayout llContact;
    @NonNull
    public final LinearLayout lvEvaluation;
    @NonNull
    public final RecyclerView rvAll;
    @NonNull
    public final CustomNormalTextView tvAddress;
    @NonNull
    public final CustomNormalTextView tvAll;
    @NonNull
    public final CustomNormalTextView tvContract;
    @NonNull
    public final CustomNormalTextView tvEval;
    @NonNull
    public final CustomNormalTextView tvEvaluation;
    @NonNull
    public final CustomNormalTextView tvMobile;
    @NonNull
    public final CustomNormalTextView tvName;
    @NonNull
    public final CustomNormalTextView tvWChat;
    @NonNull
    public final CustomNormalTextView tvWorkPhone;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits start set, so the binding counts as dirty until the constructor's invalidateAll
     * narrows the value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityStoreHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0);
        // Fills a 17-slot array, with the root at 0 and each id at its slot from the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so binding this same view again throws.
        this.rootLayout.setTag(null);
        // Fields are assigned in name order, not slot order. Each index must match its table
        // entry, and each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        this.evalEmptyView = (RelativeLayout) bindings[15];
        this.evalListView = (RecyclerView) bindings[16];
        this.ivBack = (ImageView) bindings[1];
        this.ivLogo = (ImageView) bindings[2];
        this.llContact = (LinearLayout) bindings[9];
        this.lvEvaluation = (LinearLayout) bindings[14];
        this.rvAll = (RecyclerView) bindings[8];
        this.tvAddress = (CustomNormalTextView) bindings[13];
        this.tvAll = (CustomNormalTextView) bindings[5];
        this.tvContract = (CustomNormalTextView) bindings[6];
        this.tvEval = (CustomNormalTextView) bindings[4];
        this.tvEvaluation = (CustomNormalTextView) bindings[7];
        this.tvMobile = (CustomNormalTextView) bindings[11];
        this.tvName = (CustomNormalTextView) bindings[3];
        this.tvWChat = (CustomNormalTextView) bindings[12];
        this.tvWorkPhone = (CustomNormalTextView) bindings[10];
        // Stores this binding on the root so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Runs after all fields are set. It changes the all-set flags to 0x1 and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit, meaning a full rebind, because nothing else can change.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is no included binding, so the flags alone decide the result.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; every id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are zero observed fields, so no change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and zeroed under the lock. With nothing bound, clearing the flags is the
            // whole rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityStoreHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the layout_store_home id, which matches the tag that bind checks.
        return (ActivityStoreHomeBinding) DataBindingUtil.<ActivityStoreHomeBinding>inflate(inflater, R.layout.layout_store_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityStoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent means no layout params from a container are applied to the
        // root.
        return bind(inflater.inflate(R.layout.layout_store_home, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityStoreHomeBinding bind(@NonNull View view) {
        // Uses the default component for the tag-checked bind below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_store_home carries this tag; any other view throws.
        if (!"layout/layout_store_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStoreHomeBinding(bindingComponent, view);
    }
}
