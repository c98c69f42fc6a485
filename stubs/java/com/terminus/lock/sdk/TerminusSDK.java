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
 * in to it (no access token). It holds the keys and finds (scans) the door devices that a test or
 * the start puts there (addKey, addDevice; none at first), and opening a door succeeds when the
 * key's lock (KeyBean.f) is among the devices in range, and fails otherwise.
 */
public class TerminusSDK {

    private static TerminusSDK instance;

    private final List<UserKeysChangedListener<VillageBean>> keysChangedListeners = new ArrayList<>();
    private final List<KeyBean> keys = new ArrayList<>();
    private final List<ScanDevice> devices = new ArrayList<>();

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
        return new ArrayList<>(keys);
    }

    /** A key the user now holds; the keys-changed listeners are told. */
    public void addKey(KeyBean key) {
        keys.add(key);
        for (UserKeysChangedListener<VillageBean> listener : new ArrayList<>(keysChangedListeners)) {
            listener.onChanged(new ArrayList<VillageBean>());
        }
    }

    /** A door device now in range of a scan. */
    public void addDevice(ScanDevice device) {
        devices.add(device);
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
        return new ArrayList<>(devices);
    }

    public boolean isOpening(KeyBean key) throws TerminusCheckException {
        return false;
    }

    public void openDoor(KeyBean key, boolean remote, int timeout, OpenDoorCallBack callBack)
            throws TerminusCheckException {
        for (ScanDevice device : devices) {
            if (device.b().equals(key.f)) {
                callBack.onSuccess();
                return;
            }
        }
        callBack.onFail(-1, "门禁不在范围内");
    }

    public void logout() throws TerminusCheckException {
    }
}
