/*
 * Maps each agent badge kind to a string value and to string resource ids for the badge's title
 * and description; all three are fixed per constant and exposed only through getters.
 */
package com.talrinia.browselisting.enums;

import com.talrinia.browselisting.R;

public enum AgentBadgeTypeEnum {
    RESPONSIVE_BROKER("responsive_broker", R.string.lbl_responsive_broker, R.string.desc_responsive_broker),
    QUALITY_LISTER("quality_lister", R.string.lbl_quality_lister, R.string.desc_quality_lister),
    TRU_BROKER("trubroker", R.string.tru_broker_str, R.string.desc_trubroker_badge);

    /**
     * For TRU_BROKER this is "trubroker", with no underscore, so it differs from the constant's
     * lowercased name.
     */
    private final String eventValue;
    private final int titleRes;
    private final int descStrRes;

    AgentBadgeTypeEnum(String eventValue, int titleRes, int descStrRes) {
        this.eventValue = eventValue;
        this.titleRes = titleRes;
        this.descStrRes = descStrRes;
    }

    public String getEventValue() {
        return eventValue;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getDescStrRes() {
        return descStrRes;
    }
}
