/*
 * Describes the JSON body of a user-profile response so that Gson can map each snake_case key
 * named in @SerializedName onto a camelCase Kotlin property. The outer class holds lookup lists
 * (area units, experience levels and languages), a success flag and the user record. User nests
 * its own small types for agency, credits, licence, settings and status objects. Nearly every
 * property is nullable, so a key missing from the JSON reads as null and callers must null-check
 * at each level. Several nested names repeat with different shapes, and Kotlin resolves each
 * unqualified name to the innermost declaration in scope.
 */
package com.talrinia.networking.models.legion

import com.talrinia.common.model.useraccounts.ProfileCompletion
import com.talrinia.common.model.useraccounts.UserConfigurations
import com.google.gson.annotations.SerializedName

/**
 * areaUnits holds this outer AreaUnit (id, slug, title), not User.AreaUnit. In areaUnits and
 * experience, both the list and each of its elements may be null, while languages declares its
 * elements non-null.
 */
data class UserProfileApiResponseV1(
    @SerializedName("area_units")
    val areaUnits: List<AreaUnit?>?,
    @SerializedName("experience")
    val experience: List<UserConfigurations.Experience?>?,
    @SerializedName("languages")
    val languages: List<UserConfigurations.Language>?,
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("user")
    val user: User?
) {
    /**
     * slug is typed Any?, so the JSON decides its runtime type. Under Gson's default settings a
     * string gives String, a number gives Double, an object gives a map and an array gives a list,
     * so callers must check the type before using it.
     */
    data class AreaUnit(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("slug")
        val slug: Any?,
        @SerializedName("title")
        val title: String?
    )

    /**
     * Inside this class the unqualified names AreaUnit, Disposition, Location and Status mean the
     * nested types below, so areaUnit is a name/setting_id/value entry rather than the outer
     * id/slug/title shape. The Kotlin defaults from isLMSEnabled onward apply when the object is
     * built through this constructor. A deserializer that allocates the object without running a
     * constructor leaves an absent key at the JVM default of 0, false or null, so nameEditable
     * would read false there. For example, a body with no "score" key yields score 0 either way.
     * The var properties domainName, isSaudiNational and nameEditable can be reassigned after
     * parsing and still count in equals and hashCode.
     */
    data class User(
        @SerializedName("academy_status")
        val academyStatus: AcademyStatus?,
        @SerializedName("address")
        val address: String?,
        @SerializedName("agency")
        val agency: Agency?,
        @SerializedName("area_unit")
        val areaUnit: AreaUnit?,
        @SerializedName("automated_reports")
        val automatedReports: AutomatedReports?,
        @SerializedName("city")
        val city: String?,
        @SerializedName("city_id")
        val cityId: Int?,
        @SerializedName("city_l1")
        val cityL1: String?,
        @SerializedName("commercial_registration_number")
        val commercialRegistrationNumber: String?,
        @SerializedName("country")
        val country: String?,
        @SerializedName("credits")
        val credits: Credits?,
        @SerializedName("currency")
        val currency: Currency?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("description_l1")
        val descriptionL1: String?,
        @SerializedName("developer")
        val developer: Any?,
        @SerializedName("disposition")
        val disposition: Disposition?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("email_notification")
        val emailNotification: EmailNotification?,
        @SerializedName("experience")
        val experience: UserConfigurations.Experience?,
        @SerializedName("external_id")
        val externalId: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("is_agency_admin")
        val isAgencyAdmin: Boolean?,
        @SerializedName("is_auto_utilization_enabled")
        val isAutoUtilizationEnabled: Boolean?,
        @SerializedName("is_business_user")
        val isBusinessUser: Boolean?,
        @SerializedName("is_call_tracking_enabled")
        val isCallTrackingEnabled: Boolean?,
        @SerializedName("is_credit_user")
        val isCreditUser: Boolean?,
        @SerializedName("is_custom_package_allowed")
        val isCustomPackageAllowed: Boolean?,
        @SerializedName("is_email_verified")
        val isEmailVerified: Boolean?,
        @SerializedName("is_listing_posted")
        val isListingPosted: Boolean?,
        @SerializedName("is_mobile_verified")
        val isMobileVerified: Boolean?,
        @SerializedName("is_nafaz_verified")
        val isNafazVerified: Boolean?,
        @SerializedName("is_package_user")
        val isPackageUser: Boolean?,
        @SerializedName("is_premium")
        val isPremium: Boolean?,
        @SerializedName("is_profile_completed")
        val isProfileCompleted: Boolean?,
        @SerializedName("is_rega_verified")
        val isRegaVerified: Boolean?,
        @SerializedName("is_suspended")
        val isSuspended: Boolean?,
        @SerializedName("is_whatsapp_tracking_enabled")
        val isWhatsappTrackingEnabled: Boolean?,
        @SerializedName("languages")
        val languages: List<UserConfigurations.Language>?,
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
        @SerializedName("package")
        val packageX: Package?,
        @SerializedName("phone")
        val phone: String?,
        @SerializedName("pitch_package")
        val pitchPackage: Boolean?,
        @SerializedName("platform_mapping")
        val platformMapping: PlatformMapping?,
        @SerializedName("profile_completion")
        val profileCompletion: ProfileCompletion?,
        @SerializedName("profile_image")
        val profileImage: String?,
        @SerializedName("quotas")
        val quotas: Quotas?,
        @SerializedName("service_areas")
        val serviceAreas: List<UserConfigurations.ServiceArea>?,
        @SerializedName("settings")
        val settings: List<Setting>?,
        @SerializedName("status")
        val status: Status?,
        @SerializedName("user_role_within_agency")
        val userRoleWithinAgency: String?,
        @SerializedName("whatsapp")
        val whatsapp: String?,
        @SerializedName("is_lms_enabled")
        val isLMSEnabled: Boolean? = false,
        @SerializedName("score")
        val score: Int = 0,
        @SerializedName("rank")
        val rank: Int? = null,
        @SerializedName("is_tru_broker")
        val isTruBroker: Boolean = false,
        @SerializedName("active_listings_count")
        val activeListingsCount: Int = 0,
        @SerializedName("tru_broker_streak")
        val truBrokerStreak: Int = 0,
        @SerializedName("tru_broker_date")
        val truBrokerDate: String? = null,
        @SerializedName("tru_broker_start_date")
        val truBrokerStartDate: String? = null,
        @SerializedName("is_daily_rental_redirection_enabled")
        val isDailyRentalRedirectionEnabled: Boolean? = null,
        @SerializedName("domain_name")
        var domainName: String? = null,
        @SerializedName("is_saudi_national")
        var isSaudiNational: Boolean? = null,
        @SerializedName("name_editable")
        var nameEditable: Boolean = true
        ) {
        // Reference entry with an id, two name variants (name and name_l1) and a slug, all of them
        // nullable.
        data class AcademyStatus(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("name_l1")
            val nameL1: String?,
            @SerializedName("slug")
            val slug: String?
        )

        // Within Agency, the disposition, location and status properties resolve to Agency's own
        // nested classes. These are distinct from User's identically shaped ones, so a value of
        // one type cannot be assigned to the other without mapping. agencyLogo and the elements of
        // offices are Any?, so they arrive as whatever generic type the JSON holds.
        data class Agency(
            @SerializedName("address")
            val address: String?,
            @SerializedName("agency_logo")
            val agencyLogo: Any?,
            @SerializedName("agency_status")
            val agencyStatus: String?,
            @SerializedName("agency_type")
            val agencyType: String?,
            @SerializedName("city")
            val city: String?,
            @SerializedName("city_id")
            val cityId: Int?,
            @SerializedName("client")
            val client: Client?,
            @SerializedName("creator_id")
            val creatorId: Int?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("disposition")
            val disposition: Disposition?,
            @SerializedName("email")
            val email: String?,
            @SerializedName("entity_type")
            val entityType: String?,
            @SerializedName("flag")
            val flag: String?,
            @SerializedName("id")
            val id: Int?,
            @SerializedName("is_rega_verified")
            val isRegaVerified: Boolean?,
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
            @SerializedName("offices")
            val offices: List<Any?>?,
            @SerializedName("owner")
            val owner: Owner?,
            @SerializedName("phone")
            val phone: String?,
            @SerializedName("status")
            val status: Status?,
            @SerializedName("use_agency_whatsapp")
            val useAgencyWhatsapp: Boolean?,
            @SerializedName("website")
            val website: String?,
            @SerializedName("whatsapp")
            val whatsapp: String?
        ) {
            // All three fields are Any?, so with Gson's defaults a numeric clientId or id arrives
            // as a Double, not an Int. Convert it before comparing it with the Int ids elsewhere
            // in this response.
            data class Client(
                @SerializedName("client_id")
                val clientId: Any?,
                @SerializedName("id")
                val id: Any?,
                @SerializedName("name")
                val name: Any?
            )

            // Has the same fields as Agency.Status and User.Disposition, but data-class equals
            // also checks the class. An Agency.Disposition therefore never equals a
            // User.Disposition, even when every field matches.
            data class Disposition(
                @SerializedName("id")
                val id: Int?,
                @SerializedName("name")
                val name: String?,
                @SerializedName("slug")
                val slug: String?
            )

            // Only an id and a display name; this is not the User.Location class.
            data class Location(
                @SerializedName("id")
                val id: Int?,
                @SerializedName("name")
                val name: String?
            )

            // message is Any?, so its runtime type depends on the JSON value, and every field here
            // may be null.
            data class Owner(
                @SerializedName("designation")
                val designation: String?,
                @SerializedName("message")
                val message: Any?,
                @SerializedName("name")
                val name: String?,
                @SerializedName("profile_image")
                val profileImage: String?
            )

            // Status of the agency itself, kept apart from User.Status even though the shape is
            // the same.
            data class Status(
                @SerializedName("id")
                val id: Int?,
                @SerializedName("name")
                val name: String?,
                @SerializedName("slug")
                val slug: String?
            )
        }

        // Setting-style entry whose name/setting_id/value shape is shared by AutomatedReports,
        // Currency, EmailNotification, Newsletter and Setting. value is a String, so Gson's string
        // reading turns a JSON number or boolean into text, and the caller has to parse it back.
        data class AreaUnit(
            @SerializedName("name")
            val name: String?,
            @SerializedName("setting_id")
            val settingId: Int?,
            @SerializedName("value")
            val value: String?
        )

        // Same shape as User.AreaUnit but a separate class, so instances of the two never compare
        // equal.
        data class AutomatedReports(
            @SerializedName("name")
            val name: String?,
            @SerializedName("setting_id")
            val settingId: Int?,
            @SerializedName("value")
            val value: String?
        )

        // Credits are grouped under the "ksa" key; ksa is null when the JSON omits that object.
        data class Credits(
            @SerializedName("ksa")
            val ksa: Ksa?
        ) {
            /**
             * No value here is computed locally, and percentageUsed is exactly what the JSON
             * sends. With used 25.0 and total 100.0, a caller that wants the ratio computes 25.0 /
             * 100.0 = 0.25 itself, because this class does not fix whether percentageUsed holds
             * 0.25 or 25.
             */
            data class Ksa(
                @SerializedName("available")
                val available: Double?,
                @SerializedName("expiring_credits")
                val expiringCredits: Double?,
                @SerializedName("percentage_used")
                val percentageUsed: Double?,
                @SerializedName("total")
                val total: Double?,
                @SerializedName("used")
                val used: Double?
            )
        }

        // value holds the currency as text from the JSON. No currency code is checked or converted
        // here.
        data class Currency(
            @SerializedName("name")
            val name: String?,
            @SerializedName("setting_id")
            val settingId: Int?,
            @SerializedName("value")
            val value: String?
        )

        // User-level disposition. Unqualified references to Disposition inside Agency go to
        // Agency.Disposition instead of this class.
        data class Disposition(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("slug")
            val slug: String?
        )

        // Same setting-style shape; the meaning of value's text is left to the code that reads it.
        data class EmailNotification(
            @SerializedName("name")
            val name: String?,
            @SerializedName("setting_id")
            val settingId: Int?,
            @SerializedName("value")
            val value: String?
        )

        // endDate and certificateLink stay plain strings. Nothing here parses the date or
        // validates the link, so an unexpected format passes through unchanged.
        data class License(
            @SerializedName("certificate_link")
            val certificateLink: String?,
            @SerializedName("end_date")
            val endDate: String?,
            @SerializedName("id")
            val id: Int?,
            @SerializedName("license_owner_type")
            val licenseOwnerType: String?,
            @SerializedName("number")
            val number: String?
        )

        // User-level location with only id and name, separate from Agency.Location.
        data class Location(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("name")
            val name: String?
        )

        // Same setting-style shape as the other User entries.
        data class Newsletter(
            @SerializedName("name")
            val name: String?,
            @SerializedName("setting_id")
            val settingId: Int?,
            @SerializedName("value")
            val value: String?
        )

        // Filled from the JSON "package" key, which User maps onto its packageX property.
        // durationInMonths is an Int?, so an absent duration stays null rather than 0.
        data class Package(
            @SerializedName("duration_in_months")
            val durationInMonths: Int?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("name_l1")
            val nameL1: String?,
            @SerializedName("slug")
            val slug: String?
        )

        // Per-region mapping flags, with only the "ksa" key read; other keys in the JSON object
        // are ignored.
        data class PlatformMapping(
            @SerializedName("ksa")
            val ksa: Ksa?
        ) {
            // mapped has three states: true, false, or null when the key is absent or null.
            data class Ksa(
                @SerializedName("mapped")
                val mapped: Boolean?
            )
        }

        // ksa is Any?, so the whole quota object stays a generic map, list or scalar until a
        // caller interprets it.
        data class Quotas(
            @SerializedName("ksa")
            val ksa: Any?
        )

        // Element of User.settings. The list can hold many entries, and nothing here rejects
        // duplicate setting_id values or enforces any order.
        data class Setting(
            @SerializedName("name")
            val name: String?,
            @SerializedName("setting_id")
            val settingId: Int?,
            @SerializedName("value")
            val value: String?
        )

        // User-level status, read through the "status" key of the user object, with id, name and
        // slug all nullable.
        data class Status(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("slug")
            val slug: String?
        )
    }
}
