/*
 * Holds one logged-in user's profile. Through UserBeanDao, greenDAO stores every field except
 * Community as a column of USER_BEAN, reads rows back through the seven-argument constructor and
 * writes them through the getters.
 */
package thwy.cust.android.model.User;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import thwy.cust.android.bean.Select.CommunityBean;

/**
 * 登录用户信息. Parsed from the login answer and kept as the single row of the user table.
 */
@Entity
public class UserBean {
    /**
     * Row key. A primitive left at 0, so the one stored user is row 0 (UserModel.loadUserBean).
     */
    @Id
    private long dbid;

    private String Id;
    private String Mobile;
    private String NickName;
    private int Sex;//0男 1女
    private String Email;
    private String UserPic;//头像

    /**
     * The community sent with the login answer. Not stored with the user: UserModel keeps it in
     * its own table.
     */
    @Transient
    private CommunityBean Community;

    public UserBean() {
    }

    /**
     * UserBeanDao.readEntity calls this with the arguments in column order. Community is not among
     * them, so a user loaded from the table has none.
     */
    public UserBean(long dbid, String id, String mobile, String nickName, int sex, String email,
                    String userPic) {
        this.dbid = dbid;
        Id = id;
        Mobile = mobile;
        NickName = nickName;
        Sex = sex;
        Email = email;
        UserPic = userPic;
    }

    public long getDbid() {
        return dbid;
    }

    public void setDbid(long dbid) {
        this.dbid = dbid;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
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

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    /**
     * Nothing shown sets this field and it has no setter, so it returns null for a user read back
     * from the table.
     */
    public CommunityBean getCommunity() {
        return Community;
    }
}
