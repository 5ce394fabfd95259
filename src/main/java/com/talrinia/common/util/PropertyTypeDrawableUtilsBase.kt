/*
 * Maps numeric property type ids and type title strings to drawable resource ids through a
 * protected enum, where each entry wraps one PropertyTypeEnumModel. Every lookup scans the enum
 * values in declaration order with firstOrNull and returns -1 when no entry matches, so callers
 * must check for -1 before using the result as a resource. getAlternateDrawableResource just
 * forwards to getCheckedDrawableResource. All lookups are open, so subclasses can replace any of
 * them.
 */
package com.talrinia.common.util

import app.res.DrawableRes

open class PropertyTypeDrawableUtilsBase{
    /**
     * Enum entries are process-wide singletons, so reassigning value or changing the model's var
     * fields alters every later lookup.
     */
    protected enum class DrawablePropertyTypeEnum(var value: PropertyTypeEnumModel){
        /**
         * Ids run from 3 to 25 with no gaps, and each title is distinct; because lookups take the
         * first match, a repeated id or title would hide the later entry.
         */
        VILLAS(PropertyTypeEnumModel(3, DrawableRes.villas, DrawableRes.villasChecked,
            propertyTypeTitle = "villas")
        ),
        APARTMENTS(PropertyTypeEnumModel(4, DrawableRes.apartments, DrawableRes.apartmentsChecked,
            propertyTypeTitle = "apartments")
        ),
        OFFICES(PropertyTypeEnumModel(5, DrawableRes.offices, DrawableRes.officesChecked,
            propertyTypeTitle = "offices")
        ),
        SHOPS(PropertyTypeEnumModel(6, DrawableRes.shops, DrawableRes.shopsChecked,
            propertyTypeTitle = "shops")
        ),
        WAREHOUSES(PropertyTypeEnumModel(7, DrawableRes.warehouses, DrawableRes.warehousesChecked,
            propertyTypeTitle = "warehouses")
        ),
        /**
         * Title matching is exact, so "factories" resolves to 8 while "factory" resolves to -1.
         */
        FACTORY(PropertyTypeEnumModel(8, DrawableRes.factory, DrawableRes.factoryChecked,
            propertyTypeTitle = "factories")
        ),
        LABOUR_CAMPS(PropertyTypeEnumModel(9, DrawableRes.labourCamps, DrawableRes.labourCampsChecked,
            propertyTypeTitle = "labour-camps")
        ),
        COMMERCIAL_BUILDING(PropertyTypeEnumModel(10, DrawableRes.commercialBuilding, DrawableRes.commercialBuildingChecked,
            propertyTypeTitle = "commercial-building")
        ),
        OTHER_COMMERCIAL(PropertyTypeEnumModel(11, DrawableRes.otherCommercial, DrawableRes.otherCommercialChecked,
            propertyTypeTitle = "other-commercial")
        ),
        RESIDENTIAL_FLOOR(PropertyTypeEnumModel(12, DrawableRes.residentialFloor, DrawableRes.residentialFloorChecked,
            propertyTypeTitle = "residential-floor")
        ),
        COMMERCIAL_FLOOR(PropertyTypeEnumModel(13, DrawableRes.commercialFloor, DrawableRes.commercialFloorChecked,
            propertyTypeTitle = "commercial-floor")
        ),
        RESIDENTIAL_PLOT(PropertyTypeEnumModel(14, DrawableRes.residentialPlot, DrawableRes.residentialPlotChecked,
            propertyTypeTitle = "residential-plots")
        ),
        COMMERCIAL_PLOT(PropertyTypeEnumModel(15, DrawableRes.commercialPlot, DrawableRes.commercialPlotChecked,
            propertyTypeTitle = "commercial-plots")
        ),
        TOWNHOUSE(PropertyTypeEnumModel(16, DrawableRes.townhouse, DrawableRes.townhouseChecked,
            propertyTypeTitle = "townhouses")
        ),
        RESIDENTIAL_BUILDING(PropertyTypeEnumModel(17, DrawableRes.residentialBuilding, DrawableRes.residentialBuildingChecked,
            propertyTypeTitle = "residential-building")
        ),
        PENTHOUSE(PropertyTypeEnumModel(18, DrawableRes.penthouse, DrawableRes.penthouseChecked,
            propertyTypeTitle = "penthouse")
        ),
        VILLA_COMPOUND(PropertyTypeEnumModel(19, DrawableRes.villaCompound, DrawableRes.villaCompoundChecked,
            propertyTypeTitle = "villa-compound")
        ),
        BULK_UNITS(PropertyTypeEnumModel(20, DrawableRes.bulkUnits, DrawableRes.bulkUnitsChecked,
            propertyTypeTitle = "bulk-units")
        ),
        HOTEL_APARTMENT(PropertyTypeEnumModel(21, DrawableRes.hotelApartment, DrawableRes.hotelApartmentChecked,
            propertyTypeTitle = "hotel-apartments")
        ),
        INDUSTRIAL_LAND(PropertyTypeEnumModel(22, DrawableRes.industrialLand, DrawableRes.industrialLandChecked,
            propertyTypeTitle = "industrial-land")
        ),
        MIXED_USED_LAND(PropertyTypeEnumModel(23, DrawableRes.mixedUsedLand, DrawableRes.mixedUsedLandChecked,
            propertyTypeTitle = "mixed-use-land")
        ),
        SHOWROOM(PropertyTypeEnumModel(24, DrawableRes.showroom, DrawableRes.showroomChecked,
            propertyTypeTitle = "showrooms")
        ),
        COMMERCIAL_VILLA(PropertyTypeEnumModel(25, DrawableRes.commercialVilla, DrawableRes.commercialVillaChecked,
            propertyTypeTitle = "commercial-villas")
        );
    }
    /**
     * Linear scan over the 23 entries; for example, id 4 yields DrawableRes.apartments, while id 2
     * or 26 yields -1.
     */
    open fun getDrawableResource(id: Int): Int {
        val enum = enumValues<DrawablePropertyTypeEnum>().firstOrNull {
            it.value.id == id
        }
        return enum?.value?.resourceId ?: -1
    }

    /**
     * Returns the checked drawable, not the model's alternativeResourceId, which no entry sets and
     * so stays -1.
     */
    open fun getAlternateDrawableResource(id: Int): Int {
        return getCheckedDrawableResource(id)
    }

    /**
     * Same scan as getDrawableResource but reads the checked variant; for example, id 18 yields
     * DrawableRes.penthouseChecked.
     */
    open fun getCheckedDrawableResource(id: Int): Int {
        val enum = enumValues<DrawablePropertyTypeEnum>().firstOrNull {
            it.value.id == id
        }
        return enum?.value?.checkedResourceId ?: -1
    }
    /**
     * Compares titles with ==, which is case-sensitive: "hotel-apartments" gives 21, and
     * "Hotel-Apartments" or an empty string gives -1.
     */
    open fun getIdFromPropertyTypeString(category: String): Int {
        val enum = enumValues<DrawablePropertyTypeEnum>().firstOrNull {
            it.value.propertyTypeTitle == category
        }
        return enum?.value?.id ?: -1
    }

}
