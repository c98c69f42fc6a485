/*
 * Turns one flat list of building rows into three cascading lists. onBuildingsLoaded stores the
 * rows and derives the distinct building numbers. Each later pick filters the stored rows by the
 * keys picked so far and derives the distinct values of the next level. The key lists kept here
 * run parallel to the names sent to the view, so a clicked position indexes both.
 */
package thwy.cust.android.ui.SelectHouse;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import thwy.cust.android.bean.SelectHouse.BuildingBean;
import thwy.cust.android.utils.StringUtils;

/**
 * Holds the building rows of the community and what is picked so far. A new pick of building
 * clears unit and floor; a new pick of unit clears the floor.
 */
public class SelectHousePresenter implements SelectHouseContract.Presenter {

    private final SelectHouseContract.View2 view;
    private String communityId;
    private List<BuildingBean> rows = new ArrayList<>();

    private final List<Integer> builds = new ArrayList<>();
    private final List<String> units = new ArrayList<>();
    private final List<String> floors = new ArrayList<>();
    /**
     * The picked building number, meaningful only once onBuildSelected has run; onFloorSelected
     * checks this indirectly through unit.
     */
    private int build;
    /**
     * null until a unit is picked and reset by a new building pick, so a floor tap in between is
     * ignored.
     */
    private String unit;

    public SelectHousePresenter(SelectHouseContract.View2 view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        communityId = intent.getStringExtra("communityId");
        if (StringUtils.isEmpty(communityId)) {
            view.showMsg("参数错误");
            view.exit();
            return;
        }
        view.initTitleBar();
        view.initListener();
        view.initListView();
        view.getBuildings(communityId);
    }

    @Override
    public void onBuildingsLoaded(String jsonList) {
        List<BuildingBean> list = null;
        try {
            list = new Gson().fromJson(jsonList, new TypeToken<List<BuildingBean>>() {
            }.getType());
        } catch (RuntimeException e) {
            view.showMsg("楼栋数据解析失败");
        }
        rows = list == null ? new ArrayList<BuildingBean>() : list;

        builds.clear();
        List<String> names = new ArrayList<>();
        for (BuildingBean row : rows) {
            // Keeps the first row of each building number: rows for buildings 1, 1 and 2 give
            // builds [1, 2] and two names, and a row without a building name is shown as its
            // number plus 栋.
            if (row != null && !builds.contains(row.getBuildSNum())) {
                builds.add(row.getBuildSNum());
                names.add(StringUtils.isEmpty(row.getBuildName()) ? row.getBuildSNum() + "栋" : row.getBuildName());
            }
        }
        units.clear();
        floors.clear();
        view.setBuildList(names);
        view.setUnitList(new ArrayList<String>());
        view.setFloorList(new ArrayList<String>());
        if (names.isEmpty()) {
            view.showMsg("该小区暂无楼栋信息");
        }
    }

    @Override
    public void onBuildSelected(int position) {
        if (position < 0 || position >= builds.size()) {
            return;
        }
        build = builds.get(position);
        unit = null;
        units.clear();
        floors.clear();
        List<String> names = new ArrayList<>();
        for (BuildingBean row : rows) {
            // nonNull makes a missing unit number count as an empty string, so such rows group
            // together instead of breaking contains or equals.
            if (row != null && row.getBuildSNum() == build && !units.contains(nonNull(row.getUnitSNum()))) {
                units.add(nonNull(row.getUnitSNum()));
                names.add(nonNull(row.getUnitSNum()) + "单元");
            }
        }
        view.setUnitList(names);
        view.setFloorList(new ArrayList<String>());
    }

    @Override
    public void onUnitSelected(int position) {
        if (position < 0 || position >= units.size()) {
            return;
        }
        unit = units.get(position);
        floors.clear();
        List<String> names = new ArrayList<>();
        for (BuildingBean row : rows) {
            // unit was just set non-null above, so equals is called on it rather than on the row's
            // value.
            if (row != null && row.getBuildSNum() == build && unit.equals(nonNull(row.getUnitSNum()))
                    && !floors.contains(nonNull(row.getFloorNum()))) {
                floors.add(nonNull(row.getFloorNum()));
                names.add(nonNull(row.getFloorNum()) + "层");
            }
        }
        view.setFloorList(names);
    }

    @Override
    public void onFloorSelected(int position) {
        // An index outside floors is ignored instead of throwing.
        if (unit == null || position < 0 || position >= floors.size()) {
            return;
        }
        view.toHouseListActivity(communityId, build, unit, floors.get(position));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
