/*
 * Stand-in back end: users and their sign-in (table "users"; each user's community comes from
 * table "communities" by CommunityId).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Users {
    private Users() {
    }

    /** CustServiceApi.loginLocationCommunity (Mobile, Pwd): the user with its Community, as UserBean. */
    static Reply userLoginLocationCommunity(Request request, Store store) {
        JsonObject user = find(store, request.attr("Mobile"));
        if (user == null) {
            return Reply.fail("该手机号尚未注册");
        }
        if (!Store.str(user, "Pwd").equals(request.attr("Pwd"))) {
            return Reply.fail("密码错误");
        }
        return Reply.ok(signedIn(store, user));
    }

    static JsonObject find(Store store, String mobile) {
        for (JsonElement element : store.table("users")) {
            if (Store.str(element.getAsJsonObject(), "Mobile").equals(mobile)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user as the app stores it: without the password, with its community. */
    static JsonObject signedIn(Store store, JsonObject user) {
        JsonObject answer = user.deepCopy();
        answer.remove("Pwd");
        String communityId = Store.str(user, "CommunityId");
        for (JsonElement element : store.table("communities")) {
            if (Store.str(element.getAsJsonObject(), "Id").equals(communityId)) {
                answer.add("Community", element.deepCopy());
            }
        }
        return answer;
    }
}
