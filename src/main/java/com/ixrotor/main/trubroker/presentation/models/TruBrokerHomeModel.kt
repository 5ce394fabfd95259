/*
 * Holds the type, purpose and emirate chosen on a home screen, with AGENTS, BUY and DUBAI as
 * defaults, and expands them into a full filter model for the search.
 */
package com.ixrotor.main.trubroker.presentation.models

import com.ixrotor.main.trubroker.presentation.models.enums.CategoryType
import com.ixrotor.main.trubroker.presentation.models.enums.Emirate
import com.ixrotor.main.trubroker.presentation.models.enums.PurposeType
import com.ixrotor.main.trubroker.presentation.models.enums.ListingType as TruBrokerType
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.model.LocationInfo

data class TruBrokerHomeModel(
    val type: TruBrokerType = TruBrokerType.AGENTS,
    val purpose: PurposeType = PurposeType.BUY,
    val location: Emirate = Emirate.DUBAI
){
    /**
     * The emirate field is not copied, so callers pass locations themselves. Categories default to
     * residential and long-term residential rent, completion status to ALL, the agent, agency and
     * language lists to empty, and the broker-only flag to false.
     */
    fun toTruBrokerFilterModel(locations: List<LocationInfo> = emptyList()): TruBrokerFilterModel {
        return TruBrokerFilterModel(
            this.type,
            this.purpose,
            CategoryType.ResidentialCategory.RESIDENTIAL,
            CategoryType.RentCategoryType.RESIDENTIAL_LONG_TERM,
            CompletionStatusEnum.ALL,
            locations,
            emptyList(),
            emptyList(),
            emptyList(),
            false,
        )
    }
}
