package com.talrinia.common.ui;

import com.talrinia.common.util.SliderRanges;
import com.talrinia.common.util.StringUtils;

import java.util.HashMap;

/**
 * The range behind a SliderSelectionView: slider positions 0..size-1 of SliderRanges.MAX_MIN_RANGE
 * in steps of 1, each mapped to the value shown for it.
 */
public class SliderRangeProvider {

    public static class SliderRange {

        public final int minRange;
        public final int maxRange;
        public final int step;
        public final HashMap<Integer, String> map;

        public SliderRange(int minRange, int maxRange, int step, HashMap<Integer, String> map) {
            this.minRange = minRange;
            this.maxRange = maxRange;
            this.step = step;
            this.map = map;
        }

        public int getMinRange() {
            return minRange;
        }

        public int getMaxRange() {
            return maxRange;
        }

        public int getStep() {
            return step;
        }

        public HashMap<Integer, String> getMap() {
            return map;
        }

        /**
         * The slider position for a typed value: the last position whose value is below it, or
         * the exact match. An "Any" entry or an empty value gives that position at once.
         */
        public Integer closeValueInMap(String value) {
            String unDelimited = StringUtils.getUnDelimeterString(value);
            Integer correctMapKey = 0;
            for (int i = 0; i < map.size(); i++) {
                if (SliderRanges.ANY.equals(map.get(i)) || unDelimited.equals("")) {
                    correctMapKey = i;
                    break;
                }
                long diff = StringUtils.toLong(map.get(i), 0) - StringUtils.toLong(unDelimited, 0);
                if (diff < 0) {
                    correctMapKey = i;
                } else if (diff == 0) {
                    correctMapKey = i;
                    break;
                } else {
                    break;
                }
            }
            return correctMapKey;
        }
    }

    public SliderRange getSliderRange() {
        return new SliderRange(0, SliderRanges.MAX_MIN_RANGE.size() - 1, 1, SliderRanges.MAX_MIN_RANGE);
    }
}
