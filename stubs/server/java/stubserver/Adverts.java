/*
 * Stand-in back end: the PMSAppNotice adverts (table "adverts", BannerInfoBean records).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Adverts {
    private Adverts() {
    }

    /**
     * CustServiceApi.getBussInfo (CommunityId) and getAdvertisingInfoByType (CommunityId, Type).
     * Answers the adverts that are not deleted and belong to CommunityId (an empty CommunityId, in
     * the request or the advert, matches every community). With Type (the splash sends Type 2) only
     * adverts whose NoticeType equals it count. Every caller parses data as ONE BannerInfoBean: the
     * first of them. None: Result false.
     */
    static Reply getaAvertisingInfo(Request request, Store store) {
        String communityId = request.attr("CommunityId");
        boolean byType = request.attributes.containsKey("Type");
        String type = request.attr("Type");
        JsonArray found = new JsonArray();
        for (JsonElement element : store.table("adverts")) {
            JsonObject advert = element.getAsJsonObject();
            String advertCommunity = Store.str(advert, "CommunityId");
            if ("1".equals(Store.str(advert, "IsDelete"))
                    || !communityId.isEmpty() && !advertCommunity.isEmpty() && !communityId.equals(advertCommunity)
                    || byType && !type.equals(Store.str(advert, "NoticeType"))) {
                continue;
            }
            found.add(advert.deepCopy());
        }
        if (found.size() == 0) {
            return Reply.fail("暂无广告");
        }
        return Reply.ok(found.get(0));
    }
}
