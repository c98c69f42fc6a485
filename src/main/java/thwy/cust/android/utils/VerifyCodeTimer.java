/*
 * Drives a send-code TextView from a CountDownTimer. Each tick disables the view and shows the
 * whole seconds left. onFinish restores the text captured when the timer was built and enables the
 * view again.
 */
package thwy.cust.android.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码计时器: while it runs, the "get code" view is disabled and counts the seconds down
 * ("59s后重新获取"); when it ends the view is enabled again with its own text back ("获取验证码"
 * when it had none). start() restarts a running count.
 */
public class VerifyCodeTimer extends CountDownTimer {

    private static final String DEFAULT_TEXT = "获取验证码";

    private final TextView view;
    private final CharSequence idleText;

    /**
     * @param view              the view that asks for a code
     * @param millisInFuture    how long the view stays disabled
     * @param countDownInterval how often the count is shown
     */
    public VerifyCodeTimer(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        CharSequence text = view.getText();
        // The idle text is captured only here, so any text set on the view later is replaced when
        // a count ends.
        this.idleText = text == null || text.length() == 0 ? DEFAULT_TEXT : text;
        if (text == null || text.length() == 0) {
            view.setText(DEFAULT_TEXT);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setClickable(false);
        // Integer division rounds down, so with 60000 ms the first tick, which comes slightly
        // under 60000, shows 59s, not 60s.
        view.setText((millisUntilFinished / 1000) + "s后重新获取");
    }

    @Override
    public void onFinish() {
        view.setText(idleText);
        view.setEnabled(true);
        view.setClickable(true);
    }
}
