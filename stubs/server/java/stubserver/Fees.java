/*
 * Stand-in back end: property fees (PMSAppFees), the houses a user has bound (RoomManager_th, table
 * "bindingRooms": HousesBean records with the binding user's UserID and Mobile), the pay channels
 * of a community (PMSAppPayChannel, table "payChannels") and the fee orders made for a payment
 * service (Alipay, WeiXinPay, UnionPay, UnionQmfPay, PMSAppPay; table "feeOrders"). A community's
 * record (table "communities") holds its PaymentCycleSetting (how bills are chosen by month), which
 * goes out with its bills. Table "fees" holds one record per bill (PaymentFeesNewBean.FeesDetailBean
 * names, with its group CostID/CostName/SysCostSign, its house CommunityId/CustID/RoomID, and IsPaid
 * "0"/"1"). An order stays unpaid (IsPaid "0") and its bills with it: only the payment service's paid
 * answer may mark them paid, and its stand-ins never give one.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Fees {
    private Fees() {
    }

    /** CustServiceApi.getBindingRoomList (CommunityId, UserID, Mobile): the user's houses in that community (any, when empty). */
    static Reply getBindingRoomList(Request request, Store store) {
        String community = request.attr("CommunityId");
        JsonArray found = new JsonArray();
        for (JsonElement element : store.table("bindingRooms")) {
            JsonObject room = element.getAsJsonObject();
            boolean mine = !request.attr("UserID").isEmpty() && request.attr("UserID").equals(Store.str(room, "UserID"))
                    || !request.attr("Mobile").isEmpty() && request.attr("Mobile").equals(Store.str(room, "Mobile"));
            if (mine && (community.isEmpty() || community.equals(Store.str(room, "CommunityID")))) {
                found.add(room.deepCopy());
            }
        }
        return Reply.ok(found);
    }

    /** getArrearsFees (CommunityId, CustID, RoomID, UserId): the house's unpaid bills grouped by cost, as PaymentFeesNewBean. */
    static Reply getArrearsFees(Request request, Store store) {
        return Reply.ok(grouped(request, store, false));
    }

    /** getFeesHistoryList (CommunityId, CustID, RoomID, UserId): the house's paid bills, grouped the same way. */
    static Reply getFeesHistoryList(Request request, Store store) {
        return Reply.ok(grouped(request, store, true));
    }

    /** getFeesStatistics (CustID, CommunityId, RoomID): the house's debt, {"DebtsAmount": sum of unpaid DebtsAmount}. */
    static Reply getFeesStatistics(Request request, Store store) {
        BigDecimal debts = BigDecimal.ZERO;
        for (JsonObject fee : houseFees(request, store, false)) {
            debts = debts.add(amount(fee, "DebtsAmount"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("DebtsAmount", debts);
        return Reply.ok(data);
    }

    /** getPayChannel (CommunityId): the community's channel names, e.g. ["alipay","wechatpay"]. */
    static Reply getPayChannel(Request request, Store store) {
        JsonArray channels = new JsonArray();
        for (JsonElement element : store.table("payChannels")) {
            JsonObject channel = element.getAsJsonObject();
            if (request.attr("CommunityId").equals(Store.str(channel, "CommunityId"))) {
                channels.add(Store.str(channel, "PayChannel"));
            }
        }
        if (channels.size() == 0) {
            return Reply.fail("该小区暂未开通在线缴费");
        }
        return Reply.ok(channels);
    }

    /** Alipay/GenerateOrder (CommunityId, FeesIds, CustID): an unpaid order for the bills, as a one-item AliPayInfoBean list. */
    static Reply alipayOrder(Request request, Store store) {
        JsonObject order = newOrder(request, store, "alipay", request.attr("FeesIds"));
        if (order == null) {
            return Reply.fail("账单不存在或已缴");
        }
        // A real Alipay order is signed by the merchant's server. Here partner and seller_id are
        // fixed, and sign and notify_url are empty.
        JsonObject info = new JsonObject();
        info.addProperty("partner", "stand-in");
        info.addProperty("seller_id", "stand-in");
        info.addProperty("out_trade_no", Store.str(order, "OrderSN"));
        info.addProperty("subject", "物业费");
        info.addProperty("body", Store.str(order, "FeesIds"));
        info.addProperty("total_fee", Store.str(order, "Amount"));
        info.addProperty("notify_url", "");
        info.addProperty("service", "mobile.securitypay.pay");
        info.addProperty("payment_type", "1");
        info.addProperty("_input_charset", "utf-8");
        info.addProperty("it_b_pay", "30m");
        info.addProperty("sign", "");
        info.addProperty("sign_type", "RSA");
        JsonArray list = new JsonArray();
        list.add(info);
        return Reply.ok(list);
    }

    /** WeiXinPay/GenerateOrder (CommunityId, FeesIds, CustID): an unpaid order, as a one-item WxPayInfoBean list. */
    static Reply weixinOrder(Request request, Store store) {
        JsonObject order = newOrder(request, store, "wechatpay", request.attr("FeesIds"));
        if (order == null) {
            return Reply.fail("账单不存在或已缴");
        }
        // In a real WeChat Pay answer, appid, prepayid and sign come from the merchant and WeChat
        // Pay. Here appid and sign are empty, and prepayid and noncestr are only this stub's own
        // order number.
        JsonObject info = new JsonObject();
        info.addProperty("appid", "");
        info.addProperty("partnerid", "stand-in");
        info.addProperty("prepayid", Store.str(order, "OrderSN"));
        info.addProperty("noncestr", Store.str(order, "OrderSN"));
        info.addProperty("timestamp", System.currentTimeMillis() / 1000);
        info.addProperty("sign", "");
        JsonArray list = new JsonArray();
        list.add(info);
        return Reply.ok(list);
    }

    /** UnionPay/GenerateOrder (CommunityId, FeesIds, CustID): an unpaid order; data is its transaction number (tn). */
    static Reply unionPayOrder(Request request, Store store) {
        JsonObject order = newOrder(request, store, "unionpay", request.attr("FeesIds"));
        if (order == null) {
            return Reply.fail("账单不存在或已缴");
        }
        // A real UnionPay tn is issued by UnionPay's server. Here the stub's own order number is
        // answered in its place.
        return Reply.ok(Store.str(order, "OrderSN"));
    }

    /**
     * UnionQmfPay/OnPay_v2 (CommunityId, RoomID, CustID, PayChannel, SubOpenID, PayData): an unpaid
     * order for PayData's bills; data {OrderId, OrderInfo: the pay data the checkout plug-in takes}.
     */
    static Reply unionQmfOrder(Request request, Store store) {
        JsonObject order = newOrder(request, store, request.attr("PayChannel"), payDataFeesIds(request));
        if (order == null) {
            return Reply.fail("账单不存在或已缴");
        }
        JsonObject info = new JsonObject();
        info.addProperty("merOrderId", Store.str(order, "OrderSN"));
        info.addProperty("totalAmount", Store.str(order, "Amount"));
        JsonObject data = new JsonObject();
        data.addProperty("OrderId", Store.str(order, "OrderSN"));
        data.addProperty("OrderInfo", info.toString());
        return Reply.ok(data);
    }

    /**
     * PMSAppPay/OnPay (CommunityId, RoomID, CustID, PayChannel, PayData, OpenID): an unpaid order for
     * PayData's bills; data {OrderSN, QrCode}: for allinpay_alipay the address of its pay page, for
     * allinpay_wechatpay the pay data (a JSON object) the mini program takes.
     */
    static Reply allinPayOrder(Request request, Store store) {
        JsonObject order = newOrder(request, store, request.attr("PayChannel"), payDataFeesIds(request));
        if (order == null) {
            return Reply.fail("账单不存在或已缴");
        }
        JsonObject info = new JsonObject();
        info.addProperty("OrderSN", Store.str(order, "OrderSN"));
        info.addProperty("Amount", Store.str(order, "Amount"));
        info.addProperty("OpenID", request.attr("OpenID"));
        JsonObject data = new JsonObject();
        data.addProperty("OrderSN", Store.str(order, "OrderSN"));
        data.addProperty("QrCode", "allinpay_alipay".equals(request.attr("PayChannel"))
                ? "http://127.0.0.1:8099/AllinPay/Pay.aspx?OrderSN=" + Store.str(order, "OrderSN") : info.toString());
        return Reply.ok(data);
    }

    /** UnionQmfPay/QueryOrderStatus (CommunityId, RoomID, OrderId): Result true only for a paid order. */
    static Reply unionQmfOrderStatus(Request request, Store store) {
        return orderStatus(store, request.attr("CommunityId"), request.attr("OrderId"));
    }

    /** PMSAppPay/QueryOrderStatus (CommunityId, OrderSN): Result true only for a paid order. */
    static Reply allinPayOrderStatus(Request request, Store store) {
        return orderStatus(store, request.attr("CommunityId"), request.attr("OrderSN"));
    }

    private static Reply orderStatus(Store store, String communityId, String orderSn) {
        JsonObject order = store.find("feeOrders", "OrderSN", orderSn);
        if (order == null || !communityId.equals(Store.str(order, "CommunityId"))) {
            return Reply.fail("订单不存在");
        }
        return "1".equals(Store.str(order, "IsPaid")) ? Reply.ok("支付成功") : Reply.fail("订单未支付");
    }

    /** The bill ids of PayData {"Type": 1, "Data": [{"FeesId": "11"}, ...]}, comma-joined. */
    private static String payDataFeesIds(Request request) {
        List<String> ids = new ArrayList<>();
        for (JsonElement fee : JsonParser.parseString(request.attr("PayData")).getAsJsonObject().getAsJsonArray("Data")) {
            ids.add(Store.str(fee.getAsJsonObject(), "FeesId"));
        }
        return String.join(",", ids);
    }

    /** A new unpaid order for the unpaid bills feesIds of CommunityId, or null when one of them is not such a bill. */
    private static JsonObject newOrder(Request request, Store store, String channel, String feesIds) {
        List<String> ids = Arrays.asList(feesIds.split(","));
        BigDecimal total = BigDecimal.ZERO;
        int matched = 0;
        for (JsonElement element : store.table("fees")) {
            JsonObject fee = element.getAsJsonObject();
            if (ids.contains(Store.str(fee, "FeesID")) && !"1".equals(Store.str(fee, "IsPaid"))
                    && request.attr("CommunityId").equals(Store.str(fee, "CommunityId"))) {
                total = total.add(amount(fee, "DebtsAmount")).add(amount(fee, "LateFeeAmount"));
                matched++;
            }
        }
        if (matched == 0 || matched != ids.size()) {
            return null;
        }
        JsonArray orders = store.table("feeOrders");
        JsonObject order = new JsonObject();
        order.addProperty("OrderSN", "F" + (orders.size() + 1));
        order.addProperty("CommunityId", request.attr("CommunityId"));
        order.addProperty("CustID", request.attr("CustID"));
        order.addProperty("FeesIds", feesIds);
        order.addProperty("Amount", total.setScale(2).toPlainString());
        order.addProperty("PayChannel", channel);
        order.addProperty("IsPaid", "0");
        orders.add(order);
        return order;
    }

    private static JsonObject grouped(Request request, Store store, boolean paid) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject fee : houseFees(request, store, paid)) {
            String costId = Store.str(fee, "CostID");
            JsonObject group = groups.get(costId);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("CostID", Long.parseLong(costId));
                group.addProperty("CostName", Store.str(fee, "CostName"));
                group.addProperty("SysCostSign", Store.str(fee, "SysCostSign"));
                group.addProperty("Selected", 1);
                group.addProperty("Expanded", 0);
                group.addProperty("LateFeeControl", 1);
                group.add("Fees", new JsonArray());
                groups.put(costId, group);
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("FeesID", Long.parseLong(Store.str(fee, "FeesID")));
            for (String name : new String[]{"DueAmount", "DebtsAmount", "LateFeeAmount", "PaidAmount", "PrecAmount"}) {
                detail.addProperty(name, amount(fee, name));
            }
            detail.addProperty("FeesDueDate", Store.str(fee, "FeesDueDate"));
            group.getAsJsonArray("Fees").add(detail);
        }
        JsonArray list = new JsonArray();
        for (JsonObject group : groups.values()) {
            for (String name : new String[]{"DueAmount", "DebtsAmount", "LateFeeAmount", "PaidAmount", "PrecAmount"}) {
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonElement detail : group.getAsJsonArray("Fees")) {
                    sum = sum.add(amount(detail.getAsJsonObject(), name));
                }
                group.addProperty("Total" + name, sum);
            }
            list.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("ArrearsFees", list);
        // Costs that must be paid together: none here.
        data.add("BindCostList", new JsonArray());
        JsonObject community = store.find("communities", "Id", request.attr("CommunityId"));
        data.add("PaymentCycleSetting", community == null ? null : community.get("PaymentCycleSetting"));
        return data;
    }

    /** The bills of the request's house (CommunityId, CustID, RoomID) that are paid or not. */
    private static List<JsonObject> houseFees(Request request, Store store, boolean paid) {
        List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement element : store.table("fees")) {
            JsonObject fee = element.getAsJsonObject();
            if (request.attr("CommunityId").equals(Store.str(fee, "CommunityId"))
                    && request.attr("CustID").equals(Store.str(fee, "CustID"))
                    && request.attr("RoomID").equals(Store.str(fee, "RoomID"))
                    && paid == "1".equals(Store.str(fee, "IsPaid"))) {
                found.add(fee);
            }
        }
        return found;
    }

    private static BigDecimal amount(JsonObject record, String name) {
        String value = Store.str(record, name);
        return value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }
}
