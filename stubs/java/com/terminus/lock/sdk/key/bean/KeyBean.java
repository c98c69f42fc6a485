package com.terminus.lock.sdk.key.bean;

/**
 * Stands for com.terminus.lock.sdk.key.bean.KeyBean of the Terminus lock SDK, which no registry
 * serves: one door key of the user. The SDK ships with short field names; the app reads d (the
 * key's name), f (the lock's address, matched against ScanDevice.b()) and sets h (taken from
 * ScanDevice.c()).
 */
public class KeyBean {
    public String d;
    public String f;
    public String h;
}
