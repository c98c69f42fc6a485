/*
 * Gives typed access to the views of the posting form: the type row, the title and content fields,
 * the picture list, the quality, price, phone and seller fields, the submit view and the embedded
 * title bar. A static table assigns each view id, and the included title bar, a slot. The
 * constructor has mapBindings fill those slots from the inflated tree and casts each one to its
 * field. Every factory ends in that constructor, and bind first checks the root's layout tag. A
 * rebinding pass clears the dirty flag and hands the pass on to the title bar binding.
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
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import thwy.cust.android.R;

/**
 * Binds activity_posting: the included include_titlebar_new and the form of a market post (type
 * row, title, content, picture grid, quality, prices, phone, seller, submit). No variables.
 */
public class PostingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 13 slots are the root at 0, the included title bar at 1 and the eleven id-mapped
        // views at 2 to 12. The constructor passes the same count to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Under the view in slot 0, the include_titlebar_new include is bound as a child binding
        // and stored in slot 1. That is why the constructor casts bindings[1] to
        // IncludeTitlebarNewBinding rather than to a view.
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        sViewsWithIds = new SparseIntArray();
        // Each entry sends the view with that id to one slot. For example, et_price lands in slot
        // 9 and the constructor reads it back as bindings[9], so a slot changed here must change
        // in the constructor too.
        sViewsWithIds.put(R.id.tv_community, 2);
        sViewsWithIds.put(R.id.ll_types, 3);
        sViewsWithIds.put(R.id.et_title, 4);
        sViewsWithIds.put(R.id.et_content, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.et_quality, 7);
        sViewsWithIds.put(R.id.et_original_price, 8);
        sViewsWithIds.put(R.id.et_price, 9);
        sViewsWithIds.put(R.id.et_phone, 10);
        sViewsWithIds.put(R.id.et_seller, 11);
        sViewsWithIds.put(R.id.tv_submit, 12);

    }
    @NonNull
    public final TextView tvCommunity;
    @NonNull
    public final LinearLayout llTypes;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText etQuality;
    @NonNull
    public final EditText etOriginalPrice;
    @NonNull
    public final EditText etPrice;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etSeller;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final IncludeTitlebarNewBinding titleBar;
    /**
     * Slot 0, the layout's own root. The cast to LinearLayout throws during construction if the
     * layout's root is another class.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit starts set, so hasPendingBindings reports true even before invalidateAll narrows
     * the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PostingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero tells the base class there are no observed local fields, so onFieldChange never
        // gets one to report.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag that bind() checks means this view can be wrapped only once. A later
        // bind() on it throws.
        this.rootLayout.setTag(null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Registers the title bar binding as this binding's child, so rebinds it requests are
        // routed through this binding.
        setContainedBinding(this.titleBar);
        this.tvCommunity = (TextView) bindings[2];
        this.llTypes = (LinearLayout) bindings[3];
        this.etTitle = (EditText) bindings[4];
        this.etContent = (EditText) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        this.etQuality = (EditText) bindings[7];
        this.etOriginalPrice = (EditText) bindings[8];
        this.etPrice = (EditText) bindings[9];
        this.etPhone = (EditText) bindings[10];
        this.etSeller = (EditText) bindings[11];
        this.tvSubmit = (TextView) bindings[12];

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due. After the constructor this holds 0x1 until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidateAll that arrives during
        // the pass sets them again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings inside this pass, so the included layout is
        // brought up to date together with the form.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static PostingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PostingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_posting into root, attaching only when attachToRoot is
        // true, and builds the binding from the layout id.
        return (PostingBinding)DataBindingUtil.<PostingBinding>inflate(inflater, R.layout.activity_posting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PostingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PostingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so nothing is attached and the root's XML layout params are not
        // applied.
        return bind(inflater.inflate(R.layout.activity_posting, null, false), bindingComponent);
    }
    @NonNull
    public static PostingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PostingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag sits on the root of activity_posting. Any other view, a null tag, or a root
        // already bound (its tag was cleared) throws here.
        if (!"layout/activity_posting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PostingBinding(bindingComponent, view);
    }
}
