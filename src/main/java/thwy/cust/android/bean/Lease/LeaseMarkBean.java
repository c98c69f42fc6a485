/*
 * Serializable tree of a tag group holding its tags; the server fills the IDs and names, while
 * each tag's selected flag starts false and is toggled on the device to track picks.
 */
package thwy.cust.android.bean.Lease;

import java.io.Serializable;
import java.util.List;

/**
 * One group of room tags (GWAppRentalManage/GetTagSetting), e.g. "features", with its tags. A
 * tag's selected flag is kept on the device only, for the pick lists.
 */
public class LeaseMarkBean implements Serializable {

    private int ID;
    private String Name;
    private List<TagsBean> Tags;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * May be null when the group carries no tag list; nothing here substitutes an empty one.
     */
    public List<TagsBean> getTags() {
        return Tags;
    }

    public void setTags(List<TagsBean> tags) {
        Tags = tags;
    }

    public static class TagsBean implements Serializable {

        private int ID;
        private String Name;
        /**
         * Defaults to false; it is part of the serialized form, so a copy passed through
         * Serializable keeps the picks.
         */
        private boolean selected;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
