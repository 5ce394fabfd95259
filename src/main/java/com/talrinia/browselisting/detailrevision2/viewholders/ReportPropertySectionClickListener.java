/*
 * One no-argument callback for the report-property action in its section.
 */
package com.talrinia.browselisting.detailrevision2.viewholders;

public interface ReportPropertySectionClickListener {
    void onReportPropertyClicked();
}
