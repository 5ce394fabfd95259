/*
 * Fills a saved-search row in a RecyclerView from a SavedSearchInfo and the
 * PropertySearchQueryModel parsed from it. bindData builds five lines of text: a purpose and type
 * sentence, the search name, a comma-separated location list, a price with rent frequency, and a
 * details line that joins beds, baths and area with " / ". Rows are recycled, so bindData resets
 * or recomputes every text field on each call, and it hides the price and details views when they
 * are blank. setGravity is separate from bindData and aligns the same five TextViews for
 * right-to-left or left-to-right layouts.
 */
package com.talrinia.browselisting.ui.viewholders

import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrinia.browselisting.R
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.Configuration
import com.talrinia.networking.models.api6.SavedSearchInfo

import java.util.Locale

class SavedSearchBaseViewHolderRev1(v: View) : RecyclerView.ViewHolder(v) {

    val purpose: TextView = v.findViewById(R.id.search_purpose)
    val name: TextView = v.findViewById(R.id.search_name)
    val location: TextView = v.findViewById(R.id.search_location)
    val price: TextView = v.findViewById(R.id.search_price)
    val details: TextView = v.findViewById(R.id.search_details)
    val deleteBtn: View = v.findViewById(R.id.delete_btn)

    fun bindData(
        savedSearchInfo: SavedSearchInfo,
        propertySearchQueryModel: PropertySearchQueryModel,
        languageEnum: LanguageEnum,
        currencyUtils: CurrencyRepository,
        areaUtils: AreaRepository
    ) {
        purpose.text = ""

        // With no specific property type, the title is a category label followed by a space and
        // the lowercased "properties" string. A typeParentId of 0 uses the residential string; any
        // other value uses the server's typeTitle.
        val typeTitle = if (propertySearchQueryModel.propertyType == null) {
            var propertyTypeTitle =
                if (propertySearchQueryModel.typeParentId == 0) itemView.context.getString(R.string.STR_RESIDENTIAL) else savedSearchInfo.typeTitle
            propertyTypeTitle += " ${itemView.context.getString(R.string.lbl_properties).lowercase(Locale.getDefault())}"
            propertyTypeTitle
        } else {
            // Picks the property type title for the UI language, using an empty string if that
            // title is null. Languages not listed here fall back to titleLang1.
            when (languageEnum) {
                LanguageEnum.SECONDARY_LANGUAGE -> propertySearchQueryModel.propertyType?.titleLang2
                    ?: ""
                LanguageEnum.CHINESE_LANGUAGE -> propertySearchQueryModel.propertyType?.titleLang3
                    ?: ""
                LanguageEnum.RUSSIAN_LANGUAGE -> propertySearchQueryModel.propertyType?.titleLang4
                    ?: ""
                else -> propertySearchQueryModel.propertyType?.titleLang1 ?: ""
            }
        }
        var isOffPlan = ""
        // The off-plan prefix is added only when the resource flag is on and the query is for sale
        // with an off-plan completion status. Its trailing space lets the format string put it
        // straight before the type title.
        if (itemView.context.resources.getBoolean(R.bool.is_off_plan_purpose_enabled)) {
            if (propertySearchQueryModel.purpose?.slug == PurposeEnum.for_sale.slug &&
                propertySearchQueryModel.completionStatus == CompletionStatusEnum.OFF_PLAN.value
            ) {
                isOffPlan = itemView.context.getString(R.string.listing_filter_lbl_off_plan) + " "
            }
        }
        // The format arguments are, in order: the off-plan prefix, the type title, and the purpose
        // label, whose string resource id comes from getPurposeTypeNew.
        purpose.text = String.format(
            itemView.context.getString(R.string.new_search_property_type_for_purpose),
            isOffPlan,
            typeTitle,
            itemView.context.getString(savedSearchInfo.getPurposeTypeNew())
        )

        name.text = savedSearchInfo.name

        val locations = propertySearchQueryModel.locationList
        val cityFilter = propertySearchQueryModel.selectedCity

        location.text = ""
        // The first location title is appended with no separator because the view is still blank.
        // Each later title is preceded by the comma string and a space, so locations A and B
        // become "A, B".
        if (!locations.isNullOrEmpty() || cityFilter != null) {
            locations.forEach {
                if (location.text.toString().isBlank())
                    location.append(it.getTitle(languageEnum.value))
                else
                    location.append(
                        "${itemView.context.getString(R.string.STR_COMMA)} ${
                            it.getTitle(
                                languageEnum.value
                            )
                        }"
                    )
            }
        }

        // When no location titles were written, the row shows the country label instead.
        if (location.text.isNullOrBlank()) {
            location.text = itemView.context.getString(R.string.STR_COUNTRY)
        }

        price.text = ""
        // Looks up the frequency's string resource id. It is null when rentFrequency has no key in
        // the map.
        val frequency = Configuration.frequeryMap[savedSearchInfo.rentFrequency]
        val formattedPrice = savedSearchInfo.getNewFormattedPrice(
            currencyUtils.selectedCurrencyUnit,
            itemView.context,
            currencyUtils.defaultCurrencyUnit,
            Configuration.getLanguageEnum(currencyUtils.preferenceHandler)
        )

        // A space follows the price only when the price is non-blank. The frequency label is added
        // only when a frequency was found and purposeId is not "1". A blank price with no
        // frequency gives "", which hides the view below.
        price.text = "$formattedPrice${if (formattedPrice.isNullOrBlank()) "" else " "}${
            if (frequency != null) {
                if (savedSearchInfo.purposeId != "1") itemView.context.getString(
                    frequency
                ) else ""
            } else ""
        }"

        if (price.text.isNullOrBlank()) {
            price.visibility = View.GONE
        } else {
            price.visibility = View.VISIBLE
        }

        // Commercial searches show no beds or baths.
        var beds = if (!isCommercialProperty(propertySearchQueryModel)) {
            savedSearchInfo.getBedsWithStudioFormatValueNew(languageEnum)
        } else {
            ""
        }
        // The studio label comes first, followed by a comma when other bed values remain. A "+" is
        // added when the value contains the maximum-bed label, then the beds word.
        if (!isCommercialProperty(propertySearchQueryModel) && !savedSearchInfo.bedsIn.isNullOrBlank()) {
            // a beds filter holding -1 or 0 is shown as studio
            beds = "${(if (savedSearchInfo.bedsIn.split(",").any { it.trim() == "-1" || it.trim() == "0" }) itemView.context.getString(
                com.talrinia.networking.R.string.STR_STUDIO
            ) + (if (!beds.isNullOrBlank()) "," else "") else "") +
                    "$beds${if (beds.contains(itemView.context.getString(com.talrinia.networking.R.string.STR_BED_MAX_VALUE))) "+" else ""}"} ${
                itemView.context.getString(R.string.new_search_beds_text)
            }"
        }
        var baths = if (!isCommercialProperty(propertySearchQueryModel)) {
            savedSearchInfo.getBathsFormatValueNew(languageEnum)
        } else {
            ""
        }

        // A "+" marks the maximum-bath label, and the baths word is added only when a baths value
        // exists.
        baths = if (!baths.isNullOrBlank()) {
            "${baths}${if (baths.contains(itemView.context.getString(com.talrinia.networking.R.string.STR_BATH_MAX_VALUE))) "+" else ""} ${
                itemView.context.getString(
                    R.string.new_search_baths_text
                )
            }"
        } else {
            ""
        }

        // The area text is formatted with the query's areaInfo and the default area unit from the
        // repository.
        val areaText = savedSearchInfo.getNewFormattedArea(
            languageEnum,
            propertySearchQueryModel.areaInfo,
            itemView.context,
            areaUtils.getStratDefaultAreaUnit()
        )

        details.text = ""
        // Only the non-blank parts are joined, in the order beds, baths, area. For example, beds
        // and area alone give "beds / area".
        if (beds.isNullOrBlank() && baths.isNullOrBlank() && areaText.isNullOrBlank()) {
            details.visibility = View.GONE
        } else {
            details.visibility = View.VISIBLE
            listOf(beds, baths, areaText).filter { !it.isNullOrBlank() }
                .forEach {
                    updateDetailsText(it)
                }
        }
    }

    /**
     * Relies on details.text being cleared at the start of bindData. The separator goes in only
     * when some text is already present, so the first part has none.
     */
    private fun updateDetailsText(text: String) {
        details.text?.let {
            if (details.text?.isNotBlank() == true) {
                details.append(" / ")
            }
        }

        details.append(text)
    }

    /**
     * A search counts as commercial when either its parent type id or its selected property type
     * id matches the commercial typeId.
     */
    private fun isCommercialProperty(model: PropertySearchQueryModel): Boolean {
        return model.typeParentId == PropertyTypeEnum.COMMERCIAL.typeId || model.propertyType?.typeId == PropertyTypeEnum.COMMERCIAL.typeId
    }

    /**
     * Reads the right-to-left boolean resource, so the alignment follows the resource
     * configuration in use. The adapter calls this independently of bindData.
     */
    fun setGravity() {
        if (itemView.context.resources.getBoolean(R.bool.is_right_to_left)) {
            listOf(
                purpose, name, location, price, details
            ).forEach { it.gravity = Gravity.RIGHT }
        } else {
            listOf(
                purpose, name, location, price, details
            ).forEach { it.gravity = Gravity.LEFT }
        }
    }
}
