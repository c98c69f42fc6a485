/*
 * Stand-in back end: repairs (报事) — the public regions of a community (table "incidentRegionals",
 * PublicBean records), the picture upload of a report (Files.ashx), reporting, the work-order list,
 * one order's detail, cancelling and evaluating it (table "incidents": AllWorkBean/RepairDetailBean
 * fields plus the ids of the report). The reporter is the user bound (table "bindingRooms") to the
 * report's CustID and RoomID: the one whose Mobile is the report's Phone, else the first. Also the
 * list of the user's complaints and suggestions (table "proposals", filed through
 * PMSAppCommunitySuggestion/SubmitSuggestion).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class Repairs {
    private Repairs() {
    }

    /** getIncidentRegionals (CommunityId): the community's public regions. */
    static Reply getIncidentRegional(Request request, Store store) {
        JsonArray found = new JsonArray();
        for (JsonElement element : store.table("incidentRegionals")) {
            if (request.attr("CommunityId").equals(Store.str(element.getAsJsonObject(), "CommunityId"))) {
                found.add(element.deepCopy());
            }
        }
        return Reply.ok(found);
    }

    /** uploadIncidentFiles (CommID, file parts): keeps each file's name; data is their addresses, comma-separated. */
    static Reply saveIncidentAcceptFiles(Request request, Store store) {
        List<String> urls = new ArrayList<>();
        for (Map.Entry<String, String> param : request.params.entrySet()) {
            if (param.getKey().startsWith("file:")) {
                String url = "http://127.0.0.1:8099/files/incident/" + request.attr("CommID") + "/" + param.getValue();
                JsonObject file = new JsonObject();
                file.addProperty("CommID", request.attr("CommID"));
                file.addProperty("Url", url);
                store.table("incidentFiles").add(file);
                urls.add(url);
            }
        }
        if (urls.isEmpty()) {
            return Reply.fail("请选择图片");
        }
        return Reply.ok(String.join(",", urls));
    }

    /**
     * incidentAccept / incidentAcceptTyped (CommunityId, CustID, RoomID, Content, Phone, IncidentMan,
     * IncidentPlace, RegionalID, IncidentImgs, ReserveDate, IsTousu, Type): a new order, 已受理.
     */
    static Reply incidentAccept(Request request, Store store) {
        if (request.attr("Content").trim().isEmpty()) {
            return Reply.fail("报事内容不能为空");
        }
        JsonObject room = null;
        for (JsonElement element : store.table("bindingRooms")) {
            JsonObject r = element.getAsJsonObject();
            if (request.attr("CustID").equals(Store.str(r, "CustID")) && request.attr("RoomID").equals(Store.str(r, "RoomID"))
                    && request.attr("CommunityId").equals(Store.str(r, "CommunityID"))
                    && (room == null || request.attr("Phone").equals(Store.str(r, "Mobile")))) {
                room = r;
            }
        }
        if (room == null) {
            return Reply.fail("房屋信息有误");
        }
        JsonArray incidents = store.table("incidents");
        long id = 1;
        for (JsonElement element : incidents) {
            id = Math.max(id, Long.parseLong(Store.str(element.getAsJsonObject(), "IncidentID")) + 1);
        }
        JsonObject incident = new JsonObject();
        incident.addProperty("IncidentID", String.valueOf(id));
        incident.addProperty("IncidentNum", "BS" + String.format("%06d", id));
        incident.addProperty("CommunityId", request.attr("CommunityId"));
        incident.addProperty("UserID", Store.str(room, "UserID"));
        incident.addProperty("CustID", request.attr("CustID"));
        incident.addProperty("RoomID", request.attr("RoomID"));
        incident.addProperty("CommName", Store.str(room, "CommName"));
        incident.addProperty("RoomName", "公区".equals(request.attr("IncidentPlace")) ? "" : Store.str(room, "RoomName"));
        incident.addProperty("CustName", request.attr("IncidentMan"));
        incident.addProperty("Phone", request.attr("Phone"));
        incident.addProperty("IncidentPlace", request.attr("IncidentPlace"));
        incident.addProperty("RegionalID", request.attr("RegionalID"));
        incident.addProperty("IncidentContent", request.attr("Content"));
        incident.addProperty("IncidentImgs", request.attr("IncidentImgs"));
        incident.addProperty("ReserveDate", request.attr("ReserveDate"));
        incident.addProperty("IncidentDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        incident.addProperty("IncidentMode", "业主APP");
        incident.addProperty("IsTousu", request.attr("IsTousu"));
        incident.addProperty("Type", request.attr("Type"));
        incident.addProperty("State", "已受理");
        incident.addProperty("ServiceQuality", "");
        incident.addProperty("ReplyContent", "");
        incidents.add(incident);
        return Reply.ok("报事成功");
    }

    /**
     * getIncidentHistoryList (CommunityId, UserID, IsEvaluate, PageIndex, PageSize): the user's orders,
     * newest first; IsEvaluate 1 keeps only finished ones (those that are or can be evaluated).
     */
    static Reply getIncidentHistoryList(Request request, Store store) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : store.table("incidents")) {
            JsonObject incident = element.getAsJsonObject();
            if (request.attr("CommunityId").equals(Store.str(incident, "CommunityId"))
                    && request.attr("UserID").equals(Store.str(incident, "UserID"))
                    && (!"1".equals(request.attr("IsEvaluate")) || "完成".equals(Store.str(incident, "State")))) {
                mine.add(0, incident);
            }
        }
        int size = Integer.parseInt(request.attr("PageSize"));
        int from = (Integer.parseInt(request.attr("PageIndex")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, mine.size()); i++) {
            page.add(mine.get(i).deepCopy());
        }
        return Reply.ok(page);
    }

    /** getIncidentDetail (CommunityId, CustID, IncidentID): the order, as a one-element list. */
    static Reply getIncidentDetail(Request request, Store store) {
        JsonObject incident = find(store, request.attr("IncidentID"));
        if (incident == null || !request.attr("CommunityId").equals(Store.str(incident, "CommunityId"))) {
            return Reply.fail("报事不存在");
        }
        JsonArray list = new JsonArray();
        list.add(incident.deepCopy());
        return Reply.ok(list);
    }

    /** cancelIncident (CommunityId, IncidentId): an order not yet dispatched (已受理) becomes 取消. */
    static Reply incidentCancel(Request request, Store store) {
        JsonObject incident = find(store, request.attr("IncidentId"));
        if (incident == null || !request.attr("CommunityId").equals(Store.str(incident, "CommunityId"))) {
            return Reply.fail("报事不存在");
        }
        if (!"已受理".equals(Store.str(incident, "State"))) {
            return Reply.fail("该报事已在处理，不能取消");
        }
        incident.addProperty("State", "取消");
        return Reply.ok("取消成功");
    }

    /** incidentEvaluate (CommID, IncidentID, ServiceQuality, CommentContent): rates a finished order once. */
    static Reply incidentEvaluate(Request request, Store store) {
        JsonObject incident = find(store, request.attr("IncidentID"));
        if (incident == null || !request.attr("CommID").equals(Store.str(incident, "CommunityId"))) {
            return Reply.fail("报事不存在");
        }
        if (!"完成".equals(Store.str(incident, "State")) || !Store.str(incident, "ServiceQuality").isEmpty()) {
            return Reply.fail("该报事不能评价");
        }
        incident.addProperty("ServiceQuality", request.attr("ServiceQuality"));
        incident.addProperty("ReplyContent", request.attr("CommentContent"));
        return Reply.ok("评价成功");
    }

    /**
     * getProposalInfoList (UserId, CustID, CommunityId): the user's complaints and suggestions in the
     * community (table "proposals", OpinionBean records), newest first, deleted ones left out.
     */
    static Reply getProposalInfoList(Request request, Store store) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement element : store.table("proposals")) {
            JsonObject proposal = element.getAsJsonObject();
            if (request.attr("UserId").equals(Store.str(proposal, "UserId"))
                    && request.attr("CommunityId").equals(Store.str(proposal, "CommunityId"))
                    && !"1".equals(Store.str(proposal, "IsDelete"))) {
                found.add(0, proposal.deepCopy());
            }
        }
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return Reply.ok(list);
    }

    private static JsonObject find(Store store, String incidentId) {
        for (JsonElement element : store.table("incidents")) {
            if (Store.str(element.getAsJsonObject(), "IncidentID").equals(incidentId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
