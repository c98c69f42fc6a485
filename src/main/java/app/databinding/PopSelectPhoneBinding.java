/*
 * Gives typed access to the title, list, cancel entry and option views of
 * R.layout.pop_select_phone, with several public names pointing at the same view. The static
 * inflate overloads and bind all reach the constructor, which maps seven ids into an eight-slot
 * array and assigns each slot to every field that names it. There are no variables or observed
 * fields; the only state is the dirty flag, which invalidateAll sets and executeBindings clears.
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

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

/**
 * Binds pop_select_phone, the bottom sheet with a title, a list and a cancel entry. Callers
 * name these views differently, so each slot is exposed under every name they use. The house
 * options (operate, unbind, extra option and its line) start hidden; only the house screen
 * shows them.
 */
public class PopSelectPhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven ids fill slots 1 to 7 after the root in slot 0, hence the count of 8 given to
        // mapBindings.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rv_phone, 2);
        sViewsWithIds.put(R.id.operate, 3);
        sViewsWithIds.put(R.id.unbind, 4);
        sViewsWithIds.put(R.id.extra_option, 5);
        sViewsWithIds.put(R.id.extra_line, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
    }

    @NonNull
    public final CustomNormalTextView btnCancel;
    @NonNull
    public final CustomNormalTextView btnClose;
    @NonNull
    public final CustomNormalTextView cancel;
    @NonNull
    public final CustomNormalTextView cancelButton;
    @NonNull
    public final View extraLine;
    @NonNull
    public final CustomNormalTextView extraOption;
    @NonNull
    public final CustomNormalTextView ivClose;
    @NonNull
    public final CustomNormalTextView llCancel;
    @NonNull
    public final CustomNormalTextView operate;
    @NonNull
    public final RecyclerView phoneList;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RecyclerView rvPhone;
    @NonNull
    public final CustomNormalTextView title;
    @NonNull
    public final CustomNormalTextView tvCancel;
    @NonNull
    public final CustomNormalTextView tvTitle;
    @NonNull
    public final CustomNormalTextView unbind;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits start set, so the binding counts as dirty until the constructor's invalidateAll
     * narrows the value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopSelectPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so binding this same view again throws.
        this.rootLayout.setTag(null);
        // Slot 7 backs btnCancel, btnClose, cancel, cancelButton, ivClose, llCancel and tvCancel,
        // so all seven are the same view. A View keeps one click listener, so a listener set
        // through one of these names replaces one set through another.
        this.btnCancel = (CustomNormalTextView) bindings[7];
        this.btnClose = (CustomNormalTextView) bindings[7];
        this.cancel = (CustomNormalTextView) bindings[7];
        this.cancelButton = (CustomNormalTextView) bindings[7];
        // extraLine is typed as plain View, so any view class in the layout passes this cast.
        this.extraLine = (View) bindings[6];
        this.extraOption = (CustomNormalTextView) bindings[5];
        this.ivClose = (CustomNormalTextView) bindings[7];
        this.llCancel = (CustomNormalTextView) bindings[7];
        this.operate = (CustomNormalTextView) bindings[3];
        // phoneList, recycler and rvPhone all read slot 2, so they are one RecyclerView and an
        // adapter set through one name is the adapter of all three.
        this.phoneList = (RecyclerView) bindings[2];
        this.recycler = (RecyclerView) bindings[2];
        this.rvPhone = (RecyclerView) bindings[2];
        // title and tvTitle both read slot 1 and are one text view.
        this.title = (CustomNormalTextView) bindings[1];
        this.tvCancel = (CustomNormalTextView) bindings[7];
        this.tvTitle = (CustomNormalTextView) bindings[1];
        this.unbind = (CustomNormalTextView) bindings[4];
        // Stores this binding on the root so DataBindingUtil.getBinding returns it.
        setRootTag(root);
        // Runs after every alias is assigned, since it schedules the rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass; repeated calls before it runs give one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked because a long field is not guaranteed to be read or written atomically.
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
        // No fields are observed, so no change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reset to zero under the lock, so the binding reports no pending work until
            // invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PopSelectPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopSelectPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PopSelectPhoneBinding) DataBindingUtil.<PopSelectPhoneBinding>inflate(inflater, R.layout.pop_select_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopSelectPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopSelectPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent; the root gets layout params only when a caller adds it to
        // one.
        return bind(inflater.inflate(R.layout.pop_select_phone, null, false), bindingComponent);
    }

    @NonNull
    public static PopSelectPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopSelectPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from pop_select_phone carries this tag; any other view throws.
        if (!"layout/pop_select_phone_0".equals(view.getTag())) {
            // The message shows the tag that was found, which is null for a root this class has
            // already bound.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopSelectPhoneBinding(bindingComponent, view);
    }
}
