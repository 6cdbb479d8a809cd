/*
 * Static helpers that turn the current clock, millisecond instants, second or minute counts and
 * comma-separated weekday codes into display strings, and parse date strings back into epoch
 * values. Each call builds its own SimpleDateFormat, so the default locale and time zone apply and
 * no formatter is shared between threads. getTodayEndTimeStamp chains getCurrentDate and
 * getTimeStamp; the other methods stand alone. Parse failures in formatToMonth, getTimeStamp,
 * getDaysStr and formatDate are caught and turn into an empty string, 0 or a partial result rather
 * than an exception.
 */
package com.dralatro.rbmanager.util;

import android.text.TextUtils;
import android.util.Log;

import com.dralatro.rbmanager.constants.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    private static final String TAG = "DateUtil";

    /**
     * Date-only pattern with a four-digit year. getTodayEndTimeStamp appends a time pattern to it
     * so that the parse matches the string built from getCurrentDate.
     */
    public final static String FORMAT_YYMMDD = "yyyy-MM-dd";
    public final static String FORMAT_yyyyMM = "yyyy-MM";
    /**
     * Only unquoted ASCII letters are pattern letters in SimpleDateFormat, so the Chinese
     * characters and spaces are copied into the output literally.
     */
    public final static String FORMAT_EDITNOTE_TITLE = "MM月dd日  HH:mm的标签";

    /**
     * 获取当前时间
     *
     * @param format 时间格式
     * @return 当前时间
     */
    public static String getCurrentDate(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 日期格式化
     */
    public static String formatToMonth(String time) {
        // Stays empty when time does not match yyyy-MM-dd, so callers get "" instead of an
        // exception.
        String dateStr = "";
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_YYMMDD);
        try {
            Date date = format.parse(time);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
            dateStr = simpleDateFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateStr;
    }


    /**
     * 获取格式化时间
     *
     * @param format     时间格式
     * @param milliSeconds 毫秒
     * @return 格式化后时间
     */
    public static String getDateStr(String format, long milliSeconds) {
        LogCat.debug("getDateStr", "millsec = " + milliSeconds);
        Date date = new Date(milliSeconds);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }


    /**
     * 得到时长描述
     *
     * @param durationMins 整数分钟数
     * @return XX小时YY分钟
     */
    public static String getDurationStr(String[] durationUnits, int durationMins) {
        // Example: 125 minutes gives h = 2 and m = 5, so durationUnits[2] is used with both
        // values; 120 uses durationUnits[1] with 2; 45 uses durationUnits[0] with 45. The array
        // needs at least three entries, with placeholders that match those argument counts.
        int h = durationMins / 60;
        int m = durationMins % 60;
        String durationStr;

        if (h == 0) {
            durationStr = String.format(durationUnits[0], m);
        } else {
            if (m == 0) {
                durationStr = String.format(durationUnits[1], h);
            } else {
                durationStr = String.format(durationUnits[2], h, m);
            }
        }
        return durationStr;
    }


    /**
     * 得到时间格式
     *
     * @param time 时间长度(秒)
     * @return XX:YY
     */
    public static String getFormatHm(int time) {
        int h = time / 3600;
        int m = time / 60 % 60;
        int s = time % 60;
        String formatHm;
        // Seconds are shown only when there is a full hour and a leftover second. For example,
        // 3725 gives "01:02:05", 3600 gives "01:00", and 125 gives "00:02" with its 5 seconds
        // dropped.
        if (s > 0 && h > 0) {
            formatHm = String.format("%02d:%02d:%02d", h, m, s);
        } else {
            formatHm = String.format("%02d:%02d", h, m);
        }
        return formatHm;
    }


    /**
     * 得到智能学习时间格式
     *
     * @param time 时间长度(秒)
     * @return HH:MM:SS
     */
    public static String getAiStudyFormatHm(int time) {
        int h = time / 3600;
        int m = time / 60 % 60;
        int s = time % 60;
        String formatHm;
        // Always three fields. %02d pads to at least two digits and does not cap them, so 360000
        // seconds gives "100:00:00".
        formatHm = String.format("%02d:%02d:%02d", h, m, s);
        return formatHm;
    }

    /**
     * 得到时间格式
     *
     * @param time 时间长度(秒)
     * @return XX:YY YY:XX
     */
    public static String getFormatMs(int time) {
        String formatHm;
        int h = time / 3600;
        int m = time / 60 % 60;
        int s = time % 60;
        // Under an hour, the output switches to minutes and seconds. For example, 125 gives
        // "02:05" and 3725 gives "01:02:05".
        if (h > 0) {
            formatHm = String.format("%02d:%02d:%02d", h, m, s);
        } else {
            formatHm = String.format("%02d:%02d", m, s);
        }
        return formatHm;
    }


    /**
     * 得到灯光时间格式
     *
     * @param time 时间长度(秒)
     * @return XX:YY
     */
    public static String getLampFormat(int time) {
        int h = time / 3600;
        int m = time / 60 % 60;
        int s = time % 60;
        // Seconds are truncated, not rounded: 3725 and 3759 both give "01:02".
        return String.format("%02d:%02d", h, m);
    }


    /**
     * 得到labelFormat
     *
     * @param time 时间长度(秒)
     * @return XX小时XX分钟,XX分钟XX秒
     */
    public static String getFormatHourMinSec(int time) {
        String formatHm;
        int h = time / 3600;
        int m = time / 60 % 60;
        int s = time % 60;
        // At an hour or more, seconds are dropped: 3725 gives "1小时2分钟" and 3605 gives "1小时". Under
        // an hour, 65 gives "1分钟5秒", 60 gives "1分钟", and 0 gives "0秒".
        if (h > 0) {
            if (m > 0)
                formatHm = String.format("%d小时%d分钟", h, m);
            else
                formatHm = String.format("%d小时", h);
        } else {
            if (m > 0) {
                if (s > 0)
                    formatHm = String.format("%d分钟%d秒", m, s);
                else
                    formatHm = String.format("%d分钟", m);
            } else
                formatHm = String.format("%d秒", s);
        }
        return formatHm;
    }


    /**
     * 根据日期得到毫秒数
     *
     * @param format 时间格式
     * @param date   时间值
     * @return 毫秒
     */
    public static long getTimeStamp(String format, String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // 0 is also the return value for any failure, so callers cannot tell a parse error from
        // the epoch itself.
        long time = 0;
        try {
            Date d = simpleDateFormat.parse(date);
            time = d.getTime();
            Log.i(TAG, "getTimeStamp: " + time);
        } catch (Exception e) {
            return 0;
        }
        return time;
    }


    /**
     * 得到当天23:59:59时间戳
     *
     * @return Long,秒
     */
    public static long getTodayEndTimeStamp() {
        // Builds the last second of today in the default time zone as text, then parses it back
        // with a pattern that has the same layout.
        String d = getCurrentDate(DateUtil.FORMAT_YYMMDD) + " 23:59:59";
        LogCat.debug("", "dateString = " + d);
        long l = DateUtil.getTimeStamp(DateUtil.FORMAT_YYMMDD + " HH:mm:ss", d);
        // getTimeStamp returns milliseconds; dividing by 1000 yields seconds. If the parse failed,
        // the 0 passes through as 0.
        return l / 1000;
    }


    /**
     * 得到时间描述
     *
     * @param d 时间长度(秒)
     * @return XX分钟 , XX小时 , XX小时XX分钟
     */
    public static String getDurationHmStr(int d) {
        String[] durationUnits = {"%d分钟", "%d小时", "%d小时%d分钟"};

        int h = d / 3600;
        // Leftover seconds are discarded. For example, 3725 gives h = 1 and m = 2, so "1小时2分钟"; 59
        // gives "0分钟"; 7200 gives "2小时".
        int m = (d % 3600) / 60;
        String durationStr;

        if (h == 0) {
            durationStr = String.format(durationUnits[0], m);
        } else {
            if (m == 0) {
                durationStr = String.format(durationUnits[1], h);
            } else {
                durationStr = String.format(durationUnits[2], h, m);
            }
        }
        return durationStr;
    }

    /**
     * 得到星期描述
     *
     * @param s 0-6有数值
     * @return 周一，周二等
     */
    public static String getDaysStr(String s) {
        // Index 0 is Sunday, so codes follow a Sunday-first week: "1,3" becomes "周一,周三".
        String[] weekArray = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        String result = "";
        if (s == null || TextUtils.isEmpty(s)) {
            return result;
        }
        String d[] = s.split(",");
        try {

            // A non-numeric code or an index outside 0..6 throws out of this loop into the catch,
            // so the result keeps only the days joined before the bad entry.
            for (int i = 0; i < d.length; i++) {
                int day = Integer.parseInt(d[i]);
                if (i == 0) {
                    result = weekArray[day];
                } else {
                    result += ",";
                    result += weekArray[day];
                }
            }
        } catch (Exception e) {
            Log.e("getDaysStr", e.getLocalizedMessage());
        }

        return result;
    }


    /**
     * 判断是否与今天在同一天
     */
    public static boolean isSameDay(long curTime) {
        Date date1 = new Date(curTime);
        Date date2 = new Date(System.currentTimeMillis());
        // Comparing yyyyMMdd strings checks calendar day, month and year in the default time zone,
        // not a 24-hour distance.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        String d1 = formatter.format(date1);
        String d2 = formatter.format(date2);
        if (d1.equals(d2)) return true;
        return false;
    }


    /**
     * 是否是每天，法定工作日，法定节假日
     */
    public static boolean isExtraDay(String s) {

        if (s == null) {
            return false;
        }

        // Matches are case-insensitive, and null returns false instead of throwing.
        if (s.equalsIgnoreCase("everyday") || s.equalsIgnoreCase("workday") || s.equalsIgnoreCase("holiday")) {
            return true;
        }
        return false;
    }


    /**
     * 首页列表时间描述
     *
     * @return 每天,周一 周二 周三 法定工作日, 法定节假日
     */
    public static String formatDate(String s) {
        LogCat.debug(TAG, "formatDate date = " + s);

        // s must not be null, because equalsIgnoreCase is called on it directly.
        if (s.equalsIgnoreCase("everyday")) {
            return "每天";
        }

        if (s.equalsIgnoreCase("workday")) {
            return "法定工作日";
        }

        if (s.equalsIgnoreCase("holiday")) {
            return "法定节假日";
        }

        // Only these three exact spellings of the full week collapse to "每天"; any other order of
        // all seven codes goes through the per-day loop.
        if (s.equalsIgnoreCase("1,2,3,4,5,6,0") || s.equalsIgnoreCase("0,1,2,3,4,5,6") || s.equalsIgnoreCase("0,1,2,3,4,5,6,")) {
            return "每天";
        }

        // String.split drops trailing empty strings, so "1,2," yields two entries. An index
        // outside Constant.DayArray is not caught by the NumberFormatException handler below.
        String d[] = s.split(",");
        String result = "";
        for (int i = 0; i < d.length; i++) {
            String now = d[i];

            int day;
            try {
                day = Integer.parseInt(now);
                now = Constant.DayArray[day];

                if (i < d.length - 1) {
                    result += now + " ";
                } else {
                    result += now;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }

        return result;
    }

}
