/*
 * Backs the ad-posting screen by passing its dependencies up to AddPropertyViewModelApp and
 * filling in defaults the base class asks for. These include a for-sale AdInfo, a fallback child
 * type id, the images fragment and the list of publishable property types. uploadAd turns the
 * current AdInfo and its amenities into a PostAdInfoLegion, attaches a product id when one
 * applies, and sends it. It reports through LiveData that already holds a loading value when
 * returned.
 */
package com.ixrotor.main.post_ad

import android.app.Application
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.payment.CheckoutRepository

import com.ixrotor.main.enums.PropertyTypeDrawableResolver
import com.talrinia.common.UserManagerContract
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.model.Resource
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.model.api6.PurposeInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.PropertyTypeDrawableUtilsBase
import com.talrinia.common.util.StringUtils
import com.talrinia.pm.contractor.IPmContract
import com.talrinia.pm.event_logger.PostAdEventsLogger
import com.talrinia.pm.model.PostAdInfoLegion
import com.talrinia.pm.network.repos.AdManagementRepository
import com.talrinia.pm.repository.QuotaAndCreditsLegionRepository
import com.talrinia.pm.ui.viewmodels.AddPropertyViewModelApp
import com.talrinia.pm.utils.ConfigurationPM

import kotlinx.coroutines.launch

class PostAdViewModel(
    application: Application,
    adPostingRepository: AdManagementRepository,
    legionRepository: CheckoutRepository,
    quotaAndCreditsLegionRepository: QuotaAndCreditsLegionRepository,
    iPostAdEventsLogger: PostAdEventsLogger,
    iPmContract: IPmContract,
    userManagerContract: UserManagerContract
) : AddPropertyViewModelApp(
    application,
    adPostingRepository,
    legionRepository,
    quotaAndCreditsLegionRepository,
    iPostAdEventsLogger,
    iPmContract,
    userManagerContract
) {

    override fun getAddImagesFragmentClass(): Fragment =
        iPmContract.addImagesFragmentClass
    /**
     * Builds the starting ad for a new post with purpose for_sale.
     */
    override fun getDefaultAdInfo(): AdInfo
        {
            val adInfo = AdInfo()
            val purposeEnum = PurposeEnum.for_sale
            adInfo.purposeId = purposeEnum.id
            val purposeInfo = PurposeInfo()
            // purposeId is parsed back from the ad's own purposeId, so both objects carry the same
            // purpose.
            purposeInfo.purposeId = StringUtils.toInt(adInfo.purposeId)
            purposeInfo.purposeHtAccess = purposeEnum.slug
            adInfo.purposeInfo = purposeInfo
            // The same type id that the activity's setDefaultPropertyType sets.
            adInfo.typeId = 3
            return adInfo
        }

    override fun getPropertyTypeDrawableUtils(): PropertyTypeDrawableUtilsBase =
        PropertyTypeDrawableResolver()

    override fun isLocationChangeAllowed(): Boolean =
        true

    /**
     * The key is ignored; only a positive type id is returned, so 7 stays 7, while 0, a negative
     * value or a null ad or type gives 3.
     */
    override fun getSelectedChildTypeId(key: String?): Int {
        return this.adInfo?.adTypeInfo?.typeId?.takeIf { it > 0 }
            ?: 3
    }

    override val priceInputFieldVisibility: Int
        get() = View.VISIBLE

    /**
     * Keeps only the types whose typeId is listed in ConfigurationPM.AD_TYPE_IDS_CAN_BE_PUBLISHED,
     * preserving repository order.
     */
    override fun getApplicablePropertyTypes(): List<PropertyTypeInfo> =
        propertyTypesRepository.getPropertyTypes().filter {
            ConfigurationPM.AD_TYPE_IDS_CAN_BE_PUBLISHED.contains(
                it.typeId
            )
        }

    /**
     * Returns at once with a loading value, and the repository result replaces it later from
     * viewModelScope. With no current ad, the LiveData keeps its loading value.
     */
    fun uploadAd(): LiveData<Resource<Long>> {
        val response = MutableLiveData<Resource<Long>>()
        response.value = Resource.loading()
        viewModelScope.launch {
            adInfo?.let { adInfo ->
                val postAdInfo =
                    PostAdInfoLegion.toAdInfoPostLegion(adInfo, getAmenitiesOnly(getCurrentPropertyFeaturesGroupList()))
                    // With a product id, the posted data carries it as an Int and the local ad is
                    // marked with the active status before sending.
                    val productId = productIdIfApplicable
                    productId?.let {
                        postAdInfo.productId = productId.toInt()
                        adInfo.status = PropertyStatusBaseHelper.PROPERTY_STATUS_ACTIVE
                    }
                // The repository result is cast to Resource<Long> so the activity can read the new
                // id from data.
                response.value = adPostingRepository.uploadAd(postAdInfo) as Resource<Long>
            }
        }
        return response
    }
}
