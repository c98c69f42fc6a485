/*
 * Pairs the parking-space presenter with its view. The presenter decides when to load and what to
 * show. The view owns the list widget, the refresh control, the fetch by community and user ID,
 * and the empty-content panel.
 */
package app.carport.view;

import java.util.List;

import thwy.cust.android.bean.Carport.CarportBean;
import thwy.cust.android.ui.Base.BaseView;

public interface CarportContract {

    interface Presenter{
       // 开始初始化
       void init();
       // 加载车位数据
       void loadCarports();
       // 显示车位数据
       void showCarports(List<CarportBean> list);
    }

    interface View2 extends BaseView{
        // 初始化 recycleview
        void initRecycleView();
        // 得到车位列表
        void getCarporList(String communityCode,String userId);
        // 初始化监听
        void initListener();
        // 初始化MaterialRefresh
        void initReFresh();
        // 设置了否空View
        void setRlContentVisible(int visible);
        // 设置队列
        void setList(List<CarportBean> list);
    }
}
