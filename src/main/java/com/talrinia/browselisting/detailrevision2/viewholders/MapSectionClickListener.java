/*
 * Map section callbacks for the nearby-location and plot-finder taps.
 */
package com.talrinia.browselisting.detailrevision2.viewholders;

public interface MapSectionClickListener {
    void onNearbyLocationClick();

    void onPlotFinderClickListener();
}
