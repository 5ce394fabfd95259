package com.ixrotor.main.analytics;

/**
 * Keys shared by the analytics bundles. EVENT_NAME_CONSTANT is the key the event dispatcher reads
 * an event's name from, the same value as its own EVENT_NAME_CONSTANT.
 */
public class EventConstants {

    public static final String EVENT_NAME_CONSTANT = "event_name";
}
