/*
 * Names off-plan row kinds, each carrying a view-type number from 1 to 4 that getViewType returns.
 */
package com.talrinia.browselisting.detail.enums;

public enum OffPlanTypeEnum {
    MAIN_TYPE_OFFPLAN(1),
    VIEW_ALL_OFFPLAN(2),
    INFO_OFFPLAN(3),
    INFO_WITH_BUTTON_OFFPLAN(4),
    ;

    private final int viewType;

    OffPlanTypeEnum(int viewType) {
        this.viewType = viewType;
    }

    public final int getViewType() {
        return viewType;
    }
}
