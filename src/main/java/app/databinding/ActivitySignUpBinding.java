/*
 * Binds the sign-up screen layout to typed view fields. Static tables tell mapBindings which of
 * eight slots each view fills, and the constructor casts those slots into the public fields. The
 * included title bar becomes a child binding whose changes and rebinds pass through this object.
 * One long of dirty bits records pending work: invalidateAll and onTitleBarChanged set bits under
 * the object lock, and executeBindings clears them before running the child's bindings.
 */
package app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.LinearLayout;

import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

public class ActivitySignUpBinding extends android.databinding.ViewDataBinding  {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
	@Nullable
	private static final android.util.SparseIntArray viewIds;

	static  {
		// There are eight slots in total: 0 is the root, 1 is the included title bar, and 2 to 7
		// are the views with the ids below. setIncludes ties the include found under slot 0 to
		// slot 1 and to its layout.
		includes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
		includes.setIncludes(0, new String[]{"include_titlebar_new"},new int[]{1},new int[]{thwy.cust.android.R.layout.include_titlebar_new});
		viewIds = new android.util.SparseIntArray();
		viewIds.put(thwy.cust.android.R.id.ed_user_name, 2);
		viewIds.put(thwy.cust.android.R.id.tv_room_name, 3);
		viewIds.put(thwy.cust.android.R.id.ed_mobile, 4);
		viewIds.put(thwy.cust.android.R.id.ed_number, 5);
		viewIds.put(thwy.cust.android.R.id.tv_date, 6);
		viewIds.put(thwy.cust.android.R.id.tv_sign_up, 7);
	}
	@Nullable
	public final IncludeTitlebarNewBinding titleBarNew;
	@NonNull
	public final EditText edMobile;
	@NonNull
	public final EditText edNumber;
	@NonNull
	public final EditText edUserName;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	public final CustomNormalTextView tvDate;
	@NonNull
	public final CustomNormalTextView tvRoomName;
	@NonNull
	public final CustomTitleTextView tvSignUp;
		/**
		 * Every bit is set until the constructor's invalidateAll runs, so nothing counts as clean
		 * before then. Bit 0x1 marks a title bar change and 0x2 marks a full invalidate, as the
		 * flag mapping at the end lists.
		 */
		private long dirtyFlags = -1;
	
	public ActivitySignUpBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,@NonNull android.view.View root) {
		// The last argument reserves one observed local field, id 0, which onFieldChange routes to
		// the title bar.
		super(bindingComponent, root, 1);
		final Object[] bindings = this.mapBindings(bindingComponent, root, 8, includes, viewIds);
		this.edMobile = (EditText) bindings[4];
		this.edNumber = (EditText) bindings[5];
		this.edUserName = (EditText) bindings[2];
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the layout marker that bind checked; setRootTag then stores this binding on the
		// root view.
		this.rootLayout.setTag(null);
		this.titleBarNew = (IncludeTitlebarNewBinding) bindings[1];
		// Makes this binding the title bar's container, so the child's rebind requests go through
		// here.
		setContainedBinding(this.titleBarNew);
		this.tvDate = (CustomNormalTextView) bindings[6];
		this.tvRoomName = (CustomNormalTextView) bindings[3];
		this.tvSignUp = (CustomTitleTextView) bindings[7];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x2L;
		}
		// The child is invalidated as well, so one requestRebind refreshes both layouts.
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
		// Pending work in the title bar counts as pending here, because executeBindings is what
		// runs it.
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
	 * Only field id 0 sets bit 0x1 and returns true, which asks for a rebind; any other field id
	 * returns false.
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
		// Copies and zeroes the flags under the lock, so a change that arrives during this run
		// marks a new pass.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		executeBindingsOn(titleBarNew);
	}
	@NonNull
    public static ActivitySignUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    	return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ActivitySignUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySignUpBinding)android.databinding.DataBindingUtil.<ActivitySignUpBinding>inflate(inflater, thwy.cust.android.R.layout.activity_sign_up, root, attachToRoot, bindingComponent);
    }
	@NonNull
    public static ActivitySignUpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    	return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ActivitySignUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and does not attach, so the root gets no layout params from
        // a parent; bind then checks the tag.
        return bind(inflater.inflate(thwy.cust.android.R.layout.activity_sign_up, null, false), bindingComponent);
    }
	@NonNull
    public static ActivitySignUpBinding bind(@NonNull android.view.View view) {
    	return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ActivitySignUpBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout fails this tag check and throws a RuntimeException that shows
        // the tag it found.
        if (!"layout/activity_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignUpBinding(bindingComponent, view);
    }
	/* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
