/*
 * Saves area-unit lists and exposes all units, or one by id, as LiveData.
 */
package com.talrinia.pm.dao;

import androidx.lifecycle.LiveData;

import com.talrinia.common.model.api6.AreaUnitInfo;

import java.util.List;

public interface PropertyFeaturesDao {

    void saveOrEditAreaUnit(List<AreaUnitInfo> areaUnitInfoList);

    LiveData getAreaUnits();

    LiveData getArea(int id);
}
