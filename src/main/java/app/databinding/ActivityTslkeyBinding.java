/*
 * Binds the Tslkey layout: a root LinearLayout, an included title bar and one RecyclerView, in
 * three slots. The title bar is a child binding, and invalidation, pending checks, lifecycle owner
 * and executeBindings are all forwarded to it. A change reported by the child on field id 0 sets
 * bit 0x1 and a full invalidate sets 0x2. executeBindings reads and clears those bits under the
 * object lock.
 */
package app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

public class ActivityTslkeyBinding extends android.databinding.ViewDataBinding  {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
	@Nullable
	private static final android.util.SparseIntArray viewIds;

	static  {
		// Three slots: 0 is the root, 1 is the title bar include under it, and 2 is the view with
		// id rl_view.
		includes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
		includes.setIncludes(0, new String[]{"include_titlebar_new"},new int[]{1},new int[]{thwy.cust.android.R.layout.include_titlebar_new});
		viewIds = new android.util.SparseIntArray();
		viewIds.put(thwy.cust.android.R.id.rl_view, 2);
	}
	@NonNull
	private final LinearLayout rootLayout;
	@Nullable
	public final IncludeTitlebarNewBinding titleBarNew;
	@NonNull
	public final android.support.v7.widget.RecyclerView rvView;
		/**
		 * Every bit stays set until the constructor's invalidateAll leaves only 0x2.
		 */
		private long dirtyFlags = -1;
	
	public ActivityTslkeyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,@NonNull android.view.View root) {
		// One observed local field, id 0, which onFieldChange sends to the title bar.
		super(bindingComponent, root, 1);
		final Object[] bindings = this.mapBindings(bindingComponent, root, 3, includes, viewIds);
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the marker tag that bind tested; setRootTag then stores this binding on the root.
		this.rootLayout.setTag(null);
		this.titleBarNew = (IncludeTitlebarNewBinding) bindings[1];
		// Registers this binding as the title bar's container for rebinds.
		setContainedBinding(this.titleBarNew);
		this.rvView = (RecyclerView) bindings[2];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x2L;
		}
		// Invalidating the child too means one requestRebind covers both layouts.
		titleBarNew.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// True as well when only the title bar has pending work, since it runs from this
		// executeBindings.
		if (titleBarNew.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		titleBarNew.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onTitleBarChanged((IncludeTitlebarNewBinding) object, fieldId);
		}
		return false;
	}
	/**
	 * Only field id 0 sets bit 0x1 and returns true; other ids return false and request nothing.
	 */
	private boolean onTitleBarChanged(IncludeTitlebarNewBinding TitleBar, int fieldId) {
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
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Taking and zeroing the flags under the lock leaves later changes for a new pass.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		executeBindingsOn(titleBarNew);
	}
	@NonNull
    public static ActivityTslkeyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    	return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ActivityTslkeyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityTslkeyBinding)android.databinding.DataBindingUtil.<ActivityTslkeyBinding>inflate(inflater, thwy.cust.android.R.layout.activity_tslkey, root, attachToRoot, bindingComponent);
    }
	@NonNull
    public static ActivityTslkeyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    	return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ActivityTslkeyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then bind checks the tag.
        return bind(inflater.inflate(thwy.cust.android.R.layout.activity_tslkey, null, false), bindingComponent);
    }
	@NonNull
    public static ActivityTslkeyBinding bind(@NonNull android.view.View view) {
    	return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ActivityTslkeyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view with a different tag throws a RuntimeException showing the tag found.
        if (!"layout/activity_tslkey_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTslkeyBinding(bindingComponent, view);
    }
	/* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
