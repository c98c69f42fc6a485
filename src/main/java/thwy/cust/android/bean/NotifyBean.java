/*
 * greenDAO entity for the push settings: six flags, each for one kind of message, plus a database
 * key. The no-argument constructor starts every flag true, while the full constructor takes every
 * value, as when a stored row is loaded, so a loaded row keeps what the user chose.
 */
package thwy.cust.android.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 消息推送设置: which kinds of push message the user wants. A new bean has every kind switched on.
 */
@Entity
public class NotifyBean {
    /**
     * Null until the row is first inserted; with autoincrement the database then assigns the key.
     */
    @Id(autoincrement = true)
    private Long dbId;
    private boolean news = true;//社区论坛回复
    private boolean notify = true;//社区活动
    private boolean manager = true;//物业通知
    private boolean house = true;//房屋关联
    private boolean caller = true;//访客
    private boolean community = true;//社区资讯

    public NotifyBean() {
    }

    /**
     * Sets every field from the arguments, including a null dbId, and applies none of the true
     * defaults.
     */
    public NotifyBean(Long dbId, boolean news, boolean notify, boolean manager, boolean house,
                      boolean caller, boolean community) {
        this.dbId = dbId;
        this.news = news;
        this.notify = notify;
        this.manager = manager;
        this.house = house;
        this.caller = caller;
        this.community = community;
    }

    public Long getDbId() {
        return dbId;
    }

    /**
     * Changing dbId changes which row a later update or delete touches.
     */
    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public boolean getNews() {
        return news;
    }

    public void setNews(boolean news) {
        this.news = news;
    }

    public boolean getNotify() {
        return notify;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public boolean getManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    public boolean getHouse() {
        return house;
    }

    public void setHouse(boolean house) {
        this.house = house;
    }

    public boolean getCaller() {
        return caller;
    }

    public void setCaller(boolean caller) {
        this.caller = caller;
    }

    public boolean getCommunity() {
        return community;
    }

    public void setCommunity(boolean community) {
        this.community = community;
    }
}
