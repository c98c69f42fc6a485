/*
 * Binds the splash layout, whose root LinearLayout is the only mapped view. With no include or id
 * tables, mapBindings fills a single slot. invalidateAll sets the one dirty flag and
 * executeBindings clears it, binding nothing further. The static inflate and bind methods check
 * the root tag before constructing.
 */
package app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

public class ActivitySplashBinding extends android.databinding.ViewDataBinding  {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
	@Nullable
	private static final android.util.SparseIntArray viewIds;

	static  {
		// With both tables null, only the tagged root reaches slot 0 of the one-slot array.
		includes = null;
		viewIds = null;
	}
	@NonNull
	private final LinearLayout rootLayout;
		/**
		 * Every bit stays set until the constructor's invalidateAll narrows the value to 0x1, the
		 * only flag this binding uses.
		 */
		private long dirtyFlags = -1;
	
	public ActivitySplashBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,@NonNull android.view.View root) {
		// Zero observed local fields, so onFieldChange has nothing to route and returns false.
		super(bindingComponent, root, 0);
		final Object[] bindings = this.mapBindings(bindingComponent, root, 1, includes, viewIds);
		this.rootLayout = (LinearLayout) bindings[0];
		// Clearing the tag removes the marker that bind checked; setRootTag then stores this
		// binding on the root.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x1L;
		}
		// hasPendingBindings reports true from here until the scheduled executeBindings clears the
		// flag.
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
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}

	@NonNull
    public static ActivitySplashBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    	return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ActivitySplashBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySplashBinding)android.databinding.DataBindingUtil.<ActivitySplashBinding>inflate(inflater, thwy.cust.android.R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }
	@NonNull
    public static ActivitySplashBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    	return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ActivitySplashBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then relies on bind to check the tag.
        return bind(inflater.inflate(thwy.cust.android.R.layout.activity_splash, null, false), bindingComponent);
    }
	@NonNull
    public static ActivitySplashBinding bind(@NonNull android.view.View view) {
    	return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ActivitySplashBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker makes bind throw a RuntimeException naming
        // the tag found.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashBinding(bindingComponent, view);
    }
}
