/*
 * Stand-in back end: the web pages the app's web screen opens on SERVICE_WEB_URL, made from the
 * store (a notice's page from table "notices", the user agreement or privacy policy of an appid from
 * table "agreements", an activity's page from table "activities", a goods' detail page from table
 * "goods", a fee order's pay page from table "feeOrders", and the visitor's invitation to a room
 * that the link of Doors.createVisitUrl opens).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Pages {
    private Pages() {
    }

    /** The page at path, or null when there is none. */
    static String page(String path, Request request, Store store) {
        if (path.endsWith("/CommunityInfo/CommunityInfoDetail")) {
            for (JsonElement element : store.table("notices")) {
                JsonObject notice = element.getAsJsonObject();
                if (Store.str(notice, "InfoID").equals(request.params.get("InfoId"))) {
                    return "<html><head><meta charset=\"utf-8\"><title>" + Store.str(notice, "Heading")
                            + "</title></head><body><h3>" + Store.str(notice, "Heading") + "</h3><p>"
                            + Store.str(notice, "IssueDate") + "</p></body></html>";
                }
            }
        }
        if (path.endsWith("/UserAgreement/Index.aspx")) {
            for (JsonElement element : store.table("agreements")) {
                JsonObject agreement = element.getAsJsonObject();
                if (Store.str(agreement, "AppId").equals(request.params.get("appid"))) {
                    return html(Store.str(agreement, "Title"), Store.str(agreement, "Content"));
                }
            }
        }
        if (path.endsWith("/CommunityInfo/CommActivitiesDetailNew")) {
            JsonObject activity = store.find("activities", "InfoID", request.params.getOrDefault("ActivitiesID", ""));
            if (activity != null) {
                return html(Store.str(activity, "Heading"), "<p>" + Store.str(activity, "StartDate") + " - "
                        + Store.str(activity, "EndDate") + "</p><p>" + Store.str(activity, "Content") + "</p>");
            }
        }
        if (path.endsWith("/BusinessDetailsHtml/BusinessDetails.aspx")) {
            JsonObject goods = store.find("goods", "ResourcesID", request.params.getOrDefault("ResourcesID", ""));
            if (goods != null) {
                return html(Store.str(goods, "ResourcesName"), "<img src=\"" + Store.str(goods, "Img").split(",")[0]
                        + "\" width=\"100%\"><p>" + Store.str(goods, "BussName") + "</p><p>" + Store.str(goods, "Remark") + "</p>");
            }
        }
        if (path.endsWith("/AllinPay/Pay.aspx")) {
            JsonObject order = store.find("feeOrders", "OrderSN", request.params.getOrDefault("OrderSN", ""));
            if (order != null) {
                return html("订单 " + Store.str(order, "OrderSN"), "<p>￥" + Store.str(order, "Amount") + "</p><p>"
                        + ("1".equals(Store.str(order, "IsPaid")) ? "已支付" : "待支付") + "</p>");
            }
        }
        if (path.endsWith("/Visit/Invite.aspx")) {
            return html("访客邀请", "<p>" + request.params.getOrDefault("CustName", "") + " 邀请您到访 "
                    + request.params.getOrDefault("RoomName", "") + "</p>");
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3>" + body + "</body></html>";
    }
}
