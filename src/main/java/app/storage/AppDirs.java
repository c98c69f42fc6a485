/*
 * Builds fixed paths under one app folder on external storage, each ending in a separator so a
 * file name can be appended directly. Each getter except getPatchDir creates its folder if it is
 * missing and then returns the path.
 */
package app.storage;

import android.os.Environment;

import java.io.File;

/**
 * File storage manager
 */
public class AppDirs {
    /**
     * Evaluated once when the class loads, so every path depends on the storage directory reported
     * at that moment.
     */
    private final static String ROOT = Environment.getExternalStorageDirectory() + File.separator + "thwy" + File.separator;
    private final static String FILE = ROOT + "File" + File.separator;
    private final static String CACHE = ROOT + "Cache" + File.separator;

    private final static String PATCH = ROOT + "Patch" + File.separator;
    private final static String DATABASE = ROOT + "Database" + File.separator;

    private final static String CAMERA = ROOT + "Camera" + File.separator;

    public static String getRootDir() {
        File file = new File(ROOT);
        if (!file.exists()) {
            // The result of mkdirs is not checked, so the path is returned even if creation fails.
            file.mkdirs();
        }
        return ROOT;
    }

    public static String getCacheDir() {
        File file = new File(CACHE);
        if (!file.exists()) {
            file.mkdirs();
        }
        return CACHE;

    }

    public static String getDatabaseDir() {
        File file = new File(DATABASE);
        if (!file.exists()) {
            file.mkdirs();
        }
        return DATABASE;
    }

    public static String getCameraDir() {
        File file = new File(CAMERA);
        if (!file.exists()) {
            file.mkdirs();
        }
        return CAMERA;
    }
    public static String getFileDir(){
        File file = new File(FILE);
        if (!file.exists()) {
            file.mkdirs();
        }
        return FILE;
    }

    public static String getPatchDir() {
        // Unlike the other getters, this one never creates the folder.
        return PATCH;
    }
}
