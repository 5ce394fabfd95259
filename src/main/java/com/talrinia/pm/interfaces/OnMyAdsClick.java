/*
 * Callbacks for actions on one ad, each receiving the AdInfo it concerns; implementers must handle
 * every action except booking, which defaults to doing nothing.
 */
package com.talrinia.pm.interfaces;

import com.talrinia.common.model.ui.AdInfo;

public interface OnMyAdsClick {

    void onClick(AdInfo adInfo);

    void onShare(AdInfo adInfo);

    void onEdit(AdInfo adInfo);

    void onDelete(AdInfo adInfo);

    void onHide(AdInfo adInfo);

    void onUpload(AdInfo adInfo);

    default void onBooking(AdInfo adInfo) {}

    // Default implementations; booking does nothing by default
    final class DefaultImpls {
        public static void onBooking(OnMyAdsClick click, AdInfo info) {}
    }
}
