/*
 * Loads a channel's goods list page by page, sorted by a price-sort state the user toggles.
 * handleActivityResult reads the channel id and name, closes the screen on an empty id, sets up
 * the view and requests page 1; loadData restarts from page 1 and loadMore asks for the next page,
 * both through loadGoods. handleGoodsData then replaces or appends the list depending on which of
 * the two made the request.
 */
package app.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.contract2.ChannelGoodsContract;
import thwy.cust.android.R;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.business.ChannelGoodsActivity;
import thwy.cust.android.utils.StringUtils;

public class ChannelGoodsPresenter implements ChannelGoodsContract.ChannelGoodsPresenter {
    private ChannelGoodsContract.ChannelGoodsView view;
    private UserModel userModel;
    private String channelId;
    private String channelName;
    private CommunityBean community;
    //页面控制
    private boolean isLoadMore;
    private int pageNo;
    private int pageSize;
    /**
     * 0 on start, 3 after refreshData, 1 and 2 for the two price orders set by onFilterClick;
     * passed unchanged to the view's request.
     */
    private int sortState;
    public ChannelGoodsPresenter(ChannelGoodsContract.ChannelGoodsView view) {
        this.view = view;
        isLoadMore = false;
        pageNo = 1;
        pageSize = 10;
        sortState = 0;
        userModel = new UserModel();
        community = userModel.loadCommunity();
    }

    @Override
    public void handleActivityResult(Intent intent) {
        channelId = intent.getStringExtra(ChannelGoodsActivity.CHANNEL_ID);
        channelName = intent.getStringExtra(ChannelGoodsActivity.CHANNEL_NAME);
        if (StringUtils.isEmpty(channelId)){
            view.showMsg("参数错误");
            view.exit();
            return;
        }
        //界面初始化
        view.initActionBar(channelName);
        view.initRecycleView();
        view.initListener();
        view.initReFresh();
        //数据加载
        loadGoods();
    }

    @Override
    public void loadData() {
        isLoadMore=false;
        pageNo=1;
        loadGoods();
    }

    private void loadGoods(){
        // Without a stored community nothing is requested; the community is read only once, in the
        // constructor.
        if (community!=null){
            view.getChannelGoodsList(community.getId(),channelId,sortState,pageNo,pageSize);
        }
        else{
            view.showMsg("请先在首页选择小区");
        }
    }

    @Override
    public void loadMore() {
        isLoadMore=true;
        pageNo++;
        loadGoods();
    }

    @Override
    public void handleGoodsData(List<ShopGoodsBean> shopGoodsBeen) {
        if (StringUtils.isEmpty(shopGoodsBeen)){
            shopGoodsBeen=new ArrayList<>();
        }
        // A full page of 10, matching pageSize, keeps load-more enabled; a page of 7 turns it off.
        view.setIsCanLoadMore(shopGoodsBeen.size()>=10);
        if (!isLoadMore){
            view.setNoContentViewVisible(StringUtils.isEmpty(shopGoodsBeen)?View.VISIBLE:View.GONE);
               view.setList(shopGoodsBeen);
            }
        else{
                view.addList(shopGoodsBeen);
            }
    }

    @Override
    public void refreshData() {
        // Switches to sort 3 and reloads from the first page.
        sortState=3;
        updatePriceIcon();
        loadData();
    }

    @Override
    public void onFilterClick() {
        //在两种价格排序之间切换
        if (sortState==0||3==sortState){
            // From 0 or 3 the first click picks 1; later clicks alternate 1, 2, 1, 2, and the icon
            // is updated to match before the reload.
            sortState=1;
        }
        else if (1==sortState){
            sortState=2;
        }
        else if (2==sortState){
            sortState=1;
        }
        updatePriceIcon();
        loadData();
    }

    @Override
    public void onSortClick() {
        // Opens the goods search screen for this channel rather than changing the sort order.
        view.toSearchGoodsActivity(channelId);
        }

    private void updatePriceIcon(){
        if (sortState==0||sortState==3){
            //原始图标
            view.setIvPriceImage(R.mipmap.channel_goods);
        }
        else if (sortState==1){
            view.setIvPriceImage(R.mipmap.channel_goods_down);
        }
        else if (sortState==2){
            view.setIvPriceImage(R.mipmap.channel_goods_up);
        }
        }
}
