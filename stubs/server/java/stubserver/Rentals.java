/*
 * Stand-in back end: the GWAppRentalManage rentals (table "rentals": listings for rent, sale and
 * wanted ads, with LeaseHouseDetailBean field names plus UserId, City and IsAudit; table
 * "rentalTags": the tag groups of GetTagSetting, LeaseMarkBean records with a BussType) and the
 * PMSCommunityService bank goods (table "bankGoods", BankGoods records) with their intentions.
 * New listings wait for audit (IsAudit 0): they show in the publisher's history, not in searches.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.function.Predicate;

final class Rentals {
    private Rentals() {
    }

    /** SearchRoom: audited listings of BussType ("出租" = 整租 or 合租), Title part, City, CommunityId, HouseType (bedrooms, "5+"), Amount "min-max". */
    static Reply searchRoom(Request request, Store store) {
        String type = request.attr("BussType");
        String title = request.attr("Title");
        String city = request.attr("City");
        String commId = request.attr("CommunityId");
        String rooms = request.attr("HouseType");
        String amount = request.attr("Amount");
        return page(request, store, room -> {
            String bussType = Store.str(room, "BussType");
            if (!bussType.equals(type) && !("出租".equals(type) && (bussType.equals("整租") || bussType.equals("合租")))) {
                return false;
            }
            if (!title.isEmpty() && !Store.str(room, "Title").contains(title)
                    || !city.isEmpty() && !city.equals(Store.str(room, "City"))
                    || !commId.isEmpty() && !commId.equals(Store.str(room, "CommunityId"))) {
                return false;
            }
            int bedRooms = room.get("BedRooms").getAsInt();
            if (rooms.equals("5+") ? bedRooms < 5 : !rooms.isEmpty() && bedRooms != Integer.parseInt(rooms)) {
                return false;
            }
            if (!amount.isEmpty()) {
                String[] range = amount.split("-");
                double price = room.get("Amount").getAsDouble();
                return price >= Double.parseDouble(range[0]) && price <= Double.parseDouble(range[1]);
            }
            return true;
        }, true);
    }

    /** GetQualityRooms: the community's audited listings for rent or sale (no wanted ads). */
    static Reply getQualityRooms(Request request, Store store) {
        String commId = request.attr("CommunityId");
        return page(request, store, room -> commId.equals(Store.str(room, "CommunityId"))
                && !Store.str(room, "BussType").startsWith("求"), true);
    }

    /** GetRecommendRooms: the community's audited listings for rent (整租, 合租). */
    static Reply getRecommendRooms(Request request, Store store) {
        String commId = request.attr("CommunityId");
        return page(request, store, room -> commId.equals(Store.str(room, "CommunityId"))
                && Store.str(room, "BussType").matches("整租|合租"), true);
    }

    /** GetPublishHistory: the user's (UserId) own listings, audited or not, newest first. */
    static Reply getPublishHistory(Request request, Store store) {
        String userId = request.attr("UserId");
        return page(request, store, room -> userId.equals(Store.str(room, "UserId")), false);
    }

    /** GetRentalDetail: one listing by Id, as LeaseHouseDetailBean. */
    static Reply getRentalDetail(Request request, Store store) {
        JsonObject room = find(store, request.attr("Id"));
        return room == null ? Reply.fail("房源不存在") : Reply.ok(room.deepCopy());
    }

    /** DeleteRental: removes the listing Id. */
    static Reply deleteRental(Request request, Store store) {
        JsonObject room = find(store, request.attr("Id"));
        if (room == null) {
            return Reply.fail("房源不存在");
        }
        store.table("rentals").remove(room);
        return Reply.ok("删除成功");
    }

    /** GetTagSetting: the tag groups for BussType (出租/出售). */
    static Reply getTagSetting(Request request, Store store) {
        JsonArray found = new JsonArray();
        for (JsonElement element : store.table("rentalTags")) {
            if (request.attr("BussType").equals(Store.str(element.getAsJsonObject(), "BussType"))) {
                found.add(element.deepCopy());
            }
        }
        return Reply.ok(found);
    }

    /** AddRentInfo and AddSaleInfo (BussType 出售): a new listing of the user, waiting for audit. */
    static Reply addRentInfo(Request request, Store store) {
        return save(request, store, new JsonObject(), request.attributes.containsKey("BussType") ? request.attr("BussType") : "出售");
    }

    /** UpdateRentInfo and UpdateSaleInfo: rewrites listing ID, which goes back to audit. */
    static Reply updateRentInfo(Request request, Store store) {
        JsonObject room = find(store, request.attr("ID"));
        if (room == null) {
            return Reply.fail("房源不存在");
        }
        return save(request, store, room, request.attributes.containsKey("BussType") ? request.attr("BussType") : "出售");
    }

    /** AddBuyAndRentalInfo: a wanted ad, Type 0 求租, 1 求购. */
    static Reply addBuyAndRentalInfo(Request request, Store store) {
        return save(request, store, new JsonObject(), "1".equals(request.attr("Type")) ? "求购" : "求租");
    }

    /** UpdateBuyAndRentalInfo: rewrites wanted ad Id, keeping its type. */
    static Reply updateBuyAndRentalInfo(Request request, Store store) {
        JsonObject room = find(store, request.attr("Id"));
        if (room == null) {
            return Reply.fail("信息不存在");
        }
        return save(request, store, room, Store.str(room, "BussType"));
    }

    /** Files/SaveBBSFiles: stores the uploaded pictures (CommID, Type) and answers their addresses, comma-joined. */
    static Reply saveBBSFiles(Request request, Store store) {
        StringBuilder urls = new StringBuilder();
        for (java.util.Map.Entry<String, String> param : request.params.entrySet()) {
            if (param.getKey().startsWith("file:")) {
                String url = "http://127.0.0.1:8099/files/rental/" + request.attr("CommID") + "/" + param.getValue();
                JsonObject file = new JsonObject();
                file.addProperty("CommID", request.attr("CommID"));
                file.addProperty("Url", url);
                store.table("rentalFiles").add(file);
                urls.append(urls.length() == 0 ? "" : ",").append(url);
            }
        }
        return urls.length() == 0 ? Reply.fail("请选择图片") : Reply.ok(urls.toString());
    }

    /** GetServiceList: the community's bank goods. */
    static Reply getServiceList(Request request, Store store) {
        JsonArray found = new JsonArray();
        for (JsonElement element : store.table("bankGoods")) {
            if (request.attr("CommunityId").equals(Store.str(element.getAsJsonObject(), "CommunityId"))) {
                found.add(element.deepCopy());
            }
        }
        return Reply.ok(slice(request, found));
    }

    /** AddServiceIntention: registers interest (LinkMan, LinkMobile) in bank goods ServiceId. */
    static Reply addServiceIntention(Request request, Store store) {
        if (request.attr("LinkMan").isEmpty() || request.attr("LinkMobile").isEmpty()) {
            return Reply.fail("请填写联系人和电话");
        }
        JsonObject intention = new JsonObject();
        for (String name : new String[]{"ServiceId", "LinkMan", "LinkMobile", "Remark"}) {
            intention.addProperty(name, request.attr(name));
        }
        store.table("serviceIntentions").add(intention);
        return Reply.ok("提交成功");
    }

    private static Reply save(Request request, Store store, JsonObject room, String bussType) {
        if (request.attr("Title").isEmpty()) {
            return Reply.fail("请输入标题");
        }
        String userId = request.attributes.containsKey("UserID") ? request.attr("UserID") : request.attr("UserId");
        JsonObject community = null;
        for (JsonElement element : store.table("communities")) {
            if (request.attr("CommunityId").equals(Store.str(element.getAsJsonObject(), "Id"))) {
                community = element.getAsJsonObject();
            }
        }
        if (community == null) {
            return Reply.fail("小区不存在");
        }
        boolean added = !room.has("Id");
        if (added) {
            room.addProperty("Id", "R" + System.nanoTime());
            store.table("rentals").add(room);
        }
        for (String name : new String[]{"Title", "Address", "CommunityId", "Orientation", "Renovation", "Description",
                "BuildingType", "TranRoomTime"}) {
            room.addProperty(name, request.attr(name));
        }
        for (String name : new String[]{"BuildingArea", "Amount", "AmountMax", "BuildingAreaMax"}) {
            room.addProperty(name, number(request.attr(name)));
        }
        for (String name : new String[]{"Floor", "FloorCount", "BedRooms", "LivingRooms", "KitchenRooms", "BathRooms",
                "BuildingAge"}) {
            room.addProperty(name, (int) number(request.attr(name)));
        }
        room.addProperty("UserId", userId);
        room.addProperty("BussType", bussType);
        room.addProperty("CommName", Store.str(community, "CommName"));
        room.addProperty("City", cityOf(store, community));
        room.addProperty("Linkman", request.attr("Linkman"));
        room.addProperty("LinkmanTel", request.attr("LinkmanTel"));
        room.addProperty("LinkManSex", (int) number(request.attr("LinkmanSex")));
        room.addProperty("HasElevator", "1".equals(request.attr("HasElevator")));
        room.addProperty("Img", request.attr("Imgs"));
        room.addProperty("HouseType", request.attr("BedRooms") + "室" + request.attr("LivingRooms") + "厅" + request.attr("BathRooms") + "卫");
        room.add("Tags", tags(store, request.attr("Tags")));
        room.addProperty("PubDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        room.addProperty("IsAudit", 0);
        return Reply.ok(added ? "发布成功,等待审核" : "修改成功,等待审核");
    }

    /** The selected tags [{"ID":group,"Tags":[tagId,...]}] as LeaseMarkBean groups with their names. */
    private static JsonArray tags(Store store, String selected) {
        JsonArray groups = new JsonArray();
        if (selected.isEmpty()) {
            return groups;
        }
        for (JsonElement pick : JsonParser.parseString(selected).getAsJsonArray()) {
            String groupId = Store.str(pick.getAsJsonObject(), "ID");
            for (JsonElement element : store.table("rentalTags")) {
                JsonObject group = element.getAsJsonObject();
                if (!groupId.equals(Store.str(group, "ID"))) {
                    continue;
                }
                JsonObject chosen = new JsonObject();
                chosen.addProperty("ID", groupId);
                chosen.addProperty("Name", Store.str(group, "Name"));
                JsonArray chosenTags = new JsonArray();
                for (JsonElement id : pick.getAsJsonObject().getAsJsonArray("Tags")) {
                    for (JsonElement tag : group.getAsJsonArray("Tags")) {
                        if (id.getAsString().equals(Store.str(tag.getAsJsonObject(), "ID"))) {
                            chosenTags.add(tag.deepCopy());
                        }
                    }
                }
                chosen.add("Tags", chosenTags);
                groups.add(chosen);
            }
        }
        return groups;
    }

    /** The listings that pass (audited only where asked), newest first, as QualityRoomsBean rows. */
    private static Reply page(Request request, Store store, Predicate<JsonObject> test, boolean auditedOnly) {
        JsonArray found = new JsonArray();
        JsonArray rentals = store.table("rentals");
        for (int i = rentals.size() - 1; i >= 0; i--) {
            JsonObject room = rentals.get(i).getAsJsonObject();
            if ((!auditedOnly || room.get("IsAudit").getAsInt() == 1) && test.test(room)) {
                found.add(row(room));
            }
        }
        return Reply.ok(slice(request, found));
    }

    private static JsonArray slice(Request request, JsonArray all) {
        int size = Integer.parseInt(request.attr("PageSize"));
        int from = (Integer.parseInt(request.attr("PageIndex")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** A listing as a list row (QualityRoomsBean): contact under LinkMan/LinkManTel, tag names joined. */
    private static JsonObject row(JsonObject room) {
        JsonObject row = room.deepCopy();
        row.addProperty("LinkMan", Store.str(room, "Linkman"));
        row.addProperty("LinkManTel", Store.str(room, "LinkmanTel"));
        StringBuilder names = new StringBuilder();
        for (JsonElement group : room.getAsJsonArray("Tags")) {
            for (JsonElement tag : group.getAsJsonObject().getAsJsonArray("Tags")) {
                names.append(names.length() == 0 ? "" : ",").append(Store.str(tag.getAsJsonObject(), "Name"));
            }
        }
        row.addProperty("Tags", names.toString());
        return row;
    }

    private static JsonObject find(Store store, String id) {
        for (JsonElement element : store.table("rentals")) {
            if (id.equals(Store.str(element.getAsJsonObject(), "Id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String cityOf(Store store, JsonObject community) {
        for (JsonElement element : store.table("cities")) {
            if (Store.str(community, "CityId").equals(Store.str(element.getAsJsonObject(), "Id"))) {
                return Store.str(element.getAsJsonObject(), "Name");
            }
        }
        return "";
    }

    private static double number(String text) {
        try {
            return text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
