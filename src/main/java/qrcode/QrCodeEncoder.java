/*
 * Turns a string into a black-and-white QR bitmap, with an optional logo. zxing's QRCodeWriter
 * builds a module matrix, each matrix cell becomes one ARGB pixel, and a logo, if given, is scaled
 * and painted over the centre on a Canvas. It keeps no state, and encode only forwards to
 * createQrCode.
 */
package qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成：draws text as a black-on-white QR code bitmap, with an optional logo in the middle.
 */
public class QrCodeEncoder {

    private QrCodeEncoder() {
    }

    /**
     * Encodes content as a width x height QR code. A non-null logo is scaled to a fifth of the
     * code's width and drawn at its centre; the code then uses the highest error correction so it
     * still scans. Returns null for empty content or when zxing cannot encode it.
     */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap logo) {
        // Non-positive sizes are rejected here, before zxing sees them.
        if (content == null || content.length() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A one-module quiet zone keeps the code close to the bitmap edge.
        hints.put(EncodeHintType.MARGIN, 1);
        hints.put(EncodeHintType.ERROR_CORRECTION,
                logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // The bitmap size comes from the matrix, not from the requested width and height.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                // Pixels are row-major: cell (x, y) goes to index y * w + x, opaque black for set
                // cells and opaque white otherwise.
                pixels[offset + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        // A zero-sized logo is skipped, which also keeps the division below from dividing by zero.
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            int logoWidth = w / 5;
            // For w = h = 500 and a 200 x 100 logo, logoWidth is 100 and logoHeight is 50, so the
            // logo fills (200, 225) to (300, 275).
            int logoHeight = logoWidth * logo.getHeight() / logo.getWidth();
            int left = (w - logoWidth) / 2;
            int top = (h - logoHeight) / 2;
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
        }
        return bitmap;
    }

    /**
     * Same as createQrCode.
     */
    public static Bitmap encode(String content, int width, int height, Bitmap logo) {
        return createQrCode(content, width, height, logo);
    }
}
