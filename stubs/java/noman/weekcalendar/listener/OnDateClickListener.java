// Stands in for WeekCalendar's date-click callback (noman.weekcalendar.listener.OnDateClickListener).
package noman.weekcalendar.listener;

import org.joda.time.DateTime;

public interface OnDateClickListener {

    void onDateClick(DateTime dateTime);
}
