/*
 * Holder pairing a heading with its houses; unlike SectionBean, list has no default and may be
 * null until setList runs.
 */
package thwy.cust.android.bean.House;

import java.util.List;

/**
 * One section of the house list screen: a heading ("当前房屋" or "其他房屋") and the houses shown
 * under it. Built by HousePresenter.showHouses and drawn by adapter.HouseAdapter.
 */
public class HouseBean {

    private String coping;//分组标题
    private List<HousesBean> list;//该分组下的房屋

    public String getCoping() {
        return coping;
    }

    public void setCoping(String coping) {
        this.coping = coping;
    }

    public List<HousesBean> getList() {
        return list;
    }

    /**
     * Keeps the given list, not a copy, and does not replace null.
     */
    public void setList(List<HousesBean> list) {
        this.list = list;
    }
}
