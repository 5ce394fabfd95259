package com.talrinia.networking.models.legion

import com.talrinia.common.model.useraccounts.ProfileCompletion
import com.talrinia.common.model.useraccounts.UserConfigurations
import vl.c_2

/**
 * Every field is nullable, so callers must handle a missing value at each level. Only the nested
 * User declares defaults, and those apply only when the constructor is called without those
 * arguments. The outer areaUnits list uses the AreaUnit declared here (id, slug, title), not
 * User.AreaUnit.
 */
data class UserProfileApiResponseV1(
    @c_2("area_units")
    val areaUnits: List<AreaUnit?>?,
    @c_2("experience")
    val experience: List<UserConfigurations.Experience?>?,
    @c_2("languages")
    val languages: List<UserConfigurations.Language>?,
    @c_2("success")
    val success: Boolean?,
    @c_2("user")
    val user: User?
) {
    /**
     * This is a different type from User.AreaUnit, which has name, setting_id and value. Changing
     * one does not change the other, and the two are not interchangeable.
     */
    data class AreaUnit(
        @c_2("id")
        val id: Int?,
        @c_2("slug")
        val slug: Any?,
        @c_2("title")
        val title: String?
    )

    /**
     * Several nested types (AreaUnit, Disposition, Location, Status) share names with types inside
     * Agency or the outer class. Inside User, an unqualified name resolves to the User-level type.
     */
    data class User(
        @c_2("academy_status")
        val academyStatus: AcademyStatus?,
        @c_2("address")
        val address: String?,
        @c_2("agency")
        val agency: Agency?,
        @c_2("area_unit")
        val areaUnit: AreaUnit?,
        @c_2("automated_reports")
        val automatedReports: AutomatedReports?,
        @c_2("city")
        val city: String?,
        @c_2("city_id")
        val cityId: Int?,
        @c_2("city_l1")
        val cityL1: String?,
        @c_2("commercial_registration_number")
        val commercialRegistrationNumber: String?,
        @c_2("country")
        val country: String?,
        @c_2("credits")
        val credits: Credits?,
        @c_2("currency")
        val currency: Currency?,
        @c_2("description")
        val description: String?,
        @c_2("description_l1")
        val descriptionL1: String?,
        @c_2("developer")
        val developer: Any?,
        @c_2("disposition")
        val disposition: Disposition?,
        @c_2("email")
        val email: String?,
        @c_2("email_notification")
        val emailNotification: EmailNotification?,
        @c_2("experience")
        val experience: UserConfigurations.Experience?,
        @c_2("external_id")
        val externalId: String?,
        @c_2("id")
        val id: Int?,
        @c_2("is_agency_admin")
        val isAgencyAdmin: Boolean?,
        @c_2("is_auto_utilization_enabled")
        val isAutoUtilizationEnabled: Boolean?,
        @c_2("is_business_user")
        val isBusinessUser: Boolean?,
        @c_2("is_call_tracking_enabled")
        val isCallTrackingEnabled: Boolean?,
        @c_2("is_credit_user")
        val isCreditUser: Boolean?,
        @c_2("is_custom_package_allowed")
        val isCustomPackageAllowed: Boolean?,
        @c_2("is_email_verified")
        val isEmailVerified: Boolean?,
        @c_2("is_listing_posted")
        val isListingPosted: Boolean?,
        @c_2("is_mobile_verified")
        val isMobileVerified: Boolean?,
        @c_2("is_nafaz_verified")
        val isNafazVerified: Boolean?,
        @c_2("is_package_user")
        val isPackageUser: Boolean?,
        @c_2("is_premium")
        val isPremium: Boolean?,
        @c_2("is_profile_completed")
        val isProfileCompleted: Boolean?,
        @c_2("is_rega_verified")
        val isRegaVerified: Boolean?,
        @c_2("is_suspended")
        val isSuspended: Boolean?,
        @c_2("is_whatsapp_tracking_enabled")
        val isWhatsappTrackingEnabled: Boolean?,
        @c_2("languages")
        val languages: List<UserConfigurations.Language>?,
        @c_2("license")
        val license: License?,
        @c_2("location")
        val location: Location?,
        @c_2("mobile")
        val mobile: String?,
        @c_2("name")
        val name: String?,
        @c_2("name_l1")
        val nameL1: String?,
        @c_2("national_short_address")
        val nationalShortAddress: String?,
        @c_2("newsletter")
        val newsletter: Newsletter?,
        @c_2("package")
        val packageX: Package?,
        @c_2("phone")
        val phone: String?,
        @c_2("pitch_package")
        val pitchPackage: Boolean?,
        @c_2("platform_mapping")
        val platformMapping: PlatformMapping?,
        @c_2("profile_completion")
        val profileCompletion: ProfileCompletion?,
        @c_2("profile_image")
        val profileImage: String?,
        @c_2("quotas")
        val quotas: Quotas?,
        @c_2("service_areas")
        val serviceAreas: List<UserConfigurations.ServiceArea>?,
        @c_2("settings")
        val settings: List<Setting>?,
        @c_2("status")
        val status: Status?,
        @c_2("user_role_within_agency")
        val userRoleWithinAgency: String?,
        @c_2("whatsapp")
        val whatsapp: String?,
        @c_2("is_lms_enabled")
        val isLMSEnabled: Boolean? = false,
        @c_2("score")
        val score: Int = 0,
        @c_2("rank")
        val rank: Int? = null,
        @c_2("is_tru_broker")
        val isTruBroker: Boolean = false,
        @c_2("active_listings_count")
        val activeListingsCount: Int = 0,
        @c_2("tru_broker_streak")
        val truBrokerStreak: Int = 0,
        @c_2("tru_broker_date")
        val truBrokerDate: String? = null,
        @c_2("tru_broker_start_date")
        val truBrokerStartDate: String? = null,
        @c_2("is_daily_rental_redirection_enabled")
        val isDailyRentalRedirectionEnabled: Boolean? = null,
        @c_2("domain_name")
        var domainName: String? = null,
        @c_2("is_saudi_national")
        var isSaudiNational: Boolean? = null,
        @c_2("name_editable")
        var nameEditable: Boolean = true
        ) {
        data class AcademyStatus(
            @c_2("id")
            val id: Int?,
            @c_2("name")
            val name: String?,
            @c_2("name_l1")
            val nameL1: String?,
            @c_2("slug")
            val slug: String?
        )

        // Disposition, Location and Status here are Agency's own types, separate from the
        // User-level types of the same names. Agency.disposition never holds a User.Disposition.
        data class Agency(
            @c_2("address")
            val address: String?,
            @c_2("agency_logo")
            val agencyLogo: Any?,
            @c_2("agency_status")
            val agencyStatus: String?,
            @c_2("agency_type")
            val agencyType: String?,
            @c_2("city")
            val city: String?,
            @c_2("city_id")
            val cityId: Int?,
            @c_2("client")
            val client: Client?,
            @c_2("creator_id")
            val creatorId: Int?,
            @c_2("description")
            val description: String?,
            @c_2("disposition")
            val disposition: Disposition?,
            @c_2("email")
            val email: String?,
            @c_2("entity_type")
            val entityType: String?,
            @c_2("flag")
            val flag: String?,
            @c_2("id")
            val id: Int?,
            @c_2("is_rega_verified")
            val isRegaVerified: Boolean?,
            @c_2("location")
            val location: Location?,
            @c_2("mobile")
            val mobile: String?,
            @c_2("name")
            val name: String?,
            @c_2("name_l1")
            val nameL1: String?,
            @c_2("national_short_address")
            val nationalShortAddress: String?,
            @c_2("offices")
            val offices: List<Any?>?,
            @c_2("owner")
            val owner: Owner?,
            @c_2("phone")
            val phone: String?,
            @c_2("status")
            val status: Status?,
            @c_2("use_agency_whatsapp")
            val useAgencyWhatsapp: Boolean?,
            @c_2("website")
            val website: String?,
            @c_2("whatsapp")
            val whatsapp: String?
        ) {
            // Every field is Any?, so no field of a Client has a checked type.
            data class Client(
                @c_2("client_id")
                val clientId: Any?,
                @c_2("id")
                val id: Any?,
                @c_2("name")
                val name: Any?
            )

            data class Disposition(
                @c_2("id")
                val id: Int?,
                @c_2("name")
                val name: String?,
                @c_2("slug")
                val slug: String?
            )

            data class Location(
                @c_2("id")
                val id: Int?,
                @c_2("name")
                val name: String?
            )

            data class Owner(
                @c_2("designation")
                val designation: String?,
                @c_2("message")
                val message: Any?,
                @c_2("name")
                val name: String?,
                @c_2("profile_image")
                val profileImage: String?
            )

            data class Status(
                @c_2("id")
                val id: Int?,
                @c_2("name")
                val name: String?,
                @c_2("slug")
                val slug: String?
            )
        }

        // This is the User-level area unit with a name, setting_id and value triple, the same
        // shape as Currency, EmailNotification, Newsletter, AutomatedReports and Setting. The
        // types stay separate, so none of them converts to another.
        data class AreaUnit(
            @c_2("name")
            val name: String?,
            @c_2("setting_id")
            val settingId: Int?,
            @c_2("value")
            val value: String?
        )

        data class AutomatedReports(
            @c_2("name")
            val name: String?,
            @c_2("setting_id")
            val settingId: Int?,
            @c_2("value")
            val value: String?
        )

        // Only a ksa entry is modelled. Any other key under credits has no field to land in.
        data class Credits(
            @c_2("ksa")
            val ksa: Ksa?
        ) {
            /**
             * These amounts are Double, not Int, so fractional credit values are kept. Each may be
             * null independently, and no relation between available, used and total is enforced
             * here.
             */
            data class Ksa(
                @c_2("available")
                val available: Double?,
                @c_2("expiring_credits")
                val expiringCredits: Double?,
                @c_2("percentage_used")
                val percentageUsed: Double?,
                @c_2("total")
                val total: Double?,
                @c_2("used")
                val used: Double?
            )
        }

        data class Currency(
            @c_2("name")
            val name: String?,
            @c_2("setting_id")
            val settingId: Int?,
            @c_2("value")
            val value: String?
        )

        data class Disposition(
            @c_2("id")
            val id: Int?,
            @c_2("name")
            val name: String?,
            @c_2("slug")
            val slug: String?
        )

        data class EmailNotification(
            @c_2("name")
            val name: String?,
            @c_2("setting_id")
            val settingId: Int?,
            @c_2("value")
            val value: String?
        )

        data class License(
            @c_2("certificate_link")
            val certificateLink: String?,
            @c_2("end_date")
            val endDate: String?,
            @c_2("id")
            val id: Int?,
            @c_2("license_owner_type")
            val licenseOwnerType: String?,
            @c_2("number")
            val number: String?
        )

        data class Location(
            @c_2("id")
            val id: Int?,
            @c_2("name")
            val name: String?
        )

        data class Newsletter(
            @c_2("name")
            val name: String?,
            @c_2("setting_id")
            val settingId: Int?,
            @c_2("value")
            val value: String?
        )

        data class Package(
            @c_2("duration_in_months")
            val durationInMonths: Int?,
            @c_2("name")
            val name: String?,
            @c_2("name_l1")
            val nameL1: String?,
            @c_2("slug")
            val slug: String?
        )

        // Like Credits, only the ksa key is modelled.
        data class PlatformMapping(
            @c_2("ksa")
            val ksa: Ksa?
        ) {
            data class Ksa(
                @c_2("mapped")
                val mapped: Boolean?
            )
        }

        // This is typed Any?, so its content has no fixed shape and needs a runtime type check.
        data class Quotas(
            @c_2("ksa")
            val ksa: Any?
        )

        // This matches the single-setting shape. The settings list holds these; the individually
        // named settings use their own same-shaped types.
        data class Setting(
            @c_2("name")
            val name: String?,
            @c_2("setting_id")
            val settingId: Int?,
            @c_2("value")
            val value: String?
        )

        data class Status(
            @c_2("id")
            val id: Int?,
            @c_2("name")
            val name: String?,
            @c_2("slug")
            val slug: String?
        )
    }
}
