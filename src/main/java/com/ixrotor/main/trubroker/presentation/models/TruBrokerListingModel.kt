/*
 * Defines the list rows for brokers and agencies as one sealed type, so list code can read the
 * shared identity fields from either kind of row. Each row can be sent as JSON through
 * kotlinx.serialization and passed between Android components as a Parcelable. Each row also has
 * mutable fields for its place in the list, which are set after it is built.
 */
package com.ixrotor.main.trubroker.presentation.models

import android.os.Parcelable
import com.talrinia.browselisting.trubroker.data.model.BrokerContactModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When read or written through the sealed type, the SerialName of each subclass, "agency" or
 * "broker", is the JSON discriminator that chooses the subclass.
 */
@Serializable
sealed class TruBrokerListingModel : Parcelable {
    abstract val externalId: String
    abstract val name: String
    abstract val slug: String
    abstract val imageId: String
    abstract val serviceAreas: List<String>

    /** Callers name the agency row AgencyModel2. */
    typealias AgencyModel2 = AgencyModel

    /**
     * contactModel, location and ranking have defaults, so JSON without them still decodes.
     */
    @Parcelize
    @Serializable
    @SerialName("agency")
    data class AgencyModel(
        override val externalId: String,
        override val name: String,
        override val slug: String,
        override val imageId: String,
        override val serviceAreas: List<String>,
        val adsCount: Int,
        val agentCount: Int,
        val contactModel: AgencyContact? = null,
        val location: String = "",
        val ranking: String = "",
    ) : TruBrokerListingModel() {

        /**
         * These body fields are not in equals, hashCode or copy. After a parcel round trip they
         * return as 0 and "".
         */
        @IgnoredOnParcel
        var pageNumber: Int = 0

        @IgnoredOnParcel
        var position: Int = 0

        @IgnoredOnParcel
        var storyExternalId: String = ""
    }

    /**
     * The constructor takes slug before name, unlike AgencyModel, so positional arguments must
     * follow this order.
     */
    @Parcelize
    @Serializable
    @SerialName("broker")
    data class BrokerModel(
        override val externalId: String,
        override val slug: String,
        override val name: String,
        override val imageId: String,
        override val serviceAreas: List<String>,
        val agencyName: String,
        val agencyExternalId: String,
        val agencyLogo: String,
        val isTruBroker: Boolean,
        val isQualityLister: Boolean,
        val isHighlyResponsive: Boolean,
        val truCheckCount: Int,
        val checkedCount: Int,
        val rentCount: Int,
        val saleCount: Int,
        val dailyRentCount: Int? = 0,
        val languages: List<String>,
        val truPoints: Int,
        val ranking: String,
        val shouldShowTruPoints: Boolean = false,
        val shouldShowRanking: Boolean = true,
        val isHighlighted: Boolean = false,
        val defaultLeaderboardFilters: LeaderboardFilters = LeaderboardFilters(),
        val activeInEmirate: String = "",
        val comboXp: Int = 0,
        val contactModel: BrokerContactModel? = null,
        val agentAdStoriesCount: Int = 0,
        ) : TruBrokerListingModel() {

        @IgnoredOnParcel
        var pageNumber: Int = 0

        @IgnoredOnParcel
        var position: Int = 0

        @IgnoredOnParcel
        var storyExternalId: String = ""

        /**
         * Only sale and rent are counted. For example, saleCount 3, rentCount 2 and dailyRentCount
         * 4 give 5.
         */
        fun getAdsCount() = saleCount + rentCount
    }
}
