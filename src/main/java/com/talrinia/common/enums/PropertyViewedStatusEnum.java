/*
 * Gives each viewed state of a property an analytics event value, a label resource and a numeric
 * status code.
 */
package com.talrinia.common.enums;

import app.res.ResourceIds;

/**
 * Enumeration class for property "Viewed" status.
 *
 */
public enum PropertyViewedStatusEnum {
    VIEWED("viewed", ResourceIds.viewed, 1),
    CONTACTED("contacted", ResourceIds.contacted, 2),
    /**
     * Shares CONTACTED's event value and label, so only the status code 3 tells the two apart.
     */
    CONTACTED_CARD("contacted", ResourceIds.contacted, 3),
    /**
     * Carries an empty event value, a resource id of 0 and status -1, which lies outside the 1 to
     * 3 used by the other states.
     */
    NULL("", 0, -1);
    private final int viewedStatus;
    private final int stringResId;
    private final String eventValue;

    PropertyViewedStatusEnum(final String analyticsEventValue,
                             final int labelResId,
                             final int viewedStatus) {
        this.eventValue = analyticsEventValue;
        this.stringResId = labelResId;
        this.viewedStatus = viewedStatus;
    }

    public final String getEventValue() {
        return eventValue;
    }

    public final int getStringResId() {
        return stringResId;
    }

    public final int getViewedStatus() {
        return viewedStatus;
    }
}
