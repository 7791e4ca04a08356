/*
 * Turns millisecond values into display strings for a Chinese-language UI: durations as minutes
 * and seconds, elapsed gaps as seconds or milliseconds, and timestamps as relative labels.
 * getShortTime and getShortDay measure a timestamp back from the last millisecond of the current
 * day, pick a bucket (today, yesterday, within a week, within a year, older), and use
 * getShortTimeWeek for the week bucket. Most methods build a fresh SimpleDateFormat per call; only
 * timeParseMinute reuses the static msFormat.
 */
package com.welmedex.HyperactivityPatient.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    private static final String DEFAULT_FILE_PATTERN = "MM-dd HH:mm";
    private static final String DEFAULT_FILE_YEAR = "yyyy-MM-dd HH:mm";
    private static final String DEFAULT_FILE_DAY = "MM-dd";
    private static final String DEFAULT_FILE_YEAR_DAY = "yyyy-MM-dd";
    private static final String DEFAULT_FILE_YEAR_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DEFAULT_HOUR = "HH:mm";
    /**
     * Shared by every timeParseMinute call; it formats a Long as a clock time in the default time
     * zone and prints only its minute and second fields.
     */
    private static SimpleDateFormat msFormat = new SimpleDateFormat("mm:ss");

    /**
     * 毫秒转化为分秒格式
     **/
    public static String timeParse(long duration) {
        String time = "";
        // Between 1 s and 1 h, both exclusive, the mm:ss formatter is used; otherwise minutes are
        // computed by hand, so 3,725,000 ms gives minute 62 with 5000 ms left, rounded to 5 s,
        // producing 62:05, and 500 ms gives 00:01 because 0.5 rounds up.
        if (duration > 1000 && duration < 3600000) {
            time = timeParseMinute(duration);
        } else {
            long minute = duration / 60000;
            long seconds = duration % 60000;
            long second = Math.round((float) seconds / 1000);
            if (minute < 10) {
                time += "0";
            }
            time += minute + ":";
            if (second < 10) {
                time += "0";
            }
            time += second;
        }
        return time;
    }

    /**
     * 按指定格式格式化日期
     *
     * @param date
     * @param pattern
     * @return
     */
    public static String formatDate(Date date, String pattern) {
        // A new formatter per call; pattern must be valid SimpleDateFormat syntax.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    public static String formatDateTime(long time) {
        return formatDate(new Date(time), DEFAULT_FILE_YEAR_TIME);
    }

    /**
     * 毫秒转换为分秒格式
     *
     * @param time
     * @return
     */

    public static String timeParseMinute(long time) {
        try {
            return msFormat.format(time);
        } catch (Exception e) {
            e.printStackTrace();
            return "0:00";
        }
    }

    /**
     * 当前时间（秒）与给定时间的差值
     *
     * @param beforeDate
     * @return
     */

    public static int dateDiffer(long beforeDate) {
        long iDiff;
        try {
            // Keeps the first 10 digits of the current millisecond time, which are whole seconds
            // while that value has 13 digits, so beforeDate must be in seconds: a now whose first
            // 10 digits are 1000000060 and a beforeDate of 1000000000 give 60. The long gap is
            // narrowed to int, and -1 marks the caught exception.
            String dateString = String.valueOf(System.currentTimeMillis());
            String substring = dateString.substring(0, 10);
            iDiff = Math.abs(Long.parseLong(substring) - beforeDate);
        } catch (Exception e) {//异常为-1
            e.printStackTrace();
            iDiff = -1;
        }
        return (int) iDiff;
    }


    /**
     * 获取两个时间的差值
     *
     * @param startTime 起始时间
     * @param endTime   结束时间
     * @return
     */
    public static String cdTime(long startTime, long endTime) {

        //时间差
        long timediff = endTime - startTime;

        // Only gaps strictly above 1000 ms switch to truncated whole seconds: 2500 gives 2秒, while
        // exactly 1000, and any negative gap, stay in milliseconds.
        if (timediff > 1000) {
            return (timediff / 1000) + "秒";
        } else {
            return (timediff) + "毫秒";
        }
    }

    /**
     * long时间戳转换，标注时间
     * @param time
     * @return
     */
    public static String getShortTime(long time) {
        // The reference point is today's 23:59:59.999 in the device time zone. The gap in seconds
        // is therefore below 86400 exactly when time is on or after today's midnight, ignoring
        // daylight-saving shifts. Future times give a negative gap and also count as today.
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY, 23);
        instance.set(Calendar.MINUTE, 59);
        instance.set(Calendar.SECOND, 59);
        instance.set(Calendar.MILLISECOND, 999);
        //此处的now毫秒值，表示当天的23:59:59.999的毫秒值
        long now = instance.getTimeInMillis();
        System.out.println("now="+ now + "sys=" +System.currentTimeMillis());
        long ms = 1000*(now - time)/1000;
        long ss = 1000;
        long second = (ms ) / ss;

        String strDay = "";

        Date date = new Date(time);


        // Example: 08:00 yesterday is 143,999 s before the reference, so it falls in the 1 to 2
        // day bucket and reads 昨天 08:00. Gaps of 2 to 7 days show the weekday and time, gaps up to
        // 365 days show month-day and time, and older times add the year.
        if (second < 60 * 60 * 24) {
            strDay = "今天 "+new SimpleDateFormat(DEFAULT_HOUR).format(date);
        } else {
            if (second<60*60*24*2){
                strDay = "昨天 "+new SimpleDateFormat(DEFAULT_HOUR).format(date);
            }else if (second<60*60*24*7){
                //是否在一个星期以内
                SimpleDateFormat timeFormate = new SimpleDateFormat(DEFAULT_HOUR);
                return getShortTimeWeek(time) + " " + timeFormate.format(time);
            }else if(second<60*60*24*365){
                return new SimpleDateFormat(DEFAULT_FILE_PATTERN).format(date);
            }else{
                return new SimpleDateFormat(DEFAULT_FILE_YEAR).format(date);
            }
        }

        return strDay;
    }

    /**
     * long时间戳转换，标注日期
     * @param time
     * @return
     */
    public static String getShortDay(long time) {
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY, 23);
        instance.set(Calendar.MINUTE, 59);
        instance.set(Calendar.SECOND, 59);
        instance.set(Calendar.MILLISECOND, 999);
        //此处的now毫秒值，表示当天的23:59:59.999的毫秒值
        long now = instance.getTimeInMillis();
        System.out.println("now="+ now + "sys=" +System.currentTimeMillis());
        long ms = 1000*(now - time)/1000;
        long ss = 1000;
        long second = (ms ) / ss;

        String strDay = "";

        Date date = new Date(time);


        // Same buckets as getShortTime, but at date level: today and yesterday return only their
        // label with a trailing space, and the other buckets drop the time of day.
        if (second < 60 * 60 * 24) {
            strDay = "今天 ";
        } else {
            if (second<60*60*24*2){
                strDay = "昨天 ";
            }else if (second<60*60*24*7){
                //是否在一个星期以内
                return getShortTimeWeek(time);
            }else if(second<60*60*24*365){
                return new SimpleDateFormat(DEFAULT_FILE_DAY).format(date);
            }else{
                return new SimpleDateFormat(DEFAULT_FILE_YEAR_DAY).format(date);
            }
        }

        return strDay;
    }

    /**
     * long时间戳转换为星期
     * @param time
     * @return
     */
    public static String getShortTimeWeek(long time) {
        return "星期" + getDayofWeek(time);
    }

    /**
     * Maps Calendar.DAY_OF_WEEK to its Chinese weekday character, with Sunday as 日; the result
     * stays empty only if none of the seven cases matches.
     */
    private static String getDayofWeek(long time) {
        String result = "";
        Calendar cd = Calendar.getInstance();
        cd.setTime(new Date(time));
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                result = "日";
                break;
            case Calendar.MONDAY:
                result = "一";
                break;
            case Calendar.TUESDAY:
                result = "二";
                break;
            case Calendar.WEDNESDAY:
                result = "三";
                break;
            case Calendar.THURSDAY:
                result = "四";
                break;
            case Calendar.FRIDAY:
                result = "五";
                break;
            case Calendar.SATURDAY:
                result = "六";
                break;
        }
        return result;
    }
}
