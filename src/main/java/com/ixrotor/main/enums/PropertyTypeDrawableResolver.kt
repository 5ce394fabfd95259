/*
 * Maps numeric property-type ids to drawable resource ids for the unchecked, checked and alternate
 * icons of a property-type picker. It does this through a private enum whose entries each wrap a
 * PropertyTypeEnumModel. Every lookup scans the enum in declaration order with firstOrNull, so the
 * first entry whose id matches wins. An id with no entry falls back to DEFAULT's icons. The
 * alternate lookup delegates to the checked lookup when it has nothing of its own to return.
 */
package com.ixrotor.main.enums

import com.bayut.bayuteg.R
import com.talrinia.common.util.PropertyTypeDrawableUtilsBase
import com.talrinia.common.util.PropertyTypeEnumModel

/**
 * Implements the base class's three lookups. It holds no state of its own, so any instance gives
 * the same answers.
 */
class PropertyTypeDrawableResolver : PropertyTypeDrawableUtilsBase() {
    /**
     * Each entry carries a model rather than separate fields, so the lookups read ids and
     * drawables through value. Because value is a var, reassigning it on an entry changes what
     * every later lookup returns for that id.
     */
    private enum class PropertyCategory(var value: PropertyTypeEnumModel) {

        APARTMENTS(
            PropertyTypeEnumModel(
                id = 3,
                resourceId = R.drawable.ic_apartments_unchecked_rev_1,
                checkedResourceId = R.drawable.ic_apartments_checked_rev_1,
                propertyTypeTitle = "apartments"
            )
        ),
        /**
         * The id and the two drawables are passed by position here, so their order must match the
         * model constructor: id, then the unchecked drawable, then the checked one.
         */
        VILLAS(
            PropertyTypeEnumModel(
                4,
                R.drawable.ic_villa_unchecked_rev_1,
                R.drawable.ic_villa_checked_rev_1,
                propertyTypeTitle = "villas"
            )
        ),
        DUPLEXES(
            PropertyTypeEnumModel(
                5,
                R.drawable.ic_duplex_unchecked_rev_1,
                R.drawable.ic_duplex_checked_rev_1,
                propertyTypeTitle = "duplexes"
            )
        ),
        PENTHOUSE(
            PropertyTypeEnumModel(
                6,
                R.drawable.ic_penthouse_unchecked_rev_1,
                R.drawable.ic_penthouse_checked_rev_1,
                propertyTypeTitle = "penthouses"
            )
        ),
        CHALET(
            PropertyTypeEnumModel(
                7,
                R.drawable.ic_chalet_unchecked_rev_1,
                R.drawable.ic_chalet_checked_rev_1,
                propertyTypeTitle = "chalets"
            )
        ),
        ROOMS(
            PropertyTypeEnumModel(
                8,
                R.drawable.ic_hotel_room_unchecked_rev_1,
                R.drawable.ic_hotel_room_checked_rev_1,
                propertyTypeTitle = "rooms"
            )
        ),
        TOWNHOUSE(
            PropertyTypeEnumModel(
                9,
                R.drawable.ic_townhouse_unchecked_rev_1,
                R.drawable.ic_townhouse_checked_rev_1,
                propertyTypeTitle = "townhouses"
            )
        ),
        TWIN_HOUSE(PropertyTypeEnumModel(
            10,
            R.drawable.ic_twin_house_unchecked_rev_1,
            R.drawable.ic_twin_house_checked_rev_1,
            propertyTypeTitle = "twin-houses"
        )
        ),
        OFFICES(
            PropertyTypeEnumModel(
                11,
                R.drawable.ic_office_unchecked_rev_1,
                R.drawable.ic_office_checked_rev_1,
                propertyTypeTitle = "office"
            )
        ),
        COMMERCIAL_BUILDING(PropertyTypeEnumModel(
            12,
            R.drawable.ic_commercial_building_unchecked_rev_1,
            R.drawable.ic_commercial_building_checked_rev_1,
            propertyTypeTitle = "commercial-buildings"
        )
        ),
        WAREHOUSES(
            PropertyTypeEnumModel(
                13,
                R.drawable.ic_warehouse_unchecked_rev_1,
                R.drawable.ic_warehouse_checked_rev_1,
                propertyTypeTitle = "warehouses"
            )
        ),
        CLINICS(
            PropertyTypeEnumModel(
                14,
                R.drawable.ic_clinic_unchecked_rev_1,
                R.drawable.ic_clinic_checked_rev_1,
                propertyTypeTitle = "clinics"
            )
        ),
        FACTORY(
            PropertyTypeEnumModel(
                15,
                R.drawable.ic_factory_unchecked_rev_1,
                R.drawable.ic_factory_checked_rev_1,
                propertyTypeTitle = "factories" )
        ),
        GARAGES(
            PropertyTypeEnumModel(
                16,
                R.drawable.ic_garage_unchecked_rev_1,
                R.drawable.ic_garage_checked_rev_1,
                propertyTypeTitle = "garages"
            )
        ),
        RESTAURANTS_AND_CAFE(
            PropertyTypeEnumModel(
                17,
                R.drawable.ic_restaurant_unchecked_rev_1,
                R.drawable.ic_restaurant_checked_rev_1,
                propertyTypeTitle = "restaurants-and-cafes"
            )
        ),
        RETAIL(
            PropertyTypeEnumModel(
                18,
                R.drawable.ic_retail_unchecked_rev_1,
                R.drawable.ic_retail_checked_rev_1,
                propertyTypeTitle = "retail"
            )
        ),
        COMMERCIAL_PROPERTIES(
            PropertyTypeEnumModel(
                19,
                R.drawable.ic_other_commercial_unchecked_rev_1,
                R.drawable.ic_other_commercial_checked_rev_1,
                propertyTypeTitle = "commercial-properties"
            )
        ),
        /**
         * This entry and INDUSTRIAL omit propertyTypeTitle and so take whatever default the model
         * gives it. The listed ids are 3 to 20 and 22, so a lookup of 21, like any other unlisted
         * id, resolves to DEFAULT.
         */
        OTHER_RESIDENTIAL(
            PropertyTypeEnumModel(
                20,
                R.drawable.ic_residential_floor_unchecked_rev_1,
                R.drawable.ic_residential_floor_checked_rev_1
            )
        ),

        INDUSTRIAL(
            PropertyTypeEnumModel(
                22,
                R.drawable.ic_industrial_land_unchecked_rev_1,
                R.drawable.ic_industrial_land_checked_rev_1
            )
        ),
        /**
         * This is the fallback for every unmatched id, and its drawables come from a different
         * module's R class. Because lookups match by id, a call with -1000 also selects it
         * directly.
         */
        DEFAULT(
            PropertyTypeEnumModel(
                id = -1000,
                resourceId = com.talrinia.pm.R.drawable.ic_property_type_default,
                checkedResourceId = com.talrinia.pm.R.drawable.ic_property_type_default_selected,
                propertyTypeTitle = ""
            )
        )

    }

    /**
     * Returns the unchecked icon. For example, id 4 gives VILLAS' unchecked drawable, while id 99
     * finds no entry and gives DEFAULT's unchecked drawable.
     */
    override fun getDrawableResource(id: Int): Int {
        val drawableId =
            PropertyCategory.values().firstOrNull { it.value.id == id }?.value?.resourceId
                ?: PropertyCategory.DEFAULT.value.resourceId
        return drawableId
    }

    /**
     * Follows the same lookup as the unchecked case, but reads checkedResourceId and falls back to
     * DEFAULT's checked icon.
     */
    override fun getCheckedDrawableResource(id: Int): Int {
        val drawableId =
            PropertyCategory.values().firstOrNull { it.value.id == id }?.value?.checkedResourceId
                ?: PropertyCategory.DEFAULT.value.checkedResourceId
        return drawableId
    }

    /**
     * If no entry matches, or the match holds -1, the checked drawable is used. That call searches
     * again, so an unmatched id ends at DEFAULT's checked icon.
     */
    override fun getAlternateDrawableResource(id: Int): Int {
        // -1 marks a type without an alternative drawable
        val drawableId =
            PropertyCategory.values().firstOrNull { it.value.id == id }?.value?.alternativeResourceId?.takeIf { it != -1 }
                ?: getCheckedDrawableResource(id)
        return drawableId
    }
}
