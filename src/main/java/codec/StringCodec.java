/*
 * Decodes bytes through String's charset constructor. The checked UnsupportedEncodingException
 * becomes an unchecked error, and null input passes straight through as null.
 */
package codec;

import java.io.UnsupportedEncodingException;

/**
 * Turns bytes into text in a named character set (as commons-codec's StringUtils.newString does).
 */
public final class StringCodec {

    private StringCodec() {
    }

    /**
     * The bytes decoded as charsetName; null for null bytes.
     *
     * @throws IllegalStateException when the character set is not supported
     */
    public static String newString(byte[] bytes, String charsetName) {
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes, charsetName);
        } catch (UnsupportedEncodingException e) {
            // The message names the character set that failed, and the original exception is kept
            // as the cause.
            throw new IllegalStateException(charsetName + ": " + e.getMessage(), e);
        }
    }
}
