package com.baidu.location;

/**
 * Stands for com.baidu.location.BDAbstractLocationListener of the Baidu location SDK, which no
 * registry serves: told each located position.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
