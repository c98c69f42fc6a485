/*
 * Writes a bitmap to a path, choosing PNG or JPEG from the extension, and deletes files. Both
 * methods report success as a boolean instead of throwing.
 */
package thwy.cust.android.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件: saving a picture to a file, deleting a file.
 */
public class ImageFileUtils {

    /**
     * Writes bitmap to path (PNG when the path ends in ".png", JPEG otherwise), creating the
     * folder. Returns false when the file could not be written.
     */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        // The result of mkdirs is not checked; if the folder cannot be made, the FileOutputStream
        // below throws and the method returns false.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless and ignores the quality of 100. The return value comes from
            // compress, and the stream is closed in finally after it is computed.
            boolean saved = bitmap.compress(format, 100, out);
            out.flush();
            return saved;
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Deletes the file; false when it is still there.
     */
    public static boolean deleteFile(File file) {
        // A null file counts as failure. A file that does not exist counts as deleted, so deleting
        // the same file twice gives true both times.
        return file != null && (!file.exists() || file.delete());
    }
}
