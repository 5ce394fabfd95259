/*
 * Builds the area-range slider steps for a unit: 51 evenly spaced values from 0 up to the range
 * maximum, then the exact maximum as a last step.
 */
package com.ixrotor.main.utils;

import com.talrinia.browselisting.utils.ranges.Range;
import com.talrinia.browselisting.utils.ranges.RangeGeneratorBase;
import com.talrinia.common.enums.AreaRangeProvider;
import com.talrinia.common.util.StringUtils;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AppAreaRangeProvider extends AreaRangeProvider {

    public static final int $stable = 0;

    @Override
    public AreaRangeProvider.AreaRange getAreaRangeByUnitId(String unitId) {

        Range range = (new RangeGeneratorBase()).getRangeForArea(null,unitId);
        HashMap<Integer, String> map = new HashMap<>();
        map.put(0,"0");
        // step between the 50 generated values, derived from the range maximum
        long default_max = (StringUtils.toLong(range != null && range.getMax() != null ? (String) CollectionsKt.lastOrNull(range.getMax()) : null, 1))/50;
        long value = 0;
        for(int i=1;i<51;i++){
            value = value+default_max;
            map.put(i,String.valueOf(value));
        }

        // cursor is 51 here, so the exact maximum follows the 50 steps; e.g. a max of "5025" gives
        // a step of 100, entry 50 "5000", entry 51 "5025", and an AreaRange from 0 to 51.
        Integer cursor = map.size();
        List<String> max = range != null ? range.getMax() : null;
        map.put(cursor,String.valueOf(max != null ? (String) CollectionsKt.lastOrNull(max) : null));

        return new  AreaRangeProvider.AreaRange(0, map.size()-1, 1, map);
    }

}
