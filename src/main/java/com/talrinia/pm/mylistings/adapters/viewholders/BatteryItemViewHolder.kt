/*
 * Fills one listing-health card for a chosen section: amenities, freshness or images. bind sets
 * the title, then setupSection takes that section's texts and scores from the ListingHealthModel.
 * bind then draws the battery gauge and the action button. setupSection only saves classification,
 * progress, score and button text into fields, and bind reads them right after, so the two must
 * run in that order. Those fields outlive a bind, so a section type outside the three branches
 * reuses the previous card's values or the defaults.
 */
package com.talrinia.pm.mylistings.adapters.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.model.ui.ListingHealthModel
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.common.util.toIntOrZero
import com.talrinia.pm.R
import com.talrinia.pm.ui.custom_layouts.BatteryProgressView
import com.talrinia.pm.ui.custom_layouts.ListingHealthEnum

/**
 * context may be null. Every string resolved through it then falls back to an empty string, except
 * actionButtonText, which stays null.
 */
class BatteryItemViewHolder(
    view: View,
    private val context: Context?,
    private val onActionButtonClickListener: () -> Unit,
) {
    private val titleTv = view.findViewById<TextView>(R.id.listingHealthTitle)
    private val labelTv = view.findViewById<TextView>(R.id.listingHealthLabel)
    private val descriptionTv = view.findViewById<AppCompatTextView>(R.id.descriptionTv)
    private val batteryView = view.findViewById<BatteryProgressView>(R.id.batteryProgressView)
    private val disabledButton = view.findViewById<AppCompatTextView>(R.id.tvDisabled)
    private val actionButton = view.findViewById<AppCompatTextView>(R.id.tvAction)

    /**
     * These defaults apply when no section branch has run: HIGH classification, zero progress and
     * zero score. A score of zero sends bind down the action-button path.
     */
    private var classification: ListingHealthEnum = ListingHealthEnum.HIGH
    var progress: Int = 0
    private var score = 0
    private var actionButtonText: String? = context?.getString(R.string.STR_REFRESH)

    /**
     * Each section sets this from the listing status. When the section type matches no branch, it
     * keeps the value from the last bind.
     */
    private var actionButtonEnabled: Boolean = false

    /**
     * Label and description change at once, but the gauge and button values only take effect when
     * bind reaches its gauge and button steps.
     */
    private fun setupSection(
        label: String,
        description: String,
        classification: ListingHealthEnum,
        progress: Int,
        score: Int,
        actionButtonText: String
    ) {
        labelTv.text = label
        descriptionTv.text = description
        this.classification = classification
        this.progress = progress
        this.score = score
        this.actionButtonText = actionButtonText
    }

    fun bind(
        type: ListingHealthSectionEnum,
        title: String,
        listingHealthModel: ListingHealthModel,
        preferenceHandler: PreferenceHandler,
        status: String
    ) {
        titleTv.text = title
        // The description first shows the title, and each of the three section branches replaces
        // it with that section's message.
        with(this.descriptionTv) {
            text = title
        }

        val language = Configuration.getLanguageEnum(preferenceHandler)
        when (type) {
            ListingHealthSectionEnum.AMENITIES -> {
                setupSection(
                    listingHealthModel.getFeaturesTitle(language),
                    listingHealthModel.getFeaturesMessage(language),
                    ListingHealthEnum.getValueFromString(
                        listingHealthModel.getFeaturesClassification() ?: ""
                    ),
                    listingHealthModel.getFeaturesPercentageScore().toIntOrZero(),
                    listingHealthModel.getFeaturesScore().toIntOrZero(),
                    context?.getString(R.string.str_add_amenities) ?: ""
                )
                // Amenities can be acted on for active or draft listings.
                actionButtonEnabled =
                    status == PropertyStatusBaseHelper.PROPERTY_STATUS_ACTIVE || status == PropertyStatusBaseHelper.PROPERTY_STATUS_DRAFT
            }

            ListingHealthSectionEnum.FRESHNESS -> {
                setupSection(
                    listingHealthModel.getAgeTitle(language),
                    listingHealthModel.getAgeMessage(language),
                    ListingHealthEnum.getValueFromString(
                        listingHealthModel.getAgeClassification() ?: ""
                    ),
                    listingHealthModel.getAgePercentageScore().toIntOrZero(),
                    listingHealthModel.getAgeScore().toIntOrZero(),
                    context?.getString(R.string.freshness) ?: ""
                )
                // Unlike the other two sections, the freshness action only applies to active
                // listings.
                actionButtonEnabled = status == PropertyStatusBaseHelper.PROPERTY_STATUS_ACTIVE
            }

            ListingHealthSectionEnum.IMAGES -> {
                setupSection(
                    listingHealthModel.getImagesTitle(language),
                    listingHealthModel.getImagesMessage(language),
                    ListingHealthEnum.getValueFromString(
                        listingHealthModel.getUniqueImagesClassification() ?: ""
                    ),
                    listingHealthModel.getUniqueImagesPercentageScore().toIntOrZero(),
                    listingHealthModel.getUniqueImagesScore().toIntOrZero(),
                    context?.getString(R.string.add_images) ?: ""
                )
                actionButtonEnabled = status == PropertyStatusBaseHelper.PROPERTY_STATUS_ACTIVE || status == PropertyStatusBaseHelper.PROPERTY_STATUS_DRAFT
            }

            else -> {
            }
        }

        // Removed listings hide the description but still show the gauge and button logic below.
        descriptionTv.visibility =
            if (status != PropertyStatusBaseHelper.PROPERTY_STATUS_REMOVED) View.VISIBLE else View.GONE

        // The fill comes from the section's percentage score and the look from its classification,
        // both stored by setupSection or kept from before.
        batteryView.setProgress(progress, classification)

        // A score of 9 or more, such as 10, only toggles disabledButton, which is shown when the
        // action is enabled, and leaves actionButton as it was. A score of 7 takes the other path
        // and shows actionButton instead.
        if (score >= 9) {
            disabledButton.visibility = if (actionButtonEnabled.not()) View.GONE else View.VISIBLE
        } else {
            actionButton.visibility = if (actionButtonEnabled) View.VISIBLE else View.GONE
            actionButton.text = actionButtonText
            actionButton.setSafeClickListener {
                onActionButtonClickListener.invoke()
            }
            // When the action is off, the button is also greyed with the disabled background,
            // besides being hidden.
            if (actionButtonEnabled.not()) {
                actionButton.setTextColor(
                    actionButton.context.getColor(
                        R.color.color_message_inline_price_check
                    )
                )
                actionButton.setBackgroundResource(R.drawable.listing_health_disabled_btn)
            }
        }


    }
}
