/*
 * Binds the activity_more_goods layout to typed fields: an included title bar, a refresh
 * container, a RecyclerView and a no-content layout. The static tables tell mapBindings to put the
 * title bar's own binding in slot 1 and the ID-mapped views in slots 2 to 4. The constructor casts
 * each slot and makes this binding the title bar's container. Invalidation, pending checks, the
 * lifecycle owner and binding execution are all forwarded to the title bar. A change the title bar
 * reports sets bit 0x1, and a full invalidation sets bit 0x2.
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
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

import thwy.cust.android.R;

public class MoreGoodsBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    // Five slots: the root at 0, the title bar at 1, and R.id.my_fresh, R.id.rv_more_goods and
    // R.id.no_content at 2, 3 and 4.
    includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    // Index 0 places the include directly under the root. Slot 1 is filled with an
    // IncludeTitlebarNewBinding for include_titlebar_new, not a raw view.
    includedLayouts.setIncludes(0, 
      new String[] {"include_titlebar_new"},
      new int[] {1},
      new int[] {thwy.cust.android.R.layout.include_titlebar_new});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.my_fresh, 2);
    viewIdMap.put(R.id.rv_more_goods, 3);
    viewIdMap.put(R.id.no_content, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @Nullable
  public final IncludeTitlebarNewBinding titlebar;
  @NonNull
  public final RecyclerView goodsRecyclerView;
  @NonNull
  public final RelativeLayout noContentLayout;
  @NonNull
  public final MaterialRefreshLayout refreshLayout;

  /**
   * Stays -1 only until the constructor's invalidateAll sets it to 0x2.
   */
  private long dirtyFlags = -1;

  public MoreGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observed local field: the title bar, which onFieldChange knows as local ID 0.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
    // Links the title bar to this binding as its container, so the title bar's rebind requests go
    // through this binding.
    setContainedBinding(this.titlebar);;
    // Slots are read by number, not in order: the RecyclerView is slot 3, the no-content layout is
    // slot 4 and the refresh layout is slot 2, matching the ID table.
    this.goodsRecyclerView = (RecyclerView) bindings[3];
    this.noContentLayout = (RelativeLayout) bindings[4];
    this.refreshLayout = (MaterialRefreshLayout) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // Invalidates the nested binding too, so a full rebind also refreshes the title bar.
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
    // Reports pending work when only the title bar has pending bindings, even if this binding's
    // flags are zero.
    if (titlebar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the title bar on the same lifecycle owner as this binding.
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
   * Only field ID 0 matters here: it ORs 0x1 into the flags and returns true. Every other ID
   * returns false and leaves the flags unchanged.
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
    // The flags are copied and zeroed in one locked step, so a change that arrives afterwards sets
    // fresh bits for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // The title bar's bindings run inside this pass instead of waiting for a separate frame.
    executeBindingsOn(titlebar);
  }
  @NonNull
  public static MoreGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MoreGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (MoreGoodsBinding)DataBindingUtil.<MoreGoodsBinding>inflate(inflater, thwy.cust.android.R.layout.activity_more_goods, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static MoreGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MoreGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the XML root's layout params are not applied, and then runs
    // the same tag check as bind.
    return bind(inflater.inflate(thwy.cust.android.R.layout.activity_more_goods, null, false), bindingComponent);
  }
  @NonNull
  public static MoreGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MoreGoodsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view that is not the tagged root of activity_more_goods, including a view with a
    // null tag.
    if (!"layout/activity_more_goods_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MoreGoodsBinding(bindingComponent, view);
  }
}
