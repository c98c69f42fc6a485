/*
 * Binds the activity_modify_image layout, whose root includes include_titlebar_new, to typed
 * fields and forwards binding work to that nested title-bar binding. mapBindings fills a four-slot
 * array from the include table and the ID table. The constructor then casts the slots and makes
 * this binding the title bar's container. Later calls to invalidate, check pending state, set the
 * lifecycle owner or execute bindings are all passed down to the title bar. Bit 0x1 of the dirty
 * flags records a reported title-bar change, and bit 0x2 records a full invalidation.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import thwy.cust.android.R;

public class ModifyImageBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    // Four slots: the root at 0, the included title bar at 1, and the two ID-mapped views at 2 and
    // 3.
    includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    // Index 0 means the include sits directly under the root. Slot 1 receives the
    // IncludeTitlebarNewBinding built for include_titlebar_new instead of a plain view.
    includedLayouts.setIncludes(0, 
      new String[] {"include_titlebar_new"},
      new int[] {1},
      new int[] {thwy.cust.android.R.layout.include_titlebar_new});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.rv_image, 2);
    viewIdMap.put(R.id.tv_setting, 3);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final RecyclerView imageRecyclerView;
  @Nullable
  public final IncludeTitlebarNewBinding titlebar;
  @NonNull
  public final LinearLayout settingView;

  /**
   * Holds -1 until the constructor's invalidateAll sets it to 0x2. onTitlebarChanged later ORs in
   * 0x1.
   */
  private long dirtyFlags = -1;

  public ModifyImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 1 is the number of observed local fields: the title bar at local ID 0, which onFieldChange
    // routes to onTitlebarChanged.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
    // Makes this binding the title bar's container, so a rebind that the title bar requests is
    // routed through this binding.
    setContainedBinding(this.titlebar);;
    this.imageRecyclerView = (RecyclerView) bindings[2];
    this.settingView = (LinearLayout) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // The child is invalidated as well, so a full rebind here also refreshes the included title
    // bar.
    titlebar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // A rebind pending in the title bar counts as pending here, even when this binding's own flags
    // are zero.
    if (titlebar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down so that lifecycle-aware bindings in the title bar follow it too.
    titlebar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onTitlebarChanged((IncludeTitlebarNewBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field ID 0 sets bit 0x1 and reports the change as handled. Any other field ID from the title
   * bar is ignored and returns false.
   */
  private boolean onTitlebarChanged(IncludeTitlebarNewBinding Titlebar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Runs the title bar's pending bindings within this pass, after this binding's flags have been
    // cleared under the lock.
    executeBindingsOn(titlebar);
  }
  @NonNull
  public static ModifyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ModifyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ModifyImageBinding)DataBindingUtil.<ModifyImageBinding>inflate(inflater, thwy.cust.android.R.layout.activity_modify_image, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ModifyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ModifyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the layout params on the XML root are not applied.
    return bind(inflater.inflate(thwy.cust.android.R.layout.activity_modify_image, null, false), bindingComponent);
  }
  @NonNull
  public static ModifyImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ModifyImageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only the root of activity_modify_image carries this tag. Any other view, or a null tag,
    // throws before a binding is created.
    if (!"layout/activity_modify_image_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ModifyImageBinding(bindingComponent, view);
  }
}
