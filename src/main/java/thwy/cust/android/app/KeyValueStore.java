/*
 * Contract for typed values stored by string key; only getBoolean takes a caller-chosen default,
 * and the other getters fall back to fixed empty or zero values.
 */
package thwy.cust.android.app;

/**
 * A named store of small values kept across restarts. A key never written reads as "", 0 or the
 * given default.
 */
public interface KeyValueStore {

    void putString(String key, String value);

    String getString(String key);

    void putInt(String key, int value);

    int getInt(String key);

    void putLong(String key, long value);

    long getLong(String key);

    void putBoolean(String key, boolean value);

    boolean getBoolean(String key, boolean defValue);
}
