/*
 * Filter bands with an id and min and max bounds; ids run 1 to 5, and adjacent bands share their
 * edges.
 */
package com.talrinia.common.filter.enums;

public enum RoiEnum {
    ROI_0_25(1, 0, 25),
    ROI_25_50(2, 25, 50),
    ROI_50_75(3, 50, 75),
    ROI_75_100(4, 75, 100),
    /**
     * ROI_100_ABOVE stores max 0, below its min of 100, so it cannot be read as a closed range
     * like the other four.
     */
    ROI_100_ABOVE(5, 100, 0);

    private final int id;
    private final int min;
    private final int max;

    RoiEnum(int id, int min, int max) {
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
