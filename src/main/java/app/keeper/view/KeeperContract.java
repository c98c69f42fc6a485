/*
 * Declares the housekeeper presenter and view. The presenter validates input and decides what to
 * do. The view fetches the service phone numbers, dials, shows keeper details and the evaluation
 * card, submits the evaluation and closes the screen.
 */
package app.keeper.view;

import java.util.List;

import thwy.cust.android.bean.KeeperBean.KeeperBean;
import thwy.cust.android.ui.Base.BaseView;

public interface KeeperContract {

    interface Presenter{
        void init();
        void requestServiceTel();
        void showKeeper(List<KeeperBean> list);
        void callKeeper(); // 获得管家电话
        void commitEvaluation2(float score,String feedBack); // 判断评价内容
    }


    interface View2 extends BaseView{
        void initActionBar();
        void initListener();
        void getCommunityServiceTel(String commId,String roomId);
        void callKeeperPhone(List<KeeperBean> keepers); // 获取管家号码
        void setEvaluateCardVisible(boolean visible); // 设置评价卡片的可见性
        void setReasonText(String text); // 评价
        void setKeeperName(String name);
        void setKeeperImg(String img);
        /**
         * Receives the star score and text together with the first keeper's code, which the
         * presenter supplies.
         */
        void commitEvaluation(String commId,String roomId,String userId,float score,String feedBack,String keeperCode); // 提交评价
        void exit(); // 退出当前Activity
    }
}
