package com.talrinia.common.util;

import android.util.Log;

/**
 * App-wide logging. Everything goes to the device log only; exceptions that used to be sent to
 * a crash-report service are written to the log as well, nothing leaves the device.
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "exception", throwable);
    }

    public static void logCrashlyticsException(Throwable throwable) {
        Log.e(TAG, "non-fatal exception", throwable);
    }
}
