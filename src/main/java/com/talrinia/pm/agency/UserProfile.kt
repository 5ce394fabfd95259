/*
 * Describes a user-profile JSON response as nested Kotlin data classes that Gson fills by
 * reflection. Each property is matched to the JSON key in its @SerializedName, not to its Kotlin
 * name. The top level holds a success flag, a list of area units and one User, which nests its
 * agency, credits, licence and several name/setting_id/value records. None of the types holds
 * logic or shared state. Properties typed Any get whatever Gson produces for that value, such as a
 * String, Double, map, list or null.
 */
package com.talrinia.pm.agency

import com.talrinia.common.model.useraccounts.UserPackage
import com.google.gson.annotations.SerializedName

/**
 * Gson skips Kotlin's null checks when it fills these fields, so a missing key leaves even a
 * non-null property such as user holding null at runtime.
 */
data class UserProfile(
    @SerializedName("area_units")
    val areaUnits: List<AreaUnit>,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("user")
    val user: User
) {
    /**
     * Entries of the top-level list. This is a different type from User.AreaUnit below, and inside
     * User the bare name AreaUnit refers to that nested one.
     */
    data class AreaUnit(
        @SerializedName("id")
        val id: Int,
        @SerializedName("slug")
        val slug: Any,
        @SerializedName("title")
        val title: String
    )

    /**
     * One account's profile. The false default of isLMSEnabled applies only when Kotlin code calls
     * this constructor. Not every parameter has a default, so there is no no-argument constructor.
     * Gson therefore builds the object without running it, and an absent is_lms_enabled key leaves
     * null.
     */
    data class User(
        @SerializedName("address")
        val address: String,
        @SerializedName("agency")
        val agency: Agency,
        @SerializedName("area_unit")
        val areaUnit: AreaUnit,
        @SerializedName("automated_reports")
        val automatedReports: AutomatedReports,
        @SerializedName("broker_type")
        val brokerType: String,
        @SerializedName("city")
        val city: String,
        @SerializedName("city_id")
        val cityId: Int,
        @SerializedName("commercial_registration_number")
        val commercialRegistrationNumber: String,
        @SerializedName("country")
        val country: String,
        @SerializedName("credits")
        val credits: Credits?,
        @SerializedName("currency")
        val currency: Currency,
        @SerializedName("developer")
        val developer: Any,
        @SerializedName("email")
        val email: String,
        @SerializedName("email_notification")
        val emailNotification: EmailNotification,
        @SerializedName("id")
        val id: Int,
        @SerializedName("is_agency_admin")
        val isAgencyAdmin: Boolean,
        @SerializedName("is_credit_user")
        val isCreditUser: Boolean,
        @SerializedName("is_listing_posted")
        val isListingPosted: Boolean,
        @SerializedName("is_mobile_verified")
        val isMobileVerified: Boolean,
        @SerializedName("is_nafaz_verified")
        val isNafazVerified: Boolean,
        @SerializedName("is_premium")
        val isPremium: Boolean,
        @SerializedName("is_rega_verified")
        val isRegaVerified: Boolean,
        @SerializedName("license")
        val license: License,
        @SerializedName("mobile")
        val mobile: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("national_short_address")
        val nationalShortAddress: String,
        @SerializedName("newsletter")
        val newsletter: Newsletter,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("profile_image")
        val profileImage: String,
        @SerializedName("quotas")
        val quotas: Any,
        @SerializedName("settings")
        val settings: List<Setting>,
        @SerializedName("whatsapp")
        val whatsapp: String,
        @SerializedName("package")
        val userPackage: UserPackage?,
        @SerializedName("is_lms_enabled")
        val isLMSEnabled: Boolean? = false,

        ) {
        // The user's agency. Offices is an untyped list, so each element arrives as a Gson map or
        // primitive that the reader must cast.
        data class Agency(
            @SerializedName("address")
            val address: String,
            @SerializedName("agency_logo")
            val agencyLogo: String,
            @SerializedName("agency_status")
            val agencyStatus: String,
            @SerializedName("agency_type")
            val agencyType: String,
            @SerializedName("city")
            val city: String,
            @SerializedName("city_id")
            val cityId: Int,
            @SerializedName("client")
            val client: Client,
            @SerializedName("creator_id")
            val creatorId: Int,
            @SerializedName("description")
            val description: Any,
            @SerializedName("email")
            val email: String,
            @SerializedName("entity_type")
            val entityType: String,
            @SerializedName("flag")
            val flag: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("mobile")
            val mobile: Any,
            @SerializedName("name")
            val name: String,
            @SerializedName("offices")
            val offices: List<Any>,
            @SerializedName("owner")
            val owner: Owner,
            @SerializedName("phone")
            val phone: Any,
            @SerializedName("use_agency_whatsapp")
            val useAgencyWhatsapp: Boolean,
            @SerializedName("website")
            val website: Any,
            @SerializedName("whatsapp")
            val whatsapp: Any
        ) {
            // Holds both id and client_id as separate integers.
            data class Client(
                @SerializedName("client_id")
                val clientId: Int,
                @SerializedName("id")
                val id: Int,
                @SerializedName("name")
                val name: String
            )

            // Only name and profile_image are typed, so designation and message may be null or any
            // JSON type.
            data class Owner(
                @SerializedName("designation")
                val designation: Any,
                @SerializedName("message")
                val message: Any,
                @SerializedName("name")
                val name: String,
                @SerializedName("profile_image")
                val profileImage: String
            )
        }

        // Area-unit setting made of a name, a setting_id and a string value. AutomatedReports,
        // Currency, EmailNotification, Newsletter and Setting repeat this same three-key shape as
        // separate types.
        data class AreaUnit(
            @SerializedName("name")
            val name: String,
            @SerializedName("setting_id")
            val settingId: Int,
            @SerializedName("value")
            val value: String
        )

        // The value stays a String, so any numeric or boolean meaning must be parsed by the
        // caller.
        data class AutomatedReports(
            @SerializedName("name")
            val name: String,
            @SerializedName("setting_id")
            val settingId: Int,
            @SerializedName("value")
            val value: String
        )

        // The ksa property reads a JSON key named either ksa or bayut, so both response variants
        // fill the same field. Gson writes it back out under ksa only.
        data class Credits(
            @SerializedName(value = "ksa", alternate = ["bayut"])
            val ksa: Bayut?
        ) {
            /**
             * Credit figures decode as Double, so a JSON 40 becomes 40.0. The user_id field is an
             * Int, so a fractional number there makes Gson throw while parsing.
             */
            data class Bayut(
                @SerializedName("available")
                val available: Double,
                @SerializedName("expiring_credits")
                val expiringCredits: Double,
                @SerializedName("percentage_used")
                val percentageUsed: Double,
                @SerializedName("total")
                val total: Double,
                @SerializedName("used")
                val used: Double,
                @SerializedName("user_id")
                val userId: Int
            )
        }

        // Nothing here checks value against any known set of currencies.
        data class Currency(
            @SerializedName("name")
            val name: String,
            @SerializedName("setting_id")
            val settingId: Int,
            @SerializedName("value")
            val value: String
        )

        // The value is kept as text rather than as a Boolean.
        data class EmailNotification(
            @SerializedName("name")
            val name: String,
            @SerializedName("setting_id")
            val settingId: Int,
            @SerializedName("value")
            val value: String
        )

        // The end_date field stays an unparsed String, and certificate_link is typed Any, so it
        // can arrive as null.
        data class License(
            @SerializedName("certificate_link")
            val certificateLink: Any,
            @SerializedName("end_date")
            val endDate: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("number")
            val number: String
        )

        // Uses the same name/setting_id/value keys as the other preference types.
        data class Newsletter(
            @SerializedName("name")
            val name: String,
            @SerializedName("setting_id")
            val settingId: Int,
            @SerializedName("value")
            val value: String
        )

        // Element of the settings list. An empty JSON array gives an empty list.
        data class Setting(
            @SerializedName("name")
            val name: String,
            @SerializedName("setting_id")
            val settingId: Int,
            @SerializedName("value")
            val value: String
        )
    }
}
