/*
 * Binds the activity_my_post layout to typed fields: an included title bar, a refresh container, a
 * post RecyclerView and a no-content layout. mapBindings uses the include table to put the title
 * bar's binding in slot 1 and the ID table to put the other views in slots 2 to 4. The constructor
 * casts those slots and makes this binding the title bar's container. Every later invalidate,
 * pending check, lifecycle-owner change and execution pass is also applied to the title bar. The
 * dirty flags use 0x1 for a title-bar change and 0x2 for a full invalidation.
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

public class MyPostBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    // Five slots: the root at 0, the title bar at 1, then R.id.refresh at 2, R.id.rl_no_content at
    // 3 and R.id.rl_mypost at 4.
    includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    // Index 0 puts the include directly under the root. Its slot, 1, receives the
    // IncludeTitlebarNewBinding for include_titlebar_new instead of a plain view.
    includedLayouts.setIncludes(0, 
      new String[] {"include_titlebar_new"},
      new int[] {1},
      new int[] {thwy.cust.android.R.layout.include_titlebar_new});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.refresh, 2);
    viewIdMap.put(R.id.rl_no_content, 3);
    viewIdMap.put(R.id.rl_mypost, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @Nullable
  public final IncludeTitlebarNewBinding titlebar;
  @NonNull
  public final MaterialRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView postList;
  @NonNull
  public final RelativeLayout noContentLayout;

  /**
   * Begins at -1 and becomes 0x2 when the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1;

  public MyPostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Declares one observed local field, the title bar, which is reported to onFieldChange as
    // local ID 0.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
    // Makes this binding the title bar's container so that the title bar's rebind requests are
    // routed upward.
    setContainedBinding(this.titlebar);;
    this.refreshLayout = (MaterialRefreshLayout) bindings[2];
    // The RecyclerView is slot 4, which the ID table fills from R.id.rl_mypost. The no-content
    // layout is slot 3, from R.id.rl_no_content.
    this.postList = (RecyclerView) bindings[4];
    this.noContentLayout = (RelativeLayout) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // Invalidates the title bar along with this binding, so one call schedules a full refresh of
    // both.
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
    // Pending work in the title bar alone is enough to make this return true.
    if (titlebar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The title bar shares this binding's lifecycle owner, so both observe on the same lifecycle.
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
   * For field ID 0, sets 0x1 under the lock and returns true. For any other ID it returns false
   * without marking anything dirty.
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
    // Reading and zeroing the flags under one lock means a change that arrives during this pass is
    // kept for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Executes the title bar's bindings as part of this pass.
    executeBindingsOn(titlebar);
  }
  @NonNull
  public static MyPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MyPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (MyPostBinding)DataBindingUtil.<MyPostBinding>inflate(inflater, thwy.cust.android.R.layout.activity_my_post, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static MyPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MyPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // A null parent means the XML root's layout params are dropped. bind then validates the tag.
    return bind(inflater.inflate(thwy.cust.android.R.layout.activity_my_post, null, false), bindingComponent);
  }
  @NonNull
  public static MyPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MyPostBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Throws unless the view is the tagged root of activity_my_post. A null tag fails too, without
    // a NullPointerException.
    if (!"layout/activity_my_post_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MyPostBinding(bindingComponent, view);
  }
}
