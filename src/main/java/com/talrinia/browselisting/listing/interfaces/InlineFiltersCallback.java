/*
 * Inline filter events, each reported with a list position: applying a query model with its slug
 * and query text, impressions, and input-field clicks.
 */
package com.talrinia.browselisting.listing.interfaces;

import com.talrinia.common.model.PropertySearchQueryModel;

public interface InlineFiltersCallback {
    void onInlineFilterApply(PropertySearchQueryModel propertySearchQueryModel, String slug, String query, int position);

    void logInlineFilterImpression(int position, String name);

    void onInlineInputFieldClicked(int position);
}
