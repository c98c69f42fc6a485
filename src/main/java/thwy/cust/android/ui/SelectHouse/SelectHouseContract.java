/*
 * Declares the floor picker's view and presenter: the view shows three name lists and loads the
 * buildings, and the presenter turns clicked positions into the next list.
 */
package thwy.cust.android.ui.SelectHouse;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.ui.Base.BaseView;

/**
 * Picking a floor of a community: building, then unit, then floor; the rooms of that floor are
 * picked on the next screen (HouseListActivity).
 */
public interface SelectHouseContract {

    interface View2 extends BaseView {
        void initTitleBar();

        void initListener();

        void initListView();

        /**
         * Loads the community's buildings; the answer goes to Presenter.onBuildingsLoaded.
         */
        void getBuildings(String communityId);

        void setBuildList(List<String> names);

        void setUnitList(List<String> names);

        void setFloorList(List<String> names);

        /**
         * The building number is an int while unit and floor are strings, the same types the
         * presenter reads from the building rows.
         */
        void toHouseListActivity(String communityId, int buildSNum, String unitSNum, String floorNum);

        void exit();
    }

    interface Presenter {
        void handleIntent(Intent intent);

        /**
         * jsonList is a JSON array of BuildingBean; callers pass "[]" on failure.
         */
        void onBuildingsLoaded(String jsonList);

        /**
         * position is the row index in the list last set for that column.
         */
        void onBuildSelected(int position);

        void onUnitSelected(int position);

        void onFloorSelected(int position);
    }
}
