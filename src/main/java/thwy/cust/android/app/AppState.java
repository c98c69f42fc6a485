/*
 * Process-wide singleton holding one in-memory flag that is lost when the process ends; every
 * caller of getInstance shares the same object.
 */
package thwy.cust.android.app;

/**
 * State of the running app that is not kept across restarts.
 */
public class AppState {

    private static final AppState instance = new AppState();

    /** 报修事项有更新 */
    private volatile boolean incidentUpdated;

    private AppState() {
    }

    public static AppState getInstance() {
        return instance;
    }

    public boolean isIncidentUpdated() {
        return incidentUpdated;
    }

    public void setIncidentUpdated(boolean incidentUpdated) {
        this.incidentUpdated = incidentUpdated;
    }
}
