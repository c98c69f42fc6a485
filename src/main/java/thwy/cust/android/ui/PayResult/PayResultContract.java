/*
 * Pairs the presenter and view interfaces for the payment result screen. The presenter receives
 * the launching Intent once. View2 exposes the title, listener, text and colour setters the
 * presenter drives in response. Marker is an empty interface implemented by PayResultModule.
 */
package thwy.cust.android.ui.PayResult;

import android.content.Intent;

import thwy.cust.android.ui.Base.BaseView;

public interface PayResultContract {

    interface Presenter {
        void handleIntent(Intent intent);
    }

    interface View2 extends BaseView {
        void initTitleBar();
        void initListener();

        void setTvHintDataText(String s);

        void setTvTelText(String tel);

        /**
         * status is the same integer code the presenter later passes to setTvTipsText.
         */
        void showResultView(int status);

        void showResultTime(String s);

        void setTvTipsText(int status);

        void setTvResultTextColor(boolean success);

        void setTvResultText(String s);
    }

    interface Marker {
    }
}
