/*
 * Price trends section callback; its onRetryClick merges with the details section's identical
 * method.
 */
package com.talrinia.browselisting.detailrevision2.viewholders;

public interface PriceTrendsSectionClickListener {
    void onRetryClick();
}
