/*
 * Turns the inflated layout_aika_reply_detail tree into typed fields: the included title bar
 * binding, the submit and reply text views, an image row, a RecyclerView, a divider and a create
 * text view. The static block at the end of the class fills the include and id tables before any
 * instance exists, and the constructor reads eleven slots from mapBindings in that order. One long
 * of dirty bits, guarded by the instance lock, records whether a pass is pending. onFieldChange
 * sends title bar changes to onTitleBarChanged, which sets a bit, and invalidateAll,
 * setLifecycleOwner and executeBindings all forward to the title bar so it keeps pace with this
 * binding.
 */
package app.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

import thwy.cust.android.BR;
import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

/**
 * Binding for layout_aika_reply_detail, the reply detail screen. It holds no variables; its only
 * observed child is the included title bar.
 */
public class AikaReplyDetailBinding extends ViewDataBinding {
    /**
     * Filled in the static block at the end of the class, which Java runs before any constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Id to slot table; the index casts in the constructor depend on these exact slot numbers.
     */
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;
    /**
     * Child binding for the included title bar; every method here that changes state also calls
     * into it.
     */
    @Nullable
    public final IncludeTitlebarNewBinding titleBar;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final LinearLayout llImg;
    @NonNull
    public final LinearLayout llReplyDate;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final CustomNormalTextView tvCreate;
    @NonNull
    public final CustomNormalTextView tvReplyContent;
    @NonNull
    public final CustomNormalTextView tvReplyDate;
    @NonNull
    public final CustomNormalTextView tvSubmitContent;
    @NonNull
    public final CustomNormalTextView tvSubmitDate;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Zero means no pass is pending; every read and write happens inside synchronized(this).
     */
    private long dirtyFlags;

    public AikaReplyDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of observed fields, here only the title bar at local field id 0.
        super(bindingComponent, root, 1);
        // -1 sets every bit, so the binding reads as pending until invalidateAll at the end of the
        // constructor sets it to 2.
        this.dirtyFlags = -1L;
        // 11 slots: 0 is the root, 1 is the included title bar, and 2 to 10 are the views in
        // SPARSE_VIEW_IDS.
        Object[] bindings = mapBindings(bindingComponent, root, 11, INCLUDES, SPARSE_VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so binding this same root again throws.
        this.rootLayout.setTag(null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Registers the include so its lifecycle and pending state follow this binding.
        this.setContainedBinding(this.titleBar);
        this.tvSubmitDate = (CustomNormalTextView) bindings[2];
        this.tvSubmitContent = (CustomNormalTextView) bindings[3];
        this.llImg = (LinearLayout) bindings[4];
        this.rvView = (RecyclerView) bindings[5];
        this.llReplyDate = (LinearLayout) bindings[6];
        this.tvReplyDate = (CustomNormalTextView) bindings[7];
        this.tvReplyContent = (CustomNormalTextView) bindings[8];
        this.lineBottom = (View) bindings[9];
        this.tvCreate = (CustomNormalTextView) bindings[10];
        // Records this binding on the root under the library's own tag key, separate from the
        // plain tag cleared above.
        this.setRootTag(root);
        // Must come after all field assignments because it calls titleBar.invalidateAll.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means full rebind and bit 1 means the title bar changed.
            this.dirtyFlags = 2L;
        }

        // The title bar keeps its own flags, so it is invalidated separately.
        this.titleBar.invalidateAll();
        // Schedules a pass instead of running bindings inline.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // After executeBindings the flags are 0, so the answer then rests only on the title
            // bar.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Bindings are still pending while the title bar has work.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the title bar observes the same lifecycle as this binding.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed.
        switch (localFieldId) {
            case 0:
                return this.onTitleBarChanged((IncludeTitlebarNewBinding) object, fieldId);
            default:
                // Any other local field id returns false, so the library schedules nothing for it.
                return false;
        }
    }

    private boolean onTitleBarChanged(IncludeTitlebarNewBinding TitleBar, int fieldId) {
        // Only BR._all, a change to the whole object, counts; a change to one property returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                // The OR keeps any pending full rebind, so 2 becomes 3; returning true lets the
                // library schedule a pass.
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting under one lock keeps a bit set during a pass for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The title bar is always asked to execute, and it decides for itself.
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static AikaReplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AikaReplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and
        // returns the binding it creates.
        return (AikaReplyDetailBinding) DataBindingUtil.inflate(inflater, R.layout.layout_aika_reply_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AikaReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AikaReplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root gets no LayoutParams from its layout_ attributes
        // until it is added somewhere.
        return bind(inflater.inflate(R.layout.layout_aika_reply_detail, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static AikaReplyDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AikaReplyDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails here instead of binding the wrong slots.
        if (!"layout/layout_aika_reply_detail_0".equals(view.getTag())) {
            // The message includes the tag actually found, null included.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new AikaReplyDetailBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it, since this layout declares no variables.
        return true;
    }

    static {
        // Sized 11, the same slot count the constructor passes to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        // The include sits under the root (index 0) and takes slot 1.
        INCLUDES.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        SPARSE_VIEW_IDS = new SparseIntArray();
        // Slots start at 2 because 0 is the root and 1 the included title bar.
        SPARSE_VIEW_IDS.put(R.id.tv_submit_date, 2);
        SPARSE_VIEW_IDS.put(R.id.tv_submit_content, 3);
        SPARSE_VIEW_IDS.put(R.id.ll_img, 4);
        SPARSE_VIEW_IDS.put(R.id.rv_view, 5);
        SPARSE_VIEW_IDS.put(R.id.ll_reply_date, 6);
        SPARSE_VIEW_IDS.put(R.id.tv_reply_date, 7);
        SPARSE_VIEW_IDS.put(R.id.tv_reply_content, 8);
        SPARSE_VIEW_IDS.put(R.id.line_bottom, 9);
        SPARSE_VIEW_IDS.put(R.id.tv_create, 10);
    }
}
