/*
 * Stand-in back end: the shop's goods, their types, evaluations, favourites and each user's cart
 * (ResourcesDetails and ShoppingCar commands). Tables: "goodsTypes" (ClassifyBean records; a
 * second-level type names its first-level type in ParentID), "goods" (ShopGoodsBean records, each
 * with the second-level ResourcesTypeID it belongs to and its CommunityId; ResourcesDisCountPrice is
 * the amount taken off ResourcesSalePrice, as the app's lists read it, and a spec's
 * SpecDiscountAmount the amount taken off its SpecPrice), "goodsEvaluations"
 * (ShopEvaluationBean), "collections" (MyStoreupBean with UserId) and "shopCars" (ShopCartInfoBean
 * with UserId).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class Shop {
    private Shop() {
    }

    /** GetResourcesType_New (CommunityId): the first-level types (no ParentID). */
    static Reply getResourcesType(Request request, Store store) {
        JsonArray found = new JsonArray();
        for (JsonObject type : records(store, "goodsTypes")) {
            if (Store.str(type, "ParentID").isEmpty()) {
                found.add(type.deepCopy());
            }
        }
        return Reply.ok(found);
    }

    /**
     * GetSecondCategoriesGoodsList_cc (CommunityId, ResourcesTypeID): each second-level type under
     * ResourcesTypeID with its goods of the community (SecondCategoriesGoodsBean).
     */
    static Reply getSecondCategoriesGoodsList(Request request, Store store) {
        JsonArray found = new JsonArray();
        for (JsonObject type : records(store, "goodsTypes")) {
            if (!Store.str(type, "ParentID").equals(request.attr("ResourcesTypeID"))) {
                continue;
            }
            String typeId = Store.str(type, "ResourcesTypeID");
            JsonObject section = new JsonObject();
            section.addProperty("ResourcesTypeID", typeId);
            section.addProperty("ResourcesTypeName", Store.str(type, "ResourcesTypeName"));
            section.add("GoodsList", goods(store, request.attr("CommunityId"),
                    g -> Store.str(g, "ResourcesTypeID").equals(typeId)));
            found.add(section);
        }
        return Reply.ok(found);
    }

    /**
     * GetGoodsWithResourcesType (CommunityId, ResourcesTypeID, SecondType, PageIndex, PageSize):
     * one page of the goods of SecondType, or of every second type under ResourcesTypeID.
     */
    static Reply getGoodsWithResourcesType(Request request, Store store) {
        String first = request.attr("ResourcesTypeID");
        String second = request.attr("SecondType");
        return Reply.ok(page(request, goods(store, request.attr("CommunityId"), g -> second.isEmpty()
                ? first.equals(parentOf(store, Store.str(g, "ResourcesTypeID")))
                : second.equals(Store.str(g, "ResourcesTypeID")))));
    }

    /** GetCommodity (CommunityId, StrCondition, PageIndex, PageSize): goods whose name holds the word. */
    static Reply getCommodity(Request request, Store store) {
        String word = request.attr("StrCondition");
        return Reply.ok(page(request, goods(store, request.attr("CommunityId"),
                g -> Store.str(g, "ResourcesName").contains(word))));
    }

    /** GetGoodsDetail_cc (ResourcesID, UserId): the goods, IsCollection telling whether the user keeps it. */
    static Reply getGoodsDetail(Request request, Store store) {
        JsonObject goods = store.find("goods", "ResourcesID", request.attr("ResourcesID"));
        if (goods == null) {
            return Reply.fail("商品不存在");
        }
        JsonObject answer = goods.deepCopy();
        answer.addProperty("IsCollection", collection(store, request.attr("UserId"), request.attr("ResourcesID")) == null ? 0 : 1);
        answer.addProperty("EvaluationCount", records(store, "goodsEvaluations").stream()
                .filter(e -> Store.str(e, "ResourcesID").equals(request.attr("ResourcesID"))).count());
        return Reply.ok(answer);
    }

    /**
     * GetResourcesDetailsModel (ResourcesID): the goods as the goods web page reads it, a one-item
     * ShopGoodsDetailBean list: AllowBuy 1 or 0, Property every spec of its properties.
     */
    static Reply getResourcesDetailsModel(Request request, Store store) {
        JsonObject goods = store.find("goods", "ResourcesID", request.attr("ResourcesID"));
        if (goods == null) {
            return Reply.fail("商品不存在");
        }
        JsonObject answer = new JsonObject();
        for (String name : new String[]{"ResourcesID", "BussId", "BussName", "BussMobileTel", "Img", "ResourcesSalePrice",
                "ResourcesDisCountPrice", "ResourcesCount", "ResourcesUnit"}) {
            answer.add(name, goods.get(name));
        }
        answer.addProperty("AllowBuy", goods.get("AllowBuy").getAsBoolean() ? 1 : 0);
        answer.add("Property", specs(goods, null));
        JsonArray list = new JsonArray();
        list.add(answer);
        return Reply.ok(list);
    }

    /** The goods' specs (all, or those whose SpecId is in ids) as PropertyDetailBean records. */
    static JsonArray specs(JsonObject goods, List<String> ids) {
        JsonArray found = new JsonArray();
        for (JsonElement p : goods.getAsJsonArray("PropertysList")) {
            JsonObject property = p.getAsJsonObject();
            for (JsonElement s : property.getAsJsonArray("SpecsList")) {
                JsonObject spec = s.getAsJsonObject();
                if (ids == null || ids.contains(Store.str(spec, "SpecId"))) {
                    JsonObject detail = new JsonObject();
                    detail.addProperty("PropertyId", Store.str(property, "PropertyId"));
                    detail.addProperty("PropertyName", Store.str(property, "PropertyName"));
                    detail.addProperty("SpecId", Store.str(spec, "SpecId"));
                    detail.addProperty("SpecName", Store.str(spec, "SpecName"));
                    detail.add("Price", spec.get("SpecPrice"));
                    detail.add("DiscountAmount", spec.get("SpecDiscountAmount"));
                    detail.add("GroupBuyingPrice", spec.get("SpecGroupBuyingPirce"));
                    detail.add("Inventory", spec.get("Inventory"));
                    found.add(detail);
                }
            }
        }
        return found;
    }

    /** The goods' own price as one PropertyDetailBean record, for goods bought without a spec. */
    static JsonObject ownPrice(JsonObject goods) {
        JsonObject price = new JsonObject();
        price.addProperty("PropertyId", "");
        price.addProperty("SpecId", "");
        price.addProperty("PropertyName", "");
        price.addProperty("SpecName", Store.str(goods, "ResourcesUnit"));
        price.add("Price", goods.get("ResourcesSalePrice"));
        price.add("DiscountAmount", goods.get("ResourcesDisCountPrice"));
        price.addProperty("GroupBuyingPrice", 0);
        price.add("Inventory", goods.get("ResourcesCount"));
        return price;
    }

    /** GetGoodEvaluationList_cc (ResourcesID, PageIndex, PageSize): the goods' evaluations, newest first. */
    static Reply getGoodEvaluationList(Request request, Store store) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject evaluation : records(store, "goodsEvaluations")) {
            if (Store.str(evaluation, "ResourcesID").equals(request.attr("ResourcesID"))) {
                found.add(0, evaluation);
            }
        }
        return Reply.ok(page(request, found));
    }

    /** SetResourcesCollection (UserId, ResourcesID, BussId): keeps the goods as a favourite, or drops it if kept. */
    static Reply setResourcesCollection(Request request, Store store) {
        String userId = request.attr("UserId");
        JsonObject kept = collection(store, userId, request.attr("ResourcesID"));
        if (kept != null) {
            store.table("collections").remove(kept);
            return Reply.ok("取消收藏成功");
        }
        JsonObject goods = store.find("goods", "ResourcesID", request.attr("ResourcesID"));
        if (goods == null) {
            return Reply.fail("商品不存在");
        }
        JsonObject record = new JsonObject();
        record.addProperty("Id", nextId(store, "collections"));
        record.addProperty("UserId", userId);
        for (String name : new String[]{"ResourcesID", "ResourcesName", "ResourcesUnit", "ResourcesSalePrice",
                "ResourcesDisCountPrice", "GroupBuyPrice", "IsSpecification", "Img", "BussName"}) {
            if (goods.has(name)) {
                record.add(name, goods.get(name));
            }
        }
        store.table("collections").add(record);
        return Reply.ok("收藏成功");
    }

    /** GetResourcesCollection (UserId, PageIndex, PageSize): the user's favourites. */
    static Reply getResourcesCollection(Request request, Store store) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records(store, "collections")) {
            if (Store.str(record, "UserId").equals(request.attr("UserId"))) {
                found.add(record);
            }
        }
        return Reply.ok(page(request, found));
    }

    /** DelResourcesCollection (Id: one or more favourite ids, comma-separated): drops them. */
    static Reply delResourcesCollection(Request request, Store store) {
        List<String> ids = java.util.Arrays.asList(request.attr("Id").split(","));
        if (records(store, "collections").stream().noneMatch(r -> ids.contains(Store.str(r, "Id")))) {
            return Reply.fail("收藏不存在");
        }
        removeIf(store, "collections", r -> ids.contains(Store.str(r, "Id")));
        return Reply.ok("删除成功");
    }

    /**
     * GetBussInfo_cc (BussId): the store's contact card (ShopHomeContaceBean, table "shopStores"),
     * AvgStar the mean star of its goods' evaluations.
     */
    static Reply getBussInfo(Request request, Store store) {
        JsonObject shop = store.find("shopStores", "BussId", request.attr("BussId"));
        if (shop == null) {
            return Reply.fail("商家不存在");
        }
        JsonObject card = shop.deepCopy();
        List<JsonObject> evaluations = storeEvaluations(store, request.attr("BussId"));
        double stars = 0;
        for (JsonObject evaluation : evaluations) {
            stars += evaluation.get("Star").getAsDouble();
        }
        card.addProperty("AvgStar", evaluations.isEmpty() ? "" : String.format("%.1f", stars / evaluations.size()));
        return Reply.ok(card);
    }

    /** GetResourcesList (BussId, PageIndex, PageSize): a page of the store's goods. */
    static Reply getResourcesList(Request request, Store store) {
        return Reply.ok(page(request, goods(store, "", g -> Store.str(g, "BussId").equals(request.attr("BussId")))));
    }

    /** GetResourcesCommodityEvaluationList (BussId, PageIndex, PageSize): a page of the evaluations of the store's goods. */
    static Reply getStoreEvaluationList(Request request, Store store) {
        return Reply.ok(page(request, storeEvaluations(store, request.attr("BussId"))));
    }

    private static List<JsonObject> storeEvaluations(Store store, String bussId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject evaluation : records(store, "goodsEvaluations")) {
            JsonObject goods = store.find("goods", "ResourcesID", Store.str(evaluation, "ResourcesID"));
            if (goods != null && Store.str(goods, "BussId").equals(bussId)) {
                found.add(0, evaluation);
            }
        }
        return found;
    }

    /** ShoppingCar/GetShoppingCarCount (UserId): how many goods the user's cart holds. */
    static Reply getShoppingCarCount(Request request, Store store) {
        int count = 0;
        for (JsonObject line : cart(store, request.attr("UserId"))) {
            count += line.get("Number").getAsInt();
        }
        return Reply.ok(String.valueOf(count));
    }

    /**
     * AddGoodsToShopCar_cc (UserId, ResourcesID, BussId, CorpID, PropertysId, SpecId, Number): adds
     * the goods to the user's cart, to the line of the same goods and spec if there is one.
     */
    static Reply addGoodsToShopCar(Request request, Store store) {
        JsonObject goods = store.find("goods", "ResourcesID", request.attr("ResourcesID"));
        int number = Integer.parseInt(request.attr("Number"));
        if (goods == null) {
            return Reply.fail("商品不存在");
        }
        if (number < 1) {
            return Reply.fail("请至少添加一件商品");
        }
        for (JsonObject line : cart(store, request.attr("UserId"))) {
            if (Store.str(line, "ResourcesID").equals(request.attr("ResourcesID"))
                    && Store.str(line, "SpecId").equals(request.attr("SpecId"))) {
                line.addProperty("Number", line.get("Number").getAsInt() + number);
                return Reply.ok("加入购物车成功");
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("Id", nextId(store, "shopCars"));
        line.addProperty("UserId", request.attr("UserId"));
        for (String name : new String[]{"ResourcesID", "ResourcesName", "Img", "ResourcesCount", "BussId", "BussName",
                "ResourcesSalePrice", "ResourcesDisCountPrice", "GroupBuyPrice", "IsGroupBuy", "IsServiceType"}) {
            if (goods.has(name)) {
                line.add(name, goods.get(name));
            }
        }
        line.addProperty("Number", number);
        line.addProperty("SpecId", request.attr("SpecId"));
        // The price the cart counts: the chosen specs' prices, discounts and stock, or the goods' own.
        JsonArray property = specs(goods, java.util.Arrays.asList(request.attr("SpecId").split(",")));
        if (property.size() == 0) {
            property.add(ownPrice(goods));
        } else {
            line.add("ResourcesCount", property.get(0).getAsJsonObject().get("Inventory"));
        }
        line.add("Property", property);
        line.addProperty("CorpId", Integer.parseInt(request.attr("CorpID").isEmpty() ? "0" : request.attr("CorpID")));
        store.table("shopCars").add(line);
        return Reply.ok("加入购物车成功");
    }

    /** ShoppingCar/GetShoppingCar (UserId): the cart's lines (ShopCartInfoBean). */
    static Reply getShoppingCar(Request request, Store store) {
        JsonArray lines = new JsonArray();
        for (JsonObject line : cart(store, request.attr("UserId"))) {
            lines.add(line.deepCopy());
        }
        return Reply.ok(lines);
    }

    /** ShoppingCar/UpdateShoppingCarDetailedNum (UserId, Id, Number): a line's new count, within the stock. */
    static Reply updateShoppingCarDetailedNum(Request request, Store store) {
        JsonObject line = cartLine(store, request);
        int number = Integer.parseInt(request.attr("Number"));
        if (line == null) {
            return Reply.fail("购物车中没有该商品");
        }
        String stock = Store.str(line, "ResourcesCount");
        if (number < 1 || !stock.isEmpty() && number > Double.parseDouble(stock)) {
            return Reply.fail("库存不足");
        }
        line.addProperty("Number", number);
        return Reply.ok("修改成功");
    }

    /** ShoppingCar/DelShoppingCarDetailed (UserId, Id): removes one line (Id may list several, comma-separated). */
    static Reply delShoppingCarDetailed(Request request, Store store) {
        List<String> ids = java.util.Arrays.asList(request.attr("Id").split(","));
        removeIf(store, "shopCars", r -> Store.str(r, "UserId").equals(request.attr("UserId")) && ids.contains(Store.str(r, "Id")));
        return Reply.ok("删除成功");
    }

    /** ShoppingCar/DelShoppingCarAll (UserId): empties the user's cart. */
    static Reply delShoppingCarAll(Request request, Store store) {
        removeIf(store, "shopCars", r -> Store.str(r, "UserId").equals(request.attr("UserId")));
        return Reply.ok("清空成功");
    }

    static List<JsonObject> cart(Store store, String userId) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject line : records(store, "shopCars")) {
            if (Store.str(line, "UserId").equals(userId)) {
                lines.add(line);
            }
        }
        return lines;
    }

    private static JsonObject cartLine(Store store, Request request) {
        for (JsonObject line : cart(store, request.attr("UserId"))) {
            if (Store.str(line, "Id").equals(request.attr("Id"))) {
                return line;
            }
        }
        return null;
    }

    private static JsonObject collection(Store store, String userId, String resourcesId) {
        for (JsonObject record : records(store, "collections")) {
            if (Store.str(record, "UserId").equals(userId) && Store.str(record, "ResourcesID").equals(resourcesId)) {
                return record;
            }
        }
        return null;
    }

    private static String parentOf(Store store, String typeId) {
        JsonObject type = store.find("goodsTypes", "ResourcesTypeID", typeId);
        return type == null ? "" : Store.str(type, "ParentID");
    }

    /** The community's goods (an empty CommunityId on either side matches all) that pass the test. */
    private static JsonArray goods(Store store, String communityId, Predicate<JsonObject> test) {
        JsonArray found = new JsonArray();
        for (JsonObject goods : records(store, "goods")) {
            String own = Store.str(goods, "CommunityId");
            if ((communityId.isEmpty() || own.isEmpty() || own.equals(communityId)) && test.test(goods)) {
                found.add(goods.deepCopy());
            }
        }
        return found;
    }

    /** The PageIndex'th (from 1) page of PageSize records. */
    static JsonArray page(Request request, Iterable<? extends JsonElement> all) {
        int index = Math.max(1, Integer.parseInt(request.attr("PageIndex").isEmpty() ? "1" : request.attr("PageIndex")));
        int size = Integer.parseInt(request.attr("PageSize").isEmpty() ? "10" : request.attr("PageSize"));
        JsonArray page = new JsonArray();
        int i = 0;
        for (JsonElement element : all) {
            if (i >= (index - 1) * size && i < index * size) {
                page.add(element.deepCopy());
            }
            i++;
        }
        return page;
    }

    static List<JsonObject> records(Store store, String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : store.table(table)) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    static void removeIf(Store store, String table, Predicate<JsonObject> test) {
        java.util.Iterator<JsonElement> it = store.table(table).iterator();
        while (it.hasNext()) {
            if (test.test(it.next().getAsJsonObject())) {
                it.remove();
            }
        }
    }

    /** One more than the largest number in the table's Ids (their digits: "A7" counts as 7). */
    static String nextId(Store store, String table) {
        long max = 0;
        for (JsonObject record : records(store, table)) {
            try {
                max = Math.max(max, Long.parseLong(Store.str(record, "Id").replaceAll("\\D", "")));
            } catch (NumberFormatException e) {
                // ids that are not numbers do not count
            }
        }
        return String.valueOf(max + 1);
    }
}
