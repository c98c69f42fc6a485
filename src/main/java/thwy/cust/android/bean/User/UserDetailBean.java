/*
 * Holds the profile fields of the signed-in user. All of them are text except Sex, which is an
 * int. It is Serializable without a declared serialVersionUID, so it can go into an Intent, but a
 * stored serialized copy stops reading back once the fields change.
 */
package thwy.cust.android.bean.User;

import java.io.Serializable;

/**
 * The signed-in user's details (BindUserInfo/GetUserInfo): nickname, picture, sex (0 for female),
 * email, mobile and birthday.
 */
public class UserDetailBean implements Serializable {

    private String ID;
    private String NickName;
    private String UserPic;
    /**
     * An unset int stays 0, which reads the same as the value for female, so a missing sex cannot
     * be told apart from one that was set.
     */
    private int Sex;
    private String Email;
    private String Mobile;
    private String Birthday;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }
}
