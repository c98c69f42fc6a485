/*
 * Binds the storeup screen layout: a root with an included title bar, a refresh container, a
 * ListView and a second RelativeLayout. These fill five slots. The title bar becomes a child
 * binding; its changes set bit 0x1 through onFieldChange, and invalidate, pending checks,
 * lifecycle owner and executeBindings all pass down to it. Dirty bits are changed only under the
 * object lock.
 */
package app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

public class ActivityStoreupBinding extends android.databinding.ViewDataBinding  {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
	@Nullable
	private static final android.util.SparseIntArray viewIds;

	static  {
		// Five slots: 0 is the root, 1 is the title bar include under it, and 2 to 4 are the views
		// with the ids below.
		includes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
		includes.setIncludes(0, new String[]{"include_titlebar_new"},new int[]{1},new int[]{thwy.cust.android.R.layout.include_titlebar_new});
		viewIds = new android.util.SparseIntArray();
		viewIds.put(thwy.cust.android.R.id.refresh, 2);
		viewIds.put(thwy.cust.android.R.id.rv_storeup, 3);
		viewIds.put(thwy.cust.android.R.id.rl_no_content, 4);
	}
	@NonNull
	private final LinearLayout rootLayout;
	@Nullable
	public final IncludeTitlebarNewBinding titleBarNew;
	@NonNull
	public final com.cjj.MaterialRefreshLayout refresh;
	@NonNull
	public final RelativeLayout rlNoContent;
	@NonNull
	public final ListView rvStoreup;
		/**
		 * Every bit stays set until the constructor's invalidateAll leaves only 0x2, the
		 * full-invalidate bit.
		 */
		private long dirtyFlags = -1;
	
	public ActivityStoreupBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,@NonNull android.view.View root) {
		// One observed local field, id 0, which onFieldChange maps to the title bar.
		super(bindingComponent, root, 1);
		final Object[] bindings = this.mapBindings(bindingComponent, root, 5, includes, viewIds);
		this.rootLayout = (LinearLayout) bindings[0];
		// Removes the layout marker that bind checked; setRootTag below stores this binding on the
		// root instead.
		this.rootLayout.setTag(null);
		this.titleBarNew = (IncludeTitlebarNewBinding) bindings[1];
		// Registers this binding as the title bar's container, so the child's rebinds route
		// through here.
		setContainedBinding(this.titleBarNew);
		this.refresh = (MaterialRefreshLayout) bindings[2];
		this.rlNoContent = (RelativeLayout) bindings[4];
		this.rvStoreup = (ListView) bindings[3];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x2L;
		}
		// The child is invalidated too, so the single requestRebind refreshes both layouts.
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
		// Also true when only the title bar has pending work, since this binding's executeBindings
		// runs it.
		if (titleBarNew.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passes the same owner to the title bar, so both bindings use one lifecycle.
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
	 * Only field id 0 sets bit 0x1 and returns true to request a rebind; other ids return false.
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
		// Flags are taken and zeroed under the lock, so later changes are left for the next pass.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		executeBindingsOn(titleBarNew);
	}
	@NonNull
    public static ActivityStoreupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    	return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ActivityStoreupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityStoreupBinding)android.databinding.DataBindingUtil.<ActivityStoreupBinding>inflate(inflater, thwy.cust.android.R.layout.activity_storeup, root, attachToRoot, bindingComponent);
    }
	@NonNull
    public static ActivityStoreupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    	return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ActivityStoreupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and no attach give the root no parent layout params; bind then checks the
        // tag.
        return bind(inflater.inflate(thwy.cust.android.R.layout.activity_storeup, null, false), bindingComponent);
    }
	@NonNull
    public static ActivityStoreupBinding bind(@NonNull android.view.View view) {
    	return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ActivityStoreupBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker throws a RuntimeException showing the tag
        // found.
        if (!"layout/activity_storeup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStoreupBinding(bindingComponent, view);
    }
	/* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
