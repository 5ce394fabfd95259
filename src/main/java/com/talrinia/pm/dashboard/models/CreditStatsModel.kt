/*
 * Models a credits summary response that Gson fills from JSON: a success flag wraps platform
 * credit counts and the current package's details. The credit getters turn nullable doubles into
 * whole numbers with 0 as the default. The package helpers turn raw strings into display values: a
 * formatted end date, a duration string resource, a name for the chosen language and a package
 * type. Every class here implements Serializable, so any field type added to them must be
 * serializable as well.
 */
package com.talrinia.pm.dashboard.models

import android.text.TextUtils
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.pm.R
import com.talrinia.pm.enums.PackageTypeEnum
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import com.google.gson.annotations.SerializedName

data class CreditStatsModel(
    var success: Boolean?,
    @SerializedName("credits_summary")
    val stats: CreditsModel?
) : Serializable {

    data class CreditsModel(
        @SerializedName("ksa")
        val platformStats: PlatformCreditStatsModel?,
        @SerializedName("current_package")
        val packageInfo: PackageInfo?
    ) : Serializable {

        data class PlatformCreditStatsModel(
            @SerializedName("expiring_credits")
            val expiringCredits: Double?,
            @SerializedName("available")
            val availableCredits: Double?,
            @SerializedName("total")
            val totalCredits: Double?,
            @SerializedName("used")
            val usedCredits: Double?,
            @SerializedName("percentage_used")
            val percentageUsedCredits: Double?
        ) : Serializable {

            /**
             * toInt() truncates toward zero, so 12.9 credits shows as 12, and a missing value
             * shows as 0. The other credit getters follow the same rule.
             */
            fun getExpiringCreditsValue(): Int {
                return expiringCredits?.toInt() ?: 0
            }

            fun getTotalValue(): Int {
                return totalCredits?.toInt() ?: 0
            }

            fun getAvailableCreditsValue(): Int {
                return availableCredits?.toInt() ?: 0
            }

            fun getUsedCreditsValue(): Int {
                return usedCredits?.toInt() ?: 0
            }

            /**
             * Truncates rather than rounds, so 99.6 percent shows as 99.
             */
            fun getPercentageCreditValue(): Int {
                return percentageUsedCredits?.toInt() ?: 0
            }
        }

        data class PackageInfo(
            @SerializedName("name")
            val name: String?,
            @SerializedName("name_l1")
            val nameL1: String?,
            @SerializedName("slug")
            val slug: String?,
            @SerializedName("next_disbursement_date")
            val nextDisbursementDate: String?,
            @SerializedName("end_date")
            val endDate: String?,
            @SerializedName("credits_per_month")
            val creditsPerMonth: Int?,
            @SerializedName("top_up_credits")
            val topUpCredits: Double?,
            @SerializedName("net_amount")
            val netAmount: Double?,
            @SerializedName("duration_in_months")
            val durationInMonths: Int?
        ) : Serializable {

            // Formats "yyyy-MM-dd" as "MMM dd, yyyy"; empty when no end date is set.
            val endDateValue: String
                /**
                 * Callers must handle ParseException, which is thrown when endDate does not begin
                 * with a date in yyyy-MM-dd form.
                 */
                @Throws(ParseException::class)
                get() {
                    // The literal text "null" counts as missing too, so it never reaches the
                    // parser.
                    if (endDate.isNullOrEmpty() || TextUtils.equals(endDate, "null")) return ""
                    val inPutFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    val outPutFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US)
                    // parse(String) reads from the start of the text and ignores anything after
                    // the date, such as a time part.
                    val date = inPutFormat.parse(endDate)
                    return if (date != null) outPutFormat.format(date) else ""
                }

            val durationValue: Int?
                get() {
                    // Returns a string resource id rather than text. Only 6 and 12 months are
                    // mapped, and any other duration, or null, gives null, which the caller must
                    // handle.
                    return when (durationInMonths) {
                        6 -> (R.string.STR_6_MONTHS)
                        12 -> (R.string.STR_YEARLY)
                        else -> null
                    }
                }

            /**
             * Returns "" rather than null when the language is null or unmatched, or when the
             * chosen name is empty or "null". It never falls back to the other language's name.
             */
            fun getNameValue(language: LanguageEnum?): String? {
                var value: String? = ""
                if (language != null) {
                    when (language.value) {
                        LanguageEnum.PRIMARY_LANGUAGE.value -> {
                            if (!name.isNullOrEmpty() && !TextUtils.equals(
                                    name,
                                    "null"
                                )
                            ) value = name
                        }
                        LanguageEnum.SECONDARY_LANGUAGE.value -> {
                            if (!nameL1.isNullOrEmpty() && !TextUtils.equals(
                                    nameL1,
                                    "null"
                                )
                            ) value = nameL1
                        }
                    }
                }
                return value
            }

            val packageIconResourceValue: PackageTypeEnum?
                get() {
                    // A missing or "null" slug gives null without calling PackageTypeEnum.
                    if (slug.isNullOrEmpty() || TextUtils.equals(slug, "null")) return null
                    return PackageTypeEnum.getPackageType(slug)
                }

            /**
             * Unlike getNameValue, returns the raw field, which may be null or "null". A null or
             * unmatched language falls back to name.
             */
            fun getProductName(language: LanguageEnum?): String? {
                return when (language?.value) {
                    LanguageEnum.PRIMARY_LANGUAGE.value -> name
                    LanguageEnum.SECONDARY_LANGUAGE.value -> nameL1
                    else -> name
                }
            }
        }
    }
}
