/*
 * Paired callbacks for the amenities section's view-more and view-less toggles.
 */
package com.talrinia.browselisting.detailrevision2.viewholders;

public interface AmenitiesSectionClickListener {
    void onViewMoreClicked();

    void onViewLessClicked();
}
