/*
 * Declares the two sides of the home service screen: what the view can do and what the presenter
 * handles. The view side covers widget setup, network loads keyed by a community id, rendering of
 * prepared data, and screen navigation. The presenter side receives user events, such as banner
 * taps, a confirmed house binding or a picked community, along with the raw bean lists that the
 * loads produce. The bean lists that reach the presenter become string lists or grouped lists by
 * the time they reach the view's show methods.
 */
package app.home;

import java.util.List;

import thwy.cust.android.bean.Main.AdBannerBean;
import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.bean.shop.ClassifyBean;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.ui.Base.BaseView;

public interface ServiceContract {

    interface ServiceView extends BaseView {
        /**
         * 初始化商品列表
         */
        void initGoodsList();

        /**
         * 初始化轮播数据
         */
        void initBanners();

        /**
         * 加载轮播数据
         * @param communityId
         */
        void loadBanners(String communityId);

        /**
         * 初始化查看更多的点击事件
         */
        void initRefresh();

        /**
         * 初始化下拉刷新相关
         */
        void setupRefresh();

        /**
         * 加载分类列表
         * @param communityId
         */
        void loadClassify(String communityId);


        /** 加载底部栏轮播 **/
        void loadAdBanners(String CommunityId);

  /**
         * 初始化顶部栏轮播数据
         * @param topBanners
         */
        void showTopBanner(List<String> topBanners);

        /**
         * 展示底部栏轮播数据
         * @param bottomBanners
         */
        void showBottomBanner(List<String> bottomBanners);
        /**
         * 显示分类列表
         * @param classifyGroups
         */
        void showClassifyGroups(List<List<ClassifyBean>> classifyGroups);

        /**
         * 加载商品列表
         */
        void showGoodsList(String communityId,int index,int showCount);

        /**
         * 展示推荐商品列表
         * @param goodsList
         */
        void showGoods(List<ShopGoodsBean> goodsList);

        /**
         * 打开更多
         */
        void openGoodsList();

        /**
         * The implementation stores all three values as intent extras, with isUrl placed under the
         * key "isHtmlContent".
         */
        void openWebPage(String title,String url,boolean isUrl);

        void openProperty(boolean isPayment,int type);//打开物业

        void promptBindHouse();//提示绑定房屋

        void openComplaints();//打开投诉岗

        /**
         * The implementation first reports state through a counting request, then starts the goods
         * activity.
         */
        void openMoreGoods(boolean isRegister  , boolean  hasOrder, int state);//打开更多商品

        void openAllGoods(); //打开所有商品

        void openLease( boolean  isRe);

        void openKeeperEvaluate();

        void openHouse();

        void openCarport();

        void openRepair();

        void openPayment();

        void openHouseUser();

        /**
         * On success the implementation passes the response's string form to the presenter's
         * loadBanners.
         */
        void submitRequest(String id , String phoneNumber, String timeTemp);
        /**
         * 打开频道
         * @param channelId
         */
        void openChannelGoods(String channelId);

        /**
         * 打开服务类型
         * @param serviceId
         */
        void openServiceGoods(String serviceId);

        /**
         * 打开详情
         */
        void openGoodsDetail(String id);
//打开选择城市
        void openSelectCity();
        /**
         * The implementation sends a broadcast with the action "userFragment".
         */
        void notifyUserRefresh();
    }

    /**
     * Each show method here takes beans exactly as Gson parsed them, so any conversion to the
     * view's string or grouped shapes belongs to the implementing class.
     */
    interface ServicePresenter {

        void initBanners();

        void initGoodsList();

        void onBindHouseConfirmed();

        void loadBanners(String communityId);

        void onBannerClick(int index);

        void onCommunitySelected(String communityId);

        void onSecondBannerClick(int index);

        void showGoods(List<ShopGoodsBean> goodsList);

        /**
         * The fragment passes null when the banner request fails or errors, so implementations
         * must accept null.
         */
        void showTopBanner(List<BannerInfoBean> topBanner);

        /**
         * This also receives null when the advertising request fails or errors.
         */
        void showBottomBanner(List<AdBannerBean> adBanner);

        void showClassifyGroups(List<ClassifyBean> classifyList);

    }
}
