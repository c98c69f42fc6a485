/*
 * Drives the parking-space list screen. init sets up the list, listeners and pull-to-refresh in
 * the view, then starts a load. loadCarports reads the stored user and community and asks the view
 * to fetch spaces for them. showCarports takes a fetched list, toggles the empty-content panel and
 * hands the list to the view.
 */
package app.carport.presenter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.carport.view.CarportContract;
import thwy.cust.android.bean.Carport.CarportBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class CarportPresenter implements CarportContract.Presenter {

    private CarportContract.View2 view;
    private UserModel model;

    public CarportPresenter(CarportContract.View2 view) {
        this.view = view;
        this.model = new UserModel();
    }

    @Override
    public void init() {
        view.initRecycleView();
        view.initListener();
        view.initReFresh();
        loadCarports();
    }

    /**
     *  加载车位数据
     */
    @Override
    public void loadCarports(){
        UserBean userBean = model.loadUserBean(); // 获取用户信息
        CommunityBean communityBean = model.loadCommunity();
        if(userBean!=null && communityBean != null){
            // Nothing is requested when either the user or the community is missing, so the screen
            // keeps whatever it already shows.
            view.getCarporList(communityBean.getId(),userBean.getId());
        }
    }

    /**
     *  显示车位数据
     */
    @Override
    public void showCarports(List<CarportBean> list){
        // When StringUtils.isEmpty reports the list empty, it is replaced by a fresh list before
        // size() is read.
        if (StringUtils.isEmpty(list)) list = new ArrayList<>();
        // The empty-content panel shows only when there are no items: 0 items gives VISIBLE, 3
        // items give GONE.
        view.setRlContentVisible(list.size() > 0 ? View.GONE : View.VISIBLE);
        view.setList(list);
    }
}
