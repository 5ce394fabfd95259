/*
 * Bottom sheets explain an agent badge, choosing the layout by the badge type and filling it
 * differently for an agent viewing their own badge and for an end user. onCreate picks and
 * inflates the layout, then initViews binds the views, then one of the two data setters fills
 * them. The agent path builds award and expiry text from the current month and wires a share
 * button that sends a plain-text message with the agent's profile URL. A lighter sheet shows fixed
 * explanatory text, and a Compose helper builds shimmer and vertical gradient brushes.
 */
package com.talrinia.browselisting.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.text.HtmlCompat
import com.talrinia.browselisting.R
import com.talrinia.browselisting.enums.AgentBadgeTypeEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.common.util.toStringWithOrdinal
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

internal class TruBrokerInfoBottomSheet(
    mContext: Context,
    private val isLoggedInAsAgent: Boolean,
    private val agentSlug: String,
    private val language: String,
    private val badgeType: AgentBadgeTypeEnum,
    private val onShareClicked: () -> Unit
) : BaseBottomSheetDialog(mContext, R.style.bottomSheetDialogFragmentTheme) {

    private var tvTitle: TextView? = null
    private var tvCaption: TextView? = null
    private var tvAwardedOn: TextView? = null
    private var tvExpiresOn: TextView? = null
    private var btnShareAchievement: LinearLayout? = null
    /**
     * Read once, when the sheet is constructed, so an open sheet keeps this date even across
     * midnight.
     */
    private val currentDate = LocalDate.now()
    /**
     * Always uses the English month name, whatever the language field holds.
     */
    private val currentMonthName =
        currentDate.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH)

    /**
     * Appends the path as already encoded, so the slug goes in unescaped; slug "abc" gives the
     * base URL followed by "/brokers/abc.html".
     */
    private fun getAgentURL(): String {
        val agentSlugUrl = Uri.parse(ApiUtilsBase.getApi7BaseUrl()).buildUpon()
            .appendEncodedPath("brokers/$agentSlug.html")
            .build().toString()
        return agentSlugUrl
    }

    /**
     * Returns the last day of the current month, for example 30 in a 30-day month.
     */
    private fun getDateWithSuffix(): String {
        val monthEndDate = currentDate.withDayOfMonth(currentDate.lengthOfMonth())
        val dayOfMonth = monthEndDate.dayOfMonth
        // Only the primary language passes the day through toStringWithOrdinal; any other language
        // gets the plain number.
        return if (language == LanguageEnum.PRIMARY_LANGUAGE.value) {
            dayOfMonth.toStringWithOrdinal()
        } else dayOfMonth.toString()
    }

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        // Responsive and Tru badges have their own layouts; every other badge type falls back to
        // the quality lister layout.
        val rootViewId = when (badgeType) {
            AgentBadgeTypeEnum.RESPONSIVE_BROKER -> R.layout.bottom_sheet_responsive_agent_badge
            AgentBadgeTypeEnum.TRU_BROKER -> R.layout.bottom_sheet_tru_broker_badge
            else -> R.layout.bottom_sheet_quality_lister_badge
        }
        setContentView(rootViewId)

        // Safe call, since a layout without this group returns null and is simply skipped.
        findViewById<Group>(R.id.group_agent_pov)?.visibility =
            if (isLoggedInAsAgent) View.VISIBLE else View.GONE

        // Must run before the data setters, which write into the fields this assigns and do
        // nothing while they are still null.
        initViews()
        if (isLoggedInAsAgent) {
            setAgentData()
        } else {
            setEndUserData()
        }
    }

    /**
     * Assigns the views to their respective variables
     */
    private fun initViews() {
        tvTitle = findViewById(R.id.title)
        tvCaption = findViewById(R.id.caption)
        tvAwardedOn = findViewById(R.id.tv_awarded_on)
        tvExpiresOn = findViewById(R.id.tv_expires_on)
        btnShareAchievement = findViewById(R.id.ll_share_btn)

        findViewById<TextView>(R.id.tv_logo_title)
            ?.text = HtmlCompat.fromHtml(
            context.getString(R.string.tru_broker_str),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }

    private fun setAgentData() {
        // Forms the expiry text as day then month, for example "30 June" for a 30-day June.
        val lastDay = "${getDateWithSuffix()} $currentMonthName"
        tvTitle?.text = HtmlCompat.fromHtml(
            context.getString(
                R.string.lbl_badge_live,
                context.getString(badgeType.titleRes)
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        tvCaption?.text = HtmlCompat.fromHtml(
            context.getString(
                R.string.lbl_badge_earn_with_month,
                context.getString(badgeType.titleRes),
                currentMonthName
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        tvAwardedOn?.text = context.getString(R.string.lbl_badge_awarded_on, currentMonthName)
        tvExpiresOn?.text = context.getString(R.string.lbl_badge_expires_on, lastDay)
        // Starts the chooser, then notifies the caller and closes the sheet.
        btnShareAchievement?.setSafeClickListener {
            val shareTitle = context.getString(R.string.STR_SHARE_MSG_2)
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(
                Intent.EXTRA_TEXT, context.getString(
                    R.string.achievement_share_agent,
                    context.getString(badgeType.titleRes)
                        .replace("<b>", "")
                        .replace("</b>", ""),
                    getAgentURL()
                )
            )
            shareIntent.type = "text/plain"
            context.startActivity(Intent.createChooser(shareIntent, shareTitle))
            onShareClicked()
            dismiss()
        }
    }

    /**
     * End users see only the badge's title and description, so the date and share fields keep
     * whatever the layout gives them.
     */
    private fun setEndUserData() {
        tvTitle?.text =
            HtmlCompat.fromHtml(
                context.getString(badgeType.titleRes),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        tvCaption?.text = HtmlCompat.fromHtml(
            context.getString(badgeType.descStrRes),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }
}
