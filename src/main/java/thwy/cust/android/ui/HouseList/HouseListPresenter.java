/*
 * Reads the floor location from the launching Intent and starts the view's setup and room request.
 * It turns the returned JSON into RoomSignBeans and forwards a chosen room together with the
 * stored community id.
 */
package thwy.cust.android.ui.HouseList;

import android.content.Intent;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import thwy.cust.android.bean.SelectHouse.RoomSignBean;
import thwy.cust.android.utils.StringUtils;

public class HouseListPresenter implements HouseListContract.Presenter {

    private HouseListContract.View2 view;
    private String communityId;

    /**
     * 楼号：BuildSum
     */
    private int buildSum;

    /**
     * 单元：UnitSum
     */
    private String unitSum;
    /**
     * 楼层：FloorSum
     */
    private String floorSum;

    @Inject
    public HouseListPresenter(HouseListContract.View2 view) {
        this.view = view;

    }

    @Override
    public void handleIntent(Intent intent) {
        communityId=intent.getStringExtra("CommUnityId");
        buildSum=intent.getIntExtra("BuildSum",0);
        unitSum=intent.getStringExtra("UnitSum");
        floorSum=intent.getStringExtra("FloorSum");

        // The error path is taken only when all four values are missing or empty. If even one is
        // present, setup and the request go ahead with the values as read, and a missing BuildSum
        // becomes 0.
        if (StringUtils.isEmpty(communityId)&&buildSum==0&&StringUtils.isEmpty(unitSum)&&StringUtils.isEmpty(floorSum)){
            view.showMsg("参数错误");
            return;
        }

        view.initTitleBar();
        view.initListener();
        view.initListView();
        view.getRoomSign(communityId, buildSum, unitSum, floorSum);

    }

    @Override
    public void handleRoomSignsJson(String json) {
        Gson gson = new Gson();
        // Gson returns null for empty or "null" input. That null is replaced with an empty list,
        // so the view always receives a non-null list.
        List<RoomSignBean> list = gson.fromJson(json,new TypeToken<List<RoomSignBean>>(){}.getType());
        if (list == null){
            list = new ArrayList<>();
        }
        view.setRoomSignList(list);

    }

    @Override
    public void onRoomSelected(RoomSignBean bean) {
        // A null item is ignored and no navigation happens.
        if (bean == null) return;
        view.toUserProvingActivity(communityId,bean);
    }
}
