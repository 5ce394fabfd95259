package com.talrinia.pm.agency

import android.os.Parcelable
import com.talrinia.common.enums.LanguageEnum
import kotlinx.parcelize.Parcelize
import vl.c_2

/**
 * Response wrapper for an agency's staff list. Both fields are nullable, so callers must handle a
 * missing users list as well as an empty one.
 */
data class AgencyStaffUsers(
    @c_2("success")
    val success: Boolean?,
    @c_2("users")
    val users: List<AgencyStaffUser>?
) {

    @Parcelize
    data class AgencyStaffUser(
        @c_2("address")
        var address: String?,
        @c_2("city_id")
        var cityId: Int?,
        @c_2("city")
        var cityName: String?,
        @c_2("credits")
        val credits: Credits?,
        @c_2("email")
        var email: String?,
        @c_2("id")
        val id: Int?,
        @c_2("is_credit_user")
        val isCreditUser: Boolean?,
        var isMobileVerified: Boolean?,
        @c_2("is_nafaz_verified")
        val isNafazVerified: Boolean?,
        @c_2("is_premium")
        val isPremium: Boolean?,
        @c_2("is_rega_verified")
        val isRegaVerified: Boolean?,
        @c_2("license")
        val license: License?,
        @c_2("listings_count")
        val listingsCount: Int?,
        @c_2("mobile")
        var mobile: String?,
        @c_2("name")
        var name: String?,
        @c_2("name_l1")
        val nameL1: String?,
        @c_2("national_short_address")
        val nationalShortAddress: String?,
        @c_2("phone")
        var phone: String?,
        @c_2("profile_image")
        var profileImage: String?,
        @c_2("settings")
        val settings: List<Setting?>?,
        @c_2("whatsapp")
        val whatsapp: String?,
        @c_2("type")
        val type: String?,
        @c_2("user_role_within_agency")
        val userRoleWithinAgency: String?,
        @c_2("score")
        val trupoints: Int,
        @c_2("rank")
       val  rank: Int?,
        @c_2("is_tru_broker")
        val isTrubroker: Boolean
    ) : Parcelable {

        @Parcelize
        data class Credits(
            @c_2("ksa")
            val ksaCredits: KsaCredits?
        ) : Parcelable {

            /**
             * Balances are Double here while ProductCredit counts are Int, so totals and
             * per-product figures are not directly comparable without conversion.
             */
            @Parcelize
            data class KsaCredits(
                @c_2("available")
                var available: Double?,
                @c_2("expiring_credits")
                val expiringCredits: Int?,
                @c_2("percentage_used")
                val percentageUsed: Double?,
                @c_2("product_credits")
                val productCredits: List<ProductCredit?>?,
                @c_2("total")
                var total: Double?,
                @c_2("used")
                val used: Double?,
                @c_2("user_id")
                val userId: Int?
            ) : Parcelable {

                @Parcelize
                data class ProductCredit(
                    @c_2("allocated")
                    val allocated: Int?,
                    @c_2("available")
                    val available: Int?,
                    @c_2("expiring_credits")
                    val expiringCredits: Int?,
                    @c_2("id")
                    val id: Int?,
                    @c_2("name")
                    val name: String?,
                    @c_2("percentage_used")
                    val percentageUsed: Int?,
                    @c_2("used")
                    val used: Int?
                ) : Parcelable
            }
        }

        @Parcelize
        data class License(
            @c_2("certificate_link")
            val certificateLink: String?,
            @c_2("end_date")
            val endDate: String?,
            @c_2("id")
            val id: Int?,
            @c_2("number")
            val number: String?
        ) : Parcelable

        // Settings arrive as name/value string pairs; the list itself and each entry may be null.
        @Parcelize
        data class Setting(
            @c_2("name")
            val name: String?,
            @c_2("setting_id")
            val settingId: Int?,
            @c_2("value")
            val value: String?
        ) : Parcelable

        // Returns the display name for the given language; a null language is treated as
        // PRIMARY_LANGUAGE. Never returns null: a missing name or nameL1 yields an empty string.
        fun getNameValue(le: LanguageEnum?): String {
            var languageEnum = le
            if (languageEnum == null)
                languageEnum = LanguageEnum.PRIMARY_LANGUAGE

            // Matching on value rather than on the enum constant, so any entry sharing a value
            // with PRIMARY_LANGUAGE or SECONDARY_LANGUAGE takes that branch; any other value falls
            // back to name.
            return when (languageEnum.value) {
                LanguageEnum.PRIMARY_LANGUAGE.value -> name
                LanguageEnum.SECONDARY_LANGUAGE.value -> nameL1
                else -> name
            } ?: ""
        }
    }
}
