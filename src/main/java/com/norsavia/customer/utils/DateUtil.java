/*
 * Converts between date text and Unix seconds.
 */
package com.norsavia.customer.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Date text ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd...") to and from Unix timestamps in seconds. */
public class DateUtil {

    public static String dateToStamp1(String date) throws ParseException {
        Date d;
        try {
            d = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date);
        } catch (ParseException e) {
            // Falls back to date-only text, which parses as midnight. If both formats fail, the
            // ParseException goes to the caller.
            d = new SimpleDateFormat("yyyy-MM-dd").parse(date);
        }
        return String.valueOf(d.getTime() / 1000);
    }

    public static String stampToDate(String stamp) {
        // The seconds are multiplied by 1000 for Date, and the result is formatted in the default
        // time zone without seconds.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(stamp) * 1000));
    }
}
