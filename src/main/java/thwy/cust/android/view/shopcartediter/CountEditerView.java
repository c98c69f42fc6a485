/*
 * The constructor builds the three child views in code, wires their listeners and shows the first
 * count. The buttons and the editor action both go through changeBuyCount, which bounds the value,
 * rewrites the text and calls the listener on a real change. setBuyCount writes buyCount straight
 * through showCount.
 */
package thwy.cust.android.view.shopcartediter;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The buy-count editor: a "-" button, the count (editable) and a "+" button. The count stays
 * between the minimum and maximum. Only the user's changes (a button, or a typed count confirmed
 * with the keyboard's done key) reach the listener; setBuyCount does not.
 */
public class CountEditerView extends LinearLayout {

    private final EditText countText;
    private int minCount = 1;
    private int maxCount = Integer.MAX_VALUE;
    /**
     * The count shown. setBuyCount stores it without bounding, so it can sit outside min and max
     * until the user changes it.
     */
    private int buyCount = 1;
    private OnBuyCountChangeListener onBuyCountChangeListener;

    public CountEditerView(Context context) {
        this(context, null);
    }

    public CountEditerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountEditerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;

        TextView minus = createButton(context, "-");
        countText = new EditText(context);
        countText.setInputType(InputType.TYPE_CLASS_NUMBER);
        countText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        countText.setGravity(Gravity.CENTER);
        countText.setMinWidth((int) (40 * density));
        countText.setSingleLine(true);
        TextView plus = createButton(context, "+");
        addView(minus);
        addView(countText);
        addView(plus);

        minus.setOnClickListener(v -> changeBuyCount(buyCount - 1));
        plus.setOnClickListener(v -> changeBuyCount(buyCount + 1));
        // Runs for any editor action, not only done. Empty text or a number too big for int falls
        // back to the current count, so nothing changes; returning false lets the keyboard's
        // default action run.
        countText.setOnEditorActionListener((v, actionId, event) -> {
            int typed;
            try {
                typed = Integer.parseInt(countText.getText().toString());
            } catch (NumberFormatException e) {
                typed = buyCount;
            }
            changeBuyCount(typed);
            return false;
        });
        showCount();
    }

    private TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        return button;
    }

    /**
     * Changing a bound does not move the current count; the new bound applies from the next user
     * change.
     */
    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /** Shows count as it is, without calling the listener. */
    public void setBuyCount(int count) {
        this.buyCount = count;
        showCount();
    }

    public void setOnBuyCountChangeListener(OnBuyCountChangeListener listener) {
        this.onBuyCountChangeListener = listener;
    }

    /** Keeps count within min and max; the listener hears of it only when the count changes. */
    private void changeBuyCount(int count) {
        // Example with min 1 and max 5: a typed 9 becomes 5. If the count was already 5, the text
        // is reset to 5 and the listener is not called.
        int bounded = Math.max(minCount, Math.min(count, maxCount));
        boolean changed = bounded != buyCount;
        buyCount = bounded;
        showCount();
        if (changed && onBuyCountChangeListener != null) {
            onBuyCountChangeListener.onBuyCountChanged(buyCount);
        }
    }

    private void showCount() {
        countText.setText(String.valueOf(buyCount));
        // Puts the cursor after the last digit so typing continues from the end.
        countText.setSelection(countText.getText().length());
    }

    public interface OnBuyCountChangeListener {
        void onBuyCountChanged(int count);
    }
}
