package com.talrinia.browselisting.listing.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.algolia.search.saas.AlgoliaException
import com.talrinia.browselisting.AdManagerConstantsBase
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.model.QuickFilter
import com.talrinia.browselisting.listing.model.QuickFilterItem
import com.talrinia.browselisting.listing.model.SimpleQuickFilterItem
import com.talrinia.browselisting.model.MapProperty
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.filter.FilterPriceModel
import com.talrinia.common.util.Configuration
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.math.log10
import kotlin.math.roundToInt

open class SearchResultsViewModelBase : BaseViewModel() {

    private var updatePriceJob: Job? = null
    private var adCurrentPosition = 0
    internal val _filterPriceState = MutableStateFlow(FilterPriceModel())

    private var unusedDevListings: MutableList<PropertyInfo> = mutableListOf()
    private var usedDeveloperListings: MutableList<PropertyInfo> = mutableListOf()


    private fun addDefaultQuickFilterItems(arrayList: ArrayList<QuickFilterItem>) {
        arrayList.apply {
            add(SimpleQuickFilterItem("", true, QuickFilterEnum.FILTER_ITEM_DUMMY))
            add(SimpleQuickFilterItem("", false, QuickFilterEnum.FILTER_ALL))
            add(SimpleQuickFilterItem("", false, QuickFilterEnum.FILTER_RESET_ALL))
        }
    }

    private fun addDefaultQuickFilters(arrayList: ArrayList<QuickFilter>) {
        arrayList.apply {
            add(QuickFilter(QuickFilterEnum.FILTER_ITEM_DUMMY))
            add(QuickFilter(QuickFilterEnum.FILTER_ALL))
            add(QuickFilter(QuickFilterEnum.FILTER_RESET_ALL))
        }
    }

    /**
     * Inserts the listing right after the first of the pair and marks it as non-organic. It moves
     * from unused to used, with at most one used entry per externalID.
     */
    private fun addDeveloperObjToSearchResultList(
        developerObj: PropertyInfo?,
        list: MutableList<PropertyInfo>,
        index: Int
    ) {
        developerObj?.also {
            it.isOrganicDevListing = false
            list.add(index + 1, it)
            unusedDevListings.remove(it)
            if (!usedDeveloperListings.any { obj -> obj.externalID == it.externalID })
                usedDeveloperListings.add(it)
        }
    }

    /**
     * Once every developer listing has been used, they are all recycled into the unused pool
     * before being inserted again.
     */
    private fun addDevelopersListingsToPropertyInfoList(list: MutableList<PropertyInfo>) {
        if (unusedDevListings.isEmpty() && usedDeveloperListings.isNotEmpty()) {
            unusedDevListings.addAll(usedDeveloperListings)
            usedDeveloperListings.clear()
        }
        // When the first entry is the deal of the week, insertion starts one slot later so that
        // entry stays first.
        val startIndex = if (list[0].isDealOfTheWeek) 2 else 1

        // Each insertion adds one element, so the later indices shift. Slots are taken every 4
        // positions and are compared against the list as it grows.
        for (index in (startIndex until list.size step 4)) { // we will start adding after second entry
            // developer listings are only placed within the first entries
            if (index > 15) break

            val index2 = index + 1
            // A developer listing is only inserted between two existing neighbours, so a trailing
            // single entry is skipped.
            if (index2 >= list.size) continue

            val firstPropertyInfo = list[index]
            val secondPropertyInfo = list[index2]

            val developerPropertyObject =
                findMatchingDeveloperListing(Pair(firstPropertyInfo, secondPropertyInfo), list)

            addDeveloperObjToSearchResultList(developerPropertyObject, list, index)
        }
    }


    private fun canAddDealOfTheWeek(list: List<PropertyInfo>, dealOfTheWeek: PropertyInfo?): Boolean {
        // Returns true when the first entry is not already the given deal. A null deal compares
        // with a null ID.
        return list[0].externalID != dealOfTheWeek?.externalID
    }

    private fun canAddDeveloperListings(list: List<PropertyInfo>): Boolean {
        // Developer listings are added only while "default" entries outnumber "developer" ones. A
        // tie means none are added.
        val shouldAdd =
            (list.count { it.productLabel == "default" } > list.count { it.productLabel == "developer" })
        return shouldAdd
    }

    /**
     * Returns true when item outranks item2. Ties fall through in order: product score, then
     * verified score, then the score for the given language, then creation time. A lower product
     * score or verified score ranks first; a higher listing score or a later createdAt ranks
     * first.
     */
    private fun canAddMapProperty(item: MapProperty?, item2:
    MapProperty, lang: String, isFeatured: Boolean): Boolean {
        if (item == null) {
            return false
        }
        val scoreItem = getListingProductScoreForSort(item, isFeatured)
        val scoreItem2 = getListingProductScoreForSort(item2, isFeatured)
        return if (scoreItem != scoreItem2 ) {
            scoreItem < scoreItem2
        }
        else{
            val verifyScoreItem = item.verifiedScore
            val verifyScoreItem2 = item2.verifiedScore
            if (verifyScoreItem != verifyScoreItem2){
                verifyScoreItem < verifyScoreItem2
            }
            else{
                // The primary language uses score; any other language uses scoreL1.
                val listingScore = item.score.takeIf { lang == Configuration.PRIMARY_LANGUAGE } ?: item.scoreL1
                val listingScoreItem2 = item2.score.takeIf { lang == Configuration.PRIMARY_LANGUAGE } ?: item2.scoreL1
                if (listingScore != listingScoreItem2){
                    listingScore > listingScoreItem2
                }
                else{
                    item.createdAt > item2.createdAt
                }

            }

        }

    }

    /**
     * Returns true when the ID matches neither neighbour of the pair, so a developer listing never
     * duplicates an adjacent entry.
     */
    private fun comparePropertyInfoIds(sorting: Pair<String, String>, propertyInfoId: String): Boolean =
        propertyInfoId != sorting.first && propertyInfoId != sorting.second


    private fun createAdManagerAdView(application: Context) {
        val adView = AdManagerAdView(application).apply {
            adSize = AdSize.p
            adUnitId = getAdUnitID()
        }

        publisherAdRequest?.also { builderHolder ->
            adCurrentPosition += 1
            val bundle = builderHolder.customTargeting
            bundle.putString(AdManagerConstantsBase.SLOT_INDEX, adCurrentPosition.toString())
            adView.loadAd(builderHolder)
        }

        // The listener is set after loadAd is called. The load result is delivered on the main
        // thread, so it arrives after this assignment.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                viewModelScope.launch { adManagerAdLoaded(adView) }
            }
        }
    }

    /** Code For Projects Ad **/

    private fun createProjectsAdManagerAdView(application: Context) {
        val adView = AdManagerAdView(application).apply {
            adSize = AdSize.p
            adUnitId = getAdUnitID(true)
        }
        publisherAdRequest?.also { builderHolder ->
            adCurrentPosition += 1
            val bundle = builderHolder.customTargeting
            bundle.putString(AdManagerConstantsBase.SLOT_INDEX, adCurrentPosition.toString())
            adView.loadAd(builderHolder)
        }

        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                viewModelScope.launch { projectsAdManagerAdLoaded(adView) }
            }
        }
    }

    internal fun fetchInitialPropertiesFromList(
        list: List<MapProperty>, lang: String,
        isFeatured: Boolean
    ): List<MapProperty> {
        // Lists of 24 or fewer are fully sorted; longer lists are scanned once, keeping only the
        // best 24 in order, so the whole list is never sorted.
        if (list.size <= 24){
            return fetchSortedMapProperties (list, lang, isFeatured)
        }
        val listFull = arrayListOf<MapProperty>()
        for (item in list){
            // index ends at the first kept entry that item outranks, or at listFull.size when it
            // outranks none; that is where item is inserted.
            var index = 0
            for (mapProperty in listFull){
                if (canAddMapProperty(item, mapProperty, lang,isFeatured )){
                    break
                }
                index += 1
            }
            // An item that would land at position 24 or later falls outside the top 24 and is
            // dropped.
            if (index < 24){
                listFull.add(index, item)
            }
            // After an insert the list can hold 25 entries; removing position 24 drops the entry
            // pushed off the end.
            if (listFull.size > 24){
                listFull.removeAt(24)
            }
        }
        return listFull
    }

    private fun fetchPriceAggregateAlgoliaResult(
        it: SearchResultsViewModelBase,
        filterString: String,
        keywords: String, resultJSONObj: JSONObject?, e: AlgoliaException?
    ) {
        resultJSONObj?.let { json ->
            if (e == null) {
                val nbHits = json.optInt("nbHits")
                val hitsJsonArray = json.optJSONArray("hits")
                // The offset grows with the base-10 log of the hit count. For example, 999 hits
                // gives log10(1000) = 3, so maxPrice is read from hits[3].
                val offset = log10(
                    (nbHits + 1).toDouble()
                ).roundToInt()

                val minPrice = hitsJsonArray?.optJSONObject(0)?.optDouble("price", 0.0) ?: 0.0
                val maxPrice =
                    hitsJsonArray?.optJSONObject(offset)?.optDouble("price", 0.0) ?: 0.0

                // If the first hit has no price, or there are no hits, the price state goes back
                // to its default and no distribution is requested.
                if (minPrice == 0.0) { // No data found for the filters
                    it._filterPriceState.value = FilterPriceModel()
                    return
                }

                it.algoliaManager.getPriceDistribution(
                    maxPrice.toFloat(),
                    filterString, { jsonObject, searchError ->
                        if (jsonObject != null && searchError == null) {
                            //cancel any previous job if exist (sanity)
                            it.updatePriceJob?.cancel()
                            val resultList = mutableListOf<Int>()
                            val multiSearchResultArray = jsonObject.optJSONArray("results")
                            // Inside this block, it is the results array, not the view model. The
                            // outer it is out of reach here.
                            multiSearchResultArray?.let {
                                for (index in 0 until it.length()) {
                                    val item = it.optJSONObject(index)
                                    // A missing result counts as zero hits, so resultList keeps
                                    // one entry per result, in order.
                                    val hitsCount = item?.optInt("nbHits") ?: 0
                                    resultList.add(hitsCount)
                                }
                            }
                            it.updatePriceJob = it.priceScalingJob(
                                resultList,
                                maxPrice,
                                minPrice
                            )
                        }
                    }, keywords
                )
            }
        }
    }

    internal fun fetchSortedMapProperties(list: List<MapProperty>, language: String, shouldUseCityLevelScoring: Boolean): List<MapProperty> {
        // The sort keys match canAddMapProperty, so the short-list path and the top-24 path give
        // the same order.
        return  list.sortedWith (
            Comparator { item, item2 ->
                if (item == null || item2 == null){
                        0
                    }
                    else if (getListingProductScoreForSort(item, shouldUseCityLevelScoring) != getListingProductScoreForSort(item2, shouldUseCityLevelScoring)){
                        (getListingProductScoreForSort(item, shouldUseCityLevelScoring) - getListingProductScoreForSort(item2, shouldUseCityLevelScoring))
                    }
                    else if (item.verifiedScore != item2.verifiedScore){
                        (item.verifiedScore - item2.verifiedScore).toInt()
                    }
                    else if (language == Configuration.PRIMARY_LANGUAGE && item.score != item2.score) {
                        compareValues(item2.score, item.score)
                    }
                    else if (language != Configuration.PRIMARY_LANGUAGE && item.scoreL1 != item2.scoreL1) {
                        item2.scoreL1.compareTo(item.scoreL1)
                    }
                    else{
                        (item2.createdAt - item.createdAt).toInt()
                }
            }
        )
    }

    private fun findMatchingDeveloperListing(
        sorting: Pair<PropertyInfo, PropertyInfo>,
        existingSortedPropertyList: List<PropertyInfo>,
    ): PropertyInfo? {
        val productType1 = sorting.first.product
        val productType2 = sorting.second.product

        // The product types of the two neighbours decide which case picks the developer listing.
        // Any pair with neither type 1 nor type 2 on both sides falls to the last case.
        val matchingDeveloperObj = when {
            productType1 == getProductType(1) && productType2 == getProductType(1) -> { // product type super hot & super hot
                handleSuperHotProductCase(Pair(
                    sorting.first.externalID,
                    sorting.second.externalID
                ), existingSortedPropertyList)
            }

            productType1 == getProductType(1) && productType2 == getProductType(2) || // product type super hot & hot
                    productType1 == getProductType(2) && productType2 == getProductType(1) ||
                    productType1 == getProductType(2) && productType2 == getProductType(2) // product type hot & hot
            -> {
                handleHotProductCase(Pair(
                    sorting.first.externalID,
                    sorting.second.externalID
                ), existingSortedPropertyList)
            }
            else -> { // product type premium or basic
                handlePremiumBasicProductCase(Pair(
                    sorting.first.externalID,
                    sorting.second.externalID
                ), existingSortedPropertyList)
            }
        }

        return matchingDeveloperObj
    }

    private fun findMatchingListingInUsedDevListing(
        sorting: Pair<String, String>,
        productType: String,
        properties: List<PropertyInfo>
    ): PropertyInfo? {
        val matchingObjectsList = mutableListOf<PropertyInfo>()

        for (item in usedDeveloperListings) {
            val externalId = item.externalID
            if (comparePropertyInfoIds(
                    sorting, externalId
                ) && item.product == productType
            ) {
                // A used listing that is already in the list as a non-organic entry is skipped, so
                // the same promoted listing is not inserted twice.
                if (!properties.any { it.externalID == item.externalID && !it.isOrganicDevListing }) {
                    matchingObjectsList.add(item)
                }
            }
        }
        // Returns a random pick among the matches, or null when there are none.
        return matchingObjectsList.randomOrNull()
    }

    private fun findMatchingPropertyInUnusedDevListing(
        sorting: Pair<String, String>,
        productType: String
    ): PropertyInfo? {
        val matchingObjectsList = mutableListOf<PropertyInfo>()
        for (item in unusedDevListings) {
            val externalId = item.externalID
            if (comparePropertyInfoIds(sorting, externalId) && item.product == productType) {
                matchingObjectsList.add(item)
            }
        }
        return matchingObjectsList.randomOrNull()
    }

    private fun getAdUnitID(isProjects: Boolean = false): String {
        var adUnitId =
            customAdUnitId + purposeBasedAdUnit
        // Projects views, a selected project, or an explicit projects request all use the
        // new-projects ad unit suffix.
        if (isProjectsView ||
            (hasSelectedProject() || isProjects))
            adUnitId = "$adUnitId${AdManagerConstantsBase.AD_UNIT_NEW_PROJECTS}"
        return adUnitId
    }

}
