/*
 * Turns a listing's JSON text into the UI ad model. Gson first parses the text into an
 * intermediate AdInfoLegion, then one private pass copies its fields, filling defaults for missing
 * numbers and flags, reformatting timestamps, building location breadcrumbs, sorting images and
 * attaching one entry per platform. Some steps read values written earlier: the location object
 * reads coordinates already set on adInfo, and the second platform block may replace dates set at
 * the start. No state is kept between calls.
 */
package com.talrinia.pm.network.deserializers

import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.Features
import com.talrinia.common.model.FeaturesGroup
import com.talrinia.common.model.LocationBreadCrumb
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.api6.Images
import com.talrinia.common.model.api6.PropertyStats
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.model.api6.PurposeInfo
import com.talrinia.common.model.api8.StoryStats
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.model.ui.AdPlatform
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.DateUtils
import com.google.gson.Gson
import java.util.Date

object AdInfoParser {

    /**
     * Builds a new Gson for each call; malformed JSON makes Gson throw before any mapping starts.
     */
    fun parseJsonToAdInfo(jsonStr:String):AdInfo{
        val gson = Gson()
        val adInfoLegion =gson.fromJson(jsonStr, AdInfoLegion::class.java)
        return fromAdInfoLegion(adInfoLegion)

    }


    private fun fromAdInfoLegion(adInfoLegion: AdInfoLegion): AdInfo {
        val adInfo =  AdInfo()


        adInfo.propertyId =adInfoLegion.id
        adInfo.externalID =adInfoLegion.id
        adInfo.titleLang1 =adInfoLegion.title
        adInfo.descriptionLang1 =adInfoLegion.description
        adInfo.beds =adInfoLegion.beds
        adInfo.baths =adInfoLegion.baths
        // Nullable numeric fields such as score, review flag and installment amounts fall back to
        // 0, and nullable booleans fall back to false.
        adInfo.score =adInfoLegion.score?.toInt()?:0
        adInfo.plotNumber =adInfoLegion.plotNo
        adInfo.status =adInfoLegion.firmstate
        adInfo.reviewListing =adInfoLegion.reviewListing?.toInt()?:0
        adInfo.price =adInfoLegion.price
        adInfo.areaUnit =adInfoLegion.areaUnit
        adInfo.area =adInfoLegion.areaUnitValue
        adInfo.userId =adInfoLegion.userId
        adInfo.userAreaUnit =adInfoLegion.areaUnit
        // Each timestamp is parsed with an ISO-style pattern that has milliseconds and a zone
        // offset, then rewritten as a date plus 12-hour time with an AM/PM marker; the platform
        // dates below use the same conversion.
        adInfo.date = DateUtils.dateToDateStr(DateUtils.convertStringTODate(adInfoLegion.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"), "yyyy-MM-dd hh:mm a")
        adInfo.dateUpdate = DateUtils.dateToDateStr(DateUtils.convertStringTODate(adInfoLegion.updatedAt, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"), "yyyy-MM-dd hh:mm a")
        adInfo.adEditedDate = DateUtils.dateToDateStr(DateUtils.convertStringTODate(adInfoLegion.editedAt, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"), "yyyy-MM-dd hh:mm a")

        adInfo.isPossessionAvailable = adInfoLegion.possessionAvailable?:false
        adInfo.advanceAmount=adInfoLegion.advanceAmount?.toInt()?:0
        adInfo.remainingInstallments=adInfoLegion.remainingInstallments?.toInt()?:0
        adInfo.monthlyAmount=adInfoLegion.monthlyAmount?.toInt()?:0
        adInfo.installmentPlan=adInfoLegion.isInstallment?:false
        // Only the exact lowercase text true becomes the platform name; any other value, including
        // other casings, is stored as received.
        adInfo.isPostedOnZameen = if (adInfoLegion.postedOnZameen.equals("true", ignoreCase = false)) "zameen" else adInfoLegion.postedOnZameen
        adInfo.isPostedOnOlx = if (adInfoLegion.postedOnOxl.equals("true", ignoreCase = false)) "olx" else adInfoLegion.postedOnOxl
        adInfo.purposeId =adInfoLegion.purposeId
        // Purpose id defaults to 0, and the single title from the payload is stored under both
        // configured languages, or as empty text when the purpose is absent.
        adInfo.purposeInfo= PurposeInfo().apply {

            this.purposeId = adInfoLegion.listingPurpose?.id?:0
            setPurposeTitle(hashMapOf(
                Configuration.PRIMARY_LANGUAGE to (adInfoLegion.listingPurpose?.title?:""),
                Configuration.SECONDARY_LANGUAGE to (adInfoLegion.listingPurpose?.title?:"")
            ))
        }

        adInfo.typeId =adInfoLegion.typeId?.toInt()?:0
        adInfo.adTypeInfo= PropertyTypeInfo()
        // The type title is copied from the first-language slot into the second-language and
        // alternate slots, so every title slot holds the same text.
        adInfo.adTypeInfo?.let { it.typeId=adInfoLegion.listingType?.id }
        adInfo.adTypeInfo?.let { it.titleLang1=adInfoLegion.listingType?.title }
        adInfo.adTypeInfo?.let { it.titleLang2=adInfo.adTypeInfo?.titleLang1 }
        adInfo.adTypeInfo?.let { it.titleAlt1Lang1=adInfo.adTypeInfo?.titleLang1 }
        adInfo.adTypeInfo?.let { it.titleAlt1Lang2=adInfo.adTypeInfo?.titleAlt1Lang1 }


        adInfo.locationId =adInfoLegion.locationId
        val location =  LocationInfo()
        location.externalId = adInfoLegion.location?.externalId
        // Missing coordinates default to 0.0; they go on adInfo first because the location object
        // below reads them back from there as strings.
        adInfo.adLatitude =adInfoLegion.location?.latitude?:0.0
        adInfo.adLongitude =adInfoLegion.location?.longitude?:0.0

        location.locationId = adInfo.locationId
        location.latitude =adInfo.adLatitude.toString()
        location.longitude =adInfo.adLongitude.toString()
        location.level = adInfoLegion.location?.level
        location.titleLang1 = adInfoLegion.location?.title
        adInfo.locationTextLang1 =adInfoLegion.location?.titleLong
        adInfo.locationTextLang2 = adInfo.locationTextLang1
        adInfo.listingHealthModel = adInfo.listingHealthModel
        val list = arrayListOf<LocationBreadCrumb>()
        // Adds one crumb per parent entry in payload order, with the same title for both
        // languages.
        adInfoLegion.location?.breadcrumb?.forEach{
            val bc =  LocationBreadCrumb()
            bc.firstValue = it.id
            bc.secondValue = it.title
            bc.setTitle(HashMap<String, String>().apply {
                put(LanguageEnum.PRIMARY_LANGUAGE.value, it.title)
                put(LanguageEnum.SECONDARY_LANGUAGE.value, it.title)
            })
            list.add(bc)


            // A crumb one level deeper than the configured city level supplies the city title and
            // id; if several match, the last one wins, and if none match, the city fields stay
            // unset.
            if (it.level == Configuration.ALGOLIA_CITY_LEVEL.toInt()+1) {
                location.cityTitleLang1=it.title
                location.cityId=it.id.toString()
            }

        }
        // The ad's own location always closes the list, even when the payload has no breadcrumbs.
        val bc =  LocationBreadCrumb()
        bc.firstValue = location.locationId.toInt()
        bc.secondValue = location.titleLang1
        bc.setTitle(HashMap<String, String>().apply {
            put(LanguageEnum.PRIMARY_LANGUAGE.value, location.getTitle(LanguageEnum.PRIMARY_LANGUAGE.value))
            put(LanguageEnum.SECONDARY_LANGUAGE.value, location.getTitle(LanguageEnum.SECONDARY_LANGUAGE.value))
        })
        list.add(bc)
        adInfo.locationBreadCrumbs = list



        // One location object serves as both location and selected city, so a change made through
        // one is seen through the other.
        adInfo.location = location
        adInfo.selectedCity = location

        val listImgs = mutableListOf<Images>()
        adInfoLegion.images?.forEach{
            val i= Images()
            i.imageId = it.id
            i.uuid = it.uuid
            i.order = it.order
            i.isMain =  it.default==1
            i.url = it.url
            i.thumbnailUrl = it.thumbnail
            i.status = it.status
            listImgs.add(i)
        }
        // Sorts by order, ascending; the JVM list sort is stable, so images with equal order keep
        // their payload order.
        listImgs.sortWith { o1, o2 ->
            o1.order.compareTo(o2.order)
        }
        adInfo.imagesList = listImgs
        adInfo.imagesCount = listImgs.size.toString()
        adInfo.photoCount = listImgs.size


        // The first platform entry supplies public URLs, package, flag, visibility and
        // verification flags; without it those fields keep their defaults.
        adInfoLegion.platform?.zameen?.let {
            val adPlatform  =  AdPlatform()
            adPlatform.platform = "zameen"
            adPlatform.status = it.status
            adPlatform.refresh = it.timeToMarkRefresh
            adPlatform.hot = it.timeToMarkHot
            adPlatform.superHot= it.timeToMarkSuperHot
            adInfo.propertyUrlLang1 = it.publicUrl
            adInfo.propertyUrlLang2 = it.publicUrl
            adPlatform.refreshedTime = DateUtils.dateToDateStr(DateUtils.convertStringTODate(it.refreshDate, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"), "yyyy-MM-dd hh:mm a")
            val timeToMarkRefresh = it.timeToMarkRefresh
            val curentDate = Date(System.currentTimeMillis())
            val calDocDate = DateUtils.convertStringTODate(timeToMarkRefresh,"yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
            // Hours left until the refresh mark, kept only when positive, so a missing or past
            // time leaves timeToMarkRefresh unset. Minutes are truncated before dividing by 60f:
            // 5,400 seconds ahead gives 90 minutes, which is 1.5 hours, stored as 1.50.
            val diff  = (calDocDate?.time ?:0L) - curentDate.time
            val seconds =  diff/1000
            val minutes =  seconds / 60
            val hours =  minutes / 60f
            if(hours>0) {
                adInfo.timeToMarkRefresh = String.format("%.2f", hours)
            }
            adInfo.propertyPackage = it.mark?.title
            adInfo.propertyFlag = it.mark?.flag
            adPlatform.mark = it.mark?.title?:""
            // Only an explicit hidden value of true gives 0; null or false counts as visible,
            // which is 1.
            adInfo.adVisibility = if (it.hidden!=true) 1 else 0
            adInfo.photoVerified = it.isPhotoVerified
            adInfo.videoVerified = it.isVideoVerified
            adInfo.addPlatform(adPlatform)
        }

        adInfoLegion.platform?.olx?.let {
            val adPlatform  =  AdPlatform()
            adPlatform.platform = "olx"
            adPlatform.mark = it.mark?:""
            adPlatform.status = it.status
            adPlatform.featuredUpto = it.featuredUpto
            adPlatform.boostedUpto = it.boostedUpto
            // These dates replace the ones set from createdAt and updatedAt only when there is no
            // first-platform entry, and each one only when it is present.
            if(adInfoLegion.platform?.zameen==null){
                if(it.dateAdded!=null) {
                    adInfo.date = DateUtils.dateToDateStr(DateUtils.convertStringTODate(it.dateAdded, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"), "yyyy-MM-dd hh:mm a")
                }
                if(it.dateUpdated!=null) {
                    adInfo.dateUpdate = DateUtils.dateToDateStr(DateUtils.convertStringTODate(it.dateUpdated, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"), "yyyy-MM-dd hh:mm a")
                }
            }
            adInfo.addPlatform(adPlatform)
        }

        // Views add listing and story views, and leads add the four contact totals; for example,
        // 3, 2, 1 and 0 give 6 leads.
        if (adInfoLegion.listingStats != null) {
            val adStats = adInfoLegion.listingStats


            adInfo.propertyStats = PropertyStats()
            adInfo.storyStats = StoryStats()
            var views = 0


            adInfo.propertyStats.propertyViews = adStats.viewsCount.toString()
            views += adStats.viewsCount

            adInfo.storyStats.setStoryViews(adStats.storyViewsTotal.toString())
            views += adStats.storyViewsTotal

            adInfo.propertyStats.whatsappLeads = adStats.whatsappTotal.toString()
            var leads = 0
            leads += adStats.whatsappTotal

            adInfo.propertyStats.impressions = adStats.impTotal

            adInfo.propertyStats.phoneLeads = adStats.phoneTotal.toString()
            leads += adStats.phoneTotal

            adInfo.propertyStats.emailLeads = adStats.emailTotal.toString()
            leads += adStats.emailTotal

            adInfo.storyStats.impressions= adStats.storyImpTotal

            adInfo.propertyStats.smsLeads = adStats.smsTotal.toString()
            leads += adStats.smsTotal

            adInfo.adLeadsCount = leads
            adInfo.adViewsCount = views


            var impString =  adStats.impTotal
            // The impression count is parsed only when the text is non-empty; toInt throws on text
            // that is not a whole number.
            if(!impString.isNullOrEmpty()) {
                adInfo.adImpressionsCount = impString.toString().toInt()
            }
        }else{
            // Empty stats objects are still created, so both fields are non-null whichever branch
            // runs.
            adInfo.propertyStats = PropertyStats()
            adInfo.storyStats = StoryStats()
        }

        if (adInfoLegion.contactDetail != null) {
            val contactDetail = adInfoLegion.contactDetail

            adInfo.contactPerson = contactDetail.contactPerson
            // Only the first contact number becomes the mobile; an empty list leaves mobile
            // unchanged.
            if (contactDetail.contactNumbers.isNotEmpty()) {
                adInfo.mobile = contactDetail.contactNumbers[0]
            }
            adInfo.phone = contactDetail.phone
            adInfo.email= contactDetail.email
            adInfo.whatsAppNo= contactDetail.whatsapp
        }

        val featureGroupList = arrayListOf<FeaturesGroup>()
        // Each feature uses its single title for both languages and links back to its group
        // through the group id; without features the result is an empty list, never null.
        if (null != adInfoLegion.listingFeatures) {
            for (legion in adInfoLegion.listingFeatures){
                val featuresList = arrayListOf<Features>()
                val featureGroup = FeaturesGroup()
                featureGroup.groupId= legion.groupId
                featureGroup.groupTitle1=legion.title
                featureGroup.groupTitle2=legion.titleL1
                for(featureLegion in legion.features){
                    val feature = Features()
                    feature.id = featureLegion.id
                    feature.featureId = featureLegion.featureId
                    feature.featureTitle1 = featureLegion.title
                    feature.featureTitle2 = featureLegion.title
                    feature.featureValue = featureLegion.value
                    feature.featureGroupFk = featureGroup.groupId
                    featuresList.add(feature)
                }
                featureGroup.featuresList= featuresList
                featureGroupList.add(featureGroup)
            }

        }
        adInfo.propertyFeaturesGroup = featureGroupList

        return adInfo
    }
}
