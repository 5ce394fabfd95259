/*
 * Tools section callbacks for search trends, construction cost and home loan taps.
 */
package com.talrinia.browselisting.detailrevision2.viewholders;

public interface ZameenToolsSectionClickListener {
    void onSearchTrendsClickListener();

    void onConstructionCostViewCLickListener();

    void onHomeLoanClickListener();
}
