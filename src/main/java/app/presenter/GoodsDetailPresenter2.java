/*
 * Runs a web-view goods page: it picks the URL from the launching Intent and, when a goods id is
 * present, requests the goods detail, which showGoodsList stores in goodsDetail. The cart, store,
 * call and collect actions read that stored detail. While it is still null they show a message,
 * request it again and stop. Spec choices from the popup build up in selectedProperties, are
 * repriced on every change, and become the spec string sent with an add-to-cart request. showError
 * takes the goods id again from any later URL that holds the detail prefix.
 */
package app.presenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.contract2.ProductDetailView;
import app.contract2.ShopDetailView;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.shop.PropertyDetailBean;
import thwy.cust.android.bean.shop.ShopGoodsDetailBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

/**
 * Presenter for a goods page shown in a web view. goodsDetail stays null until showGoodsList
 * receives results, so each action that needs it re-requests the detail and returns early.
 */
public class GoodsDetailPresenter2 implements ShopDetailView {
    private ProductDetailView view;
    private String url;
    private String detailUrlPrefix = "";
    private String goodsId;
    private String userAgent;
    private ShopGoodsDetailBean goodsDetail;
    private UserModel userModel;
    /**
     * Specs picked in the popup: emptied by initListener, added to by showPropertyDialog, removed
     * from by showPropertyDetail, and read when building the cart spec string.
     */
    private Set<PropertyDetailBean> selectedProperties;
    /**
     * Loaded once at construction; its CorpID is parsed with Integer.parseInt on every add-to-cart
     * request, so a non-numeric value throws NumberFormatException there.
     */
    private CommunityBean community;
    /**
     * Epoch milliseconds of the last collect tap; starting at 0 means the first tap always passes
     * the 1.5 s check.
     */
    private long lastCollectTime;

    public GoodsDetailPresenter2(ProductDetailView view) {
        this.view = view;
        userModel = new UserModel();
        selectedProperties = new HashSet<>();
        community = userModel.loadCommunity();
        // initIntentData uses this prefix to build the detail URL, and showError uses it to recognise one, so
        // both depend on the same string.
        detailUrlPrefix = App.getInstance().getResources().getString(R.string.SERVICE_URL) + "BusinessDetailsHtml/BusinessDetails.aspx?ResourcesID=";
    }

    @Override
    public void initIntentData(Intent intent) {
        url = intent.getStringExtra("Url");
        if (StringUtils.isEmpty(url))
            url = "http://www.portal.example/site/index.html";
        // A non-empty GoodsID replaces any Url extra, so the page becomes the detail prefix
        // followed by the id, e.g. prefix + "123".
        goodsId = intent.getStringExtra("GoodsID");
        if (!StringUtils.isEmpty(goodsId)) {// 加载商品详情，是否显示购物车按钮，请求商品详情，显示规格pop
            view.isShop(true);
            view.initShopPopView();
            url = detailUrlPrefix + goodsId;
            view.getGoodsDetail(goodsId);
        } else {// 隐藏购物车按钮，不需要显示规格pop
            view.isShop(false);
        }
        userAgent = intent.getStringExtra("UA");
        view.initWebView(userAgent);
        Log.e("webview",url);
        view.loadUrl(url);
    }

    /**
     * With addCart true, the chosen specs are checked and submitted; with false, goods without
     * properties are submitted at once and goods with properties open the spec popup instead.
     */
    @Override
    public void setRefreshing(boolean addCart) {
        if (goodsDetail == null) {
            view.showMsg("加入购物车失败,请重试");
            view.getGoodsDetail(goodsId);
            return;
        }
        // A missing user is sent to login before any spec checks run.
        UserBean user = userModel.loadUserBean();
        if (user == null) {
            view.toLogin();
            return;
        }
        List<PropertyDetailBean> properties = goodsDetail.getProperty();
        if (addCart) {// 加入购物车
            // The popup path needs a property list; goods without properties only reach the cart
            // through the addCart false branch.
            if (properties == null || properties.size() == 0) {
                view.showMsg("商品数据异常");
                return;
            }
            // Builds propertyId:specId pairs joined by commas, e.g. picks (7,21) and (9,30) give
            // "7:21,9:30" once the trailing comma is cut; HashSet iteration leaves the pair order
            // unspecified.
            String specIds = "";
            int size = 0;
            if (selectedProperties != null && selectedProperties.size() > 0) {
                Iterator<PropertyDetailBean> iterator = selectedProperties.iterator();
                while (iterator.hasNext()) {
                    PropertyDetailBean next = iterator.next();
                    specIds += next.getPropertyId() + ":" + next.getSpecId() + ",";
                    size++;
                }
                specIds = specIds.substring(0, specIds.length() - 1);
            }
            // The number of selected entries must equal the number of properties: with 2
            // properties and 1 pick, size is 1 and the user is prompted again.
            if (StringUtils.isEmpty(specIds) || size != properties.size()) {
                view.showMsg("请选择商品属性");
                return;
            }
            view.hiddenPop();
            view.addToShopCart(goodsId, goodsDetail.getBussId(), user.getId(), specIds, Integer.parseInt(community.getCorpID()));
        } else {
            if (properties == null || properties.size() == 0) {// 没有属性资源
                view.addToShopCart(goodsId, goodsDetail.getBussId(), user.getId(), "", Integer.parseInt(community.getCorpID()));
            } else {// 拥有属性的资源,显示选择属性的pop
                // Only the first comma-separated image is shown; an empty Img gives an
                // empty-string image URL.
                String imgUrl[];
                if (StringUtils.isEmpty(goodsDetail.getImg()))
                    imgUrl = new String[]{""};
                else
                    imgUrl = goodsDetail.getImg().split(",");
                // Popup price is sale price minus discount, e.g. 100 - 20 = 80; the stock text
                // appends the unit to the count.
                view.showPop(imgUrl[0], goodsDetail.getResourcesSalePrice() - goodsDetail.getResourcesDisCountPrice(), goodsDetail.getResourcesCount() + goodsDetail.getResourcesUnit(), properties);
            }
        }
    }

    @Override
    public void showMsg(String msg) {
        view.showMsg(msg);
    }

    @Override
    public void showGoodsList(List<ShopGoodsDetailBean> results) {
        // Null or empty results leave any earlier detail in place; only the first bean is used,
        // and the cart button shows only when AllowBuy is 1.
        if (results != null && results.size() > 0) {
            goodsDetail = results.get(0);
            view.setShopCartVisible(goodsDetail == null ? View.GONE : goodsDetail.getAllowBuy() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // Opens the cart when a user is stored, otherwise the login screen.
        if (userModel.loadUserBean() != null)
            view.toShopCart();
        else
            view.toLogin();
    }

    @Override
    public void hideLoading() {
        if (goodsDetail == null) {
            view.showMsg("获取商家信息失败,请重试");
            view.getGoodsDetail(goodsId);
            return;
        }
        // Opens the store home using the business id and name from the stored detail.
        view.toStoreHome(goodsDetail.getBussId(), goodsDetail.getBussName());
    }

    @Override
    public void showError(String url) {
        // Any URL containing the detail prefix counts as a goods page; removing the prefix leaves
        // the id, e.g. prefix + "42" gives "42", which replaces goodsId and is requested.
        if (url.contains(detailUrlPrefix)) {
            view.isShop(true);
            goodsId = url.replace(detailUrlPrefix, "");
            view.getGoodsDetail(goodsId);
        } else {
            view.isShop(false);
        }
    }

    @Override
    public void exit() {
        if (goodsDetail == null) {
            view.showMsg("暂时无法拨打商家电话");
            view.getGoodsDetail(goodsId);
            return;
        }
        // A detail without a mobile number gets a message instead of a call.
        if (StringUtils.isEmpty(goodsDetail.getBussMobileTel())) {
            view.showMsg("商家没有留下联系方式");
            return;
        }
        view.callStore(goodsDetail.getBussMobileTel());
    }

    @Override
    public void showPropertyDialog(PropertyDetailBean property) {
        if (property == null) return;
        if (goodsDetail == null) {
            return;
        }
        // Adds the spec, then totals the whole set. With sale 100, discount 20 and selected spec
        // prices 5 and 3, the amount is 80 + 8 = 88, and the text lists the spec names joined by
        // commas.
        selectedProperties.add(property);
        String propertyText = "";
        double additionalPrice = 0d;
        for (PropertyDetailBean selectedProperty : selectedProperties) {
            propertyText += selectedProperty.getSpecName() + ",";
            additionalPrice += selectedProperty.getPrice();
        }
        view.setPopAmount(goodsDetail.getResourcesSalePrice() - goodsDetail.getResourcesDisCountPrice() + additionalPrice);
        if (StringUtils.isEmpty(propertyText))
            view.setPropertyText("请选择商品属性");
        else
            view.setPropertyText(propertyText.substring(0, propertyText.length() - 1));
    }

    @Override
    public void showPropertyDetail(PropertyDetailBean property) {
        if (property == null) return;
        // Same totals as showPropertyDialog after removal; an emptied set gives the base price and
        // the prompt text.
        selectedProperties.remove(property);
        String propertyText = "";
        double additionalPrice = 0d;
        for (PropertyDetailBean selectedProperty : selectedProperties) {
            propertyText += selectedProperty.getSpecName() + ",";
            additionalPrice += selectedProperty.getPrice();
        }
        view.setPopAmount(goodsDetail.getResourcesSalePrice() - goodsDetail.getResourcesDisCountPrice() + additionalPrice);
        if (StringUtils.isEmpty(propertyText))
            view.setPropertyText("请选择商品属性");
        else
            view.setPropertyText(propertyText.substring(0, propertyText.length() - 1));
    }

    @Override
    public void initListener() {
        if (selectedProperties == null)
            selectedProperties = new HashSet<>();
        // Empties the selection, so a later add-to-cart again needs a pick for each property.
        selectedProperties.clear();
    }

    @Override
    public void initView() {
        if (goodsDetail == null) {
            view.showMsg("获取商家信息失败,请重试");
            view.getGoodsDetail(goodsId);
            return;
        }

        UserBean user = userModel.loadUserBean();
        if (user != null) {
            // ignore repeated taps within 1.5 seconds
            if (System.currentTimeMillis() - lastCollectTime > 1500) {
                lastCollectTime = System.currentTimeMillis();
                view.getStoreUp(user.getId(), goodsDetail.getResourcesID(), goodsDetail.getBussId());
            } else {
                // An ignored tap still resets the timer: taps 1000 and 2000 ms after a sent
                // request are both ignored, since each gap is only 1000 ms.
                lastCollectTime = System.currentTimeMillis();
            }
        } else {
            view.showMsg("登录账号后才能收藏");
        }
    }

}
