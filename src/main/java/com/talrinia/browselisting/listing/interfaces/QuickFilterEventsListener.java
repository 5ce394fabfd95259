/*
 * Quick filter events: resetting all filters, selecting or removing a QuickFilter, and a chip
 * click that also passes the clicked View.
 */
package com.talrinia.browselisting.listing.interfaces;

import android.view.View;

import com.talrinia.browselisting.listing.model.QuickFilter;

public interface QuickFilterEventsListener {

    public void onResetAllFilters();

    public void onQuickFilterSelected(QuickFilter quickFilter);

    public void onQuickFilterChipClicked(QuickFilter quickFilter, View view);

    public void onQuickFilterRemoved(QuickFilter quickFilter);


}
