/*
 * Converts millisecond timestamps and Date objects to text in fixed patterns, parses yyyy-MM-dd
 * back to milliseconds, and reads the current year, month, day and month length. Each method
 * builds its own formatter or Calendar in the device time zone, so calls share no state. A null
 * Date or a timestamp of zero or below yields an empty string, and toDate yields 0 for null or
 * unparsable text, which the formatters then render as "".
 */
package com.renvonor.newseller.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * A null date yields "" rather than throwing.
     */
    public static String toYMD(Date time) {
        if (time == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        return simpleDateFormat.format(time);
    }

    public static String toHM(long timeStamp) {
        // Rejecting values of zero or below means toDate's failure value of 0 formats as "" rather
        // than as the epoch.
        if (timeStamp <= 0) {
            return "";
        }

        Date date = new Date(timeStamp);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

        return simpleDateFormat.format(date);
    }

    /**
     * Parses yyyy-MM-dd as local midnight in milliseconds; null or unparsable input returns 0.
     */
    public static long toDate(String time) {
        if (time == null) {
            return 0;
        }
        // SimpleDateFormat parsing is lenient by default and reads only a leading match.
        // Out-of-range fields such as month 13 roll into the next year, and trailing text after
        // the day is ignored.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = null;
        try {
            // A successful parse gives local midnight of that day in milliseconds.
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        long timeStamp = date.getTime();
        return timeStamp;
    }

    public static String toYMD(long timeStamp) {
        if (timeStamp <= 0) {
            return "";
        }

        Date date = new Date(timeStamp);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        return simpleDateFormat.format(date);
    }

    public static String toYMD2(long timeStamp) {
        if (timeStamp <= 0) {
            return "";
        }
        Date date = new Date(timeStamp);
        // Produces eight digits (year, month, day) with no separators.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public static String toYMDpoint(long timeStamp) {
        if (timeStamp <= 0) {
            return "";
        }
        Date date = new Date(timeStamp);
        // The same fields as toYMD, separated by dots.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public static String toMD(long timeStamp) {
        if (timeStamp <= 0) {
            return "";
        }
        Date date = new Date(timeStamp);
        // Month and day only; the year is dropped.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public static String toHMS(long timeStamp) {
        if (timeStamp <= 0) {
            return "";
        }

        Date date = new Date(timeStamp);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

        return simpleDateFormat.format(date);
    }

    public static String toYMD_HMS(long timeStamp) {
        if (timeStamp <= 0) {
            return "";
        }

        Date date = new Date(timeStamp);

        // Uses the 24-hour clock and two-digit fields throughout.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        return simpleDateFormat.format(date);
    }

    public static String toYMD_HMS2(long timeStamp) {
        if (timeStamp <= 0) {
            return "";
        }

        Date date = new Date(timeStamp);

        // Slashes between date parts, two spaces before the time, and no seconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd  HH:mm", Locale.getDefault());

        return simpleDateFormat.format(date);
    }

    public static int getYear() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy", java.util.Locale.CHINA);
        String year = formatter.format(currentTime);
        // The formatted four-digit string is parsed back to an int.
        return Integer.parseInt(year);
    }

    public static int getMonth() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("MM", java.util.Locale.CHINA);
        String month = formatter.format(currentTime);
        // Returns 1 to 12, unlike Calendar.MONTH; this is the range getMonthLastDay expects.
        return Integer.parseInt(month);
    }

    public static int getDay() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("dd", java.util.Locale.CHINA);
        String day = formatter.format(currentTime);
        // Day of month, 1 to 31, for the current time.
        return Integer.parseInt(day);
    }

    /**
     * 获取当前月最后一天
     *
     * @return 日
     */
    public static int getCurrentMonthLastDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);// 把日期设置为当月第一天
        // roll changes only DATE and never carries into MONTH, so rolling back from day 1 wraps to
        // the last day of the same month. In a 30-day month, day 1 becomes 30.
        calendar.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }

    // 返回指定年月的最后一天
    public static int getMonthLastDay(int year, int month) {
        // getInstance starts from the current time; only the year, month and day set below matter.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);// 注意,Calendar对象默认一月为0
        // Setting day 1 keeps the calendar inside the requested month. Otherwise, on the 31st,
        // month 4 would normalize to May 1 and the roll would report May's length.
        calendar.set(Calendar.DATE, 1);// 把日期设置为当月第一天
        calendar.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }
}
