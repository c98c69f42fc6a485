package app.contract;

import java.util.List;
import java.util.Set;

import thwy.cust.android.bean.Index.SunShineProperty;
import thwy.cust.android.bean.KeeperBean.KeeperBean;
import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.bean.Property.PropertyBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * One view interface and one callback interface shared by the property screens. Every implementer
 * must supply every method, even ones a given screen never uses.
 */
public interface PropertyContract {
    interface PropertyView extends BaseView {
        void setIndex(int tab);
        void selectTab(int tab);
        void setTabSelected(int select);
        void setPage(int page);
        void refreshList();
        void enableButton();
        void disableButton();
        void showTitle(String str);
        void showName(String name);
        void showCount(int count);
        void showInfo(String msg);
        void showTip(String msg);
        void showHint(String msg);
        void showTag(String tag);
        void showTagPair(String time, String name);
        void showDetailInfo(String location, String time, String res, String order, String unit, String yearFee, String monthFee);
        void showPage(String month, int page, int visibility);
        void showPageDetail(String title, int current, int total, int visibility, String text);
        void showPropertyItems(List<PropertyBean> beanList);
        void showPairHint(String first, String second);
        void showPairInfo(String b1, String b2);
        void showPairTip(String total, String remain);
        void showPairMore(String num, String money);
        void showPairTag(String price, String time);
        void showPageMore(String month, int visibility, int gone);
        void showPageError(String dec, int fail, int progress);
        void showTripleError(String consume, String refund, String total);
        void showTriple(String sum, String used, String instant);
        void showTripleMore(String sum, String used, String instant);
        void hideLoading();
        void showLoading();
        void finishRefresh();
        void setCountVisible(boolean visible, int count);
        /**
         * Three flags passed by position only; callers and implementers must agree on their order,
         * since the compiler cannot catch a swapped pair of booleans.
         */
        void setStateFlags(boolean c1, boolean c2, int c3);
        void setVisible(boolean visible);
        void showMessage(String msg);
        void showPair(String gas, String water);
        void showProperty(String address, String deposit, PropertyBean bean);
        void showNetworkError();
        void hideNetworkError();
        void showFeeDetail();
        void showNetworkMessage(String msg);
        void showNetworkState(int visibility);
        void showDialog();
        void dismissDialog();
        void showSuccess();
        void showDetailLabel(String address);
        void hideSuccess();
        void showSuccessMessage(String msg);
        void showSunshineList(List<SunShineProperty.ListBean> beans);
        void showAddress(String address);
        void showPicker();
        void hidePicker();
        void showPayment();
        void hidePayment();
        void showConfirm();
        void hideConfirm();
        void showReason(String reason);
        void showKeepers(List<KeeperBean> beans);
        /**
         * Takes the beans and their names as two separate lists, so callers should keep them the
         * same length and in matching order.
         */
        void showPropertyList(List<PropertyBean> beans, List<String> names);
        void clearList();
        void showGoods(List<ShopGoodsBean> beans);
        void showGoodsPage(List<ShopGoodsBean> beans);
        void showEmptyView();
        void showEmptyMessage(String message);
        void hideEmptyView();
        void showSelection(String item);
        void clearSelection();
        void showCommunityName(String text);
        void showQualityRooms(List<QualityRoomsBean> beans);
        void hideList();
        void showTags(Set<String> tags);
        /**
         * Accepts a list of any element type, so the implementer has to cast; a wrong element type
         * fails only at runtime.
         */
        void showList(List<?> items);
        void resetView();
        /**
         * Takes two separate sets, so each group holds no duplicate tags and its order depends on
         * the set passed in.
         */
        void showTagGroups(Set<String> payTags, Set<String> houseTags);
        void showHeader();
        void hideHeader();
        void showNotice(String notice);
        void showPhone(String phone);

    }

    /**
     * Events flowing back from the screen. The loaded-data methods below take the response as a
     * raw string, so each implementer parses it and must cope with empty or malformed text.
     */
    interface PropertyCallback {
        void onRefresh();
        void onApply();
        void onConfirm();
        void onSubmit();
        void onPick();
        void onRefund();
        void onPay();
        void onFilterReset();
        void onType(int typeIndex);
        void onContract(String id);
        void onProperty(String id);
        void onBanner(String bannerId);
        void onPaymentPick();
        void onComplete();
        void onItem();
        void onGoods(String goodsId);
        void onReason();
        void onNext();
        void onCancel();
        void onBack();
        void onShare();
        void onClear();
        void onReload();
        /**
         * The first-load and further-page methods are separate, so an implementer can replace the
         * list on one and append on the other.
         */
        void onGoodsLoaded(List<ShopGoodsBean> goods);
        void onMoreGoodsLoaded(List<ShopGoodsBean> goods);
        void onBannerClick(BannerInfoBean banner);
        void onPropertySelected(PropertyBean property);
        void onPropertyClick(PropertyBean property);
        void onCommunitySelected(CommunityBean community);
        void onVisibilityChanged(boolean visible);
        void onStateChanged(boolean first, boolean second);
        void onKeepersLoaded(List<KeeperBean> keepers);
        void onHouseLoaded(String json);
        void onNoticeLoaded(String json);
        void onRoomsLoaded(String json);
        void onFeeLoaded(String json);
        void onKeeperLoaded(String json);
        void onBannerLoaded(String json);
        void onCommunityLoaded(String json);
        void onEventLoaded(String json);
        void onShopLoaded(String json);
        void onMessageLoaded(String json);

    }
}
