/*
 * Static helpers that turn timestamps and Dates into strings and back. Most methods build a new
 * SimpleDateFormat on every call, in the device's default time zone. afterTime is the exception:
 * it computes midnight in GMT+8. Parsing helpers never throw. stringToDate falls back to the
 * current time, longToDate to null and getYMD(String) to its input. Week helpers index a fixed
 * Sunday-first array of weekday names, and getYM(int) shifts the current month with its own year
 * carry.
 */
package com.misarix.healthdoctor_gs.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * 获取当前时间的时间戳
     *
     * @return
     */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /**
     * 获取指定时间当天零点（GMT+8）往前若干天的时间戳
     *
     * @param currentTime 指定时间戳
     * @param days        往前的天数
     * @return 时间戳，解析失败返回0
     */
    public static long afterTime(long currentTime, int days) {
        // Formatting to a date-only string in GMT+8 and parsing it back drops the time of day. The
        // result is that day's midnight at GMT+8, whatever the device zone is.
        SimpleDateFormat dformat = new SimpleDateFormat("yyyy-MM-dd");
        dformat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String withOutTime = dformat.format(currentTime);
        long withoutTimeLong = 0;
        try {
            withoutTimeLong = dformat.parse(withOutTime).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            // If parsing fails, the result is 0 rather than a shifted time.
            return 0;
        }

        // The (long) cast comes before the multiplication. An int product would overflow once days
        // reaches 25, since 25 × 86,400,000 exceeds 2,147,483,647. For example, days = 1 subtracts
        // 86,400,000 ms, and a negative days value moves the result forward.
        return withoutTimeLong - (long) days * 3600 * 24 * 1000;
    }

    /**
     * 获取星期
     *
     * @param d 制定的日期
     * @return 日期的星期
     */
    public static String getWeekOfDate(Date d) {
        String[] weekrays = {"星期日", "星期一", "星期二", "星期三",
                "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        if (d != null) {
            calendar.setTime(d);
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the index is 0–6. A null Date uses
        // the current time.
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return weekrays[index < 0 ? 0 : index];
    }


    /**
     * 获取一周的星期列表，从指定日期的次日开始，以指定日期的星期结尾
     *
     * @param d 制定的日期
     * @return 星期列表
     */
    public static List<String> getListWeekOfDate(Date d) {
        String[] weekrays = {"星期日", "星期一", "星期二", "星期三",
                "星期四", "星期五", "星期六"};
        int i = 0;
        Calendar calendar = Calendar.getInstance();
        if (d != null) {
            calendar.setTime(d);
        }
        i = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        i = i < 0 ? 0 : i;

        List<String> list = new ArrayList<>();
        // The list wraps around the week and ends on the given day. For a Wednesday, i = 3, so the
        // list is Thursday, Friday, Saturday, Sunday, Monday, Tuesday, Wednesday.
        for (int j = i + 1; j < 7; j++) {
            list.add(weekrays[j]);
        }

        for (int j = 0; j < i; j++) {
            list.add(weekrays[j]);
        }
        list.add(weekrays[i]);

        return list;
    }

    /**
     * These formatters use the default time zone and a fresh format object per call.
     */
    public static String getHMS(Date d) {
        return new SimpleDateFormat("HH:mm:ss").format(d);
    }

    public static String getHM(Date d) {
        return new SimpleDateFormat("HH:mm").format(d);
    }

    public static String getH(Date d) {
        return new SimpleDateFormat("HH").format(d);
    }

    public static String getYMD(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    public static String getYMDHMSS(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }


    /**
     * 获取 当前年份-月份 往前或者后的
     * -1:获取前一个月的年份月份
     * 0：获取当前年份月份
     * 1：获取下一个月的年份月份
     *
     * @param index 月份偏移量
     */
    public static String getYM(int index) {

        // 获取当前年月日
        int nowMonth, nowYear;
        Calendar ca = Calendar.getInstance();// 获得当前日期

        nowMonth = ca.get(Calendar.MONTH) + 1;// 月份从0开始
        nowYear = ca.get(Calendar.YEAR);// 当前年份

        // index may be any size. The branches below carry whole years so that the month stays in
        // 1–12.
        nowMonth = nowMonth + index;// 获取选择月份
        if (nowMonth < 1) {
            // Month 0 or below maps back into the earlier year. From January with index −1:
            // nowMonth = 0, qu = 0, mo = 0, which gives December of the previous year. With index
            // −13: nowMonth = −12, qu = 1, mo = 0, which gives December two years back.
            int val = Math.abs(nowMonth);
            int qu = val / 12;
            int mo = val % 12;

            nowMonth = 12 - mo;
            nowYear = nowYear - 1 - qu;
        } else if (nowMonth > 12) {
            // Example from December with index 1: nowMonth = 13, val = 1, mo = 1, which gives
            // January of the next year. nowMonth = 25 gives January two years on.
            int val = (nowMonth - 1) / 12;
            int mo = (nowMonth - 1) % 12 + 1;

            nowMonth = mo;
            nowYear = nowYear + val;
        }

        // Months below 10 are zero-padded, so the result is always "yyyy-MM".
        if (nowMonth < 10) {
            return nowYear + "-0" + nowMonth;
        } else {
            return nowYear + "-" + nowMonth;
        }
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的字符串转为日期，解析失败时返回当前时间
     *
     * @param s
     * @return
     */
    public static Date stringToDate(String s) {
        Date tDate = null;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // A malformed or null string ends in the catch block, which returns the current time
            // instead of failing.
            tDate = df.parse(s);
        } catch (Exception e) {
            e.printStackTrace();
            tDate = new Date();
        }
        return tDate;
    }

    public static Date longToDate(long lo) {
        Date date = null;
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Formatting to whole seconds and parsing back drops the milliseconds. For example,
            // 1,500 ms becomes the Date at 1,000 ms. A failure is swallowed and returns null.
            date = s.parse(s.format(new Long(lo)));
        } catch (Exception e) {

        }
        return date;
    }


    /**
     * Splits a count of seconds into minutes and seconds. Minutes are not capped: 125 gives "2:05"
     * and 3,600 gives "60:00".
     */
    public static String getMS(int s) {
        int minutes = s / 60;
        int seconds = s % 60;

        if (seconds < 10)
            return minutes + ":0" + seconds;
        else
            return minutes + ":" + seconds;
    }


    public static String getYM(Date d) {
        return new SimpleDateFormat("yyyy-MM").format(d);
    }

    /**
     * 格式化日期：2017-05-24 11:34:23 -> 2017-05-24，解析失败时原样返回
     *
     * @param t
     * @return
     */
    public static String getYMD(String t) {
        Date d = null;
        try {
            // The pattern uses 12-hour "hh", but only the date part is reformatted into the
            // output.
            d = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(t);
            return new SimpleDateFormat("yyyy-MM-dd").format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when parsing fails, so the input string comes back unchanged.
        return t;
    }
}
