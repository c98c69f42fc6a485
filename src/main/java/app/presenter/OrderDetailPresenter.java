/*
 * Drives an order detail screen: it reads an order id from the launching intent, asks the view to
 * fetch that order, and turns the returned JSON into a status, button labels, text fields and
 * totals. The parsed order and derived status stay in fields. The two button handlers,
 * onOrderIdLoaded and onCancelOrder, therefore only act after onReasonSelected has run; before
 * that, status is null and neither matches any case. The remaining methods take an order from the
 * view and pass its ids or payment data back to it, showing a message when that order is null.
 */
package app.presenter;

import com.google.gson.reflect.TypeToken;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import java.util.List;

import app.contract2.OrderDetailContract;
import thwy.cust.android.bean.shop.PropertyDetailBean;
import thwy.cust.android.bean.shop.ShopOrderBean;
import thwy.cust.android.bean.shop.ShopOrderItemBean;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.StringUtils;

public class OrderDetailPresenter implements OrderDetailContract.OrderDetailPresenter {

    /**
     * Receives every call this presenter makes; set once in the constructor.
     */
    private OrderDetailContract.OrderDetailView view;
    private String orderId;
    /**
     * Last order parsed in onReasonSelected; it is kept when a later response parses to an empty
     * list.
     */
    private ShopOrderBean order;
    /**
     * status picks the button actions and the delivery row, while statusText is the label shown,
     * and the two can differ: status "待发货" goes with statusText "未送出" for dispatching type 2.
     */
    private String status,statusText;


    public OrderDetailPresenter(OrderDetailContract.OrderDetailView view) {
        this.view = view;
    }

    @Override
    public void onActivityResult(Intent data) {
        view.initListener();
        view.initRecyclerView();
        orderId=data.getStringExtra("My_Order_Bean_Id");
        if (StringUtils.isEmpty(orderId)){
            view.showMsg("获取订单详情失败，请重试");
            // With no id, the message is shown and the screen closes after 1000 ms; the return
            // keeps loadDetail from requesting an empty id.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            },1000L);
            return;
        }
        loadDetail();
    }
    @Override
    public void onReasonSelected(String data) {
        Gson gson = new Gson();
        // The JSON is read as an array of orders and only the first element is used; a null or
        // empty list leaves order unchanged, so the screen is redrawn from the previous order.
        List<ShopOrderBean> listorder= gson.fromJson(data, new TypeToken<List<ShopOrderBean>>() {}.getType());
        if(!StringUtils.isEmpty(listorder)){
            order = listorder.get(0);
        }
        if (order!=null){
            // The checks run in a fixed order and the first unmet stage wins: unpaid, then not
            // delivered, then not received, then evaluated "1", otherwise awaiting evaluation. An
            // order that is both unpaid and undelivered is therefore "待付款".
            status = "";
            statusText ="";
            if("未付款".equals(order.getIsPay())){
                statusText = "待付款";
                status="待付款";
                view.setBtnText("取消订单","立即付款");
            }else if (StringUtils.isEmpty(order.getIsDeliver())||"未发货".equals(order.getIsDeliver())){
                status = "待发货";
                switch (order.getDispatchingType()){
                    case 2:
                        statusText = "未送出";
                        break;
                    case 4:
                        statusText = "未预约";
                        break;
                    default:
                        statusText = "未发货";
                        break;
                }
                view.setBtnText("","");
            }else if (StringUtils.isEmpty(order.getIsReceive())||"未收货".equals(order.getIsReceive())){
                status = "待收货";
                switch (order.getDispatchingType()){
                    case 2:
                        statusText = "已送出";
                        view.setBtnText("查看配送","确认收货");
                        break;
                    case 4:
                        statusText = "已预约";
                        view.setBtnText("查看提货码","确认收货");
                        break;
                    case 1:
                        statusText = "已发货";
                        view.setBtnText("查看物流","确认收货");
                        break;
                    default:
                        statusText = "已发货";
                        view.setBtnText("","确认收货");
                        break;
                }
            }else if (!StringUtils.isEmpty(order.getIsEvaluated())&&order.getIsEvaluated().equals("1")){
                status = "交易完成";
                statusText = "交易完成";
                view.setBtnText("","删除订单");
            }else{
                statusText = "待评价";
                status = "待评价";
                // Return actions appear only for dispatching type 1 with a positive return status:
                // 1 shows "申请退货", 2 or more shows "查看退货", each paired with "评价". Every other case
                // shows only "删除订单".
                if(order.getDispatchingType() == 1 && order.getReturnSatus()>0){
                    view.setBtnText(order.getReturnSatus()==1 ? "申请退货" : "查看退货","评价");
                }else{
                    view.setBtnText("","删除订单");
                }
            }

            // The delivery row is visible only in "待收货", the same state that gets the auto-confirm
            // countdown below.
            view.setRlDeliverVisible(!StringUtils.isEmpty(status)&&status.equals("待收货") ? View.VISIBLE : View.GONE);
            //设置自动收货时间
            if (!StringUtils.isEmpty(status)&&status.equals("待收货")){
                // The deadline is the delivery time plus 1209600000 ms, which is 14 × 24 × 3600 ×
                // 1000. The delivery time is parsed with the dash pattern when it contains "-" and
                // with the slash pattern otherwise. With no delivery time, deliveryMill stays 0
                // and the deadline is 14 days after the epoch.
                long deliveryMill = 0;
                long nowTime = System.currentTimeMillis();
                if(!StringUtils.isEmpty(order.getDeliveryTime())){
                    if(order.getDeliveryTime().contains("-")){
                        deliveryMill = DateUtils.toMillis(order.getDeliveryTime(), "yyyy-MM-dd HH:mm:ss");
                    }else{
                        deliveryMill = DateUtils.toMillis(order.getDeliveryTime(), "yyyy/MM/dd HH:mm:ss");
                    }
                }
                // 发货后14天自动确认收货
                view.setDeliverStateText("还剩"+DateUtils.formatRemainingTime(deliveryMill + 1209600000L, nowTime)+"自动确认");
            }

            view.setOrderStateText(statusText);
            // A missing courier number or express name shows "暂无"; the other text fields below
            // fall back to an empty string.
            view.setOrderExpressNumText("运单编号："+(StringUtils.isEmpty(order.getCourierNumber()) ? "暂无":order.getCourierNumber()));
            view.setOrderExpressNameText("承运快递："+(StringUtils.isEmpty(order.getExpressName()) ? "暂无":order.getExpressName()));
            view.setTvUserNameText(StringUtils.isEmpty(order.getName()) ? "" : order.getName());
            view.setTvPhoneText(StringUtils.isEmpty(order.getMobile()) ? "" : order.getMobile());
            String address = StringUtils.isEmpty(order.getDeliverAddress()) ? "" : order.getDeliverAddress();
            view.setTvShopAddressText(address);
            view.setBussNameText(StringUtils.isEmpty(order.getBussName()) ? "" : order.getBussName());
            view.setGoodsList(order.getDetails(),status);
            view.setPayMethodText("支付方式："+ (StringUtils.isEmpty(order.getMethod()) ? "" : order.getMethod()));
            // ra is the server's real amount and am is recomputed below from item properties; both
            // are clamped at 0 before display.
            double ra = order.getRealAmount();
            double am = 0.0;
            if (!StringUtils.isEmpty(order.getDetails())){
                List<ShopOrderItemBean> listr = order.getDetails();
                double shopItemAmount;
                for (ShopOrderItemBean e2:listr){
                    //是否是团购
                    boolean isGroup = false;
                    // An item counts as group buying only when it is flagged "是", both dates are
                    // present, and now lies strictly between start and end. Each date picks the
                    // dash or slash pattern by whether it contains "-".
                    if(!StringUtils.isEmpty(e2.getIsGroupBuy()) && e2.getIsGroupBuy().equals("是") && !StringUtils.isEmpty(e2.getGroupBuyStartDate()) && !StringUtils.isEmpty(e2.getGroupBuyEndDate())){
                        long startDate = DateUtils.toMillis(e2.getGroupBuyStartDate(), e2.getGroupBuyStartDate().contains("-") ? "yyyy-MM-dd HH:mm:ss":"yyyy/MM/dd HH:mm:ss");
                        long endDate = DateUtils.toMillis(e2.getGroupBuyEndDate(), e2.getGroupBuyEndDate().contains("-") ? "yyyy-MM-dd HH:mm:ss":"yyyy/MM/dd HH:mm:ss");
                        long currentDate = System.currentTimeMillis();
                        isGroup = startDate<currentDate && currentDate<endDate ? true : false;
                    }
                    // Both branches add the sum of an item's property prices times its quantity.
                    // For example, properties priced 3.0 and 2.5 with quantity 2 add 11.0 to am;
                    // an item with no properties adds 0.
                    if (!StringUtils.isEmpty(status)&&status.equals("待付款")){
                        shopItemAmount = 0.0;
                        if (!StringUtils.isEmpty(e2.getProperty())){
                            List<PropertyDetailBean> props = e2.getProperty();
                            for (PropertyDetailBean e3: props){
                                shopItemAmount += e3.getPrice();
                                if(isGroup){
                                    e3.getGroupBuyingPrice();
                                }else{
                                    e3.getPrice();
                                    e3.getDiscountAmount();
                                }
                            }
                        }
                        am += shopItemAmount * e2.getQuantity();
                    }else {
                        shopItemAmount = 0.0;
                        if (!StringUtils.isEmpty(e2.getProperty())){
                            List<PropertyDetailBean> props = e2.getProperty();
                            for (PropertyDetailBean e3: props){
                                shopItemAmount += e3.getPrice();
                            }
                        }
                        am += shopItemAmount * e2.getQuantity();
                    }
                }
                if (am<0){
                    am = 0.0;
                }
                if (ra<0){
                    ra = 0.0;
                }
                // Totals reach the view only when the order has items; with no details,
                // setAmountText is not called at all.
                view.setAmountText(am,ra,order.getFreight());
            }
            view.setOrderNumText("订单编号："+(StringUtils.isEmpty(order.getReceiptSign()) ? "" : order.getReceiptSign()));
            // The order date is always shown in the dash pattern: a value containing "/" is read
            // with the slash pattern, anything else with the dash pattern. An empty date leaves
            // only the label.
            if (!StringUtils.isEmpty(order.getReceiptDate())){
                String orderTime = "";
                if(order.getReceiptDate().contains("/")){
                    orderTime = DateUtils.convertFormat(order.getReceiptDate(), "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                }else{
                    orderTime = DateUtils.convertFormat(order.getReceiptDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                }
                view.setOrderDateText("下单时间："+orderTime);
            }else {
                view.setOrderDateText("下单时间："+"");
            }
        }
    }

    @Override
    public void onRefresh() {
        if (order!=null && !StringUtils.isEmpty(order.getBussMobile())){
            view.callPhone(order.getBussMobile());
        }else {
            view.showMsg("商家未设置客服电话");
        }
    }
    @Override
    public void loadDetail() {
        view.getOrderDetail(orderId);
    }
    @Override
    public void onOrderIdLoaded(String url) {
        if ("待付款".equals(status)){
            view.onDelOrderClick(order);
        }else if ("待收货".equals(status)){
            view.onOrderDetailClick(order,url);
        }else if ("待评价".equals(status)){
            view.onApplyReturnClick(order);
        }
    }

    @Override
    public void onCancelOrder(String btnText) {
        if ("待付款".equals(status)){
            view.onContinuePayOrderClick(order);
        }else if ("待收货".equals(status)){
            view.onConfirmGoodsClick(order);
        }else if ("待评价".equals(status)){
            view.onEvalClick(order);
        }else if ("交易完成".equals(status)){
            view.onDelOrderClick(order);
        }
    }



    @Override
    public void showOrder(ShopOrderBean order) {
        if (order == null){
            view.showMsg("订单数据异常");
            return;
        }
        // After the null check, hands the order's id and corp id to delOrder.
        view.delOrder(order.getId(),order.getCorpId());
    }

    @Override
    public void onConfirmClick(ShopOrderBean order) {
        if (order == null){
            view.showMsg("订单数据异常");
            return;
        }
        List<ShopOrderItemBean> listOrderItem = order.getDetails();
        String str = "";
        if (listOrderItem != null && listOrderItem.size() > 0) {
            for (ShopOrderItemBean itemBean : listOrderItem) {
                str += itemBean.getResourcesName()+",";
            }
        }
        if (!StringUtils.isEmpty(str)) {
            str = str.substring(0, str.length() - 1);
        } else {
            str = order.getBussName();
        }
        boolean isSupportCoupon = false;
        if (!StringUtils.isEmpty(listOrderItem)) {
            for (ShopOrderItemBean e : listOrderItem) {
                if ("是".equals(e.getIsSupportCoupon())) {
                    isSupportCoupon = true;
                    break;
                }
            }
        }
        view.onContinuePayOrder(order.getOrderId(),order.getBussId(),str,order.getAmount(),order.getCouponSum(),isSupportCoupon,order.getReceiptSign());
    }

    @Override
    public void onEvalClick2(ShopOrderBean order) {
        if (order == null){
            view.showMsg("订单数据异常");
            return;
        }
        // Forwards only the order id to confirmGoods.
        view.confirmGoods(order.getId());
    }
}
