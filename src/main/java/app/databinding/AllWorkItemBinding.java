/*
 * Gives typed references to the views of one item_all_work_item row: a relative layout root and
 * three custom text views for status, title and time. The bind overloads check the root's layout
 * tag, and then the constructor finds the views once through mapBindings. The dirtyFlags field,
 * guarded by the instance lock, is the only mutable state. invalidateAll sets it,
 * hasPendingBindings tests it, and executeBindings takes and clears it.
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
import android.widget.RelativeLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

public class AllWorkItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    VIEW_ID_MAP.put(R.id.tv_status, 1);
    // This id comes from the com.xys.libzxing R class, not the app's own R. The title view is
    // found by whatever value that constant holds.
    VIEW_ID_MAP.put(com.xys.libzxing.R.id.tv_title, 2);
    VIEW_ID_MAP.put(R.id.tv_time, 3);
  }
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final CustomNormalTextView statusText;
  @NonNull
  public final CustomNormalTextView timeText;
  @NonNull
  public final CustomNormalTextView titleText;

  /**
   * -1 means every bit is set, so the binding reports pending work until its first
   * executeBindings.
   */
  private long dirtyFlags = -1;

  public AllWorkItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Size 4 covers the root at index 0 and the three mapped ids. A slot number in VIEW_ID_MAP at
    // 4 or above would not fit.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP);
    this.rootLayout = (RelativeLayout) bindings[0];
    // The marker tag is cleared right after the root is found. The other views are already in the
    // array, so clearing it before their casts changes nothing.
    this.rootLayout.setTag(null);
    this.statusText = (CustomNormalTextView) bindings[1];
    this.timeText = (CustomNormalTextView) bindings[3];
    this.titleText = (CustomNormalTextView) bindings[2];
    setRootTag(root);
    // Runs last, after every field is set, so a rebind is only scheduled on a fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting 0x1 under the lock replaces whatever flags were pending. The binding uses only
      // this bit.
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
    // No local observable fields were registered, since the super constructor got 0, so this
    // reports no change for any id.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Reads and zeroes the flags together under the lock. After this, hasPendingBindings is
      // false until the next invalidateAll.
      this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static AllWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AllWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates item_all_work_item into root, attaching the view only when
    // attachToRoot is true, and returns the binding for the new root.
    return DataBindingUtil.<AllWorkItemBinding>inflate(inflater, R.layout.item_all_work_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AllWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AllWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, then validates the view through bind just like a view inflated
    // elsewhere.
    return bind(inflater.inflate(R.layout.item_all_work_item, null, false), bindingComponent);
  }

  @NonNull
  public static AllWorkItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AllWorkItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Calling equals on the literal handles a null tag, so an untagged view throws this
    // RuntimeException rather than a NullPointerException.
    if (!"layout/item_all_work_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AllWorkItemBinding(bindingComponent, view);
  }
}
