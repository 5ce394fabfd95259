/*
 * Holds one user record read from JSON by Gson, with each snake_case key tied to a camelCase
 * Kotlin property by its SerializedName annotation. Nested objects such as agency, credits,
 * license, location and quotas map to their own model types, and settings maps to a list of
 * Setting. Every property except id and settings is nullable, so an absent or null key in the
 * response becomes null rather than a parse failure.
 */
package com.talrinia.networking.models.legion

import com.google.gson.annotations.SerializedName

/**
 * The JSON key comes only from each annotation's string, so a property can be renamed in Kotlin
 * without changing parsing, but editing the string changes which key is read. Gson builds this
 * class without calling its constructor, so a response missing "id" or "settings" leaves 0 or null
 * in those fields despite their non-null types.
 */
data class User(
    @SerializedName("address")
    val address: String?,
    @SerializedName("agency")
    val agency: Agency?,
    @SerializedName("area_unit")
    val areaUnit: AreaUnit?,
    @SerializedName("automated_reports")
    val automatedReports: AutomatedReports?,
    @SerializedName("broker_type")
    val brokerType: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("city_id")
    val cityId: Int?,
    @SerializedName("commercial_registration_number")
    val commercialRegistrationNumber: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("credits")
    val credits: Credits?,
    @SerializedName("currency")
    val currency: Currency?,
    @SerializedName("developer")
    val developer: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("email_notification")
    val emailNotification: EmailNotification?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_agency_admin")
    val isAgencyAdmin: Boolean?,
    @SerializedName("is_package_user")
    val isPackageUser: Boolean?,
    @SerializedName("is_credit_user")
    val isCreditUser: Boolean?,
    @SerializedName("is_listing_posted")
    val isListingPosted: Boolean?,
    @SerializedName("is_mobile_verified")
    val isMobileVerified: Boolean?,
    @SerializedName("is_nafaz_verified")
    val isNafazVerified: Boolean?,
    @SerializedName("is_premium")
    val isPremium: Boolean?,
    @SerializedName("is_rega_verified")
    val isRegaVerified: Boolean?,
    @SerializedName("license")
    val license: License?,
    @SerializedName("location")
    val location: Location?,
    @SerializedName("mobile")
    val mobile: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("name_l1")
    val nameL1: String?,
    @SerializedName("national_short_address")
    val nationalShortAddress: String?,
    @SerializedName("newsletter")
    val newsletter: Newsletter?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("profile_image")
    val profileImage: String?,
    @SerializedName("quotas")
    val quotas: QuoteInfo?,
    @SerializedName("settings")
    val settings: List<Setting>,
    @SerializedName("whatsapp")
    val whatsapp: String?,
    @SerializedName("status")
    val status: Status?,
    @SerializedName("disposition")
    val disposition: Disposition?
)
