package com.terminus.lock.library;

import android.content.Context;

/**
 * Stands for com.terminus.lock.library.Response of the Terminus lock SDK, which no registry
 * serves: the text of a lock error code.
 */
public class Response {

    private Response() {
    }

    public static String getErrorDescription(Context context, int errorCode) {
        return "错误码(" + errorCode + ")";
    }
}
