package com.talrinia.browselisting.detail.viewmodel

import android.content.Context
import android.view.View
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.BaseActionDialogs
import com.talrinia.browselisting.detail.enums.RegulatoryInfoTypeEnum
import com.talrinia.browselisting.detail.model.RegulatoryInfo
import com.talrinia.browselisting.repository.AgencyRepository
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.Configuration

open class DetailActivityViewModelBase : BaseViewModel() {
    val agencyRepository: AgencyRepository = AgencyRepository()

    private var adInfo: AdInfo?= null
    private var propertyInfo: PropertyInfo?= null

    var biBrokerNumber: String?= null
    var registeredAgencyName: String? = null
    var zoneName: String? = null

    /**
     * Returns a new list on every call, so callers may keep or change it without affecting later
     * calls.
     */
    open fun generateRegulatoryInformationList(context: Context): List<RegulatoryInfo> {
        val regulatoryInformationList = ArrayList<RegulatoryInfo>()
        // Permit numbers are only shown for listings in specific level-1 locations
        propertyInfo?.permitNumber?.takeIf { it.isNotEmpty() && !it.equals("null",true) }?.run {
            if (propertyInfo?.location?.any { it.level == "1" && it.externalID == "5002" } == true) {
                regulatoryInformationList.add(
                    RegulatoryInfo(
                        type = RegulatoryInfoTypeEnum.TRAKHEESI_PERMIT,
                        title = context.getString(R.string.agency_license_permit_no),
                        numberList = listOf(this)
                    )
                )
            }
        }

        // This uses the same permit number as the block above but different level-1 locations. A
        // listing whose locations match both sets gets the permit under both titles.
        propertyInfo?.permitNumber?.takeIf { it.isNotEmpty()  && !it.equals("null",true) }?.run {
            if (propertyInfo?.location?.any { it.level == "1" && (it.externalID == "6020" || it.externalID == "6057") } == true) {
                regulatoryInformationList.add(
                    RegulatoryInfo(
                        type = RegulatoryInfoTypeEnum.ADREC,
                        title = context.getString(R.string.agency_license_adrec_text),
                        numberList = listOf(this)
                    )
                )
            }
        }
        // Only the location match is checked here; any non-null project number is added, including
        // an empty one.
        propertyInfo?.location?.firstOrNull { it.level == "1" && it.externalID == "6002" }?.run {
            propertyInfo?.projectNumber?.let {
                regulatoryInformationList.add(
                    RegulatoryInfo(
                        type = RegulatoryInfoTypeEnum.PROJECT_NUMBER,
                        title = context.getString(R.string.agency_project_number),
                        numberList = listOf(it)
                    )
                )
            }
        }

        // For example, licenses [RERA 1, ORN 2, DED 3] become [RERA 1, DED 3]. Without any RERA
        // license, the ORN license is kept.
        propertyInfo?.agency?.licenses?.let {
            // ORN licenses are dropped when the agency also holds a RERA license
            val regulatoryList = it.filterNot { item ->
                it.any { x -> x.authority.equals("rera", true) } && item.authority.equals("orn", true)
            }

            regulatoryList.filter { l -> l.authority.equals("rera", true) }.let { list ->
                regulatoryInformationList.add(
                    RegulatoryInfo(
                        type = RegulatoryInfoTypeEnum.RERA,
                        title = context.getString(R.string.agency_license_rera_text),
                        numberList = list.map { l -> l.number }
                    )
                )
            }

            regulatoryList.filter { l -> l.authority.equals("adm", true) }.let { list ->
                regulatoryInformationList.add(
                    RegulatoryInfo(
                        type = RegulatoryInfoTypeEnum.ADM,
                        title = context.getString(R.string.agency_license_adm_text),
                        numberList = list.map { l -> l.number }
                    )
                )
            }

            regulatoryList.filter { l -> l.authority.equals("orn", true) }.let { list ->
                regulatoryInformationList.add(
                    RegulatoryInfo(
                        type = RegulatoryInfoTypeEnum.ORN,
                        title = context.getString(R.string.agency_license_orn_text),
                        numberList = list.map { l -> l.number }
                    )
                )
            }

            regulatoryList.filter { l -> l.authority.equals("ded", true) }.let { list ->
                regulatoryInformationList.add(
                    RegulatoryInfo(
                        type = RegulatoryInfoTypeEnum.DED,
                        title = context.getString(R.string.agency_license_ded_text),
                        numberList = list.map { l -> l.number }
                    )
                )
            }

            // Every authority not handled above gets its own entry titled with the raw authority
            // string, holding all numbers for that authority. For example, [X 1, Y 2, X 3] gives
            // "X" with [1, 3] and "Y" with [2].
            regulatoryList.filterNot { l -> l.authority.equals("ded", true) ||
                    l.authority.equals("orn", true) ||
                    l.authority.equals("adm", true) ||
                    l.authority.equals("rera", true) }.let { list ->
                list.distinctBy { l -> l.authority }.let { distinctList ->
                    distinctList.forEach { licenseAuthority ->
                        val numberList: List<String> = list.filter { l -> l.authority.equals(licenseAuthority.authority, true) }
                            .map { l -> l.number }
                        regulatoryInformationList.add(
                            RegulatoryInfo(
                                type = RegulatoryInfoTypeEnum.OTHER_LICENSE,
                                title = licenseAuthority.authority,
                                numberList = numberList
                            )
                        )
                    }
                }
            }
        }

        // Developer listings never get a BRN entry, and a null biBrokerNumber skips it entirely. A
        // blank or "unknown" value falls back to the agent's BRN, and if that is null too, nothing
        // is added.
        if (propertyInfo?.productLabel != "developer" && biBrokerNumber != null) {
            var brn = biBrokerNumber
            if (biBrokerNumber.isNullOrBlank() || biBrokerNumber == "unknown") {
                brn = propertyInfo?.agent?.brnNumber
            }
            brn?.let {
                regulatoryInformationList.add(
                    RegulatoryInfo(
                        type = RegulatoryInfoTypeEnum.BRN,
                        title = context.getString(R.string.agency_license_brn_text),
                        numberList = listOf(it)
                    )
                )
            }
        }

        propertyInfo?.agent?.blnNumber?.run {
            regulatoryInformationList.add(
                RegulatoryInfo(
                    type = RegulatoryInfoTypeEnum.BLN,
                    title = context.getString(R.string.agency_license_bln_text),
                    numberList = listOf(this)
                )
            )
        }

        // Blank names are skipped, so whitespace-only values never produce an entry. The same rule
        // applies to zoneName below.
        registeredAgencyName?.takeIf { it.isNotBlank() }?.run {
            regulatoryInformationList.add(
                RegulatoryInfo(
                    type = RegulatoryInfoTypeEnum.REGISTERED_AGENCY,
                    title = context.getString(R.string.registered_agency),
                    numberList = listOf(this)
                )
            )
        }

        zoneName?.takeIf { it.isNotBlank() }?.run {
            regulatoryInformationList.add(
                RegulatoryInfo(
                    type = RegulatoryInfoTypeEnum.ZONE_NAME,
                    title = context.getString(R.string.zone_name),
                    numberList = listOf(this)
                )
            )
        }

        // Entries are ordered by the enum's declaration order, so the order they are added in
        // never decides what is displayed; reordering RegulatoryInfoTypeEnum changes the on-screen
        // order.
        if (regulatoryInformationList.size > 1) {
            regulatoryInformationList.sortBy { it.type }
        }

        return regulatoryInformationList
    }

    fun getAdInfo(): AdInfo? {
        return adInfo
    }

    open fun getActionDialog() = BaseActionDialogs()

    open fun getAddressText(propertyInfo: PropertyInfo, context: Context): String {
        // The resource flag chooses between the level-based breadcrumb and the context-based one.
        // Both use the language from the stored preferences.
        val isShowLocationWithLevel = context.resources.getBoolean(R.bool.is_show_locations_with_level)
        val languageEnum = Configuration.getLanguageEnum(preferenceHandler)
        // A listing without locations yields an empty string rather than null, so callers can bind
        // the result directly.
        return (if (propertyInfo.location != null) {
            if (isShowLocationWithLevel) {
                propertyInfo.getLocationBreadCrumbLevel(languageEnum)
            } else {
                propertyInfo.getLocationBreadCrumb(context, languageEnum)
            }
        } else {
            null
        }).orEmpty()
    }

    /**
     * The logo is hidden when the URL is null or empty, so the view is not left showing an empty
     * image slot.
     */
    open fun getAgencyLogoVisibility(propertyInfo: PropertyInfo): Int =
        if (propertyInfo.agency?.logo?.url.isNullOrEmpty()) View.GONE else View.VISIBLE

    /**
     * The image URL is built from the logo id at the 240x180 size. A missing agency, logo or id
     * gives null.
     */
    open fun getAgencyLogoUrl(info: PropertyInfo?): String? = info?.agency?.logo?.id?.let {
        ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_240X180, it)
    }

    /**
     * This follows the same rule as getAgencyLogoUrl, but reads from AdInfo instead of
     * PropertyInfo.
     */
    open fun getAgencyLogoUrlRevision2(info: AdInfo?): String? = info?.agency?.logo?.id?.let {
        ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_240X180, it)
    }
}
