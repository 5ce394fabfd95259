package com.talrinia.browselisting.detailrevision2

import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.recommender.RecommendedPropertiesViewModelBase
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.detailrevision2.adapters.PropertyDetailRevision2Adapter
import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailViewEnumRevision2
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.parser.PropertyInfoParser
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.Image
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.StringUtils

open class PropertyDetailActivityRevision2 <VM> : BaseActivity<VM, ViewDataBinding>(), ConnectivityReceiver.ConnectivityReceiverListener, LeadsButtonViewMain.LeadButtonClickEventsListenerRevision2 where VM : DetailActivityViewModelBase{

    private val popupWindow: PopupWindow by lazy { PopupWindow(this) }

    private var areaUnit: AreaUnitInfo? = null
    private var coverPhoto: String? = null
    protected var propertyDetailListAdapter: PropertyDetailRevision2Adapter? = null
    private var recommendedViewModel: RecommendedPropertiesViewModelBase? = null
    private lateinit var tvEditProperty: AppCompatTextView

    private fun fetchRecommendedPropertiesIds() {
        if (viewModel.isConnectedToInternet) {
            propertyDetailListAdapter?.showRecommendedLoader()
            recommendedViewModel?.setPropertyInfo(PropertyInfoParser.parseUIModelToPropertyInfo(viewModel.adInfo, this, viewModel.preferenceHandler))
            // An empty or null id list removes the recommended section from both the adapter and
            // the screen; otherwise the ids are resolved to full listings.
            recommendedViewModel?.recommendedListingIds?.observe(this) { result ->
                if (result.data.isNullOrEmpty()) {
                    propertyDetailListAdapter?.removeRecommendedPropertiesView()
                    removeView(PropertyDetailViewEnumRevision2.RECOMMENDED)
                } else {
                    result.data?.let { getRecommendedPropertiesByIds(it) }
                }
            }
        } else {
            // Offline, no request is made and the section shows its error state.
            propertyDetailListAdapter?.showRecommendedError()
        }
    }

    private fun editPropertyActionCollapsedState() {
        // When the share button is hidden, the collapsed edit icon gets padding on its outer edge,
        // which is the left in right-to-left layouts and the right otherwise.
        if (shareButton?.visibility == View.GONE) {
            if (resources.getBoolean(R.bool.is_right_to_left)) {
                tvEditProperty.setPadding(resources.getDimension(R.dimen._6sdp).toInt(), 0, 0, 0)
            } else {
                tvEditProperty.setPadding(0, 0, resources.getDimension(R.dimen._6sdp).toInt(), 0)
            }
        } else {
            tvEditProperty.setPadding(0, 0, 0, 0)
        }
        // Collapsed state is icon-only: the background and label are cleared.
        tvEditProperty.setBackgroundResource(0)
        tvEditProperty.text = ""
        if (resources.getBoolean(R.bool.is_right_to_left)) {
            tvEditProperty.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_my_property_collapsed, 0)
        } else {
            tvEditProperty.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_my_property_collapsed, 0, 0, 0)
        }

    }

    private fun editPropertyActionNonCollapsedState() {
        if (resources.getBoolean(R.bool.is_right_to_left)) {
            tvEditProperty.setBackgroundResource(R.drawable.bg_edit_my_property)
            tvEditProperty.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_my_property, 0)
        } else {
            tvEditProperty.setBackgroundResource(R.drawable.bg_edit_my_property)
            tvEditProperty.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_my_property, 0, 0, 0)
        }
        tvEditProperty.text = resources.getString(R.string.property_action_edit)
        if (resources.getBoolean(R.bool.is_right_to_left)) {
            // The wider _8sdp padding sits on the side away from the icon, so it swaps with layout
            // direction.
            tvEditProperty.setPadding(resources.getDimension(R.dimen._8sdp).toInt(), resources.getDimension(R.dimen._6sdp).toInt(), resources.getDimension(R.dimen._6sdp).toInt(), resources.getDimension(R.dimen._6sdp).toInt())
        } else {
            tvEditProperty.setPadding(resources.getDimension(R.dimen._6sdp).toInt(), resources.getDimension(R.dimen._6sdp).toInt(), resources.getDimension(R.dimen._8sdp).toInt(), resources.getDimension(R.dimen._6sdp).toInt())
        }
    }


    private fun getAddress(): String {
        // Takes the last entry of locations as the city-level one; with an empty list the index
        // falls back to 0.
        val cityLevelLocation = viewModel.adInfo?.locations?.get(viewModel.adInfo?.locations?.size?.minus(1) ?: 0)?.nameLang1
        return "$cityLevelLocation, ${viewModel.adInfo?.getCityLevelLocation(LanguageEnum.PRIMARY_LANGUAGE)?:""}"
    }

    private fun getBedsCount(viewModel: VM): String {
        var roomsCount = ""
        if (viewModel.adInfo != null && viewModel.adInfo?.rooms!! > 0) {
            val numberOfRooms = viewModel.adInfo?.rooms!!
            roomsCount = StringBuilder("$numberOfRooms ").append(resources.getQuantityString(R.plurals.numberOfBeds, numberOfRooms, numberOfRooms))
                .toString()
        }
        return roomsCount
    }

    private fun getArea(viewModel: VM, areaUnit: AreaUnitInfo?): String {
        var areaValue = ""
        if (viewModel?.adInfo != null) {
            val areaRepository = viewModel.areaRepository
            var areaUnitItem = areaRepository.stratDefaultAreaUnit
            // Owners see the area in their property-management unit instead of the repository's
            // start default.
            if (viewModel.isMyProperty) {
                areaUnitItem = viewModel.propertyManagementAreaUnit
            }
            // Without a source unit no conversion is possible, so the area is left blank.
            if (areaUnitItem == null) {
                return areaValue
            }
            // The unit passed in wins; otherwise the user's default selected unit is the target.
            val primaryAreaUnit = if (areaUnit != null) areaUnit else areaRepository.defaultSelectedAreaUnit
            areaValue = ConversionUtils.getConvertedArea(areaUnitItem, primaryAreaUnit, viewModel.adInfo?.area, viewModel.decimalPlacesInArea) ?: ""
        }
        // A blank or "0" result hides the area entirely rather than showing "0" with a unit.
        if (!TextUtils.isEmpty(areaValue) && areaValue != "0") {
            areaValue = StringUtils.getDelimeterString(areaValue)
            // The unit label follows whichever unit the value was converted to, so the number and
            // the label stay in step.
            val areaText = if (areaUnit != null) viewModel.areaRepository.getAreaUnit(areaUnit) else viewModel.areaRepository.areaUnit
            return "$areaValue ${areaText}"
        }
        return ""
    }

    private fun getAreaValueText(): String {
        var areaValue = ""
            // Same selection as getArea, but the target unit is the areaUnit field instead of a
            // parameter.
            val  areaUnitItem = if (viewModel.isMyProperty) {
                viewModel.propertyManagementAreaUnit
            } else {
                viewModel.areaRepository.stratDefaultAreaUnit
            }
            val primaryAreaUnit = this.areaUnit
            val areaRepository = viewModel.areaRepository
            areaValue = ConversionUtils.getConvertedArea(areaUnitItem, primaryAreaUnit, viewModel.adInfo?.area, viewModel.decimalPlacesInArea) ?: ""
        if (!TextUtils.isEmpty(areaValue) && areaValue != "0") {
            areaValue = StringUtils.getDelimeterString(areaValue)
            val areaText = if (primaryAreaUnit != null) areaRepository.getAreaUnit(primaryAreaUnit) else areaRepository.areaUnit
            return "$areaValue ${areaText}"
        }
        return ""
    }

    private fun getBedsValueText(): String {
        val adInfo = viewModel.adInfo
        return if (viewModel.isMyProperty) {
            // For the owner's own listing a rooms value of -1 marks a studio, while public
            // listings use 0 together with showStudioLogic(), so the two branches read different
            // sentinels.
            if (adInfo != null && adInfo.rooms == -1) {
                resources.getString(R.string.STR_STUDIO)
            } else {
                getBedsCount(viewModel)
            }
        } else {
            // Any other rooms value, including 0 when showStudioLogic() is false, goes to
            // getBedsCount, which returns an empty string unless rooms is above 0.
            if (adInfo != null && adInfo.rooms == 0 && adInfo.showStudioLogic()) {
                resources.getString(R.string.STR_STUDIO)
            } else {
                getBedsCount(viewModel)
            }
        }
    }

    private fun getBathsValueText(): String {
        var bathsValueText = ""
        // Baths are shown only when the count is above zero; otherwise an empty string is
        // returned.
        if (viewModel.adInfo!!.bathsCount > 0) {
            val bathsCount: Int = viewModel.adInfo?.bathsCount!!

            bathsValueText = "${bathsCount}${" "}${resources.getQuantityString(R.plurals.numberOfBaths, bathsCount, bathsCount)}"
        }
        return bathsValueText
    }

    /**
     * Trends and indexes are requested before the content data.
     */
    private fun getDetailScreenData(adInfo: AdInfo) {
        getTrendsAndIndexes(adInfo)
        getContentData()
    }

    private fun getImagesList(adInfo: AdInfo): List<Image?>? {
        // When the ad has no gallery but has a cover photo, a one-item list is built from the
        // cover so the screen still has an image to show.
        if (adInfo.photos == null && adInfo.coverPhoto != null) {
            val image = Image()
            image.url = adInfo.coverPhoto.url
            image.imageId = "" + adInfo.coverPhoto.id
            adInfo.photos = ArrayList()
            adInfo.photos?.add(image)
        }
        if (adInfo.coverPhoto != null) {
            coverPhoto = adInfo.coverPhoto.getApi7Url(false)
        }

        // Falls back to a static map image at the ad's coordinates only when no cover photo URL
        // was found and the ad type allows a pin on the map.
        if (TextUtils.isEmpty(coverPhoto)) {
            if (viewModel.mapBoxStaticImageGenerator.isShowPinOnMap(adInfo.adTypeInfo, this)) {
                val geography = adInfo.geography
                if (geography != null) {
                    coverPhoto = viewModel.mapBoxStaticImageGenerator.getStaticImageUrl(geography.lat, geography.lng)

                }
            }
        }

        // May still be null when the ad has neither photos nor a cover photo.
        return adInfo.photos
    }


    /*
         To Get plot finder URL from plot ID
         **/
    private fun getPlotFinderUrl(plotID: String, locationLevel: Int) {
        // An empty plot ID makes no request, and plotFinderUrlReceived is then left unchanged.
        if (plotID.isNotEmpty()) {
            val getPlotFinderDetails: LiveData<String> = viewModel.getPlotFinderDetails("", plotID)
            // The flag is set whenever the LiveData emits, whatever string arrives.
            getPlotFinderDetails.observe(this) {
                viewModel.plotFinderUrlReceived.value = true
            }
        }
    }

    private fun getPlotFinderMap(adInfo: AdInfo?) {
        if (adInfo != null && !viewModel.adInfo?.locations.isNullOrEmpty()) {
            var plotID = ""
            var locationLevel = ""
            // Index of the last location, used as the city level; -1 when the list is empty, which
            // the guard below skips.
            val cityLocationLevel = (viewModel.adInfo?.locations?.size ?: 0) - 1
            if (cityLocationLevel >= 0) {
                plotID = viewModel.adInfo!!.locations!![cityLocationLevel].externalID
                locationLevel = viewModel.adInfo!!.locations!![cityLocationLevel].level
            }
            if (plotID.isNotEmpty()) {
                getPlotFinderUrl(plotID, locationLevel.toInt())
            }
        } else {
            // With no ad or no locations there is nothing to look up, so the flag is raised at
            // once and anything waiting on it does not stall.
            viewModel.plotFinderUrlReceived.value = true
        }
    }

}
