/*
 * Binds a broker card from a BrokerModel: highlight tints, photo, name, badges, ranking, agency
 * name, points, property counts, languages and the leads view. The isSearchResultScreen flag
 * decides which rows show. The agency name and points are hidden on that screen, while the
 * special-count row and the plain property count appear only there and never together. Languages
 * follow a post-layout truncation: populateLanguages sets the full "speaks" sentence, and a posted
 * block then reads the ellipsized count on the first line. That block rebuilds a shorter list with
 * getDisplayableText and appends a grey count via getColoredDisplayText.
 */
package app.agents

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.bumptech.glide.Glide
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.ixrotor.main.trubroker.presentation.views.BrokerLeadsView
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.StringUtils

/**
 * ViewHolder for broker cards
 */
class AgentViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Public, unlike most fields here, so code outside this holder can reach the card root.
     */
    val clAgentCard = view.findViewById<ConstraintLayout>(R.id.cl_agent_card)

    private val ivAgentPhoto = view.findViewById<ImageView>(R.id.iv_agent_photo)

    private val llBadgeContainer = view.findViewById<LinearLayout>(R.id.ll_badge_container)
    val truBrokerBadge = view.findViewById<ImageView>(R.id.tru_broker_badge)
    val qualityListerBadge = view.findViewById<ImageView>(R.id.quality_lister_badge)
    val responsiveBrokerBadge = view.findViewById<ImageView>(R.id.responsive_broker_badge)
    private val tvAgentName = view.findViewById<TextView>(R.id.tv_agent_name)
    val tvRanking = view.findViewById<TextView>(R.id.tv_ranking)
    private val tvAgencyName = view.findViewById<TextView>(R.id.tv_agency_name)
    private val tvTruPoints = view.findViewById<TextView>(R.id.tv_tru_points)
    private val tvPropertyCount = view.findViewById<TextView>(R.id.tv_property_count)
    private val llSpecialPropertyCount = view.findViewById<LinearLayout>(R.id.ll_special_property_count)
    private val tvTruCheckCount = view.findViewById<TextView>(R.id.tv_tru_check_count)
    private val tvCheckedCount = view.findViewById<TextView>(R.id.tv_checked_count)
    private val vDivider = view.findViewById<View>(R.id.v_divider)
    private val tvAgentLanguages = view.findViewById<TextView>(R.id.tv_agent_languages)
    /**
     * Wraps the leads container in a BrokerLeadsView once per holder; bind refreshes it on every
     * binding.
     */
    val truBrokerAgentLeadsView = BrokerLeadsView(view.findViewById<ViewGroup>(R.id.leads))
    private val vBottomDivider = view.findViewById<View>(R.id.v_bottom_divider)
    val llStoryChip = view.findViewById<LinearLayout>(R.id.ll_story_chip)

    /**
     * Colours only the appended suffix grey, leaving the language list in the default text colour.
     */
    private fun getColoredDisplayText(displayableText: String, moreElementsText: String): SpannableString {
        val description = SpannableString(displayableText + moreElementsText)
        description.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    itemView.context,
                    com.talrinia.login.R.color.grey_5
                )
            ),
            displayableText.length,
            displayableText.length + moreElementsText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return description
    }

    /**
     * Keeps languages from the front while the current length plus the next language stays below
     * textLengthToSkip - 3. It joins them with ", " and puts the localised ampersand before the
     * last one, then returns the text with how many were left out. The first language is always
     * kept, so the list must be non-empty. For example, "AA", "BBB", "CC", "DD" with a limit of 12
     * give ("AA, BBB", 2), since 7 + 2 reaches 9.
     */
    private fun getDisplayableText(languages: List<String>, textLengthToSkip: Int): Pair<String, Int> {
        var displayableText = languages[0]
        val sb = StringBuilder()
        with(sb) {
            append(displayableText)
            var i = 1
            while (i < languages.size) {
                if (length + languages[i].length >= textLengthToSkip - 3) {
                    break
                }
                if (i == languages.size - 1) {
                    append(" ${itemView.context.getString(R.string.ampersand)} ")
                } else {
                    append(", ")
                }
                append(languages[i])
                i++
            }
            displayableText = toString()
            return Pair(displayableText, languages.size - i)
        }
    }

    /**
     * This reads line index 0, unlike the agency card; a null layout before the first pass yields
     * 0.
     */
    private fun getTruncateStartLocation(textView: TextView): Int {
        return textView.layout?.getEllipsisCount(0) ?: 0
    }

    private fun populateLanguages(languages: List<String>) {
        // A single language skips the truncation check entirely; bind only calls this with a
        // non-empty list.
        if (languages.size == 1) {
            tvAgentLanguages.text = itemView.context.getString(R.string.speaks_languages, languages.first())
        } else {
            val commaSeperatedLanguages =
                if (languages.size == 2) {
                    languages.joinToString(separator = " ${itemView.context.getString(R.string.ampersand)} ")
                } else {
                    languages.subList(0, languages.size - 1).joinToString() +
                            " ${itemView.context.getString(R.string.ampersand)} ${languages.last()}"
                }
            // The full formatted sentence is kept so the posted block can compare the view's text
            // against it and measure its length.
            val languageText = itemView.context.getString(
                R.string.speaks_languages,
                commaSeperatedLanguages
            )
            tvAgentLanguages.text = languageText
            // The count is read after layout. By then the view may have been bound to another
            // item, in which case its text no longer matches and this block does nothing.
            tvAgentLanguages.post {
                if (tvAgentLanguages.text.toString() != languageText) return@post
                val truncateStart = getTruncateStartLocation(tvAgentLanguages)
                // a non-zero count means the text got ellipsized
                if (truncateStart != 0) {
                    // leave room for the appended count text
                    val textSkipCharCount = languageText.length - truncateStart - 18
                    val displayableLangData = getDisplayableText(languages, textSkipCharCount)
                    // The shortened list is wrapped in the same "speaks" template before any count
                    // suffix is added.
                    tvAgentLanguages.text = itemView.context.getString(
                        R.string.speaks_languages,
                        displayableLangData.first
                    )
                    if (displayableLangData.second != 0) {
                        tvAgentLanguages.text = getColoredDisplayText(
                            tvAgentLanguages.text.toString(),
                            itemView.context.getString(R.string.count_more, displayableLangData.second.toString())
                        )
                    }
                }
            }
        }
    }

    fun bind(
        model: TruBrokerListingModel.BrokerModel,
        isSearchResultScreen: Boolean = false,
        shouldHighlight: Boolean = false
    ) {
        // Either flag tints the bottom divider green. Otherwise the tint is cleared to null, so a
        // recycled holder does not keep a previous item's tint.
        vBottomDivider.backgroundTintList =
            if (shouldHighlight or model.isHighlighted) {
                ContextCompat.getColorStateList(itemView.context, com.talrinia.pm.R.color.green_2)
            } else {
                null
            }
        // The card background follows only model.isHighlighted, not shouldHighlight.
        clAgentCard.backgroundTintList =
            ContextCompat.getColorStateList(
                itemView.context,
                if (model.isHighlighted) {
                    com.talrinia.pm.R.color.green_1_40
                } else {
                    R.color.white
                }
            )
        Glide.with(itemView.context)
            .load(ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_400x300, model.imageId))
            .into(ivAgentPhoto)

        // Set agent name
        tvAgentName.text = model.name

        // Set agent badges
        val isBadgeVisible = model.isTruBroker || model.isQualityLister || model.isHighlyResponsive
        // The container is hidden when no badge applies; the individual badges are only updated
        // while it is shown.
        llBadgeContainer.visibility = if (isBadgeVisible) VISIBLE else GONE
        if (isBadgeVisible) {
            truBrokerBadge.visibility = if (model.isTruBroker) VISIBLE else GONE

            // When isTruBroker is set and there is at least one ad story, the story chip replaces
            // the quality-lister and responsive badges, even if those flags are set.
            if (model.agentAdStoriesCount > 0 && model.isTruBroker) {
                llStoryChip.visibility = VISIBLE
                qualityListerBadge.visibility = GONE
                responsiveBrokerBadge.visibility = GONE
            } else {
                llStoryChip.visibility = GONE
                qualityListerBadge.visibility = if (model.isQualityLister) VISIBLE else GONE
                responsiveBrokerBadge.visibility = if (model.isHighlyResponsive) VISIBLE else GONE
            }
        }

        // Set agent ranking
        model.ranking.toIntOrNull()?.let { ranking ->
            tvRanking.text = "$ranking${StringUtils.getOrdinalNumber(ranking)}"
            tvRanking.visibility = if (model.shouldShowRanking) VISIBLE else GONE
        } ?: run {
            tvRanking.visibility = GONE
        }

        // Set agent agency name
        tvAgencyName.visibility = if (isSearchResultScreen) GONE else VISIBLE
        tvAgencyName.text = model.agencyName

        // Tru Points
        tvTruPoints.text = HtmlCompat.fromHtml(
            itemView.context.getString(
                R.string.count_tru_points,
                ConversionUtils.getCommaFormattedNumber(model.comboXp)
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // Points show only when the model allows them and this is not a search result screen; this
        // value also decides whether languages appear.
        val shouldShowTruPoints = model.shouldShowTruPoints && !isSearchResultScreen
        tvTruPoints.visibility = if (shouldShowTruPoints) VISIBLE else GONE

        // Tru Check Count
        tvTruCheckCount.visibility = if (model.truCheckCount > 0) VISIBLE else GONE
        tvTruCheckCount.text = HtmlCompat.fromHtml(
            itemView.context.getString(
                R.string.count_tru_check,
                model.truCheckCount.toString()
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        // Checked Count
        tvCheckedCount.visibility = if (model.checkedCount > 0) VISIBLE else GONE
        tvCheckedCount.text = itemView.context.getString(
            R.string.count_checked,
            model.checkedCount.toString()
        )

        // The divider between the two counts appears only when both are above zero.
        vDivider.visibility = if (model.truCheckCount > 0 && model.checkedCount > 0) VISIBLE else GONE

        // The special-count row needs a search result screen and at least one positive count. For
        // example, truCheckCount 2 and checkedCount 0 show this row with only the TruCheck text
        // and no divider.
        llSpecialPropertyCount.visibility = if((model.truCheckCount > 0 || model.checkedCount > 0) && isSearchResultScreen) VISIBLE else GONE

        // Set agent property count
        val totalCount = model.rentCount + model.saleCount
        // Rent and sale counts are summed and comma-formatted; exactly 1 uses the singular label,
        // anything else the plural.
        tvPropertyCount.text = "${
            ConversionUtils.getCommaFormattedNumber(totalCount)
        } ${
            if (totalCount == 1) {
                itemView.context.getString(R.string.single_property)
            } else {
                itemView.context.getString(R.string.multiple_property)
            }
        }"

        // Shown only on a search result screen with a positive total and both special counts at
        // zero, so it never appears together with the special-count row.
        tvPropertyCount.visibility = if (isSearchResultScreen && totalCount > 0 && model.truCheckCount == 0 && model.checkedCount == 0) VISIBLE else GONE


        // Set agent languages
        if (model.languages.isNotEmpty() && !shouldShowTruPoints) {
            // Languages are shown only when the list is non-empty and the points row is hidden, so
            // the two never share the card.
            populateLanguages(model.languages)
            tvAgentLanguages.visibility = VISIBLE
        } else {
            tvAgentLanguages.visibility = GONE
        }

        // contactModel must be non-null here, otherwise the !! throws a NullPointerException.
        truBrokerAgentLeadsView.updateVisibility(model.contactModel!!, true)
    }
}
