/*
 * Gives typed references to the views of the activity_ad layout: an image and a close text view.
 * The bind overloads check the root's layout tag and then call the constructor. The constructor
 * finds each view once through mapBindings, clears the root tag and calls invalidateAll. The
 * dirtyFlags field, guarded by the instance lock, is the only mutable state: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import thwy.cust.android.R;

public class AdActivityBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    // Each id names a slot in the array that mapBindings fills, and slot 0 is kept for the tagged
    // root, so the image takes slot 1 and the close view slot 2.
    VIEW_ID_MAP.put(R.id.img_ad, 1);
    VIEW_ID_MAP.put(R.id.btn_close, 2);
  }
  @NonNull
  public final TextView closeButton;
  @NonNull
  public final ImageView adImage;
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starting at -1 sets every bit, so the binding counts as pending from construction until
   * executeBindings first clears it.
   */
  private long dirtyFlags = -1;

  public AdActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Size 3 is the root plus the two ids in VIEW_ID_MAP. Any slot number in the map must stay
    // below this size.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP);
    this.closeButton = (TextView) bindings[2];
    this.adImage = (ImageView) bindings[1];
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root has been found by its marker tag, so the marker is removed here. Later calls to
    // bind on this same view fail the tag check.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, so the data binding library can find the binding from
    // the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag bit used. It is written under the same lock that executeBindings uses
      // to read and reset it.
      dirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it at once.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The copy and the reset happen in one locked block. A flag set by invalidateAll on another
      // thread is either taken here or left for the next pass, never lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static AdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AdActivityBinding>inflate(inflater, R.layout.activity_ad, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The inflater gets a null parent and no attach, so no parent supplies layout parameters for
    // the root. The new view then goes through the same tag check as any other view.
    return bind(inflater.inflate(R.layout.activity_ad, null, false), bindingComponent);
  }

  @NonNull
  public static AdActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // A null tag or another layout's tag fails this check and throws, so views are never cast into
    // the wrong slots.
    if (!"layout/activity_ad_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AdActivityBinding(bindingComponent, view);
  }
}
