/*
 * Saves area-unit lists and exposes all stored units as LiveData, with no per-id lookup.
 */
package com.talrinia.pm.dao;

import androidx.lifecycle.LiveData;

import com.talrinia.common.model.api6.AreaUnitInfo;

import java.util.List;

public interface PropertyTypesFeaturesDao {

    void saveOrEditAreaUnit(List<AreaUnitInfo> areaUnitInfoList);

    LiveData getAreaUnits();
}
