/*
 * Handles broadcasts from the JPush push SDK by branching on the intent action. For custom
 * messages and received notifications, Gson maps the JSON extra to JPushCommandBean.
 * Incident-related commands then set AppState's incident-updated flag. Opening a NEWS_COMMUNITY
 * notification starts PropertyActivity with the notification's infoid. Registration, rich-push and
 * connection events are only logged, and bundleToString renders every extra for the debug log.
 */
package thwy.cust.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import log.Logger;
import thwy.cust.android.app.AppState;
import thwy.cust.android.bean.JPushCommandBean;
import thwy.cust.android.ui.property.PropertyActivity;

public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // bundleToString runs for every broadcast before the action is checked, so its parsing of
        // the extra happens even for actions that are only logged.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            String extrasConetnt = bundle.getString("cn.jpush.android.EXTRA");
            // Unlike the notification branches, this path does not parse the extra with JSONObject
            // first; Gson returns null for a null or empty string, and the check below skips that
            // case.
            JPushCommandBean bean = new Gson().fromJson(extrasConetnt, JPushCommandBean.class);
            if (bean != null) {
                // The two incident commands set the same flag; any other command leaves the switch
                // with no effect.
                switch (bean.getCommand()) {
                    case "INCIDENT_END":
                    case "INCIDENT_PROCESSING":
                        AppState.getInstance().setIncidentUpdated(true);
                        break;
                }
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的额外内容: " + extras);
            try {
                // Validates the extra content as JSON before parsing it
                JSONObject extraJson = new JSONObject(extras);
                JPushCommandBean bean = new Gson().fromJson(extras, JPushCommandBean.class);
                if (bean != null) {
                    // In this branch, only INCIDENT_PROGRESS_NOTIFY sets the flag; the incident
                    // commands handled in the message branch are not matched for notifications.
                    switch (bean.getCommand()) {
                        case "INCIDENT_PROGRESS_NOTIFY":
                            AppState.getInstance().setIncidentUpdated(true);
                            break;
                    }
                }
            } catch (JSONException e) {
                Logger.printStackTrace(e);
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // The connection state is read from the intent itself and defaults to false when the
            // extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            try {
                // The raw JSONObject is kept alongside the bean because infoid is read from it
                // rather than from the bean; getString throws JSONException when infoid is
                // missing, which is caught, and no activity starts.
                JSONObject jsonObject = new JSONObject(extras);
                JPushCommandBean bean = new Gson().fromJson(extras, JPushCommandBean.class);
                if (bean != null) {
                    switch (bean.getCommand()) {
                        case "NEWS_COMMUNITY":
                            Intent propertyIntent = new Intent();
                            propertyIntent.setClass(context, PropertyActivity.class);
                            // NEW_TASK is required to start an activity from a receiver's
                            // non-activity context; CLEAR_TOP closes any activities above an
                            // existing PropertyActivity in its task.
                            propertyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            propertyIntent.putExtra("InfoID", jsonObject.getString("infoid"));
                            context.startActivity(propertyIntent);
                            break;
                    }
                }
            } catch (JSONException e) {
                Logger.printStackTrace(e);
            }

        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // The notification id and the connection flag are read with their own typed getters,
        // because getString on an int or boolean entry yields null; every other key is read as a
        // string.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra is logged and left out; otherwise each top-level JSON field
                // becomes one line, so {"command":"X"} gives "key:cn.jpush.android.EXTRA, value:
                // [command - X]".
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A parse failure is reported to Bugly and the extra is left out of the
                    // output, so a malformed extra does not stop the rest of the bundle from being
                    // logged.
                    CrashReport.postCatchedException(e);
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

}
