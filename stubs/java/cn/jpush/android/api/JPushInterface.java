package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/**
 * Stands for cn.jpush.android.api.JPushInterface of the JPush SDK (JiGuang push), which no
 * registry serves. This replacement connects to no push service: push is never stopped, alias
 * requests are dropped, and the device's tags are kept where the service would keep them, here in
 * the preferences file TAGS_FILE (string set "tags"); no result ever reaches a JPushMessageReceiver.
 * A message handed to deliver() reaches the app as the SDK's service delivers one: a broadcast
 * with the JPush action, the app's package as category, and the SDK's extras.
 */
public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Registers nothing here; the SDK starts its push connection and registers the device.
     */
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
        // The sequence is ignored here; the SDK echoes it in the JPushMessage of the result.
        keepTags(context, new HashSet<>(tags));
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        Set<String> kept = keptTags(context);
        kept.addAll(tags);
        keepTags(context, kept);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Set<String> kept = keptTags(context);
        kept.removeAll(tags);
        keepTags(context, kept);
    }

    /** Where the device's tags are kept. */
    public static final String TAGS_FILE = "jpush_tags";

    private static Set<String> keptTags(Context context) {
        return new HashSet<>(context.getSharedPreferences(TAGS_FILE, Context.MODE_PRIVATE).getStringSet("tags", new HashSet<>()));
    }

    private static void keepTags(Context context, Set<String> tags) {
        context.getSharedPreferences(TAGS_FILE, Context.MODE_PRIVATE).edit().putStringSet("tags", tags).apply();
    }

    public static void getAllTags(Context context, int sequence) {
    }

    /** Broadcasts a push (action e.g. ACTION_MESSAGE_RECEIVED, extras e.g. EXTRA_EXTRA) to the app. */
    public static void deliver(Context context, String action, Bundle extras) {
        Intent intent = new Intent(action);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtras(extras);
        context.sendBroadcast(intent);
    }
}
