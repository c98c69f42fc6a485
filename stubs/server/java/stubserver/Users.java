/*
 * Stand-in back end: users and their sign-in (table "users"; each user's community comes from
 * table "communities" by CommunityId): password, verification-code and WeChat-token login,
 * registration, password reset and WeChat binding. The SMS gateway is stood in by table
 * "verifyCodes" ({Mobile, Code}: the last code sent to each phone, what the user reads).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.ThreadLocalRandom;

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

    /**
     * Register_th/GetVerifyCode (Mobile, IsForget: "0" to register, else for a registered phone):
     * sends a new code; the app gets it times 369, as it reads it.
     */
    static Reply getVerifyCode(Request request, Store store) {
        String mobile = request.attr("Mobile");
        boolean known = find(store, mobile) != null;
        if ("0".equals(request.attr("IsForget")) && known) {
            return Reply.fail("该手机号已注册");
        }
        if (!"0".equals(request.attr("IsForget")) && !known) {
            return Reply.fail("该手机号尚未注册");
        }
        return sendCode(store, mobile);
    }

    /** Register_th/GetLoginVerifyCode (Mobile): a new code for signing in a registered phone. */
    static Reply getLoginVerifyCode(Request request, Store store) {
        String mobile = request.attr("Mobile");
        if (find(store, mobile) == null) {
            return Reply.fail("该手机号尚未注册");
        }
        return sendCode(store, mobile);
    }

    /** Register/UserLoginByMoblie (Mobile, Code): the user, as UserBean, when Code is the last one sent. */
    static Reply userLoginByMobile(Request request, Store store) {
        String mobile = request.attr("Mobile");
        JsonObject user = find(store, mobile);
        if (user == null) {
            return Reply.fail("该手机号尚未注册");
        }
        String sent = sentCode(store, mobile);
        if (sent.isEmpty() || !sent.equals(request.attr("Code"))) {
            return Reply.fail("验证码错误");
        }
        return Reply.ok(signedIn(store, user));
    }

    /**
     * Register/UserLogin (Mobile, Pwd, QQToken, WeChatToken): a list holding the user that the
     * token (or else phone and password) names.
     */
    static Reply userLogin(Request request, Store store) {
        JsonObject user = null;
        for (String token : new String[]{"WeChatToken", "QQToken"}) {
            String value = request.attr(token);
            if (user == null && !value.isEmpty()) {
                for (JsonElement element : store.table("users")) {
                    if (Store.str(element.getAsJsonObject(), token).equals(value)) {
                        user = element.getAsJsonObject();
                    }
                }
            }
        }
        if (user == null && !request.attr("Mobile").isEmpty()) {
            user = find(store, request.attr("Mobile"));
            if (user != null && !Store.str(user, "Pwd").equals(request.attr("Pwd"))) {
                return Reply.fail("密码错误");
            }
        }
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        JsonArray list = new JsonArray();
        list.add(signedIn(store, user));
        return Reply.ok(list);
    }

    /**
     * Register_th/RegisterUser (Mobile, Password; from WeChat also QQToken, WeChatToken, NickName,
     * HeadImg, Sex): a new user without a community.
     */
    static Reply registerUser(Request request, Store store) {
        String mobile = request.attr("Mobile");
        if (mobile.isEmpty() || request.attr("Password").isEmpty()) {
            return Reply.fail("手机号和密码不能为空");
        }
        if (find(store, mobile) != null) {
            return Reply.fail("该手机号已注册");
        }
        JsonArray users = store.table("users");
        int id = 0;
        for (JsonElement element : users) {
            try {
                id = Math.max(id, Integer.parseInt(Store.str(element.getAsJsonObject(), "Id")));
            } catch (NumberFormatException ignored) {
                // ids that are no numbers don't count
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("Id", String.valueOf(id + 1));
        user.addProperty("Mobile", mobile);
        user.addProperty("Pwd", request.attr("Password"));
        user.addProperty("NickName", request.attr("NickName"));
        user.addProperty("Sex", "女".equals(request.attr("Sex")) ? 1 : 0);
        user.addProperty("UserPic", request.attr("HeadImg"));
        user.addProperty("QQToken", request.attr("QQToken"));
        user.addProperty("WeChatToken", request.attr("WeChatToken"));
        user.addProperty("CommunityId", "");
        users.add(user);
        return Reply.ok("注册成功");
    }

    /** Register_th/UpdateUserPwd (Mobile, Password): the registered phone's new password. */
    static Reply updateUserPwd(Request request, Store store) {
        JsonObject user = find(store, request.attr("Mobile"));
        if (user == null) {
            return Reply.fail("该手机号尚未注册");
        }
        if (request.attr("Password").isEmpty()) {
            return Reply.fail("密码不能为空");
        }
        user.addProperty("Pwd", request.attr("Password"));
        return Reply.ok("密码修改成功");
    }

    /** Register/WXBindingAccount (Mobile, WeChatToken): binds the WeChat user to the registered phone. */
    static Reply wxBindingAccount(Request request, Store store) {
        JsonObject user = find(store, request.attr("Mobile"));
        if (user == null) {
            return Reply.fail("该手机号尚未注册");
        }
        if (request.attr("WeChatToken").isEmpty()) {
            return Reply.fail("微信授权信息为空");
        }
        user.addProperty("WeChatToken", request.attr("WeChatToken"));
        return Reply.ok("关联成功");
    }

    private static Reply sendCode(Store store, String mobile) {
        int code = ThreadLocalRandom.current().nextInt(1000, 10000);
        JsonArray codes = store.table("verifyCodes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            if (Store.str(codes.get(i).getAsJsonObject(), "Mobile").equals(mobile)) {
                codes.remove(i);
            }
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("Mobile", mobile);
        sent.addProperty("Code", String.valueOf(code));
        codes.add(sent);
        return Reply.ok(String.valueOf(code * 369));
    }

    /** The last code sent to the phone, "" when none. */
    static String sentCode(Store store, String mobile) {
        for (JsonElement element : store.table("verifyCodes")) {
            if (Store.str(element.getAsJsonObject(), "Mobile").equals(mobile)) {
                return Store.str(element.getAsJsonObject(), "Code");
            }
        }
        return "";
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
