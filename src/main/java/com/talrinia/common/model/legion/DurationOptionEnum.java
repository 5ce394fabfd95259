/*
 * Four fixed duration choices, each pairing a string resource id for its label with its length in
 * days. The constants are declared in ascending order of days: 7, 30, 60, 90.
 */
package com.talrinia.common.model.legion;

import app.res.ResourceIds;

public enum DurationOptionEnum {
    DURATION_OPTION_7_DAYS(ResourceIds.duration7Days, 7),
    DURATION_OPTION_30_DAYS(ResourceIds.duration30Days, 30),
    DURATION_OPTION_60_DAYS(ResourceIds.duration60Days, 60),
    DURATION_OPTION_90_DAYS(ResourceIds.duration90Days, 90);

    private final int titleResId;
    private final int days;

    DurationOptionEnum(int titleResId, int days) {
        this.titleResId = titleResId;
        this.days = days;
    }

    public final int getDays() {
        return days;
    }

    public final int getTitleResId() {
        return titleResId;
    }
}
