/*
 * Picks the area unit to suggest for a property search from the selected location and property
 * type, and stores the user's choice as the new suggestion. Suggestions live in a repository as
 * rows of property type, unit and location. The first lookup for a location seeds a default table,
 * and the rows are then read back into one map per location. Only two groups exist: Sindh, found
 * by its id in a breadcrumb or given directly, and every other location. In a map the property
 * type's row wins, and a missing or zero unit falls back to the map's -1 row. A unit of -1 becomes
 * the caller's default.
 */
package com.talrinia.common.util.constrainsts;

import com.talrinia.common.model.AreaUnitConstraintModel;
import com.talrinia.common.model.Location;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.util.StringUtils;
import com.talrinia.common.util.constrainsts.repositories.AreaUnitConstraintRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Overrides all four BaseFilterConstraints methods. Each call reads the repository again, so the
 * only state held is the injected repository.
 */
public class AreaUnitConstraints extends BaseFilterConstraints {

    public static final int AREA_UNIT_ID_SQUARE_FEET = 1;
    public static final int AREA_UNIT_ID_SQUARE_MEETERS = 2;
    public static final int AREA_UNIT_ID_SQUARE_YARDS = 3;
    public static final int AREA_UNIT_ID_MARLA = 5;
    public static final int AREA_UNIT_ID_KANAL = 6;
    /**
     * -1 has four jobs here. It is a unit meaning "use the caller's default", the property type
     * key of each map's fallback row, the outer map key for non-Sindh locations, and the default
     * passed to StringUtils.toInt.
     */
    public static final int DEFAULT_AREA_UNITS = -1;
    /**
     * Same value as AREA_UNIT_ID_SQUARE_YARDS, so the Sindh fallback row suggests square yards.
     */
    public static final int DEFAULT_SINDH_AREA_UNITS = 3;
    // Property Types
    public static final int HOMES = 1;
    public static final int PLOTS = 2;
    public static final int COMMERCIAL = 3;
    public static final int FLATS = 8;
    public static final int HOUSES_PROPERTY = 9;
    public static final int UPPER_PORTIONS = 21;
    public static final int LOWER_PORTIONS = 22;
    public static final int FARM_HOUSES = 20;
    public static final int ROOMS = 24;
    public static final int PENTHOUSE = 25;
    public static final int RESIDENTIAL_PLOTS = 12;
    public static final int COMMERCIAL_PLOTS = 11;
    public static final int AGRICULTURAL_LAND = 19;
    public static final int INDUSTRIAL_LAND = 27;
    public static final int PLOT_FILES = 23;
    public static final int PLOT_FORMS = 26;
    public static final int OFFICES = 13;
    public static final int RETAIL_SHOPS = 15;
    public static final int WAREHOUSES = 17;
    public static final int FACTORIES = 14;
    public static final int BUILDINGS = 16;
    public static final int OTHER_COMMERCIAL_PROPERTIES = 18;
    //Province
    public static final int SINDH_PROVINCE_ID = 1523;
    /**
     * Repository location id for non-Sindh rows. In memory those rows sit under key -1, not 0.
     */
    public static final int DEFAULT_LOCATION_ID = 0;

    /**
     * Set by field injection after the no-arg constructor runs. The update method skips its write
     * while this is null.
     */
    @Inject
    AreaUnitConstraintRepository areaUnitConstraintRepository;

    @Inject
    public AreaUnitConstraints() {
    }

    /**
     * Rebuilds both maps from the repository on every call, seeding first where needed. Nothing is
     * cached, so each lookup sees the latest stored rows, including ones written by
     * updateAreaUnitAgainstPropertyType.
     */
    private HashMap<Integer, HashMap<Integer, AreaUnitConstraintModel>> getAreaUnitAgainstLocations() {
        HashMap<Integer, HashMap<Integer, AreaUnitConstraintModel>> locationAreaUnit = new HashMap<>();
        locationAreaUnit.put(SINDH_PROVINCE_ID, getAreaUnitsAgainstForSindh());
        locationAreaUnit.put(DEFAULT_AREA_UNITS, getAreaUnitsForOtherLocations());
        return locationAreaUnit;
    }

    private HashMap<Integer, AreaUnitConstraintModel> getAreaUnitsAgainstForSindh() {
        HashMap<Integer, AreaUnitConstraintModel> sindhAreaUnits = new HashMap<>();
        // Seeds only when the location has no rows yet, so later calls do not overwrite units the
        // user has saved.
        if (!areaUnitConstraintRepository.isPopulated(SINDH_PROVINCE_ID)) {
            List<AreaUnitConstraintModel> suggestedUnits = new ArrayList<>();
            suggestedUnits.add(new AreaUnitConstraintModel(FLATS, AREA_UNIT_ID_SQUARE_FEET, SINDH_PROVINCE_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(HOUSES_PROPERTY, AREA_UNIT_ID_SQUARE_YARDS, SINDH_PROVINCE_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(UPPER_PORTIONS, AREA_UNIT_ID_SQUARE_YARDS, SINDH_PROVINCE_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(LOWER_PORTIONS, AREA_UNIT_ID_SQUARE_YARDS, SINDH_PROVINCE_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(FARM_HOUSES, AREA_UNIT_ID_KANAL, SINDH_PROVINCE_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(ROOMS, AREA_UNIT_ID_SQUARE_FEET, SINDH_PROVINCE_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(PENTHOUSE, AREA_UNIT_ID_SQUARE_FEET, SINDH_PROVINCE_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(RESIDENTIAL_PLOTS, AREA_UNIT_ID_SQUARE_YARDS, SINDH_PROVINCE_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(COMMERCIAL_PLOTS, AREA_UNIT_ID_SQUARE_YARDS, SINDH_PROVINCE_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(AGRICULTURAL_LAND, AREA_UNIT_ID_KANAL, SINDH_PROVINCE_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(INDUSTRIAL_LAND, AREA_UNIT_ID_KANAL, SINDH_PROVINCE_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(PLOT_FILES, AREA_UNIT_ID_SQUARE_YARDS, SINDH_PROVINCE_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(PLOT_FORMS, AREA_UNIT_ID_SQUARE_YARDS, SINDH_PROVINCE_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(OFFICES, AREA_UNIT_ID_SQUARE_FEET, SINDH_PROVINCE_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(RETAIL_SHOPS, AREA_UNIT_ID_SQUARE_YARDS, SINDH_PROVINCE_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(WAREHOUSES, AREA_UNIT_ID_SQUARE_YARDS, SINDH_PROVINCE_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(FACTORIES, AREA_UNIT_ID_KANAL, SINDH_PROVINCE_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(BUILDINGS, AREA_UNIT_ID_SQUARE_YARDS, SINDH_PROVINCE_ID));
            // The four parent types get unit -1, which the lookups turn into the caller's
            // defaultAreaUnits.
            suggestedUnits.add(new AreaUnitConstraintModel(HOMES, DEFAULT_AREA_UNITS, SINDH_PROVINCE_ID));//1
            suggestedUnits.add(new AreaUnitConstraintModel(PLOTS, DEFAULT_AREA_UNITS, SINDH_PROVINCE_ID));//2
            suggestedUnits.add(new AreaUnitConstraintModel(COMMERCIAL, DEFAULT_AREA_UNITS, SINDH_PROVINCE_ID));//3
            suggestedUnits.add(new AreaUnitConstraintModel(OTHER_COMMERCIAL_PROPERTIES, DEFAULT_AREA_UNITS, SINDH_PROVINCE_ID));//18
            // Fallback row, with property type -1 and unit 3 (square yards). It is used when a
            // property type has no row or a zero unit.
            suggestedUnits.add(new AreaUnitConstraintModel(DEFAULT_AREA_UNITS, DEFAULT_SINDH_AREA_UNITS, SINDH_PROVINCE_ID));
            areaUnitConstraintRepository.saveOrUpdateAreaUnitConstraints(suggestedUnits);
        }
        // Reads back from the repository rather than using the seed list, so stored updates win
        // over the defaults. A null result leaves the map empty.
        List<AreaUnitConstraintModel> areaUnitConstraintModels = areaUnitConstraintRepository.getAllAreaUnitConstraintLocationBase(SINDH_PROVINCE_ID);
        if (areaUnitConstraintModels != null) {
            for (int i = 0; i < areaUnitConstraintModels.size(); i++) {
                // Keyed by property type id. If two rows share an id, the later row in the list
                // replaces the earlier one.
                sindhAreaUnits.put(areaUnitConstraintModels.get(i).getPropertyTypeId(), areaUnitConstraintModels.get(i));
            }
        }
        return sindhAreaUnits;
    }

    private HashMap<Integer, AreaUnitConstraintModel> getAreaUnitsForOtherLocations() {
        HashMap<Integer, AreaUnitConstraintModel> otherLocationAreaUnits = new HashMap<>();
        if (!areaUnitConstraintRepository.isPopulated(DEFAULT_LOCATION_ID)) {
            List<AreaUnitConstraintModel> suggestedUnits = new ArrayList<>();
            suggestedUnits.add(new AreaUnitConstraintModel(FLATS, AREA_UNIT_ID_SQUARE_FEET, DEFAULT_LOCATION_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(HOUSES_PROPERTY, AREA_UNIT_ID_MARLA, DEFAULT_LOCATION_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(UPPER_PORTIONS, AREA_UNIT_ID_MARLA, DEFAULT_LOCATION_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(LOWER_PORTIONS, AREA_UNIT_ID_MARLA, DEFAULT_LOCATION_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(FARM_HOUSES, AREA_UNIT_ID_KANAL, DEFAULT_LOCATION_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(ROOMS, AREA_UNIT_ID_SQUARE_FEET, DEFAULT_LOCATION_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(PENTHOUSE, AREA_UNIT_ID_SQUARE_FEET, DEFAULT_LOCATION_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(RESIDENTIAL_PLOTS, AREA_UNIT_ID_MARLA, DEFAULT_LOCATION_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(COMMERCIAL_PLOTS, AREA_UNIT_ID_MARLA, DEFAULT_LOCATION_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(AGRICULTURAL_LAND, AREA_UNIT_ID_KANAL, DEFAULT_LOCATION_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(INDUSTRIAL_LAND, AREA_UNIT_ID_KANAL, DEFAULT_LOCATION_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(PLOT_FILES, AREA_UNIT_ID_MARLA, DEFAULT_LOCATION_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(PLOT_FORMS, AREA_UNIT_ID_MARLA, DEFAULT_LOCATION_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(OFFICES, AREA_UNIT_ID_SQUARE_FEET, DEFAULT_LOCATION_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(RETAIL_SHOPS, AREA_UNIT_ID_MARLA, DEFAULT_LOCATION_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(WAREHOUSES, AREA_UNIT_ID_MARLA, DEFAULT_LOCATION_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(FACTORIES, AREA_UNIT_ID_KANAL, DEFAULT_LOCATION_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(BUILDINGS, AREA_UNIT_ID_MARLA, DEFAULT_LOCATION_ID));
            suggestedUnits.add(new AreaUnitConstraintModel(OTHER_COMMERCIAL_PROPERTIES, DEFAULT_AREA_UNITS, DEFAULT_LOCATION_ID));//18
            suggestedUnits.add(new AreaUnitConstraintModel(HOMES, DEFAULT_AREA_UNITS, DEFAULT_LOCATION_ID));//1
            suggestedUnits.add(new AreaUnitConstraintModel(PLOTS, DEFAULT_AREA_UNITS, DEFAULT_LOCATION_ID));//2
            suggestedUnits.add(new AreaUnitConstraintModel(COMMERCIAL, DEFAULT_AREA_UNITS, DEFAULT_LOCATION_ID));//3
            // Fallback row for non-Sindh locations: property type -1 maps to unit 5 (marla).
            suggestedUnits.add(new AreaUnitConstraintModel(DEFAULT_AREA_UNITS, AREA_UNIT_ID_MARLA, DEFAULT_LOCATION_ID));
            areaUnitConstraintRepository.saveOrUpdateAreaUnitConstraints(suggestedUnits);
        }
        List<AreaUnitConstraintModel> areaUnitConstraintModels = areaUnitConstraintRepository.getAllAreaUnitConstraintLocationBase(DEFAULT_LOCATION_ID);
        if (areaUnitConstraintModels != null) {
            for (int i = 0; i < areaUnitConstraintModels.size(); i++) {
                otherLocationAreaUnits.put(areaUnitConstraintModels.get(i).getPropertyTypeId(), areaUnitConstraintModels.get(i));
            }
        }
        return otherLocationAreaUnits;

    }

    /**
     * Chooses the Sindh map or the default map for a location by walking its ';'-separated
     * breadcrumb from the last segment back. A null location, a null breadcrumb or no matching
     * segment gives the default map.
     */
    private HashMap<Integer, AreaUnitConstraintModel> getSuggestedAreaUnitsForLocation(LocationInfo selectedLocation) {
        HashMap<Integer, HashMap<Integer, AreaUnitConstraintModel>> locationAreaUnit = getAreaUnitAgainstLocations();

        // Default Location entries
        HashMap<Integer, AreaUnitConstraintModel> defaultLocationAreaUnit = locationAreaUnit.get(DEFAULT_AREA_UNITS);
        HashMap<Integer, AreaUnitConstraintModel> desiredLocationAreaUnits = null;

        if (selectedLocation != null) {
            String[] breadCrumb = null;
            if (selectedLocation.getBreadCrumb() != null) {
                breadCrumb = selectedLocation.getBreadCrumb().split(";");
            }

            boolean isSelected = false;
            if (breadCrumb != null && breadCrumb.length > 0) {
                int breadCrumbEndIndex = breadCrumb.length - 1;

                // For example, "1;1523;4567" checks 4567 first, which is not a key, then finds
                // 1523 and returns the Sindh map. A segment that converts to -1 matches the
                // default map's key and stops the walk there.
                for (int index = breadCrumbEndIndex; index >= 0; index--) {
                    int externalID;
                    try {
                        // -2 is the value used when parsing throws. It matches neither key (1523
                        // or -1), so the walk moves on.
                        externalID = StringUtils.toInt(breadCrumb[index], DEFAULT_AREA_UNITS);
                    } catch (NumberFormatException e) {
                        externalID = -2;
                        e.printStackTrace();
                    }

                    // if external ID exists.
                    if (locationAreaUnit.containsKey(externalID)) {
                        desiredLocationAreaUnits = locationAreaUnit.get(externalID);
                        isSelected = true;
                        break;
                    }
                }
                if (!isSelected)
                    desiredLocationAreaUnits = defaultLocationAreaUnit;
            } else {
                desiredLocationAreaUnits = defaultLocationAreaUnit;
            }
        } else {
            desiredLocationAreaUnits = defaultLocationAreaUnit;
        }

        return desiredLocationAreaUnits;
    }

    /**
     * True when any breadcrumb segment equals 1523. Unlike getSuggestedAreaUnitsForLocation, a
     * segment that converts to -1 does not stop this walk.
     */
    private boolean selectCityInSindh(LocationInfo selectedLocation) {
        boolean isSelected = false;
        if (selectedLocation != null) {
            String[] breadCrumb = null;
            if (selectedLocation.getBreadCrumb() != null) {
                breadCrumb = selectedLocation.getBreadCrumb().split(";");
            }
            if (breadCrumb != null && breadCrumb.length > 0) {
                for (int index = breadCrumb.length - 1; index >= 0; index--) {
                    int externalID;
                    try {
                        externalID = StringUtils.toInt(breadCrumb[index], DEFAULT_AREA_UNITS);
                    } catch (NumberFormatException e) {
                        externalID = -2;
                        e.printStackTrace();
                    }
                    if (SINDH_PROVINCE_ID == externalID) {
                        isSelected = true;
                        break;
                    }
                }
            }
        }

        return isSelected;
    }

    /**
     * Saves the unit in the query's areaInfo as the new suggestion for its property type and
     * location group. It does nothing if the query, its areaInfo or the repository is null.
     */
    @Override
    public void updateAreaUnitAgainstPropertyType(PropertySearchQueryModel searchQueryModel) {
        if (searchQueryModel != null && searchQueryModel.getAreaInfo() != null &&
                areaUnitConstraintRepository != null) {
            // Uses the repository ids, 1523 or 0, not the in-memory key -1, so the row joins the
            // group that getAreaUnitsForOtherLocations reads back.
            int locationID = (searchQueryModel.getSelectedCity() != null && selectCityInSindh(searchQueryModel.getSelectedCity())) ? SINDH_PROVINCE_ID : DEFAULT_LOCATION_ID;
            // The specific property type id is used when a type is set. Otherwise the parent type
            // id is used, matching how the lookups choose their key.
            AreaUnitConstraintModel areaUnitConstraintModel = new AreaUnitConstraintModel(searchQueryModel.getPropertyType() != null ? searchQueryModel.getPropertyType().getTypeId() : searchQueryModel.getTypeParentId(),
                    searchQueryModel.getAreaInfo().getId(),
                    locationID);
            areaUnitConstraintRepository.updateAreaUnitConstraint(areaUnitConstraintModel);
        }
    }

    @Override
    public int getAreaUnitAgainstLocation(PropertySearchQueryModel searchQueryModel, int defaultAreaUnits) {
        int suggestedUnit;
        if (searchQueryModel == null) {
            return defaultAreaUnits;
        } else {
            // Resolves through the LocationInfo overload, which walks the selected city's
            // breadcrumb.
            suggestedUnit = getAreaUnitAgainstLocation(searchQueryModel.getSelectedCity(), searchQueryModel.getPropertyType() != null ? searchQueryModel.getPropertyType().getTypeId() : searchQueryModel.getTypeParentId(), defaultAreaUnits);
            return suggestedUnit;
        }

    }

    /**
     * cityId is matched directly against the outer map, so only 1523 picks Sindh and any other id
     * uses the default map. For example, city 42 with type 8 gives 1 (square feet). City 1523 with
     * an unknown type 99 gives 0, then the fallback row's 3. City 1523 with type 1 gives -1, then
     * defaultAreaUnits.
     */
    @Override
    public int getAreaUnitAgainstLocation(int cityId, int parentId, int defaultAreaUnits) {
        HashMap<Integer, HashMap<Integer, AreaUnitConstraintModel>> locationAreaUnits = getAreaUnitAgainstLocations();
        int suggestedUnit = 0;

        HashMap<Integer, AreaUnitConstraintModel> otherLocationAreaUnits = locationAreaUnits.get(DEFAULT_AREA_UNITS);
        HashMap<Integer, AreaUnitConstraintModel> selectedLocationAreaUnits = otherLocationAreaUnits;

        if (locationAreaUnits.containsKey(cityId)) {
            selectedLocationAreaUnits = locationAreaUnits.get(cityId);
        }

        if (selectedLocationAreaUnits.containsKey(parentId)) {
            suggestedUnit = selectedLocationAreaUnits.get(parentId).getAreaUnitId();
        }

        // A zero unit, whether from a missing row or a stored 0, falls back to the map's -1 row.
        // This step relies on that row being present.
        if (suggestedUnit == 0) {
            suggestedUnit = selectedLocationAreaUnits.get(DEFAULT_AREA_UNITS).getAreaUnitId();
        }
        // Runs after the fallback, so a fallback row holding -1 also ends up as the caller's
        // default.
        if (suggestedUnit == DEFAULT_AREA_UNITS) {
            suggestedUnit = defaultAreaUnits;
        }
        return suggestedUnit;

    }

    /**
     * As in the other overloads, a -1 unit here resolves to defaultAreaUnits, which is also used
     * for a null location.
     */
    public int getAreaUnitAgainstLocation(LocationInfo selectedLocation, int parentId, int defaultAreaUnits) {
        int suggestedUnit;
        if (selectedLocation == null) {
            suggestedUnit = defaultAreaUnits;
        } else {
            // Breadcrumb matching picks the map, so a location is treated as Sindh when 1523 is
            // the last key-matching segment in its breadcrumb.
            HashMap<Integer, AreaUnitConstraintModel> locationAreaUnits = getSuggestedAreaUnitsForLocation(selectedLocation);

            // Same three steps as the int overload: the type's row, then the -1 row when 0, then
            // defaultAreaUnits when -1.
            suggestedUnit = locationAreaUnits.containsKey(parentId) ? locationAreaUnits.get(parentId).getAreaUnitId() : 0;
            if (suggestedUnit == 0) {
                suggestedUnit = locationAreaUnits.get(DEFAULT_AREA_UNITS).getAreaUnitId();
            }
            if (suggestedUnit == DEFAULT_AREA_UNITS) {
                suggestedUnit = defaultAreaUnits;
            }
        }
        return suggestedUnit;

    }


    /**
     * A null location or property type returns defaultAreaUnits at once. Otherwise the location's
     * external id is used as the key, so only 1523 picks Sindh.
     */
    @Override
    public int getAreaUnitAgainstLocation(Location location, PropertyTypeInfo propertyTypeInfo, int defaultAreaUnits) {
        int suggestedUnit;
        if (location == null) {
            suggestedUnit = defaultAreaUnits;
        } else if (propertyTypeInfo == null) {
            suggestedUnit = defaultAreaUnits;
        } else {
            HashMap<Integer, HashMap<Integer, AreaUnitConstraintModel>> locationAreaUnits = getAreaUnitAgainstLocations();
            HashMap<Integer, AreaUnitConstraintModel> otherLocationAreaUnits = locationAreaUnits.get(DEFAULT_AREA_UNITS);
            HashMap<Integer, AreaUnitConstraintModel> selectedLocationAreaUnits = otherLocationAreaUnits;

            if (locationAreaUnits.containsKey(location.getExternalIDInt())) {
                selectedLocationAreaUnits = locationAreaUnits.get(location.getExternalIDInt());
            }
            if (selectedLocationAreaUnits.containsKey(propertyTypeInfo.getTypeId())) {
                suggestedUnit = selectedLocationAreaUnits.get(propertyTypeInfo.getTypeId()).getAreaUnitId();
            } else {
                suggestedUnit = 0;
            }

            if (suggestedUnit == 0) {
                suggestedUnit = selectedLocationAreaUnits.get(DEFAULT_AREA_UNITS).getAreaUnitId();
            }
            if (suggestedUnit == DEFAULT_AREA_UNITS) {
                suggestedUnit = defaultAreaUnits;
            }
        }
        return suggestedUnit;

    }


}
