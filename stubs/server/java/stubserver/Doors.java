/*
 * Stand-in back end: door access. The door keys the community's back end keeps for a user (table
 * "doorKeys": KeyBean records of the lock SDK — d the key's name, f its lock's address — with
 * CommunityId and UserId), and the remote opening of a room's gate (LanvaNoFace), each opening kept
 * in table "doorOpenings".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
}
