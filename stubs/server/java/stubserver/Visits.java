/*
 * Stand-in back end: visitors, parking spaces and house-visit surveys (Visitor_th,
 * PMSAppParkingManage/GetMyParking, PMSAppVisit).
 * Tables: "visitors" (CallerBean records), "parkings" (CarportBean records with CommunityId and
 * UserId), "questionnaires" (VisitBean records with CommunityId), "questionnaireDetails" (RegisterBean
 * records with TaskID, RoomID and CommunityId; their Questions hold the saved answers),
 * "visitRelations" (NexusBean records with CommunityId), "visitRecords" (what SaveQuestion_v2 got).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;

final class Visits {
    private Visits() {
    }

    /** Visitor_th/GetVisitorRecord (CommunityId, UserID, RoomID): the house's visitors, as CallerBean. */
    static Reply getVisitorRecord(Request request, Store store) {
        JsonArray found = new JsonArray();
        for (JsonElement element : store.table("visitors")) {
            JsonObject visitor = element.getAsJsonObject();
            if (Store.str(visitor, "CommunityId").equals(request.attr("CommunityId"))
                    && Store.str(visitor, "RoomID").equals(request.attr("RoomID"))) {
                found.add(visitor.deepCopy());
            }
        }
        return Reply.ok(found);
    }

    /**
     * Visitor_th/CreateVisitor (CommunityId, UserID, RelationID, VisitorName, VisitorSex, StartDate,
     * EndDate): a visitor pass for the house the RelationID binds the user to, as CallerBean.
     */
    static Reply createVisitor(Request request, Store store) {
        JsonObject binding = store.find("bindingRooms", "RelationID", request.attr("RelationID"));
        if (binding == null || !Store.str(binding, "UserID").equals(request.attr("UserID"))) {
            return Reply.fail("请先绑定房屋");
        }
        if (request.attr("VisitorName").trim().isEmpty()) {
            return Reply.fail("访客姓名不能为空");
        }
        JsonObject visitor = new JsonObject();
        visitor.addProperty("Id", Houses.nextId(store, "Id", "visitors"));
        visitor.addProperty("CommunityId", request.attr("CommunityId"));
        visitor.addProperty("UserID", request.attr("UserID"));
        visitor.addProperty("RoomID", Store.str(binding, "RoomID"));
        visitor.addProperty("VisitorName", request.attr("VisitorName"));
        visitor.addProperty("VisitorSex", Integer.parseInt(request.attr("VisitorSex")));
        visitor.addProperty("StartDate", request.attr("StartDate"));
        visitor.addProperty("EndDate", request.attr("EndDate"));
        visitor.addProperty("IsDelete", 0);
        store.table("visitors").add(visitor);
        return Reply.ok(visitor.deepCopy());
    }

    /** Visitor_th/DeleteVisitor (CommunityId, VisitorId): voids the pass. */
    static Reply deleteVisitor(Request request, Store store) {
        for (JsonElement element : store.table("visitors")) {
            JsonObject visitor = element.getAsJsonObject();
            if (Store.str(visitor, "Id").equals(request.attr("VisitorId"))
                    && Store.str(visitor, "CommunityId").equals(request.attr("CommunityId"))) {
                visitor.addProperty("IsDelete", 1);
                return Reply.ok("作废成功");
            }
        }
        return Reply.fail("访客记录不存在");
    }

    /** PMSAppParkingManage/GetMyParking (CommunityId, UserId): the user's parking spaces, as CarportBean. */
    static Reply getMyParking(Request request, Store store) {
        JsonArray found = new JsonArray();
        for (JsonElement element : store.table("parkings")) {
            JsonObject parking = element.getAsJsonObject();
            if (Store.str(parking, "CommunityId").equals(request.attr("CommunityId"))
                    && Store.str(parking, "UserId").equals(request.attr("UserId"))) {
                found.add(parking.deepCopy());
            }
        }
        return Reply.ok(found);
    }

    /**
     * PMSAppVisit/GetQuestionnaires (UserId, CommunityId): the community's surveys of the user's
     * houses, as VisitBean; none is Result false.
     */
    static Reply getQuestionnaires(Request request, Store store) {
        JsonArray found = new JsonArray();
        for (JsonElement element : store.table("questionnaires")) {
            JsonObject task = element.getAsJsonObject();
            if (Store.str(task, "CommunityId").equals(request.attr("CommunityId"))
                    && boundTo(store, request.attr("UserId"), Store.str(task, "RoomID"))) {
                found.add(task.deepCopy());
            }
        }
        return found.size() == 0 ? Reply.fail("暂无问卷") : Reply.ok(found);
    }

    /** PMSAppVisit/GetQuestionnaireDetail (TaskId, RoomID, CommunityId): the survey with its questions, as RegisterBean. */
    static Reply getQuestionnaireDetail(Request request, Store store) {
        for (JsonElement element : store.table("questionnaireDetails")) {
            JsonObject detail = element.getAsJsonObject();
            if (Store.str(detail, "TaskID").equals(request.attr("TaskId"))
                    && Store.str(detail, "RoomID").equals(request.attr("RoomID"))
                    && Store.str(detail, "CommunityId").equals(request.attr("CommunityId"))) {
                return Reply.ok(detail.deepCopy());
            }
        }
        return Reply.fail("问卷不存在");
    }

    /** PMSAppVisit/GetRelation (CommunityId): the relations to the owner a respondent may have, as NexusBean. */
    static Reply getRelation(Request request, Store store) {
        JsonArray found = new JsonArray();
        for (JsonElement element : store.table("visitRelations")) {
            if (Store.str(element.getAsJsonObject(), "CommunityId").equals(request.attr("CommunityId"))) {
                found.add(element.deepCopy());
            }
        }
        return Reply.ok(found);
    }

    /**
     * PMSAppVisit/SaveQuestion_v2 (CommunityId, DetailID, InterviewedObject, InterviewedMobile,
     * Relation, Data = [{"IID", "Result"}], SignatureImg): keeps the answers in the survey's questions
     * (an option id list for choices, each option's IsChoose set from it; the text for questions) and
     * marks the survey 已登记.
     */
    static Reply saveQuestion(Request request, Store store) {
        JsonObject detail = store.find("questionnaireDetails", "DetailId", request.attr("DetailID"));
        if (detail == null || !Store.str(detail, "CommunityId").equals(request.attr("CommunityId"))) {
            return Reply.fail("问卷不存在");
        }
        JsonArray answers = JsonParser.parseString(request.attr("Data")).getAsJsonArray();
        if (answers.size() == 0) {
            return Reply.fail("请填写问卷");
        }
        for (JsonElement element : answers) {
            JsonObject answer = element.getAsJsonObject();
            for (JsonElement q : detail.getAsJsonArray("Questions")) {
                JsonObject question = q.getAsJsonObject();
                if (Store.str(question, "IID").equals(Store.str(answer, "IID"))) {
                    boolean text = "问答题".equals(Store.str(question, "IssueProperty"));
                    question.addProperty(text ? "IssueResult" : "ChooseOptionID", Store.str(answer, "Result"));
                    if (!text && question.has("Options")) {
                        List<String> chosen = Arrays.asList(Store.str(answer, "Result").split(","));
                        for (JsonElement option : question.getAsJsonArray("Options")) {
                            option.getAsJsonObject().addProperty("IsChoose", chosen.contains(Store.str(option.getAsJsonObject(), "OptionID")) ? 1 : 0);
                        }
                    }
                }
            }
        }
        detail.addProperty("InterviewedObject", request.attr("InterviewedObject"));
        detail.addProperty("InterviewedMobile", request.attr("InterviewedMobile"));
        detail.addProperty("RelationsWithOwners", request.attr("Relation"));
        detail.addProperty("SignatureImg", request.attr("SignatureImg"));
        JsonObject task = store.find("questionnaires", "TaskID", Store.str(detail, "TaskID"));
        if (task != null) {
            task.addProperty("State", "已登记");
        }
        return Reply.ok("提交成功");
    }

    private static boolean boundTo(Store store, String userId, String roomId) {
        for (JsonElement element : store.table("bindingRooms")) {
            JsonObject binding = element.getAsJsonObject();
            if (Store.str(binding, "UserID").equals(userId) && Store.str(binding, "RoomID").equals(roomId)) {
                return true;
            }
        }
        return false;
    }
}
