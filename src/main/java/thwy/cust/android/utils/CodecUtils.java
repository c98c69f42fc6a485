/*
 * Wraps URLEncoder so callers need not catch its checked exception; everything but letters, digits
 * and . - * _ becomes %XX bytes of UTF-8.
 */
package thwy.cust.android.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 编码工具: text made safe to put in a URL's query (the mini program page path).
 */
public class CodecUtils {

    /**
     * text URL-encoded as UTF-8 (spaces as +); "" for null.
     */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java runtime supports UTF-8.
            throw new IllegalStateException(e);
        }
    }
}
