/*
 * Fixed emirate choices, each bundling a title string resource id, an external id and a key, all
 * read through getters.
 */
package com.ixrotor.main.trubroker.presentation.models.enums;

import com.bayut.bayuteg.R;

public enum Emirate {
    DUBAI(R.string.location_str_dubai, "5002", "Dubai"),
    ABU_DHABI(R.string.location_str_abu_dhabi, "6020", "Abu Dhabi"),
    NONE(com.talrinia.pm.R.string.empty_string, "", "");

    private final String emirateKey;
    private final String externalId;
    private final int title;

    /**
     * Constants pass the title first, then the external id, then the key; NONE uses empty strings
     * and a title from another R class.
     */
    Emirate(int title, String externalId, String emirateKey) {
        this.title = title;
        this.externalId = externalId;
        this.emirateKey = emirateKey;
    }

    public final String getEmirateKey() {
        return this.emirateKey;
    }

    public final String getExternalId() {
        return this.externalId;
    }

    public final int getTitle() {
        return this.title;
    }
}
