package thwy.cust.android.bean.Main;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

//是否首次安装
@Entity
public class FirstInstallBean {
    @Id(autoincrement = true)
    private Long dbId;
    private boolean isFirst;

    @Generated(hash = 849259380)
    public FirstInstallBean(Long dbId, boolean isFirst) {
        this.dbId = dbId;
        this.isFirst = isFirst;
    }

    @Generated(hash = 1693367320)
    public FirstInstallBean() {
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public boolean getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

}
