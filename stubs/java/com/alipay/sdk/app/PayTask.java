package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stands for com.alipay.sdk.app.PayTask of the Alipay app payment SDK, a payment service. This
 * replacement takes no money and opens no Alipay: every payment comes back cancelled by the user
 * (resultStatus 6001), in the SDK's result form resultStatus={..};memo={..};result={..}.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * The SDK blocks until the payment ends, so callers run it off the main thread; this one
     * answers at once.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
