package app.contract2;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.shop.ShopOrderBean;
import thwy.cust.android.bean.shop.ShopOrderItemBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * Contract interface for Order Detail MVP pattern
 */
public interface OrderDetailContract {

    /**
     * View interface - defines UI operations for order detail
     */
    interface OrderDetailView extends BaseView {
        // ==================== RecyclerView ====================
        /**
         * Initialize RecyclerView with adapter
         */
        void initRecyclerView();

        /**
         * Set the goods list data
         * @param list Goods list
         * @param orderNo Order number
         */
        void setGoodsList(List<ShopOrderItemBean> list, String orderNo);

        // ==================== Order Information ====================
        /**
         * Set order number text
         * @param orderNo Order number
         */
        void setOrderNumText(String orderNo);

        /**
         * Set business name text
         * @param name Business name
         */
        void setBussNameText(String name);

        /**
         * Set order date text
         * @param text Date text
         */
        void setOrderDateText(String text);

        /**
         * Set order state text
         * @param text State text
         */
        void setOrderStateText(String text);

        // ==================== User Information ====================
        /**
         * Set user name text
         * @param text User name
         */
        void setTvUserNameText(String text);

        /**
         * Set phone text
         * @param text Phone number
         */
        void setTvPhoneText(String text);

        /**
         * Set shop address text
         * @param text Shop address
         */
        void setTvShopAddressText(String text);

        // ==================== Pricing Information ====================
        /**
         * Set amount texts
         */
        void setAmountText(double totalPrice, double freight, double discount);

        /**
         * Set payment method text
         * @param text Payment method
         */
        void setPayMethodText(String text);

        // ==================== Express Information ====================
        /**
         * Set express order number text
         * @param text Express order number
         */
        void setOrderExpressNumText(String text);

        /**
         * Set express name text
         * @param text Express name
         */
        void setOrderExpressNameText(String text);

        // ==================== Delivery Status ====================
        /**
         * Set delivery state text
         * @param text Delivery state
         */
        void setDeliverStateText(String text);

        /**
         * Set delivery RL visibility
         * @param visible Visibility value
         */
        void setRlDeliverVisible(int visible);

        // ==================== Buttons ====================
        /**
         * Set button texts (left and right)
         * @param leftText Left button text
         * @param rightText Right button text
         */
        void setBtnText(String leftText, String rightText);

        // ==================== Navigation ====================
        /**
         * Handle evaluation click
         * @param bean Order bean
         */
        void onEvalClick(ShopOrderBean bean);

        /**
         * Handle order detail click
         * @param bean Order bean
         * @param orderNo Order number
         */
        void onOrderDetailClick(ShopOrderBean bean, String orderNo);

        /**
         * Exit the activity
         */
        void exit();

        // ==================== Payment ====================
        /**
         * Continue to pay for order (from pay button)
         * @param bean Order bean
         */
        void onContinuePayOrderClick(ShopOrderBean bean);

        /**
         * Continue to pay for order (direct call)
         */
        void onContinuePayOrder(String orderId, String goodsId, String contactUserId, double couponAmount, double couponBalance, boolean useCoupon, String storeId);

        /**
         * Delete order action
         * @param bean Order bean
         */
        void onDelOrderClick(ShopOrderBean bean);

        /**
         * Confirm goods receipt
         * @param bean Order bean
         */
        void onConfirmGoodsClick(ShopOrderBean bean);

        /**
         * Apply return / refund action
         * @param bean Order bean
         */
        void onApplyReturnClick(ShopOrderBean bean);

        // ==================== API Loading ====================
        /**
         * Load order detail from server
         * @param orderId Order ID
         */
        void getOrderDetail(String orderId);

        /**
         * Confirm goods receipt to server
         * @param orderId Order ID
         */
        void confirmGoods(String orderId);

        /**
         * Delete order from server
         * @param orderId Order ID
         * @param position Order position in list
         */
        void delOrder(String orderId, int position);

        /**
         * Call phone
         * @param mShopPhone Phone number
         */
        void callPhone(String mShopPhone);

        /**
         * Initialize listeners
         */
        void initListener();

        /**
         * Java picks between the two toPay overloads by argument list. orderId, couponPropertyId,
         * goodsId, contactUserId, storeId, addressId and remark are all Strings, so the compiler
         * cannot catch them in the wrong order. totalAmount and couponBalance are doubles.
         */
        void toPay(String orderId, double totalAmount, String couponPropertyId, String goodsId, String contactUserId,String storeId, String addressId, String remark, double couponBalance, boolean useCoupon, int imselet, boolean isMandator);

        /**
         * The short form carries no amount, store or address. couponPropertyId still comes before
         * goodsId, as in the long form, but couponBalance now sits between them.
         */
        void toPay(String orderId, String couponPropertyId, double couponBalance,String goodsId);
    }

    /**
     * Presenter interface - defines business logic
     */
    interface OrderDetailPresenter {
        // ==================== Data Loading ====================
        /**
         * Load order detail
         */
        void loadDetail();

        // ==================== Order Actions ====================
        /**
         * Confirm receive goods
         */
        void onConfirmClick(ShopOrderBean bean);

        /**
         * Takes the same ShopOrderBean as OrderDetailView.onEvalClick.
         */
        void onEvalClick2(ShopOrderBean bean);

        /**
         * loadDetail and onRefresh take no id, so the id given here must be held by the presenter
         * before either runs.
         */
        void onOrderIdLoaded(String orderId);

        // ==================== Data Processing ====================
        /**
         * Show order detail data
         * @param data Order data
         */
        void showOrder(ShopOrderBean data);

        /**
         * Handle reason selection
         * @param reason Reason text
         */
        void onReasonSelected(String reason);

        /**
         * Cancel order with reason
         * @param reason Cancel reason
         */
        void onCancelOrder(String reason);

        /**
         * Handle activity result
         * @param data Intent with result data
         */
        void onActivityResult(Intent data);

        /**
         * Refresh order detail
         */
        void onRefresh();
    }
}
