/*
 * Callbacks a tab host exposes: navigation to an ad or to drafts, event logging by property type,
 * page changes, and resetting or clearing delete and upload selections.
 */
package com.talrinia.pm.interfaces;

import com.talrinia.common.model.ui.AdInfo;

public interface OnMyAdsTabSelector {

    void onNavigateToMyAds(AdInfo adInfo);

    void onNavigateToDrafts();

    void onLogEvent(int propertyType);

    void onPageSelectedd(int position);

    void resetSelection(boolean isDeactivateShowing);

    void onClearDeleteSelection(boolean shouldClear, int selectedTabPosition);
    void onClearUploadSelection(boolean shouldClear);
}
