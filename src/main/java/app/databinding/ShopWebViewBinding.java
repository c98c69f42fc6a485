/*
 * Binds layout_shop_webview and exposes typed fields for its back image, title text, progress bar,
 * the WebView class imported from com.tencent.smtt.sdk, and the shop bar with five text buttons.
 * The field names differ from the layout ids, so the cast indexes in the constructor follow the
 * static table, not the names: tv_store is slot 6 and lands in storeButton. As in a plain binding,
 * bind checks the root tag, invalidateAll sets one bit and executeBindings only clears it. The
 * caller wires up the web view and the buttons through the public fields.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

/**
 * Binds layout_shop_webview: its own title row, the load progress bar, the X5 web view and the
 * shop bar under it. There are no includes and no variables.
 */
public class ShopWebViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 10 in this order, and the constructor maps each slot to a
        // differently named field.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.web_view, 4);
        sViewsWithIds.put(R.id.ll_shop_bar, 5);
        sViewsWithIds.put(R.id.tv_store, 6);
        sViewsWithIds.put(R.id.tv_collect, 7);
        sViewsWithIds.put(R.id.tv_call, 8);
        sViewsWithIds.put(R.id.tv_cart, 9);
        // tv_add_cart takes the highest slot, 10, so mapBindings needs 11 slots.
        sViewsWithIds.put(R.id.tv_add_cart, 10);
    }

    @NonNull
    public final CustomTitleTextView addToCartButton;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final CustomNormalTextView callButton;
    @NonNull
    public final CustomNormalTextView cartButton;
    @NonNull
    public final CustomNormalTextView collectButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout shopBar;
    @NonNull
    public final CustomNormalTextView storeButton;
    @NonNull
    public final CustomTitleTextView titleText;
    @NonNull
    public final WebView webView;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits start set, so the binding counts as dirty until the constructor's invalidateAll
     * narrows the value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShopWebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0);
        // Eleven slots: the root at 0 and the ten ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so binding this same view again throws.
        this.rootLayout.setTag(null);
        // Slot 10 is tv_add_cart, typed CustomTitleTextView like titleText in slot 2.
        this.addToCartButton = (CustomTitleTextView) bindings[10];
        this.backButton = (ImageView) bindings[1];
        this.callButton = (CustomNormalTextView) bindings[8];
        this.cartButton = (CustomNormalTextView) bindings[9];
        this.collectButton = (CustomNormalTextView) bindings[7];
        this.progressBar = (ProgressBar) bindings[3];
        this.shopBar = (LinearLayout) bindings[5];
        this.storeButton = (CustomNormalTextView) bindings[6];
        this.titleText = (CustomTitleTextView) bindings[2];
        // Slot 4 is web_view. The cast needs the layout to declare the com.tencent.smtt.sdk
        // WebView class, not android.webkit.WebView.
        this.webView = (WebView) bindings[4];
        // Stores this binding on the root view so the library can find it from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough, since any nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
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
        // No observables exist, so no change here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed under the lock, so an invalidateAll from another thread sets the bit again
            // for the next pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ShopWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil reads the root's layout tag and constructs this class. With attachToRoot
        // false, root only supplies layout params.
        return (ShopWebViewBinding) DataBindingUtil.<ShopWebViewBinding>inflate(inflater, R.layout.layout_shop_webview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShopWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_shop_webview, null, false), bindingComponent);
    }

    @NonNull
    public static ShopWebViewBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopWebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_shop_webview carries this tag; any other view throws.
        if (!"layout/layout_shop_webview_0".equals(view.getTag())) {
            // The message includes the tag that was actually found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopWebViewBinding(bindingComponent, view);
    }
}
