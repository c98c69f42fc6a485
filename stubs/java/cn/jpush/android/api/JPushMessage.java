package cn.jpush.android.api;

/**
 * Stands for cn.jpush.android.api.JPushMessage of the JPush SDK, which no registry serves: the
 * result of an alias or tag request, matched to the request by its sequence number. An error code
 * of 0 means success.
 */
public class JPushMessage {

    private int sequence;
    private int errorCode;
    private String alias;

    /**
     * Nothing sets these fields here: the getters give 0, 0 and null.
     */
    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAlias() {
        return alias;
    }
}
