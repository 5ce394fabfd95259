/*
 * Maps numeric amenity group ids to drawable resource ids. The constructor fills a HashMap from
 * the enum's values, and getDrawableByExternalId looks ids up in it, returning 0 when an id has no
 * entry.
 */
package com.talrinia.pm.utils;

import com.talrinia.pm.R;

import java.util.HashMap;

public class AmenityGroupsDrawableMap {
    HashMap<Integer,Integer> amenityDrawable=new HashMap<>();

    /**
     * The int values 1 through 9 are the only keys put into the map. A lookup by any other number
     * finds nothing.
     */
    enum AmenityEnum {
        recreation_and_family(1),
        health_and_fitness(2),
        laundry_and_kitchen(3),
        building(4),
        business_and_security(5),
        miscellaneous(6),
        technology(7),
        features(8),
        cleaning_and_maintenance(9);

        int value;

        AmenityEnum(int amenityEnum) {
            this.value=amenityEnum;
        }

        public int getValue() {
            return value;
        }
    }

    public AmenityGroupsDrawableMap() {
        createHashmap();
    }

    /**
     * Puts nine distinct keys, so their order does not matter. Calling it again just overwrites
     * each key with the same drawable. Id 4 (building) maps to ic_1_building_icon, and id 9 maps
     * to ic_cleaning.
     */
    public void createHashmap(){
        if(amenityDrawable==null)
            amenityDrawable=new HashMap<>();
        amenityDrawable.put(AmenityEnum.recreation_and_family.getValue(), R.drawable.ic_recreation_and_family);
        amenityDrawable.put(AmenityEnum.health_and_fitness.getValue(),R.drawable.ic_health_and_fitness);
        amenityDrawable.put(AmenityEnum.laundry_and_kitchen.getValue(),R.drawable.ic_laundry_and_kitchen);
        amenityDrawable.put(AmenityEnum.business_and_security.getValue(),R.drawable.ic_business_and_security);
        amenityDrawable.put(AmenityEnum.miscellaneous.getValue(),R.drawable.ic_miscellaneous);
        amenityDrawable.put(AmenityEnum.technology.getValue(),R.drawable.ic_technology);
        amenityDrawable.put(AmenityEnum.features.getValue(),R.drawable.ic_features);
        amenityDrawable.put(AmenityEnum.cleaning_and_maintenance.getValue(),R.drawable.ic_cleaning);
        amenityDrawable.put(AmenityEnum.building.getValue(),R.drawable.ic_1_building_icon);
    }

    /**
     * Example: externalId 3 returns R.drawable.ic_laundry_and_kitchen, while 0 or 10 returns 0.
     * The boxed result is never null, so callers must treat 0 as "no icon".
     */
    public Integer getDrawableByExternalId(int externalId){
        int id=0;
        if(amenityDrawable.containsKey(externalId))
            id=amenityDrawable.get(externalId);
        return id;
    }
}
