/*
 * Stand-in back end: the web pages the app's web screen opens on SERVICE_WEB_URL, made from the
 * store (a notice's page from table "notices").
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Pages {
    private Pages() {
    }

    /** The page at path, or null when there is none. */
    static String page(String path, Request request, Store store) {
        if (path.endsWith("/CommunityInfo/CommunityInfoDetail")) {
            for (JsonElement element : store.table("notices")) {
                JsonObject notice = element.getAsJsonObject();
                if (Store.str(notice, "InfoID").equals(request.params.get("InfoId"))) {
                    return "<html><head><meta charset=\"utf-8\"><title>" + Store.str(notice, "Heading")
                            + "</title></head><body><h3>" + Store.str(notice, "Heading") + "</h3><p>"
                            + Store.str(notice, "IssueDate") + "</p></body></html>";
                }
            }
        }
        return null;
    }
}
