/*
 * Stand-in back end: writing a second-hand market post (TWBBSManager/GetSecondHandMarketType,
 * Files/SaveSecondHandMarketFiles, TWBBSManager/SaveSecondHandMarketInfo).
 * Tables: "secondHandMarketTypes" (NeighbourBean records: ID, MarketName, CorpID),
 * "secondHandFiles" (uploaded pictures: CommID, Url); a saved post goes to "secondHandPosts",
 * the table the market list reads (see Community).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Posting {
    private Posting() {
    }

    /** TWBBSManager/GetSecondHandMarketType (CorpID): the company's market types. */
    static Reply marketTypes(Request request, Store store) {
        JsonArray found = new JsonArray();
        for (JsonElement element : store.table("secondHandMarketTypes")) {
            if (Store.str(element.getAsJsonObject(), "CorpID").equals(request.attr("CorpID"))) {
                found.add(element);
            }
        }
        return Reply.ok(found);
    }

    /** Files/SaveSecondHandMarketFiles (CommID, file parts): the stored pictures' addresses, comma-separated. */
    static Reply saveFiles(Request request, Store store) {
        StringBuilder urls = new StringBuilder();
        for (java.util.Map.Entry<String, String> param : request.params.entrySet()) {
            if (param.getKey().startsWith("file:")) {
                String url = "http://127.0.0.1:8099/files/market/" + request.attr("CommID") + "/" + param.getValue();
                JsonObject file = new JsonObject();
                file.addProperty("CommID", request.attr("CommID"));
                file.addProperty("Url", url);
                store.table("secondHandFiles").add(file);
                urls.append(urls.length() == 0 ? "" : ",").append(url);
            }
        }
        return urls.length() == 0 ? Reply.fail("请选择图片") : Reply.ok(urls.toString());
    }

    /**
     * TWBBSManager/SaveSecondHandMarketInfo (CommunityId, UserID, TypeID, Title, Content, Images, ID,
     * Quality, OriginalPrice, Price, LinkPhone, Unshelve, SoldOut, SellerName): an empty ID adds a
     * post, else the user's post with that ID is replaced.
     */
    static Reply saveInfo(Request request, Store store) {
        JsonObject user = null;
        for (JsonElement element : store.table("users")) {
            if (Store.str(element.getAsJsonObject(), "Id").equals(request.attr("UserID"))) {
                user = element.getAsJsonObject();
            }
        }
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject post = null;
        if (!request.attr("ID").isEmpty()) {
            for (JsonElement element : store.table("secondHandPosts")) {
                JsonObject old = element.getAsJsonObject();
                if (Store.str(old, "ID").equals(request.attr("ID")) && Store.str(old, "UserID").equals(request.attr("UserID"))) {
                    post = old;
                }
            }
            if (post == null) {
                return Reply.fail("该发布不存在");
            }
        } else {
            post = new JsonObject();
            int next = store.table("secondHandPosts").size() + 1;
            while (store.table("secondHandPosts").toString().contains("\"ID\":\"P" + next + "\"")) {
                next++;
            }
            post.addProperty("ID", "P" + next);
            store.table("secondHandPosts").add(post);
        }
        String marketName = "";
        for (JsonElement element : store.table("secondHandMarketTypes")) {
            if (Store.str(element.getAsJsonObject(), "ID").equals(request.attr("TypeID"))) {
                marketName = Store.str(element.getAsJsonObject(), "MarketName");
            }
        }
        for (String name : new String[]{"CommunityId", "UserID", "TypeID", "Title", "Content", "Images", "Quality",
                "OriginalPrice", "Price", "LinkPhone", "Unshelve", "SoldOut", "SellerName"}) {
            post.addProperty(name, request.attr(name));
        }
        post.addProperty("MarketName", marketName);
        post.addProperty("UserName", Store.str(user, "NickName"));
        post.addProperty("UserPic", Store.str(user, "UserPic"));
        post.addProperty("LastEditDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        return Reply.ok("发布成功");
    }
}
