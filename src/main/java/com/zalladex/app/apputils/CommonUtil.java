/*
 * Small helpers: a string check in which spaces count as text, and today's date as one int.
 */
package com.zalladex.app.apputils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 当前日期，如20261215，一天一个值
     */
    public static int getCurrentDate() {
        // Locale.US keeps the digits ASCII for parseInt. The date is taken in the device's time
        // zone, and later days give larger ints.
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
    }
}
