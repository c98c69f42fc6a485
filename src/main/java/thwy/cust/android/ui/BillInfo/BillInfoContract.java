/*
 * Splits the bill screen into a passive View2 and a Presenter that decides what is shown. The flow
 * runs in round trips: the presenter calls a View2 request method, and the answer comes back
 * through the matching Presenter method named in the comments below. The presenter then calls the
 * view again to show state or to start paying. Every method returns void, so the presenter answers
 * only by calling back into View2.
 */
package thwy.cust.android.ui.BillInfo;

import android.content.Intent;
import android.support.annotation.DrawableRes;

import java.util.List;

import thwy.cust.android.bean.Payment.WxPayInfoBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * 账单详情: a paid or unpaid bill, and for an unpaid one the pay channels the community offers.
 * Pay type codes: 1 Alipay, 2 WeChat Pay, 3 UnionPay app, 4 and 5 the UnionPay unified channel
 * through Alipay and WeChat, 6 and 7 Allinpay through Alipay (a web page) and WeChat (the mini
 * program), 8 the UnionPay unified channel through the WeChat mini program.
 */
public interface BillInfoContract {

    /**
     * The screen side: plain setters for each view, request methods whose answers arrive in the
     * Presenter's on methods, and start methods that take what those answers carried.
     */
    interface View2 extends BaseView {
        void initListener();

        void setTvBillSettlementDrawable(@DrawableRes int id);

        void setTvTitleText(String s);

        void setRlBillSettlementBoxVisible(int visible);

        void setTvHouseAddrText(String text);

        void setRlBillInfoBoxVisible(int visible);

        void setTvBillAmountText(String text);

        void setTvBillTitleText(String text);

        void setTvBillContentText(String text);

        void setLlPayBoxVisible(int visible);

        /**
         * The channel rows show the channel's icon on the left and a radio mark on the right.
         */
        void setTvPayAliPayCompoundDrawables(@DrawableRes int iconLeft, @DrawableRes int iconRight);

        void setTvPayWeChatPayCompoundDrawables(@DrawableRes int iconLeft, @DrawableRes int iconRight);

        void setTvPayUnionPayCompoundDrawables(@DrawableRes int iconLeft, @DrawableRes int iconRight);

        void setTvPayScoreCompoundDrawables(@DrawableRes int iconLeft, @DrawableRes int iconRight);

        void setTvAliPayAllCompoundDrawables(@DrawableRes int iconLeft, @DrawableRes int iconRight);

        void setTvWeChatAllPayCompoundDrawables(@DrawableRes int iconLeft, @DrawableRes int iconRight);

        void setTvWeChatAllMiniPayCompoundDrawables(@DrawableRes int iconLeft, @DrawableRes int iconRight);

        void setTvAllinPayAliPayDrawables(@DrawableRes int iconLeft, @DrawableRes int iconRight);

        void setTvAllinPayWeChatDrawables(@DrawableRes int iconLeft, @DrawableRes int iconRight);

        void setTvScoreDescription(List<String> scoreNameList);

        /**
         * Asks for the community's pay channels; they come back in Presenter.showPayChannels.
         */
        void getPayWays(String communityId);

        /**
         * Each channel row has its own visibility setter, so any mix of the channels a community
         * offers can be shown.
         */
        void setLLAliPayVisible(int visible);

        void setLLWeChatPayVisible(int visible);

        void setLLUnionPayVisible(int visible);

        void setLLAllAliPayVisible(int visible);

        void setLLAllWeChatPayVisible(int visible);

        void setLLAllWeChatMiNiPayVisible(int visible);

        void setLLAllinPayAliPayVisible(int visible);

        void setLLAllinPayWeChatVisible(int visible);

        /**
         * Orders the fees (ids joined by commas) through Alipay; the order comes back in
         * Presenter.onAliPayInfo.
         */
        void AliPay(String communityId, String feesIds, String custId);

        void startAliPay(String orderInfo);

        /**
         * The order comes back in Presenter.onWxPayInfo.
         */
        void WeChatPay(String communityId, String feesIds, String custId);

        /**
         * Takes the parsed WxPayInfoBean, while the other start methods take a raw string.
         */
        void startWeChatPay(WxPayInfoBean payInfo);

        /**
         * The trade number comes back in Presenter.onUnionPayInfo.
         */
        void UnionPay(String communityId, String feesIds, String custId);

        /**
         * tn is the trade number that the UnionPay call hands back through onUnionPayInfo.
         */
        void startUnionPay(String tn);

        /**
         * Orders through the UnionPay unified channel; the order comes back in
         * Presenter.onPayChannelData.
         */
        void AllPayAliPay(String communityId, String custId, String roomId, String payChannel, String feesJson, String openId);

        void startAllAliPay(String orderInfo);

        void startAllWeChatPay(String orderInfo);

        /**
         * Orders through Allinpay; the order serial and its pay data come back in
         * Presenter.onUrlData.
         */
        void postOnPayHY(String communityId, String roomId, String custId, String payChannel, String feesJson, String openId);

        void toUrlActivity(String url);

        /**
         * Opens the WeChat mini program: its home page to get the openid, its pay page with
         * params, or its home page paying the order orderSn with data.
         */
        void getSmallRoutine();

        /**
         * The mini program channels, codes 7 and 8, go through these overloads. The openid that
         * the no-argument one fetches is what AllPayAliPay and postOnPayHY take as openId.
         */
        void getSmallRoutine(String params);

        /**
         * Its arguments match the pair that onUrlData delivers: the order serial and its data.
         */
        void getSmallRoutine(String orderSn, String data);

        /**
         * Looks up an order of the UnionPay unified channel by its trade number.
         */
        void queryOrderState(String communityId, String roomId, String tradeNo);

        /**
         * Looks up an order by its serial.
         */
        void getPayFruit(String communityId, String orderSn);

        void paySuccess();

        void payErr();

        void payWait();

        void payCancel();

        void payFail();
    }

    /**
     * Every method returns void; the presenter acts only by calling back into View2.
     */
    interface Presenter {
        /**
         * Reads the bill from the intent (isFeesState, mFeesId, mFeesDate, mCostName, mAmount,
         * mHouseBean) and fills the screen.
         */
        void readIntent(Intent intent);

        /**
         * type is one of the pay type codes listed in the contract's comment.
         */
        void selectPayType(int type);

        void pay();

        void retryPay();

        void onAliPayInfo(String aliPayInfo);

        void onAlipayResult(String result);

        void onWxPayInfo(String wxPayInfo);

        void onUnionPayInfo(String payInfo);

        void showPayChannels(List<String> channels);

        /**
         * tradeNo is the trade number that View2.queryOrderState looks orders up by, and data is
         * the order to start paying with.
         */
        void onPayChannelData(String tradeNo, String data);

        /**
         * Asks for the state of the order last made, when the pay type has one to ask about.
         */
        void queryOrder();

        /**
         * ordersn is the serial that View2.getPayFruit looks orders up by.
         */
        void onUrlData(String ordersn, String data);

        void fetchPayFruit();

        /**
         * The "PayWeiXin" broadcast from the mini program, with its WxPayBean extra.
         */
        void onWxPayIntent(Intent data);
    }
}
