/*
 * Stand-in back end: door access. The door keys the community's back end keeps for a user (table
 * "doorKeys": KeyBean records of the lock SDK — d the key's name, f its lock's address — with
 * CommunityId and UserId), the remote opening of a room's gate (LanvaNoFace), each opening kept
 * in table "doorOpenings", and a visitor link for a bound room (LanvaNoFace), a page of Pages.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

final class Doors {
    private Doors() {
    }

    /** CustServiceApi.loadKeyDoor (CommunityId, UserId): the user's door keys in the community. */
    static Reply loadKeyDoor(Request request, Store store) {
        JsonArray found = new JsonArray();
        for (JsonElement element : store.table("doorKeys")) {
            JsonObject key = element.getAsJsonObject();
            if (request.attr("CommunityId").equals(Store.str(key, "CommunityId"))
                    && request.attr("UserId").equals(Store.str(key, "UserId"))) {
                found.add(key.deepCopy());
            }
        }
        return Reply.ok(found);
    }

    /** CustServiceApi.remoteOpen (RoomID): opens the gate of a bound room's building. */
    static Reply remoteOpen(Request request, Store store) {
        for (JsonElement element : store.table("bindingRooms")) {
            JsonObject room = element.getAsJsonObject();
            if (!request.attr("RoomID").isEmpty() && request.attr("RoomID").equals(Store.str(room, "RoomID"))) {
                // Nothing is sent to any lock. The opening is only recorded in doorOpenings, and
                // success is answered.
                JsonObject opening = new JsonObject();
                opening.addProperty("RoomID", request.attr("RoomID"));
                opening.addProperty("CommunityID", Store.str(room, "CommunityID"));
                opening.addProperty("OpenTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                store.table("doorOpenings").add(opening);
                return Reply.ok("开门成功");
            }
        }
        return Reply.fail("未找到该房屋的门禁");
    }

    /** CustServiceApi.createVisitUrl (RoomName, CustName): the visitor page's address for a bound room. */
    static Reply createVisitUrl(Request request, Store store) throws UnsupportedEncodingException {
        if (store.find("bindingRooms", "RoomName", request.attr("RoomName")) == null) {
            return Reply.fail("未找到该房屋");
        }
        return Reply.ok("http://127.0.0.1:8099/Visit/Invite.aspx?RoomName=" + URLEncoder.encode(request.attr("RoomName"), "UTF-8")
                + "&CustName=" + URLEncoder.encode(request.attr("CustName"), "UTF-8"));
    }
}
