/*
 * Holds text sizes as plain numbers from 10 to 17, and the unit they are meant in.
 */
package com.talrinia.common.util.constants;

import android.util.TypedValue;

public class TextSizeConstants {
    public static final int HEADING_TEXT_SIZE = 16;
    public static final int LARGEST_TEXT_SIZE = 15;
    public static final int LARGER_TEXT_SIZE = 14;
    public static final int LARGE_HEADING_TEXT_SIZE = 17;
    public static final int LARGE_TEXT_SIZE = 13;
    public static final int NORMAL_TEXT_SIZE = 12;
    public static final int SMALL_TEXT_SIZE = 11;
    public static final int SMALLEST_TEXT_SIZE = 10;
    /**
     * Unlike the sizes, this unit is not final, so any code can change it for every later reader.
     * It starts as density-independent pixels.
     */
    public static int complexUnit = TypedValue.COMPLEX_UNIT_DIP;
}
