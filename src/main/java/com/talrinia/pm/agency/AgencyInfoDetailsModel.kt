/*
 * Models the JSON reply for one agency's details, read through Gson's SerializedName keys: an
 * outer wrapper holds a success flag and an Agency, which nests client, credit, disposition,
 * location, owner and status objects. Every property is nullable, so a key that is absent or null
 * leaves its property null rather than failing the parse. Agency's var properties can be changed
 * after parsing, and getNameValue picks the agency name for a LanguageEnum.
 */
package com.talrinia.pm.agency

import com.talrinia.common.enums.LanguageEnum
import com.google.gson.annotations.SerializedName

/**
 * Outer reply object; agency and success can both be null, so callers must check them before use.
 */
data class AgencyInfoDetailsModel(
    @SerializedName("agency")
    val agency: Agency?,
    @SerializedName("success")
    val success: Boolean?
) {

    /**
     * Defaults of null let code build an Agency with only some fields set; Gson fills values by
     * JSON key, not by these defaults.
     */
    data class Agency(
        @SerializedName("agency_logo")
        val agencyLogo: String? = null,
        @SerializedName("agency_logo_id")
        var agencyLogoId: String? = null,
        @SerializedName("agency_status")
        val agencyStatus: String? = null,
        @SerializedName("agency_type")
        val agencyType: String? = null,
        @SerializedName("broker_type")
        val brokerType: String? = null,
        @SerializedName("city")
        var city: String? = null,
        @SerializedName("city_id")
        var cityId: Int? = null,
        @SerializedName("client")
        val client: Client? = null,
        @SerializedName("commercial_registration_number")
        val commercialRegistrationNumber: String? = null,
        @SerializedName("company_address")
        var companyAddress: String? = null,
        @SerializedName("country_id")
        val countryId: Int? = null,
        @SerializedName("created_at")
        val createdAt: String? = null,
        @SerializedName("creator_id")
        val creatorId: Int? = null,
        @SerializedName("credits")
        val credits: Credits? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("description_l1")
        var descriptionL1: String? = null,
        @SerializedName("designation")
        val designation: String? = null,
        @SerializedName("disposition")
        val disposition: Disposition? = null,
        @SerializedName("email")
        var email: String? = null,
        @SerializedName("enable_whatsapp_leads")
        val enableWhatsappLeads: Boolean? = null,
        @SerializedName("entity_type")
        var entityType: String? = null,
        @SerializedName("flag")
        val flag: String? = null,
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("is_mobile_verified")
        var isMobileVerified: Boolean? = null,
        @SerializedName("is_rega_verified")
        val isRegaVerified: Boolean? = null,
        @SerializedName("listings_count")
        val listingsCount: Int? = null,
        @SerializedName("location")
        var location: Location? = null,
        @SerializedName("mobile")
        val mobile: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("name_l1")
        var nameL1: String? = null,
        @SerializedName("national_short_address")
        var nationalShortAddress: String? = null,
        @SerializedName("owner")
        val owner: Owner? = null,
        @SerializedName("phone")
        var phone: String? = null,
        @SerializedName("status")
        val status: Status? = null,
        @SerializedName("use_agency_whatsapp")
        var useAgencyWhatsapp: Boolean? = null,
        @SerializedName("website")
        var website: String? = null,
        @SerializedName("whatsapp")
        var whatsapp: String? = null
    ) {

        // Matches on getValue() results rather than enum identity, so two constants with equal
        // values pick the same branch. A null language or an unmatched value falls back to name.
        // For SECONDARY_LANGUAGE with nameL1 null it returns "", not name, and it never returns
        // null.
        fun getNameValue(le: LanguageEnum?):String{
            return if (le==null){
                name?:""
            }else{
                when(le.getValue()){
                    LanguageEnum.PRIMARY_LANGUAGE.getValue()->name?:""

                    LanguageEnum.SECONDARY_LANGUAGE.getValue()->nameL1?:""

                    else -> name?:""
                }
            }
        }

        // Properties typed Any? take whatever JSON type arrives: Gson gives a Double for a number,
        // a String for text, or a map for an object.
        data class Client(
            @SerializedName("client_id")
            val clientId: Any?,
            @SerializedName("id")
            val id: Any?,
            @SerializedName("name")
            val name: Any?
        )

        // Credits are grouped under a "ksa" key; a reply without that key gives a null ksa.
        data class Credits(
            @SerializedName("ksa")
            val ksa: Ksa?
        ) {
            /**
             * available, used, total and percentageUsed accept fractions as Double, but
             * expiringCredits is Int, so Gson fails the whole parse if that value has a fractional
             * part.
             */
            data class Ksa(
                @SerializedName("available")
                val available: Double?,
                @SerializedName("expiring_credits")
                val expiringCredits: Int?,
                @SerializedName("percentage_used")
                val percentageUsed: Double?,
                @SerializedName("total")
                val total: Double?,
                @SerializedName("used")
                val used: Double?
            )
        }

        // Disposition is an id, name and slug triple, like Status.
        data class Disposition(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("slug")
            val slug: String?
        )

        // Location pairs an id with a display name; Agency also has its own city and cityId
        // fields.
        data class Location(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("name")
            val name: String?
        )

        // message is Any?, so its runtime type depends on the JSON sent, as with Client.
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

        // Status has the same id, name and slug shape as Disposition but is a separate type, so
        // values of one cannot be passed as the other.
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
