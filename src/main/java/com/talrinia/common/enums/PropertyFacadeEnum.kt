/*
 * Eight compass-facing property facades, each with a title resource id and a slug, plus a lookup
 * from a slug back to its facade.
 */
package com.talrinia.common.enums

import app.res.ResourceIds

enum class PropertyFacadeEnum(
    var titleRes: Int,
    var slug: String
) {
    NORTHERN_FACADE(
        titleRes = ResourceIds.northernFacade,
        "northern_facade"
    ),
    EASTERN_FACADE(
        titleRes = ResourceIds.easternFacade,
        "eastern_facade"
    ),
    SOUTHERN_FACADE(
        titleRes = ResourceIds.southernFacade,
        "southern_facade"
    ),
    WESTERN_FACADE(
        titleRes = ResourceIds.westernFacade,
        "western_facade"
    ),
    NORTHEASTERN_FACADE(titleRes = ResourceIds.northeasternFacade, "northeastern_facade"),
    NORTHWESTERN_FACADE(
        titleRes = ResourceIds.northwesternFacade,
        "northwestern_facade"
    ),
    SOUTHWESTERN_FACADE(
        titleRes = ResourceIds.southwesternFacade,
        "southwestern_facade"
    ),
    SOUTHEASTERN_FACADE(
        titleRes = ResourceIds.southeasternFacade,
        "southeastern_facade"
    );


    companion object {
        /**
         * Checks the given slug against each entry's slug in declaration order, reading the
         * mutable slug values at call time.
         */
        fun getFacadeForSlug(slug: String): PropertyFacadeEnum {

            return when(slug){
                NORTHERN_FACADE.slug -> NORTHERN_FACADE
                EASTERN_FACADE.slug -> EASTERN_FACADE
                SOUTHERN_FACADE.slug -> SOUTHERN_FACADE
                WESTERN_FACADE.slug -> WESTERN_FACADE
                NORTHEASTERN_FACADE.slug -> NORTHEASTERN_FACADE
                NORTHWESTERN_FACADE.slug -> NORTHWESTERN_FACADE
                // Any slug that matches none of the seven entries above falls through to
                // SOUTHEASTERN_FACADE instead of failing, so "west" also returns
                // SOUTHEASTERN_FACADE.
                SOUTHWESTERN_FACADE.slug -> SOUTHWESTERN_FACADE
                else -> SOUTHEASTERN_FACADE
            }

        }
    }
}
