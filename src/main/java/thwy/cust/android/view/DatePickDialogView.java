/*
 * Both public methods go through build. build makes a DatePicker and a TimePicker, adds only the
 * wanted ones to a scrolling layout, and on 确定 copies their values into a Calendar and formats it
 * with the caller's pattern. dateTimePicKDialog seeds the pickers from a TextView and writes the
 * result back into it. showDialog starts from now and hands the string to a listener. The day
 * window given to the constructor applies to every dialog this object builds.
 */
package thwy.cust.android.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date and time picker dialog of the forms: a date picker, a 24-hour time picker, or both, and the
 * choice written out in the caller's pattern (for example "yyyy-MM-dd HH:mm:ss"). Built with a day
 * window (limited, days), only dates from today up to that many days ahead can be picked.
 */
public class DatePickDialogView {

    private final Context context;
    private final boolean limited;
    /**
     * Ignored unless limited is true. A negative value acts as 0, which leaves today as the only
     * date that can be picked.
     */
    private final long days;

    public DatePickDialogView(Context context) {
        this(context, false, 0L);
    }

    /**
     * @param limited when true, the date can only be picked from today to today plus days
     * @param days    the length of that window, in days
     */
    public DatePickDialogView(Context context, boolean limited, long days) {
        this.context = context;
        this.limited = limited;
        this.days = days;
    }

    /**
     * A dialog (not yet shown) that starts at the time written in textView (read with pattern,
     * now when it does not parse) and on 确定 writes the picked time back into textView in that
     * pattern.
     */
    public Dialog dateTimePicKDialog(final TextView textView, boolean showDate, boolean showTime, final String pattern) {
        // Null or empty text, or text that does not match pattern, starts the pickers at the
        // current time.
        Calendar initial = parse(textView.getText() == null ? null : textView.getText().toString(), pattern);
        // The TextView's setText acts as the listener, so the view changes only on 确定, and 取消
        // leaves it as it was.
        return build(context, initial, showDate, showTime, pattern, textView::setText);
    }

    /**
     * Shows a picker starting now; the picked time goes to listener in pattern.
     */
    public void showDialog(boolean showDate, boolean showTime, String pattern, Context dialogContext,
                           OnDateSelectedListener listener) {
        // A null dialogContext falls back to the constructor's context. Unlike dateTimePicKDialog,
        // this shows the dialog at once instead of returning it.
        build(dialogContext == null ? context : dialogContext, Calendar.getInstance(), showDate, showTime, pattern,
                listener).show();
    }

    private Dialog build(Context ctx, Calendar initial, boolean showDate, boolean showTime, final String pattern,
                         final OnDateSelectedListener listener) {
        LinearLayout layout = new LinearLayout(ctx);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(ctx);
        // Months are zero-based in both Calendar and DatePicker, so the value passes through
        // unchanged. With no change listener, the picker's values are read only when 确定 is
        // pressed.
        datePicker.init(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH), null);
        if (limited) {
            Calendar today = Calendar.getInstance();
            // Clearing the time fields to midnight makes the window count whole days from the
            // start of today.
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            datePicker.setMinDate(today.getTimeInMillis());
            // For days = 7, the maximum is midnight today plus 7*86,400,000 ms, which is the start
            // of the seventh day after today.
            datePicker.setMaxDate(today.getTimeInMillis() + Math.max(0L, days) * 24L * 60L * 60L * 1000L);
        }
        final TimePicker timePicker = new TimePicker(ctx);
        // The hour read back is always 0..23, and 24-hour mode shows it in that same form,
        // matching patterns such as HH:mm.
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(initial.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(initial.get(Calendar.MINUTE));
        // Only the pickers asked for go into the dialog: a TimePicker holds a button panel of its
        // own, which the dialog takes for its 确定/取消 bar even while the picker is hidden. Both
        // pickers are taller than a phone's dialog: they scroll, so that the bar can be reached.
        if (showDate) {
            layout.addView(datePicker);
        }
        if (showTime) {
            layout.addView(timePicker);
        }
        // A copy, so the initial Calendar stays untouched. Seconds and milliseconds are zeroed
        // because no picker sets them. A picker that is not shown leaves its fields at their
        // initial values, so with showDate false the date from the TextView, or today, is kept.
        final Calendar picked = (Calendar) initial.clone();
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        ScrollView scroll = new ScrollView(ctx);
        scroll.addView(layout);
        return new AlertDialog.Builder(ctx)
                .setView(scroll)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (showDate) {
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    }
                    if (showTime) {
                        picked.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                        picked.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                    }
                    if (listener != null) {
                        // A new SimpleDateFormat is made on each click. With pattern "HH:mm", hour
                        // 9 and minute 5 give "09:05".
                        listener.onDateSelected(new SimpleDateFormat(pattern, Locale.getDefault()).format(picked.getTime()));
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    private static Calendar parse(String text, String pattern) {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(text)) {
            try {
                // parse reads from the start of the text and stops once the pattern is matched, so
                // extra trailing text is accepted. A mismatch throws ParseException, and the
                // result falls back to now.
                calendar.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(text));
            } catch (ParseException e) {
                calendar = Calendar.getInstance();
            }
        }
        return calendar;
    }

    /**
     * Implemented by callers of showDialog; dateTimePicKDialog passes TextView::setText in its
     * place.
     */
    public interface OnDateSelectedListener {
        /** The picked time, in the pattern the picker was opened with. */
        void onDateSelected(String date);
    }
}
