/*
 * check sends the update request through the activity's request handling. On success,
 * handleUpdateInfo parses the answer as a JSON object, or as an array whose first element is used.
 * It compares VersionCode with the installed versionCode and shows a two-button dialog whose
 * positive button opens the download URL in a viewing activity. Failed requests, unparsable
 * answers and missing fields all end without any message.
 */
package thwy.cust.android.utils;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import http.RequestCallback;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;

/**
 * Asks the server for the newest app version of this build (VersionManage/GetCustUpdateInfo) and,
 * when it is newer than the installed one, offers to download it in the browser. Failures are
 * silent: the check must never get in the user's way.
 */
public class UpdateChecker {

    private final BaseActivity activity;

    public UpdateChecker(BaseActivity activity) {
        this.activity = activity;
    }

    public void check() {
        activity.addRequest(new CustServiceApi().getCustUpdateInfo(), new RequestCallback() {
            @Override
            protected void onResult(boolean success, String data) {
                if (success) {
                    handleUpdateInfo(data);
                }
            }
        });
    }

    /**
     * data is the update record, or a list whose first entry is it: VersionCode is the newest
     * version code, DownLoadUrl (or DownloadUrl/Url) where it is, UpdateContent (or Content) what
     * changed.
     */
    private void handleUpdateInfo(String data) {
        try {
            JSONObject info;
            String text = data == null ? "" : data.trim();
            if (text.startsWith("[")) {
                JSONArray array = new JSONArray(text);
                // An empty list offers nothing. Answers that start with neither bracket are
                // ignored as well.
                if (array.length() == 0) {
                    return;
                }
                info = array.getJSONObject(0);
            } else if (text.startsWith("{")) {
                info = new JSONObject(text);
            } else {
                return;
            }
            // A missing VersionCode reads as 0. The dialog appears only when the server's code is
            // strictly greater than the installed one, for example 12 against 11, and a URL is
            // given.
            long newest = info.optLong("VersionCode", 0);
            final String url = firstOf(info, "DownLoadUrl", "DownloadUrl", "Url");
            if (newest <= installedVersionCode() || StringUtils.isEmpty(url)) {
                return;
            }
            String content = firstOf(info, "UpdateContent", "Content");
            new DialogBuilder(activity)
                    .builder()
                    .prepare()
                    .setTitle("发现新版本")
                    .setMsg(StringUtils.isEmpty(content) ? "是否下载新版本?" : content)
                    .setNegativeButton("以后再说", null)
                    .setPositiveButton("立即下载", view ->
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                    .show();
        } catch (Exception e) {
            // A malformed answer means there is no update to offer.
        }
    }

    private static String firstOf(JSONObject info, String... keys) {
        for (String key : keys) {
            // Keys are tried in the order given, so "DownLoadUrl" wins when several keys are
            // present. A key holding an empty string falls through to the next key.
            String value = info.optString(key, "");
            if (!StringUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    @SuppressWarnings("deprecation")
    private long installedVersionCode() {
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // The int versionCode is deprecated, which is why the warning is suppressed. It widens
            // to long for the comparison with the server's code.
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, Long.MAX_VALUE makes every server code
            // look older, so no update is offered.
            return Long.MAX_VALUE;
        }
    }
}
