/*
 * Read-only holder for the command text; with no setter, code can only read it.
 */
package thwy.cust.android.bean;

/**
 * The extra data of a push message: the command it carries (e.g. INCIDENT_END, NEWS_COMMUNITY).
 */
public class JPushCommandBean {
    private String command;

    public String getCommand() {
        return command;
    }
}
