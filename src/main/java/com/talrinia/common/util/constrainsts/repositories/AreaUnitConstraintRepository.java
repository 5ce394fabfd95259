/*
 * Passes area-unit constraint reads and writes straight to the DAO, adding a per-location
 * emptiness check and an update that takes a whole model. The DAO comes in through the constructor
 * and is the only state held.
 */
package com.talrinia.common.util.constrainsts.repositories;

import com.talrinia.common.model.AreaUnitConstraintModel;
import com.talrinia.common.util.constrainsts.dao.AreaUnitConstraintDao;

import java.util.List;

public class AreaUnitConstraintRepository {

    /**
     * These key strings match the column names in the DAO's SQL.
     */
    public static final String KEY_PROPERTY_TYPE_ID = "property_type_id";
    public static final String KEY_AREA_UNIT_ID = "area_unit_id";
    public static final String KEY_LOCATION_ID = "location_id";

    private final AreaUnitConstraintDao areaUnitConstraintDao;

    public AreaUnitConstraintRepository(AreaUnitConstraintDao areaUnitConstraintDao) {
        this.areaUnitConstraintDao = areaUnitConstraintDao;
    }

    public List<AreaUnitConstraintModel> getAllAreaUnitConstraint() {
        return areaUnitConstraintDao.getAllAreaUnitConstraint();
    }

    public List<AreaUnitConstraintModel> getAllAreaUnitConstraintLocationBase(int locationId) {
        return areaUnitConstraintDao.getAllAreaUnitConstraintLocationBase(locationId);
    }

    public void saveOrUpdateAreaUnitConstraints(List<AreaUnitConstraintModel> areaUnitModelList) {
        areaUnitConstraintDao.saveOrUpdateAreaUnitConstraints(areaUnitModelList);
    }

    /**
     * Only the model's property type, location and area unit are used, and its id is ignored. If
     * no row matches, nothing is inserted.
     */
    public void updateAreaUnitConstraint(AreaUnitConstraintModel model) {
        areaUnitConstraintDao.updateAreaUnitConstraint(model.getPropertyTypeId(), model.getAreaUnitId(), model.getLocationId());
    }

    /**
     * True when at least one row exists for the location: two rows give true, while zero rows or a
     * null list give false.
     */
    public boolean isPopulated(int locationId) {
        List<AreaUnitConstraintModel> areaUnitModels = getAllAreaUnitConstraintLocationBase(locationId);
        return areaUnitModels != null && !(areaUnitModels.size() == 0);
    }

}
