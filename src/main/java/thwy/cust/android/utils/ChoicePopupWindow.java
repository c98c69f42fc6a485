/*
 * The whole sheet is built in code in the constructor: a header row of 取消, title and 确定, then a
 * row with one NumberPicker per non-empty option list. Listeners and title are set afterwards
 * through chained setters, then show anchors the window to the bottom of the activity. Both header
 * buttons close the sheet before calling their listener, and 确定 reads each wheel's value through
 * selected, which maps an option-list position to its wheel.
 */
package thwy.cust.android.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import thwy.cust.android.R;

/**
 * 选项选择弹窗: a sheet at the bottom of the screen with a title, 取消 and 确定, and one wheel
 * for each option list given (up to three, e.g. 室 / 厅 / 卫). 确定 reports the value shown on
 * each wheel, "" for a wheel that is not there; 取消 only closes the sheet (and tells the cancel
 * listener, if one is set).
 *
 * The wheels are independent. With cyclic they wrap around, which suits long lists such as the
 * floors.
 */
public class ChoicePopupWindow extends PopupWindow {

    public interface OnOptionSelectedListener {
        void onOptionSelected(String option1, String option2, String option3);
    }

    private final Activity activity;
    private final TextView titleView;
    /**
     * wheels and wheelOptions are parallel, indexed by wheel; columns maps the position of an
     * option list to its wheel index, or -1. Example: options1 and options3 given and options2
     * null gives columns {0, -1, 1}.
     */
    private final List<NumberPicker> wheels = new ArrayList<>();
    private final List<List<String>> wheelOptions = new ArrayList<>();
    private final int[] columns = new int[3];
    private OnOptionSelectedListener optionSelectedListener;
    private View.OnClickListener cancelListener;

    /**
     * options2 and options3 may be null (or empty) for fewer wheels; options1 should hold at
     * least one entry.
     */
    public ChoicePopupWindow(Activity activity, List<String> options1, List<String> options2,
                             List<String> options3, boolean cyclic) {
        super(activity);
        this.activity = activity;

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        header.setPadding(padding, padding, padding, padding);

        TextView cancelView = headerText("取消", R.color.textColor);
        titleView = headerText("", R.color.black_00);
        titleView.setGravity(Gravity.CENTER);
        TextView confirmView = headerText("确定", R.color.main_selected_color);
        header.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 lets the title take all the room between the buttons, so its
        // centred text sits in the middle.
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(confirmView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheelRow = new LinearLayout(activity);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        List<List<String>> all = new ArrayList<>();
        all.add(options1);
        all.add(options2);
        all.add(options3);
        for (int column = 0; column < all.size(); column++) {
            List<String> options = all.get(column);
            // Set before the skip, so a list without a wheel reads as "" in selected.
            columns[column] = -1;
            if (options == null || options.isEmpty()) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(activity);
            // Keeps the picker's inner text field from taking focus, so no keyboard opens and
            // values cannot be typed in.
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setMinValue(0);
            // The displayed values must number maxValue - minValue + 1, which is options.size()
            // here, so a wheel's value is the index into its list.
            wheel.setMaxValue(options.size() - 1);
            wheel.setDisplayedValues(options.toArray(new String[0]));
            wheel.setWrapSelectorWheel(cyclic);
            // Read before the add, so it is the index this wheel will get.
            columns[column] = wheels.size();
            wheels.add(wheel);
            wheelOptions.add(options);
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        cancelView.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });
        confirmView.setOnClickListener(v -> {
            // The wheel values are read after dismiss; the pickers keep their values once the
            // window is closed.
            dismiss();
            if (optionSelectedListener != null) {
                optionSelectedListener.onOptionSelected(selected(0), selected(1), selected(2));
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, so back and a touch outside close the sheet; the
        // background drawable is what lets older Android versions honour outside touches.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setAnimationStyle(R.style.pop_anim_style);
    }

    public ChoicePopupWindow setTitle(String title) {
        // null shows an empty title.
        titleView.setText(title == null ? "" : title);
        return this;
    }

    public ChoicePopupWindow setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.optionSelectedListener = listener;
        return this;
    }

    /** Called after 取消 closed the sheet; null for none. */
    public ChoicePopupWindow setOnCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public ChoicePopupWindow setOnCancelClickListener(View.OnClickListener listener) {
        return setOnCancelListener(listener);
    }

    public ChoicePopupWindow setOnClickListener(View.OnClickListener listener) {
        // This sets the 取消 listener, as setOnCancelListener does; 确定 reports only through
        // OnOptionSelectedListener.
        return setOnCancelListener(listener);
    }

    /** Opens the sheet at the bottom of the activity's window. */
    public void show() {
        // The decor view only supplies the window token, so the activity's window must already be
        // attached when this is called.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /** The value shown on the wheel of the given option list, "" when that list has no wheel. */
    private String selected(int column) {
        int wheel = columns[column];
        if (wheel < 0) {
            return "";
        }
        // getValue runs from 0 to size - 1 because minValue is 0, so it indexes the list directly.
        return wheelOptions.get(wheel).get(wheels.get(wheel).getValue());
    }

    private TextView headerText(String text, int colorRes) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(ContextCompat.getColor(activity, colorRes));
        return view;
    }

    private int dp(int value) {
        // The pixel value is truncated to an int.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
