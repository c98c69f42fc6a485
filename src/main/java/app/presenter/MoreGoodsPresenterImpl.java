/*
 * Loads a paged list of shop goods for a category, recommendation or best-seller screen and hands
 * each page to the view. onActivityResult reads the screen's parameters from the intent, checks
 * them, picks the action bar title, sets up the view, loads the stored community and requests page
 * 1. loadGoods restarts at page 1 and loadMore asks for the next page. Both set loadingMore, and
 * showGoods reads it to decide whether a returned page replaces the list or is appended to it.
 */
package app.presenter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.contract2.MoreGoodsContract;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.business.MoreGoodsActivity;
import thwy.cust.android.utils.StringUtils;

public class MoreGoodsPresenterImpl implements MoreGoodsContract.MoreGoodsPresenter {

    private MoreGoodsContract.MoreGoodsView view;
    private CommunityBean community;
    private UserModel userModel;
    private boolean isRecommend;
    private boolean isBaoPin;

    /**
     * Chooses which view request loadGoods2 makes and can override the title; it defaults to 1
     * when the extra is absent.
     */
    private int shopState;

    private String typeId;
    private String secondTypeId;
    private String secondTypeName;
    private boolean loadingMore;
    /**
     * Pages are 1-based and pageSize stays 10, so the second page is requested as page 2 with size
     * 10.
     */
    private int page;
    private int pageSize;

    public MoreGoodsPresenterImpl(MoreGoodsContract.MoreGoodsView view) {
        this.view = view;
        isRecommend = false;
        isBaoPin = false;
        loadingMore = false;
        page = 1;
        pageSize = 10;
        userModel = new UserModel();
    }

    @Override
    public void onActivityResult(Intent intent) {
        isRecommend = intent.getBooleanExtra(MoreGoodsActivity.IS_Recommend, false);
        isBaoPin = intent.getBooleanExtra(MoreGoodsActivity.IS_BaoPin, false);
        shopState = intent.getIntExtra(MoreGoodsActivity.mShopState, 1);
        typeId = intent.getStringExtra(MoreGoodsActivity.TYPE_ID);
        secondTypeName = intent.getStringExtra(MoreGoodsActivity.SECOND_TYPE_NAME);
        secondTypeId = intent.getStringExtra(MoreGoodsActivity.SECOND_TYPE_ID);
        // Exits only when every source is missing, e.g. state 1 with an empty typeId and a null
        // secondTypeId; state 4 passes even without type ids.
        if (!isRecommend && !isBaoPin && shopState != 4 && StringUtils.isEmpty(typeId) && StringUtils.isEmpty(secondTypeId)){
            view.showMsg("参数错误");
            view.exit();
            return;
        }
        // The overrides run in order and the last match wins, so isRecommend with shopState 3 ends
        // up with the state-3 title.
        if (isRecommend){
            secondTypeName = "精选推荐";
        }
        if (isBaoPin){
            secondTypeName = "畅销爆品";
        }
        if (3 == shopState){
            secondTypeName = "热销推荐";
        }
        if (5 == shopState){
            secondTypeName = "推荐服务";
        }
        view.initActionBar(secondTypeName);
        view.initRecycleView();
        view.initListener();
        view.initReFresh();
        // The community must be loaded before the first fetch; when none is stored, loadGoods2
        // shows a message instead of requesting.
        this.community = userModel.loadCommunity();
        loadGoods2();
    }

    @Override
    public void loadGoods() {
        loadingMore = false;
        page = 1;
        loadGoods2();
    }

    private void loadGoods2(){
        if(community != null) {
            // isRecommend is checked before isBaoPin; a recommendation screen uses the services
            // request only for state 5 and otherwise the goods request with a fixed 1.
            if (isRecommend){
                switch (shopState){
                    case 3:
                        view.getMoreRecommendGoodsList(community.getId(), 1,page,pageSize);
                        break;
                    case 5:
                        view.getRecommendServicesList(community.getId(),page,pageSize);
                        break;
                    default:
                        view.getMoreRecommendGoodsList(community.getId(), 1,page,pageSize);
                        break;
                }
            }else if (isBaoPin){
                view.getMoreBaoPinGoodsList(community.getId(), page, pageSize);
            }else{
                // the last argument is the shop tag: 1 for states 1 and 6, 2 for state 4
                switch (shopState){
                    // Any other state, such as 3 or 5 without isRecommend, sends no request.
                    case 1:
                    case 6:
                        view.getMoreGoodsList(community.getId(),typeId, secondTypeId, page, pageSize, 1);
                        break;
                    case 4:
                        view.getMoreGoodsList(community.getId(),typeId, secondTypeId, page, pageSize, 2);
                        break;
                }
            }
        }else{
            view.showMsg("请先在首页选择小区");
        }
    }

    @Override
    public void loadMore() {
        loadingMore = true;
        page ++;
        loadGoods2();
    }

    @Override
    public void showGoods(List<ShopGoodsBean> list) {
        // A null result is treated like an empty page so that size() below is always safe.
        if(StringUtils.isEmpty(list)){
            list = new ArrayList<>();
        }
        // More pages are assumed only after a full page: 10 items enable loading more, and 7
        // disable it.
        view.setIsCanLoadMore(list.size()>=10);
        if(!loadingMore) {
            // 0 and 8 are View.VISIBLE and View.GONE, so an empty first page shows the no-content
            // view.
            view.setNoContentViewVisible(StringUtils.isEmpty(list)?0:8);
            view.setList(list);
        }else{
            view.addList(list);
        }
    }
}
