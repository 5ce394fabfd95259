/*
 * Assembles an OvationMetricInfo record for a property ad event by changing one instance that
 * starts with fixed app type, ad source and ad type values. Callers chain the public setters, each
 * of which returns the builder, and finish with build. build returns that same instance, so any
 * setter called after build still changes the record. setAdDetails copies listing fields from a
 * PropertyInfo through the two private helpers, property details first and agent details second.
 * Attributions accumulate: setAdDetails adds slot and story entries, and later setAttributions
 * calls append to whatever list is already stored.
 */
package com.talrinia.recommenderovation.ovations.models

import com.talrinia.common.UserManager
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.Configuration
import com.talrinia.recommenderovation.util.ConfigurationOR

class OvationMetricInfoBuilder {
    /**
     * Every setter writes into this single object, which is created once per builder with three
     * fields preset.
     */
    val instance: OvationMetricInfo =
        OvationMetricInfo().also {
            it.appType = ConfigurationOR.OVATION_APP_TYPE
            it.adSource = "imported"
            it.adType = "property"
        }

    // Agent Details

    private fun setAgentDetails(info: PropertyInfo) {
        instance.adAgencyExternalId = info.agency?.externalID
        instance.adAgentExternalId = info.agentId
        instance.adAgentName = info.contactName
        val phoneNumber = info.phoneNumber
        // The landline phone is preferred, and mobile is used only when phone is null. A missing
        // phoneNumber clears the agent phone.
        instance.adAgentPhone = if (phoneNumber != null) phoneNumber.phone ?: phoneNumber.mobile else null
    }

    /**
     *  Property Details
     */
    private fun setPropertyDetails(info: PropertyInfo) {
        // Only the first photo is used, at the 240x180 size. With no photos, the image URL keeps
        // its earlier value.
        if (!info.photos.isNullOrEmpty()) {
            instance.adImageUrl =
                ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_240X180, info.photos[0].imageId)
        }
        // Index 2 of the location list is treated as level three. With fewer than three entries,
        // both the id and the English name become the text "None", not null.
        val hasLocation = info.location.getOrNull(2)?.externalID ?: "None"
        instance.adLocationL3ExternalId = hasLocation
        instance.adLocationL3NameEn =
            info.location.getOrNull(2)?.nameLang1 ?: "None"
        // The last location entry supplies the location id. An empty list sets it to null.
        val locationInfo = info.location.lastOrNull()
        instance.adLocationExternalId = locationInfo?.externalID
        // The English location name is written only when LANGUAGE_CONFIGURATION is empty.
        // Otherwise it keeps its earlier value.
        if (Configuration.LANGUAGE_CONFIGURATION.isEmpty()) {
            instance.adLocationNameEn = locationInfo?.nameLang1
        }
        // Calling toString on a nullable value gives the text "null" when propertyTypeInfo or
        // typeId is missing.
        instance.adCategoryExternalId = info.propertyTypeInfo?.typeId.toString()
        instance.adCategoryNameEn = info.propertyTypeInfo?.titleLang1
        instance.adCategoryNameLc = info.propertyTypeInfo?.titleLang2
        instance.adProduct = info.product
        instance.adPurpose = info.purpose
        instance.adArea = info.area.toString()
        instance.adPrice = info.price?.toString()
        // A count of zero becomes null, so it is stored as null rather than "0". For example,
        // baths 0 gives null and baths 3 gives "3".
        val bathsCount = if (info.baths == 0) null else info.baths
        instance.adBathroomCount = bathsCount?.toString()
        val bedroomCount = if (info.rooms == 0) null else info.rooms
        instance.adBedroomCount = bedroomCount?.toString()
        // A reference number is assigned only when it is non-empty and not the literal text
        // "null". In every other case the existing value stays, because assignment happens only
        // inside let.
        when {
            info.referenceNumber == null -> null
            info.referenceNumber!!.isNotEmpty() && info.referenceNumber != "null" -> info.referenceNumber
            else -> null
        }?.let { instance.adReferenceNumber = it }
        instance.adRentFrequency = info.rentFrequency
        instance.adSourceId = info.sourceID

        // The purpose is compared with the for_sale slug ignoring case. Completion status is
        // copied only for sale listings.
        if (PurposeEnum.for_sale.slug.equals(info.purpose, true)) {
            instance.adCompletionStatus = info.completionStatus
        }
        if (info.isPrimeSlotListing && info.primeSlotId.isNotEmpty()) {
            // This replaces any attributions set earlier, so setAttributions calls made before
            // setAdDetails are lost for prime slot listings.
            instance.attributions = listOf("slot_${info.primeSlotId}")
        }
        // A non-blank story id is appended after any slot entry. For example, slot "7" and story
        // "42" give ["slot_7", "story_id_42"]. A blank id adds nothing.
        info.storyExternalId?.let {
            if (it.isNotBlank()) {
                instance.attributions
                    ?.takeIf { attribution -> attribution.isNotEmpty() }
                    ?.let { attributions ->
                        instance.attributions = attributions.plus(listOf("story_id_${info.storyExternalId}"))
                    } ?: kotlin.run {
                    instance.attributions = listOf("story_id_${info.storyExternalId}")
                }
            }
        }
    }

    /**
     * Returns the live instance, not a copy.
     */
    fun build() = instance

    fun setAdAgencyExternalId(adAgencyExternalId: String?) = apply { instance.adAgencyExternalId = adAgencyExternalId }

    fun setAdAgentExternalId(adAgentExternalId: String?) = apply { instance.adAgentExternalId = adAgentExternalId }

    fun setAdAgentName(adAgentName: String?) = apply { instance.adAgentName = adAgentName }

    fun setAdAgentPhone(adAgentPhone: String?) = apply { instance.adAgentPhone = adAgentPhone }

    fun setAdArea(adArea: String) = apply { instance.adArea = adArea }

    fun setAdBathroomCount(adBathroomCount: String?) = apply { instance.adBathroomCount = adBathroomCount }

    fun setAdBedroomCount(adBedroomCount: String?) = apply { instance.adBedroomCount = adBedroomCount }

    fun setAdCategoryExternalId(adCategoryExternalId: String?) = apply { instance.adCategoryExternalId = adCategoryExternalId }

    fun setAdCategoryNameEn(adCategoryNameEn: String) = apply { instance.adCategoryNameEn = adCategoryNameEn }

    fun setAdCategoryNameLc(adCategoryNameLc: String) = apply { instance.adCategoryNameLc = adCategoryNameLc }

    /**
     * A null info leaves the record unchanged. Property fields are set before agent fields.
     */
    fun setAdDetails(info: PropertyInfo?) =
        apply {
            if (info != null) {
                setPropertyDetails(info)
                setAgentDetails(info)
            }
        }

    fun setAdExternalId(adExternalId: String?) = apply { instance.adExternalId = adExternalId }

    fun setAdImageUrl(adImageUrl: String?) = apply { instance.adImageUrl = adImageUrl }

    fun setAdLocationL3ExternalId(adLocationL3ExternalId: String?) = apply { instance.adLocationL3ExternalId = adLocationL3ExternalId }

    fun setAdLocationL3Name(name: String) = apply { instance.adLocationL3NameEn = name }

    fun setAdLocationNameEn(adLocationNameEn: String?) = apply { instance.adLocationNameEn = adLocationNameEn }

    fun setAdLocationNameLc(adLocationNameLc: String?) = apply { instance.adLocationNameLc = adLocationNameLc }

    fun setAdPrice(adPrice: String) = apply { instance.adPrice = adPrice }

    fun setAdProduct(adProduct: String?) = apply { instance.adProduct = adProduct }

    fun setAdPurpose(adPurpose: String) = apply { instance.adPurpose = adPurpose }

    fun setAdReferenceNumber(adReferenceNumber: String?) = apply { instance.adReferenceNumber = adReferenceNumber }

    fun setAdRentFrequeny(adRentFrequency: String?) = apply { instance.adRentFrequency = adRentFrequency }

    fun setAdSource(adSource: String?) = apply { instance.adSource = adSource }

    fun setAdType(adType: String?) = apply { instance.adType = adType }

    fun setAgencyExternalId(externalId: String) = apply { instance.agencyExternalId = externalId }

    fun setAgentExternalId(externalId: String) = apply { instance.agentExternalId = externalId }

    fun setAppType(appType: String?) = apply { instance.appType = appType }

    /**
     * Each call appends another "dotw", so repeated calls produce duplicates.
     */
    fun setAttributions() =
        apply {
            instance.attributions =
                instance.attributions
                    ?.plus(listOf("dotw")) ?: mutableListOf("dotw")
        }

    /**
     * The given list is appended to the stored one, or stored as given when none exists yet.
     */
    fun setAttributions(attrs: List<String>) =
        apply {
            instance.attributions =
                instance.attributions
                    ?.plus(attrs) ?: attrs
        }

    fun setClientDeviceId(clientDeviceId: String?) = apply { instance.clientDeviceId = clientDeviceId }

    fun setClientSessionId(clientSessionId: String?) = apply { instance.clientSessionId = clientSessionId }

    fun setClientUserExternalId(clientUserExternalId: String?) = apply { instance.clientUserExternalId = clientUserExternalId }

    fun setExtraUserDetails(userManager: UserManager) =
        apply {
            instance.userExternalId = userManager.externalId
            instance.userName = userManager.name
            instance.userEmail = userManager.email
            // Only the mobile number is taken here, while the agent phone prefers the landline.
            instance.userPhoneNumber = userManager.phoneNumber?.mobile
        }

    fun setLinkedTraceId(linkedTraceId: String?) = apply { instance.linkedTraceId = linkedTraceId }

    fun setMetricEntity(metricEntity: String?) = apply { instance.metricEntity = metricEntity }

    fun setMetricSource(metricSource: String?) = apply { instance.metricSource = metricSource }

    fun setPhone(phone: String?) = apply { instance.phone = phone }

    fun setStoryExternalId(storyExternalId: String) = apply { instance.storyExternalId = storyExternalId }

    fun setTimeStamp(timeStamp: Long) = apply { instance.timestamp = timeStamp }

    fun setUniqueEventId(uniqueEventId: String?) = apply { instance.uniqueEventId = uniqueEventId }

    fun setUserEmail(email: String) = apply { instance.userEmail = email }

    fun setUserName(name: String) = apply { instance.userName = name }

    fun setUserPhone(phone: String) = apply { instance.userPhoneNumber = phone }
}
