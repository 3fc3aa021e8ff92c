/*
 * Formats and compares dates as yyyy-MM-dd. Every method builds a fresh SimpleDateFormat through
 * ymd, since that class is not thread-safe. The comparisons parse both sides through timeToYMD
 * first, so they ignore the time of day.
 */
package com.talrinex.common.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具：日期统一为 yyyy-MM-dd
 */
public class TimeUtils {

    private static SimpleDateFormat ymd() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    /**
     * 服务端时间（yyyy-MM-dd HH:mm:ss 或毫秒数）转为 yyyy-MM-dd，空值原样返回
     */
    public static String timeToYMD(String time) {
        if (TextUtils.isEmpty(time)) {
            return time;
        }
        // Nine or more digits are read as epoch milliseconds. An eight-digit string is not, and
        // since it has 10 characters or fewer it is returned unchanged.
        if (time.matches("\\d{9,}")) {
            return ymd().format(new Date(Long.parseLong(time)));
        }
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    public static String DateToTime(Date date) {
        return date == null ? "" : ymd().format(date);
    }

    public static String getTodayTime() {
        return ymd().format(new Date());
    }

    /**
     * 开始时间晚于结束时间时为 true
     */
    public static boolean compareStartTime(String startTime, String endTime) {
        return parse(startTime) > parse(endTime);
    }

    /**
     * 结束时间早于开始时间时为 true
     */
    public static boolean compareEndTime(String startTime, String endTime) {
        return parse(endTime) < parse(startTime);
    }

    private static long parse(String time) {
        // Null or unparsable text counts as 0, so against a valid date it is always the earlier
        // one.
        try {
            return ymd().parse(timeToYMD(time)).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
