/*
 * Concatenates a string a given number of times into a presized StringBuilder. Negative counts are
 * rejected, and a zero count or empty input gives an empty string.
 */
package com.talrinia.common.util;

public abstract class StringRepeater {

    public static String repeat(String s, int times) {
        if (times < 0) {
            throw new IllegalArgumentException("count is negative: " + times);
        }
        final int length = s.length();
        if (times == 0 || length == 0) {
            return "";
        }
        if (times == 1) {
            return s;
        }
        // The division avoids int overflow: length 1000 and times 3,000,000 give 1000 > 715, so it
        // throws before allocating.
        if (s.length() > Integer.MAX_VALUE / times) {
            throw new OutOfMemoryError("Repeating " + s.length() + " bytes String " + times
                    + " times will produce a String exceeding maximum size.");
        }
        final StringBuilder sb = new StringBuilder(length*times);
        for (int i=0; i<times; i++) {
            sb.append(s);
        }
        return sb.toString();
    }
}
