/*
 * Two agency section callbacks: logo taps with ids and city, and viewing more properties.
 */
package com.talrinia.browselisting.detailrevision2.viewholders;

import com.talrinia.common.model.Agency;

public interface AgencySectionClickListener {
    void onAgencyLogoClickListener(int agencyId, String cityName, int propertyId);

    void onViewMorePropertiesClick(Agency agency);
}
