/*
 * Concatenates the array's elements in order with no separator.
 */
package com.bribetix.windows.util;

/**
 * 字符串拼接
 *
 */

public final class StringConcat {

    public static String join(String[] arr) {
        StringBuffer sb = new StringBuffer();
        // str starts null and is refreshed on each pass, so an empty array returns null, not ""; a
        // null element appends the text null.
        String str = null;
        for (int i = 0; i < arr.length; i++) {
            sb.append(arr[i]);
            str = sb.toString();
        }
        return str;
    }
}
