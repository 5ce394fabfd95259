/*
 * Converts a UI ad model into the request body for posting a listing. toAdInfoPostLegion reads
 * each AdInfo field and fills defaults for missing text. It calls the private builders to turn
 * images, videos, features and location into Listing's nested attribute lists, and the result
 * wraps a single Listing. The feature builder reads the caller's selectedFeatures and also changes
 * them, so their exclusion flags are different after a call.
 */
package com.talrinia.pm.model

import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.Features
import com.talrinia.common.model.FeaturesGroup
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.VideoModel
import com.talrinia.common.model.api6.Images
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.pm.utils.ConfigurationPM
import com.google.gson.annotations.SerializedName

data class PostAdInfoLegion(
    val listing: Listing
) {
    /**
     * Declared in the class body, so it is left out of the data class's equals, hashCode, toString
     * and copy; Gson still reads and writes it under the key product_id.
     */
    @SerializedName("product_id")
    var productId: Int? = null

    companion object {

        /**
         * Emits one entry per feature across all groups, then appends destroy entries for selected
         * features that are still flagged as excluded.
         */
        private fun buildListingFeaturesAttributes(
            propertyFeatureList: ArrayList<FeaturesGroup>,
            selectedFeatures: ArrayList<Features>?,
        ): List<ListingFeature> {
            val listingFeatures = java.util.ArrayList<ListingFeature>()
            for (featureGroup in propertyFeatureList) {
                for (featureModel in featureGroup.featuresList) {
                    val featureAttr = ListingFeature()
                    try {
                        // A match carries over the stored id, so the entry points at the existing
                        // record. It also clears isExcluded on the caller's object, which keeps
                        // matched features out of the second loop below.
                        val existingFeature =
                            selectedFeatures?.firstOrNull { feature -> feature.featureId == featureModel.featureId }

                        if (existingFeature != null) {
                            featureAttr.id =
                                existingFeature.id
                            existingFeature.setIsExcluded(false)
                        }

                        featureAttr.featureId = featureModel.featureId
                        featureAttr.featureValue = featureModel.featureValue
                        listingFeatures.add(featureAttr)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            //Add other deleted, if any
            if (selectedFeatures != null) {
                for (featureModel in selectedFeatures) {
                    val featureAttr = ListingFeature()
                    // Only features that were not matched above and are flagged excluded reach
                    // here. For example, if selected ids 3 and 9 are both flagged excluded and
                    // only 3 appears in the groups, a destroy entry is added for 9 alone.
                    if (featureModel.isExcluded) {
                        featureAttr.id = featureModel.id
                        featureAttr.featureId = featureModel.featureId
                        featureAttr.featureValue = featureModel.featureValue
                        featureAttr.setDestroy(true)
                        listingFeatures.add(featureAttr)
                    }
                }
            }
            return listingFeatures
        }

        /**
         * Images without a uuid are dropped, and the main image gets flag 1 while others get 0. If
         * the main image has a null uuid, no entry carries flag 1.
         */
        private fun buildListingImageAttributes(imageList: List<Images>): List<ListingImagesAttribute> {
            val imagesAttributeList: MutableList<ListingImagesAttribute> =
                java.util.ArrayList<ListingImagesAttribute>()
            for (imageInfo in imageList) {
                val uuid = imageInfo.uuid
                if (uuid != null) {
                    imagesAttributeList.add(
                        ListingImagesAttribute(
                            imageInfo.imageId,
                            uuid,
                            if (imageInfo.isMain) 1 else 0
                        )
                    )
                }
            }
            return imagesAttributeList
        }

        private fun buildListingVideoAttributes(videos: ArrayList<VideoModel>): List<ListingVideosAttribute> {
            val videosAttributeList: MutableList<ListingVideosAttribute> =
                java.util.ArrayList<ListingVideosAttribute>()
            for (videoInfo in videos) {
                val videoUrl = videoInfo.url
                if (videoUrl != null) {
                    val host = videoInfo.host
                    // Videos without a URL are dropped, and the third field is always sent as an
                    // empty string.
                    videosAttributeList.add(ListingVideosAttribute(host, videoUrl, ""))
                }
            }
            return videosAttributeList
        }

        /**
         * A missing location and a missing externalId both give an empty string rather than null.
         */
        private fun getLocationExternalId(adLocation: LocationInfo?): String {
            val externalId: String? = adLocation?.externalId
            return externalId ?: ""
        }

        /**
         * Prefers locationId when it parses as an Int and otherwise falls back to originalId. With
         * locationId "abc" and originalId "12" it returns 12. An originalId that is present but
         * does not parse returns null with no further fallback.
         */
        private fun getLocationId(adLocation: LocationInfo?): Int? {
            adLocation?.locationId?.also { locationId ->
                locationId.toIntOrNull()?.also {
                    return it
                }
            }

            adLocation?.originalId?.also { originalID ->
                return originalID.toIntOrNull()
            }

            return null
        }

        fun toAdInfoPostLegion(
            adInfo: AdInfo,
            selectedFeatures: ArrayList<Features>?
        ): PostAdInfoLegion {
            val purposeId: Int = adInfo.purposeInfo.purposeId
            val typeId: Int = adInfo.adTypeInfo.typeId
            val adLatitude: Double = adInfo.adLatitude
            val adLongitude: Double = adInfo.adLongitude
            // An absent plot number is sent as "0"; absent titles, descriptions, email and phone
            // are sent as empty strings.
            val plotNumber = adInfo.plotNumber ?: "0"
            val titleEn: String = adInfo.titleLang1 ?: ""
            val titleAra: String = adInfo.titleLang2 ?: ""
            val descriptionEn: String = adInfo.descriptionLang1 ?: ""
            val descriptionAra: String = adInfo.descriptionLang2 ?: ""
            val shouldShowOption: String = adInfo.isFurnished.toString()
            val area = adInfo.area.toDouble()
            val areaUnit = adInfo.area.toDouble()
            val source: String = ConfigurationPM.POST_LISTING_SOURCE
            val baths = adInfo.baths
            val beds = adInfo.beds
            val email = adInfo.email ?: ""
            val phoneNumber = adInfo.mobile ?: ""
            val listingImages = buildListingImageAttributes(adInfo.imagesList)
            val listingVideos = buildListingVideoAttributes(adInfo.videos)
            val listingFeatures =
                buildListingFeaturesAttributes(adInfo.propertyFeaturesGroup, selectedFeatures)
            // Rent frequency is sent only for the to_rent purpose; other purposes send null even
            // when a frequency was selected.
            val rentFrequencyId: Int? =
                if (adInfo.purposeInfo.purposeId == PurposeEnum.to_rent.id.toInt()) {
                    adInfo.selectedRentFrequencyId
                } else {
                    null
                }
            // Going through Double and then toInt truncates toward zero, so a price of 1500.9 is
            // sent as 1500.
            val price = adInfo.price.toDouble().toInt()
            val city = adInfo.location?.cityId
            val isAutoRenewalOn = adInfo.isAutoRenewalOn
            val locationId: Int? = getLocationId(adInfo.location)
            val nationalAddress = adInfo.nationalAddress
            val residenceType = adInfo.residenceTypeEnum?.id
            val externalId = getLocationExternalId(adInfo.location)
            val bookingRedirectionUrl: String? = adInfo.bookingRedirectionUrl

            // Listing is built positionally, so these arguments must follow its constructor's
            // parameter order exactly; swapping two values of the same type would still compile.
            val listing = Listing(
                purposeId,
                typeId,
                adLatitude,
                adLongitude,
                plotNumber,
                titleEn,
                titleAra,
                descriptionEn,
                descriptionAra,
                shouldShowOption,
                area,
                areaUnit,
                null,
                source,
                baths,
                beds,
                email,
                phoneNumber,
                listingImages,
                listingVideos,
                listingFeatures,
                rentFrequencyId,
                price,
                city,
                isAutoRenewalOn,
                locationId,
                nationalAddress,
                residenceType,
                1,
                externalId,
                bookingRedirectionUrl,
                adInfo.isTitleTranslationEnable,
                adInfo.isDescriptionTranslationEnable
            )

            return PostAdInfoLegion(listing)
        }
    }
}
