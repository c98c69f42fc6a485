/*
 * Immutable pair of an image resource id and a label; with no setters, both values are fixed when
 * the constructor runs.
 */
package thwy.cust.android.bean.Design;

/**
 * One entry of the custom services grid built on the device: an image resource and a name.
 */
public class DesignBean {

    private int imageRes;
    private String name;

    public DesignBean(int imageRes, String name) {
        this.imageRes = imageRes;
        this.name = name;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getName() {
        return name;
    }
}
