/*
 * Packs two strings so they can travel in an Intent or Bundle as a Parcelable. The Parcel
 * constructor must read in the same order that writeToParcel writes, openid then ordersn, or the
 * two values swap on arrival.
 */
package thwy.cust.android.bean.Payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the WeChat mini program hands back to the app (WXEntryActivity broadcasts it as the
 * "WxPayBean" extra of "PayWeiXin"): the user's openid when the mini program was opened to get
 * it, or the order serial (ordersn) of a payment made in it.
 */
public class WxPayBean implements Parcelable {

    private String openid;
    private String ordersn;

    public WxPayBean() {
    }

    /**
     * Reads back what writeToParcel wrote. writeString accepts null, so an unset field returns as
     * null.
     */
    protected WxPayBean(Parcel in) {
        openid = in.readString();
        ordersn = in.readString();
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(openid);
        dest.writeString(ordersn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild instances. createFromParcel delegates to the
     * protected constructor, so the read order lives in one place.
     */
    public static final Creator<WxPayBean> CREATOR = new Creator<WxPayBean>() {
        @Override
        public WxPayBean createFromParcel(Parcel in) {
            return new WxPayBean(in);
        }

        @Override
        public WxPayBean[] newArray(int size) {
            return new WxPayBean[size];
        }
    };
}
