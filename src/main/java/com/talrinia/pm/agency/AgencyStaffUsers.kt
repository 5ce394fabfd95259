/*
 * Gson-mapped model of an agency staff list response: a success flag plus a list of staff users.
 * Each user nests credits, license and settings as Parcelable data classes, so a whole user can be
 * put into a Bundle or Intent and passed between Android components. Every property is nullable
 * except trupoints and isTrubroker. The only logic is getNameValue, which picks the user's display
 * name by language.
 */
package com.talrinia.pm.agency

import android.os.Parcelable
import com.talrinia.common.enums.LanguageEnum
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * The outer wrapper is not Parcelable; only AgencyStaffUser and the types nested in it are.
 */
data class AgencyStaffUsers(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("users")
    val users: List<AgencyStaffUser>?
) {

    /**
     * isMobileVerified has no SerializedName, so Gson matches it to a JSON key spelled exactly
     * "isMobileVerified". The var properties can be changed in place after parsing.
     */
    @Parcelize
    data class AgencyStaffUser(
        @SerializedName("address")
        var address: String?,
        @SerializedName("city_id")
        var cityId: Int?,
        @SerializedName("city")
        var cityName: String?,
        @SerializedName("credits")
        val credits: Credits?,
        @SerializedName("email")
        var email: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("is_credit_user")
        val isCreditUser: Boolean?,
        var isMobileVerified: Boolean?,
        @SerializedName("is_nafaz_verified")
        val isNafazVerified: Boolean?,
        @SerializedName("is_premium")
        val isPremium: Boolean?,
        @SerializedName("is_rega_verified")
        val isRegaVerified: Boolean?,
        @SerializedName("license")
        val license: License?,
        @SerializedName("listings_count")
        val listingsCount: Int?,
        @SerializedName("mobile")
        var mobile: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("name_l1")
        val nameL1: String?,
        @SerializedName("national_short_address")
        val nationalShortAddress: String?,
        @SerializedName("phone")
        var phone: String?,
        @SerializedName("profile_image")
        var profileImage: String?,
        @SerializedName("settings")
        val settings: List<Setting?>?,
        @SerializedName("whatsapp")
        val whatsapp: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("user_role_within_agency")
        val userRoleWithinAgency: String?,
        @SerializedName("score")
        val trupoints: Int,
        @SerializedName("rank")
       val  rank: Int?,
        @SerializedName("is_tru_broker")
        val isTrubroker: Boolean
    ) : Parcelable {

        // Credits are grouped under a "ksa" key, which holds a single KsaCredits object.
        @Parcelize
        data class Credits(
            @SerializedName("ksa")
            val ksaCredits: KsaCredits?
        ) : Parcelable {

            /**
             * Account-level amounts here are Double, while the per-product figures in
             * ProductCredit are Int. Only available and total are mutable.
             */
            @Parcelize
            data class KsaCredits(
                @SerializedName("available")
                var available: Double?,
                @SerializedName("expiring_credits")
                val expiringCredits: Int?,
                @SerializedName("percentage_used")
                val percentageUsed: Double?,
                @SerializedName("product_credits")
                val productCredits: List<ProductCredit?>?,
                @SerializedName("total")
                var total: Double?,
                @SerializedName("used")
                val used: Double?,
                @SerializedName("user_id")
                val userId: Int?
            ) : Parcelable {

                /**
                 * Per-product breakdown of the allocation, with Int counts and an Int percentage.
                 */
                @Parcelize
                data class ProductCredit(
                    @SerializedName("allocated")
                    val allocated: Int?,
                    @SerializedName("available")
                    val available: Int?,
                    @SerializedName("expiring_credits")
                    val expiringCredits: Int?,
                    @SerializedName("id")
                    val id: Int?,
                    @SerializedName("name")
                    val name: String?,
                    @SerializedName("percentage_used")
                    val percentageUsed: Int?,
                    @SerializedName("used")
                    val used: Int?
                ) : Parcelable
            }
        }

        // endDate is kept as the raw JSON string and is not parsed here.
        @Parcelize
        data class License(
            @SerializedName("certificate_link")
            val certificateLink: String?,
            @SerializedName("end_date")
            val endDate: String?,
            @SerializedName("id")
            val id: Int?,
            @SerializedName("number")
            val number: String?
        ) : Parcelable

        // Settings are name, id and value triples with string values. The list in AgencyStaffUser
        // may contain null entries.
        @Parcelize
        data class Setting(
            @SerializedName("name")
            val name: String?,
            @SerializedName("setting_id")
            val settingId: Int?,
            @SerializedName("value")
            val value: String?
        ) : Parcelable

        // Returns name for the primary language and nameL1 for the secondary one; a null language
        // is treated as primary. A null result becomes "" and does not fall back to the other
        // field. For example, SECONDARY_LANGUAGE with nameL1 null returns "" even when name is
        // set.
        fun getNameValue(le: LanguageEnum?): String {
            var languageEnum = le
            if (languageEnum == null)
                languageEnum = LanguageEnum.PRIMARY_LANGUAGE

            // The match is on .value rather than on the enum constant, so any other language falls
            // through to name.
            return when (languageEnum.value) {
                LanguageEnum.PRIMARY_LANGUAGE.value -> name
                LanguageEnum.SECONDARY_LANGUAGE.value -> nameL1
                else -> name
            } ?: ""
        }
    }
}
