package com.talrinia.common.filter.enums;

/**
 * Share of the land department fee the developer waives. The value is the percentage written to
 * the search query and sent to the search index; the id identifies the chip.
 */
public enum FeeWaiverEnum {
    FEE_WAIVER_50(1, 50),
    FEE_WAIVER_100(2, 100);

    private final int id;
    private final int value;

    FeeWaiverEnum(int id, int value) {
        this.id = id;
        this.value = value;
    }

    public final int getId() {
        return this.id;
    }

    public final int getValue() {
        return this.value;
    }
}
