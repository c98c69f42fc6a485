/*
 * Holds four display strings for one progress step and parses none of them. Splitting the
 * comma-separated phone and image values into single numbers and pictures is left to whoever shows
 * the step.
 */
package thwy.cust.android.bean.Repair;

/**
 * 报事进度: one step of a work order's progress as the detail screen lists it (who did what, when,
 * their phone and any pictures). Built by RepairDetailPresenter from RepairDetailBean.
 */
public class ScheduleBean {

    /** What happened, e.g. "管家-张三开始处理". */
    private String name;
    /** When, as the server wrote it. */
    private String data;
    /** The phone of whoever did it; may hold several numbers separated by commas. */
    private String phone;
    /** Pictures of the step, comma-separated addresses; empty when there are none. */
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Can return an empty string as well as null, so callers check both before splitting on
     * commas.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
