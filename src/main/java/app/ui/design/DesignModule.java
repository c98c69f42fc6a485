/*
 * Holds the view given at construction and supplies it to Dagger through provideView.
 */
package app.ui.design;

import dagger.Provides;

@dagger.Module
public class DesignModule implements DesignContract.DesignRouter {
    private DesignContract.DesignView view;

    public DesignModule(DesignContract.DesignView view) {
        this.view = view;
    }

    @Provides
    public DesignContract.DesignView provideView() {
        return view;
    }
}
