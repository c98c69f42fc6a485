/*
 * Stores one searched keyword as a greenDAO row with an auto-increment key. Saving the same
 * keyword twice therefore gives two rows unless the caller deletes the old one first.
 */
package thwy.cust.android.bean.shop;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 商品搜索历史: one searched keyword.
 */
@Entity
public class SearchHistoryBean {
    @Id(autoincrement = true)
    private Long dbId;
    private String key;

    public SearchHistoryBean() {
    }

    public SearchHistoryBean(Long dbId, String key) {
        this.dbId = dbId;
        this.key = key;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
