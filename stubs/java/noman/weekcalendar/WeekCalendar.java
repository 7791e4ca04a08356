// Stands in for the WeekCalendar view (noman.weekcalendar): one row of seven days (Monday first); a swipe changes the week, a tap picks a day.
package noman.weekcalendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import noman.weekcalendar.listener.OnDateClickListener;

/**
 * Seven day labels show the week held in weekStart, redrawn by showWeekOf with the selected day
 * and today coloured. A tap selects that day and reports it; a horizontal fling moves one week
 * without changing the selection.
 */
public class WeekCalendar extends LinearLayout {

    private static final String[] DAY_NAMES = {"一", "二", "三", "四", "五", "六", "日"};

    private final TextView[] dayViews = new TextView[7];
    private LocalDate weekStart;
    private LocalDate selected;
    private OnDateClickListener listener;
    private final GestureDetector gestureDetector;

    public WeekCalendar(Context context) {
        this(context, null);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 7; i++) {
            TextView day = new TextView(context);
            day.setGravity(Gravity.CENTER);
            final int index = i;
            day.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocalDate date = weekStart.plusDays(index);
                    select(date);
                    if (listener != null) listener.onDateClick(date.toDateTimeAtStartOfDay());
                }
            });
            dayViews[i] = day;
            addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                showWeekOf(weekStart.plusWeeks(velocityX < 0 ? 1 : -1));
                return true;
            }
        });
        selected = new LocalDate();
        showWeekOf(selected);
    }

    /** Shows the week that holds this date. */
    public void setStartDate(DateTime startDate) {
        showWeekOf(startDate.toLocalDate());
    }

    /** Selects the date and shows its week; the listener is not called. */
    public void setSelectedDate(DateTime selectedDate) {
        select(selectedDate.toLocalDate());
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return gestureDetector.onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void select(LocalDate date) {
        selected = date;
        showWeekOf(date);
    }

    private void showWeekOf(LocalDate date) {
        // Joda counts Monday as 1 and Sunday as 7, so a Wednesday (3) steps back two days to its
        // Monday.
        weekStart = date.minusDays(date.getDayOfWeek() - 1);
        LocalDate today = new LocalDate();
        for (int i = 0; i < 7; i++) {
            LocalDate day = weekStart.plusDays(i);
            TextView view = dayViews[i];
            view.setText(DAY_NAMES[i] + "\n" + day.getDayOfMonth());
            boolean isSelected = day.equals(selected);
            view.setSelected(isSelected);
            view.setTextColor(isSelected ? Color.WHITE : day.equals(today) ? Color.rgb(0x2E, 0x7D, 0x32) : Color.DKGRAY);
            view.setBackgroundColor(isSelected ? Color.rgb(0x42, 0x85, 0xF4) : Color.TRANSPARENT);
        }
    }
}
