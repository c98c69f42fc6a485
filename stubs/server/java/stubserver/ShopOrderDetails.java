/*
 * Stand-in back end: a shop order's detail, its delivery and courier look-ups, and returns
 * (Orders/QueryOrderDetail, BusinessCorp/DistributionInfo and CourierCompany, PMSSalesReturn).
 * Tables: "shopOrders" (see ShopOrders; an order may carry its delivery record in DeliverInfoBean
 * names: DeliveredBy, DeliveredPhone, IsSendOut, ExpectedDeliveryTime, EstimatedPickUpTime,
 * MerchantPickUpTime, MerchantPickUpLocation, PickUpContacts, PickUpContactsPhone, PickUpRemarks,
 * ExtractionCode; ReturnSatus 1 = a return may be applied for, 2 = one was applied for),
 * "courierCompanies" (ExpressName, ExpressCode) and "shopReturns" (ReturnInfoBean with OrderId:
 * Status 1 applied, 2 the store agreed and waits for the goods, 3 the goods were sent back, 4-6 the
 * store's later steps; Data the steps, newest first, Type "退货申请", "商家审核" (IsAgree "是",
 * RetreatAddress, Recipient, RecipientTelephone), "收货确认", "退货办理", "退款办理"). The store's
 * side (agreeing, refunding) is not here: it happens in the store's back office.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ShopOrderDetails {
    private ShopOrderDetails() {
    }

    private static final String[] DELIVERY = {"DeliveredBy", "DeliveredPhone", "IsSendOut", "ExpectedDeliveryTime",
            "EstimatedPickUpTime", "MerchantPickUpTime", "MerchantPickUpLocation", "PickUpContacts",
            "PickUpContactsPhone", "PickUpRemarks", "ExtractionCode"};

    /** Orders/QueryOrderDetail (Id): the order as the shop screens read it, in a one-item list. */
    static Reply queryOrderDetail(Request request, Store store) {
        JsonObject order = ShopOrders.order(store, request.attr("Id"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        JsonArray list = new JsonArray();
        list.add(ShopOrders.shown(order));
        return Reply.ok(list);
    }

    /** BusinessCorp/DistributionInfo (OrderId): the order's delivery or pick-up record. */
    static Reply distributionInfo(Request request, Store store) {
        JsonObject order = ShopOrders.order(store, request.attr("OrderId"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        JsonObject info = new JsonObject();
        for (String name : DELIVERY) {
            if (order.has(name)) {
                info.add(name, order.get(name));
            }
        }
        if (!info.has("IsSendOut")) {
            info.addProperty("IsSendOut", Store.str(ShopOrders.shown(order), "IsDeliver").equals("已发货") ? "已送出" : "未送出");
        }
        info.addProperty("RequestDeliveryTime", Store.str(order, "DeliveryTime"));
        return Reply.ok(info);
    }

    /** BusinessCorp/CourierCompany (ExpressName): the courier company's code. */
    static Reply courierCompany(Request request, Store store) {
        JsonObject company = store.find("courierCompanies", "ExpressName", request.attr("ExpressName"));
        return company == null ? Reply.fail("未找到该快递公司") : Reply.ok(Store.str(company, "ExpressCode"));
    }

    /**
     * PMSSalesReturn/ReturnRequest (OrderId, Reason, Explain, Imgs): applies for the return of an
     * order that allows one (ReturnSatus 1); the order then shows its return (ReturnSatus 2).
     */
    static Reply returnRequest(Request request, Store store) {
        JsonObject order = ShopOrders.order(store, request.attr("OrderId"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (!"1".equals(Store.str(order, "ReturnSatus"))) {
            return Reply.fail("该订单不能申请退货");
        }
        if (request.attr("Reason").isEmpty()) {
            return Reply.fail("请选择退货原因");
        }
        JsonObject step = step("退货申请");
        step.addProperty("Reason", request.attr("Reason"));
        step.addProperty("Explain", request.attr("Explain"));
        step.addProperty("Images", request.attr("Imgs"));
        JsonObject record = new JsonObject();
        record.addProperty("OrderId", Store.str(order, "Id"));
        record.addProperty("Status", 1);
        JsonArray steps = new JsonArray();
        steps.add(step);
        record.add("Data", steps);
        store.table("shopReturns").add(record);
        order.addProperty("ReturnSatus", 2);
        return Reply.ok("申请成功");
    }

    /** PMSSalesReturn/ReturnInfoList (OrderId): the order's return record (ReturnInfoBean). */
    static Reply returnInfoList(Request request, Store store) {
        JsonObject record = store.find("shopReturns", "OrderId", request.attr("OrderId"));
        if (record == null) {
            return Reply.fail("暂无退货信息");
        }
        JsonObject info = record.deepCopy();
        info.remove("OrderId");
        return Reply.ok(info);
    }

    /**
     * PMSSalesReturn/SalesReturn (OrderId, Time, RetreatCourierNumber, RetreatExpressName): the user
     * sends the goods back once the store agreed (Status 2); the return moves to Status 3.
     */
    static Reply salesReturn(Request request, Store store) {
        JsonObject record = store.find("shopReturns", "OrderId", request.attr("OrderId"));
        if (record == null) {
            return Reply.fail("暂无退货信息");
        }
        if (record.get("Status").getAsInt() != 2) {
            return Reply.fail("商家尚未同意退货");
        }
        JsonObject step = step("退货办理");
        step.addProperty("Time", request.attr("Time"));
        step.addProperty("RetreatCourierNumber", request.attr("RetreatCourierNumber"));
        step.addProperty("RetreatExpressName", request.attr("RetreatExpressName"));
        JsonArray steps = new JsonArray();
        steps.add(step);
        steps.addAll(record.getAsJsonArray("Data"));
        record.add("Data", steps);
        record.addProperty("Status", 3);
        return Reply.ok("提交成功");
    }

    private static JsonObject step(String type) {
        JsonObject step = new JsonObject();
        step.addProperty("Type", type);
        step.addProperty("Time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        return step;
    }
}
