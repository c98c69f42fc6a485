/*
 * Stand-in back end: one request as the app sends it (CustServiceApi.buildParams): Class, Command,
 * Attribute ("<attributes><Name>value</Name>...</attributes>") and Mac (not checked), from the
 * query and/or a urlencoded form body. A multipart body (Files.ashx uploads) is kept raw in body.
 */
package stubserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Request {
    // Top-level elements only; <Name/> is an empty value. Lenient on purpose: the app builds the XML
    // by string concatenation, so values are not always escaped.
    private static final Pattern ELEMENT = Pattern.compile("<(\\w+)\\s*/>|<(\\w+)>(.*?)</\\2>", Pattern.DOTALL);

    public final String klass;
    public final String command;
    /** All query and form parameters (form wins over query). */
    public final Map<String, String> params;
    /** The Attribute XML as name -> value. */
    public final Map<String, String> attributes;
    public final String contentType;
    public final byte[] body;

    private Request(Map<String, String> params, String contentType, byte[] body) {
        this.params = params;
        this.klass = nullToEmpty(params.get("Class"));
        this.command = nullToEmpty(params.get("Command"));
        this.attributes = parseAttributes(params.get("Attribute"));
        this.contentType = contentType;
        this.body = body;
    }

    static Request read(String rawQuery, String contentType, byte[] body) {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(rawQuery, params);
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        } else if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(contentType, body, params);
        }
        return new Request(params, contentType, body);
    }

    /** The attribute's value, or "" when it is absent. */
    public String attr(String name) {
        return nullToEmpty(attributes.get(name));
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(name), decode(value));
        }
    }

    /**
     * A multipart body's text fields (Class, Command, Attribute, Mac) go into params; each file part
     * adds its file name under "file:" + its field name.
     */
    private static void parseMultipart(String contentType, byte[] body, Map<String, String> into) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) {
            return;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?").matcher(part);
            if (split < 0 || !name.find()) {
                continue;
            }
            if (name.group(2) != null) {
                into.put("file:" + name.group(1), new String(name.group(2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String value = part.substring(split + 4).replaceAll("\r\n$", "");
                into.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, String> parseAttributes(String xml) {
        Map<String, String> map = new LinkedHashMap<>();
        if (xml == null) {
            return map;
        }
        String inner = xml.trim();
        Matcher root = Pattern.compile("^<attributes>(.*)</attributes>$", Pattern.DOTALL).matcher(inner);
        if (root.matches()) {
            inner = root.group(1);
        }
        Matcher m = ELEMENT.matcher(inner);
        while (m.find()) {
            if (m.group(1) != null) {
                map.put(m.group(1), "");
            } else {
                map.put(m.group(2), unescape(m.group(3)));
            }
        }
        return map;
    }

    private static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
