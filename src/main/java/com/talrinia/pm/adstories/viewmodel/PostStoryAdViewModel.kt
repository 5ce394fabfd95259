/*
 * Posts a story ad through the repository on the view model's coroutine scope and supplies display
 * helpers for price text, area unit lookup, decimal places and location visibility.
 * storiesRepositories must be assigned before postStoryAd runs, since it is lateinit. The event
 * logging hooks are empty and open, so subclasses can supply them.
 */
package com.talrinia.pm.adstories.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ImagePriorityAPITypesEnum
import com.talrinia.common.model.Resource
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.story.StoryInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.pm.adstories.repositories.StoriesRepositories
import kotlinx.coroutines.launch

open class PostStoryAdViewModel(application: Application) : BaseViewModel(application) {

    //Properties
    lateinit var adInfo: AdInfo
    lateinit var storiesRepositories: StoriesRepositories

    open fun logPostStoryAdConfirmEvent(storyAdInfo: StoryInfo?, isScheduled: Boolean) {}

    open fun logPreviewStoryAdEvent(storyAdInfo: StoryInfo?) {}

    fun postStoryAd(
        previewDurationHours: Int,
        storyInfo: StoryInfo
    ) : MutableLiveData<Resource<StoryInfo>> {
        // Starts as loading so observers can show progress until the repository result replaces it
        // on the view model's main-thread scope.
        val result = MutableLiveData<Resource<StoryInfo>>(Resource.loading())

        viewModelScope.launch {
            result.value = storiesRepositories.postStoryAdLegion(
                previewDurationHours,
                storyInfo
            )
        }

        return result
    }

    fun getPriceValueText(context: Context?,
                          currencyUnit: CurrencyInfo?,
                          storyInfo: StoryInfo?): String {
        val price = currencyRepository.convertPriceDigitToName(storyInfo?.price, currencyUnit)
        return price.trim()
    }

    open fun getPropertyManagementAreaUnit(adInfo: AdInfo?): AreaUnitInfo? {
        // Returns null when adInfo or its areaUnit is null; otherwise a value such as "12" is
        // looked up as id 12, and anything toInt rejects falls back to a title lookup.
        return adInfo?.areaUnit?.let {
            try {
                // The area unit is either a numeric id or a title
                val id = it.toInt()
                areaRepository.getAreaUnitById(id)
            } catch (error: NumberFormatException) {
                areaRepository.getAreaUnitByTitle(it)
            }
        }
    }

    fun getDecimalPlacesInArea(): Int {
        return 2
    }

    fun isShowLocationOnCardByModel(): Boolean {
        return true
    }

    companion object {
        val DEFAULT_CONSUME_CREDIT = 1
        /**
         * Held in the companion as a var, so any change is seen by every instance.
         */
        var imagePriorityAPITypesEnum: ImagePriorityAPITypesEnum = ImagePriorityAPITypesEnum.API8
    }

}
