/*
 * Stand-in back end: the PMSAppNotice adverts (table "adverts", BannerInfoBean records).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Adverts {
    private Adverts() {
    }

    /**
     * CustServiceApi.getBussInfo (CommunityId) and getAdvertisingInfoByType (CommunityId, Type).
     * Answers the first advert that is not deleted and belongs to CommunityId (an empty CommunityId,
     * in the request or the advert, matches every community); with Type (the splash sends Type 2),
     * one whose NoticeType equals it. Every caller parses data as ONE BannerInfoBean. None: Result
     * false.
     */
    static Reply getaAvertisingInfo(Request request, Store store) {
        String communityId = request.attr("CommunityId");
        boolean byType = request.attributes.containsKey("Type");
        String type = request.attr("Type");
        for (JsonElement element : store.table("adverts")) {
            JsonObject advert = element.getAsJsonObject();
            String advertCommunity = Store.str(advert, "CommunityId");
            if (!"1".equals(Store.str(advert, "IsDelete"))
                    && (communityId.isEmpty() || advertCommunity.isEmpty() || communityId.equals(advertCommunity))
                    && (!byType || type.equals(Store.str(advert, "NoticeType")))) {
                return Reply.ok(advert.deepCopy());
            }
        }
        return Reply.fail("暂无广告");
    }
}
