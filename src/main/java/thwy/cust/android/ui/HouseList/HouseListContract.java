/*
 * Contract between the room list screen and its presenter. View2 holds the screen's setup,
 * request, list and navigation calls. Presenter takes the launching Intent, the raw room JSON and
 * a tapped room. ModuleContract declares nothing.
 */
package thwy.cust.android.ui.HouseList;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.SelectHouse.RoomSignBean;
import thwy.cust.android.ui.Base.BaseView;

public interface HouseListContract {
    interface View2 extends BaseView {
        void initTitleBar();
        void initListener();
        void initListView();
        void getRoomSign(String commId, int build, String Unit, String floor);
        void setRoomSignList(List<RoomSignBean> beans);
        void toUserProvingActivity(String commId,RoomSignBean bean);
        void setTvPresenterText(String names);
    }


    interface Presenter {
        void handleIntent(Intent intent);
        void handleRoomSignsJson(String json);
        void onRoomSelected(RoomSignBean bean);
    }

    interface ModuleContract {

    }
}
