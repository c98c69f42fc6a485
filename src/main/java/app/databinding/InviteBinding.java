/*
 * Binds the activity_invite layout to typed fields for its title row, QR code image, text views
 * and nested layouts. There are no includes or observed fields, so the binding only maps views.
 * The constructor walks the view tree into nineteen slots, one per field plus the root. It then
 * clears the root's layout tag and registers the binding. A single dirty bit, 0x1, is set by
 * invalidateAll and cleared by executeBindings. No view values are written.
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
import android.widget.ImageView;

import thwy.cust.android.R;

public class InviteBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for includes.
        includes = null;
        // Eighteen ids map to slots 1 through 18, and slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_title, 1);
        viewsWithIds.put(R.id.tv_title_left, 2);
        viewsWithIds.put(R.id.tv_setting, 3);
        // This one id comes from the com.xys.libzxing R class, not the app's R. The lookup works
        // only if that id is on a view in this layout.
        viewsWithIds.put(com.xys.libzxing.R.id.tv_title, 4);
        viewsWithIds.put(R.id.iv_qrcode, 5);
        viewsWithIds.put(R.id.no_content, 6);
        viewsWithIds.put(R.id.tv_hint, 7);
        viewsWithIds.put(R.id.tv_village, 8);
        viewsWithIds.put(R.id.ll_invite, 9);
        viewsWithIds.put(R.id.rl_username, 10);
        viewsWithIds.put(R.id.tv_invite_name, 11);
        viewsWithIds.put(R.id.tv_invite_state, 12);
        viewsWithIds.put(R.id.ll_visitor, 13);
        viewsWithIds.put(R.id.tv_visitor_date, 14);
        viewsWithIds.put(R.id.tv_visitor_name, 15);
        viewsWithIds.put(R.id.tv_bottom, 16);
        viewsWithIds.put(R.id.tv_photo, 17);
        viewsWithIds.put(R.id.tv_wewechet, 18);
    }
    // views
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView bottomText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView hintText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView inviteNameText;
    @NonNull
    public final android.widget.LinearLayout inviteLayout;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView inviteStateText;
    @NonNull
    public final ImageView qrcodeImage;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView photoText;
    @NonNull
    public final android.widget.RelativeLayout noContentLayout;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView settingText;
    @NonNull
    public final android.widget.RelativeLayout titleLayout;
    @NonNull
    public final thwy.cust.android.view.font.CustomTitleTextView titleText;
    @NonNull
    public final ImageView titleLeftImage;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView villageText;
    @NonNull
    public final android.widget.LinearLayout visitorLayout;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView visitorDateText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView visitorNameText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView wechatText;

    /**
     * All bits start set; invalidateAll in the constructor replaces them with 0x1. Access is
     * synchronized on this object.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout usernameLayout;

    public InviteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // The 19 here must match the highest slot in viewsWithIds plus one, or that slot's view
        // has no place in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includes, viewsWithIds);
        this.bottomText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[16];
        this.hintText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[7];
        this.inviteNameText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[11];
        this.inviteLayout = (android.widget.LinearLayout) bindings[9];
        this.inviteStateText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[12];
        this.qrcodeImage = (ImageView) bindings[5];
        this.photoText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[17];
        this.noContentLayout = (android.widget.RelativeLayout) bindings[6];
        this.settingText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[3];
        this.titleLayout = (android.widget.RelativeLayout) bindings[1];
        this.titleText = (thwy.cust.android.view.font.CustomTitleTextView) bindings[4];
        this.titleLeftImage = (ImageView) bindings[2];
        this.villageText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[8];
        this.visitorLayout = (android.widget.LinearLayout) bindings[13];
        this.visitorDateText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[14];
        this.visitorNameText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[15];
        this.wechatText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[18];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag so the layout marker checked by bind is gone; binding the
        // same view again fails that check.
        this.rootLayout.setTag(null);
        this.usernameLayout = (android.widget.RelativeLayout) bindings[10];
        // Stores this binding on the root view so DataBindingUtil can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; it is assigned, not ORed.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Without an included binding, pending work depends only on the local bits.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every id and value returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this returns false for every call.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock is the whole pass; no view updates follow, so
            // this only empties the pending state.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static InviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static InviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil maps the layout id to a binding and the result is cast to this type;
        // attachToRoot decides whether root receives the view.
        return (InviteBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, thwy.cust.android.R.layout.activity_invite, root, attachToRoot, bindingComponent);
    }
    public static InviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static InviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent ignores the XML root's layout_ attributes; the result then
        // goes through bind's tag check.
        return bind(inflater.inflate(thwy.cust.android.R.layout.activity_invite, null, false), bindingComponent);
    }
    public static InviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static InviteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag string is accepted. A null or different tag throws a RuntimeException
        // that quotes the tag.
        if (!"layout/activity_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InviteBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
