/*
 * Splits the payment result text on ';' and keeps only the resultStatus value, as a String, so
 * callers compare codes such as "9000" by equality.
 */
package thwy.cust.android.bean.Payment;

/**
 * What PayTask.pay returns, read apart: the text has the form
 * resultStatus={9000};memo={...};result={...}. resultStatus is 9000 paid, 8000 waiting for
 * confirmation, 6001 cancelled by the user, 6002 network error, anything else failed.
 */
public class AlipayResultBean {

    private String resultStatus;

    public AlipayResultBean(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // If several parts start with resultStatus, the last one wins.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            }
        }
    }

    /**
     * The text between the braces after key={, e.g. 9000 in resultStatus={9000}.
     */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        // lastIndexOf allows braces inside the value; for resultStatus={9000} the prefix length is
        // 14, start is 0 and end is 18, giving substring(14, 18) = 9000.
        int end = part.lastIndexOf('}');
        // A missing prefix, or no closing brace after it, yields an empty string, not null.
        if (start < 0 || end < start + prefix.length()) {
            return "";
        }
        return part.substring(start + prefix.length(), end);
    }

    /**
     * Null when the text holds no resultStatus.
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
