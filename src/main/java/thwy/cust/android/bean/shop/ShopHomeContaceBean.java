/*
 * Holds a merchant's home-page contact card: name, address, contact person, mobile and landline
 * numbers, BussWeiXin, logo URL and overall rating. All fields are strings with plain getters and
 * setters and no checks, so each reads null until set.
 */
package thwy.cust.android.bean.shop;

/**
 * 描述：商家首页相关联系方式bean类
 */
public class ShopHomeContaceBean {

    private String BussId;
    private String BussName;
    private String BussAddress;
    private String BussLinkMan;
    /**
     * The two phone numbers are separate fields, and neither getter falls back to the other when
     * its own value is null.
     */
    private String BussMobileTel;
    private String BussWorkedTel;
    private String BussWeiXin;
    private String LogoImgUrl;//商户logo
    /**
     * The rating arrives as a string, so showing it on a numeric star display needs parsing, and a
     * null or non-numeric value must be handled there.
     */
    private String AvgStar;//商户的综合评分

    public String getBussId() {
        return BussId;
    }

    /**
     * The setters assign through this because their parameters share the field names, capital
     * first letter included.
     */
    public void setBussId(String BussId) {
        this.BussId = BussId;
    }

    public String getBussName() {
        return BussName;
    }

    public void setBussName(String BussName) {
        this.BussName = BussName;
    }

    public String getBussAddress() {
        return BussAddress;
    }

    public void setBussAddress(String BussAddress) {
        this.BussAddress = BussAddress;
    }

    public String getBussLinkMan() {
        return BussLinkMan;
    }

    public void setBussLinkMan(String BussLinkMan) {
        this.BussLinkMan = BussLinkMan;
    }

    public String getBussMobileTel() {
        return BussMobileTel;
    }

    public void setBussMobileTel(String BussMobileTel) {
        this.BussMobileTel = BussMobileTel;
    }

    public String getBussWorkedTel() {
        return BussWorkedTel;
    }

    public void setBussWorkedTel(String BussWorkedTel) {
        this.BussWorkedTel = BussWorkedTel;
    }

    public String getBussWeiXin() {
        return BussWeiXin;
    }

    public void setBussWeiXin(String BussWeiXin) {
        this.BussWeiXin = BussWeiXin;
    }

    public String getLogoImgUrl() {
        return LogoImgUrl;
    }

    public void setLogoImgUrl(String logoImgUrl) {
        LogoImgUrl = logoImgUrl;
    }

    public String getAvgStar() {
        return AvgStar;
    }

    public void setAvgStar(String avgStar) {
        AvgStar = avgStar;
    }
}
