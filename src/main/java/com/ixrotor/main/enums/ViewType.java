package com.ixrotor.main.enums;

/**
 * Each constant carries a fixed int code that getValue returns; the codes are distinct, so keep
 * them unique when adding entries.
 */
public enum ViewType {
    VIEW_TYPE_FAT_CARD(1),
    VIEW_TYPE_DATE(2),
    VIEW_TYPE_RECENT_SEARCHES(3);
    
    private final int value;

    ViewType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
