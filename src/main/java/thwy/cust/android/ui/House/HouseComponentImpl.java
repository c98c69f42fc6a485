/*
 * Implements HouseComponent from the three inputs held by its builder. Builder setters reject null
 * at once and build throws IllegalStateException if any input is unset, so an instance always
 * holds all three. The activity provider is memoized, presenters are made fresh on each call, and
 * injection copies the app component's service into the activity.
 */
package thwy.cust.android.ui.House;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Base.ActivityContextModule;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;

public final class HouseComponentImpl implements HouseComponent {
	private Provider<Activity> activityProvider;
	private HouseModule houseModule;
	private AppComponent appComponent;

	private HouseComponentImpl(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {
		// DoubleCheck memoizes the provider, so getActivity returns the same instance on every
		// call.
		this.activityProvider = DoubleCheck
				.provider(ActivityContextModule.provideActivity(builder.activityModule));
		this.appComponent = builder.appComponent;
		this.houseModule = builder.houseModule;
	}

	@Override
	public Activity getActivity() {
		return activityProvider.get();
	}

	@Override
	public void injectMembers(HouseActivity target) {
		injectHouseActivity(target);
	}

	@Override
	public HousePresenter presenter() {
		// A new HousePresenter and a new UserModel are made each time; a caller that needs one
		// presenter must keep the first.
		return new HousePresenter(
				Preconditions.checkNotNull(houseModule.provideView(),
						"Cannot return null from a non-@Nullable @Provides method"),
				new UserModel());
	}

	private HouseActivity injectHouseActivity(HouseActivity instance) {
		// A null service from the app component stops injection with a NullPointerException
		// carrying this message.
		HouseActivity_MembersInjector.injectApiService(instance,
				Preconditions.checkNotNull(appComponent.getService(),
						"Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	public static final class Builder {
		private ActivityModule activityModule;
		private HouseModule houseModule;
		private AppComponent appComponent;

		private Builder() {
		}

		/**
		 * Checks run in the order activity module, house module, app component, so the first
		 * missing one is the one reported.
		 */
		public HouseComponent build() {
			if (activityModule == null) {
				throw new IllegalStateException(
						ActivityModule.class.getCanonicalName()
								+ " must be set");
			}
			if (houseModule == null) {
				throw new IllegalStateException(
						HouseModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(
						AppComponent.class.getCanonicalName() + " must be set");
			}
			return new HouseComponentImpl(this);
		}

		public Builder activityModule(ActivityModule activityModule) {
			this.activityModule = Preconditions.checkNotNull(activityModule);
			return this;
		}

		public Builder houseModule(HouseModule houseModule) {
			this.houseModule = Preconditions.checkNotNull(houseModule);
			return this;
		}

		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
