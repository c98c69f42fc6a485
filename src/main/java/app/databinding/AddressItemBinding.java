/*
 * Gives typed references to the views of one item_address_manager row: three custom text views, a
 * radio button, two LinearLayoutCompat containers and the root. The constructor finds all seven
 * views once through mapBindings, using the tagged root and the six ids registered below. No
 * variable ever updates those views afterwards. The dirtyFlags field, guarded by the instance
 * lock, is the only mutable state, and it is shared by invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

public class AddressItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    // The slots follow these puts, 1 through 6. The constructor casts each slot to a fixed widget
    // type, so if a view's type changes in the layout, its cast must change too, or a
    // ClassCastException follows.
    VIEW_ID_MAP.put(R.id.tv_name, 1);
    VIEW_ID_MAP.put(R.id.tv_phone, 2);
    VIEW_ID_MAP.put(R.id.tv_address, 3);
    VIEW_ID_MAP.put(R.id.rb_set_default, 4);
    VIEW_ID_MAP.put(R.id.ll_address_edit, 5);
    VIEW_ID_MAP.put(R.id.ll_address_del, 6);
  }
  @NonNull
  public final AppCompatRadioButton defaultRadioButton;
  @NonNull
  public final LinearLayoutCompat addressDeleteLayout;
  @NonNull
  public final CustomNormalTextView addressText;
  @NonNull
  public final LinearLayoutCompat addressEditLayout;

  @NonNull
  public final CustomNormalTextView nameText;
  @NonNull
  public final LinearLayoutCompat rootLayout;
  @NonNull
  public final CustomNormalTextView phoneText;

  /**
   * -1 has all bits set, so hasPendingBindings returns true from construction until the first
   * executeBindings.
   */
  private long dirtyFlags = -1;

  public AddressItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 7 slots: the root at index 0 and the six mapped ids at indexes 1 to 6.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP);
    this.addressDeleteLayout = (LinearLayoutCompat) bindings[6];
    this.addressEditLayout = (LinearLayoutCompat) bindings[5];
    this.addressText = (CustomNormalTextView) bindings[3];
    this.defaultRadioButton = (AppCompatRadioButton) bindings[4];
    this.nameText = (CustomNormalTextView) bindings[1];
    this.phoneText = (CustomNormalTextView) bindings[2];
    // Slot 0 holds the root view itself, which bind has already checked by its tag.
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings is scheduled once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // The super constructor was given 0 local fields, so no observables are registered and false
    // is returned for any field id.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // After this reset, hasPendingBindings returns false until invalidateAll runs again.
      this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The attachToRoot flag decides whether the inflated row is added to root. With false, root
    // only supplies layout parameters.
    return DataBindingUtil.<AddressItemBinding>inflate(inflater, R.layout.item_address_manager, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is used here, so layout parameters for the root are not produced until a container
    // adds the view.
    return bind(inflater.inflate(R.layout.item_address_manager, null, false), bindingComponent);
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // This compares against the marker on the root of item_address_manager. The constructor clears
    // that marker, so a view bound once throws here, as does any view from another layout.
    if (!"layout/item_address_manager_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AddressItemBinding(bindingComponent, view);
  }
}
