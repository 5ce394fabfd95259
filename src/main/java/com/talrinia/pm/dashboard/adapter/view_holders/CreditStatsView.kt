/*
 * A compound LinearLayout that inflates the credit stats layout into itself, finds its child views
 * once in init, and fills them from a CreditStatsModel each time bind is called. Platform stats
 * set the three counts, the progress bar, the top-up label and a switch between expiry-date mode
 * and credits-per-month mode. Expiring credits decide whether the smart utilization row shows, and
 * package info fills the icon, name, duration and expiry date. The top-up label's inflated
 * drawables are kept so that the default mode can restore them after credits-per-month mode
 * removes them.
 */
package com.talrinia.pm.dashboard.adapter.view_holders

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.Logger
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.pm.R
import com.talrinia.pm.dashboard.models.CreditStatsModel
import com.google.android.material.progressindicator.LinearProgressIndicator
import java.util.Locale

class CreditStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Credit summary views
    private var tvTotalCreditCount: AppCompatTextView?
    private var tvAvailableCreditCount: AppCompatTextView?
    private var tvUsedCreditCount: AppCompatTextView?
    private var tvPkgTopUps: AppCompatTextView?
    private var llCreditsSummary: LinearLayout?

    // Package info views
    private var ivPackageType: AppCompatImageView?
    private var tvPackageName: AppCompatTextView?
    private var tvPackageDuration: AppCompatTextView?
    private var tvExpiringOn: AppCompatTextView?
    private var tvExpiryDate: AppCompatTextView?

    // Progress and utilization
    private var tvExpiringCredits: AppCompatTextView?
    private var tvAvailableCredits: AppCompatTextView?
    private var progress: LinearProgressIndicator?
    private var tvCreditsPerMonth: AppCompatTextView?
    private var tvShowMore: AppCompatTextView?
    private var smartUtilization: AppCompatTextView?
    private var smartUtilizationLayout: ConstraintLayout?
    private var expiringCredits : AppCompatTextView?

    init {
        // Passing true attaches the inflated layout to this view, so the findViewById lookups
        // below search its children.
        LayoutInflater.from(context).inflate(R.layout.layout_credit_stats_view, this, true)

        // Credit summary views
        tvTotalCreditCount = findViewById(R.id.tv_total_credt_count)
        tvAvailableCreditCount = findViewById(R.id.tv_available_credt_count)
        tvUsedCreditCount = findViewById(R.id.tv_used_credt_count)
        tvPkgTopUps = findViewById(R.id.tv_pkg_top_ups)
        llCreditsSummary = findViewById(R.id.ll_credits_summary)

        // Package info views
        ivPackageType = findViewById(R.id.iv_package_type)
        tvPackageName = findViewById(R.id.tv_package_name)
        tvPackageDuration = findViewById(R.id.tv_package_duration)
        tvExpiringOn = findViewById(R.id.tv_expiring_on)
        tvExpiryDate = findViewById(R.id.tv_expiry_date)

        // Progress and utilization
        tvExpiringCredits = findViewById(R.id.tvExpiringCredits)
        tvAvailableCredits = findViewById(R.id.tvAvailableCredits)
        progress = findViewById(R.id.pgBar_credits)
        tvCreditsPerMonth = findViewById(R.id.tv_credits_per_month)
        tvShowMore = findViewById(R.id.tv_show_more)
        smartUtilization = findViewById(R.id.smart_utilization)
        smartUtilizationLayout = findViewById(R.id.smart_utilization_layout)
        expiringCredits = findViewById(R.id.expiring_credits)
    }

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this runs after the init
     * block and captures the drawables from the inflated layout; the default-mode branch of bind
     * uses this copy to put them back.
     */
    private val pkgTopUpsDrawables = tvPkgTopUps?.compoundDrawablesRelative
    /**
     * Formats the expiring-credits string and bolds the first occurrence of each number's text;
     * with credits 12 and days 7, the first "12" and the first "7" in the formatted text become
     * bold.
     */
    private fun getBoldStyledText(context: Context, credits: Int, days: Int?): SpannableString {
        val fullText = context.getString(R.string.expiring_credits, credits, days)
        return SpannableString(fullText).apply {
            val creditsStart = fullText.indexOf(credits.toString())
            // A null days value is turned into the text "null" here, so the search is for that
            // text.
            val daysStart = fullText.indexOf(days.toString())
            setSpan(StyleSpan(Typeface.BOLD), creditsStart, creditsStart + credits.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), daysStart, daysStart + days.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }


    /**
     * Only the callbacks and flags passed in the current call are used. Any exception thrown in
     * the steps below skips the rest of the steps and is only logged, which can leave some views
     * from an earlier bind unchanged.
     */
    fun bind(
        data: CreditStatsModel,
        onViewPackagesAndTopUps: (() -> Unit)?,
        isPackageUser: Boolean,
        language: LanguageEnum,
        displayGreenBackground: Boolean = false,
        showCreditsPerMonth: Boolean = false,
        onCreditsLearnMore: (() -> Unit)? = null,
        hideSmartUtilization: Boolean? = false,
        onSmartUtilizationClicked: (() -> Unit)? = null
    ) {
        val platformStats = data.stats?.platformStats
        val packageInfo = data.stats?.packageInfo
        try {
            // Display credit summary
            platformStats?.let { stats ->
                // Total credits
                tvTotalCreditCount?.text = StringUtils.formatNumberToDecimals(
                    tvTotalCreditCount?.context,
                    stats.getTotalValue(),
                    1,
                    Locale.US
                )
                // Available credits
                tvAvailableCreditCount?.text = StringUtils.formatNumberToDecimals(
                    tvAvailableCreditCount?.context,
                    stats.getAvailableCreditsValue(),
                    1,
                    Locale.US
                )
                // Used credits
                tvUsedCreditCount?.text = StringUtils.formatNumberToDecimals(
                    tvUsedCreditCount?.context,
                    stats.getUsedCreditsValue(),
                    1,
                    Locale.US
                )
                // Background color for the credits summary section
                llCreditsSummary?.apply {
                    if (displayGreenBackground) {
                        setBackgroundResource(R.drawable.credits_usage_main_row_green)
                    } else {
                        setBackgroundResource(R.drawable.credit_usage_main_row_bg)
                    }
                }
                // Top-up section
                tvPkgTopUps?.setOnClickListener { onViewPackagesAndTopUps?.invoke() }
                // The percentage from the stats is applied to the bar as is.
                progress?.setProgress(stats.getPercentageCreditValue())
                tvPkgTopUps?.text = context?.getString(
                    when {
                        // The order of the branches matters: credits-per-month mode takes priority
                        // over the package-user label.
                        showCreditsPerMonth -> R.string.str_what_are_bayut_credits
                        isPackageUser -> R.string.STR_PACKAGES_AND_TOP_UPS
                        else -> R.string.STR_UPGRADE_TOP_UPS
                    }
                )
                // Credits-per-month layout replaces the expiry date
                tvCreditsPerMonth?.visibility = if (showCreditsPerMonth) VISIBLE else GONE
                // The expiry date and "expiring on" label are the inverse of the credits-per-month
                // pair; the package block below may hide them again.
                tvExpiryDate?.visibility = if (!showCreditsPerMonth) VISIBLE else GONE
                tvExpiringOn?.visibility = if (!showCreditsPerMonth) VISIBLE else GONE
                tvShowMore?.visibility = if (showCreditsPerMonth) VISIBLE else GONE
                if (showCreditsPerMonth) {
                    tvShowMore?.setOnClickListener { onCreditsLearnMore?.invoke() }
                    // If creditsPerMonth is null, the text keeps whatever it held before.
                    packageInfo?.creditsPerMonth?.let { creditsPerMonth ->
                        val value = creditsPerMonth.toInt()
                        tvCreditsPerMonth?.text = ConversionUtils.getCommaFormattedNumber(value) + " " + context.getString(R.string.STR_CREDITS_PER_MONTH)
                    }
                    // The underline flag is added and the drawable removed in this mode; the
                    // default mode restores both.
                    tvPkgTopUps?.apply {
                        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    }
                } else {
                    tvPkgTopUps?.apply {
                        // Clearing only the underline bit keeps every other paint flag unchanged.
                        paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                        pkgTopUpsDrawables?.let { setCompoundDrawablesRelativeWithIntrinsicBounds(it[0], it[1], it[2], it[3]) }
                    }
                }
            }
            // Smart utilization - shown only when not hidden and there are expiring credits
            val expiringCreditsCount = platformStats?.expiringCredits?.toInt() ?: 0
            // A null hideSmartUtilization fails the == false check, so null hides the row just
            // like true.
            if (hideSmartUtilization == false && expiringCreditsCount > 0) {
                smartUtilizationLayout?.apply {
                    visibility = VISIBLE
                    setSafeClickListener{
                        onSmartUtilizationClicked?.invoke()
                    }
                    // The day count passed to the formatter is fixed at 7, and the credit count is
                    // read again with the same fallback of 0.
                    expiringCredits?.text = getBoldStyledText(this@CreditStatsView.context, platformStats?.expiringCredits?.toInt() ?: 0, 7)
                }
            } else {
                smartUtilizationLayout?.visibility = GONE
            }
            // Without packageInfo the package views are hidden; with it the icon, name and
            // duration are shown again.
            packageInfo?.let { info ->
                ivPackageType?.visibility = VISIBLE
                tvPackageName?.visibility = VISIBLE
                tvPackageDuration?.visibility = VISIBLE
                ivPackageType?.let { iconView ->
                    info.packageIconResourceValue?.let { iconView.setImageResource(it.icon) }
                }
                tvPackageName?.text = info.getNameValue(language)
                tvPackageDuration?.let { durationView ->
                    info.durationValue?.let { durationView.text = "(${durationView.context.getString(it.toInt())})" }
                }
                // Only the text is set here; the expiry date's visibility still comes from the
                // credits-per-month switch above.
                tvExpiryDate?.text = info.endDateValue
            } ?: kotlin.run {
                // Because this runs after the platform stats block, these GONE settings override
                // the expiry visibility set there. It also runs when platform stats are missing.
                ivPackageType?.visibility = GONE
                tvPackageName?.visibility = GONE
                tvPackageDuration?.visibility = GONE
                tvExpiryDate?.visibility = GONE
                tvExpiringOn?.visibility = GONE
            }
        } catch (ex: Exception) {
            Logger.logCrashlyticsException(ex)
        }
    }
}
