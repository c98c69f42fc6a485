/*
 * Stand-in back end: the shop's stores, users' delivery addresses and shop orders (UserAddress,
 * BusinessCorp, PMSFreight, PMSAppBizPayChannel, Orders and the Alipay shop-order command). Tables:
 * "shopStores" (BussId, BussName, BussMobileTel, DispatchingTypes ("1" express, "2" delivery,
 * "4" pick-up), Freight per order, PayChannels), "userAddresses" (ShopAddressBean with UserId) and
 * "shopOrders" (ShopOrderBean with UserId, Details of ShopOrderItemBean, each with the Property
 * (PropertyDetailBean records) it is priced by, as the app's order screens recompute it; IsPay,
 * IsDeliver, IsReceive and IsEvaluated "1" or "0", as Mine reads them; the shop screens read and
 * filter IsPay as "已付款"/"未付款", IsDeliver as "已发货"/"未发货" and IsReceive as "已收货"/"未收货", so orders go
 * out in those words). Paying is a payment
 * service: it only hands out the order to pay; nothing here marks an order paid.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class ShopOrders {
    private ShopOrders() {
    }

    /** UserAddress/GetUserAddressIsDefault (UserId): the user's addresses (the app picks IsDefault 1). */
    static Reply getUserAddressIsDefault(Request request, Store store) {
        JsonArray found = new JsonArray();
        for (JsonObject address : Shop.records(store, "userAddresses")) {
            if (Store.str(address, "UserId").equals(request.attr("UserId"))) {
                found.add(address.deepCopy());
            }
        }
        return Reply.ok(found);
    }

    /** ResourcesDetails/GetUserAddress_cc (UserId): the user's addresses. */
    static Reply getUserAddress(Request request, Store store) {
        return getUserAddressIsDefault(request, store);
    }

    /**
     * ResourcesDetails/SetUserAddress_cc (UserId, UserName, Mobile, Province, Address, AddressId):
     * changes the user's address AddressId, or adds one when AddressId is empty (the user's first
     * address is the default).
     */
    static Reply setUserAddress(Request request, Store store) {
        String userId = request.attr("UserId");
        JsonObject address;
        if (request.attr("AddressId").isEmpty()) {
            address = new JsonObject();
            address.addProperty("Id", "A" + Shop.nextId(store, "userAddresses"));
            address.addProperty("UserId", userId);
            address.addProperty("IsDefault", getUserAddressIsDefault(request, store).data.getAsJsonArray().size() == 0 ? 1 : 0);
            store.table("userAddresses").add(address);
        } else {
            address = store.find("userAddresses", "Id", request.attr("AddressId"));
            if (address == null || !Store.str(address, "UserId").equals(userId)) {
                return Reply.fail("地址不存在");
            }
        }
        for (String name : new String[]{"UserName", "Mobile", "Province", "Address"}) {
            address.addProperty(name, request.attr(name));
        }
        return Reply.ok("保存成功");
    }

    /** UserAddress/DelUserAddress (Id): deletes the address. */
    static Reply delUserAddress(Request request, Store store) {
        JsonObject address = store.find("userAddresses", "Id", request.attr("Id"));
        if (address == null) {
            return Reply.fail("地址不存在");
        }
        store.table("userAddresses").remove(address);
        return Reply.ok("删除成功");
    }

    /** UserAddress/UpdateUserAddressIsDefault (Id): makes the address its user's only default. */
    static Reply setDefaultAddress(Request request, Store store) {
        JsonObject chosen = store.find("userAddresses", "Id", request.attr("Id"));
        if (chosen == null) {
            return Reply.fail("地址不存在");
        }
        for (JsonObject address : Shop.records(store, "userAddresses")) {
            if (Store.str(address, "UserId").equals(Store.str(chosen, "UserId"))) {
                address.addProperty("IsDefault", address == chosen ? 1 : 0);
            }
        }
        return Reply.ok("设置成功");
    }

    /** ResourcesDetails/GetUserDefaultAddress (UserId, RoomId): the user's default address (DefaultAddress). */
    static Reply getUserDefaultAddress(Request request, Store store) {
        for (JsonObject address : Shop.records(store, "userAddresses")) {
            if (Store.str(address, "UserId").equals(request.attr("UserId")) && "1".equals(Store.str(address, "IsDefault"))) {
                return Reply.ok(address.deepCopy());
            }
        }
        return Reply.fail("暂无默认地址");
    }

    /** BusinessCorp/BussinessDispatchingType (BusinessId): the store's delivery types. */
    static Reply dispatchingType(Request request, Store store) {
        JsonObject shop = store.find("shopStores", "BussId", request.attr("BusinessId"));
        return shop == null ? Reply.fail("商家不存在") : Reply.ok(shop.get("DispatchingTypes"));
    }

    /** PMSAppBizPayChannel/GetBussPayChannel (BussId): the store's payment channels. */
    static Reply bussPayChannel(Request request, Store store) {
        JsonObject shop = store.find("shopStores", "BussId", request.attr("BussId"));
        return shop == null ? Reply.fail("该商家还未开通在线缴费!") : Reply.ok(shop.get("PayChannels"));
    }

    /** PMSFreight/GetFreightBYShopCar (Shoppings: JSON array of cart line ids, Province): each store's freight once. */
    static Reply freightByShopCar(Request request, Store store) {
        Set<String> stores = new LinkedHashSet<>();
        for (JsonElement id : JsonParser.parseString(request.attr("Shoppings")).getAsJsonArray()) {
            JsonObject line = store.find("shopCars", "Id", id.getAsString());
            if (line != null) {
                stores.add(Store.str(line, "BussId"));
            }
        }
        double freight = 0;
        for (String bussId : stores) {
            JsonObject shop = store.find("shopStores", "BussId", bussId);
            freight += shop == null ? 0 : shop.get("Freight").getAsDouble();
        }
        return Reply.ok(String.valueOf(freight));
    }

    /**
     * Orders/SubmitOrder_Changcheng (UserId, CommunityId, ProductList of <Product><Id/><Quantity/>
     * <ShoppingId/><RpdMemo/></Product>, BussId, Name, Mobile, DispatchingType, ExpectedDeliveryTime,
     * Province, DeliverAddress, ReceiptMemo, CorpID, Freight): an unpaid order of those goods plus the
     * freight, each priced by its Property (its cart line's specs, else the specs named in RpdMemo,
     * else the goods' own price: Price less DiscountAmount); their cart lines leave the cart. data:
     * {Id, OrderId}.
     */
    static Reply submitOrder(Request request, Store store) {
        JsonObject shop = store.find("shopStores", "BussId", request.attr("BussId"));
        JsonArray details = new JsonArray();
        double amount = 0;
        java.util.List<String> ordered = new java.util.ArrayList<>();
        for (String product : request.attr("ProductList").split("</Product>")) {
            Map<String, String> item = Request.parseAttributes(product.replace("<Product>", ""));
            if (item.get("Id") == null) {
                continue;
            }
            JsonObject goods = store.find("goods", "ResourcesID", item.get("Id"));
            if (goods == null) {
                return Reply.fail("商品不存在");
            }
            int quantity = Integer.parseInt(item.get("Quantity"));
            JsonObject line = store.find("shopCars", "Id", item.getOrDefault("ShoppingId", ""));
            JsonArray property = line != null && Store.str(line, "UserId").equals(request.attr("UserId"))
                    ? line.getAsJsonArray("Property").deepCopy() : new JsonArray();
            if (property.size() == 0) {
                java.util.List<String> names = java.util.Arrays.asList(item.getOrDefault("RpdMemo", "").split(","));
                for (JsonElement spec : Shop.specs(goods, null)) {
                    if (names.contains(Store.str(spec.getAsJsonObject(), "SpecName"))) {
                        property.add(spec);
                    }
                }
            }
            if (property.size() == 0) {
                property.add(Shop.ownPrice(goods));
            }
            double price = 0;
            for (JsonElement spec : property) {
                price += spec.getAsJsonObject().get("Price").getAsDouble() - spec.getAsJsonObject().get("DiscountAmount").getAsDouble();
            }
            price = Math.max(0, Math.round(price * 100) / 100.0);
            JsonObject detail = new JsonObject();
            for (String name : new String[]{"ResourcesID", "ResourcesName", "ResourcesSalePrice", "ResourcesDisCountPrice", "Img"}) {
                detail.add(name, goods.get(name));
            }
            detail.addProperty("RpdMemo", item.getOrDefault("RpdMemo", ""));
            detail.addProperty("Quantity", quantity);
            detail.addProperty("UnitPrice", price);
            detail.addProperty("DetailAmount", price * quantity);
            detail.add("Property", property);
            details.add(detail);
            amount += price * quantity;
            ordered.add(item.getOrDefault("ShoppingId", ""));
        }
        if (details.size() == 0) {
            return Reply.fail("请选择商品");
        }
        double freight = Double.parseDouble(request.attr("Freight").isEmpty() ? "0" : request.attr("Freight"));
        String id = Shop.nextId(store, "shopOrders");
        JsonObject order = new JsonObject();
        order.addProperty("Id", id);
        order.addProperty("OrderId", "SO" + id);
        order.addProperty("ReceiptSign", "SO" + id);
        order.addProperty("UserId", request.attr("UserId"));
        order.addProperty("CommunityId", request.attr("CommunityId"));
        order.addProperty("BussId", request.attr("BussId"));
        order.addProperty("BussName", shop == null ? "" : Store.str(shop, "BussName"));
        order.addProperty("BussMobile", shop == null ? "" : Store.str(shop, "BussMobileTel"));
        order.addProperty("CorpId", Integer.parseInt(request.attr("CorpID").isEmpty() ? "0" : request.attr("CorpID")));
        order.addProperty("Name", request.attr("Name"));
        order.addProperty("Mobile", request.attr("Mobile"));
        order.addProperty("DeliverAddress", request.attr("Province") + request.attr("DeliverAddress"));
        order.addProperty("DispatchingType", Integer.parseInt(request.attr("DispatchingType")));
        order.addProperty("DeliveryTime", request.attr("ExpectedDeliveryTime"));
        order.addProperty("Method", request.attr("ReceiptMemo"));
        order.addProperty("Freight", freight);
        order.addProperty("Amount", Math.round((amount + freight) * 100) / 100.0);
        order.addProperty("RealAmount", Math.round((amount + freight) * 100) / 100.0);
        order.addProperty("IsPay", "0");
        order.addProperty("IsDeliver", "0");
        order.addProperty("IsReceive", "0");
        order.addProperty("HandleState", "");
        order.addProperty("IsEvaluated", "0");
        order.addProperty("ReceiptDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        order.add("Details", details);
        store.table("shopOrders").add(order);
        Shop.removeIf(store, "shopCars", line -> Store.str(line, "UserId").equals(request.attr("UserId"))
                && ordered.contains(Store.str(line, "Id")));
        JsonObject answer = new JsonObject();
        answer.addProperty("Id", id);
        answer.addProperty("OrderId", "SO" + id);
        return Reply.ok(answer);
    }

    /** Orders/OrderDetail (ReceiptCode: the order's Id or number, UserId): the order (ShopOrderBean). */
    static Reply orderDetail(Request request, Store store) {
        JsonObject order = order(store, request.attr("ReceiptCode"));
        return order == null ? Reply.fail("订单不存在") : Reply.ok(order.deepCopy());
    }

    /**
     * AlipayBusinessOrder_Changcheng/GoOnGenerateOrder (UserId, OrderId): the Alipay request for an
     * unpaid order of the user, as a one-item AliPayInfoBean list. The payment itself happens in
     * the Alipay service, which is not here: the order stays unpaid.
     */
    static Reply alipayShopOrder(Request request, Store store) {
        JsonObject order = order(store, request.attr("OrderId"));
        if (order == null || !Store.str(order, "UserId").equals(request.attr("UserId"))) {
            return Reply.fail("订单不存在");
        }
        if ("已付款".equals(Store.str(shown(order), "IsPay"))) {
            return Reply.fail("订单已支付");
        }
        JsonObject info = new JsonObject();
        info.addProperty("partner", "stand-in");
        info.addProperty("seller_id", "stand-in");
        info.addProperty("out_trade_no", Store.str(order, "ReceiptSign"));
        info.addProperty("subject", Store.str(order, "BussName"));
        info.addProperty("body", Store.str(order, "ReceiptSign"));
        info.addProperty("total_fee", Store.str(order, "Amount"));
        info.addProperty("notify_url", "");
        info.addProperty("service", "mobile.securitypay.pay");
        info.addProperty("payment_type", "1");
        info.addProperty("_input_charset", "utf-8");
        info.addProperty("it_b_pay", "30m");
        // The sign is left empty here, whereas Alipay's mobile.securitypay.pay service checks an
        // RSA signature over these fields before it accepts a payment request.
        info.addProperty("sign", "");
        info.addProperty("sign_type", "RSA");
        JsonArray list = new JsonArray();
        list.add(info);
        return Reply.ok(list);
    }

    /**
     * Orders/GetORdersAll_New (UserId, PageIndex, PageSize, IsPay, IsReceive, IsDeliver, HandleState,
     * IsEvaluated): a page of the user's orders, newest first, that match every filter given.
     */
    static Reply getOrdersAll(Request request, Store store) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject order : Shop.records(store, "shopOrders")) {
            JsonObject shown = shown(order);
            if (Store.str(order, "UserId").equals(request.attr("UserId"))
                    && matches(request, shown, "IsPay") && matches(request, shown, "IsReceive")
                    && matches(request, shown, "IsDeliver") && matches(request, shown, "HandleState")
                    && matches(request, order, "IsEvaluated")) {
                found.add(0, shown);
            }
        }
        return Reply.ok(Shop.page(request, found));
    }

    /** Orders/UpdateChargeHandleState (ReceiptCode): confirms receipt of a paid order. */
    static Reply confirmReceipt(Request request, Store store) {
        JsonObject order = order(store, request.attr("ReceiptCode"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (!"已付款".equals(Store.str(shown(order), "IsPay"))) {
            return Reply.fail("订单未付款");
        }
        order.addProperty("IsReceive", "0".equals(Store.str(order, "IsReceive")) ? "1" : "已收货");
        return Reply.ok("确认收货成功");
    }

    /** Orders/DelChargeReceipt_New (ReceiptCode, CorpId): deletes the order. */
    static Reply deleteOrder(Request request, Store store) {
        JsonObject order = order(store, request.attr("ReceiptCode"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        store.table("shopOrders").remove(order);
        return Reply.ok("删除成功");
    }

    /**
     * Orders/InsertResourcesCommodityEvaluation_New (EvaluationList of <Evaluation><ReceiptCode/>
     * <RpdCode/><ResourcesID/><Content/><StarRating/><Imgs/></Evaluation>): each rated and written
     * evaluation joins its goods' evaluations ("goodsEvaluations"); the order counts as evaluated.
     */
    static Reply insertEvaluation(Request request, Store store) {
        String list = request.attr("EvaluationList");
        JsonObject order = null;
        int added = 0;
        for (String part : list.split("</Evaluation>")) {
            Map<String, String> item = Request.parseAttributes(part.replace("<Evaluation>", ""));
            if (item.get("ResourcesID") == null) {
                continue;
            }
            order = order(store, item.get("ReceiptCode"));
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            String content = item.getOrDefault("Content", "");
            int star = Integer.parseInt(item.getOrDefault("StarRating", "0"));
            if (star == 0 || content.isEmpty() || "null".equals(content)) {
                continue;
            }
            JsonObject user = null;
            for (JsonObject u : Shop.records(store, "users")) {
                if (Store.str(u, "Id").equals(Store.str(order, "UserId"))) {
                    user = u;
                }
            }
            JsonObject goods = store.find("goods", "ResourcesID", item.get("ResourcesID"));
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("Id", "E" + Shop.nextId(store, "goodsEvaluations"));
            evaluation.addProperty("RpdCode", item.getOrDefault("RpdCode", ""));
            evaluation.addProperty("ResourcesID", item.get("ResourcesID"));
            evaluation.addProperty("ResourcesName", goods == null ? "" : Store.str(goods, "ResourcesName"));
            evaluation.addProperty("CustName", user == null ? "" : Store.str(user, "NickName"));
            evaluation.addProperty("NickName", user == null ? "" : Store.str(user, "NickName"));
            evaluation.addProperty("Mobile", user == null ? "" : Store.str(user, "Mobile"));
            evaluation.addProperty("EvaluateContent", content);
            evaluation.addProperty("UploadImg", "null".equals(item.get("Imgs")) ? "" : item.getOrDefault("Imgs", ""));
            evaluation.addProperty("Star", star);
            evaluation.addProperty("EvaluateDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            evaluation.addProperty("IsDelete", "0");
            store.table("goodsEvaluations").add(evaluation);
            added++;
        }
        if (added == 0) {
            return Reply.fail("至少对一个商品进行评价");
        }
        order.addProperty("IsEvaluated", "1");
        return Reply.ok("评价成功");
    }

    /** The order as the shop screens read it: IsPay and IsReceive in words. */
    static JsonObject shown(JsonObject order) {
        JsonObject shown = order.deepCopy();
        String pay = Store.str(order, "IsPay");
        String receive = Store.str(order, "IsReceive");
        shown.addProperty("IsPay", "1".equals(pay) ? "已付款" : "0".equals(pay) || pay.isEmpty() ? "未付款" : pay);
        shown.addProperty("IsReceive", "1".equals(receive) ? "已收货" : "0".equals(receive) || receive.isEmpty() ? "未收货" : receive);
        String deliver = Store.str(order, "IsDeliver");
        shown.addProperty("IsDeliver", "1".equals(deliver) ? "已发货" : "0".equals(deliver) || deliver.isEmpty() ? "未发货" : deliver);
        return shown;
    }

    private static boolean matches(Request request, JsonObject order, String field) {
        String wanted = request.attr(field);
        return wanted.isEmpty() || wanted.equals(Store.str(order, field));
    }

    static JsonObject order(Store store, String idOrNumber) {
        for (JsonObject order : Shop.records(store, "shopOrders")) {
            if (Store.str(order, "Id").equals(idOrNumber) || Store.str(order, "ReceiptSign").equals(idOrNumber)) {
                return order;
            }
        }
        return null;
    }
}
