/*
 * Binds the new splash layout: a RelativeLayout root holding an image and a text view. These are
 * found by id into a three-slot array and cast into the public fields. There is no include and no
 * observed field, so the single dirty flag only tracks whether invalidateAll has run since the
 * last executeBindings. The static inflate and bind methods check the root tag and then construct.
 */
package app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ActivitySplashNewBinding extends android.databinding.ViewDataBinding  {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
	@Nullable
	private static final android.util.SparseIntArray viewIds;

	static  {
		includes = null;
		// Slot 0 is the root; the views with these two ids land in slots 1 and 2, which become
		// imgAd and tvSkip.
		viewIds = new android.util.SparseIntArray();
		viewIds.put(thwy.cust.android.R.id.img_ad, 1);
		viewIds.put(thwy.cust.android.R.id.tv_skip, 2);
	}
	@NonNull
	public final ImageView imgAd;
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	public final TextView tvSkip;
		/**
		 * Every bit stays set until invalidateAll in the constructor replaces the value with 0x1.
		 */
		private long dirtyFlags = -1;
	
	public ActivitySplashNewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,@NonNull android.view.View root) {
		// Zero observed local fields, which is why onFieldChange returns false.
		super(bindingComponent, root, 0);
		final Object[] bindings = this.mapBindings(bindingComponent, root, 3, includes, viewIds);
		this.imgAd = (ImageView) bindings[1];
		this.rootLayout = (RelativeLayout) bindings[0];
		// Removes the marker tag checked in bind; setRootTag then stores this binding on the root
		// view.
		this.rootLayout.setTag(null);
		this.tvSkip = (TextView) bindings[2];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x1L;
		}
		// Schedules executeBindings; until it clears the flag, hasPendingBindings reports true.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Reading and zeroing the flags under the lock means an invalidate arriving afterwards
		// marks a new pass.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}

	@NonNull
    public static ActivitySplashNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    	return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ActivitySplashNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySplashNewBinding)android.databinding.DataBindingUtil.<ActivitySplashNewBinding>inflate(inflater, thwy.cust.android.R.layout.activity_splash_new, root, attachToRoot, bindingComponent);
    }
	@NonNull
    public static ActivitySplashNewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    	return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ActivitySplashNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The inflated view has no parent and is not attached; bind then validates its tag.
        return bind(inflater.inflate(thwy.cust.android.R.layout.activity_splash_new, null, false), bindingComponent);
    }
	@NonNull
    public static ActivitySplashNewBinding bind(@NonNull android.view.View view) {
    	return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ActivitySplashNewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException, quoting the tag found, when the view was not inflated from
        // this layout.
        if (!"layout/activity_splash_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashNewBinding(bindingComponent, view);
    }
}
