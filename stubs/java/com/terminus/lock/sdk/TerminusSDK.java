package com.terminus.lock.sdk;

import android.content.Context;

import com.terminus.lock.library.scan.ScanDevice;
import com.terminus.lock.sdk.check.TerminusCheckException;
import com.terminus.lock.sdk.key.bean.KeyBean;
import com.terminus.lock.sdk.key.bean.VillageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for com.terminus.lock.sdk.TerminusSDK of the Terminus (TSL) smart door lock SDK, which
 * no registry serves. This replacement talks to no lock and no lock server: the user is not signed
 * in to it (no access token), holds no keys, a scan finds no device, and opening a door fails.
 */
public class TerminusSDK {

    private static TerminusSDK instance;

    private final List<UserKeysChangedListener<VillageBean>> keysChangedListeners = new ArrayList<>();

    private TerminusSDK() {
    }

    public static synchronized TerminusSDK getInstance(Context context) {
        if (instance == null) {
            instance = new TerminusSDK();
        }
        return instance;
    }

    public void init(boolean debug, boolean autoCheck) {
    }

    public String getSdkVersion() {
        return "0";
    }

    /** The lock server's access token of the signed-in user; null: nobody is signed in. */
    public String getAccessToken() throws TerminusCheckException {
        return null;
    }

    public String getAppKey() throws TerminusCheckException {
        return "";
    }

    public List<KeyBean> getAllKeys() throws TerminusCheckException {
        return new ArrayList<>();
    }

    public void addKeysChangedListener(UserKeysChangedListener<VillageBean> listener) {
        keysChangedListeners.add(listener);
    }

    public void removeKeysChangedListener(UserKeysChangedListener<VillageBean> listener) {
        keysChangedListeners.remove(listener);
    }

    public void startScan() throws TerminusCheckException {
    }

    public void stopScan() throws TerminusCheckException {
    }

    public List<ScanDevice> getScanDevices() throws TerminusCheckException {
        return new ArrayList<>();
    }

    public boolean isOpening(KeyBean key) throws TerminusCheckException {
        return false;
    }

    public void openDoor(KeyBean key, boolean remote, int timeout, OpenDoorCallBack callBack)
            throws TerminusCheckException {
        callBack.onFail(-1, "no lock in range");
    }

    public void logout() throws TerminusCheckException {
    }
}
