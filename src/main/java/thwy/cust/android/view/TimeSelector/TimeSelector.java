/*
 * The constructor parses both bounds once. Each call to show builds a new dialog from a DatePicker
 * and a TimePicker limited to the range. The confirm listener combines both pickers' values,
 * clamps the result between start and end, formats it and hands it to the handler. The bounds are
 * fixed for each instance, so show can be called any number of times.
 */
package thwy.cust.android.view.TimeSelector;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date-and-time picker bounded by a start and an end time, both "yyyy-MM-dd HH:mm". It opens at
 * the start time; a pick outside the bounds is moved to the nearest bound (and says so). The
 * result goes to the ResultHandler in the same pattern.
 */
public class TimeSelector {

    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar start;
    private final Calendar end;

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        // A null or unparsable start falls back to now.
        this.start = parse(startDate, Calendar.getInstance());
        // The default end is the start plus ten years, and is used when endDate is null or
        // unparsable.
        Calendar defaultEnd = (Calendar) start.clone();
        defaultEnd.add(Calendar.YEAR, 10);
        this.end = parse(endDate, defaultEnd);
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        // No change listener: the pickers are read only when the user confirms.
        datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), null);
        Calendar startDay = (Calendar) start.clone();
        // The minimum is midnight of the start's day, so that day can be picked even if the start
        // time is later in it; the time of day is enforced on confirm.
        startDay.set(Calendar.HOUR_OF_DAY, 0);
        startDay.set(Calendar.MINUTE, 0);
        datePicker.setMinDate(startDay.getTimeInMillis());
        // The maximum is set only when end is after start; picks are still clamped on confirm
        // either way.
        if (end.after(start)) {
            datePicker.setMaxDate(end.getTimeInMillis());
        }
        final TimePicker timePicker = new TimePicker(context);
        // 24-hour display matches the HH in the pattern.
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(start.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(start.get(Calendar.MINUTE));
        layout.addView(datePicker);
        layout.addView(timePicker);
        // The pickers together are taller than a phone's dialog, and the 确定/取消 bar is the
        // TimePicker's own, at its foot: they scroll, so that the bar can be reached.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(layout);
        new AlertDialog.Builder(context)
                .setView(scroll)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar picked = Calendar.getInstance();
                    // Seconds and milliseconds are zeroed to match the minute precision of a
                    // parsed bound, so picking exactly the start minute counts as neither before
                    // nor after it.
                    picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                    picked.set(Calendar.MILLISECOND, 0);
                    // A pick outside the range is replaced by the nearest bound, and a toast shows
                    // that bound.
                    if (picked.before(start)) {
                        picked = (Calendar) start.clone();
                        Toast.makeText(context, "不能早于" + format(start.getTime()), Toast.LENGTH_SHORT).show();
                    } else if (picked.after(end)) {
                        picked = (Calendar) end.clone();
                        Toast.makeText(context, "不能晚于" + format(end.getTime()), Toast.LENGTH_SHORT).show();
                    }
                    // With a null handler the dialog just closes and nothing is delivered.
                    if (handler != null) {
                        handler.handle(format(picked.getTime()));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static String format(Date date) {
        // A new formatter each call, in the default locale.
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(date);
    }

    /**
     * Returns the fallback for null input or when the text does not match the pattern.
     */
    private static Calendar parse(String text, Calendar fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(text));
            return calendar;
        } catch (ParseException e) {
            return fallback;
        }
    }

    public interface ResultHandler {
        /** The picked time, "yyyy-MM-dd HH:mm". */
        void handle(String time);
    }
}
