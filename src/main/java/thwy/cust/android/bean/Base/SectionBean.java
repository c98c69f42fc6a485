/*
 * Generic group of rows under one header text; the row list is never null, so an adapter can size
 * a section and loop over it without checks.
 */
package thwy.cust.android.bean.Base;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组数据: a header text (section) and the rows shown under it (adapters.SectionAdapter).
 */
public class SectionBean<T> {

    private String section;//分组标题
    private List<T> list = new ArrayList<>();//分组内容

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    /**
     * Never null: an unset or null list reads as empty.
     */
    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show in the
        // section.
        this.list = list == null ? new ArrayList<T>() : list;
    }
}
