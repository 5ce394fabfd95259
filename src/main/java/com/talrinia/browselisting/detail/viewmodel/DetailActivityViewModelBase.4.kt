package com.talrinia.browselisting.detail.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.AreaUnitNotFoundException
import com.talrinia.browselisting.detail.enums.AmenityDrawableMapBase
import com.talrinia.browselisting.detailrevision2.adapters.model.PropertyDetailDataModelRevision2
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.repository.FavouritesRepository
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.Agency
import com.talrinia.common.model.FloorPlan
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.legion.CreditsResponseModel
import com.talrinia.common.model.ui.BookedDate
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.Logger
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job
import okhttp3.ResponseBody
import state.AmenitiesDataHolder
import state.ItemStateHolder
import network.ResponseCall

open class DetailActivityViewModelBase(
    application: Application,
    open val listingRepository: ListingRepository,
    open val favouritesRepository: FavouritesRepository,
    val leadsUseCase: GetLeadsUseCase,
    open val baseStringResourceFormatter: BaseStringResourceFormatter
) : BaseViewModel(application) {

    var propertyInfo: PropertyInfo? = null

    var floorPlanViewType: String? = null
    var flowType: String? = null
    var agentToRefresh: String? = null
    var hasIndexes = false

    var biBrokerNumber: String? = null
    var indexLiveData: MutableLiveData<PriceIndexSummaryResponse>? = null
    var indexesReceived: MutableLiveData<Boolean>? = null
    var fetchIngestMetricsApiCallWhatsApp: Job? = null
    var ingestChatLeadApiCall: ResponseCall<ResponseBody>? = null

    var commutePageNumber: Int = 0

    /* Experiments Related */
    var experimentGroup: String? = null
    var creditResponseModel: CreditsResponseModel? = null
    var lineBarChartLocLevel = 0

    val detailItemsState: List<PropertyDetailDataModelRevision2> = ArrayList()
    val itemState: ItemStateHolder = ItemStateHolder()
    val amenitiesData: AmenitiesDataHolder = AmenitiesDataHolder()
    val agentDetailsLiveData: LiveData<ResponseBodyModel> = MutableLiveData()

    open fun getLeadButtonsStrings(): List<String> {
        return ArrayList()
    }

    open fun getLeadsButtonResourceLayout(): Int {
        return R.layout.fragment_lead_buttons
    }

    open fun getLeadButtonView(context: Context): LeadsButtonViewMain {
        return LeadsButtonViewMain(context, getLeadsButtonResourceLayout())
    }

    open fun getFeaturesGroupAPI(): LiveData<ResponseBodyModel>? {
        return MutableLiveData()
    }

    // Created on first access
    var ingestMetricsLiveData: MutableLiveData<MultipleDataResponse>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }
        private set

    /**
     * Returns an empty string, not null, when the property or its type info is missing.
     */
    fun getDLDPropertyType(): String? {
        var dldPropertyType = ""
        if (propertyInfo != null && propertyInfo?.propertyTypeInfo != null) {
            dldPropertyType = propertyInfo?.propertyTypeInfo!!.getTitle(
                Configuration.getLanguageEnum(preferenceHandler)
            ).lowercase(Locale.getDefault())
            // Only in the primary language is "s" appended to the lowercased property type title,
            // to form its plural.
            if (Configuration.getLanguageEnum(preferenceHandler) == LanguageEnum.PRIMARY_LANGUAGE) {
                dldPropertyType += "s"
            }
        }
        return dldPropertyType
    }

    open fun getLocationIdsForPriceIndexVisibility(): ArrayList<String> {
        return ArrayList()
    }

    // Walks up the hierarchy until mainParent, adding each child's offset within its parent
    open fun getDeepChildOffset(
        mainParent: ViewGroup,
        parent: ViewParent?,
        child: View,
        accumulatedOffset: Point
    ) {
        // The cast throws if the walk reaches the root without meeting mainParent, so child must
        // sit somewhere under mainParent. Offsets from mainParent's direct child are never added,
        // so the result is relative to that child, not to mainParent itself.
        val parentGroup = parent as ViewGroup
        if (parentGroup == mainParent) {
            return
        }
        // left/top are relative to the immediate parent; summing them on each step gives the
        // position inside the ancestor. Example: child at top 40 inside a group at top 300 gives y
        // = 340.
        accumulatedOffset.x += child.left
        accumulatedOffset.y += child.top
        getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
    }

    open fun getFloorPlanTitle(
        context: Context,
        category: FloorPlan?,
        propertyInfo: PropertyInfo?
    ): String {
        var floorPlanTitle = ""
        if (category != null && propertyInfo != null) {
            // The last category in the list is used for the title; an empty or null list gives an
            // empty title part.
            var titleText: String = if (propertyInfo.category == null || propertyInfo.category.isEmpty()) {
                ""
            } else {
                propertyInfo.category[propertyInfo.category.size - 1].name
            }
            // Zero or negative rooms use the studio title, which takes only the category;
            // otherwise the room count is formatted in first.
            titleText = if (propertyInfo.rooms <= 0) {
                context.getString(R.string.STR_FLOOR_PLAN_HEADER_TITLE_WITH_STUDIO).format(titleText)
            } else {
                context.getString(R.string.STR_FLOOR_PLAN_HEADER_TITLE).format(
                    propertyInfo.rooms, titleText)
            }
            floorPlanTitle = "$titleText ${category.typeIdentifierValue}"
        }
        return floorPlanTitle
    }

    /**
     * Returns the ordinal-formatted end date of the first booked range whose start and end both
     * include today; null when the list is null or no range contains today.
     */
    fun getEndDateOfRangeContainingToday(bookedDates: List<BookedDate>?): String? {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val today = DateUtils.todayDate
        if (bookedDates == null) return null
        for (item in bookedDates) {
            try {
                val startDate = dateFormat.parse(item.startDate)
                val endDate = dateFormat.parse(item.endDate)
                // Both ends are inclusive: today equal to startDate or endDate still counts as
                // inside the range.
                if (startDate != null && !today.before(startDate) && endDate != null && !today.after(
                        endDate
                    )
                ) {
                    return DateUtils.formatDateWithOrdinal(endDate)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return null
    }

    open fun getFurnishingStatusDisplayText(context: Context): String {
        val furnishingStatus = propertyInfo?.furnishingStatus
        // Any status not matching one of the three known values, including null, gives an empty
        // string.
        val furnishingStatusText = when (furnishingStatus) {
            FurnishingStatus.ALL.furnishingStatus -> context.resources.getString(FurnishingStatus.ALL.displayText)
            FurnishingStatus.FURNISHED.furnishingStatus -> context.resources.getString(FurnishingStatus.FURNISHED.displayText)
            FurnishingStatus.UNFURNISHED.furnishingStatus -> context.resources.getString(FurnishingStatus.UNFURNISHED.displayText)
            else -> ""
        }
        return furnishingStatusText
    }

    open fun getGalleryImageMetricSource(): MetricSourceEnum {
        return MetricSourceEnum.PICASSO_GALLERY
    }

    open fun getCreditsConsumption(productId: String): LiveData<CreditsConsumptionResponseModel>? {
        return MutableLiveData()
    }

    open fun getContentData(id: Int, budget: Long, rooms: Int, isUserLoggedIn: Boolean) {

    }

    open fun getAreaUnitPropertyTypeBased(): AreaUnitInfo {
        // Handles the case where there is no area unit info in the app DB
        if (areaRepository.getDefaultSelectedAreaUnit() == null) {
            Logger.logCrashlyticsException(AreaUnitNotFoundException("Area unit not found against title ${Configuration.DEFAULT_SELECTED_AREA_UNIT}"))
            areaRepository.setDefaultSelectedAreaUnit(areaRepository.getAreaUnitById(1))
        }
        return areaRepository.getDefaultSelectedAreaUnit()
    }

    open fun getAgentReviewsCount(agentExternalID: String): MutableLiveData<ResponseBodyModel> {
        return MutableLiveData()
    }

    open fun getAmountWithoutCurrency(context: Context, currencyInfo: CurrencyInfo?, amount: Double): String {
        // A missing currency or a non-positive amount shows the contact-for-price text instead of
        // a number.
        return if (currencyInfo == null || amount <= 0) {
            context.getString(R.string.STR_CONTACT_FOR_PRICE)
        } else {
            // In right-to-left layouts the converted price comes before the currency title;
            // otherwise the title comes first.
            if (context.resources.getBoolean(R.bool.is_right_to_left)) {
                "${currencyRepository.convertPrice(amount, currencyInfo)} ${
                    currencyInfo.getCurrencyTitle(
                        Configuration.getLanguageEnum(preferenceHandler)
                    )
                }"
            } else {
                "${
                    currencyInfo.getCurrencyTitle(
                        Configuration.getLanguageEnum(preferenceHandler)
                    )
                } ${currencyRepository.convertPrice(amount, currencyInfo)}"
            }
        }
    }

    open fun getBedsString(context: Context, propertyInfo: PropertyInfo): String {
        // Only exactly zero rooms shows as studio; the label always uses the singular plural form,
        // e.g. 3 gives "3 bed".
        return if (propertyInfo.rooms == 0) {
            context.getString(R.string.STR_STUDIO)
        } else {
            propertyInfo.rooms.toString() + " " + context.resources.getQuantityString(
                R.plurals.numberOfBeds,
                1
            ).lowercase(Locale.getDefault())
        }
    }

    open fun getGuidesResponse(guideId: String?): MutableLiveData<GuidesGuidedModel> {
        return MutableLiveData()
    }

    open fun getAmenityDrawableMap(): AmenityDrawableMapBase {
        return AmenityDrawableMapBase()
    }

    fun getCompletionStatusDisplayText(context: Context): String {
        val completionStatus = propertyInfo?.completionStatus

        // Any status not matching one of the three known values, including null, gives an empty
        // string.
        val completionStatusText = when (completionStatus) {
            CompletionStatusEnum.ALL.value -> context.resources.getString(CompletionStatusEnum.ALL.displayText)
            CompletionStatusEnum.READY.value -> context.resources.getString(CompletionStatusEnum.READY.displayText)
            CompletionStatusEnum.OFF_PLAN.value -> context.resources.getString(CompletionStatusEnum.OFF_PLAN.displayText)
            else -> ""
        }
        return completionStatusText
    }

    open fun getDefaultCheckedStateRb3d(): Boolean {
        // The 3D option starts unchecked when the remote config flag show_floor_plan_3d_live is
        // on, and checked otherwise.
        return !firebaseRemoteConfig().getBoolean("show_floor_plan_3d_live")

    }

    open fun getContactName(propertyInfo: PropertyInfo): String? {
        return propertyInfo.contactName
    }


    fun getDefaultSelectedAreaUnit(): AreaUnitInfo? {
        return areaRepository.getDefaultSelectedAreaUnit()
    }

    /**
     * Converts an area value from one unit to another, formatted to the given decimal places.
     */
    fun getConvertedArea(currentUnit: AreaUnitInfo?, desiredAreaUnit: AreaUnitInfo?, areaValue: Double, desiredDecimals: Int): String {
        return ConversionUtils.getConvertedArea(
                currentUnit,
                desiredAreaUnit,
                areaValue,
                desiredDecimals
        )
    }

    fun getAgencyUrl(imgPath: String?): String {
        return if (!imgPath.isNullOrEmpty()) {
            val uri = Uri.parse(imgPath)

            // The image id is taken from the second path segment, so paths with fewer than two
            // segments give an empty URL.
            if (uri != null && uri.pathSegments.size >= 2) {
                ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_240X180, uri.pathSegments[1])
            } else
                ""
        } else
            ""
    }

    fun getContactNameText(contactName: String?, agency: Agency?): String? {
        // The literal text "null" is treated the same as an absent name.
        return if (!contactName.isNullOrEmpty() && contactName != "null")
            baseStringResourceFormatter.getContactNameText(getApplication(), contactName, agency != null, R.string.agent_with_collon)
        else
            null
    }

    fun getAreaUnit(): String {
        return areaRepository.getDefaultSelectedAreaUnit()
                .getAreaUnitTitle(
                        getApplication<Application>().applicationContext.resources.getBoolean(R.bool.is_show_db_area_unit),
                        Configuration.getLanguageEnum(preferenceHandler)
                )
    }

    fun getCurrencyListForAddProperty(): ArrayList<CurrencyInfo> {
        return currencyRepository.getCurrencyListForAddProperty()
    }

    fun getAreaListForAddProperty(): ArrayList<AreaUnitInfo> {
        return areaRepository.getAreaListForAddProperty()
    }

    fun getAgentImage(mediaId: String?): String {
        return ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_240X180, mediaId)
    }

    fun getAreaUnitTitle(): String {
        return areaRepository.getDefaultSelectedAreaUnit()
                .getAreaUnitTitle(false, Configuration.getLanguageEnum(preferenceHandler))
    }

    open fun getCommutePropertiesFromSearchResult(context: Context) {
        // The current commutePageNumber goes out as a local broadcast; only receivers registered
        // for the "pagination" action inside this app get it.
        val intent = Intent("pagination")
        intent.putExtra("pagination", commutePageNumber)
        intent.putExtra("is_pagination_enabled", true)
        // Marks this pagination request as coming from commute
        intent.putExtra("is_from_commute", true)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
