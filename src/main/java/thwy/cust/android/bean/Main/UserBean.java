/*
 * Holds the user details shown on the home page as four strings with plain accessors. UserName and
 * Name, and MobileTel and Tel, are separate fields, and setting one never fills or changes its
 * pair.
 */
package thwy.cust.android.bean.Main;

/**
 * 首页
 * 用户信息
 * 首页用户信息<类>
 */
public class UserBean {
    private String UserName;
    private String MobileTel;
    private String Name;
    private String Tel;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getMobileTel() {
        return MobileTel;
    }

    public void setMobileTel(String mobileTel) {
        MobileTel = mobileTel;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }
}
