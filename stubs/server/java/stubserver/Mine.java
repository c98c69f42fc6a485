/*
 * Stand-in back end: the user tab. The user's details (table "users"), the user's standing in a
 * bound room and the room's binding count (table "bindingRooms"), the counts of the user's shop
 * orders by state (table "shopOrders": ShopOrderBean records with UserId; IsPay, IsReceive and
 * IsEvaluated "1" or "0"), and the user's own second-hand market posts (table "secondHandPosts",
 * NeighbourBean records).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

final class Mine {
    private Mine() {
    }

    /** BindUserInfo/GetUserInfo (Mobile): the user as a one-item UserDetailBean list. Unknown: Result false. */
    static Reply getUserInfo(Request request, Store store) {
        JsonObject user = Users.find(store, request.attr("Mobile"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("ID", Store.str(user, "Id"));
        for (String name : new String[]{"NickName", "UserPic", "Email", "Mobile", "Birthday"}) {
            detail.addProperty(name, Store.str(user, name));
        }
        detail.addProperty("Sex", Store.str(user, "Sex").isEmpty() ? 0 : Integer.parseInt(Store.str(user, "Sex")));
        JsonArray answer = new JsonArray();
        answer.add(detail);
        return Reply.ok(answer);
    }

    /**
     * RoomManager_th/GetIdentityAndBindingCount (Mobile, CommunityId, RoomID): as HouseUserBean,
     * whether the user is the room's owner, household member or tenant, and how many users the
     * room binds. The user not bound to the room: Result false.
     */
    static Reply identityAndBindingCount(Request request, Store store) {
        JsonObject mine = null;
        int count = 0;
        for (JsonElement element : store.table("bindingRooms")) {
            JsonObject binding = element.getAsJsonObject();
            if (!request.attr("CommunityId").equals(Store.str(binding, "CommunityID"))
                    || !request.attr("RoomID").equals(Store.str(binding, "RoomID"))) {
                continue;
            }
            count++;
            if (request.attr("Mobile").equals(Store.str(binding, "Mobile"))) {
                mine = binding;
            }
        }
        if (mine == null) {
            return Reply.fail("未绑定该房屋");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("IsCust", "1".equals(Store.str(mine, "IsCust")) ? 1 : 0);
        answer.addProperty("IsHousehold", "1".equals(Store.str(mine, "IsHousehold")) ? 1 : 0);
        answer.addProperty("IsTenant", "1".equals(Store.str(mine, "IsTenant")) ? 1 : 0);
        answer.addProperty("BindingCount", String.valueOf(count));
        return Reply.ok(answer);
    }

    /**
     * Orders/GetChargeReceiptSum (UserId): a one-item OrderCountBean list counting the user's
     * orders: own all of them, IsPay those to pay, IsReceive those paid and not received,
     * Evaluation those received and not evaluated.
     */
    static Reply chargeReceiptSum(Request request, Store store) {
        int own = 0, toPay = 0, toReceive = 0, toEvaluate = 0;
        for (JsonElement element : store.table("shopOrders")) {
            JsonObject order = element.getAsJsonObject();
            if (!request.attr("UserId").equals(Store.str(order, "UserId"))) {
                continue;
            }
            own++;
            if (!"1".equals(Store.str(order, "IsPay"))) {
                toPay++;
            } else if (!"1".equals(Store.str(order, "IsReceive"))) {
                toReceive++;
            } else if (!"1".equals(Store.str(order, "IsEvaluated"))) {
                toEvaluate++;
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("own", own);
        counts.addProperty("IsPay", toPay);
        counts.addProperty("IsReceive", toReceive);
        counts.addProperty("Evaluation", toEvaluate);
        JsonArray answer = new JsonArray();
        answer.add(counts);
        return Reply.ok(answer);
    }

    /** TWBBSManager/GetMyPubSecondHandMarketList (UserID, PageSize, PageIndex): the user's posts, a page. */
    static Reply myPosts(Request request, Store store) {
        JsonArray mine = new JsonArray();
        for (JsonElement element : store.table("secondHandPosts")) {
            if (request.attr("UserID").equals(Store.str(element.getAsJsonObject(), "UserID"))) {
                mine.add(element.deepCopy());
            }
        }
        return Reply.ok(Home.page(mine, request.attr("PageIndex"), request.attr("PageSize")));
    }

    /** TWBBSManager/DeleteSecondHandMarketInfo (ID, UserID): removes the post if it is the user's. */
    static Reply deletePost(Request request, Store store) {
        for (Iterator<JsonElement> it = store.table("secondHandPosts").iterator(); it.hasNext(); ) {
            JsonObject post = it.next().getAsJsonObject();
            if (request.attr("ID").equals(Store.str(post, "ID"))) {
                if (!request.attr("UserID").equals(Store.str(post, "UserID"))) {
                    return Reply.fail("只能删除自己的发布");
                }
                it.remove();
                return Reply.ok("删除成功");
            }
        }
        return Reply.fail("该发布不存在");
    }
}
