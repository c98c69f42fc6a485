/*
 * Adapts an OkHttp client to Picasso's Downloader. load turns Picasso's network-policy bits into
 * an OkHttp CacheControl and runs the request synchronously on the calling thread. It returns the
 * body stream together with whether the answer came from the cache. shutdown closes the client's
 * cache.
 */
package thwy.cust.android.utils;

import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Picasso downloader that fetches images with the given OkHttp 3 client, honouring Picasso's
 * network policy through the client's HTTP cache.
 */
public class OkHttpDownloader implements Downloader {

    private final OkHttpClient client;

    public OkHttpDownloader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        CacheControl cacheControl = null;
        // Policy 0 sets no override, so the client's normal cache rules apply. Offline-only forces
        // the cache. Otherwise noCache skips reading from the cache and noStore skips writing to
        // it; for example, NO_CACHE alone refetches but still stores.
        if (networkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.noCache();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        }

        Request.Builder builder = new Request.Builder().url(uri.toString());
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }

        okhttp3.Response response = client.newCall(builder.build()).execute();
        int responseCode = response.code();
        // Any code of 300 or above is treated as failure. The response is closed before throwing
        // so that its connection is released.
        if (responseCode >= 300) {
            response.close();
            throw new ResponseException(responseCode + " " + response.message(), networkPolicy,
                    responseCode);
        }

        boolean fromCache = response.cacheResponse() != null;
        ResponseBody body = response.body();
        // The body is not closed here; its stream is handed on for the caller to read and close.
        // contentLength is -1 when the length is unknown.
        return new Response(body.byteStream(), fromCache, body.contentLength());
    }

    @Override
    public void shutdown() {
        Cache cache = client.cache();
        if (cache != null) {
            try {
                cache.close();
            } catch (IOException ignored) {
            }
        }
    }
}
