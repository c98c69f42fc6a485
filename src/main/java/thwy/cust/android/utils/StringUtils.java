/*
 * Static helpers used across screens and requests: null-tolerant checks for emptiness and display
 * text, number rounding and formatting, HTML wrapping for a WebView, device and app facts, random
 * nonces, AES encryption, and the sorted text a signature is taken over. Several methods are
 * aliases that delegate to one implementation, so changing that implementation changes every
 * alias. No method keeps state; isLogin reads the stored user through UserModel.
 */
package thwy.cust.android.utils;

import android.content.Context;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

import thwy.cust.android.app.App;
import thwy.cust.android.model.User.UserModel;

/**
 * 字符串工具: empty checks, and the app and device facts sent with requests.
 */
public class StringUtils {

    /** True for null and "". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** True for null and an empty list. */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyList(List<?> list) {
        return isEmpty(list);
    }

    public static boolean isListEmpty(List<?> list) {
        return isEmpty(list);
    }

    /**
     * An HTML fragment (a goods description) as a whole page for a WebView: scaled to the device
     * width, images no wider than the page. Null counts as "".
     */
    public static String toHtml(String html) {
        // The !important rules win over width and height set in the fragment's own inline styles,
        // so large images shrink to the page.
        return "<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;height:auto !important;}body{margin:0;padding:8px;word-wrap:break-word;}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
    }

    /**
     * a / b rounded half-up to scale decimal places, e.g. (300, 800, 2) gives 0.38; 0 when b is 0.
     */
    public static double getScale(int a, int b, int scale) {
        if (b == 0) {
            return 0;
        }
        // Dividing with a scale avoids the ArithmeticException that a non-terminating quotient
        // would raise; for example, 1/3 at scale 2 gives 0.33.
        return new java.math.BigDecimal(a).divide(new java.math.BigDecimal(b), scale, java.math.BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** 是否已登录: true when a signed-in user is stored. */
    public static boolean isLogin(Context context) {
        // context is not used; the answer depends only on loadUserBean returning null when no user
        // is stored.
        return new UserModel().loadUserBean() != null;
    }

    /** 应用名称: the application's label. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** 应用标识: the application's package name. */
    public static String getAppId() {
        return App.getApplication().getPackageName();
    }

    /** 手机品牌 */
    public static String getBrand() {
        return Build.BRAND;
    }

    /** 手机型号 */
    public static String getModel() {
        return Build.MODEL;
    }

    /** The device's first IPv4 address that is not loopback, or "" when it has none. */
    public static String getIpAddress() {
        try {
            // getNetworkInterfaces is called a second time below; the null check keeps
            // Collections.list from being given null.
            if (NetworkInterface.getNetworkInterfaces() == null) {
                return "";
            }
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // IPv6 addresses are skipped. The first IPv4 address in interface order wins,
                    // so with several active interfaces the one the system lists first is
                    // reported.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            return "";
        }
        return "";
    }

    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /** length random letters and digits, e.g. for a request nonce. */
    public static String randomString(int length) {
        // Each of the 62 characters is equally likely. A length of 0 or less gives "", and
        // Math.max keeps the builder capacity from going negative.
        java.security.SecureRandom random = new java.security.SecureRandom();
        StringBuilder builder = new StringBuilder(Math.max(length, 0));
        for (int i = 0; i < length; i++) {
            builder.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return builder.toString();
    }

    /**
     * text encrypted with AES (ECB, PKCS5 padding) under the 16-byte MD5 of key, as Base64 without
     * line breaks. Null counts as "".
     */
    public static String encrypt(String text, String key) {
        try {
            // MD5 always gives 16 bytes, which is exactly an AES-128 key, so key text of any
            // length yields a usable key.
            byte[] keyBytes = java.security.MessageDigest.getInstance("MD5")
                    .digest((key == null ? "" : key).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(keyBytes, "AES"));
            byte[] encrypted = cipher.doFinal((text == null ? "" : text).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP);
        } catch (java.security.GeneralSecurityException e) {
            // A failure to get MD5 or AES, or to set up the cipher, surfaces as an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The text a request signature is taken over: the parts sorted in dictionary order and joined
     * without separators, e.g. ("b2", "a1") gives "a1b2". Null parts count as "".
     */
    public static String buildSignSource(String... parts) {
        // The parts are copied into a new array so sorting does not reorder the caller's array.
        // Nulls become "" before sorting because Arrays.sort would throw on null.
        String[] sorted = new String[parts.length];
        for (int i = 0; i < parts.length; i++) {
            sorted[i] = parts[i] == null ? "" : parts[i];
        }
        java.util.Arrays.sort(sorted);
        StringBuilder builder = new StringBuilder();
        for (String part : sorted) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * A number as the screens show it: rounded half-up to at most two decimal places, trailing
     * zeros dropped, no grouping, e.g. 1500.0 gives "1500" and 12.345 gives "12.35". NaN and the
     * infinities are shown as Java prints them.
     */
    public static String formatDecimal(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // Going through String.valueOf uses the double's shortest decimal form, so 12.345 rounds
        // to 12.35. Using the exact binary value would give 12.34.
        java.math.BigDecimal decimal = new java.math.BigDecimal(String.valueOf(value))
                .setScale(2, java.math.BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        // stripTrailingZeros can leave a negative scale; for example, 1500.00 becomes 15E+2 with
        // scale -2, and setting scale 0 gives back 1500.
        if (decimal.scale() < 0) {
            decimal = decimal.setScale(0);
        }
        // A value that rounds to zero, such as -0.001, prints as "0".
        return decimal.signum() == 0 ? "0" : decimal.toPlainString();
    }

    public static String formatNumber(double value) {
        return formatDecimal(value);
    }

    public static String formatAmount(double value) {
        return formatDecimal(value);
    }

    /** value rounded half-up to a whole number, e.g. 235.5 gives 236.0. */
    public static double round(double value) {
        // Math.round rounds halves toward positive infinity, so -235.5 gives -235.0, not -236.0.
        return Math.round(value);
    }

    /** text for a TextView: null shows as "". */
    public static String toDisplayText(String text) {
        return text == null ? "" : text;
    }

    public static String toDisplayString(String text) {
        return toDisplayText(text);
    }

    /**
     * A plain number with its whole part grouped by threes, e.g. "1200000.5" gives "1,200,000.5"
     * and "-1500" gives "-1,500". Text that is not such a number is returned unchanged; null gives "".
     */
    public static String addThousandsSeparator(String number) {
        if (number == null) {
            return "";
        }
        // Only an optional minus, digits, and an optional point followed by at least one digit
        // pass. Text such as "+5", "1.", ".5" or the already grouped "1,000" comes back unchanged.
        if (!number.matches("-?\\d+(\\.\\d+)?")) {
            return number;
        }
        boolean negative = number.startsWith("-");
        String digits = negative ? number.substring(1) : number;
        int point = digits.indexOf('.');
        String whole = point < 0 ? digits : digits.substring(0, point);
        String fraction = point < 0 ? "" : digits.substring(point);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            // A comma goes before each digit where the count of digits from it to the end is a
            // multiple of three. For "1234567" that is before positions 1 and 4, giving 1,234,567.
            if (i > 0 && (whole.length() - i) % 3 == 0) {
                builder.append(',');
            }
            builder.append(whole.charAt(i));
        }
        return (negative ? "-" : "") + builder + fraction;
    }

    /**
     * The items joined with ","; with trailingSeparator a "," follows the last item too, so more
     * can be appended, e.g. (["a", "b"], true) gives "a,b,". Null or empty gives "".
     */
    public static String join(List<String> items, boolean trailingSeparator) {
        if (items == null || items.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            // Items are appended as they are, so a null item appears as "null".
            builder.append(items.get(i));
        }
        if (trailingSeparator) {
            builder.append(',');
        }
        return builder.toString();
    }

    public static String listToString(List<String> items, boolean trailingSeparator) {
        return join(items, trailingSeparator);
    }
}
