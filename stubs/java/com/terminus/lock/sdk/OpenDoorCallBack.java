package com.terminus.lock.sdk;

/**
 * Stands for com.terminus.lock.sdk.OpenDoorCallBack of the Terminus lock SDK, which no registry
 * serves: told whether a door opened.
 */
public interface OpenDoorCallBack {

    void onSuccess();

    void onFail(int errorCode, String message);
}
