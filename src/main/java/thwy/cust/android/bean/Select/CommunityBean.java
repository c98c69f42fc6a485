/*
 * Describes the chosen community in two roles: a greenDAO entity stored through CommunityBeanDao,
 * and a Parcelable passed between screens. Both depend on one field order, dbid and then the six
 * strings. The seven-argument constructor, writeToParcel, CREATOR and the DAO's column indexes all
 * follow that order, so adding a field means changing all of them together.
 */
package thwy.cust.android.bean.Select;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 小区信息. Parcelable so a selected community can be passed in an Intent.
 */
@Entity
public class CommunityBean implements Parcelable {

    /**
     * Reads the values in exactly the order writeToParcel writes them, a long and then six
     * strings, and passes them straight to the full constructor.
     */
    public static final Creator<CommunityBean> CREATOR = new Creator<CommunityBean>() {
        @Override
        public CommunityBean createFromParcel(Parcel in) {
            return new CommunityBean(in.readLong(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString());
        }

        @Override
        public CommunityBean[] newArray(int size) {
            return new CommunityBean[size];
        }
    };

    /**
     * Row key. A primitive left at 0, so the one stored community is row 0
     * (UserModel.loadCommunity).
     */
    @Id
    private long dbid;

    private String Id;//小区ID
    private String CommID;//小区编号
    private String CommName;//小区名称
    private String CorpID;//公司ID
    private String Tel;//物业电话
    private String ModuleRights;//门禁权限 "是"/"否"

    /**
     * Leaves every string null and dbid at 0. CommunityBeanDao uses the full constructor instead
     * when it reads rows.
     */
    public CommunityBean() {
    }

    /**
     * The argument order matches the table's column order, which CommunityBeanDao.readEntity
     * relies on when it passes cursor values positionally.
     */
    public CommunityBean(long dbid, String id, String commID, String commName, String corpID,
                         String tel, String moduleRights) {
        this.dbid = dbid;
        Id = id;
        CommID = commID;
        CommName = commName;
        CorpID = corpID;
        Tel = tel;
        ModuleRights = moduleRights;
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

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getCorpID() {
        return CorpID;
    }

    public void setCorpID(String corpID) {
        CorpID = corpID;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getModuleRights() {
        return ModuleRights;
    }

    public void setModuleRights(String moduleRights) {
        ModuleRights = moduleRights;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes dbid first as a long so that CREATOR's first readLong gets it. writeString
        // accepts null, so unset fields come back as null.
        dest.writeLong(dbid);
        dest.writeString(Id);
        dest.writeString(CommID);
        dest.writeString(CommName);
        dest.writeString(CorpID);
        dest.writeString(Tel);
        dest.writeString(ModuleRights);
    }
}
