package app.ui.design;

import gq.i_2;

/**
 * Holds the view it was built with and returns that same instance on every call.
 */
@gq.h_2
public class DesignModule implements DesignContract.DesignRouter {
    private DesignContract.DesignView view;

    public DesignModule(DesignContract.DesignView view) {
        this.view = view;
    }

    @i_2
    public DesignContract.DesignView provideView() {
        return view;
    }
}
