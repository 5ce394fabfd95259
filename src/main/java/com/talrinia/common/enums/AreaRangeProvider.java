/*
 * Picks slider settings for an area unit. getAreaRangeByUnitId maps a unit label to one of the
 * private enum's presets and copies it into a new AreaRange, whose closeValueInMap turns a typed
 * value into a slider index. Each preset starts at 0, steps by 1 and ends at the last index of its
 * label map.
 */
package com.talrinia.common.enums;

import com.talrinia.common.util.SliderRanges;
import com.talrinia.common.util.StringUtils;

import java.util.HashMap;

public class AreaRangeProvider {

    private enum AreaSliderRangesEnums {
        /**
         * SQ_FT and SQ_METER share one label map. Every maxRange is read from its map's size when
         * this enum initialises, so the SliderRanges maps must already be filled by then.
         */
        SQ_FT(0, SliderRanges.AREA_RANGE_SQ_FT_SQ_M.size() - 1, 1, SliderRanges.AREA_RANGE_SQ_FT_SQ_M),
        SQ_METER(0, SliderRanges.AREA_RANGE_SQ_FT_SQ_M.size() - 1, 1, SliderRanges.AREA_RANGE_SQ_FT_SQ_M),
        SQ_YARDS(0, SliderRanges.AREA_RANGE_SQUARE_YARD.size() - 1, 1, SliderRanges.AREA_RANGE_SQUARE_YARD),
        MARLA(0, SliderRanges.AREA_RANGE_MARLA.size() - 1, 1, SliderRanges.AREA_RANGE_MARLA),
        KANAL(0, SliderRanges.AREA_RANGE_KANAL.size() - 1, 1, SliderRanges.AREA_RANGE_KANAL);


        int minRange;
        int maxRange;
        int step;
        HashMap<Integer, String> map;

        private AreaSliderRangesEnums(int minRange, int maxRange, int step, HashMap<Integer, String> map) {
            this.minRange = minRange;
            this.maxRange = maxRange;
            this.step = step;
            this.map = map;
        }

    }

    public static class AreaRange {

        public final int minRange;
        public final int maxRange;
        public final int step;
        public final HashMap<Integer, String> map;

        public AreaRange(int min, int max, int step, HashMap<Integer, String> map) {
            this.minRange = min;
            this.maxRange = max;
            this.step = step;
            this.map = map;
        }

        /**
         * One below the top index: a ten-entry map has maxRange 9, so this returns 8.
         */
        public int getCustomMaxRange() {
            return maxRange - 1;
        }

        public int getMaxRange() {
            return maxRange;
        }

        public int getMinRange() {
            return minRange;
        }

        public HashMap<Integer, String> getMap() {
            return map;
        }

        public int getStep() {
            return step;
        }

        public Integer closeValueInMap(String mValue) {
            Integer index = 0;
            try {
                if (getMap() != null)
                    for (int i = 0; i < getMap().size(); i++) {
                        if (getMap().get(i).equals("Any") || mValue.equals("")) {
                            index = i;
                            break;
                        }
                        double diff = StringUtils.toDouble(getMap().get(i), 0) - StringUtils.toDouble(mValue, 0);
                        if (diff < 0) {
                            index = i;
                            continue;
                        }

                        if (diff == 0) {
                            index = i;
                            break;
                        }

                        return index;
                    }
            } catch (Exception e) {

            }
            return index;
        }
    }

    public AreaRange getAreaRangeByUnitId(String areaUnitId) {

        AreaRange areaRange;
        AreaSliderRangesEnums areaSliderRanges;

        // A null areaUnitId throws NullPointerException in the switch, and any unrecognised label
        // falls back to MARLA.
        switch (areaUnitId) {
            case "Sq. Ft.":
                areaSliderRanges = AreaSliderRangesEnums.SQ_FT;
                break;
            case "Sq. Yd":
                areaSliderRanges = AreaSliderRangesEnums.SQ_YARDS;
                break;
            case "Sq. M.":
                areaSliderRanges = AreaSliderRangesEnums.SQ_METER;
                break;
            case "Marla":
                areaSliderRanges = AreaSliderRangesEnums.MARLA;
                break;
            case "Kanal":
                areaSliderRanges = AreaSliderRangesEnums.KANAL;
                break;
            default:
                areaSliderRanges = AreaSliderRangesEnums.MARLA;
                break;
        }
        areaRange = new AreaRange(areaSliderRanges.minRange, areaSliderRanges.maxRange, areaSliderRanges.step, areaSliderRanges.map);

        return areaRange;
    }

}
