/*
 * Gives typed references to the nine views of one item_bao_pin_sale row: a shaped image, custom
 * text views for the title, content and three amount fields, a divider, and two linear layouts.
 * The bind overloads check the root's layout tag, and the constructor then finds every view once
 * through mapBindings. The root is kept private and is reachable only through getRoot. The
 * dirtyFlags field, guarded by the instance lock, links invalidateAll, hasPendingBindings and
 * executeBindings.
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
import android.widget.LinearLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.ShapedImageView;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

/**
 * View references for item_bao_pin_sale. It uses the same slot layout as BaoPinSaleLanvanoBinding.
 */
public class BaoPinSaleBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    // Ids map to slots 1 to 8, in put order. The constructor reads these same numbers back, so a
    // renumbered put needs the matching cast changed with it.
    VIEW_ID_MAP.put(R.id.cd_view, 1);
    VIEW_ID_MAP.put(R.id.im_view, 2);
    VIEW_ID_MAP.put(com.xys.libzxing.R.id.tv_title, 3);
    VIEW_ID_MAP.put(R.id.tv_content, 4);
    VIEW_ID_MAP.put(R.id.tv_amount_unit, 5);
    VIEW_ID_MAP.put(R.id.tv_amount, 6);
    VIEW_ID_MAP.put(R.id.tv_amount_sale, 7);
    VIEW_ID_MAP.put(R.id.line, 8);
  }
  @NonNull
  public final CustomNormalTextView amountText;
  @NonNull
  public final ShapedImageView avatarImage;
  @NonNull
  public final LinearLayout cardView;
  @NonNull
  public final CustomNormalTextView contentText;
  /**
   * Typed as plain View, so the line entry can be any widget class without a cast failure.
   */
  @NonNull
  public final View dividerView;
  @NonNull
  public final CustomNormalTextView amountUnitText;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final CustomNormalTextView saleAmountText;

  @NonNull
  public final CustomTitleTextView titleText;

  /**
   * -1 means all bits are set, so work counts as pending from construction.
   */
  private long dirtyFlags = -1;

  public BaoPinSaleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 9 slots: index 0 for the root and 1 to 8 for the mapped ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP);
    this.amountText = (CustomNormalTextView) bindings[6];
    this.amountUnitText = (CustomNormalTextView) bindings[5];
    this.avatarImage = (ShapedImageView) bindings[2];
    this.cardView = (LinearLayout) bindings[1];
    this.contentText = (CustomNormalTextView) bindings[4];
    // A cast to View cannot fail for any entry that mapBindings placed in this slot.
    this.dividerView = (View) bindings[8];
    this.rootLayout = (LinearLayout) bindings[0];
    // Slot 0 is the root itself. Its marker tag is removed now that the root has been found, so
    // bind would reject this view a second time.
    this.rootLayout.setTag(null);
    this.saleAmountText = (CustomNormalTextView) bindings[7];
    this.titleText = (CustomTitleTextView) bindings[3];
    setRootTag(root);
    // Called after every field is assigned and the root tag is stored, so the scheduled rebind
    // sees a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the single flag this binding uses. Writing it under the lock keeps it consistent
      // with executeBindings.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super constructor was passed 0 local fields, so there is nothing to observe, and every
    // call returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Taking the flags and resetting them in one locked step means hasPendingBindings turns
      // false only after a pass has claimed the work.
      this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static BaoPinSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaoPinSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates item_bao_pin_sale through DataBindingUtil, attaching to root only when attachToRoot
    // is true.
    return DataBindingUtil.<BaoPinSaleBinding>inflate(inflater, R.layout.item_bao_pin_sale, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BaoPinSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaoPinSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The null parent means the root gets no layout parameters here. The view must pass the same
    // tag check as any other.
    return bind(inflater.inflate(R.layout.item_bao_pin_sale, null, false), bindingComponent);
  }

  @NonNull
  public static BaoPinSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaoPinSaleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view whose tag differs from this layout's marker, including a null tag.
    if (!"layout/item_bao_pin_sale_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new BaoPinSaleBinding(bindingComponent, view);
  }
}
