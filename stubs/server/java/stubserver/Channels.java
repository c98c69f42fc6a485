/*
 * Stand-in back end: the shop's channels (themed goods collections) and the goods in each
 * (ResourcesDetails/GetShopChannelList_cc, GetShopChannelGoodsList_cc). Tables: "shopChannels"
 * (ShopChannelBean records with the CommunityId they show in) and "shopChannelGoods" (one
 * {ChannelID, ResourcesID} per goods of a channel, in the channel's order; the goods are those of
 * the "goods" table).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Channels {
    private Channels() {
    }

    /** GetShopChannelList_cc (UserId: the community's id): the channels on the shelves there. */
    static Reply getShopChannelList(Request request, Store store) {
        JsonArray found = new JsonArray();
        for (JsonObject channel : Shop.records(store, "shopChannels")) {
            String community = Store.str(channel, "CommunityId");
            if ((community.isEmpty() || community.equals(request.attr("UserId")))
                    && !"0".equals(Store.str(channel, "IsTheShelves"))
                    && !"1".equals(Store.str(channel, "IsDelete"))) {
                found.add(channel.deepCopy());
            }
        }
        return Reply.ok(found);
    }

    /**
     * GetShopChannelGoodsList_cc (ChannelID, FilterValue, PageIndex, PageSize, KeyWord): one page
     * of the channel's goods whose name holds KeyWord; FilterValue 1 sorts them by price, highest
     * first, 2 lowest first, any other value keeps the channel's order.
     */
    static Reply getShopChannelGoodsList(Request request, Store store) {
        String word = request.attr("KeyWord");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject link : Shop.records(store, "shopChannelGoods")) {
            if (!Store.str(link, "ChannelID").equals(request.attr("ChannelID"))) {
                continue;
            }
            JsonObject one = store.find("goods", "ResourcesID", Store.str(link, "ResourcesID"));
            if (one != null && Store.str(one, "ResourcesName").contains(word)) {
                goods.add(one);
            }
        }
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(g -> price(g));
        if ("1".equals(request.attr("FilterValue"))) {
            goods.sort(byPrice.reversed());
        } else if ("2".equals(request.attr("FilterValue"))) {
            goods.sort(byPrice);
        }
        return Reply.ok(Shop.page(request, goods));
    }

    private static double price(JsonObject goods) {
        String price = Store.str(goods, "ResourcesSalePrice");
        return price.isEmpty() ? 0 : Double.parseDouble(price);
    }
}
