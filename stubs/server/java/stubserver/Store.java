/*
 * Stand-in back end: its data, held in memory. Loaded once from one JSON file (stubs/server/data.json):
 * an object whose members are tables (arrays of records named with the app's field names, e.g.
 * "adverts" holds BannerInfoBean records). Handlers read and change the tables; nothing is written back.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class Store {
    private final JsonObject root;

    private Store(JsonObject root) {
        this.root = root;
    }

    public static Store load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /** The named table; an absent table is created empty. */
    public JsonArray table(String name) {
        JsonElement table = root.get(name);
        if (table == null) {
            table = new JsonArray();
            root.add(name, table);
        }
        return table.getAsJsonArray();
    }

    /** The table's first record whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement element : table(table)) {
            if (str(element.getAsJsonObject(), field).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The record's member as a string, "" when absent or null. */
    public static String str(JsonObject record, String name) {
        JsonElement value = record.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
