/*
 * Turns a listing payload in the Legion API shape into the app's editing model: a UiAdInfoMetadata
 * that holds a filled AdInfo and an AdFormMetaData. parseJsonToAdInfo reads JSON with Gson, either
 * as a full AdInfoLegionV1 or, when isV2 is set, as a bare Listing wrapped in a new
 * AdInfoLegionV1, and hands the result to fromAdInfoLegion. That method copies the listing section
 * by section: text and numbers, dates, type, features, images, platforms, purpose, location and
 * breadcrumbs, contact details, then form metadata. The object has no fields of its own, but its
 * output depends on global Configuration values read during mapping.
 */
package com.talrinia.pm.network.deserializers

import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.ResidenceTypeEnum
import com.talrinia.common.model.CoverPhoto
import com.talrinia.common.model.Features
import com.talrinia.common.model.FeaturesGroup
import com.talrinia.common.model.Location
import com.talrinia.common.model.LocationBreadCrumb
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PhoneNumber
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.Images
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.model.api6.PurposeInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.model.ui.AdPlatform
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.pm.mylistings.models.AdFormMetaData
import com.talrinia.pm.mylistings.models.UiAdInfoMetadata
import com.google.gson.Gson

object AdInfoParserLegion {
    /**
     * Builds the selected-city LocationInfo from a breadcrumb picked as the city, so the
     * breadcrumb id fills both locationId and cityId.
     */
    private fun constructLocationObjFromBreadCrumb(breadcrumb: Breadcrumb): LocationInfo {
        val locationInfo = LocationInfo()
        locationInfo.externalId = breadcrumb.externalID
        locationInfo.locationId = breadcrumb.id
        locationInfo.cityId = breadcrumb.id
        locationInfo.titleLang1 = breadcrumb.title
        locationInfo.titleLang2 = breadcrumb.titleL1
        return locationInfo
    }

    /**
     * Maps one listing type to a PropertyTypeInfo; the same id goes into id and typeId, and the
     * alternate titles come from the alternate fields of the source.
     */
    private fun fromLegionAdTypeInfo(adTypeInfoLegion: PropertyType): PropertyTypeInfo {
        val adTypeInfo = PropertyTypeInfo()
        adTypeInfo.id = adTypeInfoLegion.id
        adTypeInfo.typeId = adTypeInfoLegion.id
        adTypeInfo.titleLang1 = adTypeInfoLegion.title
        adTypeInfo.titleLang2 = adTypeInfoLegion.titleL1
        adTypeInfo.titleAlt1Lang1 = adTypeInfoLegion.alternateTitle
        adTypeInfo.titleAlt1Lang2 = adTypeInfoLegion.alternateTitleL1
        return adTypeInfo
    }

    /**
     * Keeps the payload order of the listing types and returns an empty list, not null, when the
     * payload has none.
     */
    private fun getAvailableListingTypes(adInfoLegionV1: AdInfoLegionV1): List<PropertyTypeInfo> {
        val adTypeInfoList = ArrayList<PropertyTypeInfo>()
        if (adInfoLegionV1.listingType != null) {
            for (adInfoV6 in adInfoLegionV1.listingType) {
                adTypeInfoList.add(fromLegionAdTypeInfo(adInfoV6))
            }
        }
        return adTypeInfoList
    }

    /**
     * Builds a new AdInfo from adInfoLegion.listing and wraps it with form metadata; when listing
     * is null, every field falls back to null, its stated default, or the text "null".
     */
    fun fromAdInfoLegion(adInfoLegion: AdInfoLegionV1): UiAdInfoMetadata {
        val adInfo = AdInfo()
        // Only an explicit true counts as furnished; a missing listing or flag gives false.
        adInfo.isFurnished = adInfoLegion.listing?.isFurnished == true
        // Kotlin's toString on a null receiver returns the text "null", so these string ids become
        // "null" rather than null when the value is missing; the same holds for beds, baths,
        // userId and the location ids below.
        adInfo.propertyId = adInfoLegion.listing?.id.toString()
        adInfo.externalID = adInfoLegion.listing?.id.toString()
        adInfo.titleLang1 = adInfoLegion.listing?.title
        adInfo.titleLang2 = adInfoLegion.listing?.titleL1
        adInfo.descriptionLang1 = adInfoLegion.listing?.description
        adInfo.descriptionLang2 = adInfoLegion.listing?.descriptionL1
        adInfo.beds = adInfoLegion.listing?.beds.toString()
        adInfo.baths = adInfoLegion.listing?.baths.toString()
        adInfo.status = adInfoLegion.listing?.status?.slug
        // A missing reviewListing becomes 0 before the narrowing conversion to Int.
        adInfo.reviewListing = (adInfoLegion.listing?.reviewListing ?: 0L).toInt()
        adInfo.price = adInfoLegion.listing?.price?.toDouble()
        adInfo.areaUnit = adInfoLegion.listing?.areaUnit?.name
        adInfo.userAreaUnit = adInfoLegion.listing?.areaUnit?.name
        // The area unit details are looked up by the unit's name, the same name stored in areaUnit
        // and userAreaUnit.
        adInfo.areaUnitInfo = AreaUnitInfo.getAreaUnitByTitle1(adInfoLegion.listing?.areaUnit?.name)
        adInfo.area = adInfoLegion.listing?.areaUnit?.value
        adInfo.userId = adInfoLegion.listing?.user?.id.toString()
        adInfo.userExternalId = adInfoLegion.listing?.user?.externalID.toString()
        adInfo.typeTitleAtl1Lang1 = adInfoLegion.listing?.listingType?.alternateTitle
        adInfo.typeTitleAtl1Lang2 = adInfoLegion.listing?.listingType?.alternateTitleL1
        adInfo.currencyUnit = adInfoLegion.listing?.currencyUnit
        adInfo.dispositionModel = adInfoLegion.listing?.disposition
        adInfo.propertyUrlLang1 = adInfoLegion.listing?.url
        adInfo.propertyUrlLang2 = adInfoLegion.listing?.url
        adInfo.expiryDate = adInfoLegion.listing?.expiryDate
        adInfo.expiryDays = adInfoLegion.listing?.expiryDays ?: 0
        // Each timestamp is read as ISO 8601 with milliseconds and a zone offset, then rewritten
        // as a 12-hour "yyyy-MM-dd hh:mm a" string; a null source leaves the target field as
        // AdInfo's default.
        if (adInfoLegion.listing?.createdAt != null) adInfo.date = DateUtils.dateToDateStr(
            DateUtils.convertStringTODate(adInfoLegion.listing.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
                "yyyy-MM-dd hh:mm a")
        if (adInfoLegion.listing?.updatedAt != null) adInfo.dateUpdate = DateUtils.dateToDateStr(
            DateUtils.convertStringTODate(adInfoLegion.listing.updatedAt, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
                "yyyy-MM-dd hh:mm a")
        if (adInfoLegion.listing?.editedAt != null) adInfo.adEditedDate = DateUtils.dateToDateStr(
            DateUtils.convertStringTODate(adInfoLegion.listing.editedAt, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
            "yyyy-MM-dd hh:mm a")
        // typeId falls back to 0 when the listing or its type is missing.
        adInfo.typeId = adInfoLegion.listing?.type?.toInt()?:0
        // A fresh PropertyTypeInfo is built here instead of using fromLegionAdTypeInfo; its
        // alternate-title slots receive the plain title and titleL1.
        adInfo.adTypeInfo = PropertyTypeInfo()
        adInfo.adTypeInfo?.typeId = adInfoLegion.listing?.listingType?.id ?: 0
        adInfo.adTypeInfo?.titleLang1 = adInfoLegion.listing?.listingType?.title
        adInfo.adTypeInfo?.titleLang2 = adInfoLegion.listing?.listingType?.titleL1
        adInfo.adTypeInfo?.titleAlt1Lang1 = adInfoLegion.listing?.listingType?.title
        adInfo.adTypeInfo?.titleAlt1Lang2 = adInfoLegion.listing?.listingType?.titleL1
        // Each feature group becomes a FeaturesGroup, and every feature in it carries the group's
        // id in featureGroupFk so it can be traced back to its group.
        val featureGroups = ArrayList<FeaturesGroup>()
        if (adInfoLegion.listing?.listingFeatures != null) {
            for (adFeatureGroupLegion in adInfoLegion.listing.listingFeatures) {
                val features = ArrayList<Features>()
                val featuresGroup = FeaturesGroup()
                featuresGroup.groupId = adFeatureGroupLegion.groupId
                featuresGroup.groupTitle1 = adFeatureGroupLegion.title
                featuresGroup.groupTitle2 = adFeatureGroupLegion.titleL1
                for (adFeatureLegion in adFeatureGroupLegion.features) {
                    val feature  = Features()
                    feature.id = adFeatureLegion.id
                    feature.featureId = adFeatureLegion.featureId
                    feature.featureFormat = adFeatureLegion.format
                    feature.featureTitle1 = adFeatureLegion.title
                    feature.featureTitle2 = adFeatureLegion.titleL1
                    feature.featureValue = adFeatureLegion.value
                    feature.slug = adFeatureLegion.slug
                    feature.featureGroupFk = featuresGroup.groupId
                    features.add(feature)
                }
                featuresGroup.featuresList = features
                featureGroups.add(featuresGroup)
            }
        }
        // With no listingFeatures, the result is an empty list rather than null.
        adInfo.propertyFeaturesGroup = featureGroups
        // Without a cover image, the cover photo gets id 0 and an empty URL.
        val coverPhoto = CoverPhoto()
        coverPhoto.id = adInfoLegion.listing?.coverImage?.id ?: 0
        coverPhoto.url = adInfoLegion.listing?.coverImage?.thumbnail ?: ""
        adInfo.coverPhoto = coverPhoto
        // This single-entry image list uses the listing id and cover thumbnail; it is replaced by
        // the full gallery further down.
        val images = Images()
        images.id = (adInfoLegion.listing?.id ?: 0L).toInt()
        images.url = adInfoLegion.listing?.coverImage?.thumbnail ?: ""
        images.imageUrl = adInfoLegion.listing?.coverImage?.thumbnail ?: ""
        adInfo.imagesList = listOf(images) as MutableList<Images>
        // Only the KSA platform is read, and only when it has products information; other cases
        // leave platforms unchanged.
        if (adInfoLegion.listing?.platforms != null) {
            if (adInfoLegion.listing.platforms.ksaPlatform?.productsInformation != null) {
                val productsInformation = adInfoLegion.listing.platforms.ksaPlatform.productsInformation
                val adModel = AdPlatform()
                adModel.platform = "ksa"
                adModel.hotCreditModel = productsInformation.hotCreditModel
                adModel.signatureCreditModel = productsInformation.signatureModel
                adModel.basicCreditModel = productsInformation.basicListingModel
                adModel.refreshCreditModel = productsInformation.refreshModel
                adModel.photographyCreditModel = productsInformation.photoModel
                adModel.videographyCreditModel = productsInformation.videoModel
                adModel.droneCreditModel = productsInformation.droneModel
                adInfo.platforms.add(adModel)
            }
        }
        // The ad counts as visible (1) unless the KSA platform is explicitly hidden; a missing
        // platform or flag also gives 1.
        adInfo.adVisibility = if (adInfoLegion.listing?.platforms?.ksaPlatform?.hidden != true) 1 else 0
        adInfo.isAutoRenewalOn = adInfoLegion.listing?.isAutoRenewalOn
        adInfo.regaAdInfo = adInfoLegion.listing?.regaDetails
        adInfo.purposeId = adInfoLegion.listing?.listingPurpose?.id.toString()
        val purposeInfo = PurposeInfo()
        purposeInfo.purposeId = adInfoLegion.listing?.listingPurpose?.id ?: 0
        // Purpose titles are keyed by the configured primary and secondary language codes, with an
        // empty string for any missing title.
        val purposeTitleObj = HashMap<String, String>()
        purposeTitleObj[Configuration.PRIMARY_LANGUAGE] = if (adInfoLegion.listing?.listingPurpose?.title != null) adInfoLegion.listing.listingPurpose.title else ""
        purposeTitleObj[Configuration.SECONDARY_LANGUAGE] = if (adInfoLegion.listing?.listingPurpose?.titleL1 != null) adInfoLegion.listing.listingPurpose.titleL1 else ""
        purposeInfo.setPurposeTitle(purposeTitleObj)
        purposeInfo.purposeHtAccess = adInfoLegion.listing?.listingPurpose?.slug
        adInfo.purposeInfo = purposeInfo
        adInfo.locationId = adInfoLegion.listing?.location?.id.toString()
        val locationInfo = LocationInfo()
        // Missing coordinates default to 0.0.
        adInfo.adLatitude = adInfoLegion.listing?.latitude?:0.00
        adInfo.adLongitude = adInfoLegion.listing?.longitude?:0.00
        locationInfo.locationId = adInfoLegion.listing?.location?.id.toString()
        locationInfo.externalId = adInfoLegion.listing?.location?.externalID.toString()
        locationInfo.latitude = adInfoLegion.listing?.location?.latitude.toString()
        locationInfo.longitude = adInfoLegion.listing?.location?.longitude.toString()
        locationInfo.level = adInfoLegion.listing?.location?.level.toString()
        // With no language configuration, the primary title is used; otherwise titleL1 goes into
        // the titleLang1 slots of both the location and the ad.
        if (Configuration.LANGUAGE_CONFIGURATION.isNullOrEmpty()) {
            locationInfo.titleLang1 = adInfoLegion.listing?.location?.title
            adInfo.locationTextLang1 = adInfoLegion.listing?.location?.title
        } else {
            locationInfo.titleLang1 = adInfoLegion.listing?.location?.titleL1
            adInfo.locationTextLang1 = adInfoLegion.listing?.location?.titleL1
        }
        adInfo.location = locationInfo
        // selectedCity starts as the listing location itself and is replaced only if a breadcrumb
        // below is found to be the city.
        adInfo.selectedCity = locationInfo
        adInfo.setIsLocationEditable(adInfoLegion.listing?.isLocationEditable)
        val locationBreadCrumbs = java.util.ArrayList<LocationBreadCrumb>()
        // cityId decides which breadcrumb counts as the city; when it is absent, the level-based
        // rule in the loop is used instead.
        val cityId = adInfoLegion.listing?.location?.cityId
        if (adInfoLegion.listing?.location?.breadcrumb != null) {
            // Every breadcrumb is kept, in payload order, and each one also gets a two-language
            // title map.
            for (breadcrumb in adInfoLegion.listing?.location?.breadcrumb!!) {
                val locationBreadCrumb = LocationBreadCrumb()
                locationBreadCrumb.externalId = breadcrumb.externalID
                locationBreadCrumb.firstValue = StringUtils.toInt(breadcrumb.id)
                locationBreadCrumb.secondValue = breadcrumb.title
                val bcTitle =
                    HashMap<String, String>()
                bcTitle[LanguageEnum.PRIMARY_LANGUAGE.value] =
                    breadcrumb.title ?: ""
                bcTitle[LanguageEnum.SECONDARY_LANGUAGE.value] =
                    breadcrumb.titleL1 ?: ""
                locationBreadCrumb.setTitle(bcTitle)
                locationBreadCrumbs.add(locationBreadCrumb)
                // A breadcrumb whose id equals cityId supplies the city titles and id; if several
                // match, the last one wins.
                if (cityId.equals(breadcrumb.id)) {
                    locationInfo.cityTitleLang1 = breadcrumb.title ?: ""
                    locationInfo.cityTitleLang2 = breadcrumb.titleL1 ?: ""
                    locationInfo.cityId = breadcrumb.id.toString()
                    adInfo.selectedCity = constructLocationObjFromBreadCrumb(breadcrumb)
                } else if (cityId.isNullOrEmpty() && breadcrumb.level?.toInt() == Integer.valueOf(Configuration.CITY_LEVEL) + 1) {
                    locationInfo.cityTitleLang1 = breadcrumb.title ?: ""
                    locationInfo.cityTitleLang2 = breadcrumb.titleL1 ?: ""
                    locationInfo.cityId = breadcrumb.id.toString()
                    adInfo.selectedCity = constructLocationObjFromBreadCrumb(breadcrumb)
                }
            }
        }
        // The list is reversed after the city search, so a payload order of A, B, C is stored as
        // C, B, A.
        locationBreadCrumbs.reverse()
        adInfo.locationBreadCrumbs = locationBreadCrumbs
        // Each reversed breadcrumb becomes a Location with a 1-based position string and its
        // numeric id as text, titled in the active language; with three breadcrumbs the positions
        // are "1", "2", "3".
        val crumbs = Array(adInfo.locationBreadCrumbs?.size ?: 0) {
            val crumb = adInfo.locationBreadCrumbs!![it]
            val title = crumb.getTitle(if (Configuration.LANGUAGE_CONFIGURATION.isNullOrEmpty()) Configuration.PRIMARY_LANGUAGE else Configuration.SECONDARY_LANGUAGE)
            Location(
                    null,
                    title,
                    null,
                    (it + 1).toString(),
                    crumb.firstValue.toString(),
                    -1
            )
        }
        adInfo.locations = crumbs
        // Builds the real gallery from listing images and replaces the placeholder list.
        val adImages = kotlin.collections.ArrayList<Images>()
        if (adInfoLegion.listing?.images != null) {
            for (adImage in adInfoLegion.listing.images) {
                val image = Images()
                image.imageId = adImage.id?.toString()
                image.uuid = adImage.uuid
                // A missing order counts as 0, so such images sort ahead of ordered ones.
                image.order = adImage.order ?: 0
                // An image is main only when its default value is exactly 1.
                image.isMain = adImage.default == 1
                image.url = adImage.full
                image.thumbnailUrl = adImage.thumbnail
                image.status = adImage.status
                adImages.add(image)
            }
        }
        // sortBy is stable, so images with equal order keep their payload order.
        adImages.sortBy { it.order }
        adInfo.imagesList = adImages
        // Both counts come from the built gallery, so they are 0 when the payload has no images.
        adInfo.imagesCount = adImages.size.toString()
        adInfo.photoCount = adImages.size
        adInfo.contactPerson = adInfoLegion.listing?.contactDetail?.name
        adInfo.contactPerson = adInfoLegion.listing?.contactDetail?.name
        // Only the first mobile number is kept; an empty or missing list gives null.
        adInfo.mobile = adInfoLegion.listing?.contactDetail?.mobile?.firstOrNull()
        adInfo.phone = adInfoLegion.listing?.contactDetail?.phone
        // The phone field is wrapped in a PhoneNumber even when it is null.
        adInfo.phoneNumber = PhoneNumber(adInfoLegion.listing?.contactDetail?.phone)
        adInfo.selectedRentFrequencyId = adInfoLegion.listing?.rentFrequency?.id?:0
        adInfo.postedByUser = adInfoLegion.listing?.postedBy
        adInfo.nationalAddress = adInfoLegion.listing?.nationalAddress
        adInfo.trucheck = adInfoLegion.listing?.trucheck
        adInfo.listingHealthModel = adInfoLegion.listing?.health
        adInfo.booked = adInfoLegion.listing?.isBooked
        adInfo.additionDetails = adInfoLegion.listing?.additionDetails
        // residenceTypeEnum is set only when a slug is present; otherwise it keeps AdInfo's
        // default.
        adInfoLegion.listing?.residenceType?.slug?.let {
            adInfo.residenceTypeEnum = ResidenceTypeEnum.getEnumFromKey(it)
        }
        adInfo.bookingRedirectionUrl = adInfoLegion.listing?.redirectionLink
        // Both translation flags default to enabled when the payload does not say.
        adInfo.isDescriptionTranslationEnable = adInfoLegion.listing?.isDescriptionTranslationEnabled
            ?: true
        adInfo.isTitleTranslationEnable = adInfoLegion.listing?.isTitleTranslationEnabled ?: true
        val formMetaData = AdFormMetaData()
        // The form's type choices come from the top-level listingType list, not from the listing
        // itself.
        formMetaData.availableListingTypes = getAvailableListingTypes(adInfoLegion)
        val uiAdInfoMetadata = UiAdInfoMetadata()
        uiAdInfoMetadata.adInfo = adInfo
        uiAdInfoMetadata.metadata = formMetaData
        // permitNumber is set through the wrapper, but it lands on the same AdInfo instance built
        // above.
        uiAdInfoMetadata.adInfo?.permitNumber = adInfoLegion.listing?.permitNumber
        return uiAdInfoMetadata
    }

    /**
     * A new Gson instance is created on each call, and parse errors from fromJson reach the caller
     * uncaught.
     */
    fun parseJsonToAdInfo(jsonStr: String,isV2:Boolean = false): UiAdInfoMetadata {
        val gSon = Gson()
        return if (!isV2) {
            fromAdInfoLegion(gSon.fromJson(jsonStr, AdInfoLegionV1::class.java))
        } else {
            // In the isV2 form, the JSON is the listing itself, so it is wrapped with two empty
            // lists; this leaves availableListingTypes empty.
            val adInfoLegionV1Listing = gSon.fromJson(jsonStr, AdInfoLegionV1.Listing::class.java)
            fromAdInfoLegion(AdInfoLegionV1(adInfoLegionV1Listing, ArrayList(), ArrayList(), true))
        }
    }


}
