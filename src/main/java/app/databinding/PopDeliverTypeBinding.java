/*
 * Gives typed access to ten views of R.layout.pop_deliver_type: the close and done buttons, three
 * type labels, the classify list, and the time row with its label and two time texts. inflate and
 * bind both reach the constructor, which asks mapBindings for an eleven-slot array and casts each
 * slot into its field. With no variables and no observed fields, the only state is the dirty flag,
 * which invalidateAll sets to 0x1 and executeBindings clears.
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

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

/**
 * Binds pop_deliver_type, the delivery type sheet: the type options 1, 2 and 4, the classify
 * list, the time row and the close and done buttons.
 */
public class PopDeliverTypeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Slots run from 1 to 10 in the order listed; slot 0 is the root, so the array that comes
        // back has eleven entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.tv_type1, 2);
        sViewsWithIds.put(R.id.tv_type2, 3);
        sViewsWithIds.put(R.id.tv_type4, 4);
        sViewsWithIds.put(R.id.rv_classify, 5);
        sViewsWithIds.put(R.id.ll_time, 6);
        sViewsWithIds.put(R.id.tv_time_label, 7);
        sViewsWithIds.put(R.id.tv_time_one, 8);
        sViewsWithIds.put(R.id.tv_time_two, 9);
        sViewsWithIds.put(R.id.btn_done, 10);
    }

    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final CustomTitleTextView btnDone;
    @NonNull
    public final LinearLayout llTime;
    @NonNull
    public final RecyclerView rvClassify;
    @NonNull
    public final CustomNormalTextView tvTimeLabel;
    @NonNull
    public final CustomNormalTextView tvTimeOne;
    @NonNull
    public final CustomNormalTextView tvTimeTwo;
    @NonNull
    public final CustomNormalTextView tvType1;
    @NonNull
    public final CustomNormalTextView tvType2;
    @NonNull
    public final CustomNormalTextView tvType4;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits start set, so the binding counts as dirty until the constructor's invalidateAll
     * narrows the value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopDeliverTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0);
        // 11 is the root plus the ten ids above; a new id needs both a new put and a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so binding this same view again throws.
        this.rootLayout.setTag(null);
        this.btnClose = (ImageView) bindings[1];
        // btnDone is the one CustomTitleTextView here; the cast must match the class in the
        // layout, or construction throws ClassCastException.
        this.btnDone = (CustomTitleTextView) bindings[10];
        this.llTime = (LinearLayout) bindings[6];
        this.rvClassify = (RecyclerView) bindings[5];
        this.tvTimeLabel = (CustomNormalTextView) bindings[7];
        this.tvTimeOne = (CustomNormalTextView) bindings[8];
        this.tvTimeTwo = (CustomNormalTextView) bindings[9];
        // tvType1, tvType2 and tvType4 come from slots 2, 3 and 4; the names follow the ids, not
        // the slot numbers.
        this.tvType1 = (CustomNormalTextView) bindings[2];
        this.tvType2 = (CustomNormalTextView) bindings[3];
        this.tvType4 = (CustomNormalTextView) bindings[4];
        // Stores this binding on the root so DataBindingUtil.getBinding can return it for that
        // view.
        setRootTag(root);
        // This is the last step, after every field is assigned, since it schedules the rebind
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Only schedules the pass; repeated calls before it runs produce a single executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked like every other access to mDirtyFlags, because a long field is not
            // guaranteed to be read or written in one step.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; every id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under one lock, so an invalidateAll that races with
            // the pass is not lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PopDeliverTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopDeliverTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PopDeliverTypeBinding) DataBindingUtil.<PopDeliverTypeBinding>inflate(inflater, R.layout.pop_deliver_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopDeliverTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopDeliverTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout_ attributes yield no layout params until
        // the view is added somewhere.
        return bind(inflater.inflate(R.layout.pop_deliver_type, null, false), bindingComponent);
    }

    @NonNull
    public static PopDeliverTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopDeliverTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from pop_deliver_type carries this tag; any other view throws.
        if (!"layout/pop_deliver_type_0".equals(view.getTag())) {
            // The message includes the tag that was found, which is null for a root that a binding
            // has already claimed.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopDeliverTypeBinding(bindingComponent, view);
    }
}
