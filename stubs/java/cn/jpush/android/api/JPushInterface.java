package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/**
 * Stands for cn.jpush.android.api.JPushInterface of the JPush SDK (JiGuang push), which no
 * registry serves. This replacement connects to no push service: push is never stopped, and alias
 * and tag requests are accepted and dropped, so no result ever reaches a JPushMessageReceiver.
 */
public class JPushInterface {

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static boolean isPushStopped(Context context) {
        return false;
    }

    public static void resumePush(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void getAlias(Context context, int sequence) {
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
    }

    public static void getAllTags(Context context, int sequence) {
    }
}
