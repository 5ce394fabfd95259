package com.ixrotor.main.utils.constant;

/**
 * Timing of the database sync.
 */
public class SyncConstants {

    /**
     * Hours after which the database shipped with the app counts as stale.
     */
    public static final long PRE_SHIP_DB_SYNC_TIME_IN_HOURS = AppConstants.PRE_SHIP_DB_SYNC_TIME_IN_HOURS;
}
