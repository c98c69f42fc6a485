/*
 * Presents a paged order list split into four tabs. onActivityResult takes the tab from the
 * intent, and onTabChanged highlights that tab, stores it and calls loadOrders. loadOrders maps
 * the tab to pay and receive filters and asks the view for one page. The view hands the page back
 * to showOrders, which replaces the list for a first page or appends a later one, and turns
 * load-more on or off. The loadingMore flag links these steps: onRefresh sets it to request the
 * next page, loadOrders keeps pageNum only while it is set, and showOrders clears it after
 * appending.
 */
package app.presenter;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.contract2.OrderListView;
import thwy.cust.android.R;
import thwy.cust.android.bean.shop.ShopOrderBean;
import thwy.cust.android.bean.shop.ShopOrderItemBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class OrderListPresenter implements app.contract2.OrderListPresenter {
    private UserModel userModel;
    private OrderListView view;
    /**
     * Current tab, matching the OrderType constants; it stays 1 until the intent or a tab change
     * sets it.
     */
    private int orderType=1;
    /**
     * Sent as the page size and also used by showOrders as the threshold for whether another page
     * may exist.
     */
    private int pageSize=10;
    /**
     * Starts at 0, but loadOrders sets it to 1 for every request that is not an append, so the
     * first page requested is 1.
     */
    private int pageNum;
    private boolean loadingMore;

    /**
     * Rebuilt by loadOrders on every call; the evaluated and deliver filters stay empty for every
     * tab.
     */
    String filterEvaluated="";
    String filterPayState="";
    String filterDeliverState="";
    String filterReceiveState="";


    public OrderListPresenter(OrderListView view) {
        this.view = view;
        userModel = new UserModel();
        loadingMore = false;
    }

    @Override
    public void onActivityResult(Intent data) {
        view.initLvShop();
        view.initTitleBar();
        view.initMaterialRefresh();
        if (data != null){
            orderType = data.getIntExtra("MyOrderType",1);
        }
        onTabChanged(orderType);
    }

    @Override
    public void onRefresh() {
        pageNum ++;
        loadingMore=true;
        loadOrders();
    }

    @Override
    public void onOrderClick(ShopOrderBean shopOrderBean) {

        if (shopOrderBean == null){
            view.showMsg("订单数据异常");
            return;
        }
        List<ShopOrderItemBean> listOrderItem = shopOrderBean.getDetails();
        String str = "";
        if (listOrderItem != null && listOrderItem.size() > 0) {
            for (ShopOrderItemBean itemBean : listOrderItem) {
                str += itemBean.getResourcesName()+",";
            }
        }
        if (!StringUtils.isEmpty(str)) {
            str = str.substring(0, str.length() - 1);
        } else {
            str = shopOrderBean.getBussName();
        }
        boolean isSupportCoupon = false;
        if (listOrderItem != null) {
            for (ShopOrderItemBean e : listOrderItem) {
                if ("是".equals(e.getIsSupportCoupon())) {
                    isSupportCoupon = true;
                    break;
                }
            }
        }
        view.onContinuePayOrder(shopOrderBean.getOrderId(),shopOrderBean.getBussId(),str,shopOrderBean.getAmount(),shopOrderBean.getCouponSum(),isSupportCoupon,shopOrderBean.getReceiptSign());
    }

    @Override
    public void onDeleteOrder(ShopOrderBean shopOrderBean) {
        if (shopOrderBean == null){
            view.showMsg("订单数据异常");
            return;
        }
        view.confirmGoods(shopOrderBean.getId());

    }


    @Override
    public void onOrderAction(ShopOrderBean shopOrderBean, int flag) {
        if (shopOrderBean == null){
            view.showMsg("订单数据异常");
            return;
        }
        // flag is passed through unchanged along with the order id.
        view.delOrder(shopOrderBean.getId(),flag);
    }

    @Override
    public void loadOrders() {
        // Any call not coming from onRefresh starts over at page 1.
        if (!loadingMore){
            pageNum = 1;
        }
        // Without a stored user, nothing is requested and the list stays as it is.
        UserBean userBean = userModel.loadUserBean();
        if (userBean == null){
            return;
        }
        // Maps the tab to filters. All and unknown types send empty filters; pending sends pay
        // "未付款"; unreceived sends "已付款" with receive "未收货"; received sends "已付款" with receive
        // "已收货".
        switch (orderType){
            case OrderType.typeAll:
                filterEvaluated="";
                filterDeliverState="";
                filterReceiveState="";
                filterPayState="";
                break;
            case OrderType.typePending:
                filterEvaluated="";
                filterDeliverState="";
                filterReceiveState="";
                filterPayState="未付款";
                break;
            case OrderType.typeUnreceived:
                filterEvaluated="";
                filterDeliverState="";
                filterReceiveState="未收货";
                filterPayState="已付款";
                break;
            case OrderType.typeReceived:
                filterEvaluated="";
                filterDeliverState="";
                filterReceiveState="已收货";
                filterPayState="已付款";
                break;
            default:
                filterEvaluated="";
                filterDeliverState="";
                filterReceiveState="";
                filterPayState="";
                break;
        }
        view.getOrderData(userBean.getId(),pageNum,pageSize,filterEvaluated,filterPayState,filterDeliverState,filterReceiveState);
    }

    @Override
    public void showOrders(List<ShopOrderBean> orderList) {
        // A null page is treated as empty, so the message, load-more and list updates below still
        // run.
        if (orderList == null ) {
            orderList = new ArrayList<>();
        }
        Log.e("集合长度2", orderList.size() + "xxx");
        if (orderList.size() == 0) {
            if (loadingMore) {
                view.showMsg("没有更多订单了!");
            } else {
                view.showMsg("暂无订单");
            }
        }
        // Fewer rows than pageSize marks the last page: 7 rows turn load-more off and exactly 10
        // keep it on. If those 10 were the last rows, the next request returns 0 and shows
        // "没有更多订单了!".
        if (orderList.size() < pageSize) {
            view.enableLoadMore(false);
        } else {
            view.enableLoadMore(true);
        }
        // Appending a page clears loadingMore, so the next tab change or load starts again at page
        // 1.
        if (loadingMore) {
            loadingMore = false;
            view.addOrderList(orderList);
        } else {
            view.setOrderList(orderList);
        }
    }


    @Override
    public void onTabChanged(int orderType) {
        // Cases 1 to 4 equal the OrderType constants. Any other value highlights the all line like
        // case 1, and loadOrders also sends empty filters for it.
        switch (orderType) {
            case 1:
                view.setLineAllBackground(R.color.shopYellow);
                view.setLineWaitPayBackground(R.color.transparent);
                view.setLineWaitGoodsBackground(R.color.transparent);
                view.setLineWaitEvaluationBackground(R.color.transparent);

                break;
            case 2:
                view.setLineAllBackground(R.color.transparent);
                view.setLineWaitPayBackground(R.color.shopYellow);
                view.setLineWaitGoodsBackground(R.color.transparent);
                view.setLineWaitEvaluationBackground(R.color.transparent);
                break;
            case 3:
                view.setLineAllBackground(R.color.transparent);
                view.setLineWaitPayBackground(R.color.transparent);
                view.setLineWaitGoodsBackground(R.color.shopYellow);
                view.setLineWaitEvaluationBackground(R.color.transparent);
                break;
            case 4:
                view.setLineAllBackground(R.color.transparent);
                view.setLineWaitPayBackground(R.color.transparent);
                view.setLineWaitGoodsBackground(R.color.transparent);
                view.setLineWaitEvaluationBackground(R.color.shopYellow);
                break;
            default:
                view.setLineAllBackground(R.color.shopYellow);
                view.setLineWaitPayBackground(R.color.transparent);
                view.setLineWaitGoodsBackground(R.color.transparent);
                view.setLineWaitEvaluationBackground(R.color.transparent);
                break;
        }
        // The tab is stored before loading because loadOrders reads the field, not this parameter.
        this.orderType = orderType;
        loadOrders();
    }

    /**
     * Tab numbers shared by the intent extra, onTabChanged and loadOrders.
     */
    public static final class OrderType {
        public final static int typeAll = 1;
        public final static  int typePending = 2;
        public final static int typeUnreceived = 3;
        public final static int typeReceived = 4;
    }
}
