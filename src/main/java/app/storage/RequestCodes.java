/*
 * Groups request-code constants with distinct int values, so callers can tell apart the results
 * returned to them.
 */
package app.storage;

public class RequestCodes {
    public static final int REQUEST_CODE_F001 = 61441;
    public static final int REQUEST_CODE_F002 = 61442;
    public static final int REQUEST_CODE_F003 = 61443;
    public static final int REQUEST_CODE_F007 = 61447;
    public static final int REQUEST_CODE_F004 = 61444;
    public static final int REQUEST_CODE_F005 = 61445;
    public static final int REQUEST_CODE_F006 = 61446;
    public static final int REQUEST_CODE_F008 = 61448;
    public static final int REQUEST_CODE_F009 = 61449;
}
