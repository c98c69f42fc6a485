/*
 * Captcha codes come from the static generateCode, which needs no instance; the picture comes from
 * the lazily made shared instance. The setters change that single instance, so colours and line
 * count set by one caller stay in force for every later createBitmap call. The caller keeps the
 * code string it drew to compare with the user's input. One SecureRandom picks the characters,
 * their vertical jitter and the noise lines.
 */
package thwy.cust.android.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.security.SecureRandom;
import java.util.Random;

/**
 * 图形验证码: makes a random code (generateCode) and draws it as a picture (createBitmap), in the
 * colours and with the number of noise lines set on the shared instance.
 */
public class CaptchaGenerator {

    private static final String DIGITS = "0123456789";
    // Letters that can't be mistaken for digits or for each other.
    private static final String LETTERS = "abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";

    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static final int FONT_SIZE = 48;

    private static CaptchaGenerator instance;
    /**
     * Shared by generateCode and createBitmap.
     */
    private static final Random random = new SecureRandom();

    private int backgroundColor = Color.WHITE;
    private int fontColor = Color.BLACK;
    private int lineCount = 2;

    private CaptchaGenerator() {
    }

    /**
     * synchronized so that two threads calling it at once cannot each make an instance.
     */
    public static synchronized CaptchaGenerator getInstance() {
        if (instance == null) {
            instance = new CaptchaGenerator();
        }
        return instance;
    }

    /**
     * A random code of length characters: digits when withDigits, letters when withLetters (digits
     * when neither is asked for).
     */
    public static String generateCode(boolean withDigits, boolean withLetters, int length) {
        // With both flags the pool is 10 digits plus 47 letters, 57 characters; a length of 0 or
        // less gives "".
        String chars = (withDigits ? DIGITS : "") + (withLetters ? LETTERS : "");
        if (chars.isEmpty()) {
            chars = DIGITS;
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(chars.charAt(random.nextInt(chars.length())));
        }
        return code.toString();
    }

    public CaptchaGenerator setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public CaptchaGenerator setFontColor(int color) {
        this.fontColor = color;
        return this;
    }

    /**
     * How many noise lines are drawn across the code (0 for none).
     */
    public CaptchaGenerator setLineCount(int count) {
        // A negative count is taken as 0.
        this.lineCount = Math.max(0, count);
        return this;
    }

    /**
     * The code drawn on the background, one character after the other, each a little raised or
     * lowered.
     */
    public Bitmap createBitmap(String code) {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(fontColor);
        paint.setTextSize(FONT_SIZE);
        paint.setFakeBoldText(true);

        String text = code == null ? "" : code;
        // n only keeps the division away from zero; an empty code draws no characters.
        int n = Math.max(1, text.length());
        // Characters sit at even steps: for 4 characters step is 40, so x is 40, 80, 120 and 160,
        // each moved 12 left (FONT_SIZE/4) to centre the glyph. Longer codes just crowd closer in
        // the fixed width.
        float step = (float) WIDTH / (n + 1);
        for (int i = 0; i < text.length(); i++) {
            float x = step * (i + 1) - FONT_SIZE / 4f;
            // The baseline is 40 + 16 = 56, moved by -5 to +5, so it lies between 51 and 61.
            float y = HEIGHT / 2f + FONT_SIZE / 3f + (random.nextInt(11) - 5);
            canvas.drawText(String.valueOf(text.charAt(i)), x, y, paint);
        }

        // The lines reuse the text paint, so they are drawn in fontColor, 2 pixels wide, with both
        // ends anywhere in the bitmap.
        paint.setStrokeWidth(2);
        for (int i = 0; i < lineCount; i++) {
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }
}
