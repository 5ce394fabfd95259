/*
 * Contract for area units: an observable list and a bulk save-or-edit.
 */
package com.talrinia.common.dao;

import androidx.lifecycle.LiveData;

import com.talrinia.common.model.api6.AreaUnitInfo;

import java.util.List;

public interface PropertyTypesFeaturesDao {

    LiveData<List<AreaUnitInfo>> getAreaUnits();

    void saveOrEditAreaUnit(List<AreaUnitInfo> areaUnitInfo);
}
