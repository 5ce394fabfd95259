/*
 * Turns a listing's status or disposition string into the colors, drawables and visibility flags
 * shown for a seller's properties. The instance methods resolve a status string or a TruCheckEnum
 * to colors from the context's resources. The background variants pass that color to
 * getDrawableBackgroundWithColor, which tints a mutated instance of one status background
 * drawable. The companion object holds the disposition and action strings and one array per option
 * of the dispositions that hide it. It also holds visibility functions that return View.GONE or
 * View.VISIBLE by checking a disposition against those arrays. RepublishOptionEnum pairs a
 * disposition with a reason and a button text resource id and is found by exact disposition match.
 */
package com.talrinia.common.util.helpers

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View

import com.talrinia.common.enums.TruCheckEnum
import com.talrinia.common.helpers.PropertyStatusBaseHelper

import app.res.ColorRes
import app.res.DrawableRes
import app.res.ResourceIds

class SellerPropertiesStatusHelper {
    /**
     * Returns null when context is null. Otherwise it loads statusBackground, casts it to
     * GradientDrawable, and fills it with the given color.
     */
    private fun getDrawableBackgroundWithColor(context: Context?, color: Int): GradientDrawable? {
        val gradientDrawable =
            context?.resources?.getDrawable(DrawableRes.statusBackground) as GradientDrawable?
        if (gradientDrawable != null) {
            // Mutating first keeps setColor on this instance. Otherwise the fill would change the
            // constant state that other drawables loaded from the same resource share.
            gradientDrawable.mutate()
            gradientDrawable.setColor(color)
        }
        return gradientDrawable
    }

    fun getPropertyStatusBackgroundColor(context: Context, status: String?): GradientDrawable? {
        // The default color covers a null status, an empty status, and any status that matches
        // none of the branches below.
        var backgroundColor = context.resources.getColor(ColorRes.colorDefault)
        if (status != null && status.isNotEmpty()) {
            // Branches are tried in order, ignoring case: active, draft, the literal "Pending",
            // removed, and the pending-nafath disposition. Example: "PENDING" matches the literal
            // and picks colorStatusPending.
            backgroundColor = if (status.equals(
                    PropertyStatusBaseHelper.PROPERTY_STATUS_ACTIVE,
                    ignoreCase = true
                )
            ) context.resources.getColor(
                ColorRes.colorStatusActive
            ) else if (status.equals(
                    PropertyStatusBaseHelper.PROPERTY_STATUS_DRAFT, ignoreCase = true
                )
            ) context.resources.getColor(
                ColorRes.colorStatusDraft
            ) else if (status.equals(
                    "Pending", ignoreCase = true
                )
            ) context.resources.getColor(
                ColorRes.colorStatusPending
            ) else if (status.equals(
                    PropertyStatusBaseHelper.PROPERTY_STATUS_REMOVED, ignoreCase = true
                )
            ) context.resources.getColor(
                ColorRes.colorStatusRemoved
            ) else if (status.equals(
                    PROPERTY_DISPOSITION_PENDING_NAFATH_VERIFICATION, ignoreCase = true
                )
            ) context.resources.getColor(
                ColorRes.colorStatusPendingNafath
            ) else context.resources.getColor(
                ColorRes.colorDefault
            )
        }
        // Whatever color was chosen is turned into the tinted background drawable here.
        return getDrawableBackgroundWithColor(context, backgroundColor)
    }

    fun getPropertyStatusTextColor(context: Context, status: String?): Int {
        var backgroundColor = context.resources.getColor(ColorRes.colorDefault)
        // Uses the same empty check and branch order as the background method, but picks text
        // color resources. The variable named backgroundColor holds that text color.
        if (status != null && "" != status) {
            backgroundColor = if (status.equals(
                    PropertyStatusBaseHelper.PROPERTY_STATUS_ACTIVE,
                    ignoreCase = true
                )
            ) context.resources.getColor(
                ColorRes.colorTextActive
            ) else if (status.equals(
                    PropertyStatusBaseHelper.PROPERTY_STATUS_DRAFT, ignoreCase = true
                )
            ) context.resources.getColor(
                ColorRes.colorTextDraft
            ) else if (status.equals(
                    "Pending", ignoreCase = true
                )
            ) context.resources.getColor(
                ColorRes.colorTextPending
            ) else if (status.equals(
                    PropertyStatusBaseHelper.PROPERTY_STATUS_REMOVED, ignoreCase = true
                )
            ) context.resources.getColor(
                ColorRes.colorTextRemoved
            ) else if (status.equals(
                    PROPERTY_DISPOSITION_PENDING_NAFATH_VERIFICATION, ignoreCase = true
                )
            ) context.resources.getColor(
                ColorRes.colorTextPendingNafath
            ) else context.resources.getColor(
                ColorRes.colorDefault
            )
        }
        return backgroundColor
    }

    fun getTruCheckBackgroundColor(context: Context, status: TruCheckEnum): GradientDrawable? {
        var backgroundColor: Int
        // The when is used as an expression over every TruCheckEnum constant, so adding a constant
        // to the enum fails compilation until a branch is added here. EXPIRED and REJECTED share
        // one background color.
        backgroundColor = when (status) {
            TruCheckEnum.PENDING -> context.resources.getColor(ColorRes.colorTruCheckPending)
            TruCheckEnum.APPROVED -> context.resources.getColor(ColorRes.colorTruCheckApproved)
            TruCheckEnum.EXPIRED -> context.resources.getColor(ColorRes.colorTruCheckExpiredOrRejected)
            TruCheckEnum.REJECTED -> context.resources.getColor(ColorRes.colorTruCheckExpiredOrRejected)
            TruCheckEnum.NOT_APPLIED -> context.resources.getColor(ColorRes.colorDefault)
        }
        return getDrawableBackgroundWithColor(context, backgroundColor)
    }

    /**
     * Returns a drawable resource id rather than a drawable. EXPIRED and REJECTED get separate
     * icons even though they share a background color.
     */
    fun getTruCheckLeftDrawable(status: TruCheckEnum): Int {
        return when (status) {
            TruCheckEnum.PENDING -> DrawableRes.truCheckPending
            TruCheckEnum.APPROVED -> DrawableRes.truCheckApproved
            TruCheckEnum.EXPIRED -> DrawableRes.truCheckExpired
            TruCheckEnum.REJECTED -> DrawableRes.truCheckRejected
            TruCheckEnum.NOT_APPLIED -> DrawableRes.truCheckPending
        }
    }

    fun getTruCheckTextColor(context: Context, status: TruCheckEnum): Int {
        val backgroundColor: Int
        // EXPIRED and REJECTED share the expired text color.
        backgroundColor = when (status) {
            TruCheckEnum.PENDING -> context.resources.getColor(ColorRes.colorTruCheckTextPending)
            TruCheckEnum.APPROVED -> context.resources.getColor(ColorRes.colorTruCheckTextApproved)
            TruCheckEnum.EXPIRED -> context.resources.getColor(ColorRes.colorTruCheckTextExpired)
            TruCheckEnum.REJECTED -> context.resources.getColor(ColorRes.colorTruCheckTextExpired)
            TruCheckEnum.NOT_APPLIED -> context.resources.getColor(ColorRes.colorDefault)
        }
        return backgroundColor
    }

    companion object {
        /**
         * The visibility functions and RepublishOptionEnum compare dispositions exactly and
         * case-sensitively, unlike the status color methods above, which ignore case.
         */
        const val PROPERTY_DISPOSITION_LIVE = "live"
        const val PROPERTY_DISPOSITION_NOT_POSTED = "not-posted"
        const val PROPERTY_DISPOSITION_AD_IN_REVIEW = "ad-in-review"
        const val PROPERTY_DISPOSITION_PENDING_PAYMENT = "payment-pending"
        const val PROPERTY_DISPOSITION_DELETED = "deleted"
        const val PROPERTY_DISPOSITION_DELETED_BY_OPS = "deleted-by-ops"
        const val PROPERTY_DISPOSITION_REJECTED = "rejected"
        const val PROPERTY_DISPOSITION_EXPIRED = "expired"
        const val PROPERTY_DISPOSITION_REGA_EXPIRED = "ad-license-expired"
        const val PROPERTY_DISPOSITION_LICENSE_EXPIRED = "license-expired"
        const val PROPERTY_DISPOSITION_SOLD = "sold"
        const val PROPERTY_DISPOSITION_SERVICE_SUSPENDED = "service-suspended"
        const val PROPERTY_DISPOSITION_INFO_COMPLETED = "info-completed"
        const val PROPERTY_DISPOSITION_CHANGES_IN_REVIEW = "changes-in-review"
        const val PROPERTY_DISPOSITION_INSUFFICIENT_CREDITS = "insufficient-credits"
        /**
         * Also compared against status strings, ignoring case, in both status color methods above.
         */
        const val PROPERTY_DISPOSITION_PENDING_NAFATH_VERIFICATION =
            "pending-nafath-verification"
        const val PROPERTY_ACTION_VERIFY_NAFATH = "verify-nafath"
        const val PROPERTY_ACTION_EDIT = "edit"
        const val PROPERTY_ACTION_PUBLISH = "publish"
        /**
         * Each array lists the dispositions for which its option is hidden. Lookups use contains,
         * so only an exact, same-case string matches.
         */
        val editOptionDispositionsNotAllowed =
            arrayOf<String?>(
                PROPERTY_DISPOSITION_DELETED,
                PROPERTY_DISPOSITION_REGA_EXPIRED,
                PROPERTY_DISPOSITION_SOLD
            )
        /**
         * Only "deleted" hides the delete option, so "deleted-by-ops" keeps it visible.
         */
        val deleteOptionDispositionsNotAllowed =
            arrayOf<String?>(PROPERTY_DISPOSITION_DELETED)
        /**
         * Example: a disposition of "sold" is in this array, so getShareOptionVisibility returns
         * View.GONE.
         */
        val shareOptionDispositionsNotAllowed =
            arrayOf<String?>(
                PROPERTY_DISPOSITION_NOT_POSTED,
                PROPERTY_DISPOSITION_AD_IN_REVIEW,
                PROPERTY_DISPOSITION_PENDING_PAYMENT,
                PROPERTY_DISPOSITION_DELETED,
                PROPERTY_DISPOSITION_REJECTED,
                PROPERTY_DISPOSITION_EXPIRED,
                PROPERTY_DISPOSITION_REGA_EXPIRED,
                PROPERTY_DISPOSITION_LICENSE_EXPIRED,
                PROPERTY_DISPOSITION_SOLD,
                PROPERTY_DISPOSITION_DELETED_BY_OPS,
                PROPERTY_DISPOSITION_SERVICE_SUSPENDED
            )
        /**
         * Differs from the share list in two ways: it also hides for changes-in-review and does
         * not hide for deleted-by-ops.
         */
        val autoRenewOptionDispositionsNotAllowed =
            arrayOf<String?>(
                PROPERTY_DISPOSITION_NOT_POSTED,
                PROPERTY_DISPOSITION_AD_IN_REVIEW,
                PROPERTY_DISPOSITION_CHANGES_IN_REVIEW,
                PROPERTY_DISPOSITION_PENDING_PAYMENT,
                PROPERTY_DISPOSITION_DELETED,
                PROPERTY_DISPOSITION_REJECTED,
                PROPERTY_DISPOSITION_EXPIRED,
                PROPERTY_DISPOSITION_REGA_EXPIRED,
                PROPERTY_DISPOSITION_LICENSE_EXPIRED,
                PROPERTY_DISPOSITION_SOLD,
                PROPERTY_DISPOSITION_SERVICE_SUSPENDED
            )
        val statsBarOptionDispositionsNotAllowed =
            arrayOf<String?>(
                PROPERTY_DISPOSITION_NOT_POSTED,
                PROPERTY_DISPOSITION_AD_IN_REVIEW,
                PROPERTY_DISPOSITION_PENDING_PAYMENT
            )
        /**
         * Includes info-completed but not ad-in-review or payment-pending, so the expiry date
         * stays visible for those two.
         */
        val expiringDateOptionsNotAllowed =
            arrayOf<String?>(
                PROPERTY_DISPOSITION_NOT_POSTED,
                PROPERTY_DISPOSITION_DELETED,
                PROPERTY_DISPOSITION_REJECTED,
                PROPERTY_DISPOSITION_EXPIRED,
                PROPERTY_DISPOSITION_REGA_EXPIRED,
                PROPERTY_DISPOSITION_LICENSE_EXPIRED,
                PROPERTY_DISPOSITION_SOLD,
                PROPERTY_DISPOSITION_SERVICE_SUSPENDED,
                PROPERTY_DISPOSITION_INFO_COMPLETED
            )

        /**
         * Returns null for any disposition without a republish entry, such as "live".
         */
        fun getRepublishOptionText(slug: String): RepublishOptionEnum? {
            return RepublishOptionEnum.getRepublishEntity(slug)
        }

        /**
         * A null disposition leaves the option visible. Example: "sold" gives View.GONE and "live"
         * gives View.VISIBLE.
         */
        fun getEditOptionVisibility(disposition: String?): Int {
            return if (disposition != null &&
                editOptionDispositionsNotAllowed.contains(disposition)
            ) View.GONE else View.VISIBLE
        }

        fun getDeleteOptionVisibility(disposition: String?): Int {
            return if (disposition != null &&
                deleteOptionDispositionsNotAllowed.contains(disposition)
            ) View.GONE else View.VISIBLE
        }

        fun getShareOptionVisibility(disposition: String?): Int {
            return if (disposition != null &&
                shareOptionDispositionsNotAllowed.contains(disposition)
            ) View.GONE else View.VISIBLE
        }

        fun getAutoRenewOptionVisibility(disposition: String?): Int {
            return if (disposition != null &&
                autoRenewOptionDispositionsNotAllowed.contains(disposition)
            ) View.GONE else View.VISIBLE
        }

        fun getStatsOptionVisibility(disposition: String?): Int {
            return if (disposition != null &&
                statsBarOptionDispositionsNotAllowed.contains(disposition)
            ) View.GONE else View.VISIBLE
        }

        fun getExpiryDateVisibility(disposition: String?): Int {
            return if (disposition != null &&
                expiringDateOptionsNotAllowed.contains(disposition)
            ) View.GONE else View.VISIBLE
        }

        /**
         * Works the other way from the functions above: the option is visible only for exactly
         * "live". Null, "LIVE" or any other value gives View.GONE.
         */
        fun getUpgradeAdOptionVisibility(disposition: String?): Int {
            return if (disposition != null && disposition == PROPERTY_DISPOSITION_LIVE) View.VISIBLE else View.GONE
        }

        /**
         * reason and buttonText are resource ids. Not-posted, info-completed and
         * insufficient-credits share the same pair, and so do deleted and rejected.
         */
        enum class RepublishOptionEnum(val disposition: String, val reason: Int, val buttonText: Int) {
            PROPERTY_NOT_POSTED(
                PROPERTY_DISPOSITION_NOT_POSTED,
                ResourceIds.reasonNotPosted,
                ResourceIds.buttonTextNotPosted
            ),
            PROPERTY_INFO_COMPLETED(
                PROPERTY_DISPOSITION_INFO_COMPLETED,
                ResourceIds.reasonNotPosted,
                ResourceIds.buttonTextNotPosted
            ),
            PROPERTY_INSUFFICIENT_CREDITS(
                PROPERTY_DISPOSITION_INSUFFICIENT_CREDITS,
                ResourceIds.reasonNotPosted,
                ResourceIds.buttonTextNotPosted
            ),
            PROPERTY_DELETED(
                PROPERTY_DISPOSITION_DELETED,
                ResourceIds.reasonDeletedOrRejected,
                ResourceIds.buttonTextRepublish
            ),
            PROPERTY_REJECTED(
                PROPERTY_DISPOSITION_REJECTED,
                ResourceIds.reasonDeletedOrRejected,
                ResourceIds.buttonTextRepublish
            ),
            PROPERTY_REGA_EXPIRED(
                PROPERTY_DISPOSITION_REGA_EXPIRED,
                ResourceIds.reasonLicenseExpired,
                ResourceIds.buttonTextRepublish
            ),
            PROPERTY_LICENSE_EXPIRED(
                PROPERTY_DISPOSITION_LICENSE_EXPIRED,
                ResourceIds.reasonLicenseExpired,
                ResourceIds.buttonTextRepublish
            ),
            PROPERTY_SOLD(
                PROPERTY_DISPOSITION_SOLD,
                ResourceIds.reasonSold,
                ResourceIds.buttonTextRepublish
            ),
            PROPERTY_SERVICE_SUSPENDED(
                PROPERTY_DISPOSITION_SERVICE_SUSPENDED,
                ResourceIds.reasonServiceSuspended,
                ResourceIds.buttonTextRepublish
            );

            companion object {
                /**
                 * Scans values() in declaration order and returns the first exact match. No two
                 * entries share a disposition, so at most one can match. Any other string returns
                 * null.
                 */
                fun getRepublishEntity(disposition: String): RepublishOptionEnum? {
                    for (republishOptionEnum in values()) {
                        if (republishOptionEnum.disposition == disposition) {
                            return republishOptionEnum
                        }
                    }
                    return null
                }
            }
        }
    }
}
