package com.ixrotor.main.utils.constants;

/**
 * Keys of a stored feedback record's date: the record's field name, and the two fields of a
 * timestamp object (whole seconds and the nanoseconds part).
 */
public class TimestampKeys {

    public static final String FEEDBACK_DATE = "feedbackDate";
    public static final String SECONDS = "seconds";
    public static final String NANO_SECONDS = "nanoseconds";
}
