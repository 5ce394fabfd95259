package com.talrinia.pm.network.deserializers

import com.talrinia.common.model.ui.AdditionalDetails
import com.talrinia.common.model.ui.DispositionModel
import com.talrinia.common.model.ui.ListingHealthModel
import com.talrinia.common.model.ui.PostedByUser
import com.talrinia.common.model.ui.RegaDetails
import com.talrinia.common.model.ui.TruCheckModel
import vl.c_2

/**
 * Response wrapper around one listing and its lookup lists. Every top-level field is nullable, so
 * a success of false or null can arrive with listing, rentFrequencies or listingType absent.
 * Callers must handle null for each field instead of treating success as proof the others are set.
 */
data class AdInfoLegionV1(
    @c_2("listing")
    val listing: Listing?,
    @c_2("rent_frequencies")
    val rentFrequencies: List<RentFrequency>?,
    @c_2("listing_types")
    val listingType: List<PropertyType>?,
    @c_2("success")
    val success: Boolean?) {

    /**
     * Listing is a data class, so equality, hashCode and copy cover every constructor parameter,
     * including the Any? fields and the mutable var fields. Changing a var after the object is
     * used as a map key or set element changes its hash. Parameters declared non-null with no
     * default, such as id, price, user, location, listingFeatures and coverImage, are assumed
     * present by callers, so making one nullable forces changes at every place it is read. Only
     * trucheck, health, additionDetails and isBooked have defaults, and those defaults apply only
     * when the constructor is called without them. The Any? fields carry values of no fixed type
     * and must be type-checked before use. id and title have no c_2 annotation, so they map by
     * their property names.
     */
    data class Listing(
        @c_2("contact_detail")
        val contactDetail: ContactDetail?,
        @c_2("images")
        val images: List<Image>?,
        @c_2("images_count")
        val imagesCount: Int?,
        @c_2("is_furnished")
        val isFurnished: Boolean?,
        @c_2("is_posted")
        val isPosted: Boolean?,
        @c_2("rent_frequency")
        val rentFrequency: RentFrequency?,
        val id: Long,
        val title: String?,
        @c_2("title_l1")
        val titleL1: String?,
        @c_2("listing_cat_id")
        val listingCatId: Long,
        @c_2("listing_p")
        val listingP: Long,
        val description: String?,
        @c_2("description_l1")
        val descriptionL1: String?,
        val beds: Long,
        val baths: Long,
        val flag: String,
        val firmstate: String,
        @c_2("review_listing")
        val reviewListing: Long,
        @c_2("currency")
        val currencyUnit: String,
        @c_2("unit_no")
        val unitNo: Any?,
        val comment: Any?,
        val date: String,
        @c_2("date_update")
        val dateUpdate: String,
        @c_2("date_upgrade")
        val dateUpgrade: Any?,
        @c_2("date_refresh")
        val dateRefresh: String,
        @c_2("edited_at")
        val editedAt: String,
        @c_2("created_at")
        val createdAt: String,
        @c_2("updated_at")
        val updatedAt: String,
        @c_2("expiry_date")
        val expiryDate: String,
        @c_2("expiry_days")
        val expiryDays: Int,
        @c_2("plot_no")
        val plotNo: Any?,
        val price: Long,
        val land: Any?,
        @c_2("area_unit")
        val areaUnit: AreaUnit,
        val area: String?,
        val mail: Any?,
        @c_2("consumed_quota")
        val consumedQuota: Double,
        val type: Long,
        @c_2("floor_no")
        val floorNo: Any?,
        @c_2("street_no")
        val streetNo: Any?,
        val purpose: Long,
        val phone: String,
        val mobile: Any?,
        @c_2("contact_person")
        val contactPerson: String,
        @c_2("posted_on_ksa")
        val postedOnKsa: Boolean,
        val latitude: Double,
        val longitude: Double,
        val source: Any?,
        @c_2("advance_amount")
        val advanceAmount: Any?,
        @c_2("monthly_amount")
        val monthlyAmount: Any?,
        @c_2("rental_price")
        val rentalPrice: Any?,
        @c_2("is_photo_verified")
        val isPhotoVerified: Boolean,
        @c_2("is_video_verified")
        val isVideoVerified: Boolean,
        @c_2("rega_details")
        val regaDetails: RegaDetails,
        @c_2("listing_purpose")
        val listingPurpose: ListingPurpose,
        @c_2("listing_type")
        val listingType: ListingType,
        @c_2("permit_number")
        val permitNumber: String?,
        val user: User,
        val location: Location2,
        @c_2("is_location_editable")
        val isLocationEditable: Boolean,
        @c_2("listing_features")
        val listingFeatures: List<ListingFeature>,
        @c_2("image")
        val coverImage: ConverImage,
        @c_2("platforms")
        val platforms: Platforms?,
        @c_2("is_autorenewal_on")
        val isAutoRenewalOn: Boolean?,
        @c_2("trucheck")
        val trucheck: TruCheckModel? =null,
        @c_2("health")
        val health: ListingHealthModel? =null,
        @c_2("url")
        val url: String?,
        @c_2("status")
        val status: Status?,
        @c_2("disposition")
        val disposition: DispositionModel?,
        @c_2("posted_by")
        val postedBy: PostedByUser?,
        @c_2("national_address")
        val nationalAddress: String?,
        @c_2("residence_type")
        val residenceType: ResidenceTypeModel?,
        @c_2("additional_details")
        var additionDetails: AdditionalDetails? = null,
        @c_2("booked")
        var isBooked: Boolean? = null,
        @c_2("redirection_link")
        val redirectionLink: String?,
        @c_2("title_translation_enabled")
        var isTitleTranslationEnabled: Boolean,
        @c_2("description_translation_enabled")
        var isDescriptionTranslationEnabled: Boolean,
    )

}
