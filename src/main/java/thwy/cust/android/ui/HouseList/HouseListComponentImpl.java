/*
 * Hand-written form of the Dagger component that wires the room list screen. The builder collects
 * the two modules and the AppComponent and refuses to build until all three are set; initialize
 * then copies them into fields. inject fills the activity's service from the AppComponent.
 * getPresenter builds a presenter around the view held by HouseListModule.
 */
package thwy.cust.android.ui.HouseList;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import thwy.cust.android.ui.Base.ActivityContextModule_ProvideActivityFactory;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;

public final class HouseListComponentImpl implements HouseListComponent {
    private Provider<Activity> activityProvider;

    private AppComponent appComponent;

    private HouseListModule houseListModule;

    private HouseListComponentImpl(HouseListComponentBuilder builder) {
        initialize(builder);
    }

    public static HouseListComponentBuilder builder() {
        return new HouseListComponentBuilder();
    }

    private void initialize(final HouseListComponentBuilder builder) {

        // DoubleCheck wraps the factory so the Activity from ActivityModule is created once and
        // then reused by every getActivity call on this component.
        this.activityProvider = DoubleCheck.provider(ActivityContextModule_ProvideActivityFactory.create(builder.activityModule));

        this.appComponent = builder.appComponent;

        this.houseListModule = builder.houseListModule;
    }

    @Override
    public Activity getActivity() {
        return activityProvider.get();
    }

    @Override
    public void inject(HouseListActivity activity) {
        injectActivity(activity);
    }

    @Override
    public HouseListPresenter getPresenter() {
        // Each call makes a new presenter with its own state, so two calls give two independent
        // presenters. HouseListActivity calls this once in onCreate and keeps the result.
        return new HouseListPresenter(Preconditions.checkNotNull(
                houseListModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method"));
    }

    private HouseListActivity injectActivity(HouseListActivity instance) {
        // Only the service field is injected here. The presenter is obtained separately through
        // getPresenter.
        HouseListMembersInjector.injectService(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getService(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class HouseListComponentBuilder {
        private HouseListModule houseListModule;

        private ActivityModule activityModule;

        private AppComponent appComponent;

        private HouseListComponentBuilder() {
        }

        public HouseListComponent build() {
            // All three parts are required. A part that was never set fails here, with its class
            // name in the exception message.
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (houseListModule == null) {
                throw new IllegalStateException(HouseListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new HouseListComponentImpl(this);
        }

        public HouseListComponentBuilder setActivityModule(ActivityModule activityModule) {
            // The setters reject null right away, so build can only fail for a part that was never
            // set at all.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public HouseListComponentBuilder setHouseListModule(HouseListModule houseListModule) {
            this.houseListModule = Preconditions.checkNotNull(houseListModule);
            return this;
        }

        public HouseListComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
