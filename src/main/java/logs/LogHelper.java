package logs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the one logging configuration the app sets up in App.onCreate and the logger reads.
 */
public class LogHelper {

    private static final Config config = new Config();

    private LogHelper() {
    }

    public static Config getConfig() {
        return config;
    }

    /**
     * 日志配置. The setters return the config, so they can be chained.
     */
    public static class Config {
        private static final Pattern TOKEN = Pattern.compile("%([dtc])(?:\\{([^}]*)\\})?");

        private boolean allowLog = true;
        private String tagPrefix = "";
        private boolean showDetails;
        private String format = "%d{HH:mm:ss} %t %c";

        public Config setAllowLog(boolean allowLog) {
            this.allowLog = allowLog;
            return this;
        }

        public Config setTagPrefix(String tagPrefix) {
            this.tagPrefix = tagPrefix == null ? "" : tagPrefix;
            return this;
        }

        public Config setShowDetails(boolean showDetails) {
            this.showDetails = showDetails;
            return this;
        }

        /**
         * %d{pattern} is the time in that SimpleDateFormat pattern, %t the thread name, %c the
         * calling class: %c{n} keeps its last n name parts, %c{-n} drops its first n.
         */
        public Config setFormat(String format) {
            this.format = format;
            return this;
        }

        public boolean isAllowLog() {
            return allowLog;
        }

        public String getTagPrefix() {
            return tagPrefix;
        }

        /**
         * The header for a line logged now from the calling thread, or "" when details are off.
         */
        public String header() {
            if (!showDetails || format == null) {
                return "";
            }
            Matcher m = TOKEN.matcher(format);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                String arg = m.group(2);
                String value;
                switch (m.group(1)) {
                    case "d":
                        value = new SimpleDateFormat(arg == null ? "HH:mm:ss" : arg, Locale.getDefault()).format(new Date());
                        break;
                    case "t":
                        value = Thread.currentThread().getName();
                        break;
                    default:
                        value = className(caller(), arg);
                        break;
                }
                m.appendReplacement(sb, Matcher.quoteReplacement(value));
            }
            m.appendTail(sb);
            return sb.append(' ').toString();
        }

        /** The first class on the stack outside the logging classes. */
        private static String caller() {
            for (StackTraceElement e : new Throwable().getStackTrace()) {
                String name = e.getClassName();
                if (!name.startsWith(LogHelper.class.getName()) && !name.equals("log.Logger")) {
                    return name;
                }
            }
            return "";
        }

        private static String className(String name, String arg) {
            if (arg == null || arg.isEmpty()) {
                return name;
            }
            String[] parts = name.split("\\.");
            int n;
            try {
                n = Integer.parseInt(arg.trim());
            } catch (NumberFormatException e) {
                return name;
            }
            int from = n < 0 ? Math.min(-n, parts.length - 1) : Math.max(parts.length - n, 0);
            StringBuilder sb = new StringBuilder();
            for (int i = from; i < parts.length; i++) {
                if (sb.length() > 0) sb.append('.');
                sb.append(parts[i]);
            }
            return sb.toString();
        }
    }
}
