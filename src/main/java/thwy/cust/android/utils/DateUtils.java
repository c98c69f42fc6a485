/*
 * Each call makes its own SimpleDateFormat with the default locale and time zone, so no formatter
 * is shared between threads. Failures do not throw: a failed rewrite returns the input and a
 * failed parse returns 0, so callers must check for those values. The many aliases only delegate.
 * The random strings come from a plain java.util.Random and feed file names such as those of
 * BitmapUtils.saveToPath.
 */
package thwy.cust.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 日期工具: formatting and parsing dates with a pattern, and random digits/letters for file names.
 */
public class DateUtils {

    private static final Random RANDOM = new Random();
    private static final String DIGITS = "0123456789";
    /**
     * Besides letters it holds the digits too, so randomString draws from 62 characters.
     */
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /** 当前时间, in pattern (e.g. "yyyyMMdd"). */
    public static String format(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    /** The time (milliseconds) in pattern. */
    public static String format(long time, String pattern) {
        // A malformed pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String formatDate(String pattern) {
        return format(pattern);
    }

    public static String formatDate(long time, String pattern) {
        return format(time, pattern);
    }

    /**
     * A date written in fromPattern, rewritten in toPattern. A date that does not parse is
     * returned as it is ("" for null).
     */
    public static String formatDate(String date, String fromPattern, String toPattern) {
        if (date == null) {
            return "";
        }
        try {
            // Parsing is lenient by default, so an out-of-range month or day rolls over into the
            // next one instead of failing; text after the date is ignored.
            Date parsed = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date);
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    public static String convertFormat(String date, String fromPattern, String toPattern) {
        return formatDate(date, fromPattern, toPattern);
    }

    public static String convertDateFormat(String date, String fromPattern, String toPattern) {
        return formatDate(date, fromPattern, toPattern);
    }

    public static String formatNow(String pattern) {
        return format(pattern);
    }

    public static String getCurrentDate(String pattern) {
        return format(pattern);
    }

    public static String getCurrentTime(String pattern) {
        return format(pattern);
    }

    public static String getNowTime(String pattern) {
        return format(pattern);
    }

    /**
     * The date (written in pattern) in milliseconds; 0 when it is null or does not parse.
     */
    public static long toMillis(String date, String pattern) {
        if (date == null) {
            return 0;
        }
        try {
            // 0 means both failure and the epoch itself; callers cannot tell them apart.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long parse(String date, String pattern) {
        return toMillis(date, pattern);
    }

    public static long parseDate(String date, String pattern) {
        return toMillis(date, pattern);
    }

    public static long parseToMillis(String date, String pattern) {
        return toMillis(date, pattern);
    }

    public static long stringToMillis(String date, String pattern) {
        return toMillis(date, pattern);
    }

    /**
     * Time left from now until end, as "N天N小时N分" (days left out when 0); "0分" when end has passed.
     */
    public static String formatRemainingTime(long end, long now) {
        // Seconds are dropped, so 59 seconds left shows "0分". Example: 90,061,000 ms is 1501
        // minutes, giving 1 day, 1501/60 % 24 = 1 hour and 1 minute, "1天1小时1分"; exactly 1440
        // minutes gives "1天0小时0分".
        long minutes = Math.max(0, end - now) / 60000L;
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        StringBuilder text = new StringBuilder();
        if (days > 0) {
            text.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            text.append(hours).append("小时");
        }
        return text.append(minutes % 60).append("分").toString();
    }

    /** count random digits. */
    public static String randomNumber(int count) {
        return random(DIGITS, count);
    }

    public static String getRandomNumber(int count) {
        return randomNumber(count);
    }

    public static String randomDigits(int count) {
        return randomNumber(count);
    }

    /** count random letters and digits. */
    public static String randomString(int count) {
        return random(LETTERS, count);
    }

    public static String getRandomString(int count) {
        return randomString(count);
    }

    private static String random(String chars, int count) {
        // count 0 gives ""; a negative count makes the StringBuilder constructor throw.
        StringBuilder text = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            text.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return text.toString();
    }
}
