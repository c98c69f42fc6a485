/*
 * Implements KeyValueStore over one Android SharedPreferences file: each put opens its own editor
 * and applies a single change, and each get passes the fixed default the interface promises.
 */
package thwy.cust.android.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * KeyValueStore kept in the private SharedPreferences file of the given name. Writes are applied
 * in the background; reads see them at once.
 */
public class SharedPrefsStore implements KeyValueStore {

    private final SharedPreferences prefs;

    public SharedPrefsStore(Context context, String name) {
        // MODE_PRIVATE keeps the file to this app; stores built with the same name share one file
        // and all of its keys.
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public void putString(String key, String value) {
        // apply() changes the in-memory values at once and writes to disk asynchronously, so the
        // caller never waits on storage.
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public String getString(String key) {
        // The "" default is what keeps an unset key from reading as null.
        return prefs.getString(key, "");
    }

    @Override
    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    @Override
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    @Override
    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    @Override
    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
}
