package com.chainstrong.httpmodel;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Stands for HttpModel of the chainstrong http module (com.chainstrong.httpmodel), which no
 * registry serves: the app-wide HTTP setup. Ext.init keeps the application; http() gives the one
 * setup, to which the app adds its interceptors and its base URL; the Retrofit built from it
 * (OkHttp + RxJava 2, bodies read as String) is handed out by StringArrayAdapter.http().
 */
public final class HttpModel {

    private static final HttpModel HTTP = new HttpModel();

    private final List<Interceptor> interceptors = new ArrayList<>();
    private final List<Interceptor> networkInterceptors = new ArrayList<>();
    private String baseUrl;
    private Retrofit retrofit;

    private HttpModel() {
    }

    public static final class Ext {
        private static Context context;

        private Ext() {
        }

        public static void init(Context app) {
            context = app.getApplicationContext();
        }
    }

    public static HttpModel http() {
        return HTTP;
    }

    public synchronized HttpModel addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        retrofit = null;
        return this;
    }

    /** An interceptor that sees each request as it goes on the wire (headers such as Content-Type set). */
    public synchronized HttpModel addNetworkInterceptor(Interceptor interceptor) {
        networkInterceptors.add(interceptor);
        retrofit = null;
        return this;
    }

    public synchronized HttpModel setBaseUrl(String url) {
        baseUrl = url;
        retrofit = null;
        return this;
    }

    /** The Retrofit for the current setup; without setBaseUrl, the app's string SERVICE_URL. */
    synchronized Retrofit retrofit() {
        if (retrofit == null) {
            String url = baseUrl;
            if (url == null && Ext.context != null) {
                int id = Ext.context.getResources().getIdentifier("SERVICE_URL", "string", Ext.context.getPackageName());
                url = Ext.context.getString(id);
            }
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            for (Interceptor interceptor : interceptors) {
                client.addInterceptor(interceptor);
            }
            for (Interceptor interceptor : networkInterceptors) {
                client.addNetworkInterceptor(interceptor);
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client.build())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
