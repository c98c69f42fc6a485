package com.terminus.lock.sdk.key.bean;

/**
 * Stands for com.terminus.lock.sdk.key.bean.VillageBean of the Terminus lock SDK, which no
 * registry serves: a place (village) the user holds keys for.
 */
public class VillageBean {
}
