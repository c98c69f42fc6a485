/*
 * Rewrites form-encoded POST requests aimed at the API base URL before they are sent, and lets
 * every other request pass through unchanged. For a matching request it reads the original form
 * fields and merges them over a map of common device, app and session parameters. It then removes
 * the configured excluded keys and sends a new form body with updated Content-Length and
 * User-Agent headers. The public static helpers buildCommonParams and getLocaleTag supply that
 * parameter map and the language tag inside it.
 */
package app.sign;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.terminus.lock.sdk.TerminusSDK;
import com.terminus.lock.sdk.check.TerminusCheckException;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;

import okio.Buffer;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import api.ApiConfig;
import config.AppConfig;
import device.DeviceInfo;
import log.Logger;

public class SignInterceptor implements Interceptor {
    private static final String logTag = "OkHttp";
    /**
     * Read once when the class loads, so later changes to AppConfig's debug flag do not affect
     * this interceptor's logging.
     */
    private static boolean debug = AppConfig.isDebug();


    /**
     * Builds a new map on every call, so each signed request gets a fresh CurrTime. CurrTime is in
     * whole seconds: 12345678 ms becomes "12345".
     */
    public static HashMap<String, String> buildCommonParams(Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("ClientType", "0");
        params.put("CurrTime", (System.currentTimeMillis()) / 1000L + "");
        params.put("EquipmentId", DeviceInfo.getEquipmentId());
        params.put("AppVersion", DeviceInfo.getAppVersion(context));
        params.put("SDKVersion", TerminusSDK.getInstance(context).getSdkVersion());
        params.put("Lan", getLocaleTag(context));
        params.put("PackageName", context.getPackageName());
        params.put("Device", Build.MODEL);
        params.put("SystemVersion", Build.VERSION.RELEASE);
        // AccessToken is added only when it is non-empty. If the SDK throws
        // TerminusCheckException, the exception is logged and the map is returned without the
        // entries that were not yet added.
        try {
            String access_token = TerminusSDK.getInstance(context).getAccessToken();
            if (!TextUtils.isEmpty(access_token)) {
                params.put("AccessToken", access_token);
            }
            params.put("SDKSource", TerminusSDK.getInstance(context).getAppKey());
        } catch (TerminusCheckException e) {
            Logger.printStackTrace(e);
        }


        return params;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Requests that do not match the API host and form POST rules go straight to chain.proceed
        // untouched.
        if (shouldSign(request)) {
            if (debug) {
                Log.d(logTag, "--> Interceptor");
            }
            RequestBody signedBody = buildSignedBody(request);
            // Content-Length is recomputed from the new body because the merged form differs in
            // size from the original, and the original HTTP method is kept.
            Request signedRequest = request.newBuilder()
                    .header("Content-Length", String.valueOf(signedBody.contentLength()))
                    .header("User-Agent", "android")
                    .method(request.method(), signedBody)
                    .build();
            if (signedRequest != null) {
                if (debug) {
                    // The signed body is written into a temporary buffer only so that its text can
                    // be logged together with every header.
                    Buffer buffer = new Buffer();
                    signedRequest.body().writeTo(buffer);

                    Log.d(logTag, "signedRequest body " + buffer.readUtf8());
                    Headers headers = signedRequest.headers();
                    for (int i = 0, count = headers.size(); i < count; i++) {
                        Log.d(logTag, headers.name(i) + ": " + headers.value(i));
                    }
                    buffer.close();
                }
                request = signedRequest;

            }
            if (debug) {
                Log.d(logTag, "<-- Interceptor");
            }

        }

        // Sends either the signed request or the original one.
        return chain.proceed(request);
    }

    // 只处理发往接口地址的表单 POST 请求
    private boolean shouldSign(Request request) {
        URL apiUrl;
        try {
            // BASE_URL is parsed on every call, and a malformed value fails the request with a
            // RuntimeException.
            apiUrl = new URL(ApiConfig.BASE_URL);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
        String scheme = request.url().scheme();
        String host = request.url().host();
        String method = request.method();
        String contentType = request.header("Content-Type");
        int port = request.url().port();
        boolean shouldSign = apiUrl.getProtocol().equalsIgnoreCase(scheme)
                && apiUrl.getHost().equalsIgnoreCase(host)
                && ((apiUrl.getPort() == -1 ? apiUrl.getDefaultPort() : apiUrl.getPort()) == port)
                && "POST".equalsIgnoreCase(method)
                && "application/x-www-form-urlencoded".equalsIgnoreCase(contentType);

        if (!shouldSign && debug) {
            Log.d(logTag, String.format("No Intercept %s  %s Content-Type: %s",request.url().toString(),method,contentType));
        }
        return shouldSign;
    }

    // 合并公共参数与原表单参数，排除的键不写入新表单
    private RequestBody buildSignedBody(Request request) throws IOException {
        // The common parameters go in first, and the request's own fields then overwrite any
        // matching key. For example, a form field CurrTime=5 replaces the generated CurrTime.
        HashMap<String, String> commonParams = buildCommonParams(AppConfig.getAppContext());
        FormBody.Builder builder = new FormBody.Builder();
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        String postBodyParams = buffer.readUtf8();
        buffer.close();

        // Fields are split on '&' and then on '='. A field without '=' gets an empty value.
        String[] param = postBodyParams.split("&");
        for (String aParam : param) {
            String[] pair = aParam.split("=");
            String value = "";
            if (pair.length == 2) {
                value = pair[1];
            }
            // Only values are URL-decoded, so that FormBody's own encoding does not encode them a
            // second time. Keys are used as they appear in the body.
            value = URLDecoder.decode(value, "UTF-8");
            commonParams.put(pair[0], value);
        }


        // Iteration follows HashMap order, so the field order in the new body is not the original
        // order.
        for (Map.Entry<String, String> entry : commonParams.entrySet()) {
            // Excluded keys are filtered after the merge, so they are dropped even when the caller
            // sent them.
            if (!ApiConfig.EXCLUDED_KEYS.contains(entry.getKey())) {
                builder.add(entry.getKey(), entry.getValue()).build();
            }
        }

        return builder.build();
    }

    /**
     * Returns the language alone when the country is empty, for example "fr", and otherwise the
     * language, an underscore and the country, for example "en_US".
     */
    public static String getLocaleTag(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String languageTag = locale.getLanguage();
        String country = locale.getCountry();
        if (TextUtils.isEmpty(country)) {
            return languageTag;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(languageTag).append("_").append(country);
        return sb.toString();
    }
}
