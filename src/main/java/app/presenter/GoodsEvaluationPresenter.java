/*
 * Loads evaluations for one type id page by page, ten at a time. onActivityResult reads the id,
 * closes the screen if it is empty, sets up the view and requests page 1; loadEvaluations restarts
 * from page 1 and onLoadMore asks for the next page. onEvaluationsLoaded replaces the list after a
 * restart and appends after a load-more.
 */
package app.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.contract2.GoodEvaluationContract;
import thwy.cust.android.bean.shop.ShopEvaluationBean;
import thwy.cust.android.ui.business.MoreGoodsActivity;
import thwy.cust.android.utils.StringUtils;

public class GoodsEvaluationPresenter implements GoodEvaluationContract.GoodEvaluationPresenter {
    private GoodEvaluationContract.GoodEvaluationView view;
    private String typeId;
    /**
     * Records which request was made last, so onEvaluationsLoaded knows whether to replace or
     * append.
     */
    private boolean isLoadMore;
    private int pageNo;
    private int pageSize;

    public GoodsEvaluationPresenter(GoodEvaluationContract.GoodEvaluationView view) {
        this.view = view;
        isLoadMore = false;
        pageNo = 1;
        pageSize = 10;
    }

    @Override
    public void onActivityResult(Intent intent) {
        typeId = intent.getStringExtra(MoreGoodsActivity.TYPE_ID);
        if (StringUtils.isEmpty(typeId)) {
            view.showMsg("参数错误");
            view.exit();
            return;
        }
        view.initActionBar();
        view.initRecycleView();
        view.initListener();
        view.initReFresh();
        requestEvaluations();
    }

    @Override
    public void loadEvaluations() {
        isLoadMore = false;
        pageNo = 1;
        requestEvaluations();
    }

    private void requestEvaluations(){
        view.getGoodEvaluationList(typeId,pageNo,pageSize);
    }

    @Override
    public void onLoadMore() {
        isLoadMore=true;
        pageNo++;
        requestEvaluations();
    }

    @Override
    public void onEvaluationsLoaded(List<ShopEvaluationBean> evaluations) {
        if (StringUtils.isEmpty(evaluations)){
            evaluations = new ArrayList<>();
        }
        // A full page of 10, matching pageSize, keeps load-more on; 9 or fewer turns it off, and
        // an empty first page also shows the no-content view.
        view.setIsCanLoadMore(evaluations.size() >= 10);
        if (!isLoadMore){
            view.setNoContentViewVisible(StringUtils.isEmpty(evaluations)?View.VISIBLE:View.GONE);
            view.setList(evaluations);
        }
        else{
            view.addList(evaluations);
        }
    }
}
