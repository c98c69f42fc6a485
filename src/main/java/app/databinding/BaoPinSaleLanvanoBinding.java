/*
 * Gives typed references to the nine views of one item_bao_pin_sale_lanvano row: an image, a
 * title, content, unit, amount and sale amount texts, a divider, a card layout and the root. The
 * bind overloads accept only a root carrying this layout's marker tag, and the constructor then
 * finds all views once through mapBindings. Only the dirtyFlags field changes after construction,
 * under the instance lock: invalidateAll sets it, hasPendingBindings tests it, and executeBindings
 * takes and clears it.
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
 * View references for item_bao_pin_sale_lanvano. The slot numbers match BaoPinSaleBinding, so both
 * must change together if one layout changes.
 */
public class BaoPinSaleLanvanoBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    // Each put assigns the slot the constructor casts from. For example, tv_amount is slot 6 and
    // becomes amountText, and line is slot 8 and becomes dividerView.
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
  @NonNull
  public final View dividerView;
  @NonNull
  public final CustomNormalTextView amountUnitText;
  /**
   * Private, so callers reach the root only through getRoot, which returns the same view that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final CustomNormalTextView saleAmountText;

  @NonNull
  public final CustomTitleTextView titleText;

  /**
   * With all bits set by -1, hasPendingBindings is true from the start.
   */
  private long dirtyFlags = -1;

  public BaoPinSaleLanvanoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The array length 9 must exceed the largest slot, 8, in VIEW_ID_MAP. Index 0 is reserved for
    // the root.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP);
    this.amountText = (CustomNormalTextView) bindings[6];
    this.amountUnitText = (CustomNormalTextView) bindings[5];
    this.avatarImage = (ShapedImageView) bindings[2];
    this.cardView = (LinearLayout) bindings[1];
    this.contentText = (CustomNormalTextView) bindings[4];
    this.dividerView = (View) bindings[8];
    // The root is found by its marker tag rather than by an id, which is why no put uses slot 0.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.saleAmountText = (CustomNormalTextView) bindings[7];
    this.titleText = (CustomTitleTextView) bindings[3];
    setRootTag(root);
    // Last step of construction. It marks the binding dirty and asks for executeBindings to be
    // scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces any pending flags with the single bit 0x1 while holding the lock that
      // executeBindings also takes.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value, including the initial -1, counts as pending.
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
    // No observable fields exist, because 0 was passed to the super constructor, so false is
    // returned for every call.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Zeroing the field inside the lock means a concurrent invalidateAll either lands before
      // this copy or stays pending for the next pass.
      this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static BaoPinSaleLanvanoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaoPinSaleLanvanoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id passed here, item_bao_pin_sale_lanvano, is what ties the inflated view to this
    // binding class.
    return DataBindingUtil.<BaoPinSaleLanvanoBinding>inflate(inflater, R.layout.item_bao_pin_sale_lanvano, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BaoPinSaleLanvanoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaoPinSaleLanvanoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated without a parent or attachment, then checked by bind. Any layout parameters come
    // from the container that later adds the view.
    return bind(inflater.inflate(R.layout.item_bao_pin_sale_lanvano, null, false), bindingComponent);
  }

  @NonNull
  public static BaoPinSaleLanvanoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaoPinSaleLanvanoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // This tag is unique to item_bao_pin_sale_lanvano. A view from item_bao_pin_sale is rejected
    // even though its ids match.
    if (!"layout/item_bao_pin_sale_lanvano_0".equals(view.getTag())) {
      // The message includes the actual tag. That tag is null for a view whose marker was already
      // cleared by an earlier construction.
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new BaoPinSaleLanvanoBinding(bindingComponent, view);
  }
}
