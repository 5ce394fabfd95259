package com.ixrotor.main.utils.constants;

/**
 * Column names of the recent locations tables, as created by the database migrations.
 */
public class RequestKeys {

    public static final String DB_CITY_ID = "city_id";
    public static final String DB_LOC_ID = "loc_id";
    public static final String DB_CREATED_DATE = "created_date";
}
