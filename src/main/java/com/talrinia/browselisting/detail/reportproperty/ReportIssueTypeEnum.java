/*
 * Lists the reasons a user can pick when reporting a listing, each pairing a fixed key with a
 * string resource for its label. getKey returns the key unchanged, while getDescription resolves
 * the label through the given Context. The label therefore follows the app's resources and locale,
 * but the key does not.
 */
package com.talrinia.browselisting.detail.reportproperty;

import android.content.Context;

import com.talrinia.browselisting.R;

public enum ReportIssueTypeEnum {
    /**
     * SendReportAdsModel treats an issue equal to this key as invalid, so this entry acts as the
     * unselected placeholder.
     */
    SELECT_OPTION("select_option", R.string.report_issue_lbl_select_problem),
    WRONG_LOCATION("wrong_location", R.string.report_issue_lbl_wrong_location),
    INACCURATE_IMAGE("inaccurate_images", R.string.report_issue_lbl_inaccurate_images),
    UNAUTHORIZED_IMAGE("unauthorized_images", R.string.report_issue_lbl_unauthorized_image_use),
    PROPERTY_UNAVAILABLE("property_unavailable", R.string.report_issue_lbl_property_not_available),
    UNAUTHORIZED_PROPERTY("unauthorized_property", R.string.reporting_listing_reason_unauth_property),
    OTHER("other", R.string.report_issue_lbl_other);

    int description;
    String key;

    ReportIssueTypeEnum(String key, int description) {
        this.key = key;
        this.description = description;
    }

    public String getDescription(Context context) {
        return context.getResources().getString(this.description);
    }

    public String getKey() {
        return this.key;
    }
}
