/*
 * Declares data access for area-unit constraint rows, each linking a property type and a location
 * to an area unit: reads of all rows or one location's rows, upserts, and a targeted update.
 */
package com.talrinia.common.util.constrainsts.dao;

import com.talrinia.common.model.AreaUnitConstraintModel;

import java.util.List;

public interface AreaUnitConstraintDao {

    List<AreaUnitConstraintModel> getAllAreaUnitConstraint();

    List<AreaUnitConstraintModel> getAllAreaUnitConstraintLocationBase(int locationId);

    void saveOrUpdateAreaUnitConstraints(List<AreaUnitConstraintModel> areaUnitModelList);

    void saveOrUpdateAreaUnitConstraint(AreaUnitConstraintModel model);

    void updateAreaUnitConstraint(int propertyTypeId, int areaUnitId, int locationId);

}
