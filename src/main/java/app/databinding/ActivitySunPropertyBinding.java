/*
 * Binds the layout for the sun property screen: a root with an included title bar, a refresh
 * container, a RecyclerView and a RelativeLayout, mapped into five slots. The title bar is held as
 * a child binding. Field changes from it set bit 0x1, and invalidateAll sets 0x2 and invalidates
 * the child. executeBindings zeroes the bits under the lock and then runs the child's bindings.
 */
package app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

public class ActivitySunPropertyBinding extends android.databinding.ViewDataBinding  {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
	@Nullable
	private static final android.util.SparseIntArray viewIds;

	static  {
		// Slot 0 is the root and slot 1 the title bar include; the id table puts myFresh,
		// rvMoreGoods and noContent at 2, 3 and 4.
		includes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
		includes.setIncludes(0, new String[]{"include_titlebar_new"},new int[]{1},new int[]{thwy.cust.android.R.layout.include_titlebar_new});
		viewIds = new android.util.SparseIntArray();
		viewIds.put(thwy.cust.android.R.id.my_fresh, 2);
		viewIds.put(thwy.cust.android.R.id.rv_more_goods, 3);
		viewIds.put(thwy.cust.android.R.id.no_content, 4);
	}
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	public final com.cjj.MaterialRefreshLayout myFresh;
	@Nullable
	public final IncludeTitlebarNewBinding titleBarNew;
	@NonNull
	public final RelativeLayout noContent;
	@NonNull
	public final android.support.v7.widget.RecyclerView rvMoreGoods;
		/**
		 * All bits stay set until the constructor's invalidateAll narrows the value to 0x2.
		 */
		private long dirtyFlags = -1;
	
	public ActivitySunPropertyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,@NonNull android.view.View root) {
		// Reserves one observed local field, id 0, which is the title bar in onFieldChange.
		super(bindingComponent, root, 1);
		final Object[] bindings = this.mapBindings(bindingComponent, root, 5, includes, viewIds);
		this.rootLayout = (LinearLayout) bindings[0];
		// Drops the layout marker that bind checked; setRootTag then records this binding on the
		// root view.
		this.rootLayout.setTag(null);
		this.myFresh = (MaterialRefreshLayout) bindings[2];
		this.titleBarNew = (IncludeTitlebarNewBinding) bindings[1];
		// This binding becomes the title bar's container, so the child's rebind requests come
		// through here.
		setContainedBinding(this.titleBarNew);
		this.noContent = (RelativeLayout) bindings[4];
		this.rvMoreGoods = (RecyclerView) bindings[3];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x2L;
		}
		// Invalidating the child as well lets one requestRebind refresh both layouts.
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
		// Pending work in the title bar also counts, because executeBindings here is what runs it.
		if (titleBarNew.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The title bar receives the same lifecycle owner as this binding.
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
	 * Field id 0 sets bit 0x1 and returns true so a rebind follows; any other field id returns
	 * false.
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
		// Zeroing under the lock means a change made during the run leaves a flag for the next
		// pass.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		executeBindingsOn(titleBarNew);
	}
	@NonNull
    public static ActivitySunPropertyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    	return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ActivitySunPropertyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySunPropertyBinding)android.databinding.DataBindingUtil.<ActivitySunPropertyBinding>inflate(inflater, thwy.cust.android.R.layout.activity_sun_property, root, attachToRoot, bindingComponent);
    }
	@NonNull
    public static ActivitySunPropertyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    	return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ActivitySunPropertyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into no parent, unattached, then hands the root to bind for the tag check.
        return bind(inflater.inflate(thwy.cust.android.R.layout.activity_sun_property, null, false), bindingComponent);
    }
	@NonNull
    public static ActivitySunPropertyBinding bind(@NonNull android.view.View view) {
    	return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ActivitySunPropertyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException quoting the found tag when the view did not come from this
        // layout.
        if (!"layout/activity_sun_property_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySunPropertyBinding(bindingComponent, view);
    }
	/* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
