/*
 * Runs a store home page for the business id passed in the Intent, split into goods, contact and
 * evaluation tabs. init checks the id and selects the goods tab, and loadData then asks the view
 * for the store's goods, contact details and evaluations. setShopInfoList, setStoreInfo and
 * setStoreEvalList pass received data on to the view. The contact kept by setStoreInfo is the
 * number source for both call methods, so a call made before a contact is stored only shows a
 * message.
 */
package app.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.contract2.ShopHomePresenter;
import app.contract2.StoreDetailView;

import log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import thwy.cust.android.R;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.bean.shop.ShopHomeContaceBean;
import thwy.cust.android.utils.StringUtils;

public class StorePresenter implements ShopHomePresenter {
    private StoreDetailView view;
    private String bussId;
    /**
     * Paging stays at page 1 with up to 100 items for both goods and evaluations; nothing here
     * moves either page index.
     */
    private int shopPageIndex = 1, shopPageSize = 100, evalPageIndex, evalPageSize = 100;
    private ShopHomeContaceBean contact;

    public StorePresenter(StoreDetailView view) {
        this.view = view;
        evalPageIndex = 1;
    }


    @Override
    public void init(Intent intent) {
        bussId = intent.getStringExtra("BussId");
        // Without a business id no request can be built, so the page shows a message and closes.
        if (StringUtils.isEmpty(bussId)) {
            view.showMsg("数据异常");
            view.exit();
            return;
        }
        view.initRvShop();
        view.initListener();
        // The goods tab is the starting state; data is requested by loadData, not here.
        switchTab(Tab.TAB_ALL);
    }

    @Override
    public void loadData() {
        view.getStoreShopInfo(bussId, shopPageIndex, shopPageSize);
        view.getStoreInfo(bussId);
        view.getStoreEvaluationInfo(bussId, evalPageIndex, evalPageSize);
    }

    @Override
    public void setShopInfoList(List<ShopGoodsBean> results) {
        List<ShopGoodsBean> newResults;
        // Null is replaced by an empty list, so the view always receives a list.
        if (results == null)
            newResults = new ArrayList<>();
        else
            newResults = results;
        view.setShopInfoList(newResults);
    }

    @Override
    public void onGoodsClick(ShopGoodsBean shopGoodsBean) {
        if (shopGoodsBean != null)
            view.toShopDetail(shopGoodsBean);
    }

    @Override
    public void callWorkPhone() {
        // Needs a contact stored by setStoreInfo; until then a message is shown instead of
        // dialing.
        if (contact != null)
            view.callPhone(contact.getBussWorkedTel());
        else
            view.showMsg("商家暂无预留相关信息");
    }

    @Override
    public void callMobile() {
        if (contact != null)
            view.callPhone(contact.getBussMobileTel());
        else
            view.showMsg("商家暂无预留相关信息");
    }

    @Override
    public void setStoreInfo(ShopHomeContaceBean contact) {
        // A null argument keeps the contact stored earlier, so an empty reply does not wipe
        // details already shown; each blank field falls back to the same placeholder text.
        if (contact != null)
            this.contact = contact;
        if (this.contact != null) {
            view.setStoreLogo(this.contact.getLogoImgUrl());
            view.setStoreName(StringUtils.isEmpty(this.contact.getBussName()) ? "暂无" : this.contact.getBussName());
            view.setStoreWorkPhone(StringUtils.isEmpty(this.contact.getBussWorkedTel()) ? "暂无" : this.contact.getBussWorkedTel());
            view.setStoreMobile(StringUtils.isEmpty(this.contact.getBussMobileTel()) ? "暂无" : this.contact.getBussMobileTel());
            view.setStoreWChat(StringUtils.isEmpty(this.contact.getBussWeiXin()) ? "暂无" : this.contact.getBussWeiXin());
            view.setStoreAddress(StringUtils.isEmpty(this.contact.getBussAddress()) ? "暂无" : this.contact.getBussAddress());
            view.setStoreEval(StringUtils.isEmpty(this.contact.getAvgStar()) ? "暂无" : this.contact.getAvgStar());
        } else {
            // No contact has ever been stored: the logo is cleared and every text field gets the
            // placeholder.
            view.setStoreLogo("");
            view.setStoreName("暂无");
            view.setStoreWorkPhone("暂无");
            view.setStoreMobile("暂无");
            view.setStoreWChat("暂无");
            view.setStoreAddress("暂无");
            view.setStoreEval("暂无");
        }

    }

    @Override
    public void setStoreEvalList(String jsonArray) {
        // The parsed AvgStar value is discarded and only a JSON error is logged; the view receives
        // null in every case.
        if (!StringUtils.isEmpty(jsonArray)) {
            try {
                new JSONObject(jsonArray).getDouble("AvgStar");
            } catch (JSONException e) {
                Logger.error(e);
            }
        }
        view.setStoreEvalList(null);
    }

    @Override
    public void switchTab(int tab) {
        // Gives exactly one button the dark background with white text and shows only its panel;
        // values other than the three Tab constants match no case and change nothing.
        switch (tab) {
            case Tab.TAB_ALL:
                view.tvAllBackground(R.drawable.bg_btn_gray_dark);
                view.tvAllTextColor(R.color.white_ff);
                view.tvContractBackground(R.drawable.bg_btn_gray);
                view.tvContractTextColor(R.color.textColor);
                view.tvEvaluationBackground(R.drawable.bg_btn_gray);
                view.tvEvaluationTextColor(R.color.textColor);
                view.setRvAllVisible(View.VISIBLE);
                view.setLlContactVisible(View.GONE);
                view.setLvEvaluationVisible(View.GONE);
                break;
            case Tab.TAB_CONTACT:
                view.tvAllBackground(R.drawable.bg_btn_gray);
                view.tvAllTextColor(R.color.textColor);
                view.tvContractBackground(R.drawable.bg_btn_gray_dark);
                view.tvContractTextColor(R.color.white_ff);
                view.tvEvaluationBackground(R.drawable.bg_btn_gray);
                view.tvEvaluationTextColor(R.color.textColor);
                view.setRvAllVisible(View.GONE);
                view.setLlContactVisible(View.VISIBLE);
                view.setLvEvaluationVisible(View.GONE);
                break;
            case Tab.TAB_EVALUATION:
                view.tvAllBackground(R.drawable.bg_btn_gray);
                view.tvAllTextColor(R.color.textColor);
                view.tvContractBackground(R.drawable.bg_btn_gray);
                view.tvContractTextColor(R.color.textColor);
                view.tvEvaluationBackground(R.drawable.bg_btn_gray_dark);
                view.tvEvaluationTextColor(R.color.white_ff);
                view.setRvAllVisible(View.GONE);
                view.setLlContactVisible(View.GONE);
                view.setLvEvaluationVisible(View.VISIBLE);
                // Selecting the evaluation tab also resets the evaluation list to null.
                view.setStoreEvalList(null);
                break;
        }
    }

    /**
     * Tab ids passed to switchTab; they only need to differ from each other for the switch cases
     * to work.
     */
    public final static class Tab {
        public final static int TAB_ALL = 1;
        public final static int TAB_CONTACT = 2;
        public final static int TAB_EVALUATION = 3;
    }
}
