package com.talrinia.pm.network.deserializers

import com.talrinia.common.model.ui.AdditionalDetails
import com.talrinia.common.model.ui.DispositionModel
import com.talrinia.common.model.ui.ListingHealthModel
import com.talrinia.common.model.ui.PostedByUser
import com.talrinia.common.model.ui.RegaDetails
import com.talrinia.common.model.ui.TruCheckModel
import com.google.gson.annotations.SerializedName

/**
 * Response wrapper around one listing and its lookup lists. Every top-level field is nullable, so
 * a success of false or null can arrive with listing, rentFrequencies or listingType absent.
 * Callers must handle null for each field instead of treating success as proof the others are set.
 */
data class AdInfoLegionV1(
    @SerializedName("listing")
    val listing: Listing?,
    @SerializedName("rent_frequencies")
    val rentFrequencies: List<RentFrequency>?,
    @SerializedName("listing_types")
    val listingType: List<PropertyType>?,
    @SerializedName("success")
    val success: Boolean?) {

    /**
     * Listing is a data class, so equality, hashCode and copy cover every constructor parameter,
     * including the Any? fields and the mutable var fields. Changing a var after the object is
     * used as a map key or set element changes its hash. Parameters declared non-null with no
     * default, such as id, price, user, location, listingFeatures and coverImage, are assumed
     * present by callers, so making one nullable forces changes at every place it is read. Only
     * trucheck, health, additionDetails and isBooked have defaults, and those defaults apply only
     * when the constructor is called without them. The Any? fields carry values of no fixed type
     * and must be type-checked before use. id and title have no SerializedName annotation, so they map by
     * their property names.
     */
    data class Listing(
        @SerializedName("contact_detail")
        val contactDetail: ContactDetail?,
        @SerializedName("images")
        val images: List<Image>?,
        @SerializedName("images_count")
        val imagesCount: Int?,
        @SerializedName("is_furnished")
        val isFurnished: Boolean?,
        @SerializedName("is_posted")
        val isPosted: Boolean?,
        @SerializedName("rent_frequency")
        val rentFrequency: RentFrequency?,
        val id: Long,
        val title: String?,
        @SerializedName("title_l1")
        val titleL1: String?,
        @SerializedName("listing_cat_id")
        val listingCatId: Long,
        @SerializedName("listing_p")
        val listingP: Long,
        val description: String?,
        @SerializedName("description_l1")
        val descriptionL1: String?,
        val beds: Long,
        val baths: Long,
        val flag: String,
        val firmstate: String,
        @SerializedName("review_listing")
        val reviewListing: Long,
        @SerializedName("currency")
        val currencyUnit: String,
        @SerializedName("unit_no")
        val unitNo: Any?,
        val comment: Any?,
        val date: String,
        @SerializedName("date_update")
        val dateUpdate: String,
        @SerializedName("date_upgrade")
        val dateUpgrade: Any?,
        @SerializedName("date_refresh")
        val dateRefresh: String,
        @SerializedName("edited_at")
        val editedAt: String,
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("updated_at")
        val updatedAt: String,
        @SerializedName("expiry_date")
        val expiryDate: String,
        @SerializedName("expiry_days")
        val expiryDays: Int,
        @SerializedName("plot_no")
        val plotNo: Any?,
        val price: Long,
        val land: Any?,
        @SerializedName("area_unit")
        val areaUnit: AreaUnit,
        val area: String?,
        val mail: Any?,
        @SerializedName("consumed_quota")
        val consumedQuota: Double,
        val type: Long,
        @SerializedName("floor_no")
        val floorNo: Any?,
        @SerializedName("street_no")
        val streetNo: Any?,
        val purpose: Long,
        val phone: String,
        val mobile: Any?,
        @SerializedName("contact_person")
        val contactPerson: String,
        @SerializedName("posted_on_ksa")
        val postedOnKsa: Boolean,
        val latitude: Double,
        val longitude: Double,
        val source: Any?,
        @SerializedName("advance_amount")
        val advanceAmount: Any?,
        @SerializedName("monthly_amount")
        val monthlyAmount: Any?,
        @SerializedName("rental_price")
        val rentalPrice: Any?,
        @SerializedName("is_photo_verified")
        val isPhotoVerified: Boolean,
        @SerializedName("is_video_verified")
        val isVideoVerified: Boolean,
        @SerializedName("rega_details")
        val regaDetails: RegaDetails,
        @SerializedName("listing_purpose")
        val listingPurpose: ListingPurpose,
        @SerializedName("listing_type")
        val listingType: ListingType,
        @SerializedName("permit_number")
        val permitNumber: String?,
        val user: User,
        val location: Location2,
        @SerializedName("is_location_editable")
        val isLocationEditable: Boolean,
        @SerializedName("listing_features")
        val listingFeatures: List<ListingFeature>,
        @SerializedName("image")
        val coverImage: ConverImage,
        @SerializedName("platforms")
        val platforms: Platforms?,
        @SerializedName("is_autorenewal_on")
        val isAutoRenewalOn: Boolean?,
        @SerializedName("trucheck")
        val trucheck: TruCheckModel? =null,
        @SerializedName("health")
        val health: ListingHealthModel? =null,
        @SerializedName("url")
        val url: String?,
        @SerializedName("status")
        val status: Status?,
        @SerializedName("disposition")
        val disposition: DispositionModel?,
        @SerializedName("posted_by")
        val postedBy: PostedByUser?,
        @SerializedName("national_address")
        val nationalAddress: String?,
        @SerializedName("residence_type")
        val residenceType: ResidenceTypeModel?,
        @SerializedName("additional_details")
        var additionDetails: AdditionalDetails? = null,
        @SerializedName("booked")
        var isBooked: Boolean? = null,
        @SerializedName("redirection_link")
        val redirectionLink: String?,
        @SerializedName("title_translation_enabled")
        var isTitleTranslationEnabled: Boolean,
        @SerializedName("description_translation_enabled")
        var isDescriptionTranslationEnabled: Boolean,
    )

}
