package com.chainstrong.httpmodel.utils;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Stands for InterceptorUtil of the chainstrong http module (com.chainstrong.httpmodel.utils),
 * which no registry serves: the interceptors the app adds to HttpModel.http().
 */
public final class InterceptorUtil {

    private InterceptorUtil() {
    }

    /** Logs each request and response with its body. */
    public static Interceptor LogInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    /** Sends each request on with its own headers; the module adds none of its own here. */
    public static Interceptor HeaderInterceptor() {
        return chain -> chain.proceed(chain.request());
    }
}
