package com.terminus.lock.library.scan;

/**
 * Stands for com.terminus.lock.library.scan.ScanDevice of the Terminus lock SDK, which no registry
 * serves: a lock found by a Bluetooth scan. The SDK ships with short member names: b() is the
 * lock's address, c() the value the app copies into the matching KeyBean.
 */
public class ScanDevice {

    private final String address;
    private final String value;

    public ScanDevice(String address, String value) {
        this.address = address;
        this.value = value;
    }

    public String b() {
        return address;
    }

    public String c() {
        return value;
    }
}
