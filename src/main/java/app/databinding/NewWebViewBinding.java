/*
 * Binds the activity_newwebview layout to typed fields: an included title bar, a progress bar, a
 * WebView, a sign-up row and two text views. mapBindings uses the include table to place the title
 * bar's binding in slot 1 and the ID table to place the other five views in slots 2 to 6. The
 * constructor casts each slot and makes this binding the title bar's container. Invalidation,
 * pending checks, the lifecycle owner and binding execution then reach the title bar through this
 * binding. Bit 0x1 of the dirty flags marks a title-bar change, and bit 0x2 marks a full
 * invalidation.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

public class NewWebViewBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    // Seven slots: the root at 0, the title bar at 1, and the five ID-mapped views at 2 to 6.
    includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    // Index 0 means the include sits directly under the root. Slot 1 is filled with an
    // IncludeTitlebarNewBinding for include_titlebar_new.
    includedLayouts.setIncludes(0, 
      new String[] {"include_titlebar_new"},
      new int[] {1},
      new int[] {thwy.cust.android.R.layout.include_titlebar_new});
    viewIdMap = new SparseIntArray();
    // Each view ID gets a fixed slot number that the constructor later reads back. For example,
    // R.id.wv_myweb maps to slot 3, which becomes webView.
    viewIdMap.put(R.id.progressbar, 2);
    viewIdMap.put(R.id.wv_myweb, 3);
    viewIdMap.put(R.id.ll_sign_up, 4);
    viewIdMap.put(R.id.tv_sign_up, 5);
    viewIdMap.put(R.id.tv_grade, 6);
  }
  // views
  @NonNull
  public final LinearLayout signUpLayout;
  @Nullable
  public final IncludeTitlebarNewBinding titlebar;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final WebView webView;
  @NonNull
  public final CustomNormalTextView gradeText;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final CustomNormalTextView signUpText;

  /**
   * Holds -1 until invalidateAll runs in the constructor and sets it to 0x2. A title-bar change
   * later ORs in 0x1.
   */
  private long dirtyFlags = -1;

  public NewWebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observed local field: the title bar at local ID 0, which onFieldChange routes to
    // onTitlebarChanged.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
    this.signUpLayout = (LinearLayout) bindings[4];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
    // Sets this binding as the title bar's container, so the title bar's rebind requests pass
    // through here.
    setContainedBinding(this.titlebar);;
    this.progressBar = (ProgressBar) bindings[2];
    // Slot 6, from R.id.tv_grade, becomes gradeText. Slot 5, from R.id.tv_sign_up, becomes
    // signUpText.
    this.gradeText = (CustomNormalTextView) bindings[6];
    this.signUpText = (CustomNormalTextView) bindings[5];
    this.webView = (WebView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // The nested title bar is invalidated too, so the scheduled pass refreshes it as well.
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
    // A rebind pending only in the title bar still makes this return true.
    if (titlebar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Applies the same lifecycle owner to the title bar so that both bindings follow one
    // lifecycle.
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
   * Field ID 0 sets bit 0x1 under the lock and returns true. Any other ID is ignored and returns
   * false.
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
    // The flags are captured and reset in one locked step, so a change arriving during execution
    // is kept for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Runs the title bar's pending bindings inside this execution pass.
    executeBindingsOn(titlebar);
  }
  @NonNull
  public static NewWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static NewWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates activity_newwebview under the given parent and returns the binding
    // made for that layout.
    return (NewWebViewBinding)DataBindingUtil.<NewWebViewBinding>inflate(inflater, thwy.cust.android.R.layout.activity_newwebview, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static NewWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static NewWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the XML root's layout params are not applied. The new view still goes
    // through bind's tag check.
    return bind(inflater.inflate(thwy.cust.android.R.layout.activity_newwebview, null, false), bindingComponent);
  }
  @NonNull
  public static NewWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static NewWebViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only the tagged root of activity_newwebview is accepted. Other views, and views with a null
    // tag, cause a RuntimeException.
    if (!"layout/activity_newwebview_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new NewWebViewBinding(bindingComponent, view);
  }
}
