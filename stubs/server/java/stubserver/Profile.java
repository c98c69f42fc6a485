/*
 * Stand-in back end: the user's own profile (BindUserInfo/Save, the avatar upload Files/SaveOwnerFiles)
 * and deleting the account (Register_th/DeleteAccount), on table "users" (Users, Mine read it too).
 * Uploaded avatars are kept in table "ownerFiles" (CommID, Mobile, Url).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class Profile {
    private Profile() {
    }

    /** BindUserInfo/Save (Mobile, NickName, Sex, Email, Birthday): the user's details. */
    static Reply saveUserInfo(Request request, Store store) {
        JsonObject user = Users.find(store, request.attr("Mobile"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        for (String name : new String[]{"NickName", "Sex", "Email", "Birthday"}) {
            user.addProperty(name, request.attr(name));
        }
        return Reply.ok("保存成功");
    }

    /** Files/SaveOwnerFiles (CommID, Mobile; one file part): the picture's address, now the user's avatar. */
    static Reply saveOwnerFiles(Request request, Store store) {
        JsonObject user = Users.find(store, request.attr("Mobile"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        for (Map.Entry<String, String> param : request.params.entrySet()) {
            if (param.getKey().startsWith("file:")) {
                String url = "http://127.0.0.1:8099/files/owner/" + request.attr("Mobile") + "/" + param.getValue();
                JsonObject file = new JsonObject();
                file.addProperty("CommID", request.attr("CommID"));
                file.addProperty("Mobile", request.attr("Mobile"));
                file.addProperty("Url", url);
                store.table("ownerFiles").add(file);
                user.addProperty("UserPic", url);
                return Reply.ok(url);
            }
        }
        return Reply.fail("请选择图片");
    }

    /** Register_th/DeleteAccount (Mobile): the user is removed and can no longer sign in. */
    static Reply deleteAccount(Request request, Store store) {
        JsonArray users = store.table("users");
        for (int i = 0; i < users.size(); i++) {
            if (Store.str(users.get(i).getAsJsonObject(), "Mobile").equals(request.attr("Mobile"))) {
                users.remove(i);
                return Reply.ok("账号已注销");
            }
        }
        return Reply.fail("该手机号尚未注册");
    }
}
