/*
 * Converts an area from the repository's API default unit into a chosen unit and returns it as a
 * delimited string. When no unit is passed, the repository's default selected unit is used. Both
 * public methods go through the private conversion, and both return an empty string when that
 * conversion gives an empty or "0" result. getConvertedAreaAndUnit also appends a unit label.
 */
package com.talrinia.browselisting.utils;

import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.util.ConversionUtils;
import com.talrinia.common.util.StringUtils;

public class ConvertedAreaUtils {

    public static String getConvertedArea( AreaUnitInfo areaUnitInfo, AreaRepository areaRepository, double areaVal ) {
        String areaValStr = getConvertedAreaOnly(areaUnitInfo,areaRepository,areaVal);
        // An empty or "0" conversion counts as no value, so callers get "" rather than a formatted
        // zero.
        if (areaValStr.isEmpty() || areaValStr.equals("0")){
            return "";
        }

        return StringUtils.getDelimeterString(areaValStr);
    }
    public static String getConvertedAreaAndUnit( AreaUnitInfo areaUnitInfo, AreaRepository areaRepository, double areaVal ) {
        String areaValStr = getConvertedAreaOnly(areaUnitInfo,areaRepository,areaVal);
        if (areaValStr.isEmpty() || areaValStr.equals("0")){
            return "";
        }

        // With a null unit the number was converted into the default selected unit, and the label
        // comes from the repository's no-argument getAreaUnit.
        return StringUtils.getDelimeterString(areaValStr) + " " + (areaUnitInfo != null ? areaRepository.getAreaUnit( areaUnitInfo ) : areaRepository.getAreaUnit());
    }

    private static String getConvertedAreaOnly( AreaUnitInfo areaUnitInfo, AreaRepository areaRepository, double areaVal ) {
        // The source unit is always the API default unit, and the target falls back to the default
        // selected unit when none is given.
        AreaUnitInfo areaUnit = (areaUnitInfo != null ? areaUnitInfo : areaRepository.getDefaultSelectedAreaUnit());
        return ( ConversionUtils.getConvertedArea( areaRepository.getApi6DefaultUnit(),
                areaUnit,
                areaVal,
                0 ) );
    }
}
