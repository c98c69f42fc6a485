/*
 * Binds the activity_main layout to typed view fields without any bound variables or observed
 * fields. The static table maps each view ID to a slot in the array that mapBindings fills, and
 * the constructor casts each slot to its field. The dirty-flag methods only track whether a rebind
 * is pending, and executeBindings clears it. The inflate overloads either delegate to
 * DataBindingUtil or inflate the layout themselves and hand the view to bind. bind checks the
 * root's layout tag before constructing the binding.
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
import thwy.cust.android.view.CircularImage;
import thwy.cust.android.view.MyViewPager;
import thwy.cust.android.view.font.CustomNormalTextView;

public class MainActivityBinding extends ViewDataBinding {
  /**
   * Null because activity_main includes no other layouts, so mapBindings has no include slots to
   * fill.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // Slots start at 1 because slot 0 is the root, which mapBindings finds by its layout tag
    // rather than by ID. The highest slot here is 11, which is why the constructor asks for an
    // array of 12.
    viewIdMap.put(R.id.m_view_pager, 1);
    viewIdMap.put(R.id.v_split_line, 2);
    viewIdMap.put(R.id.ll_nav_box, 3);
    viewIdMap.put(R.id.tv_index, 4);
    viewIdMap.put(R.id.tv_design, 5);
    viewIdMap.put(R.id.view_open_door, 6);
    viewIdMap.put(R.id.tv_community, 7);
    viewIdMap.put(R.id.tv_user, 8);
    viewIdMap.put(R.id.ll_onekey_opendoor, 9);
    viewIdMap.put(R.id.iv_onekey_opendoor, 10);
    viewIdMap.put(R.id.tv_onekey_opendoor, 11);
  }
  // views
  @NonNull
  public final CircularImage avatarImage;
  @NonNull
  public final CustomNormalTextView communityText;
  @NonNull
  public final CustomNormalTextView designText;
  @NonNull
  public final CustomNormalTextView indexText;
  @NonNull
  public final LinearLayout navBox;
  @NonNull
  public final CustomNormalTextView onekeyOpenDoorText;
  @NonNull
  public final LinearLayout onekeyOpenDoorBox;
  @NonNull
  public final View openDoorView;
  @NonNull
  public final View splitLine;
  @NonNull
  public final MyViewPager viewPager;

  /**
   * A value of zero means no rebind is pending. The field holds -1 only until the constructor
   * calls invalidateAll, which narrows it to 0x1, the only bit this layout uses.
   */
  private long dirtyFlags = -1;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final CustomNormalTextView userText;

  public MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The third argument is 0 because this layout observes no fields, so onFieldChange never has a
    // local field to report.
    super(bindingComponent, root, 0);
    // 12 is the slot count: the root at 0 plus the eleven ID entries numbered 1 to 11 in the table
    // above.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap);
    // Slot 10 comes from R.id.iv_onekey_opendoor in the table, so this field holds that view cast
    // to CircularImage.
    this.avatarImage = (CircularImage) bindings[10];
    this.navBox = (LinearLayout) bindings[3];
    this.onekeyOpenDoorBox = (LinearLayout) bindings[9];
    this.viewPager = (MyViewPager) bindings[1];
    this.rootLayout = (RelativeLayout) bindings[0];
    // The layout tag was needed only to locate the root during mapping. setRootTag below then
    // attaches this binding to the root under its own key.
    this.rootLayout.setTag(null);
    this.communityText = (CustomNormalTextView) bindings[7];
    this.designText = (CustomNormalTextView) bindings[5];
    this.indexText = (CustomNormalTextView) bindings[4];
    this.onekeyOpenDoorText = (CustomNormalTextView) bindings[11];
    this.userText = (CustomNormalTextView) bindings[8];
    this.splitLine = (View) bindings[2];
    this.openDoorView = (View) bindings[6];
    setRootTag(root);
    // Runs last so that the rebind it requests sees every field already assigned.
    invalidateAll();
  }

  /**
   * Sets the single dirty bit under the lock, then has the base class schedule executeBindings.
   * Calling it again before that pass runs only sets the same bit again.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true from construction (flags 0x1) until executeBindings swaps the flags to zero.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * The layout declares no variables, so every id and value is accepted without being stored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * There are no observed fields, so every change report returns false and never marks this
   * binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
        return false;
    }
  }

  /**
   * Takes and zeroes the flags under the lock so that hasPendingBindings turns false. This layout
   * has no expressions to apply afterwards.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }
  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true, the inflated view is
   * added to root, as with LayoutInflater.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates activity_main under the given parent and returns the binding
    // created for that layout.
    return (MainActivityBinding)DataBindingUtil.<MainActivityBinding>inflate(inflater, thwy.cust.android.R.layout.activity_main, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the XML root's layout params are not applied. The view then goes
    // through the same tag check in bind.
    return bind(inflater.inflate(thwy.cust.android.R.layout.activity_main, null, false), bindingComponent);
  }
  @NonNull
  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MainActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only this layout's tagged root passes; a child view, a view from another layout or a null
    // tag throws. Calling equals on the literal keeps a null tag from causing a
    // NullPointerException.
    if (!"layout/activity_main_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MainActivityBinding(bindingComponent, view);
  }
}
