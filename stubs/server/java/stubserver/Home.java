/*
 * Stand-in back end: what the main screen's pages show. Carousels (BannerInfoBean records): the
 * home page's ("homeBanners"), the service tab's ("serviceBanners"), the rental page's
 * ("rentalBanners"); the shop tab's ("shopBanners", ShopBannerBean); typed adverts ("adBanners",
 * AdBannerBean records with Type); second goods types ("goodsTypes", ClassifyBean with ParentID);
 * the home pages' goods lists ("goods", ShopGoodsBean, by its IsRecommend, IsBp and IsServiceType
 * flags); the community's services ("communityServices", HighBean) and small hints
 * ("communityTips", PropertyBean); the sign-in log ("loginLogs") and the app's releases
 * ("appVersions": VersionType, VersionCode, DownLoadUrl, UpdateContent). A record belongs to the
 * community of its CommunityId (an empty CommunityId: to every community); IsDelete "1" hides it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Home {
    private Home() {
    }

    /** ResourcesDetails/BannerByTypeList (CommunityId): the service tab's carousel. */
    static Reply bannerByTypeList(Request request, Store store) {
        return Reply.ok(ofCommunity(store, "serviceBanners", request.attr("CommunityId")));
    }

    /** NoticeInfo/NoticeDeskTopInfo (CommunityId): the home page's carousel ("homeBanners", BannerInfoBean). */
    static Reply noticeDeskTop(Request request, Store store) {
        return Reply.ok(ofCommunity(store, "homeBanners", request.attr("CommunityId")));
    }

    /** Register/UserLoginLog (UserID, CommunityId, RoomID, RoomSign, CommName, CustID, CustName): kept in "loginLogs". */
    static Reply userLoginLog(Request request, Store store) {
        JsonObject log = new JsonObject();
        request.attributes.forEach(log::addProperty);
        store.table("loginLogs").add(log);
        return Reply.ok("");
    }

    /** VersionManage/GetCustUpdateInfo (VersionType): the newest release of the build ("appVersions"). None: Result false. */
    static Reply custUpdateInfo(Request request, Store store) {
        JsonObject newest = null;
        for (JsonElement element : store.table("appVersions")) {
            JsonObject version = element.getAsJsonObject();
            if (request.attr("VersionType").equals(Store.str(version, "VersionType"))
                    && (newest == null || version.get("VersionCode").getAsLong() > newest.get("VersionCode").getAsLong())) {
                newest = version;
            }
        }
        return newest == null ? Reply.fail("已是最新版本") : Reply.ok(newest.deepCopy());
    }

    /** GWAppRentalManage/GetRotation (CommunityId): the rental tab's carousel. */
    static Reply getRotation(Request request, Store store) {
        return Reply.ok(ofCommunity(store, "rentalBanners", request.attr("CommunityId")));
    }

    /** ResourcesDetails/GetGoodHomeBannerList (CommunityId): the shop tab's carousel. */
    static Reply goodHomeBannerList(Request request, Store store) {
        return Reply.ok(ofCommunity(store, "shopBanners", request.attr("CommunityId")));
    }

    /** ResourcesDetails/AdvertisingByTypeList (CommunityId, Type): the released adverts of the type. None: Result false. */
    static Reply advertisingByTypeList(Request request, Store store) {
        JsonArray found = new JsonArray();
        for (JsonElement element : ofCommunity(store, "adBanners", request.attr("CommunityId"))) {
            JsonObject advert = element.getAsJsonObject();
            if (request.attr("Type").equals(Store.str(advert, "Type")) && !"2".equals(Store.str(advert, "IsRelease"))) {
                found.add(advert);
            }
        }
        if (found.size() == 0) {
            return Reply.fail("暂无广告");
        }
        return Reply.ok(found);
    }

    /** ResourcesDetails/GetSecondTypeList (CommunityId, PageIndex, PageSize): the second goods types, a page. */
    static Reply secondTypeList(Request request, Store store) {
        JsonArray found = new JsonArray();
        for (JsonElement element : ofCommunity(store, "goodsTypes", request.attr("CommunityId"))) {
            if (!Store.str(element.getAsJsonObject(), "ParentID").isEmpty()) {
                found.add(element);
            }
        }
        return Reply.ok(page(found, request.attr("PageIndex"), request.attr("PageSize")));
    }

    /** CommunityManager_th/GetCommunityServices (CommunityId): the community's services by Sort. */
    static Reply communityServices(Request request, Store store) {
        JsonArray found = ofCommunity(store, "communityServices", request.attr("CommunityId"));
        List<JsonElement> sorted = new ArrayList<>();
        found.forEach(sorted::add);
        sorted.sort(Comparator.comparingInt(e -> e.getAsJsonObject().has("Sort") ? e.getAsJsonObject().get("Sort").getAsInt() : 0));
        JsonArray answer = new JsonArray();
        sorted.forEach(answer::add);
        return Reply.ok(answer);
    }

    /** CommunityManager_th/GetCommunityQQTSList (CommunityId, CurrPage, PageSize): the small hints, a page. */
    static Reply communityTips(Request request, Store store) {
        return Reply.ok(page(ofCommunity(store, "communityTips", request.attr("CommunityId")),
                request.attr("CurrPage"), request.attr("PageSize")));
    }

    /** ResourcesDetails/GetRecommendGoodsList (CommunityId, Type, PageIndex, PageSize): the community's recommended goods (IsRecommend "1"), a page. */
    static Reply recommendGoods(Request request, Store store) {
        return Reply.ok(page(goods(store, request.attr("CommunityId"), "IsRecommend", false),
                request.attr("PageIndex"), request.attr("PageSize")));
    }

    /** ResourcesDetails/GetBPGoodsList (CommunityId, PageIndex, PageSize): the community's points goods (IsBp "1"), a page. */
    static Reply bpGoods(Request request, Store store) {
        return Reply.ok(page(goods(store, request.attr("CommunityId"), "IsBp", false),
                request.attr("PageIndex"), request.attr("PageSize")));
    }

    /** ResourcesDetails/GetRecommendationServiceGoodsList (CommunityId, PageIndex, PageSize): recommended services (IsServiceType "1"), a page. */
    static Reply recommendedServices(Request request, Store store) {
        return Reply.ok(page(goods(store, request.attr("CommunityId"), "IsRecommend", true),
                request.attr("PageIndex"), request.attr("PageSize")));
    }

    /** The community's goods (table "goods", ShopGoodsBean) whose flag is "1", services only or goods only. */
    private static JsonArray goods(Store store, String communityId, String flag, boolean services) {
        JsonArray found = new JsonArray();
        for (JsonElement element : ofCommunity(store, "goods", communityId)) {
            JsonObject goods = element.getAsJsonObject();
            if ("1".equals(Store.str(goods, flag)) && services == "1".equals(Store.str(goods, "IsServiceType"))) {
                found.add(goods);
            }
        }
        return found;
    }

    /** Copies of the table's records of the community (or of every community), not deleted. */
    static JsonArray ofCommunity(Store store, String table, String communityId) {
        JsonArray found = new JsonArray();
        for (JsonElement element : store.table(table)) {
            JsonObject record = element.getAsJsonObject();
            String own = Store.str(record, "CommunityId");
            if (!"1".equals(Store.str(record, "IsDelete")) && (own.isEmpty() || own.equals(communityId))) {
                found.add(record.deepCopy());
            }
        }
        return found;
    }

    /** The 1-based page of the records; a missing size means all of them. */
    static JsonArray page(JsonArray records, String pageIndex, String pageSize) {
        int size = number(pageSize, records.size());
        int index = Math.max(number(pageIndex, 1), 1);
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(index * size, records.size()); i++) {
            page.add(records.get(i));
        }
        return page;
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
