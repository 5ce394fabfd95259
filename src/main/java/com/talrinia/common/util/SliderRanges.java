package com.talrinia.common.util;

import java.util.HashMap;

/**
 * Slider tables for the price and area filters. Each table maps slider positions 0..size-1 to the
 * value shown for that position: position 0 is "0", the values then rise in 1-2-5 steps from the
 * table's first step up to its top value, and the last position is "Any" (no upper bound).
 */
public final class SliderRanges {

    public static final String ANY = "Any";

    public static final HashMap<Integer, String> PRICE_PKR_RENT = build(5_000L, 5_000_000L);
    public static final HashMap<Integer, String> PRICE_PKR_BUY = build(500_000L, 1_000_000_000L);
    public static final HashMap<Integer, String> PRICE_CAD_RENT = build(500L, 50_000L);
    public static final HashMap<Integer, String> PRICE_CAD_BUY = build(50_000L, 20_000_000L);
    public static final HashMap<Integer, String> PRICE_SAR_RENT = build(5_000L, 5_000_000L);
    public static final HashMap<Integer, String> PRICE_SAR_BUY = build(100_000L, 100_000_000L);
    public static final HashMap<Integer, String> PRICE_AED_RENT = build(5_000L, 5_000_000L);
    public static final HashMap<Integer, String> PRICE_AED_BUY = build(100_000L, 100_000_000L);
    public static final HashMap<Integer, String> PRICE_GBP_RENT = build(200L, 50_000L);
    public static final HashMap<Integer, String> PRICE_GBP_BUY = build(50_000L, 20_000_000L);
    public static final HashMap<Integer, String> PRICE_USD_RENT = build(200L, 50_000L);
    public static final HashMap<Integer, String> PRICE_USD_BUY = build(20_000L, 20_000_000L);
    public static final HashMap<Integer, String> PRICE_BDT_BUY = build(500_000L, 500_000_000L);
    public static final HashMap<Integer, String> PRICE_BDT_RESIDENTIAL_RENT = build(2_000L, 1_000_000L);
    public static final HashMap<Integer, String> PRICE_BDT_COMMERCIAL_RENT = build(10_000L, 10_000_000L);
    public static final HashMap<Integer, String> PRICE_PHP_RENT = build(5_000L, 1_000_000L);
    public static final HashMap<Integer, String> PRICE_PHP_BUY = build(500_000L, 500_000_000L);
    public static final HashMap<Integer, String> PRICE_MXN_RENT = build(2_000L, 500_000L);
    public static final HashMap<Integer, String> PRICE_MXN_BUY = build(200_000L, 200_000_000L);
    public static final HashMap<Integer, String> PRICE_RP_RENT = build(1_000_000L, 1_000_000_000L);
    public static final HashMap<Integer, String> PRICE_RP_BUY = build(100_000_000L, 100_000_000_000L);

    public static final HashMap<Integer, String> AREA_RANGE_SQ_FT_SQ_M = build(100L, 100_000L);
    public static final HashMap<Integer, String> AREA_RANGE_SQUARE_YARD = build(50L, 20_000L);
    public static final HashMap<Integer, String> AREA_RANGE_MARLA = build(1L, 500L);
    public static final HashMap<Integer, String> AREA_RANGE_KANAL = build(1L, 100L);

    /** The widest table, whose last position stands for "no maximum" on any slider. */
    public static final HashMap<Integer, String> MAX_MIN_RANGE = build(1L, 100_000_000_000L);

    private SliderRanges() {
    }

    /**
     * Position 0 is "0", then the 1-2-5 series from firstStep (itself a 1-2-5 value) to
     * maxValue, then "Any".
     */
    private static HashMap<Integer, String> build(long firstStep, long maxValue) {
        HashMap<Integer, String> map = new HashMap<>();
        int position = 0;
        map.put(position++, "0");
        long decade = 1;
        while (decade * 10 <= firstStep) {
            decade *= 10;
        }
        int[] multipliers = {1, 2, 5};
        while (decade <= maxValue) {
            for (int multiplier : multipliers) {
                long value = decade * multiplier;
                if (value >= firstStep && value <= maxValue) {
                    map.put(position++, String.valueOf(value));
                }
            }
            decade *= 10;
        }
        map.put(position, ANY);
        return map;
    }
}
