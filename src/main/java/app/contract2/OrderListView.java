/*
 * Declares the view side of an order list screen. It covers paging with load-more control, setting
 * or appending orders, and styling the four tabs (all, wait pay, wait goods, wait evaluation). It
 * also declares server calls for fetching orders, deleting, confirming receipt and continuing
 * payment.
 */
package app.contract2;

import java.util.List;

import thwy.cust.android.bean.shop.ShopOrderBean;
import thwy.cust.android.ui.Base.BaseView;

public interface OrderListView extends BaseView {
    void enableLoadMore(boolean enable);

    void setOrderList(List<ShopOrderBean> list);

    void addOrderList(List<ShopOrderBean> list);

    void delOrder(String userId, int position);

    void onContinuePayOrder(String orderId, String goodsId, String contactUserId, double couponAmount, double couponBalance, boolean useCoupon, String storeId);

    /**
     * Fetches one page of orders. The page and pageSize ints select the slice, and the remaining
     * strings carry voucher, evalType and a start/end date filter.
     */
    void getOrderData(String userName, int page, int pageSize, String voucher, String evalType, String startDate, String endDate);

    /**
     * Each tab's underline setter takes a resource id, while its text setter takes a colour int,
     * not a resource id; passing one where the other is expected shows the wrong colour.
     */
    void setLineWaitEvaluationBackground(int resid);

    void setTvWaitEvaluationTextColor(int color);

    void setLineWaitGoodsBackground(int resid);

    void setLineWaitPayBackground(int resid);

    void setTvWaitGoodsTextColor(int color);

    void setTvWaitPayTextColor(int color);

    void setLineAllBackground(int resid);

    void setTvAllTextColor(int color);

    void initTitleBar();

    void confirmGoods(String orderId);

    void initMaterialRefresh();

    void initLvShop();

}
