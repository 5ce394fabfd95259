/*
 * Base view model for an image slider that holds listing search fields and supplies defaults that
 * subclasses can override. It reads two remote config values: a boolean flag once at construction,
 * and a string on each call that picks a recommender analytics label. It maps media model subtypes
 * to their type strings and builds the leads button view from a fixed layout. Unless a subclass
 * overrides them, swipe logging does nothing and booking is reported as disabled.
 */
package com.talrinia.browselisting.detail.gallery

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.R
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.MediaModelEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.Image
import com.talrinia.common.model.MediaModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.VideoModel
import com.talrinia.common.model.VirtualTourModel
import com.talrinia.common.util.BaseStringResourceFormatter

open class ImageSliderViewModelBase(
    application: Application,
    val leadsUseCase: GetLeadsUseCase
) : BaseViewModel(application) {
    var listingSearchId = ""
    var listingSearchType = ""
    var sortingType = ""
    protected var ingestMetricsLiveData = MutableLiveData<Any>()
    protected val leadsButtonResourceLayout = R.layout.fragment_lead_buttons
    val toolBarColor = R.color.toolbar_text_color
    /**
     * This is read once when the view model is created, so later remote config updates do not
     * change it for this instance.
     */
    val isRailOfferDetailEnabled = firebaseRemoteConfig().getBoolean("rail_offerdetail_enabled")
    val stringResourceFormatter = BaseStringResourceFormatter()
    @JvmField
    var resultSource = ""
    @JvmField
    var isFromWeb = ""
    @JvmField
    var flowType = ""

    /**
     * The remote config string is read on each call. VARIANT_1 and CONTROL map to their
     * recommender labels, and any other value yields an empty string.
     */
    fun checkVariantForSimilarAds(): String {
        return when (firebaseRemoteConfig().getString("property_recommender_v2")) {
            GADataLayerEnums.VARIANT_1.getValue() -> {
                GADataLayerEnums.PROPERTY_RECOMMENDER_VARIANT_1.getValue()
            }

            GADataLayerEnums.CONTROL.getValue() -> {
                GADataLayerEnums.PROPERTY_RECOMMENDER_CONTROL.getValue()
            }

            else -> {
                ""
            }
        }
    }

    /**
     * The subtype is checked with is, so null or any MediaModel other than Image, VirtualTourModel
     * or VideoModel returns an empty string.
     */
    fun getImageType(model: MediaModel?): String {
        return when (model) {
            is Image -> {
                MediaModelEnum.IMAGE.imageType
            }

            is VirtualTourModel -> {
                MediaModelEnum.VIRTUAL_360.imageType
            }

            is VideoModel -> {
                MediaModelEnum.VIDEO.imageType
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Each call creates a new view with the fixed leads button layout, and subclasses may return a
     * different view.
     */
    open fun getLeadButtonView(context: Context): LeadsButtonViewMain {
        return LeadsButtonViewMain(context, leadsButtonResourceLayout)
    }

    /**
     * This does nothing here, so swipe events are recorded only by a subclass that overrides it.
     */
    open fun logGallerySwipeClickEvent(
        type: String?,
        propertyInfo: PropertyInfo?,
        callLogType: Int,
        listingSearchSource: String?
    ) {
    }

    open fun isBookNowEnabled():Boolean{
        return false
    }
}
