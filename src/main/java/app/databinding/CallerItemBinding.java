/*
 * Gives typed references to the views of one item_caller row: a relative container, three custom
 * text views for user name, time and state, and a linear root. The bind overloads check the root's
 * layout marker, and the constructor then finds all five views once through mapBindings. After
 * construction only dirtyFlags changes, always under the instance lock. invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings takes and resets it.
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
import android.widget.RelativeLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

public class CallerItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    // rl_container takes slot 1, ahead of the text views, and the constructor casts that slot to
    // RelativeLayout.
    VIEW_ID_MAP.put(R.id.rl_container, 1);
    VIEW_ID_MAP.put(R.id.tv_username, 2);
    VIEW_ID_MAP.put(R.id.tv_time, 3);
    VIEW_ID_MAP.put(R.id.tv_state, 4);
  }
  @NonNull
  public final RelativeLayout containerLayout;
  /**
   * Private, so outside code reaches the root through getRoot.
   */
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final CustomNormalTextView stateText;
  @NonNull
  public final CustomNormalTextView timeText;
  @NonNull
  public final CustomNormalTextView usernameText;

  /**
   * Starts with all bits set, so the binding is pending until its first executeBindings.
   */
  private long dirtyFlags = -1;

  public CallerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Five slots: the root plus the four ids above. This count has to grow whenever an id is added
    // to the map.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP);
    this.containerLayout = (RelativeLayout) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's layout marker once the root has been found. A later bind on the same view
    // then fails its tag check.
    this.rootLayout.setTag(null);
    this.stateText = (CustomNormalTextView) bindings[4];
    this.timeText = (CustomNormalTextView) bindings[3];
    this.usernameText = (CustomNormalTextView) bindings[2];
    setRootTag(root);
    // Schedules the first executeBindings after all fields and the root tag are in place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the single bit 0x1 used here, replacing any pending value.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The flag is read under the lock, so a value written by invalidateAll on another thread is
      // seen here.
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
    // With zero local fields given to the super constructor, no field is observed, and false is
    // returned for any call.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // After this reset, hasPendingBindings stays false until the next invalidateAll.
      this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static CallerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CallerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates item_caller into root, attaching the row only when attachToRoot is
    // true.
    return DataBindingUtil.<CallerItemBinding>inflate(inflater, R.layout.item_caller, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CallerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CallerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated with no parent and no attachment, then validated and wrapped by bind.
    return bind(inflater.inflate(R.layout.item_caller, null, false), bindingComponent);
  }

  @NonNull
  public static CallerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CallerItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only a view tagged with item_caller's marker passes. A null tag or any other layout's tag
    // throws.
    if (!"layout/item_caller_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CallerItemBinding(bindingComponent, view);
  }
}
