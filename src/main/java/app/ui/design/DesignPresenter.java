/*
 * Turns the community's service list into sorted HighBean items for the view and routes taps to
 * the detail screen. onStart asks the view to prepare its grid. onRefresh reads the community from
 * UserModel and asks the view to fetch that community's services. The view hands the resulting
 * JSON back to onHighSelected, which parses it, sorts it and returns it through showHighs.
 * loadDesignItems sits outside that path and builds its list from a fixed sequence.
 */
package app.ui.design;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import thwy.cust.android.R;
import thwy.cust.android.bean.Design.DesignBean;
import thwy.cust.android.bean.High.HighBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserModel;

public class DesignPresenter implements DesignContract.DesignCallback {
    private DesignContract.DesignView view;
    private UserModel userModel;
    /**
     * Holds the same list object last passed to showHighs, replaced on each onHighSelected.
     */
    private List<HighBean> highList;

    @Inject
    DesignPresenter(DesignContract.DesignView view, UserModel userModel) {
        this.view = view;
        this.userModel = userModel;
    }

    @Override
    public void onStart() {
        view.showProgress();
    }

    @Override
    public void onRefresh() {
        CommunityBean communityBean = userModel.loadCommunity();
        // With no community stored, nothing is requested and the grid keeps whatever it showed
        // before.
        if (communityBean != null) {
            view.showCommunityId(communityBean.getId());
        }
    }

    @Override
    public void onHighSelected(String json) {
        // The anonymous TypeToken subclass keeps the element type at run time, so Gson builds
        // HighBean objects rather than generic maps. Malformed text throws JsonSyntaxException out
        // of this method.
        List<HighBean> highBeans = new Gson().fromJson(json, new TypeToken<List<HighBean>>() {
        }.getType());
        // A JSON null parses to null; replacing it with an empty list keeps the sort and showHighs
        // from failing and clears the grid.
        if (highBeans == null) {
            highBeans = new ArrayList<>();
        }
        // Sorts ascending by getSort, so sort values 3, 1, 2 come out as 1, 2, 3. Because
        // Collections.sort is stable, items with equal sort values keep their order from the JSON.
        Collections.sort(highBeans, new Comparator() {
            @Override
            public int compare(Object obj, Object o1) {
                return compareSort((HighBean) obj, (HighBean) o1);
            }

            public int compareSort(HighBean s, HighBean t1) {
                // Comparing with > and < instead of subtracting avoids the overflow a difference
                // could hit with values near the limits of the type.
                if (s.getSort() > t1.getSort()) {
                    return 1;
                } else if (s.getSort() < t1.getSort()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        highList = highBeans;
        view.showHighs(highBeans);
    }


    /**
     * 按数量构建定制服务项列表
     *
     * @param count 服务项数量
     */
    public void loadDesignItems(int count) {
        // Every case adds the first count entries of one fixed sequence, so count 4 gives cinema,
        // tavern, houses and medical in that order. Any count outside 1 to 9, including 0 or a
        // negative number, leaves the list empty.
        List<DesignBean> designBeans = new ArrayList<>();
        switch (count) {
            case 9:
                designBeans.add(new DesignBean(R.mipmap.cinema, "蓝湾院线"));
                designBeans.add(new DesignBean(R.mipmap.tavern, "蓝湾酒店"));
                designBeans.add(new DesignBean(R.mipmap.houses, "销售看房"));
                designBeans.add(new DesignBean(R.mipmap.medical, "蓝湾医疗"));
                designBeans.add(new DesignBean(R.mipmap.clud_house, "会所定制"));
                designBeans.add(new DesignBean(R.mipmap.golden_key, "金钥匙"));
                designBeans.add(new DesignBean(R.mipmap.comity, "皇家礼仪队"));
                designBeans.add(new DesignBean(R.mipmap.kitchen, "私厨定制"));
                designBeans.add(new DesignBean(R.mipmap.smart_home, "智能家居"));
                break;
            case 8:
                designBeans.add(new DesignBean(R.mipmap.cinema, "蓝湾院线"));
                designBeans.add(new DesignBean(R.mipmap.tavern, "蓝湾酒店"));
                designBeans.add(new DesignBean(R.mipmap.houses, "销售看房"));
                designBeans.add(new DesignBean(R.mipmap.medical, "蓝湾医疗"));
                designBeans.add(new DesignBean(R.mipmap.clud_house, "会所定制"));
                designBeans.add(new DesignBean(R.mipmap.golden_key, "金钥匙"));
                designBeans.add(new DesignBean(R.mipmap.comity, "皇家礼仪队"));
                designBeans.add(new DesignBean(R.mipmap.kitchen, "私厨定制"));
                break;
            case 7:
                designBeans.add(new DesignBean(R.mipmap.cinema, "蓝湾院线"));
                designBeans.add(new DesignBean(R.mipmap.tavern, "蓝湾酒店"));
                designBeans.add(new DesignBean(R.mipmap.houses, "销售看房"));
                designBeans.add(new DesignBean(R.mipmap.medical, "蓝湾医疗"));
                designBeans.add(new DesignBean(R.mipmap.clud_house, "会所定制"));
                designBeans.add(new DesignBean(R.mipmap.golden_key, "金钥匙"));
                designBeans.add(new DesignBean(R.mipmap.comity, "皇家礼仪队"));
                break;
            case 6:
                designBeans.add(new DesignBean(R.mipmap.cinema, "蓝湾院线"));
                designBeans.add(new DesignBean(R.mipmap.tavern, "蓝湾酒店"));
                designBeans.add(new DesignBean(R.mipmap.houses, "销售看房"));
                designBeans.add(new DesignBean(R.mipmap.medical, "蓝湾医疗"));
                designBeans.add(new DesignBean(R.mipmap.clud_house, "会所定制"));
                designBeans.add(new DesignBean(R.mipmap.golden_key, "金钥匙"));
                break;
            case 5:
                designBeans.add(new DesignBean(R.mipmap.cinema, "蓝湾院线"));
                designBeans.add(new DesignBean(R.mipmap.tavern, "蓝湾酒店"));
                designBeans.add(new DesignBean(R.mipmap.houses, "销售看房"));
                designBeans.add(new DesignBean(R.mipmap.medical, "蓝湾医疗"));
                designBeans.add(new DesignBean(R.mipmap.clud_house, "会所定制"));
                break;
            case 4:
                designBeans.add(new DesignBean(R.mipmap.cinema, "蓝湾院线"));
                designBeans.add(new DesignBean(R.mipmap.tavern, "蓝湾酒店"));
                designBeans.add(new DesignBean(R.mipmap.houses, "销售看房"));
                designBeans.add(new DesignBean(R.mipmap.medical, "蓝湾医疗"));
                break;
            case 3:
                designBeans.add(new DesignBean(R.mipmap.cinema, "蓝湾院线"));
                designBeans.add(new DesignBean(R.mipmap.tavern, "蓝湾酒店"));
                designBeans.add(new DesignBean(R.mipmap.houses, "销售看房"));
                break;
            case 2:
                designBeans.add(new DesignBean(R.mipmap.cinema, "蓝湾院线"));
                designBeans.add(new DesignBean(R.mipmap.tavern, "蓝湾酒店"));
                break;
            case 1:
                designBeans.add(new DesignBean(R.mipmap.cinema, "蓝湾院线"));
                break;
        }
    }


    @Override
    public void onHighClicked(HighBean highBean) {
        // A null item is ignored rather than opening the detail screen with nothing to show.
        if (highBean != null) {
            view.openHighDetail(highBean);
        }
    }


}
