/*
 * Stand-in back end: where users live — the cities served (table "cities": Id, Name), their
 * communities (table "communities", by CityId) and each community's buildings, units and floors
 * (table "buildings": CommunityId, BuildSNum, BuildName, UnitSNum, FloorNum).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Locations {
    private Locations() {
    }

    /** Location/GetCityList_new: the cities, as CityBean ({"City": name}). */
    static Reply getCityList(Request request, Store store) {
        JsonArray list = new JsonArray();
        for (JsonElement element : store.table("cities")) {
            JsonObject city = new JsonObject();
            city.addProperty("City", Store.str(element.getAsJsonObject(), "Name"));
            list.add(city);
        }
        return Reply.ok(list);
    }

    /** Location/GetCommList_new (City: the city's name): its communities, as CommunityBean. */
    static Reply getCommList(Request request, Store store) {
        String cityId = null;
        for (JsonElement element : store.table("cities")) {
            if (Store.str(element.getAsJsonObject(), "Name").equals(request.attr("City"))) {
                cityId = Store.str(element.getAsJsonObject(), "Id");
            }
        }
        if (cityId == null) {
            return Reply.fail("该城市暂未开通");
        }
        return Reply.ok(rows(store, "communities", "CityId", cityId));
    }

    /** RoomManager_th/GetBuildingList (CommunityId): the community's floors, as BuildingBean. */
    static Reply getBuildingList(Request request, Store store) {
        return Reply.ok(rows(store, "buildings", "CommunityId", request.attr("CommunityId")));
    }

    private static JsonArray rows(Store store, String table, String field, String value) {
        JsonArray list = new JsonArray();
        for (JsonElement element : store.table(table)) {
            if (Store.str(element.getAsJsonObject(), field).equals(value)) {
                list.add(element.deepCopy());
            }
        }
        return list;
    }
}
