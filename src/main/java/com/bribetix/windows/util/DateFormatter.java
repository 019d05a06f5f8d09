/*
 * Turns seconds since the epoch into a yyyy-MM-dd string in the default time zone.
 */
package com.bribetix.windows.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化(秒转日期)
 *
 */
public final class DateFormatter {

    public static String formatDate(int time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Widening to long first keeps seconds * 1000 from overflowing int, as 1,700,000,000 *
        // 1000 would.
        long seconds = time;
        return format.format(new Date(seconds * 1000));
    }

}
