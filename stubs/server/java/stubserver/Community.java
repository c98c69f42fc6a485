/*
 * Stand-in back end: the community's notices and activities (CommunityNotificationTW,
 * HK_CommunityNotification, TWBBSManager/SetInfoRead, NoticeInfo/BuryingPoint).
 * Tables: "notices" (PropertyBean records with CommunityId and Tab: 0 property notices, 1 community
 * culture, 2 service information), "activities" (PropertyBean records with CommID),
 * "activityApplies" (SignUpBean records with UserID and CommID), "buryingPoints" (what was sent).
 * Feedback (PMSAppCommunitySuggestion/SubmitSuggestion, UserProposal): table "proposals" (OpinionBean
 * records with UserId and CommunityId; ReplyStats 未回复 until the property office replies, 已回复 after).
 * Housekeepers (PMSAppHousekeeper): table "housekeepers" (KeeperBean records with CommunityId; a
 * room's keeper may be rated once per EvaluationPeriod months, counted from January), table
 * "keeperEvaluations" (CommunityId, RoomID, KeeperCode, AvgScore, EvaluationContent, EvaluationDate).
 * Sunshine property (GWAppHomeManage/GetSunPropertyTaskDetail): table "sunPropertyTasks" (the public
 * inspection tasks, DetailListBean records with CommunityId and TaskType).
 * Second-hand market (TWBBSManager): table "secondHandPosts" (NeighbourBean records, shared with
 * Mine; a post is listed in the market of its CommunityId under its TypeID unless Unshelve or
 * SoldOut is "1"), table "postComments" (ReviewsBean records with InfoID and Type).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

final class Community {
    private Community() {
    }

    /** CommunityNotificationTWList / CommunityCultureList / ServiceInformationList: one page of a tab. */
    static Reply notices(Request request, Store store) {
        List<String> tabs = Arrays.asList("CommunityNotificationTWList", "CommunityCultureList", "ServiceInformationList");
        String tab = String.valueOf(tabs.indexOf(request.command));
        JsonArray found = new JsonArray();
        for (JsonElement element : store.table("notices")) {
            JsonObject notice = element.getAsJsonObject();
            if (Store.str(notice, "CommunityId").equals(request.attr("CommunityId")) && Store.str(notice, "Tab").equals(tab)) {
                found.add(notice);
            }
        }
        return Reply.ok(page(found, request.attr("CurrPage"), request.attr("PageSize")));
    }

    /** TWBBSManager/SetInfoRead (UserId, InfoIDs comma-separated): each notice's read count goes up. */
    static Reply setInfoRead(Request request, Store store) {
        List<String> ids = Arrays.asList(request.attr("InfoIDs").split(","));
        for (JsonElement element : store.table("notices")) {
            JsonObject notice = element.getAsJsonObject();
            if (ids.contains(Store.str(notice, "InfoID"))) {
                notice.addProperty("IsRead", notice.has("IsRead") ? notice.get("IsRead").getAsLong() + 1 : 1);
            }
        }
        return Reply.ok("设置成功");
    }

    /** NoticeInfo/BuryingPoint: keeps what the app reports. */
    static Reply buryingPoint(Request request, Store store) {
        JsonObject point = new JsonObject();
        request.attributes.forEach(point::addProperty);
        store.table("buryingPoints").add(point);
        return Reply.ok("");
    }

    /** HK_CommunityNotification/GetCommunityActivityOnline (CommID, PageIndex, PageSize). */
    static Reply activities(Request request, Store store) {
        JsonArray found = new JsonArray();
        for (JsonElement element : store.table("activities")) {
            if (Store.str(element.getAsJsonObject(), "CommID").equals(request.attr("CommID"))) {
                found.add(element);
            }
        }
        return Reply.ok(page(found, request.attr("PageIndex"), request.attr("PageSize")));
    }

    /** HK_CommunityNotification/GetApplyInfo (UserID, CommID, RoomID, InfoID): the user's sign-up, if any. */
    static Reply getApplyInfo(Request request, Store store) {
        JsonArray found = new JsonArray();
        JsonObject apply = findApply(request, store);
        if (apply != null) {
            found.add(apply);
        }
        return Reply.ok(found);
    }

    /** HK_CommunityNotification/ActivityApply: a new sign-up (IID empty) or a change of the user's one. */
    static Reply activityApply(Request request, Store store) {
        JsonObject activity = findActivity(request.attr("InfoID"), store);
        if (activity == null) {
            return Reply.fail("活动不存在");
        }
        JsonObject apply = findApply(request, store);
        int count = Integer.parseInt(request.attr("ApplyPerson"));
        int before = apply == null ? 0 : apply.get("SignUpCount").getAsInt();
        if (apply == null) {
            apply = new JsonObject();
            apply.addProperty("IID", String.valueOf(store.table("activityApplies").size() + 1));
            apply.addProperty("InfoID", request.attr("InfoID"));
            apply.addProperty("UserID", request.attr("UserID"));
            apply.addProperty("CommID", request.attr("CommID"));
            apply.addProperty("RoomId", Long.parseLong(request.attr("RoomID")));
            apply.addProperty("Score", 0);
            apply.addProperty("StartDate", Store.str(activity, "StartDate"));
            apply.addProperty("EndDate", Store.str(activity, "EndDate"));
            store.table("activityApplies").add(apply);
        }
        apply.addProperty("CustName", request.attr("ApplyUser"));
        apply.addProperty("LinkPhone", request.attr("Mobile"));
        apply.addProperty("SignUpCount", count);
        activity.addProperty("SignUpCount", activity.get("SignUpCount").getAsInt() - before + count);
        return Reply.ok("报名成功");
    }

    /** HK_CommunityNotification/CancelApply: removes the user's sign-up. */
    static Reply cancelApply(Request request, Store store) {
        JsonObject apply = findApply(request, store);
        if (apply == null) {
            return Reply.fail("您未报名该活动");
        }
        store.table("activityApplies").remove(apply);
        JsonObject activity = findActivity(request.attr("InfoID"), store);
        activity.addProperty("SignUpCount", activity.get("SignUpCount").getAsInt() - apply.get("SignUpCount").getAsInt());
        return Reply.ok("取消报名成功");
    }

    /** HK_CommunityNotification/MakeScore: the user's one score for an activity they signed up for. */
    static Reply makeScore(Request request, Store store) {
        JsonObject apply = findApply(request, store);
        if (apply == null) {
            return Reply.fail("您未参加该活动，无法评分");
        }
        if (apply.get("Score").getAsInt() > 0) {
            return Reply.fail("您已评分");
        }
        apply.addProperty("Score", Integer.parseInt(request.attr("Score")));
        return Reply.ok("评分成功");
    }

    private static JsonObject findActivity(String infoId, Store store) {
        for (JsonElement element : store.table("activities")) {
            if (Store.str(element.getAsJsonObject(), "InfoID").equals(infoId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject findApply(Request request, Store store) {
        for (JsonElement element : store.table("activityApplies")) {
            JsonObject apply = element.getAsJsonObject();
            if (Store.str(apply, "InfoID").equals(request.attr("InfoID"))
                    && Store.str(apply, "UserID").equals(request.attr("UserID"))) {
                return apply;
            }
        }
        return null;
    }

    /** PMSAppCommunitySuggestion/SubmitSuggestion: a new suggestion, not yet replied to. */
    static Reply submitSuggestion(Request request, Store store) {
        if (request.attr("RecommendedContent").trim().isEmpty()) {
            return Reply.fail("请输入您的意见或建议");
        }
        JsonObject proposal = new JsonObject();
        proposal.addProperty("SuggestionsID", String.valueOf(store.table("proposals").size() + 1));
        proposal.addProperty("UserId", request.attr("UserId"));
        proposal.addProperty("CommunityId", request.attr("CommunityId"));
        proposal.addProperty("CustID", Long.parseLong(request.attr("CustID")));
        proposal.addProperty("RoomID", Long.parseLong(request.attr("RoomID")));
        proposal.addProperty("SuggestionsContent", request.attr("RecommendedContent"));
        proposal.addProperty("SuggestionsImages", request.attr("SuggestionsImages"));
        proposal.addProperty("IssueDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        proposal.addProperty("ReplyStats", "未回复");
        store.table("proposals").add(proposal);
        return Reply.ok("提交成功");
    }

    /** UserProposal/GetProposalInfo (CommunityId, Id): the suggestion with its reply, as a one-item list. */
    static Reply getProposalInfo(Request request, Store store) {
        JsonArray found = new JsonArray();
        JsonObject proposal = findProposal(request, store);
        if (proposal != null) {
            found.add(proposal);
        }
        return Reply.ok(found);
    }

    /** UserProposal/SetEvaluation (Id, CommunityId, EvaluationLevel, ReplyContent): rates a reply once. */
    static Reply setEvaluation(Request request, Store store) {
        JsonObject proposal = findProposal(request, store);
        if (proposal == null || !"已回复".equals(Store.str(proposal, "ReplyStats"))) {
            return Reply.fail("该建议尚未回复");
        }
        if (!Store.str(proposal, "EvaluationLevel").isEmpty()) {
            return Reply.fail("您已评价");
        }
        proposal.addProperty("EvaluationLevel", request.attr("EvaluationLevel"));
        proposal.addProperty("CustEvaluation", request.attr("ReplyContent"));
        proposal.addProperty("EvaluationDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        return Reply.ok("评价成功");
    }

    private static JsonObject findProposal(Request request, Store store) {
        for (JsonElement element : store.table("proposals")) {
            JsonObject proposal = element.getAsJsonObject();
            if (Store.str(proposal, "SuggestionsID").equals(request.attr("Id"))
                    && Store.str(proposal, "CommunityId").equals(request.attr("CommunityId"))) {
                return proposal;
            }
        }
        return null;
    }

    /** PMSAppHousekeeper/GetHousekeeperInfo (CommunityId, RoomID): the keepers, each saying whether the room may rate now. */
    static Reply getHousekeeperInfo(Request request, Store store) {
        JsonArray found = new JsonArray();
        for (JsonElement element : store.table("housekeepers")) {
            JsonObject keeper = element.getAsJsonObject();
            if (!Store.str(keeper, "CommunityId").equals(request.attr("CommunityId"))) {
                continue;
            }
            JsonObject answer = keeper.deepCopy();
            JsonObject last = lastEvaluation(request, keeper, store);
            answer.addProperty("LastEvaluationDate", last == null ? "" : Store.str(last, "EvaluationDate"));
            answer.addProperty("CanEvaluation", last != null && samePeriod(last, keeper) ? 0 : 1);
            found.add(answer);
        }
        return Reply.ok(found);
    }

    /** PMSAppHousekeeper/SaveEvaluate: the room's rating of its keeper, once per period. */
    static Reply saveHousekeeperEvaluate(Request request, Store store) {
        for (JsonElement element : store.table("housekeepers")) {
            JsonObject keeper = element.getAsJsonObject();
            if (!Store.str(keeper, "KeeperCode").equals(request.attr("KeeperCode"))) {
                continue;
            }
            JsonObject last = lastEvaluation(request, keeper, store);
            if (last != null && samePeriod(last, keeper)) {
                return Reply.fail("本期您已评星");
            }
            JsonObject evaluation = new JsonObject();
            request.attributes.forEach(evaluation::addProperty);
            evaluation.addProperty("EvaluationDate", java.time.LocalDate.now().toString());
            store.table("keeperEvaluations").add(evaluation);
            return Reply.ok("评价成功");
        }
        return Reply.fail("暂未设置管家");
    }

    private static JsonObject lastEvaluation(Request request, JsonObject keeper, Store store) {
        JsonObject last = null;
        for (JsonElement element : store.table("keeperEvaluations")) {
            JsonObject evaluation = element.getAsJsonObject();
            if (Store.str(evaluation, "KeeperCode").equals(Store.str(keeper, "KeeperCode"))
                    && Store.str(evaluation, "RoomID").equals(request.attr("RoomID"))) {
                last = evaluation;
            }
        }
        return last;
    }

    private static boolean samePeriod(JsonObject evaluation, JsonObject keeper) {
        int months = Math.max(1, keeper.get("EvaluationPeriod").getAsInt());
        java.time.LocalDate then = java.time.LocalDate.parse(Store.str(evaluation, "EvaluationDate").substring(0, 10));
        java.time.LocalDate now = java.time.LocalDate.now();
        return then.getYear() == now.getYear() && (then.getMonthValue() - 1) / months == (now.getMonthValue() - 1) / months;
    }

    /** GWAppHomeManage/GetSunPropertyTaskDetail (CommunityId, TaskType): the type's tasks. */
    static Reply getSunPropertyTaskDetail(Request request, Store store) {
        JsonArray details = new JsonArray();
        for (JsonElement element : store.table("sunPropertyTasks")) {
            JsonObject task = element.getAsJsonObject();
            if (Store.str(task, "CommunityId").equals(request.attr("CommunityId"))
                    && Store.str(task, "TaskType").equals(request.attr("TaskType"))) {
                details.add(task);
            }
        }
        JsonArray answer = new JsonArray();
        if (details.size() > 0) {
            JsonObject type = new JsonObject();
            type.addProperty("TaskType", request.attr("TaskType"));
            type.add("DetailList", details);
            answer.add(type);
        }
        return Reply.ok(answer);
    }

    /** TWBBSManager/GetSecondHandMarketList (UserID, CommunityId, PageSize, PageIndex, TypeID, Unshelve, SoldOut). */
    static Reply secondHandMarket(Request request, Store store) {
        JsonArray found = new JsonArray();
        for (JsonElement element : store.table("secondHandPosts")) {
            JsonObject post = element.getAsJsonObject();
            if (Store.str(post, "CommunityId").equals(request.attr("CommunityId"))
                    && (request.attr("TypeID").isEmpty() || Store.str(post, "TypeID").equals(request.attr("TypeID")))
                    && ("1".equals(request.attr("Unshelve")) || !"1".equals(Store.str(post, "Unshelve")))
                    && ("1".equals(request.attr("SoldOut")) || !"1".equals(Store.str(post, "SoldOut")))) {
                found.add(post);
            }
        }
        return Reply.ok(page(found, request.attr("PageIndex"), request.attr("PageSize")));
    }

    /** TWBBSManager/GetSecondHandMarketDetail (ID, UserID): the post. */
    static Reply secondHandMarketDetail(Request request, Store store) {
        for (JsonElement element : store.table("secondHandPosts")) {
            if (Store.str(element.getAsJsonObject(), "ID").equals(request.attr("ID"))) {
                return Reply.ok(element);
            }
        }
        return Reply.fail("该发布不存在");
    }

    /** TWBBSManager/GetCommentList (UserID, InfoID, Type, PageSize, PageIndex): a post's comments, newest first. */
    static Reply postComments(Request request, Store store) {
        JsonArray found = new JsonArray();
        JsonArray all = store.table("postComments");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject comment = all.get(i).getAsJsonObject();
            if (Store.str(comment, "InfoID").equals(request.attr("InfoID"))) {
                found.add(comment);
            }
        }
        return Reply.ok(page(found, request.attr("PageIndex"), request.attr("PageSize")));
    }

    /** TWBBSManager/AddComment (UserID, Content, InfoID, Type, CommentID): the user's comment on a post. */
    static Reply addComment(Request request, Store store) {
        JsonObject user = null;
        for (JsonElement element : store.table("users")) {
            if (Store.str(element.getAsJsonObject(), "Id").equals(request.attr("UserID"))) {
                user = element.getAsJsonObject();
            }
        }
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("ID", "C" + (store.table("postComments").size() + 1));
        comment.addProperty("InfoID", request.attr("InfoID"));
        comment.addProperty("Type", request.attr("Type"));
        comment.addProperty("UserId", request.attr("UserID"));
        comment.addProperty("UserName", Store.str(user, "NickName"));
        comment.addProperty("UserPic", Store.str(user, "UserPic"));
        comment.addProperty("Content", request.attr("Content"));
        comment.addProperty("PubDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        comment.addProperty("IsAgree", 0);
        comment.addProperty("AgreeCount", 0);
        comment.addProperty("FollowCount", 0);
        store.table("postComments").add(comment);
        return Reply.ok("评论成功");
    }

    /** TWBBSManager/DeleteComment (ID, UserID, IsFollow): removes the user's own comment. */
    static Reply deleteComment(Request request, Store store) {
        JsonArray all = store.table("postComments");
        for (int i = 0; i < all.size(); i++) {
            JsonObject comment = all.get(i).getAsJsonObject();
            if (Store.str(comment, "ID").equals(request.attr("ID"))) {
                if (!Store.str(comment, "UserId").equals(request.attr("UserID"))) {
                    return Reply.fail("只能删除自己的评论");
                }
                all.remove(i);
                return Reply.ok("删除成功");
            }
        }
        return Reply.fail("该评论不存在");
    }

    /** Page pageIndex (from 1) of pageSize records. */
    static JsonArray page(JsonArray all, String pageIndex, String pageSize) {
        int index = Integer.parseInt(pageIndex);
        int size = Integer.parseInt(pageSize);
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            page.add(all.get(i));
        }
        return page;
    }
}
