/*
 * Gson models for one listing record, where each @SerializedName fixes the JSON key. The nested
 * classes mirror nested objects: per-platform status, purpose and type, engagement counters,
 * contact details, location with its breadcrumb trail, images and grouped features. Nothing here
 * computes anything. Gson fills the fields by reflection, so the Kotlin types only describe what a
 * well-formed payload holds.
 */
package com.talrinia.pm.network.deserializers

import com.google.gson.annotations.SerializedName

/**
 * Every top-level property is nullable and starts as null, so any key the payload omits stays null
 * rather than failing deserialization.
 */
class AdInfoLegion() {

    @SerializedName("score")
    val score: Int? = null

    @SerializedName("type_id")
    val typeId: Int? = null

    @SerializedName("user_id")
    val userId: String? = null

    @SerializedName("review_listing")
    val reviewListing: Int? = null

    @SerializedName("location_id")
    val locationId: String? = null

    /**
     * Beds and baths arrive as strings, so callers must parse them before comparing or counting.
     */
    @SerializedName("beds")
    val beds: String? = null

    @SerializedName("baths")
    val baths: String? = null

    @SerializedName("area_unit")
    val areaUnit: String? = null

    /**
     * Size is split in two: this number and the unit label in areaUnit, so the number alone
     * carries no unit.
     */
    @SerializedName("area_unit_value")
    val areaUnitValue: Double? = null

    @SerializedName("listing_purpose")
    val listingPurpose: PurposeInfoLegion? = null

    @SerializedName("listing_type")
    val listingType: ListingTypeLegion? = null

    @SerializedName("listing_stats")
    val listingStats: ListingStats? = null

    @SerializedName("created_at")
    val createdAt: String? = null

    @SerializedName("edited_at")
    val editedAt: String? = null

    @SerializedName("posted_on_zameen")
    val postedOnZameen: String? = null

    @SerializedName("posted_on_olx")
    val postedOnOxl: String? = null

    @SerializedName("firmstate")
    val firmstate: String? = null

    @SerializedName("id")
    val id: String? = null

    @SerializedName("platform")
    val platform : PostedOnPlatForm? = null

    @SerializedName("updated_at")
    val updatedAt: String? = null

    @SerializedName("price")
    val price: Double? = null

    /**
     * Price is Double, but advanceAmount and monthlyAmount are Int, and Gson will not read a
     * fractional JSON number such as 1.5 into an Int field.
     */
    @SerializedName("advance_amount")
    val advanceAmount: Int? = null

    @SerializedName("contact_detail")
    val contactDetail : ContactDetailLegion? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("location")
    val location: LocationLegion? = null

    @SerializedName("is_installment")
    val isInstallment : Boolean? = null

    @SerializedName("remaining_installments")
    val remainingInstallments : Int? = null

    @SerializedName("monthly_amount")
    val monthlyAmount : Int? = null

    @SerializedName("possession_available")
    val possessionAvailable : Boolean? = null

    @SerializedName("date")
    val date : String? = null

    @SerializedName("purpose_id")
    val purposeId : String? = null

    @SerializedName("plot_no")
    val plotNo : String? = null

    /**
     * Features come grouped: each group carries its own titles and a list of FeatureLegion
     * entries.
     */
    @SerializedName("listing_features")
    val listingFeatures: List<FeaturesGroupLegion>? = null

    @SerializedName("images")
    val images: List<LegionImage>? = null

    /**
     * This and the other nested types without parameter defaults declare non-null fields. Gson
     * creates them without calling the Kotlin constructor, so a key missing from the JSON leaves
     * such a field holding null or zero despite its declared type.
     */
    class FeaturesGroupLegion(
        @SerializedName("group_id") val groupId: Int,
        @SerializedName("title") val title: String,
        @SerializedName("title_l1") val titleL1: String,
        @SerializedName("features") val features: List<FeatureLegion>
    )
    /**
     * The JSON key "full" lands in url, next to a separate thumbnail; order and default arrive as
     * integers.
     */
    class LegionImage(
        @SerializedName("id") val id: String,
        @SerializedName("uuid") val uuid: String,
        @SerializedName("order") val order: Int,
        @SerializedName("default") val default: Int,
        @SerializedName("full") val url: String,
        @SerializedName("thumbnail") val thumbnail: String,
        @SerializedName("status") val status: String
    )
    class FeatureLegion(
        @SerializedName("id") val id: Int,
        @SerializedName("feature_id") val featureId: Int,
        @SerializedName("title") val title: String,
        @SerializedName("value") val value: String
    )

    /**
     * Both parameters default to null, which gives the class a no-arg constructor that Gson can
     * call; either platform object stays null when its key is missing.
     */
    class PostedOnPlatForm(
        @SerializedName("zameen")
        val zameen : PlatformZameenLegion? = null,

        @SerializedName("olx")
        val olx : PlatformOlx? = null
    )

    class PlatformOlx(
        @SerializedName("mark")
        val mark : String?,
        @SerializedName("boosted_upto")
        val boostedUpto : String?,
        @SerializedName("featured_upto")
        val featuredUpto : String?,
        @SerializedName("date_added")
        val dateAdded : String?,
        @SerializedName("date_updated")
        val dateUpdated : String?,
        @SerializedName("status")
        val status : String?,
    )

    /**
     * Unlike the olx block, mark here is a structured PlatformMarkLegion rather than a string, and
     * the time_to_mark_* fields and refresh_date are kept as raw strings.
     */
    class PlatformZameenLegion(
        @SerializedName("status")
        val status : String?,
        @SerializedName("time_to_mark_refresh")
        val timeToMarkRefresh : String?,
        @SerializedName("time_to_mark_hot")
        val timeToMarkHot : String?,
        @SerializedName("time_to_mark_superhot")
        val timeToMarkSuperHot : String?,
        @SerializedName("public_url")
        val publicUrl : String?,
        @SerializedName("refresh_date")
        val refreshDate : String?,
        @SerializedName("mark")
        val mark : PlatformMarkLegion?,
        @SerializedName("hidden")
        val hidden : Boolean?,
        @SerializedName("is_photo_verified")
        val isPhotoVerified : Boolean?,
        @SerializedName("is_video_verified")
        val isVideoVerified : Boolean?,
    )

    class PlatformMarkLegion(
        @SerializedName("title")
        val title: String?,
        @SerializedName("flag")
        val flag: String?
    )

    /**
     * Id and title pair; ListingTypeLegion has the same shape but is kept as its own type.
     */
    class PurposeInfoLegion(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String
    )

    class ListingTypeLegion(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String
    )

    /**
     * Counters are Int except impTotal and storyImpTotal, which are String and must be converted
     * before any arithmetic with the rest.
     */
    class ListingStats(
        @SerializedName("views_count")val viewsCount: Int,
        @SerializedName("story_views_total")val storyViewsTotal: Int,
        @SerializedName("whatsapp_total")val whatsappTotal: Int,
        @SerializedName("imp_total")val impTotal: String,
        @SerializedName("phone_total")val phoneTotal: Int,
        @SerializedName("email_total")val emailTotal: Int,
        @SerializedName("story_imp_total")val storyImpTotal: String,
        @SerializedName("sms_total")val smsTotal: Int
    )

    /**
     * contactNumbers holds a list alongside the single phone and whatsapp strings.
     */
    class ContactDetailLegion(
        @SerializedName("contact_person")
        val contactPerson: String,
        @SerializedName("contact_numbers") val contactNumbers: List<String>,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("whatsapp")
        val whatsapp: String
    )

    /**
     * Latitude and longitude are Double, and level here is a String, while each breadcrumb entry
     * carries a numeric level.
     */
    class LocationLegion(
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double,
        @SerializedName("level") val level: String,
        @SerializedName("title") val title: String,
        @SerializedName("title_long") val titleLong: String,
        @SerializedName("external_id") val externalId: String,
        @SerializedName("breadcrumb") val breadcrumb: List<LocationBreadcrumbLegion>
    )

    /**
     * One step of a location path; level is Int here even though LocationLegion.level is a String.
     */
    class LocationBreadcrumbLegion(
        @SerializedName("title") val title: String,
        @SerializedName("id") val id: Int,
        @SerializedName("level") val level: Int,
        @SerializedName("external_id") val externalId: String
    )
}
