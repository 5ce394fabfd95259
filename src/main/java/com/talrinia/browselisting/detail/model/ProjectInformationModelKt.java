/*
 * Holds four constant string keys, and no other members, for reading project fields by name.
 */
package com.talrinia.browselisting.detail.model;

public final class ProjectInformationModelKt {
    public final static String DATE_LAST_INSPECTION_NK = "date_last_inspection_nk";
    public final static String DATE_PROJECT_END_NK = "date_project_end_nk";
    public final static String PROJECT_STATUS_L1_NAME = "project_status_l1_name";
    public final static String PCT_COMPLETION= "pct_completion";
}
