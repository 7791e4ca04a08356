/*
 * Checks the labels DateUtils.getShortTime gives message times: 今天 or 昨天 with the time for today
 * and yesterday, MM-dd HH:mm thirty days back, and a full yyyy-MM-dd date four hundred days back.
 */
package com.welmedex.HyperactivityPatient.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import org.junit.Test;

/** The message centre labels each message with DateUtils.getShortTime. */
public class DateUtilsTest {
    /**
     * Returns a time dayOffset days from now at hour:05, keeping the current seconds and
     * milliseconds; for example, (-1, 9) gives yesterday at 09:05.
     */
    private static long todayAt(int dayOffset, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 5);
        return c.getTimeInMillis();
    }

    @Test
    public void messageTimesAreLabelledByDay() {
        assertEquals("今天 09:05", DateUtils.getShortTime(todayAt(0, 9)));
        assertEquals("昨天 09:05", DateUtils.getShortTime(todayAt(-1, 9)));
        long lastMonth = todayAt(-30, 9);
        assertEquals(new SimpleDateFormat("MM-dd HH:mm").format(new Date(lastMonth)), DateUtils.getShortTime(lastMonth));
        // Only the pattern is checked, because the date four hundred days back depends on the day
        // the test runs.
        assertTrue(DateUtils.getShortTime(todayAt(-400, 9)).matches("\\d{4}-\\d{2}-\\d{2} 09:05"));
    }
}
