/*
 * Completion-percentage filter bands, each with a numeric id and min and max bounds; ids run 0 to
 * 4 in declaration order.
 */
package com.talrinia.common.filter.enums;

public enum CompletionPercentEnum {
    /**
     * COMP_ANY has bounds 0 to 0. Neighbouring bands share their edge values, such as 25 and 50.
     */
    COMP_ANY(0, 0, 0),
    COMP_0_25(1, 0, 25),
    COMP_25_50(2, 25, 50),
    COMP_50_75(3, 50, 75),
    COMP_75_100(4, 75, 100);

    private final int id;
    private final int min;
    private final int max;

    CompletionPercentEnum(int id, int min, int max) {
        this.id = id;
        this.min = min;
        this.max = max;
    }

    public final int getId() {
        return this.id;
    }

    public final int getMin() {
        return this.min;
    }

    public final int getMax() {
        return this.max;
    }
}
