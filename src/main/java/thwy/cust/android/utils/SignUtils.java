/*
 * Produces the request signature by passing the assembled source text to EncryptUtils.encrypt and
 * returning its result unchanged.
 */
package thwy.cust.android.utils;

import encrypt.EncryptUtils;

/**
 * 接口签名: the Mac sent with each request.
 */
public class SignUtils {

    /**
     * Signs source (the attributes XML, the date yyyyMMdd, the interface's version date and its
     * class name, put together by the caller): its MD5 as 32 lower-case hex digits.
     */
    public static String sign(String source) {
        return EncryptUtils.encrypt(source);
    }
}
