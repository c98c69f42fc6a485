package com.chainstrong.httpmodel;

import retrofit2.Retrofit;

/**
 * Stands for StringArrayAdapter of the chainstrong http module (com.chainstrong.httpmodel), which
 * no registry serves: http() gives the Retrofit of HttpModel's setup (base URL, interceptors),
 * on which the app creates its service interfaces.
 */
public final class StringArrayAdapter {

    private StringArrayAdapter() {
    }

    public static Retrofit http() {
        return HttpModel.http().retrofit();
    }
}
