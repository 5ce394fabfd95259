/*
 * String keys, one per kind of data sync, exposed by getValue().
 */
package com.talrinia.common.enums;

public enum DataSyncEnums {
    /**
     * Some values differ from the constant names: USER_ROLES_SYNC is "user_roles" and
     * DELETED_LOCATIONS_SYNC uses a hyphen, so match on getValue(), not name().
     */
    DB_SYNC("db_sync"), LOCATIONS_SYNC("locations_sync"), DELETED_LOCATIONS_SYNC("deleted-locations_sync"),
    PROPERTY_TYPES_SYNC("property_type_sync"), PROPERTY_FEATURES_SYNC("property_features_sync"),
    CURRENCY_UNITS_SYNC("currency_units_sync"),
    AREA_UNITS_SYNC("area_units_sync"),
    USER_ROLES_SYNC("user_roles"),
    CITIES_SYNC("cities_sync"),
    FAVOURITE_SYNC("favourite_sync"),
    OVATION_METIC_SYNC("ovation_metric_sync"),
    PERMITTED_ACTIONS_SYNC("permitted_actions");


    String value;

    DataSyncEnums(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
