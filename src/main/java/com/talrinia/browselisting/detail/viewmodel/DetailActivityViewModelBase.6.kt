package com.talrinia.browselisting.detail.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.detail.model.SimilarTransactionResponse
import com.talrinia.browselisting.detail.ui.viewholders.SimilarTransactionsDpvViewHolder
import com.talrinia.browselisting.smartshare.enums.SmartShareUserRole
import com.talrinia.browselisting.smartshare.model.SmartShare
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.story.StoryInfo
import com.talrinia.common.util.Configuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class DetailActivityViewModelBase: BaseViewModel() {

    var storyInfo: StoryInfo? = null
    var trends: MutableLiveData<StoryInfoLive?>? = null
    var smartShare: SmartShare?= null
    var sortingType: String?=null

    private var propertyInfo: PropertyInfo? = null
    private var propertyInfoList: List<PropertyInfo>?=null
    private val sortingMap: HashMap<Double,PropertyInfo> = hashMapOf()
    var similarPropertiesIdsList: List<Double> = ArrayList()

    var storyId: String? = null
    var storyExternalId: String? = null
    var smartShareRole: SmartShareUserRole? = null

    var showMyPropertyToolbarActions: Boolean = false

    fun boostPremium() {
    }

    fun getSharePropertyText(context: Context): String {
        return baseStringResourceFormatter.getFormattedSharePropertyMessage(
            context, getSubject()
        )
    }

    open fun getSharePropertyUrl(context: Context): String {
        return baseStringResourceFormatter.getFormattedSharePropertyLink(
            context, propertyInfo
        )
    }

    suspend fun getSimilarTransactionsDataFromAlgolia(transactionDetailResponse: SimilarTransactionResponse): SimilarTransactionsDpvViewHolder.SimilarTransactionUIModel? {
        var similarTransactionUIModel: SimilarTransactionsDpvViewHolder.SimilarTransactionUIModel? = null

        // Nothing to show unless at least one response group has three or more hits
        if ((transactionDetailResponse.responses.getOrNull(0)?.hits?.hits?.size ?: 0) < 3 &&
            (transactionDetailResponse.responses.getOrNull(1)?.hits?.hits?.size ?: 0) < 3 &&
            (transactionDetailResponse.responses.getOrNull(2)?.hits?.hits?.size ?: 0) < 3 &&
            (transactionDetailResponse.responses.getOrNull(3)?.hits?.hits?.size ?: 0) < 3
        ) {
            return similarTransactionUIModel
        }

        // Leaf location IDs are taken from every group that has hits, including sale groups that
        // are later left empty for non-sale listings.
        val locationList = transactionDetailResponse.responses
            .filter { it.hits?.hits?.isNotEmpty() == true }
            .flatMap { wrapper ->
                wrapper.hits?.hits?.map { it.similarTransactionDetail.leafLocationId } ?: emptyList()
            }

        // The location lookup is synchronous, so it runs on the IO dispatcher; the model is built
        // only when at least one location comes back, otherwise null is returned.
        withContext(Dispatchers.IO) {
            val locInfoObjects = locationsRepository.getLocationsByIdsSync(locationList)
            if (!locInfoObjects.isNullOrEmpty()) {
                // The sale groups (responses 0 and 2) are used only for for-sale listings; other
                // purposes get empty lists there.
                val firstSaleList = if (propertyInfo?.purpose == PurposeEnum.for_sale.slug) {
                    parseSimilarPropertiesData(
                        transactionDetailResponse.responses.getOrNull(0)?.hits?.hits ?: emptyList()
                    )
                } else {
                    emptyList()
                }
                // Responses 1 and 3 are always parsed, whatever the purpose; a null result becomes
                // an empty list.
                val firstList = parseSimilarPropertiesData(
                    transactionDetailResponse.responses.getOrNull(1)?.hits?.hits ?: emptyList()
                ) ?: emptyList()
                val secondSaleList = if (propertyInfo?.purpose == PurposeEnum.for_sale.slug) {
                    parseSimilarPropertiesData(
                        transactionDetailResponse.responses.getOrNull(2)?.hits?.hits ?: emptyList()
                    )
                } else {
                    emptyList()
                }
                val secondList = parseSimilarPropertiesData(
                    transactionDetailResponse.responses.getOrNull(3)?.hits?.hits ?: emptyList()
                ) ?: emptyList()
                val locations = listOf(makeParentLocationObject(), makeLeafLocationObject())
                similarTransactionUIModel = SimilarTransactionsDpvViewHolder.SimilarTransactionUIModel(
                    firstSaleList, firstList, secondSaleList, secondList, locations, locInfoObjects
                )
            }
        }
        return similarTransactionUIModel
    }

    open fun getStoryAdDetails(externalId: String, storyInfo: StoryInfo?): MutableLiveData<StoryInfoLive?> = MutableLiveData()

    open fun getSubject(): String = propertyInfo?.title ?: ""

    /**
     * Empty string when no property is set.
     */
    fun getUrl(): String = propertyInfo?.id.orEmpty()

    open fun getUserId(): String = getUserManager().getUserId()

    open fun getUserQuotaInfo():LiveData<QuotaInfo?> = MutableLiveData()
    open fun getUserQuotaCredits(): LiveData<QuotaResource?> = MutableLiveData()
    open fun getUserQuota(): LiveData<DLPropertyHasQuota> = MutableLiveData()

    open fun getSmartShareLoginBundle(requestCode: Int): Bundle {
        return Bundle()
    }

    fun getUserRoleId(): Int {
        // Returns -1 when no user is logged in or the profile has no role.
        return getUserDataInfoDao().loggedInUser?.profile?.userRoleId ?: -1
    }



    /**
     * Checks run in this order, so a value holding more than one key takes the first match; null
     * or unmatched input falls back to the popular sort.
     */
    fun getSortString(sortBy:String?):String{
        return when {
            sortBy?.contains(Configuration.DATE_HIGH_TO_LOW)==true -> Configuration.SORT_STRING_NEWEST
            sortBy?.contains(Configuration.PRICE_HIGH_TO_LOW)==true -> Configuration.SORT_STRING_PRICE_HIGH
            sortBy?.contains(Configuration.PRICE_LOW_TO_HIGH)==true -> Configuration.SORT_STRING_PRICE_LOW
            else ->Configuration.SORT_STRING_POPULAR
        }
    }

    fun getSortedSimilarAdsFromAlgolia(propertyInfoList: MutableList<PropertyInfo>){
       propertyInfoList.forEach {
           // Duplicate IDs keep only the last property seen. sortingMap is never cleared, so
           // properties from earlier calls can still be matched here.
           sortingMap[it.externalID.toDouble()]=it
       }
        // The list is emptied only after every entry is in the map, because the loop below refills
        // this same list.
        propertyInfoList.clear()

        similarPropertiesIdsList.forEach {myid->
            sortingMap[myid]?.let {
                propertyInfoList.add(it)
            }
        }
    }
}
