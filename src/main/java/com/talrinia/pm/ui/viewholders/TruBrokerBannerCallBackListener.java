/*
 * Banner callbacks: learn-more with a click flag, and start-journey with where it was triggered.
 */
package com.talrinia.pm.ui.viewholders;

import com.talrinia.common.enums.InteractedFromEnums;

public interface TruBrokerBannerCallBackListener {

    void onLearnMoreClicked(boolean screenClicked);

    void onStartJourneyClicked(InteractedFromEnums enums);
}
