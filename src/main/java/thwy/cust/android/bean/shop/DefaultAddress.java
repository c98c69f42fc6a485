/*
 * Carries a default delivery address as six text fields: receiver name, mobile, province, city,
 * area and street address. No method joins them. A caller building one address line must
 * concatenate the parts and handle any that are null.
 */
package thwy.cust.android.bean.shop;

/**
 * @ 类描述:获取默认地址
 */

public class DefaultAddress {



    private String UserName;
    /**
     * The mobile number stays as text, so leading zeros and separators survive.
     */
    private String  Mobile;
    private String Province;
    private String City;
    private String Area;
    private String Address;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }
}
