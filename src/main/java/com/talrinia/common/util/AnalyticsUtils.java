package com.talrinia.common.util;

import com.talrinia.common.enums.analytics.EventStringsEnum;

/**
 * Analytics helpers for screens of the modules that hold no event logger. Events are written to
 * the device log under the category and label they were raised with.
 */
public class AnalyticsUtils {

    private static final String TAG = "AnalyticsUtils";

    /**
     * Logs an interaction inside a dialog or bottom sheet, e.g. a button click.
     */
    public static void logFragmentDialogAnalytics(EventStringsEnum category, EventStringsEnum label) {
        Logger.d(TAG, category.getValue() + " " + label.getValue());
    }
}
