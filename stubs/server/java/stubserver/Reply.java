/*
 * Stand-in back end: what a handler answers; StubServer wraps it as {"Result": result, "data": data}.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class Reply {
    private static final Gson GSON = new Gson();

    public final boolean result;
    public final JsonElement data;

    private Reply(boolean result, JsonElement data) {
        this.result = result;
        this.data = data;
    }

    /** Result true; data is a JsonElement, or any object Gson turns into one. */
    public static Reply ok(Object data) {
        return new Reply(true, data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
    }

    /** Result false with a message for the user, as the back end does. */
    public static Reply fail(String message) {
        return new Reply(false, new JsonPrimitive(message));
    }
}
