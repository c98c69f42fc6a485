/*
 * Stand-in back end: houses and their members (RoomManager_th, PMSAppRoomManage/BindingRoom,
 * Audit_InviteUser, Register_th/InviteUser, LanvaNoFace, CommunityManager_th/GetCommunityInfo,
 * PMSAppDownload/GetAppDownloadUrl).
 * Tables: "rooms" (each room of a community with its owner: CustName, CustPapers = ID number,
 * CustMobile), "bindingRooms" (a user's binding to a room, HousesBean records with UserID, Mobile and
 * RelationID), "removedMembers" (bindings ended by Unbinding), "invitations" (members invited and
 * waiting), "faces" (registered face photos by RelationID), "appDownloads" (the app's link per
 * Platform).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Houses {
    private Houses() {
    }

    /** RoomManager_th/GetFloorRoomList (CommunityId, BuildSNum, UnitSNum, FloorNum): the floor's rooms as RoomSignBean. */
    static Reply getFloorRoomList(Request request, Store store) {
        JsonArray found = new JsonArray();
        for (JsonElement element : store.table("rooms")) {
            JsonObject room = element.getAsJsonObject();
            if (Store.str(room, "CommunityId").equals(request.attr("CommunityId"))
                    && Store.str(room, "BuildSNum").equals(request.attr("BuildSNum"))
                    && Store.str(room, "UnitSNum").equals(request.attr("UnitSNum"))
                    && Store.str(room, "FloorNum").equals(request.attr("FloorNum"))) {
                JsonObject sign = new JsonObject();
                sign.addProperty("RoomID", Store.str(room, "RoomID"));
                sign.addProperty("RoomSign", Store.str(room, "RoomSign"));
                found.add(sign);
            }
        }
        return Reply.ok(found);
    }

    /**
     * PMSAppRoomManage/BindingRoom (UserID, RoomID, CommunityId, CustName, CustPapers = the last four
     * digits of the owner's ID number, CustMobile): binds the user to the room as its owner when the
     * three match the room's owner.
     */
    static Reply bindingRoom(Request request, Store store) {
        JsonObject room = store.find("rooms", "RoomID", request.attr("RoomID"));
        if (room == null || !Store.str(room, "CommunityId").equals(request.attr("CommunityId"))) {
            return Reply.fail("房屋不存在");
        }
        String papers = Store.str(room, "CustPapers");
        String digits = request.attr("CustPapers");
        if (!Store.str(room, "CustName").equals(request.attr("CustName")) || digits.length() != 4
                || !papers.endsWith(digits) || !Store.str(room, "CustMobile").equals(request.attr("CustMobile"))) {
            return Reply.fail("业主信息验证失败，请核对后重试");
        }
        String userId = request.attr("UserID");
        for (JsonElement element : store.table("bindingRooms")) {
            JsonObject binding = element.getAsJsonObject();
            if (Store.str(binding, "UserID").equals(userId) && Store.str(binding, "RoomID").equals(Store.str(room, "RoomID"))) {
                return Reply.fail("您已绑定该房屋");
            }
        }
        JsonObject user = store.find("users", "Id", userId);
        JsonObject community = store.find("communities", "Id", request.attr("CommunityId"));
        JsonObject binding = new JsonObject();
        binding.addProperty("UserID", userId);
        binding.addProperty("Mobile", user == null ? "" : Store.str(user, "Mobile"));
        for (String field : new String[]{"CustID", "RoomID", "BuildSNum", "BuildName", "UnitSNum", "RoomSign", "RoomName", "CustName", "CustMobile"}) {
            binding.addProperty(field, Store.str(room, field));
        }
        binding.addProperty("CommName", community == null ? "" : Store.str(community, "CommName"));
        binding.addProperty("CommID", community == null ? "" : Store.str(community, "CommID"));
        binding.addProperty("CommunityID", request.attr("CommunityId"));
        binding.addProperty("IsCust", "1");
        binding.addProperty("IsTenant", "0");
        binding.addProperty("IsHousehold", "0");
        binding.addProperty("RelationID", nextId(store, "RelationID", "bindingRooms", "removedMembers"));
        store.table("bindingRooms").add(binding);
        return Reply.ok("绑定成功");
    }

    /** RoomManager_th/Unbinding (RelationID, CommunityId): ends the binding; it is kept as removed. */
    static Reply unbinding(Request request, Store store) {
        JsonArray bindings = store.table("bindingRooms");
        for (int i = 0; i < bindings.size(); i++) {
            JsonObject binding = bindings.get(i).getAsJsonObject();
            if (Store.str(binding, "RelationID").equals(request.attr("RelationID"))) {
                bindings.remove(i);
                store.table("removedMembers").add(binding);
                return Reply.ok("解绑成功");
            }
        }
        return Reply.fail("绑定关系不存在");
    }

    /**
     * RoomManager_th/GetBindingUserList (UserId, CommunityId, RoomID): the room's members as
     * HousePresentBean, bound ones with Locked 0 and removed ones with Locked 1.
     */
    static Reply getBindingUserList(Request request, Store store) {
        JsonArray found = new JsonArray();
        String[] tables = {"bindingRooms", "removedMembers"};
        for (int locked = 0; locked < tables.length; locked++) {
            for (JsonElement element : store.table(tables[locked])) {
                JsonObject binding = element.getAsJsonObject();
                if (Store.str(binding, "RoomID").equals(request.attr("RoomID"))
                        && Store.str(binding, "CommunityID").equals(request.attr("CommunityId"))) {
                    found.add(member(store, binding, locked));
                }
            }
        }
        return Reply.ok(found);
    }

    /** Audit_InviteUser/WaitingAuditList (ApplicantUserID, CommunityId, RoomID): members invited, not yet joined. */
    static Reply waitingAuditList(Request request, Store store) {
        JsonArray found = new JsonArray();
        for (JsonElement element : store.table("invitations")) {
            JsonObject invitation = element.getAsJsonObject();
            if (Store.str(invitation, "RoomID").equals(request.attr("RoomID"))
                    && Store.str(invitation, "CommunityId").equals(request.attr("CommunityId"))) {
                JsonObject bean = new JsonObject();
                bean.addProperty("Name", Store.str(invitation, "InviteName"));
                bean.addProperty("Mobile", Store.str(invitation, "InviteMobile"));
                bean.addProperty("Identity", "1".equals(Store.str(invitation, "InviteType")) ? "0" : "2");
                bean.addProperty("ReletionId", Store.str(invitation, "Id"));
                bean.addProperty("Locked", 0);
                found.add(bean);
            }
        }
        return Reply.ok(found);
    }

    /**
     * Register_th/InviteUser (CommunityId, UserMobile, RelationId, InviteMobile, InviteName,
     * InviteType 1 owner / 2 tenant, RoomID): invites the phone to the inviter's house.
     */
    static Reply inviteUser(Request request, Store store) {
        JsonObject inviter = store.find("bindingRooms", "RelationID", request.attr("RelationId"));
        if (inviter == null || !Store.str(inviter, "RoomID").equals(request.attr("RoomID"))) {
            return Reply.fail("您未绑定该房屋");
        }
        String mobile = request.attr("InviteMobile");
        for (JsonElement element : store.table("bindingRooms")) {
            JsonObject binding = element.getAsJsonObject();
            if (Store.str(binding, "RoomID").equals(request.attr("RoomID")) && Store.str(binding, "Mobile").equals(mobile)) {
                return Reply.fail("该用户已绑定此房屋");
            }
        }
        JsonObject invitation = new JsonObject();
        invitation.addProperty("Id", nextId(store, "Id", "invitations"));
        for (String field : new String[]{"CommunityId", "UserMobile", "RelationId", "InviteMobile", "InviteName", "InviteType", "RoomID"}) {
            invitation.addProperty(field, request.attr(field));
        }
        store.table("invitations").add(invitation);
        return Reply.ok("邀请成功");
    }

    /** LanvaNoFace/AddFace (RelationID, FaceUrl): registers the uploaded photo as a face. */
    static Reply addFace(Request request, Store store) {
        if (request.attr("FaceUrl").isEmpty()) {
            return Reply.fail("请上传人脸照片");
        }
        JsonObject face = new JsonObject();
        face.addProperty("FaceID", nextId(store, "FaceID", "faces"));
        face.addProperty("RelationID", request.attr("RelationID"));
        face.addProperty("FaceUrl", request.attr("FaceUrl"));
        store.table("faces").add(face);
        return Reply.ok("人脸录入成功");
    }

    /** LanvaNoFace/DeleteFace (RelationID, FaceID). */
    static Reply deleteFace(Request request, Store store) {
        JsonArray faces = store.table("faces");
        for (int i = 0; i < faces.size(); i++) {
            JsonObject face = faces.get(i).getAsJsonObject();
            if (Store.str(face, "FaceID").equals(request.attr("FaceID"))
                    && Store.str(face, "RelationID").equals(request.attr("RelationID"))) {
                faces.remove(i);
                return Reply.ok("删除成功");
            }
        }
        return Reply.fail("人脸信息不存在");
    }

    /** CommunityManager_th/GetCommunityInfo (CommunityId): the community, as CommunityBean. */
    static Reply getCommunityInfo(Request request, Store store) {
        JsonObject community = store.find("communities", "Id", request.attr("CommunityId"));
        return community == null ? Reply.fail("小区不存在") : Reply.ok(community.deepCopy());
    }

    /** PMSAppDownload/GetAppDownloadUrl (Platform, AppID): the link to download the app. */
    static Reply getAppDownloadUrl(Request request, Store store) {
        JsonObject app = store.find("appDownloads", "Platform", request.attr("Platform"));
        return app == null ? Reply.fail("暂无下载地址") : Reply.ok(Store.str(app, "Url"));
    }

    private static JsonObject member(Store store, JsonObject binding, int locked) {
        JsonObject bean = new JsonObject();
        boolean owner = "1".equals(Store.str(binding, "IsCust"));
        boolean tenant = "1".equals(Store.str(binding, "IsTenant"));
        bean.addProperty("Name", Store.str(binding, owner ? "CustName" : tenant ? "TenantName" : "MemberName"));
        bean.addProperty("Mobile", Store.str(binding, "Mobile"));
        bean.addProperty("Identity", owner ? "0" : tenant ? "2" : "1");
        bean.addProperty("ReletionId", Store.str(binding, "RelationID"));
        bean.addProperty("Locked", locked);
        JsonObject face = store.find("faces", "RelationID", Store.str(binding, "RelationID"));
        bean.addProperty("FaceID", face == null ? "" : Store.str(face, "FaceID"));
        bean.addProperty("UserPic", face == null ? "" : Store.str(face, "FaceUrl"));
        return bean;
    }

    /** One more than the largest number in the field over the tables. */
    static String nextId(Store store, String field, String... tables) {
        long max = 0;
        for (String table : tables) {
            for (JsonElement element : store.table(table)) {
                try {
                    max = Math.max(max, Long.parseLong(Store.str(element.getAsJsonObject(), field)));
                } catch (NumberFormatException ignored) {
                    // ids that are no numbers don't count
                }
            }
        }
        return String.valueOf(max + 1);
    }
}
