/*
 * Lazily created singleton that reads and writes named preferences through a KeyValueStore, built
 * as a SharedPrefsStore named "global" on the application context. Each String field holds only a
 * store key, set once in the constructor, and every getter or setter passes that key to the
 * matching typed get or put call on the store. The constructor calls App.getInstance(), so
 * getInstance must not be called before App.onCreate has run. Two fields hold the same key, so
 * their accessors read and write one stored flag.
 */
package thwy.cust.android.app;

import android.content.Context;

public class AppPrefs {

  /**
   * Created on the first getInstance call and then kept for the life of the process.
   */
  private static AppPrefs instance;
  private String mobile;  //手机号
  private String alias;//别名
  private String jpushSequence; //别名登录序列号
  private String aliasSet; //是否设置别名
  private String tagsSet; //是否设置标签
  private String hasDotByRequest;   //是否有我的报修消息
  private String hasDotByPropertyRepair;    //是否有物业报修消息
  private String hasDotByPropertyPayment; //是否有物业缴费消息
  private String hasDotByProperty;    //是否有物业消息
  private String hasDotByRequestLegacy;   //是否有我的报修消息(与hasDotByRequest共用同一个键)
  private String time;    //时间
  private String tel; //Tel
  private String tslToken;  //用于智锁服务器交互用
  private String keeperMobile;  //管家手机号
  private String wxPayFrom;  //记录微信支付来自何处
  private String isShow;//是否显示推送信息弹框
  //版本号相关
  private String versionCode;
  /**
   * The value kept under this key is a long, written and read through setFirstInstallTime and
   * getFirstInstallTime.
   */
  private String isFirstInstall;
  private String location;  //用户选择的行政区域
  private String wxCode;  //微信code

  /**
   * Every accessor goes through this store; the String fields above are its key names.
   */
  private KeyValueStore store;
  /**
   * Monitor for getInstance, so two threads racing on the first call construct only one AppPrefs.
   */
  private static final Object LOCK = new Object();

  private AppPrefs() {
    mobile = "Mobile";
    alias = "Alias";
    jpushSequence = "JpushSequence";
    aliasSet = "IsSetAlias";
    tagsSet = "IsSetTags";
    hasDotByRequest = "IsHasDotByRequest";
    hasDotByPropertyRepair = "IsHasDotByPropertRepair";
    hasDotByPropertyPayment = "IsHasDotByPropertPayment";
    hasDotByProperty = "IsHasDotByProperty";
    // Same key as hasDotByRequest, so isHasDotByRequest and isHasDotByRequestLegacy return the
    // same value, and either setter changes what both return.
    hasDotByRequestLegacy = "IsHasDotByRequest";
    time = "time";
    tel = "tel";
    tslToken = "tslToken";
    keeperMobile = "KeeperMobile";
    wxPayFrom = "wxPayFrom";
    location = "Location";
    isShow = "IsShow";
    wxCode = "WxCode";
    isFirstInstall = "isFirstInstall";
    versionCode = "VersionCode";
    // Needs App.getInstance() to be non-null, which only holds once App.onCreate has run.
    store = new SharedPrefsStore(App.getInstance().getApplicationContext(), "global");
  }

  public static AppPrefs getInstance() {
    // Checked once without the lock for the usual case, and again inside it, because another
    // thread may have built the instance while this one waited.
    if (instance == null) {
      synchronized (LOCK) {
        if (instance == null)
          instance = new AppPrefs();
      }
    }
    return instance;
  }

  public void setMobile(String mobile) {
    store.putString(this.mobile, mobile);
  }

  public String getMobile() {
    return store.getString(this.mobile);
  }

  public void setAlias(String alias) {
    store.putString(this.alias, alias);
  }

  public String getAlias() {
    return store.getString(this.alias);
  }

  public void setJpushSequence(int jpushSequence) {
    // Kept as an int; getInt is called without a fallback value, so what an unwritten key returns
    // depends on the store.
    store.putInt(this.jpushSequence, jpushSequence);
  }

  public int getJpushSequence() {
    return store.getInt(this.jpushSequence);
  }

  public boolean isAliasSet() {
    // Passes false as the fallback value for a flag that was never written, as every boolean
    // getter in this class does.
    return store.getBoolean(this.aliasSet, false);
  }

  public void setAliasSet(boolean aliasSet) {
    store.putBoolean(this.aliasSet, aliasSet);
  }

  public boolean isTagsSet() {
    return store.getBoolean(this.tagsSet, false);
  }

  public void setTagsSet(boolean tagsSet) {
    store.putBoolean(this.tagsSet, tagsSet);
  }

  public boolean isHasDotByRequest() {
    return store.getBoolean(this.hasDotByRequest, false);
  }

  public void setHasDotByRequest(boolean hasDotByRequest) {
    store.putBoolean(this.hasDotByRequest, hasDotByRequest);
  }

  public boolean isHasDotByPropertyRepair() {
    return store.getBoolean(this.hasDotByPropertyRepair, false);
  }

  public void setHasDotByPropertyRepair(boolean hasDotByPropertyRepair) {
    store.putBoolean(this.hasDotByPropertyRepair, hasDotByPropertyRepair);
  }

  public boolean isHasDotByPropertyPayment() {
    return store.getBoolean(this.hasDotByPropertyPayment, false);
  }

  public void setHasDotByPropertyPayment(boolean hasDotByPropertyPayment) {
    store.putBoolean(this.hasDotByPropertyPayment, hasDotByPropertyPayment);
  }

  public boolean isHasDotByProperty() {
    return store.getBoolean(this.hasDotByProperty, false);
  }

  public void setHasDotByProperty(boolean hasDotByProperty) {
    store.putBoolean(this.hasDotByProperty, hasDotByProperty);
  }

  public boolean isHasDotByRequestLegacy() {
    return store.getBoolean(this.hasDotByRequestLegacy, false);
  }

  /**
   * Writing true here also makes isHasDotByRequest return true, since both use the
   * IsHasDotByRequest key.
   */
  public void setHasDotByRequestLegacy(boolean hasDotByRequestLegacy) {
    store.putBoolean(this.hasDotByRequestLegacy, hasDotByRequestLegacy);
  }

  public long getTime() {
    return store.getLong(this.time);
  }

  public void setTime(long time) {
    // Stored as a long under the key "time"; the unit is whatever the caller of setTime used.
    store.putLong(this.time, time);
  }

  public void setTel(String tel) {
    store.putString(this.tel, tel);
  }

  public String getTel() {
    return store.getString(this.tel);
  }

  public void setTslToken(String tslToken) {
    store.putString(this.tslToken, tslToken);
  }

  public String getTslToken() {
    return store.getString(this.tslToken);
  }

  /**
   * 设置管家手机号
   */
  public void setKeeperMobile(Context context, String mobile) {
    store.putString(this.keeperMobile, mobile);
  }

  /**
   * 获取管家手机号
   */
  public String getKeeperMobile(Context context) {
    return store.getString(this.keeperMobile);
  }

  /**
   * 设置这次支付点的是哪个按钮
   *
   * @param wxPayFrom 点击按钮的标识属性
   */
  public void setWxPayFrom(String wxPayFrom) {
    store.putString(this.wxPayFrom, wxPayFrom);
  }

  /**
   * 获取这次支付点的是哪个按钮
   *
   * @return 按钮的标识属性
   */
  public String getWxPayFrom() {
    return store.getString(this.wxPayFrom);
  }

  /**
   * 设置用户选择的行政区域
   */
  public void setLocation(String location) {
    store.putString(this.location, location);
  }

  /**
   * 获取用户选择的行政区域
   */
  public String getLocation() {
    return store.getString(this.location);
  }

  /**
   * 获取是否需要弹框
   */
  public boolean isShow() {
    return store.getBoolean(this.isShow, false);
  }

  /**
   * 设置是否需要弹框
   */
  public void setShow(boolean isFirst) {
    store.putBoolean(this.isShow, isFirst);
  }

  public String getWxCode() {
    return store.getString(this.wxCode);
  }

  public void setWxCode(String wxCode) {
    store.putString(this.wxCode, wxCode);
  }

  public void setVersionCode(long versionCode) {
    // Stored as a long, so a code read from package info can be kept without narrowing.
    store.putLong(this.versionCode, versionCode);
  }

  public long getVersionCode() {
    return store.getLong(this.versionCode);
  }

  public long getFirstInstallTime() {
    return store.getLong(this.isFirstInstall);
  }

  public void setFirstInstallTime(long isFirstInstall) {
    store.putLong(this.isFirstInstall, isFirstInstall);
  }
}
