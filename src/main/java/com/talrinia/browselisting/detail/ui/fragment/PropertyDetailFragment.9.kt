package com.talrinia.browselisting.detail.ui.fragment

import android.content.Intent
import androidx.databinding.ViewDataBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.PropertyBuildingDetailsData
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3
import com.talrinia.browselisting.detail.ui.adapter.ImagesRailAdapter
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAdapter
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.AreaAndBuildingGuides
import com.talrinia.common.model.CommuteLocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.detailSearch.matchedProperty.HitsItem
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.StringUtils

open class PropertyDetailFragment<VM : DetailActivityViewModelBase?> : BaseFragment<VM, ViewDataBinding?>(),
    ConnectivityReceiver.ConnectivityReceiverListener, ImagesRailAdapter.OnClickListener {

    private var commuteLocationA: CommuteLocationInfo? = null
    private var commuteLocationB: CommuteLocationInfo? = null
    private var isFromRecommended = false
    private var propertyDetailListAdapter: PropertyDetailAdapter? = null
    private val list: MutableList<AreaAndBuildingGuides> = ArrayList()

    /**
     * Builds the DLD building rows in display order. A field is skipped when it is null, empty or
     * "0", so the returned list may be empty.
     */
    private fun processBuildingDetailResponse(
        buildingDetails: com.talrinia.common.model.detailSearch.buildingDetail.Source,
        propertyInfo: PropertyInfo,
        areaUnit: String
    ): ArrayList<PropertyBuildingDetailsData> {
        val list = ArrayList<PropertyBuildingDetailsData>()
        // The secondary language selects the Arabic building name with no fallback to English. A
        // null name omits the row.
        val buildingName = when ((viewModel as DetailActivityViewModelBase).languageConfigurationUtils.languageEnum) {
            LanguageEnum.SECONDARY_LANGUAGE -> buildingDetails.buildingNameAr
            else -> buildingDetails.buildingNameEn
        }
        if (buildingName != null) {
            list.add(
                PropertyBuildingDetailsData(
                    R.string.dld_building_name, buildingName
                )
            )
        }
        // The epoch date is treated as "no date" and skipped. Any other value is reformatted from
        // yyyy-MM-dd to its year only, so "2015-06-30" shows as "2015".
        if (!buildingDetails.dateBuiltNk.isNullOrEmpty() && buildingDetails.dateBuiltNk != "1970-01-01") {
            list.add(
                PropertyBuildingDetailsData(
                    R.string.dld_completion_date, DateUtils.getFormattedDateStr(
                        buildingDetails.dateBuiltNk, "yyyy-MM-dd", "yyyy"
                    )
                )
            )
        }
        if (!buildingDetails.buildingFloors.isNullOrEmpty() && !buildingDetails.buildingFloors.equals("0")) {
            list.add(
                PropertyBuildingDetailsData(
                    R.string.dld_total_floors, buildingDetails.buildingFloors
                )
            )
        }
        if (!buildingDetails.buildingRooms.isNullOrEmpty() && !buildingDetails.buildingRooms.equals("0")) {
            list.add(
                PropertyBuildingDetailsData(
                    R.string.dld_num_of_apartments, buildingDetails.buildingRooms
                )
            )
        }
        if (!buildingDetails.buildingShops.isNullOrEmpty() && !buildingDetails.buildingShops.equals("0")) {
            list.add(
                PropertyBuildingDetailsData(
                    R.string.dld_retail_centers, buildingDetails.buildingShops
                )
            )
        }
        if (!buildingDetails.buildingSwimmingPools.isNullOrEmpty() && !buildingDetails.buildingSwimmingPools.equals("0")) {
            list.add(
                PropertyBuildingDetailsData(
                    R.string.dld_swimmings_pools, buildingDetails.buildingSwimmingPools
                )
            )
        }
        if (!buildingDetails.buildingCarParks.isNullOrEmpty() && !buildingDetails.buildingCarParks.equals("0")) {
            list.add(
                PropertyBuildingDetailsData(
                    R.string.dld_parking_space, buildingDetails.buildingCarParks
                )
            )
        }
        if (!buildingDetails.buildingBuiltupAreaSqm.isNullOrEmpty() && !buildingDetails.buildingBuiltupAreaSqm.equals("0")) {
            var builtupArea = az.a_2.c(
                ConversionUtils.getConvertedAreaDouble(
                    getDldViewModel().areaRepository.stratDefaultAreaUnit,
                    getDldViewModel().areaRepository.defaultSelectedAreaUnit,
                    buildingDetails.buildingBuiltupAreaSqm!!.toDouble(), 2
                )
            ).toString()
            builtupArea = StringUtils.getDelimeterString(builtupArea)
            // This is checked again after formatting because the converted, delimited value can
            // still come out as "0" even when the raw square-metre string was non-zero.
            if (builtupArea.length > 0 && builtupArea != "0") {
                list.add(
                    PropertyBuildingDetailsData(
                        R.string.dld_building_area, "$builtupArea $areaUnit"
                    )
                )
            }
        }
        if (!buildingDetails.buildingOffices.isNullOrEmpty() && !buildingDetails.buildingOffices.equals("0")) {
            list.add(
                PropertyBuildingDetailsData(
                    R.string.dld_offices, buildingDetails.buildingOffices
                )
            )
        }
        if (!buildingDetails.buildingElevators.isNullOrEmpty() && !buildingDetails.buildingElevators.equals("0")) {
            list.add(
                PropertyBuildingDetailsData(
                    R.string.dld_elevators, buildingDetails.buildingElevators
                )
            )
        }
        // The project status row appears only for off-plan listings. An empty mapped status
        // suppresses it.
        if (propertyInfo.completionStatus != null && propertyInfo.completionStatus == CompletionStatusEnum.OFF_PLAN.value) {
            if (!buildingDetails.projectStatus.isNullOrEmpty()) {
                val status = getDLDProjectStatus(buildingDetails.projectStatus!!)
                if (status.isNotEmpty()) {
                    list.add(
                        PropertyBuildingDetailsData(
                            R.string.dld_project_status, status
                        )
                    )
                }
            }
        }
        return list
    }

    /**
     * Builds the matched-unit rows in display order from an optional hit. A null property or
     * source yields an empty list.
     */
    private fun processMatchedPropertyData(
        property: HitsItem?, propertyInfo: PropertyInfo, areaUnit: String
    ): ArrayList<PropertyBuildingDetailsData> {
        val matchedPropertyDetailsList = ArrayList<PropertyBuildingDetailsData>()
        var builtUpArea = ""
        var completeArea = ""
        val lootAreaWithUnit: String
        val buildUpAreaWithUnit: String
        // In the secondary language the Arabic developer name is preferred. It falls back to the
        // English name when the Arabic one is empty, and in the primary language only the English
        // name is used.
        if (!property?.source?.developerNameEn.isNullOrEmpty() || !property?.source?.developerNameAr.isNullOrEmpty()) {
            var developerName: String? = null
            if ((viewModel as DetailActivityViewModelBase).languageConfigurationUtils.languageEnum == LanguageEnum.SECONDARY_LANGUAGE) {
                if (!property?.source?.developerNameAr.isNullOrEmpty()) {
                    developerName = property?.source?.developerNameAr
                }
            }
            if (developerName.isNullOrEmpty()) {
                developerName = property?.source?.developerNameEn
            }
            if (!developerName.isNullOrEmpty()) {
                matchedPropertyDetailsList.add(
                    PropertyBuildingDetailsData(
                        R.string.STR_DLD_DEVELOPER, developerName
                    )
                )
            }
        }
        // Ownership is shown only when both flags are present, since getOwnerShip needs both. An
        // empty result from it adds no row.
        if (!property?.source?.isFreeHold.isNullOrEmpty() && !property?.source?.isLeaseHold.isNullOrEmpty()) {
            val ownershipText = getOwnerShip(property?.source?.isFreeHold!!, property.source?.isLeaseHold!!)
            if (ownershipText.length > 0) {
                matchedPropertyDetailsList.add(
                    PropertyBuildingDetailsData(
                        R.string.STR_DLD_OWNERSHIP, ownershipText
                    )
                )
            }
        }
        // Unlike the building section, a "0" raw value is not filtered here. The zero check
        // happens later on the formatted string.
        if (!property?.source?.buildingBuiltupAreaSqm.isNullOrEmpty()) {
            val area = az.a_2.c(
                ConversionUtils.getConvertedAreaDouble(
                    getDldViewModel().areaRepository.stratDefaultAreaUnit,
                    getDldViewModel().areaRepository.defaultSelectedAreaUnit,
                    property?.source?.buildingBuiltupAreaSqm!!.toDouble(),
                    2
                )
            ).toString()
            completeArea = StringUtils.getDelimeterString(area)
        }
        // This value is called builtUpArea here, but for the plot-area type ids it is displayed as
        // the plot area. The naming of the two area variables is crossed relative to their labels.
        if (!property?.source?.actualAreaSqmOrg.isNullOrEmpty()) {
            val area = az.a_2.c(
                ConversionUtils.getConvertedAreaDouble(
                    getDldViewModel().areaRepository.stratDefaultAreaUnit,
                    getDldViewModel().areaRepository.defaultSelectedAreaUnit,
                    property?.source?.actualAreaSqmOrg!!.toDouble(),
                    2
                )
            ).toString()
            builtUpArea = StringUtils.getDelimeterString(area)
        }

        // These property type ids show the plot area as well as the built-up area
        val typeId = propertyInfo.propertyTypeInfo?.typeId
        // Ids 3, 16, 19 and 25 label actualAreaSqmOrg as the plot area and buildingBuiltupAreaSqm
        // as the built-up area. For every other type only actualAreaSqmOrg is shown, and it is
        // labelled as the built-up area.
        if (typeId == 3 || typeId == 16 || typeId == 19 || typeId == 25) {
            lootAreaWithUnit = "$builtUpArea $areaUnit"
            buildUpAreaWithUnit = "$completeArea $areaUnit"
            if (builtUpArea.isNotEmpty() && builtUpArea != "0") {
                matchedPropertyDetailsList.add(
                    PropertyBuildingDetailsData(
                        R.string.STR_DLD_PLOT_AREA, lootAreaWithUnit
                    )
                )
            }
            if (completeArea.isNotEmpty() && completeArea != "0") {
                matchedPropertyDetailsList.add(
                    PropertyBuildingDetailsData(
                        R.string.STR_DLD_BUILT_UP_AREA, buildUpAreaWithUnit
                    )
                )
            }
        } else {
            buildUpAreaWithUnit = "$builtUpArea $areaUnit"
            if (builtUpArea.isNotEmpty() && builtUpArea != "0") {
                matchedPropertyDetailsList.add(
                    PropertyBuildingDetailsData(
                        R.string.STR_DLD_BUILT_UP_AREA, buildUpAreaWithUnit
                    )
                )
            }
        }
        if (!property?.source?.usage.isNullOrEmpty()) {
            val usage = getDLDUsage(property?.source?.usage!!)
            if (usage.length > 0) {
                matchedPropertyDetailsList.add(
                    PropertyBuildingDetailsData(
                        R.string.STR_DLD_USAGE, usage
                    )
                )
            }
        }
        // The balcony area goes through the same square-metre conversion. A formatted "0" is
        // dropped, just like the other area rows.
        if (!property?.source?.balconyAreaSqm.isNullOrEmpty()) {
            var balcony = az.a_2.c(
                ConversionUtils.getConvertedAreaDouble(
                    getDldViewModel().areaRepository.stratDefaultAreaUnit,
                    getDldViewModel().areaRepository.defaultSelectedAreaUnit,
                    property?.source?.balconyAreaSqm?.toDouble(),
                    2
                )
            ).toString()
            balcony = StringUtils.getDelimeterString(balcony)
            if (balcony.isNotEmpty() && balcony != "0") {
                matchedPropertyDetailsList.add(
                    PropertyBuildingDetailsData(
                        R.string.STR_DLD_BALCONY_SIZE, "$balcony $areaUnit"
                    )
                )
            }
        }
        // Any non-empty parking number is shown only as "Yes"; the number itself is never
        // displayed.
        if (!property?.source?.parkingNumber.isNullOrEmpty()) {
            matchedPropertyDetailsList.add(
                PropertyBuildingDetailsData(
                    R.string.STR_DLD_PARKING_AVAILABILITY,
                    resources.getString(R.string.STR_YES)
                )
            )
        }
        return matchedPropertyDetailsList
    }

    /**
     * Rewrites the whole favourites key set without this id. If the stored set is null, a null set
     * is written back.
     */
    private fun removeFavouriteIdFromPreferenceHandler(id: String?) {
        val favouriteIdLoremSet = (viewModel as DetailActivityViewModelBase).preferenceHandler.preference
            .getKeySet("favourites_set")
        val favouriteIdList = favouriteIdLoremSet?.toMutableList()
        favouriteIdList?.remove(id)
        (viewModel as DetailActivityViewModelBase).preferenceHandler.preference
            .setKeySet("favourites_set", favouriteIdList)
    }

    /**
     * The loading state is shown even when there is no propertyInfo to refetch. In that case no
     * request is made.
     */
    private fun retryPropertyDetails() {
        propertyDetailListAdapter?.showDescriptionLoading()
        if ((viewModel as DetailActivityViewModelBase).propertyInfo != null) {
            getPropertyDetail()
        }
    }

    /**
     * The activity is told about the new favourite state first. The broadcast updates other
     * listing screens, and it is not sent when the screen was opened from recommendations.
     */
    private fun sendFavoritesData(propertyInfo: PropertyInfo) {
        if (activity is PropertyDetailActivityRevision3) {
            (activity as? PropertyDetailActivityRevision3)?.updateCurrentPropertyFav(propertyInfo.isFavourite)
        }
        if (!isFromRecommended) {
            val intent = Intent("property_detail_intent").apply {
                putExtra("propertyInfo", propertyInfo)
                putExtra("is_pagination_enabled", false)
                // The commute flag is added only when at least one commute location is set.
                // Receivers must treat a missing extra as not from commute.
                if (commuteLocationA != null || commuteLocationB != null) {
                    putExtra("is_from_commute", true)
                }
            }

            // With no context attached, the broadcast is silently dropped.
            context?.run {
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            }
        }
    }

    /**
     * The agent request is made only when the property and its owner id are both non-null.
     */
    private fun setAgentDetails() {
        val propertyInfo = (viewModel as DetailActivityViewModelBase).propertyInfo
        propertyInfo?.ownerID?.let { (viewModel as DetailActivityViewModelBase).processAgentDetailsServerRequest(it) }
    }
}
