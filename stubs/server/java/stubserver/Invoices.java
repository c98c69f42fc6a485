/*
 * Stand-in back end: electronic invoices (EInvoiceManage_JF on Service.ashx, and the actions of
 * EInvoiceCallBack/EInvoice_ND.ashx, whose requests carry a JSON body; StubServer names those
 * "EInvoice_ND/<action>"). Table "invoiceItems" holds the fee items that can be invoiced
 * (ReceiptRecordBean names, with CommID/CustID/RoomID and Invoiced "0"/"1"); table "invoices" the
 * issued invoices (ReceiptHistoryBean names, with CommID/CustID/RoomID and their items' RFIDs);
 * table "invoicePurchasers" each customer's purchaser details as last used.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class Invoices {
    private Invoices() {
    }

    /** CustServiceApi.getCanInvoiceAmount (CommID, ReceID = the customer): the sum of the customer's items not yet invoiced. */
    static Reply getCanInvoiceAmount(Request request, Store store) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject item : pending(store, request.attr("CommID"), request.attr("ReceID"), "")) {
            sum = sum.add(new BigDecimal(Store.str(item, "DueAmount")));
        }
        return Reply.ok(sum.doubleValue());
    }

    /** PendingInvoiceList {CommID, CustID, RoomID, ChargeStartDate, ChargeEndDate}: the house's items not yet invoiced, charged in those dates. */
    static Reply pendingInvoiceList(Request request, Store store) {
        JsonObject body = body(request);
        String from = Store.str(body, "ChargeStartDate");
        String to = Store.str(body, "ChargeEndDate");
        JsonArray found = new JsonArray();
        for (JsonObject item : pending(store, Store.str(body, "CommID"), Store.str(body, "CustID"), Store.str(body, "RoomID"))) {
            String date = Store.str(item, "ChargeDate");
            if ((from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0)) {
                found.add(item.deepCopy());
            }
        }
        return Reply.ok(found);
    }

    /**
     * RunBilling {invoiceMain: {CommID, CustID, Purchaser..., Remark}, invoiceDetails: [{RFID, FType}]}:
     * issues one invoice for those items of the customer (each must be pending), marks them
     * invoiced and keeps the purchaser details as the customer's default.
     */
    static Reply runBilling(Request request, Store store) {
        JsonObject body = body(request);
        JsonObject main = body.getAsJsonObject("invoiceMain");
        JsonArray details = body.getAsJsonArray("invoiceDetails");
        if (main == null || details == null || details.size() == 0) {
            return Reply.fail("请选择开票费项");
        }
        String commId = Store.str(main, "CommID");
        String custId = Store.str(main, "CustID");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement detail : details) {
            JsonObject wanted = detail.getAsJsonObject();
            JsonObject found = null;
            for (JsonObject item : pending(store, commId, custId, "")) {
                if (Store.str(item, "RFID").equals(Store.str(wanted, "RFID"))
                        && Store.str(item, "FType").equals(Store.str(wanted, "FType"))) {
                    found = item;
                }
            }
            if (found == null) {
                return Reply.fail("费项不存在或已开票");
            }
            items.add(found);
        }
        BigDecimal amount = BigDecimal.ZERO;
        JsonArray rfids = new JsonArray();
        for (JsonObject item : items) {
            item.addProperty("Invoiced", "1");
            amount = amount.add(new BigDecimal(Store.str(item, "DueAmount")));
            rfids.add(Store.str(item, "RFID"));
        }
        JsonArray invoices = store.table("invoices");
        JsonObject invoice = new JsonObject();
        invoice.addProperty("InvoiceID", String.valueOf(invoices.size() + 1));
        invoice.addProperty("CommID", commId);
        invoice.addProperty("CustID", custId);
        invoice.addProperty("RoomID", Store.str(items.get(0), "RoomID"));
        invoice.addProperty("BillingTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        invoice.addProperty("BillingAmount", amount.setScale(2).toPlainString());
        invoice.addProperty("PurchaserName", Store.str(main, "PurchaserName"));
        invoice.addProperty("PurchaserTaxNo", Store.str(main, "PurchaserTaxNo"));
        invoice.addProperty("PurchaserBankName", Store.str(main, "PurchaserBankName"));
        invoice.addProperty("PurchaserBankAccount", Store.str(main, "PurchaserBankAccount"));
        invoice.addProperty("PurchaserTel", Store.str(main, "PurchaserTel"));
        invoice.addProperty("PurchaserEmail", Store.str(main, "PurchaserEmail"));
        invoice.addProperty("Email", Store.str(main, "PurchaserEmail"));
        invoice.addProperty("PurchaserAddress", Store.str(main, "PurchaserAddress"));
        invoice.addProperty("PurchaserAddr", Store.str(main, "PurchaserAddress"));
        invoice.addProperty("Remark", Store.str(main, "Remark"));
        invoice.addProperty("StateName", "开票成功");
        invoice.add("RFIDs", rfids);
        invoices.add(invoice);

        JsonObject purchaser = new JsonObject();
        for (String name : new String[]{"PurchaserName", "PurchaserTaxNo", "PurchaserBankName", "PurchaserBankAccount",
                "PurchaserTel", "PurchaserEmail", "PurchaserAddress", "Remark"}) {
            purchaser.addProperty(name, Store.str(main, name));
        }
        purchaser.addProperty("CustID", custId);
        JsonArray purchasers = store.table("invoicePurchasers");
        for (int i = purchasers.size() - 1; i >= 0; i--) {
            if (custId.equals(Store.str(purchasers.get(i).getAsJsonObject(), "CustID"))) {
                purchasers.remove(i);
            }
        }
        purchasers.add(purchaser);
        return Reply.ok("开票成功");
    }

    /** PurchaserInfoByCust {CustID}: the customer's purchaser details as last used; none yet: an empty record. */
    static Reply purchaserInfoByCust(Request request, Store store) {
        String custId = Store.str(body(request), "CustID");
        for (JsonElement element : store.table("invoicePurchasers")) {
            if (custId.equals(Store.str(element.getAsJsonObject(), "CustID"))) {
                return Reply.ok(element.deepCopy());
            }
        }
        return Reply.ok(new JsonObject());
    }

    /** BillingHisList {CommID, CustID, RoomID, PageIndex, PageSize}: the house's invoices, newest first, one page (all without PageSize). */
    static Reply billingHisList(Request request, Store store) {
        JsonObject body = body(request);
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement element : store.table("invoices")) {
            JsonObject invoice = element.getAsJsonObject();
            if (Store.str(body, "CommID").equals(Store.str(invoice, "CommID"))
                    && Store.str(body, "CustID").equals(Store.str(invoice, "CustID"))
                    && Store.str(body, "RoomID").equals(Store.str(invoice, "RoomID"))) {
                found.add(0, invoice.deepCopy());
            }
        }
        int size = Store.str(body, "PageSize").isEmpty() ? found.size() : Integer.parseInt(Store.str(body, "PageSize"));
        int index = Store.str(body, "PageIndex").isEmpty() ? 1 : Integer.parseInt(Store.str(body, "PageIndex"));
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < found.size() && i < index * size; i++) {
            page.add(found.get(i));
        }
        return Reply.ok(page);
    }

    /** BillingHisDetail {InvoiceId}: that invoice, as a one-item list. */
    static Reply billingHisDetail(Request request, Store store) {
        String id = Store.str(body(request), "InvoiceId");
        JsonArray found = new JsonArray();
        for (JsonElement element : store.table("invoices")) {
            if (id.equals(Store.str(element.getAsJsonObject(), "InvoiceID"))) {
                found.add(element.deepCopy());
            }
        }
        if (found.size() == 0) {
            return Reply.fail("发票不存在");
        }
        return Reply.ok(found);
    }

    /** The items not yet invoiced of that community and customer (and room, unless empty). */
    private static List<JsonObject> pending(Store store, String commId, String custId, String roomId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.table("invoiceItems")) {
            JsonObject item = element.getAsJsonObject();
            if (commId.equals(Store.str(item, "CommID")) && custId.equals(Store.str(item, "CustID"))
                    && (roomId.isEmpty() || roomId.equals(Store.str(item, "RoomID")))
                    && !"1".equals(Store.str(item, "Invoiced"))) {
                found.add(item);
            }
        }
        return found;
    }

    private static JsonObject body(Request request) {
        String text = new String(request.body, StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }
}
