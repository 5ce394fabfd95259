package com.talrinia.browselisting.ui.viewholders

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.ui.SavedSearchAdapter
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.Configuration
import com.talrinia.networking.models.api6.SavedSearchInfo

/**
 * Saved search row of the older card: name, purpose, locations, price and the beds / baths / area
 * line. The row and its delete control report to the adapter's listener with the search they show.
 */
open class SavedSearchBaseHolder(v: View) : RecyclerView.ViewHolder(v) {

    val purpose: TextView? = v.findViewById(R.id.search_purpose)
    val name: TextView? = v.findViewById(R.id.search_name)
    val location: TextView? = v.findViewById(R.id.search_location)
    val price: TextView? = v.findViewById(R.id.search_price)
    val details: TextView? = v.findViewById(R.id.search_details)
    val deleteBtn: View? = v.findViewById(R.id.delete_btn)

    private var propertySearchQueryModel: PropertySearchQueryModel? = null

    /**
     * Clicks are read at click time: the search shown is the one setDataAdjacently last bound.
     */
    fun bindData(savedSearchInfo: SavedSearchInfo, onClickListener: SavedSearchAdapter.OnClickListener) {
        deleteBtn?.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION)
                onClickListener.onItemClick(adapterPosition, propertySearchQueryModel, savedSearchInfo, "delete")
        }
        itemView.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION)
                onClickListener.onItemClick(adapterPosition, propertySearchQueryModel, savedSearchInfo, "searchQuery")
        }
    }

    fun setDataAdjacently(
        savedSearchInfo: SavedSearchInfo,
        propertySearchQueryModel: PropertySearchQueryModel,
        languageEnum: LanguageEnum,
        context: Context,
        currencyUtils: CurrencyRepository,
        areaUtils: AreaRepository
    ) {
        this.propertySearchQueryModel = propertySearchQueryModel
        name?.text = savedSearchInfo.name
        purpose?.text = context.getString(savedSearchInfo.getPurposeTypeNew())

        // Location titles are joined in the order saved; without any, the country is shown.
        val locations = propertySearchQueryModel.locationList
            ?.joinToString("${context.getString(R.string.STR_COMMA)} ") { it.getTitle(languageEnum.value) }
        location?.text = if (locations.isNullOrBlank()) context.getString(R.string.STR_COUNTRY) else locations

        val formattedPrice = savedSearchInfo.getNewFormattedPrice(
            currencyUtils.selectedCurrencyUnit,
            context,
            currencyUtils.defaultCurrencyUnit,
            languageEnum
        )
        val frequency = Configuration.frequeryMap[savedSearchInfo.rentFrequency]
        val frequencyText = if (frequency != null && savedSearchInfo.purposeId != "1") context.getString(frequency) else ""
        price?.text = listOf(formattedPrice, frequencyText).filter { !it.isNullOrBlank() }.joinToString(" ")
        price?.visibility = if (price?.text.isNullOrBlank()) View.GONE else View.VISIBLE

        // Beds and baths are left out for commercial searches.
        val isCommercial = propertySearchQueryModel.typeParentId == PropertyTypeEnum.COMMERCIAL.typeId
        val beds = if (isCommercial) "" else savedSearchInfo.getBedsWithStudioFormatValueNew(languageEnum)
        val baths = if (isCommercial) "" else savedSearchInfo.getBathsFormatValueNew(languageEnum)
        val areaText = savedSearchInfo.getNewFormattedArea(
            languageEnum,
            propertySearchQueryModel.areaInfo,
            context,
            areaUtils.getStratDefaultAreaUnit()
        )
        val detailText = listOf(beds, baths, areaText).filter { !it.isNullOrBlank() }.joinToString(" / ")
        details?.text = detailText
        details?.visibility = if (detailText.isBlank()) View.GONE else View.VISIBLE
    }

    fun setGravity() {
        val gravity = if (itemView.context.resources.getBoolean(R.bool.is_right_to_left)) Gravity.RIGHT else Gravity.LEFT
        listOf(purpose, name, location, price, details).forEach { it?.gravity = gravity }
    }
}
