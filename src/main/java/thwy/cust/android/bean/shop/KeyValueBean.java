/*
 * A general string pair with no equals or hashCode of its own, so two instances with the same key
 * stay distinct objects in sets and maps.
 */
package thwy.cust.android.bean.shop;

/**
 * 描述：键值对, e.g. a cart group's id (key) and shop name (value).
 */
public class KeyValueBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
