/*
 * Converts property listings between the shapes the app uses, working from raw JSON up to display
 * models. parsePropertyTobleronetoApi6 reads one listing's JSON into a new AdInfo, and
 * parseMyPropertiesTobleronetoV6 runs it over each element of a paged response. The mapDetailPage
 * methods fill derived display fields on an AdInfo in place. parseAdObjectToStratApi copies an
 * AdInfo into a new PropertyInfo, and the mapUpdatedData methods copy edited values back onto a
 * cached AdInfo. Amenity groups come from matching an ad's features against a grouped catalog, or
 * directly from the ad's own groups. convertToLocalPropertyInfoModel resolves the listing's
 * location through a repository and publishes the result as LiveData.
 */
package com.talrinia.pm.parsers

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.AdProductPropertyEnum
import com.talrinia.common.enums.ApiStatusEnum
import com.talrinia.common.enums.ImageLoadingPriortiesEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.RoomTypeEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.AdditionalRoom
import com.talrinia.common.model.Agency
import com.talrinia.common.model.Agent
import com.talrinia.common.model.Amenities
import com.talrinia.common.model.Amenity
import com.talrinia.common.model.Category
import com.talrinia.common.model.CoverPhoto
import com.talrinia.common.model.Features
import com.talrinia.common.model.FeaturesGroup
import com.talrinia.common.model.FeaturesWithGroup
import com.talrinia.common.model.Geography
import com.talrinia.common.model.Image
import com.talrinia.common.model.Licenses
import com.talrinia.common.model.Location
import com.talrinia.common.model.LocationBreadCrumb
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.Logo
import com.talrinia.common.model.PhoneNumber
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertyVerification
import com.talrinia.common.model.VideoModel
import com.talrinia.common.model.api6.AdAttributes
import com.talrinia.common.model.api6.AdProduct
import com.talrinia.common.model.api6.AdProductAlias
import com.talrinia.common.model.api6.Images
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.model.ui.AutoRenewal
import com.talrinia.common.model.ui.TruCheckModel
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.common.util.Logger
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.Utils
import com.talrinia.locations.LocationsRepository
import com.talrinia.networking.api6.ArrayListWithTotalResultCount
import com.talrinia.pm.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Declares no properties, so each result depends only on the arguments and on the repositories and
 * utilities called. Open members let subclasses change bed parsing, location assignment,
 * coordinate reading and catalog-based amenity building; the rest of the mapping stays shared.
 */
open class PropertyInfoParserBase {

    /**
     * Linear scan using ==, which compares String content in Kotlin. A null or empty list gives
     * false. Null entries never match because listingId is non-null. Example: ["12", "34"] with
     * "34" returns true on the second entry.
     */
    fun isFavouriteInList(favList: List<String?>?, listingId: String): Boolean {
        if (favList != null && favList.isNotEmpty()) {
            for (fid in favList) {
                if (fid == listingId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns a LiveData at once that holds nothing until the location lookup emits. The AdInfo
     * passed in is changed and posted itself. The video URL, type info and rebuilt feature list
     * are set synchronously before observing. lifecycleOwner must be non-null, because the !!
     * below throws NullPointerException before any observer is attached.
     */
    fun convertToLocalPropertyInfoModel(
        lifecycleOwner: LifecycleOwner?,
        propertyInfo: AdInfo,
        propertyTypesRepository: PropertyTypesRepository,
        locationsRepository: LocationsRepository,
        appBaseViewModel: BaseViewModel
    ): MutableLiveData<AdInfo> {
        val localPropertyInfoModel = MutableLiveData<AdInfo>()
        // Only the first video's URL becomes videoUrl. A null or empty list leaves videoUrl as it
        // was.
        if (propertyInfo.videos != null && propertyInfo.videos.size > 0) {
            propertyInfo.videoUrl = propertyInfo.videos[0].url
        }
        // Replaces adTypeInfo with whatever the repository returns for typeId, so any type info
        // set earlier is discarded.
        propertyInfo.adTypeInfo = propertyTypesRepository.getPropertyTypeByTypeId(propertyInfo.typeId)

        // Rebuilds each feature as a new Features object carrying only format, id, value, two
        // options and two titles. Fields such as featureIcon and featureGroupFk are not carried
        // over. The list is replaced only when it has entries; a null or empty list is left as is.
        val listOfFeatures: ArrayList<Features> = ArrayList()
        if (propertyInfo.featuresList != null && propertyInfo.featuresList.size > 0) {
            for (feature in propertyInfo.featuresList) {
                val newFeature = Features()
                newFeature.featureFormat = feature.featureFormat
                newFeature.featureId = feature.featureId
                newFeature.featureValue = feature.featureValue
                newFeature.featureOption1 = feature.featureOption1
                newFeature.featureOption2 = feature.featureOption2
                newFeature.featureTitle1 = feature.featureTitle1
                newFeature.featureTitle2 = feature.featureTitle2
                listOfFeatures.add(newFeature)
            }
            propertyInfo.featuresList = listOfFeatures
        }

        // Only the listing's own locationId is looked up. The cast needs the repository to return
        // a LiveData; any other object fails here with ClassCastException.
        val locationIds = ArrayList<String>()
        locationIds.add(propertyInfo.locationId)
        val locationInfo = locationsRepository.getLocationsByIdsAsync(
            appBaseViewModel,
            appBaseViewModel.getApplication(), locationIds
        ) as LiveData<List<LocationInfo>>
        // Start and stop notifications use the same arguments and bracket the lookup. Stop is sent
        // from inside the observer. The observer is never removed, so each later emission applies
        // the location again, posts again and sends another stop.
        appBaseViewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_START, 21, "")
        locationInfo.observe(lifecycleOwner!!, Observer<List<LocationInfo>> { locations ->
            if (locations != null && locations.isNotEmpty()) {
                setLocationOnPropertyInfo(propertyInfo, locations[0])
                // selectedCity is set only when the has_city_implementation boolean resource is
                // true. The location itself goes through the overridable hook in either case.
                if (appBaseViewModel.getApplication<android.app.Application>().resources.getBoolean(R.bool.has_city_implementation)) {
                    propertyInfo.selectedCity = locations[0]
                }
            }

            localPropertyInfoModel.postValue(propertyInfo)
            appBaseViewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_STOP, 21, "")
        })
        return localPropertyInfoModel
    }

    /**
     * Hook for subclasses. The base version ignores a null location, so an existing location stays
     * on the ad.
     */
    protected open fun setLocationOnPropertyInfo(propertyInfo: AdInfo, locationInfo: LocationInfo?) {
        if (locationInfo != null) {
            propertyInfo.location = locationInfo
        }
    }

    /**
     * Feeds both rooms and beds in the mapping methods. The base version passes 0 as the fallback
     * to StringUtils.toInt. Subclasses override it to read other bed text.
     */
    open fun parseBedInfo(beds: String?): Int {
        return StringUtils.toInt(beds, 0)
    }

    /**
     * Copies editable values from a PropertyInfo back onto a cached AdInfo and returns silently if
     * either side is null. With convertArea, area is converted from the repository's management
     * default unit to the currently selected unit and parsed to a Double, with 0.0 as the
     * fallback. Without it, area is left unchanged. Beds and baths become strings through
     * toString.
     */
    fun mapUpdatedData(
        areaUtils: AreaRepository,
        localData: AdInfo?,
        updateManagementModel: PropertyInfo?,
        convertArea: Boolean
    ) {
        if (localData == null || updateManagementModel == null) {
            return
        }
        localData.propertyPackage = updateManagementModel.product
        localData.price = updateManagementModel.price
        if (convertArea) {
            localData.area = StringUtils.toDouble(
                ConversionUtils.getConvertedArea(
                    areaUtils.propertyManagementDefaultAreaUnit,
                    areaUtils.getDefaultSelectedAreaUnit(),
                    updateManagementModel.area,
                    0
                ), 0.0
            )
        }
        localData.status = updateManagementModel.status
        localData.adVisibility = updateManagementModel.propertyVisibility
        localData.beds = updateManagementModel.beds.toString()
        localData.baths = updateManagementModel.baths.toString()
    }

    /**
     * Variant whose source is an AdInfo. Under convertArea, area and areaUnit are copied verbatim
     * with no unit conversion. beds is taken from the source's rooms count, not its beds text, and
     * baths is copied as the source's string.
     */
    fun mapUpdatedDataVersion2(
        areaUtils: AreaRepository,
        localData: AdInfo?,
        updateManagementModel: AdInfo?,
        convertArea: Boolean
    ) {
        if (localData == null || updateManagementModel == null) {
            return
        }
        localData.propertyPackage = updateManagementModel.product
        localData.price = updateManagementModel.price
        if (convertArea) {
            localData.area = updateManagementModel.area
            localData.areaUnit = updateManagementModel.areaUnit
        }
        localData.status = updateManagementModel.status
        localData.adVisibility = updateManagementModel.propertyVisibility
        localData.beds = updateManagementModel.rooms.toString()
        localData.baths = updateManagementModel.baths
    }

    /**
     * Builds a new PropertyInfo from adModel, reading adModel without assigning any of its fields,
     * and returns null for a null adModel. Several targets are written more than once in this
     * method, for example rooms, geography and lastUpdated. The last assignment decides the
     * result, so read the whole method before moving a line.
     */
    fun parseAdObjectToStratApi(
        context: Context,
        handler: PreferenceHandler?,
        areaUtils: AreaRepository?,
        adModel: AdInfo?,
        currentLanguage: String?,
        adTypeObject: PropertyTypeInfo?,
        isFav: Boolean,
        favIds: List<String?>?,
        featuresList: List<FeaturesWithGroup?>?,
        truCheckObj: TruCheckModel?
    ): PropertyInfo? {
        if (adModel == null)
            return null

        val propertyData = PropertyInfo()
        propertyData.slug = adModel.propertySlug
        propertyData.truCheck = truCheckObj
        // A null or "0" truCheckEligible marks the listing unverified. Any other string marks it
        // verified. The reviewed time is parsed with pattern yyyy-MM-dd HH:mm:ss, and the
        // milliseconds are divided by 1000.0 to give seconds as a Double, so 1500 ms becomes 1.5.
        if (adModel.truCheckEligible != null && adModel.truCheckEligible != "0") {
            val propertyVerification = PropertyVerification()
            propertyData.isVerified = true
            if (!TextUtils.isEmpty(adModel.truCheckReviewedAt)) {
                val date = DateUtils.convertTimeInMillis(
                    adModel.truCheckReviewedAt,
                    "yyyy-MM-dd HH:mm:ss"
                )
                propertyVerification.updatedAt = date / 1000.0
            }
            propertyData.propertyVerification = propertyVerification
        } else {
            propertyData.isVerified = false
        }
        // Agent and agency objects are attached even when adModel.agent is null. In that case the
        // agent stays empty and the agency name, and so contactName, comes from contactPerson.
        val agency = Agency()
        val agent = Agent()
        if (adModel.agent != null) {
            agent.name = adModel.agent!!.getName(currentLanguage)
            agent.externalId = adModel.propertyAgentId
            // The agent image prefers the agent's non-empty logo. The display image is used only
            // when no logo was set and the display image is non-null.
            if (!TextUtils.isEmpty(adModel.agent!!.logo)) {
                agent.setUser_image(adModel.agent!!.logo)
            }
            if (agent.userImage == null && adModel.agent!!.agentDisplayImage != null) {
                agent.setUser_image(adModel.agent!!.agentDisplayImage)
            }
            propertyData.contactName = adModel.agent!!.getName(currentLanguage)
            agency.name = adModel.agent!!.getName(currentLanguage)
            // The agency logo prefers the ad's own non-empty logo and falls back to the agent
            // display image.
            if (!TextUtils.isEmpty(adModel.logo)) {
                val logo = Logo()
                logo.url = adModel.logo
                agency.logo = logo
            }
            if (agency.logo == null && adModel.agent!!.agentDisplayImage != null) {
                val logo = Logo()
                logo.url = adModel.agent!!.agentDisplayImage
                agency.logo = logo
            }
            // Builds one Licenses per regulatory authority entry, in the same order. The array
            // length equals the entry count, so no slot stays null.
            if (adModel.agent!!.regAuthorities != null && adModel.agent!!.regAuthorities.size > 0) {
                val licenses =
                    arrayOfNulls<Licenses>(adModel.agent!!.regAuthorities.size)
                val size = adModel.agent!!.regAuthorities.size
                for (i in 0 until size) {
                    val license = Licenses()
                    license.authority =
                        adModel.agent!!.regAuthorities[i].govRegAuthority
                    license.number =
                        adModel.agent!!.regAuthorities[i].govRegNumber
                    licenses[i] = license
                }
                agency.licenses = licenses
            }
            propertyData.contactName = agency.name
        } else {
            agency.name = adModel.contactPerson
            propertyData.contactName = agency.name
        }
        propertyData.id = adModel.propertyId
        propertyData.agency = agency
        propertyData.agent = agent
        // Amenities come from the ad's flat feature list when it has entries. Otherwise the lists
        // inside each feature group are flattened and used. Both branches need a non-null catalog;
        // if neither applies, featuresCount and amenities stay unset. featuresCount counts the
        // ad's features, not the amenities that matched the catalog.
        if (adModel.featuresList != null && adModel.featuresList.size > 0 && featuresList != null) {
            propertyData.featuresCount = adModel.featuresList.size
            propertyData.amenities = getAmenitiesFromFeatures(
                featuresList, adModel.featuresList,
                adModel.typeId, currentLanguage
            )
        } else if (adModel.propertyFeaturesGroup != null && adModel.propertyFeaturesGroup.size > 0 && featuresList != null) {
            val featureList: MutableList<Features> = ArrayList()
            for (featuresGroup in adModel.propertyFeaturesGroup) {
                if (featuresGroup.featuresList != null) {
                    featureList.addAll(featuresGroup.featuresList)
                }
            }
            propertyData.featuresCount = featureList.size
            propertyData.featuresCount = featureList.size
            propertyData.amenities = getAmenitiesFromFeatures(
                featuresList, featureList,
                adModel.typeId, currentLanguage
            )

        }
        // Title uses currentLanguage. lastUpdated is set here and may be replaced further down by
        // the relative-time fallback.
        propertyData.title = adModel.getTitle(currentLanguage)
        propertyData.setLastUpdated(adModel.getAdLastUpdated(currentLanguage))
        val latitude = adModel.adLatitude
        val longitude = adModel.adLongitude
        val bedrooms = adModel.beds
        propertyData.createdAt = adModel.date
        propertyData.price = adModel.price
        // The cover photo is the first image's SMALL-priority URL, with the image-priority boolean
        // resource passed to getUrl. Every image is copied field by field into a new Image.
        // photoCount is parsed from the imagesCount string, not taken from the list size, so the
        // two can differ. videoCount is copied only when the ad has images.
        if (adModel.imagesList != null && adModel.imagesList.size > 0) {
            val coverPhots = CoverPhoto()
            if (adModel.imagesList[0] != null) {
                coverPhots.url =
                    adModel.imagesList[0].getUrl(
                        ImageLoadingPriortiesEnum.SMALL,
                        context.resources.getBoolean(R.bool.is_toblerone_image_priority_enabled)
                    )
                propertyData.coverPhoto = coverPhots
            }
            val photosList = ArrayList<Image>()
            for (images in adModel.imagesList) {
                val image = Image()
                image.resizePath = images.resizePath
                image.url = images.url
                image.cdnPath = images.cdnPath
                image.cdnPathHd = images.cdnPathHd
                image.cdnPathMedium = images.cdnPathMedium
                image.cdnPathXl = images.cdnPathXl
                image.imageId = images.imageId
                image.title = images.title
                image.aspecRatio = images.aspecRatio
                image.propertyId = images.propertyId
                image.progress = images.progress
                image.pathLocal = images.pathLocal
                image.imageTitle = images.imageTitle
                photosList.add(image)
            }
            propertyData.photos = photosList
            propertyData.photoCount = StringUtils.toInt(adModel.imagesCount, 0)
            propertyData.videoCount = adModel.videoCount
        }
        propertyData.externalID = adModel.propertyId
        // Lowercases with the device default locale, so the result follows that locale's case
        // rules. A null frequency stays null.
        propertyData.rentFrequency = if (adModel.rentFrequency != null) adModel.rentFrequency.lowercase(Locale.getDefault()) else adModel.rentFrequency
        propertyData.ownerID = adModel.userId
        // Sets geography only when both coordinates are non-zero. The unconditional assignment
        // near the end of the method replaces this value.
        if (latitude != 0.0 && longitude != 0.0) {
            val geography = Geography(latitude, longitude)
            propertyData.geography = geography
        }
        propertyData.rooms = parseBedInfo(bedrooms)
        propertyData.beds = parseBedInfo(bedrooms)
        propertyData.baths = StringUtils.toInt(adModel.baths, 0)
        // Finds the PurposeEnum whose id equals purposeId and takes its slug. With no match,
        // purpose stays unset.
        for (obj in PurposeEnum.values()) {
            if (obj.id == adModel.purposeId) {
                propertyData.purpose = obj.slug
                break
            }
        }

        // Copies each breadcrumb into a Location at the same index. The loop runs from last to
        // first, but each crumb keeps its index, so the order matches the source. The level string
        // is index plus one, so the third crumb gets "3". Titles use the fallback language. A null
        // or empty list gives an empty array, not null.
        val breadCrumbs = adModel.locationBreadCrumbs
        val breadCrumbArray =
            arrayOfNulls<Location>(breadCrumbs?.size ?: 0)
        if (breadCrumbs != null) {
            var i = breadCrumbs.size - 1
            while (i >= 0) {
                val breadCrumbArray1: LocationBreadCrumb = breadCrumbs[i]
                breadCrumbArray[i] = Location(
                    null,
                    breadCrumbArray1.getTitle(LanguageConfigurationUtils().fallBackLanguage()),
                    null,
                    (i + 1).toString(), breadCrumbArray1.firstValue.toString(),
                    -1
                )
                i--
            }
        }
        propertyData.location = breadCrumbArray
        // Parses the string locationId to a Double, with 0.0 as the fallback.
        propertyData.locationId = StringUtils.toDouble(adModel.locationId,0.0)
        propertyData.locationInfo = adModel.location
        // Favourite state is computed only when isFav is true; otherwise it keeps the PropertyInfo
        // default. The check uses externalID, which holds propertyId.
        if (isFav) {
            propertyData.isFavourite = isFavouriteInList(favIds, propertyData.externalID)
        }
        // An explicit adTypeObject wins. It yields a two-element array whose first entry is an
        // empty Category, with the type at index 1 marked "1". Otherwise the ad's own type info
        // yields a one-element array with null in that slot. With neither, category stays unset.
        val typeInfo = adModel.adTypeInfo
        if (adTypeObject != null) {
            propertyData.category = arrayOf(
                Category(),
                Category(
                    adTypeObject.getHtAccess(currentLanguage),
                    adTypeObject.getTitle(LanguageEnum.fromString(currentLanguage)),
                    "1",
                    adTypeObject.typeId.toString(),
                    adTypeObject.getTitle(LanguageEnum.fromString(currentLanguage))
                )
            )
            propertyData.propertyTypeInfo = adTypeObject
        } else if (typeInfo != null) {
            propertyData.category = arrayOf(
                Category(
                    typeInfo.getHtAccess(currentLanguage),
                    typeInfo.getTitle(LanguageEnum.fromString(currentLanguage)),
                    null,
                    typeInfo.typeId.toString(),
                    typeInfo.getTitle(LanguageEnum.fromString(currentLanguage))
                )
            )
            propertyData.propertyTypeInfo = typeInfo
        }
        propertyData.area = adModel.area.toDouble()
        propertyData.areaUnit = adModel.areaUnit
        propertyData.externalID = adModel.propertyId
        propertyData.ownerID = adModel.userId
        propertyData.description = adModel.getDescription(currentLanguage)
        propertyData.status = adModel.status
        propertyData.reviewListing = (adModel.reviewListing)
        propertyData.rejectionReason = adModel.rejectionReason
        propertyData.deletionReason = adModel.deletionReason
        propertyData.reviewStatus = adModel.reviewStatus
        propertyData.product = adModel.propertyPackage
        propertyData.propertyVisibility = adModel.adVisibility
        propertyData.apiStatus = adModel.status
        // active is the string "true" or "false". A case-insensitive match of status against
        // "active" gives "true"; a null status gives "false".
        propertyData.active = if (adModel.status != null && adModel.status.equals("active", ignoreCase = true)) "true" else "false"
        // The share URL uses the language stored in preferences, not currentLanguage.
        propertyData.propertyShareUrl = adModel.getPropertyUrl(Configuration.getLanguageEnum(handler).value)
        propertyData.lastRefreshTime = adModel.dateUpdate
        // Keeps the localized last-updated text when it is non-empty. Otherwise it builds a
        // relative "ago" string from dateUpdate, or from date when dateUpdate is empty. If the
        // chosen string is null, the earlier value stays.
        if (!TextUtils.isEmpty(adModel.getAdLastUpdated(currentLanguage))) {
            propertyData.setLastUpdated(adModel.getAdLastUpdated(currentLanguage))
        } else {
            var dateStr = adModel.dateUpdate
            if (TextUtils.isEmpty(dateStr)) {
                dateStr = adModel.date
            }
            dateStr?.let {
                propertyData.setLastUpdated(DateUtils.convertMilliSecondsToAgoStr(
                    DateUtils.convertTimeInMillis(dateStr, "yyyy-MM-dd HH:mm:ss"),
                    context))
            }
        }
        propertyData.adEditedDate = adModel.dateUpdate
        // The three numbers are copied as they are. In the JSON parser below, both mobile and
        // whatsAppNo come from the agent's cell field.
        val phoneNumber = PhoneNumber()
        phoneNumber.mobile = adModel.mobile
        phoneNumber.phone = adModel.phone
        phoneNumber.whatsapp = adModel.whatsAppNo
        propertyData.phoneNumber = phoneNumber

        propertyData.postedIn = adModel.postedIn
        propertyData.hasAnyRestriction(adModel.hasAnyRestriction())
        propertyData.hasAnyDebt(adModel.hasAnyDebt())
        propertyData.devalueFactor = adModel.devalueFactor
        propertyData.authorizationCode = adModel.authorizationCode
        propertyData.expiryDate = adModel.expiryDate
        // Copies additionalRooms into a new list, so the PropertyInfo does not share the AdInfo's
        // list. Null becomes an empty list.
        propertyData.additionalRooms = ArrayList(adModel.additionalRooms ?: ArrayList())
        // Replaces the rooms value set from parseBedInfo above. rooms becomes the sum of
        // additional room counts plus beds parsed with toIntOrNull. Example: beds "3" with
        // additional rooms of count 1 and 2 gives 6; beds "3+" gives 0 plus 3, which is 3.
        propertyData.rooms = (adModel.additionalRooms?.sumBy { it.count }
            ?: 0) + (adModel.beds?.toIntOrNull() ?: 0)

        propertyData.platforms = adModel.platforms
        propertyData.postedByUser = adModel.postedByUser

        // Assigns geography unconditionally, replacing the earlier guarded value, so a 0.0/0.0
        // pair also produces a Geography here.
        propertyData.geography = Geography(adModel.adLatitude, adModel.adLongitude)
        propertyData.permitNumber = adModel.permitNumber
        propertyData.booked = adModel.booked

        propertyData.additionDetails = adModel.additionDetails

        return propertyData
    }

    /**
     * Runs the same mapping as parseAdObjectToStratApi, but writes onto adModel and returns that
     * same instance. Differences: id is parsed to Int, breadcrumbs carry both primary and
     * secondary titles, beds stays a string beside an int bathsCount, and there is no room sum.
     * areaUtils is not read.
     */
    fun mapDetailPageDataOnAdInfoUIModel(
        context: Context,
        handler: PreferenceHandler?,
        areaUtils: AreaRepository?,
        adModel: AdInfo?,
        currentLanguage: String?,
        adTypeObject: PropertyTypeInfo?,
        isFav: Boolean,
        favIds: List<String?>?,
        featuresList: List<FeaturesWithGroup>?
    ): AdInfo? {

        if (adModel == null)
            return null

        adModel.slug = adModel.propertySlug
        if (adModel.truCheckEligible != null && adModel.truCheckEligible != "0") {
            val propertyVerification = PropertyVerification()
            adModel.isVerified = true
            if (!TextUtils.isEmpty(adModel.truCheckReviewedAt)) {
                val date = DateUtils.convertTimeInMillis(
                    adModel.truCheckReviewedAt,
                    "yyyy-MM-dd HH:mm:ss"
                )
                propertyVerification.updatedAt = date / 1000.0
            }
            adModel.propertyVerification = propertyVerification
        } else {
            adModel.isVerified = false
        }
        val agency = Agency()
        val agent = Agent()
        if (adModel.agent != null) {
            agent.name = adModel.agent!!.getName(currentLanguage)
            agent.externalId = adModel.propertyAgentId
            if (!TextUtils.isEmpty(adModel.agent!!.logo)) {
                agent.setUser_image(adModel.agent!!.logo)
            }
            if (agent.userImage == null && adModel.agent!!.agentDisplayImage != null) {
                agent.setUser_image(adModel.agent!!.agentDisplayImage)
            }
            adModel.contactName = adModel.agent!!.getName(currentLanguage)
            agency.name = adModel.agent!!.getName(currentLanguage)
            if (!TextUtils.isEmpty(adModel.logo)) {
                val logo = Logo()
                logo.url = adModel.logo
                agency.logo = logo
            }
            if (agency.logo == null && adModel.agent!!.agentDisplayImage != null) {
                val logo = Logo()
                logo.url = adModel.agent!!.agentDisplayImage
                agency.logo = logo
            }
            if (adModel.agent!!.regAuthorities != null && adModel.agent!!.regAuthorities.size > 0) {
                val licenses =
                    arrayOfNulls<Licenses>(adModel.agent!!.regAuthorities.size)
                val size = adModel.agent!!.regAuthorities.size
                for (i in 0 until size) {
                    val license = Licenses()
                    license.authority =
                        adModel.agent!!.regAuthorities[i].govRegAuthority
                    license.number =
                        adModel.agent!!.regAuthorities[i].govRegNumber
                    licenses[i] = license
                }
                agency.licenses = licenses
            }
            adModel.contactName = agency.name
        } else {
            agency.name = adModel.contactPerson
            adModel.contactName = agency.name
        }
        // id is parsed from propertyId with 0 passed as the fallback.
        adModel.id = StringUtils.toInt(adModel.propertyId, 0)
        adModel.agency = agency
        adModel.propertyAgent = agent
        // The flat-list branch stores featuresCount as a string only. The group branch below also
        // sets the int adFeaturesCount.
        if (adModel.featuresList != null && adModel.featuresList.size > 0 && featuresList != null) {
            adModel.featuresCount = adModel.featuresList.size.toString()
            adModel.amenities = getAmenitiesFromFeatures(
                featuresList, adModel.featuresList,
                adModel.typeId, currentLanguage
            )
        } else if (adModel.propertyFeaturesGroup != null && adModel.propertyFeaturesGroup.size > 0 && featuresList != null) {
            val featureList: MutableList<Features> = ArrayList()
            for (featuresGroup in adModel.propertyFeaturesGroup) {
                if (featuresGroup.featuresList != null) {
                    featureList.addAll(featuresGroup.featuresList)
                }
            }
            adModel.featuresCount = featureList.size.toString()
            adModel.adFeaturesCount = featureList.size
            adModel.amenities = getAmenitiesFromFeatures(
                featuresList, featureList,
                adModel.typeId, currentLanguage
            )

        }
        adModel.title = adModel.getTitle(currentLanguage)
        // Set here and reassigned by the last-updated block below, which keeps it when it is
        // non-empty.
        adModel.lastUpdated = adModel.getAdLastUpdated(currentLanguage)
        val latitude = adModel.adLatitude
        val longitude = adModel.adLongitude
        val bedrooms = adModel.beds
        adModel.createdAt = adModel.date
        adModel.price = adModel.price
        if (adModel.imagesList != null && adModel.imagesList.size > 0) {
            val coverPhots = CoverPhoto()
            if (adModel.imagesList[0] != null) {
                coverPhots.url =
                    adModel.imagesList[0].getUrl(
                        ImageLoadingPriortiesEnum.SMALL,
                        context.resources.getBoolean(R.bool.is_toblerone_image_priority_enabled)
                    )
                adModel.coverPhoto = coverPhots
            }
            val photosList = ArrayList<Image>()
            for (images in adModel.imagesList) {
                val image = Image()
                image.resizePath = images.resizePath
                image.url = images.url
                image.cdnPath = images.cdnPath
                image.cdnPathHd = images.cdnPathHd
                image.cdnPathMedium = images.cdnPathMedium
                image.cdnPathXl = images.cdnPathXl
                image.imageId = images.imageId
                image.title = images.title
                image.aspecRatio = images.aspecRatio
                image.propertyId = images.propertyId
                image.progress = images.progress
                image.pathLocal = images.pathLocal
                image.imageTitle = images.imageTitle
                photosList.add(image)
            }
            adModel.photos = photosList
            adModel.photoCount = StringUtils.toInt(adModel.imagesCount, 0)
            adModel.videoCount = adModel.videoCount
        }
        adModel.externalID = adModel.propertyId
        adModel.rentFrequency = if (adModel.rentFrequency != null) adModel.rentFrequency.lowercase(Locale.getDefault()) else adModel.rentFrequency
        adModel.ownerID = adModel.userId
        if (latitude != 0.0 && longitude != 0.0) {
            val geography = Geography(latitude, longitude)
            adModel.geography = geography
        }
        // rooms is parsed through the overridable parseBedInfo, beds keeps the original text, and
        // bathsCount holds baths parsed to Int with 0 as the fallback.
        adModel.rooms = parseBedInfo(bedrooms)
        adModel.beds = bedrooms
        adModel.baths = adModel.baths
        adModel.bathsCount = StringUtils.toInt(adModel.baths, 0)
        for (obj in PurposeEnum.values()) {
            if (obj.id == adModel.purposeId) {
                adModel.purpose = obj.slug
                break
            }
        }

        // Same index-preserving copy as in parseAdObjectToStratApi, except that each Location gets
        // both the primary and the secondary title.
        val breadCrumbs = adModel.locationBreadCrumbs
        val breadCrumbArray =
            arrayOfNulls<Location>(breadCrumbs?.size ?: 0)
        if (breadCrumbs != null) {
            var i = breadCrumbs.size - 1
            while (i >= 0) {
                val breadCrumbArray1: LocationBreadCrumb = breadCrumbs[i]
                breadCrumbArray[i] = Location(
                    null,
                    breadCrumbArray1.getTitle(Configuration.PRIMARY_LANGUAGE),
                    breadCrumbArray1.getTitle(Configuration.SECONDARY_LANGUAGE),
                    (i + 1).toString(), breadCrumbArray1.firstValue.toString(),
                    -1
                )
                i--
            }
        }
        adModel.locations = breadCrumbArray
        adModel.locationId = adModel.locationId
        // Only runs when isFav is true. The favourite flag otherwise keeps whatever adModel
        // already held.
        if (isFav) {
            adModel.setFavourite(isFavouriteInList(favIds, adModel.externalID))
        }
        val typeInfo = adModel.adTypeInfo
        // Category choice matches parseAdObjectToStratApi. The chosen PropertyTypeInfo replaces
        // adTypeInfo, so adTypeObject from the caller becomes the ad's type object itself.
        if (adTypeObject != null) {
            adModel.category = arrayOf(
                Category(),
                Category(
                    adTypeObject.getHtAccess(currentLanguage),
                    adTypeObject.getTitle(LanguageEnum.fromString(currentLanguage)),
                    "1",
                    adTypeObject.typeId.toString(),
                    adTypeObject.getTitle(LanguageEnum.fromString(currentLanguage))
                )
            )
            adModel.adTypeInfo = adTypeObject
        } else if (typeInfo != null) {
            adModel.category = arrayOf(
                Category(
                    typeInfo.getHtAccess(currentLanguage),
                    typeInfo.getTitle(LanguageEnum.fromString(currentLanguage)),
                    null,
                    typeInfo.typeId.toString(),
                    typeInfo.getTitle(LanguageEnum.fromString(currentLanguage))
                )
            )
            adModel.adTypeInfo = typeInfo
        }

        // If the chosen type has no parentId, the ad's previous type parentId is copied in. When
        // adTypeObject was chosen, this writes into the caller's object.
        if (adModel.adTypeInfo?.parentId == null) adModel.adTypeInfo?.parentId = typeInfo?.parentId

        adModel.area = adModel.area
        adModel.areaUnit = adModel.areaUnit
        adModel.externalID = adModel.propertyId
        adModel.ownerID = adModel.userId
        adModel.description = adModel.getDescription(currentLanguage)
        adModel.status = adModel.status
        adModel.reviewListing = (adModel.reviewListing)
        adModel.rejectionReason = adModel.rejectionReason
        adModel.deletionReason = adModel.deletionReason
        adModel.reviewStatus = adModel.reviewStatus
        adModel.product = adModel.propertyPackage
        adModel.propertyVisibility = adModel.adVisibility
        adModel.active = if (adModel.status != null && adModel.status.equals("active", ignoreCase = true)) "true" else "false"
        adModel.propertyShareUrl = adModel.getPropertyUrl(Configuration.getLanguageEnum(handler).value)
        adModel.lastRefreshTime = adModel.dateUpdate
        // Falls back to dateUpdate, or to date when dateUpdate is empty, formatted as a relative
        // "ago" string.
        if (!TextUtils.isEmpty(adModel.getAdLastUpdated(currentLanguage))) {
            adModel.lastUpdated = adModel.getAdLastUpdated(currentLanguage)
        } else {
            var dateStr = adModel.dateUpdate
            if (TextUtils.isEmpty(dateStr)) {
                dateStr = adModel.date
            }
            adModel.lastUpdated = DateUtils.convertMilliSecondsToAgoStr(
                DateUtils.convertTimeInMillis(dateStr, "yyyy-MM-dd HH:mm:ss"),
                context)
        }
        adModel.adEditedDate = adModel.dateUpdate
        val phoneNumber = PhoneNumber()
        phoneNumber.mobile = adModel.mobile
        phoneNumber.phone = adModel.phone
        phoneNumber.whatsapp = adModel.whatsAppNo
        adModel.phoneNumber = phoneNumber

        adModel.adTypeInfo?.parentId = adModel.adTypeInfo.parentId

        return adModel
    }

    /**
     * This method is added to support mapDetailPageDataOnAdInfoUIModel having same functionality but basedOn
     * FeaturesWithGroup replace by FeatureGroup in AdInfo class.
     *
     */
    fun mapDetailPageDataOnAdInfoUIModelRevision2(
        context: Context,
        handler: PreferenceHandler?,
        areaUtils: AreaRepository?,
        adModel: AdInfo?,
        currentLanguage: String?,
        adTypeObject: PropertyTypeInfo?,
        isFav: Boolean,
        favIds: List<String?>?
    ): AdInfo? {

        // Same flow as mapDetailPageDataOnAdInfoUIModel without the catalog argument. A null
        // adModel returns null; otherwise adModel is changed in place and returned.
        if (adModel == null)
            return null

        adModel.slug = adModel.propertySlug
        if (adModel.truCheckEligible != null && adModel.truCheckEligible != "0") {
            val propertyVerification = PropertyVerification()
            adModel.isVerified = true
            if (!TextUtils.isEmpty(adModel.truCheckReviewedAt)) {
                val date = DateUtils.convertTimeInMillis(
                    adModel.truCheckReviewedAt,
                    "yyyy-MM-dd HH:mm:ss"
                )
                propertyVerification.updatedAt = date / 1000.0
            }
            adModel.propertyVerification = propertyVerification
        } else {
            adModel.isVerified = false
        }
        val agency = Agency()
        val agent = Agent()
        if (adModel.agent != null) {
            agent.name = adModel.agent!!.getName(currentLanguage)
            agent.externalId = adModel.propertyAgentId
            if (!TextUtils.isEmpty(adModel.agent!!.logo)) {
                agent.setUser_image(adModel.agent!!.logo)
            }
            if (agent.userImage == null && adModel.agent!!.agentDisplayImage != null) {
                agent.setUser_image(adModel.agent!!.agentDisplayImage)
            }
            adModel.contactName = adModel.agent!!.getName(currentLanguage)
            agency.name = adModel.agent!!.getName(currentLanguage)
            if (!TextUtils.isEmpty(adModel.logo)) {
                val logo = Logo()
                logo.url = adModel.logo
                agency.logo = logo
            }
            if (agency.logo == null && adModel.agent!!.agentDisplayImage != null) {
                val logo = Logo()
                logo.url = adModel.agent!!.agentDisplayImage
                agency.logo = logo
            }
            if (adModel.agent!!.regAuthorities != null && adModel.agent!!.regAuthorities.size > 0) {
                val licenses =
                    arrayOfNulls<Licenses>(adModel.agent!!.regAuthorities.size)
                val size = adModel.agent!!.regAuthorities.size
                for (i in 0 until size) {
                    val license = Licenses()
                    license.authority =
                        adModel.agent!!.regAuthorities[i].govRegAuthority
                    license.number =
                        adModel.agent!!.regAuthorities[i].govRegNumber
                    licenses[i] = license
                }
                agency.licenses = licenses
            }
            adModel.contactName = agency.name
        } else {
            agency.name = adModel.contactPerson
            adModel.contactName = agency.name
        }
        adModel.id = StringUtils.toInt(adModel.propertyId, 0)
        adModel.agency = agency
        adModel.propertyAgent = agent

        // Amenities are built straight from the ad's own feature groups through the private
        // overload, with no catalog filter and with primary-language titles. featuresCount is not
        // set in this variant.
        val featureList = adModel.propertyFeaturesGroup
        adModel.amenities = getAmenitiesFromFeatures(featureList)

        adModel.title = adModel.getTitle(currentLanguage)
        adModel.lastUpdated = adModel.getAdLastUpdated(currentLanguage)
        val latitude = adModel.adLatitude
        val longitude = adModel.adLongitude
        val bedrooms = adModel.beds
        adModel.createdAt = adModel.date
        adModel.price = adModel.price
        if (adModel.imagesList != null && adModel.imagesList.size > 0) {
            val coverPhots = CoverPhoto()
            if (adModel.imagesList[0] != null) {
                coverPhots.url =
                    adModel.imagesList[0].getUrl(
                        ImageLoadingPriortiesEnum.SMALL,
                        context.resources.getBoolean(R.bool.is_toblerone_image_priority_enabled)
                    )
                adModel.coverPhoto = coverPhots
            }
            val photosList = ArrayList<Image>()
            for (images in adModel.imagesList) {
                val image = Image()
                image.resizePath = images.resizePath
                image.url = images.url
                image.cdnPath = images.cdnPath
                image.cdnPathHd = images.cdnPathHd
                image.cdnPathMedium = images.cdnPathMedium
                image.cdnPathXl = images.cdnPathXl
                image.imageId = images.imageId
                image.title = images.title
                image.aspecRatio = images.aspecRatio
                image.propertyId = images.propertyId
                image.progress = images.progress
                image.pathLocal = images.pathLocal
                image.imageTitle = images.imageTitle
                photosList.add(image)
            }
            adModel.photos = photosList
            adModel.photoCount = StringUtils.toInt(adModel.imagesCount, 0)
            adModel.videoCount = adModel.videoCount
        }
        adModel.externalID = adModel.propertyId
        adModel.rentFrequency = if (adModel.rentFrequency != null) adModel.rentFrequency.lowercase(Locale.getDefault()) else adModel.rentFrequency
        adModel.ownerID = adModel.userId
        if (latitude != 0.0 && longitude != 0.0) {
            val geography = Geography(latitude, longitude)
            adModel.geography = geography
        }
        adModel.rooms = parseBedInfo(bedrooms)
        adModel.beds = bedrooms
        adModel.baths = adModel.baths
        adModel.bathsCount = StringUtils.toInt(adModel.baths, 0)
        for (obj in PurposeEnum.values()) {
            if (obj.id == adModel.purposeId) {
                adModel.purpose = obj.slug
                break
            }
        }

        val breadCrumbs = adModel.locationBreadCrumbs
        val breadCrumbArray =
            arrayOfNulls<Location>(breadCrumbs?.size ?: 0)
        if (breadCrumbs != null) {
            var i = breadCrumbs.size - 1
            while (i >= 0) {
                val breadCrumbArray1: LocationBreadCrumb = breadCrumbs[i]
                breadCrumbArray[i] = Location(
                    null,
                    breadCrumbArray1.getTitle(Configuration.PRIMARY_LANGUAGE),
                    breadCrumbArray1.getTitle(Configuration.SECONDARY_LANGUAGE),
                    (i + 1).toString(), breadCrumbArray1.firstValue.toString(),
                    -1
                )
                i--
            }
        }
        adModel.locations = breadCrumbArray
        adModel.locationId = adModel.locationId
        if (isFav) {
            adModel.setFavourite(isFavouriteInList(favIds, adModel.externalID))
        }
        val typeInfo = adModel.adTypeInfo
        if (adTypeObject != null) {
            adModel.category = arrayOf(
                Category(),
                Category(
                    adTypeObject.getHtAccess(currentLanguage),
                    adTypeObject.getTitle(LanguageEnum.fromString(currentLanguage)),
                    "1",
                    adTypeObject.typeId.toString(),
                    adTypeObject.getTitle(LanguageEnum.fromString(currentLanguage))
                )
            )
            adModel.adTypeInfo = adTypeObject
        } else if (typeInfo != null) {
            adModel.category = arrayOf(
                Category(
                    typeInfo.getHtAccess(currentLanguage),
                    typeInfo.getTitle(LanguageEnum.fromString(currentLanguage)),
                    null,
                    typeInfo.typeId.toString(),
                    typeInfo.getTitle(LanguageEnum.fromString(currentLanguage))
                )
            )
            adModel.adTypeInfo = typeInfo
        }

        if (adModel.adTypeInfo?.parentId == null) adModel.adTypeInfo?.parentId = typeInfo?.parentId

        adModel.area = adModel.area
        adModel.areaUnit = adModel.areaUnit
        adModel.externalID = adModel.propertyId
        adModel.ownerID = adModel.userId
        adModel.description = adModel.getDescription(currentLanguage)
        adModel.status = adModel.status
        adModel.reviewListing = (adModel.reviewListing)
        adModel.rejectionReason = adModel.rejectionReason
        adModel.deletionReason = adModel.deletionReason
        adModel.reviewStatus = adModel.reviewStatus
        adModel.product = adModel.propertyPackage
        adModel.propertyVisibility = adModel.adVisibility
        adModel.active = if (adModel.status != null && adModel.status.equals("active", ignoreCase = true)) "true" else "false"
        adModel.propertyShareUrl = adModel.getPropertyUrl(Configuration.getLanguageEnum(handler).value)
        adModel.lastRefreshTime = adModel.dateUpdate
        if (!TextUtils.isEmpty(adModel.getAdLastUpdated(currentLanguage))) {
            adModel.lastUpdated = adModel.getAdLastUpdated(currentLanguage)
        } else {
            var dateStr = adModel.dateUpdate
            if (TextUtils.isEmpty(dateStr)) {
                dateStr = adModel.date
            }
            adModel.lastUpdated = DateUtils.convertMilliSecondsToAgoStr(
                DateUtils.convertTimeInMillis(dateStr, "yyyy-MM-dd HH:mm:ss"),
                context)
        }
        adModel.adEditedDate = adModel.dateUpdate
        val phoneNumber = PhoneNumber()
        phoneNumber.mobile = adModel.mobile
        phoneNumber.phone = adModel.phone
        phoneNumber.whatsapp = adModel.whatsAppNo
        adModel.phoneNumber = phoneNumber

        adModel.adTypeInfo?.parentId = adModel.adTypeInfo.parentId

        return adModel
    }

    /**
     * This method is used to parse toblerone data to API6 format
     */
    fun parsePropertyTobleronetoApi6(
        areaUtils: AreaRepository?,
        data: String?,
        imageBaseUrl: String?,
        handler: PreferenceHandler?,
        context: Context?,
        isToparseAsMyAd: Boolean
    ): AdInfo {
        // Returns a new AdInfo even when parsing fails. Any exception, including a wrongly typed
        // value read with a get call, is caught below and logged. Fields assigned before the
        // failure stay and later ones stay unset. Input whose first JSON value is not an object
        // yields an AdInfo with no fields set here.
        val propertyInfo = AdInfo()
        try {
            // nextValue reads the first JSON value only. A top-level array or primitive fails the
            // is-check, and nothing is parsed.
            val _cstrnts = JSONTokener(data).nextValue()
            if (_cstrnts is JSONObject) {
                // optInt gives 0 for a missing or non-numeric id, so propertyId then becomes the
                // string form of 0.
                propertyInfo.propertyId =
                    StringUtils.toString(_cstrnts.optInt("id"))
                propertyInfo.sku = StringUtils.toString(_cstrnts.optString("sku"))

                propertyInfo.typeId = _cstrnts.optInt("categoryId")
                // purposeId is first read from the purposeId number, then replaced by purpose.id
                // when a purpose object exists. The same replacement is repeated further down.
                propertyInfo.purposeId =
                    StringUtils.toString(_cstrnts.optInt("purposeId"))
                if (!_cstrnts.isNull("purpose")) {
                    propertyInfo.purposeId = StringUtils.toString(
                        _cstrnts.optJSONObject("purpose").optInt("id")
                    )
                }
                // Only the primary-language slug is read. A slug that is not a JSON object, or has
                // no primary-language key, leaves propertySlug unset.
                val slugData = _cstrnts.opt("slug")
                if (slugData != null && slugData is JSONObject) {
                    val locale = LanguageEnum.PRIMARY_LANGUAGE
                    if (slugData.has(locale.value)
                    ) {
                        propertyInfo.propertySlug = slugData.getString(locale.value)
                    }
                }
                // optDouble returns NaN, not 0, for a missing or non-numeric key, so a listing
                // without area or price carries NaN.
                propertyInfo.area = _cstrnts.optDouble("area")
                propertyInfo.price = _cstrnts.optDouble("price")
                propertyInfo.status = _cstrnts.optString("status")
                //Add rejection reason
                if (!_cstrnts.isNull("rejectionReason")) {
                    propertyInfo.rejectionReason = _cstrnts.optString("rejectionReason")
                }
                // A localized rejection reason replaces the plain one when the object holds a
                // non-null entry for the language stored in preferences. It needs a non-null
                // handler.
                if (!_cstrnts.isNull("rejectionReasonLocalized") && handler!=null && _cstrnts.optJSONObject("rejectionReasonLocalized")!=null && !_cstrnts.optJSONObject("rejectionReasonLocalized").isNull(Configuration.getLanguageEnum(handler).value) && _cstrnts.optJSONObject("rejectionReasonLocalized").optString(Configuration.getLanguageEnum(handler).value)!=null) {
                    propertyInfo.rejectionReason = _cstrnts.optJSONObject("rejectionReasonLocalized").optString(Configuration.getLanguageEnum(handler).value)
                }
                if (!_cstrnts.isNull("info")) {
                    propertyInfo.deletionReason = _cstrnts.optString("info")
                }
                // reviewListing is 1 for a case-insensitive "pending" review status and 0 for any
                // other value. A missing or null key leaves it at its default.
                if (!_cstrnts.isNull("reviewStatus")) {
                    propertyInfo.reviewListing = if (_cstrnts.optString("reviewStatus")
                            .equals(
                                "pending",
                                ignoreCase = true
                            )
                    ) 1 else 0
                }
                if (!_cstrnts.isNull("reviewStatus")) {
                    propertyInfo.reviewStatus = _cstrnts.optString("reviewStatus")
                }
                // Rewrites status to "pending" when the JSON status is "inactive" and either
                // reviewStatus or firmstate is "pending". status, reviewStatus and firmstate must
                // all be present. Both this check and the next read the original JSON status, so
                // the first rewrite does not affect the second.
                if (!_cstrnts.isNull("status") && !_cstrnts.isNull("reviewStatus") &&
                    (!_cstrnts.isNull("status") && !_cstrnts.isNull("firmstate")) &&
                    _cstrnts.optString("status").equals("inactive", ignoreCase = true)
                    &&
                    (_cstrnts.optString("reviewStatus")
                        .equals(
                            "pending",
                            ignoreCase = true
                        ) || _cstrnts.optString("firmstate").equals("pending", ignoreCase = true))
                ) {
                    propertyInfo.status = "pending"
                }
                // Rewrites status to "rejected" for "inactive" with reviewStatus "rejected", when
                // firmstate is present. It runs after the pending rule and wins. Example:
                // inactive, reviewStatus rejected, firmstate pending gives pending first, then
                // rejected.
                if (!_cstrnts.isNull("status") && !_cstrnts.isNull("firmstate") &&
                    _cstrnts.optString("status").equals("inactive", ignoreCase = true)
                    &&
                    _cstrnts.optString("reviewStatus").equals("rejected", ignoreCase = true)
                ) {
                    propertyInfo.status = "rejected"
                }
                // Counts are stored as strings. A missing value reads as 0 and becomes the string
                // form of 0.
                propertyInfo.baths = StringUtils.toString(_cstrnts.optInt("bathrooms"))
                propertyInfo.beds = StringUtils.toString(_cstrnts.optInt("bedrooms"))
                propertyInfo.jobId = Utils.getUniqueId(
                    context,
                    propertyInfo.propertyId
                )

                // optString returns the literal text "null" for a JSON null, so this comparison
                // skips null values. A missing key still assigns optString's default.
                if (_cstrnts.optString("constructionStatus") != "null") propertyInfo.completionStatus =
                    _cstrnts.optString("constructionStatus")

                if (!_cstrnts.isNull("variant")) {
                    propertyInfo.propertyPackage = _cstrnts.optString("variant")
                }
                // createdAt is parsed as an ISO timestamp with milliseconds and a literal Z, then
                // reformatted as yyyy-MM-dd HH:mm:ss. A missing value, or an empty or null result,
                // falls back to the current date and time below.
                if (!_cstrnts.isNull("createdAt")) {
                    val dateStr = _cstrnts.optString("createdAt")
                    val date = DateUtils.convertStringTODate(
                        dateStr,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    )
                    propertyInfo.date = DateUtils.dateToDateStr(
                        date,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                }
                if (propertyInfo.date != null) {
                    if (propertyInfo.date.length == 0) propertyInfo.date =
                        DateUtils.getCurrentDateAndTime()
                } else {
                    propertyInfo.date = DateUtils.getCurrentDateAndTime()
                }
                // updatedAt follows the same parse, reformat and current-time fallback as
                // createdAt.
                if (!_cstrnts.isNull("updatedAt")) {
                    val dateStr = _cstrnts.optString("updatedAt")
                    val date = DateUtils.convertStringTODate(
                        dateStr,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    )
                    propertyInfo.dateUpdate =
                        DateUtils.dateToDateStr(date, "yyyy-MM-dd HH:mm:ss")
                }
                if (propertyInfo.dateUpdate != null) {
                    if (propertyInfo.dateUpdate.length == 0) propertyInfo.dateUpdate =
                        DateUtils.getCurrentDateAndTime()
                } else {
                    propertyInfo.dateUpdate = DateUtils.getCurrentDateAndTime()
                }
                // This is the top-level locationId. It is replaced by location.id when a non-empty
                // location object is present.
                propertyInfo.locationId = StringUtils.toString(
                    _cstrnts.optInt(
                        "locationId"
                    )
                )

                // the first ad product that is not a refresh is kept
                if (!_cstrnts.isNull("adProducts") && _cstrnts.opt("adProducts") is JSONArray) {
                    // The array is looked up again on each pass. Stopping at the first match means
                    // later products are ignored even when they are active.
                    for (adProdctCunnt in 0 until _cstrnts.optJSONArray("adProducts").length()) {
                        val obj = _cstrnts.optJSONArray("adProducts").getJSONObject(adProdctCunnt)
                        if (obj.optString("adProductId") != AdProductPropertyEnum.REFRESH.value.id) {
                            val adProduct = AdProduct()
                            adProduct.adId = obj.optString("adId")
                            adProduct.adProductId = obj.optString("adProductId")
                            val adProductAlias = AdProductAlias()
                            // Alias fields are read through a safe call: a missing alias gives
                            // null language text and a highlight duration of 0.
                            adProductAlias.lang1 =
                                obj.optJSONObject("adProductAlias")?.optString("l1")
                            adProductAlias.lang2 =
                                obj.optJSONObject("adProductAlias")?.optString("l2")
                            adProductAlias.highlightDuration =
                                obj.optJSONObject("adProductAlias")?.optInt("highlightDuration", 0)
                                    ?: 0
                            adProductAlias.highlightExpiry =
                                obj.optJSONObject("adProductAlias")?.optString("exp")
                            adProduct.adProductAlias = adProductAlias
                            adProduct.isActive = obj.optInt("isActive")
                            adProduct.startsAt = obj.optString("startsAt")
                            adProduct.endsAt = obj.optString("endsAt")
                            // remainingDays is computed only for a non-empty endsAt that is not
                            // the text "null". The end time is cut to midnight and compared with
                            // today's date in the same midnight format, so the time of day does
                            // not change the day count.
                            if (adProduct.endsAt != null && !adProduct.endsAt.isEmpty() && !adProduct.endsAt.equals(
                                    "null",
                                    true
                                )
                            ) {
                                val date = DateUtils.convertStringTODate(
                                    adProduct.endsAt,
                                    "yyyy-MM-dd HH:mm:ss"
                                )
                                val endsAtDateStr =
                                    DateUtils.dateToDateStr(date, "yyyy-MM-dd 00:00:00")
                                val currentDateStr =
                                    DateUtils.getCurrentDateAndTimeAdManagement()
                                adProduct.remainingDays = DateUtils.getDaysDiff(
                                    SimpleDateFormat("yyyy-MM-dd 00:00:00"),
                                    currentDateStr, endsAtDateStr
                                )
                            }
                            propertyInfo.adProduct = adProduct
                            break
                        }
                    }
                }
                // landArea is null when land_size is missing or 0. floor_number is read as an int
                // first. Only when that gives -1 is the raw string used, and -1 or "-1" both
                // become null. Examples: 5 gives "5", "G" gives "G", and a missing key gives null.
                if (!_cstrnts.isNull("adAttributes")) {
                    val adAttributes = AdAttributes()
                    adAttributes.condition = _cstrnts.optJSONObject("adAttributes")
                        .optString("condition")
                    adAttributes.thisForeClosure = _cstrnts.optJSONObject("adAttributes")
                        .optBoolean("is_foreclosure")
                    adAttributes.showPrice = _cstrnts.optJSONObject("adAttributes")
                        .optBoolean("is_show_price")
                    adAttributes.fullyFurnished = _cstrnts.optJSONObject("adAttributes")
                        .optBoolean("is_fully_furnished")
                    adAttributes.kaideeState = _cstrnts.optJSONObject("adAttributes")
                        .optString("kaidee_state")
                    val value = _cstrnts.optJSONObject("adAttributes").optDouble("land_size", 0.0)
                    adAttributes.landArea = if (value != 0.0) value else null
                    var floorNo: Any? =
                        _cstrnts.optJSONObject("adAttributes").optInt("floor_number", -1)
                    floorNo = if (floorNo == -1) _cstrnts.optJSONObject("adAttributes")
                        .optString("floor_number", "-1") else floorNo
                    adAttributes.floorNumber =
                        if (floorNo != -1 && floorNo != "-1") floorNo.toString() else null
                    propertyInfo.adAttributes = adAttributes
                }
                // Location data is read only from a non-empty location object. Coordinates go
                // through the overridable getters, and a missing coordinate arrives as NaN.
                if (!_cstrnts.isNull("location") && _cstrnts.opt("location") is JSONObject) {
                    if (_cstrnts.optJSONObject("location")
                            .length() > 0
                    ) {
                        propertyInfo.locationId = StringUtils.toString(
                            _cstrnts.optJSONObject("location").optInt("id")
                        )
                        propertyInfo.adLongitude = getAdLongitude(_cstrnts)
                        propertyInfo.adLatitude = getAdLatitude(_cstrnts)
                        val locationInfo = LocationInfo()
                        locationInfo.locationId = StringUtils.toString(
                            _cstrnts.optJSONObject("location").optInt("id")
                        )
                        locationInfo.latitude = StringUtils.toString(
                            getAdLatitude(
                                _cstrnts
                            )
                        )
                        locationInfo.longitude = StringUtils.toString(
                            getAdLongitude(
                                _cstrnts
                            )
                        )
                        locationInfo.parentId = StringUtils.toString(
                            _cstrnts.optJSONObject("location").optInt("parent")
                        )
                        locationInfo.level = StringUtils.toString(
                            _cstrnts.optJSONObject("location").optInt("level")
                        )
                        locationInfo.locationSlug =
                            _cstrnts.optJSONObject("location").optString("slug")
                        // Only the primary-language title is stored on this LocationInfo.
                        locationInfo.setTitleLang1(
                            _cstrnts.optJSONObject("location").optJSONObject("title")
                                .optString(LanguageEnum.PRIMARY_LANGUAGE.value)
                        )
                        propertyInfo.location = locationInfo
                        val locationBreadCrumbs: ArrayList<LocationBreadCrumb> =
                            ArrayList()
                        // Breadcrumbs are built only when both breadcrumb and hierarchy are
                        // present. Hierarchy ids and names are matched by index, and zero ids are
                        // skipped. Example: ids [0, 12, 34] use names at index 1 and 2 and drop
                        // index 0. When the secondary array is missing, the title map holds only
                        // the primary name.
                        if (!_cstrnts.optJSONObject("location")
                                .isNull("breadcrumb") && !_cstrnts.optJSONObject(
                                "location"
                            ).isNull("hierarchy")
                        ) {
                            val locationNameArr =
                                _cstrnts.optJSONObject("location")
                                    .optJSONObject("breadcrumb")
                                    .optJSONArray(LanguageEnum.PRIMARY_LANGUAGE.value)
                            val locationNameArrSecondaryLang: JSONArray? =
                                _cstrnts.optJSONObject("location")
                                    .optJSONObject("breadcrumb")
                                    .optJSONArray(LanguageEnum.SECONDARY_LANGUAGE.value)
                            val locationHiereachyArr: JSONArray? =
                                _cstrnts.optJSONObject("location")
                                    .optJSONArray("hierarchy")
                            if (locationHiereachyArr != null) {
                                for (i in 0 until locationHiereachyArr.length()) {
                                    if (locationHiereachyArr.optInt(i) != 0) {
                                        val id = locationHiereachyArr.optInt(i)
                                        if (id != 0) {
                                            val locationName = locationNameArr.optString(i)
                                            val locationNameSecondaryLang: String? =
                                                locationNameArrSecondaryLang?.optString(
                                                    i
                                                )
                                            val propertyLocation = LocationBreadCrumb()
                                            propertyLocation.firstValue = id
                                            propertyLocation.secondValue = locationName
                                            propertyLocation.thirdValue = locationNameSecondaryLang
                                            val locationMap: HashMap<String, String> =
                                                HashMap()
                                            locationMap[LanguageEnum.PRIMARY_LANGUAGE.value] =
                                                locationName
                                            if (locationNameSecondaryLang != null) {
                                                locationMap[LanguageEnum.SECONDARY_LANGUAGE.value] =
                                                    locationNameSecondaryLang
                                            }
                                            propertyLocation.setTitle(locationMap)
                                            locationBreadCrumbs.add(propertyLocation)
                                        }
                                    }
                                }
                            }
                        }
                        // Assigned whenever the location object is non-empty, so it becomes an
                        // empty list when breadcrumb or hierarchy is missing.
                        propertyInfo.locationBreadCrumbs = locationBreadCrumbs
                    }
                }

                // The entry at index 0 is skipped. Each later entry becomes a LocationInfo that
                // carries only its id. Example: ["5", "7", "9"] yields 7 and 9.
                if (!_cstrnts.isNull("adLocations")) {
                    val neighbourhoodList: MutableList<LocationInfo> = ArrayList()
                    val lastElement = _cstrnts.optJSONArray("adLocations")
                    for (i in 1 until lastElement.length()) {
                        val locationInfo = LocationInfo()
                        locationInfo.locationId = _cstrnts.optJSONArray("adLocations").getString(i)
                        neighbourhoodList.add(locationInfo)
                    }
                    propertyInfo.neighbourhoodList = neighbourhoodList
                }
                // userId is first taken from agentId, then replaced by agent.id when an agent
                // object exists. Both mobile and whatsAppNo take the agent's cell value.
                propertyInfo.userId = StringUtils.toString(_cstrnts.optString("agentId"))
                if (!_cstrnts.isNull("agent")) {
                    propertyInfo.phone = _cstrnts.optJSONObject("agent").optString("phone")
                    propertyInfo.whatsAppNo = _cstrnts.optJSONObject("agent").optString("cell")
                    propertyInfo.email = _cstrnts.optJSONObject("agent").optString("email")
                    propertyInfo.mobile = _cstrnts.optJSONObject("agent").optString("cell")
                    propertyInfo.contactPerson = _cstrnts.optJSONObject("agent").optString("name")
                    val agentModel =
                        com.talrinia.common.model.api6.Agent()
                    propertyInfo.userId = StringUtils.toString(
                        _cstrnts.optJSONObject("agent").optInt("id")
                    )
                    agentModel.agentId = StringUtils.toString(
                        _cstrnts.optJSONObject("agent").optInt("id")
                    )
                    agentModel.email = _cstrnts.optJSONObject("agent").optString("email")
                    // Both language keys get the same agent name, and the same map is also used
                    // for the description map.
                    val nameValuePairs: HashMap<String, String> =
                        HashMap()
                    nameValuePairs[LanguageEnum.PRIMARY_LANGUAGE.value] =
                        _cstrnts.optJSONObject("agent").optString("name")
                    nameValuePairs[LanguageEnum.SECONDARY_LANGUAGE.value] =
                        _cstrnts.optJSONObject("agent").optString("name")
                    agentModel.setName(nameValuePairs)
                    agentModel.setDescriptionMap(nameValuePairs)
                    agentModel.mobile = _cstrnts.optJSONObject("agent").optString("cell")
                    agentModel.phone = _cstrnts.optJSONObject("agent").optString("phone")
                    // imagePath is used both as the agent logo and as the only entry of the
                    // agent's image list.
                    agentModel.logo = _cstrnts.optJSONObject("agent").optString("imagePath")
                    val imagesModel = Images()
                    imagesModel.url = _cstrnts.optJSONObject("agent").optString("imagePath")
                    val imagesList: ArrayList<Images> = ArrayList()
                    imagesList.add(imagesModel)
                    agentModel.setImagesList(imagesList)
                    propertyInfo.agent = agentModel
                }

                if (!_cstrnts.isNull("reference")) {
                    propertyInfo.referenceNumeber = _cstrnts.optString("reference")
                }
                // For this purpose id, rentPrice replaces the sale price read earlier. A missing
                // rentPrice gives NaN.
                if (propertyInfo.purposeId == "2" /*for_rent*/) {
                    propertyInfo.rentFrequency = _cstrnts.optString("rentFrequency")
                    propertyInfo.price = _cstrnts.optDouble("rentPrice")
                }

                propertyInfo.propertyAgentId = _cstrnts.optString("agentId")

                //add the description
                if (!_cstrnts.isNull("description")) {
                    propertyInfo.descriptionLang1 =
                        _cstrnts.optJSONObject("description").optString(
                            LanguageEnum.PRIMARY_LANGUAGE.value
                        )
                    propertyInfo.descriptionLang2 =
                        _cstrnts.optJSONObject("description").optString(
                            LanguageEnum.SECONDARY_LANGUAGE.value
                        )
                }

                //add the title of the ad
                if (!_cstrnts.isNull("title")) {
                    // An empty or null primary title is replaced by the secondary one. Example:
                    // empty primary with secondary "X" gives titleLang1 "X" and titleLang2 "X".
                    propertyInfo.titleLang1 = _cstrnts.optJSONObject("title")
                        .optString(LanguageEnum.PRIMARY_LANGUAGE.value)
                    if (propertyInfo.titleLang1 != null && propertyInfo.titleLang1.length != 0) {
                    } else {
                        propertyInfo.titleLang1 = _cstrnts.optJSONObject("title")
                            .optString(LanguageEnum.SECONDARY_LANGUAGE.value)
                    }
                    propertyInfo.titleLang2 = _cstrnts.optJSONObject("title")
                        .optString(LanguageEnum.SECONDARY_LANGUAGE.value)
                }
                // Each amenity goes once into the flat list and once into a group map keyed by
                // group id. Duplicate removal relies on Features equality. A feature with no
                // group, or a group without an id, gets featureGroupFk 0. Its map key is then the
                // groupId default of a new FeaturesGroup.
                if (!_cstrnts.isNull("amenities")) {
                    val groupsData =
                        HashMap<Int, FeaturesGroup>()
                    val featureData = _cstrnts.optJSONArray("amenities")
                    val featureList: ArrayList<Features> = ArrayList()
                    for (i in 0 until featureData.length()) {
                        val featureObject = featureData.getJSONObject(i)
                        val features = Features()
                        features.featureId = featureObject.optInt("id")
                        features.featureValue = featureObject.optString("value")
                        features.featureIcon = featureObject.optString("slug")
                        features.featureFormat = featureObject.optString("type")
                        if (!featureObject.isNull("title")) {
                            if (!featureObject.optJSONObject("title")
                                    .isNull(
                                        LanguageEnum.PRIMARY_LANGUAGE.value
                                    )
                            ) features.featureTitle1 =
                                featureObject.optJSONObject("title")
                                    .optString(
                                        LanguageEnum.PRIMARY_LANGUAGE.value
                                    )
                        }
                        if (!featureObject.isNull("title")) {
                            featureObject.optJSONObject("title")
                                .isNull(LanguageEnum.SECONDARY_LANGUAGE.value)
                        }
                        // The secondary title is read even when "title" is absent. It is then
                        // left null.
                        features.featureTitle2 =
                            featureObject.optJSONObject("title")
                                ?.optString(
                                    LanguageEnum.SECONDARY_LANGUAGE.value
                                )
                        // A new group object is built for every feature. When the map already
                        // holds that id, this object and its titles are dropped, so the first-seen
                        // titles are kept.
                        var MultipleFeaturesGroup: FeaturesGroup = FeaturesGroup()
                        val groupId: Int
                        if (!featureObject.isNull("group")) {
                            if (featureObject.optJSONObject("group")
                                    .has("id")
                            ) {
                                groupId = featureObject.optJSONObject("group").optInt("id")
                                MultipleFeaturesGroup.groupId =
                                    featureObject.optJSONObject("group").optInt("id")
                            } else {
                                groupId = 0
                            }
                            if (featureObject.optJSONObject("group")
                                    .optJSONObject("title")
                                    .has(LanguageEnum.PRIMARY_LANGUAGE.value)
                            ) MultipleFeaturesGroup.groupTitle1 =
                                featureObject.optJSONObject("group")
                                    .optJSONObject("title")
                                    .optString(
                                        LanguageEnum.PRIMARY_LANGUAGE.value
                                    )
                            if (featureObject.optJSONObject("group")
                                    .optJSONObject("title")
                                    .has(LanguageEnum.SECONDARY_LANGUAGE.value)
                            ) MultipleFeaturesGroup.groupTitle2 =
                                featureObject.optJSONObject("group")
                                    .optJSONObject("title")
                                    .optString(
                                        LanguageEnum.SECONDARY_LANGUAGE.value
                                    )
                        } else {
                            groupId = 0
                        }
                        features.featureFormat = featureObject.optString("type")
                        features.featureGroupFk = groupId
                        // Option arrays for each language are joined with
                        // StringUtils.getConcatenatedIds: secondary into featureOption2, primary
                        // into featureOption1. A missing or empty array leaves that option unset.
                        if (!featureObject.isNull("options") && (featureObject.optJSONObject(
                                "options"
                            ).optJSONArray(LanguageEnum.SECONDARY_LANGUAGE.value) != null && featureObject.optJSONObject(
                                "options"
                            ).optJSONArray(
                                LanguageEnum.SECONDARY_LANGUAGE.value
                            ).length() > 0)
                        ) {
                            val optionArray =
                                ArrayList<String>()
                            for (j in 0 until featureObject.optJSONObject(
                                "options"
                            ).optJSONArray(LanguageEnum.SECONDARY_LANGUAGE.value).length()) {
                                optionArray.add(
                                    featureObject.optJSONObject("options")
                                        .optJSONArray(LanguageEnum.SECONDARY_LANGUAGE.value).getString(
                                            j
                                        )
                                )
                            }
                            val option1Array: Array<String?> = optionArray.toTypedArray()
                            features.featureOption2 =
                                StringUtils.getConcatenatedIds(*option1Array)
                        }
                        if (!featureObject.isNull("options") &&
                            featureObject.optJSONObject("options")
                                .optJSONArray(LanguageEnum.PRIMARY_LANGUAGE.value) != null && featureObject.optJSONObject(
                                "options"
                            ).optJSONArray(
                                LanguageEnum.PRIMARY_LANGUAGE.value
                            ).length() > 0
                        ) {
                            val optionArray =
                                ArrayList<String>()
                            for (j in 0 until featureObject.optJSONObject(
                                "options"
                            )
                                .optJSONArray(LanguageEnum.PRIMARY_LANGUAGE.value)
                                .length()
                            ) {
                                optionArray.add(
                                    featureObject.optJSONObject("options")
                                        .optJSONArray(LanguageEnum.PRIMARY_LANGUAGE.value).getString(
                                            j
                                        )
                                )
                            }
                            val option1Array: Array<String> = optionArray.toTypedArray()
                            features.featureOption1 =
                                StringUtils.getConcatenatedIds(*option1Array)
                        }
                        if (!featureList.contains(features)) {
                            featureList.add(features)
                        }
                        //for adding groups
                        var featurGrp: FeaturesGroup? =
                            groupsData[MultipleFeaturesGroup.groupId]
                        if (featurGrp == null) {
                            val groupAmnts =
                                ArrayList<Features?>()
                            MultipleFeaturesGroup.featuresList = groupAmnts
                        } else {
                            MultipleFeaturesGroup = featurGrp
                        }
                        if (!MultipleFeaturesGroup.featuresList.contains(
                                features
                            )
                        ) {
                            MultipleFeaturesGroup.featuresList.add(features)
                        }
                        featurGrp = MultipleFeaturesGroup
                        groupsData[MultipleFeaturesGroup.groupId] = featurGrp!!
                    }
                    propertyInfo.featuresList = featureList
                    // The group list follows HashMap iteration order, not the order in the JSON.
                    // featuresCount counts the flat list after duplicates are removed.
                    val featuresGroupList = ArrayList(
                        groupsData.values
                    )
                    propertyInfo.propertyFeaturesGroup = featuresGroupList
                    propertyInfo.featuresCount = "" + featureList.size
                }
                // path fills both url and resizePath. Each image is marked UPLOADED, and the first
                // kept image becomes the main one. imagesCount counts the raw JSON entries, so
                // duplicates dropped by contains still count, and the count can exceed the list
                // size.
                if (!_cstrnts.isNull("images")) {
                    val imagesData = _cstrnts.optJSONArray("images")
                    val imagesList: MutableList<Images> = ArrayList()
                    for (i in 0 until imagesData.length()) {
                        val imageObject = imagesData.getJSONObject(i)
                        val images = Images()
                        images.imageId =
                            StringUtils.toString(imageObject.optInt("id"))
                        images.imageTitle =
                            if (!imageObject.isNull("title")) imageObject.optString(
                                "title"
                            ) else ""
                        images.s3fileName = imageObject.optString("filename")
                        images.url = imageObject.optString("path")
                        images.resizePath = imageObject.optString("path")
                        images.apiStatus = ApiStatusEnum.UPLOADED
                        if (!imagesList.contains(images)) {
                            imagesList.add(images)
                        }
                    }
                    if (imagesList.size > 0) {
                        imagesList[0].isMain = true
                    }
                    propertyInfo.imagesList = imagesList
                    propertyInfo.imagesCount = "" + imagesData.length()
                }
                // As with images, videoCount is the raw array length, not the size of the list
                // after duplicates are removed.
                if (!_cstrnts.isNull("videos")) {
                    val videoData = _cstrnts.optJSONArray("videos")
                    val modelData: ArrayList<VideoModel> = ArrayList()
                    for (i in 0 until videoData.length()) {
                        val videoObject = videoData.getJSONObject(i)
                        val videoModel =
                            VideoModel()
                        videoModel.externalID =
                            StringUtils.toString(videoObject.optInt("id"))
                        videoModel.host = videoObject.optString("host")
                        videoModel.title = videoObject.optString("title")
                        videoModel.url = videoObject.optString("link")
                        if (!modelData.contains(videoModel)) {
                            modelData.add(videoModel)
                        }
                    }
                    propertyInfo.videos = modelData
                    propertyInfo.videoCount = videoData.length()
                }
                propertyInfo.propertyAgentId = StringUtils.toString(
                    _cstrnts.optString("agentId")
                )
                // The same slug fills both language htaccess fields, and the category titles also
                // fill the alternate titles. typeId replaces the categoryId read at the start. A
                // missing parent reads as 0.
                if (!_cstrnts.isNull("category")) {
                    val typeObject = PropertyTypeInfo()
                    typeObject.typeId = _cstrnts.optJSONObject("category")
                        .optInt("id")
                    typeObject.htaccessLang1 = _cstrnts.optJSONObject("category")
                        .optString("slug")
                    typeObject.htAccessLang2 = _cstrnts.optJSONObject("category")
                        .optString("slug")
                    typeObject.parentId = _cstrnts.optJSONObject("category")
                        .optInt("parent")
                    typeObject.order = _cstrnts.optJSONObject("category")
                        .optInt("order")
                    typeObject.order = _cstrnts.optJSONObject("category")
                        .optInt("order")
                    typeObject.titleLang1 = _cstrnts.optJSONObject("category")
                        .optJSONObject("title")
                        .optString(LanguageEnum.PRIMARY_LANGUAGE.value)
                    typeObject.titleLang2 = _cstrnts.optJSONObject("category")
                        .optJSONObject("title")
                        .optString(LanguageEnum.SECONDARY_LANGUAGE.value)
                    typeObject.titleAlt1Lang1 = _cstrnts.optJSONObject("category")
                        .optJSONObject("title")
                        .optString(LanguageEnum.PRIMARY_LANGUAGE.value)
                    typeObject.titleAlt1Lang2 = _cstrnts.optJSONObject("category")
                        .optJSONObject("title")
                        .optString(LanguageEnum.SECONDARY_LANGUAGE.value)
                    propertyInfo.typeId = typeObject.typeId
                    propertyInfo.typeTitleAtl1Lang1 = _cstrnts.optJSONObject("category")
                        .optJSONObject("title")
                        .optString(LanguageEnum.PRIMARY_LANGUAGE.value)
                    propertyInfo.typeTitleAtl1Lang2 = _cstrnts.optJSONObject("category")
                        .optJSONObject("title")
                        .optString(LanguageEnum.SECONDARY_LANGUAGE.value)
                    propertyInfo.adTypeInfo = typeObject
                }

                // getString returns the JSON text of the array, and Gson then parses it into a
                // list of strings.
                if (!_cstrnts.isNull("posted_in")) {
                    val postedIn = _cstrnts.getString("posted_in")

                    val typeToken =
                        object : TypeToken<ArrayList<String?>?>() {}.type
                    propertyInfo.postedIn =
                        Gson().fromJson(postedIn, typeToken)
                }

                if (!_cstrnts.isNull("purpose")) {
                    propertyInfo.purposeId = StringUtils.toString(
                        _cstrnts.optJSONObject("purpose").optInt("id")
                    )
                }
                if (_cstrnts.has("furnishingStatus")) {
                    propertyInfo.furnishingStatus = _cstrnts.getString("furnishingStatus")
                }

                // getBoolean throws on a value that is not a boolean or boolean text. The outer
                // catch then stops the parse, leaving the remaining fields unset.
                if (_cstrnts.has("canBeActivated")) {
                    propertyInfo.canBeActivated = _cstrnts.getBoolean("canBeActivated")
                }

                // Second pass over adAttributes. It uses get calls that throw on wrongly typed
                // values, unlike the opt calls in the first pass.
                if (!_cstrnts.isNull("adAttributes")) {
                    val adAttributes = _cstrnts.getJSONObject("adAttributes")

                    if (!adAttributes.isNull("plot_length")) {
                        propertyInfo.plotLength = adAttributes.getDouble("plot_length")
                    }

                    if (!adAttributes.isNull("plot_width")) {
                        propertyInfo.plotWidth = adAttributes.getDouble("plot_width")
                    }

                    if (!adAttributes.isNull("street_width")) {
                        propertyInfo.streetWidth = adAttributes.getDouble("street_width")
                    }

                    if (!adAttributes.isNull("property_facade")) {
                        propertyInfo.propertyFacade = adAttributes.getString("property_facade")
                    }

                    // Each room_types entry needs both count and name. The name is mapped through
                    // RoomTypeEnum, and parseAdObjectToStratApi later adds these counts into
                    // rooms.
                    if (!adAttributes.isNull("room_types")) {
                        val roomTypes = adAttributes.getJSONArray("room_types")
                        val additionalRooms: ArrayList<AdditionalRoom> = ArrayList()

                        for (index in 0 until roomTypes.length()) {
                            val room = roomTypes.getJSONObject(index)
                            val roomCount = room.getInt("count")
                            val strRoomType = room.getString("name")
                            val roomType = RoomTypeEnum.getRoomTypeForName(strRoomType)
                            val additionalRoom =
                                AdditionalRoom(roomCount, roomType)
                            additionalRooms.add(additionalRoom)
                        }

                       propertyInfo.additionalRooms = additionalRooms
                    }

                    if (!adAttributes.isNull("any_restriction")) {
                        propertyInfo.hasAnyRestriction(adAttributes.getBoolean("any_restriction"))
                    }

                    if (!adAttributes.isNull("any_debt")) {
                        propertyInfo.hasAnyDebt(adAttributes.getBoolean("any_debt"))
                    }

                    if (!adAttributes.isNull("devalue_factor")) {
                        propertyInfo.devalueFactor = adAttributes.getString("devalue_factor")
                    }

                    if (!adAttributes.isNull("property_age")) {
                        propertyInfo.propertyAge = adAttributes.getInt("property_age")
                    }

                    if (!adAttributes.isNull("authorization_code")) {
                        propertyInfo.authorizationCode = adAttributes.getString("authorization_code")
                    }
                }

                // Parses and reformats with the same pattern in the ROOT locale. Parsing stops
                // after the date, so any time part that follows is dropped from expiryDate.
                if (!_cstrnts.isNull("expiryDate")) {
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                    val oldExpiryDate = format.parse(_cstrnts.getString("expiryDate"))
                    val newExpiryDate = format.format(oldExpiryDate!!)
                    propertyInfo.expiryDate = newExpiryDate
                }

                // enable defaults to false when absent, and renewalDate takes optString's default
                // when absent.
                if (!_cstrnts.isNull("autoRenewal")) {
                    val autoRenewalObj = _cstrnts.getJSONObject("autoRenewal")
                    val enable = autoRenewalObj.optBoolean("enable")
                    val expiry = autoRenewalObj.optString("renewalDate")
                    propertyInfo.autoRenewal = AutoRenewal(enable, expiry)
                }

                if (!_cstrnts.isNull("lamExpiryDate")) {
                    propertyInfo.lamExpiryDate = _cstrnts.getString("lamExpiryDate")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e("Exception", e.message)
        }
        return propertyInfo
    }

    /**
     * Overridable coordinate read from the location object. A missing coordinate gives NaN. The
     * parser calls it only after it has checked that location is a non-empty object.
     */
    protected open fun getAdLongitude(jsonObject: JSONObject): Double {
        return jsonObject.optJSONObject("location").optDouble("longitude")
    }

    protected open fun getAdLatitude(jsonObject: JSONObject): Double {
        return jsonObject.optJSONObject("location").optDouble("latitude")
    }

    /**
     * For each ad feature, every catalog group is scanned for entries of the ad's type with the
     * same feature id. Amenity text, value and slug come from the ad's feature, not from the
     * catalog entry. Groups with matches are merged through indexOf, so merging depends on
     * Amenities equality, and output order follows first appearance. A null catalog entry, or a
     * null featuresGroup, throws through !!.
     */
    open fun getAmenitiesFromFeatures(
        featuresWithGroups: List<FeaturesWithGroup?>,
        featuresList: List<Features>,
        adType: Int,
        currentLanguage: String?
    ): List<Amenities> {
        val amenitiesList: MutableList<Amenities> = ArrayList()
        for (feature in featuresList) {
            for (groups in featuresWithGroups) {
                val features: MutableList<Amenity> = ArrayList()
                for (feature1 in groups!!.getFeatures(adType)) {
                    if (feature1.featureId == feature.featureId) {
                        val amenity2 = Amenity()
                        amenity2.text = feature.getTitle(currentLanguage)
                        amenity2.externalID = feature.featureId
                        amenity2.value = feature.featureValue
                        amenity2.slug = feature.featureIcon
                        features.add(amenity2)
                    }
                }
                //Add only those groups which has features
                if (features.size > 0) {
                    val amenities = Amenities()
                    amenities.text = groups.featuresGroup?.getGroupTitle(currentLanguage)
                    amenities.externalGroupID = groups.featuresGroup?.groupId!!
                    val indexOfAmenity = amenitiesList.indexOf(amenities)
                    if (indexOfAmenity > -1) {
                        amenitiesList[indexOfAmenity].amenity.addAll(features)
                    } else {
                        amenities.amenity = features
                        amenitiesList.add(amenities)
                    }
                }
            }
        }
        return amenitiesList
    }

    /**
     * Makes one Amenities per group that has features, with no catalog filter. Titles for both
     * features and groups use the primary language, regardless of the caller's language.
     */
    private fun getAmenitiesFromFeatures(featuresGroups: List<FeaturesGroup>): List<Amenities> {
        val amenitiesList: MutableList<Amenities> = ArrayList()
        for (group in featuresGroups) {
            val features: MutableList<Amenity> = ArrayList()
            for (feature in group.featuresList) {
                val amenity = Amenity()
                amenity.text = feature.getTitle(LanguageEnum.PRIMARY_LANGUAGE.value)
                amenity.externalID = feature.featureId
                amenity.value = feature.featureValue
                amenity.slug = feature.featureIcon
                features.add(amenity)
            }
            //Add only those groups which has features
            if (features.size > 0) {
                val amenities = Amenities()
                amenities.text = group.getGroupTitle(LanguageEnum.PRIMARY_LANGUAGE.value)
                amenities.externalGroupID = group.groupId
                val indexOfAmenity = amenitiesList.indexOf(amenities)
                if (indexOfAmenity > -1) {
                    amenitiesList[indexOfAmenity].amenity.addAll(features)
                } else {
                    amenities.amenity = features
                    amenitiesList.add(amenities)
                }
            }
        }
        return amenitiesList
    }

    /**
     * Parses a paged response. total comes from the total key, and 0 when it is missing. Each data
     * element is serialized back to text and run through the single-listing parser with
     * isToparseAsMyAd true. An image base URL is computed only when context is non-null.
     */
    fun parseMyPropertiesTobleronetoV6(
        areaUtils: AreaRepository?,
        data: String?,
        handler: PreferenceHandler?,
        context: Context?,
    ): ArrayListWithTotalResultCount<AdInfo> {
        val propertyInfoMain = ArrayListWithTotalResultCount<AdInfo>()
        try {
            val _cstrnts = JSONTokener(data).nextValue()
            if (_cstrnts is JSONObject) {
                propertyInfoMain.setTotalNumberOfResults(_cstrnts.optInt("total"))
                if (!_cstrnts.isNull("data")) {
                    val jArray = _cstrnts.optJSONArray("data")
                    // Each item's parse catches its own errors, so a malformed item adds a partly
                    // filled AdInfo. A data element that is not an object throws here instead, and
                    // the outer catch stops the loop, keeping the items already added.
                    for (j in 0 until jArray.length()) {
                        val propertyInfo = parsePropertyTobleronetoApi6(
                            areaUtils,
                            jArray.getJSONObject(j).toString(),
                            if (context != null) ApiUtilsBase.getS3BucketUploadImageBaseUrl(handler) else null,
                            handler, context, true
                        )
                        propertyInfoMain.add(propertyInfo)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return propertyInfoMain
    }

}
