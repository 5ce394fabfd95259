/*
 * Converts a user profile JSON payload into the app's UserDataInfo model for Gson. The element is
 * first parsed into UserProfileApiResponseV1. Its user object is then copied field by field into
 * Settings, Profile, AdditionalInformation, LocationInfo and license entries, while the response's
 * top-level experience and language lists become a UserConfigurationsUiModel. Localized text is
 * chosen through the injected LanguageConfigurationUtils, so the result depends on the language
 * active when deserialize runs. Any exception during the mapping is reported through Logger, and
 * an empty UserDataInfo is returned instead of a partial one.
 */
package com.talrinia.networking.gson

import android.util.Log
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.useraccounts.AdditionalInformation
import com.talrinia.common.model.useraccounts.LicenseNumber
import com.talrinia.common.model.useraccounts.PhoneNumber
import com.talrinia.common.model.useraccounts.Profile
import com.talrinia.common.model.useraccounts.Settings
import com.talrinia.common.model.useraccounts.UserConfigurationsUiModel
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.model.useraccounts.UserPackage
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.common.util.Logger
import com.talrinia.networking.models.legion.UserProfileApiResponseV1
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Gson deserializer for UserDataInfo; the language utility is read on every call, so one instance
 * follows language changes between calls.
 */
class UserDataInfoDeserializer(val languageConfigurationUtils: LanguageConfigurationUtils) :
    JsonDeserializer<UserDataInfo?> {
    /**
     * Never returns null and never lets an exception escape; the type and context arguments are
     * not used.
     */
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): UserDataInfo {
        try {
            // A fresh default Gson parses the element, so adapters registered on the calling Gson,
            // including this one, do not apply to the inner parse; a null element makes fromJson
            // return null and the non-null cast then throws into the catch below.
            val legionUserDetailApiResponse = Gson().fromJson(
                element,
                UserProfileApiResponseV1::class.java
            ) as UserProfileApiResponseV1
            val userDataInfo = UserDataInfo()
            // With no user object the id falls back to 0.
            val id = legionUserDetailApiResponse.user?.id ?: 0
            userDataInfo.setId(id)
            // Settings are created even when the user or its settings list is missing, so the
            // result always carries a Settings object, possibly with nothing set.
            val settings = Settings()
            if (legionUserDetailApiResponse.user != null && legionUserDetailApiResponse.user.settings != null) {
                // Each non-null entry is matched by name against the companion constants and
                // unknown names are ignored; if a name appears twice, the later value wins, e.g.
                // currency "A" then currency "B" leaves "B".
                for (section in legionUserDetailApiResponse.user.settings) {
                    if (section != null) {
                        if (section.name == CURRENCY) {
                            settings.setCurrency(section.value)
                        }
                        if (section.name == AREA_UNIT) {
                            settings.setArea(section.value)
                        }
                        if (section.name == PUSH_NOTIFICATION) {
                            settings.setPushNotification(section.value)
                        }
                    }
                }
            }
            userDataInfo.setSettings(settings)
            // Profile fields are filled only when the user object exists; otherwise an empty
            // Profile is still attached.
            val profile = Profile()
            if (legionUserDetailApiResponse.user != null) {
                profile.setId("${legionUserDetailApiResponse.user.id}")
                profile.setEmail(legionUserDetailApiResponse.user.email)
                profile.setName(legionUserDetailApiResponse.user.name)
                profile.setNameL1(legionUserDetailApiResponse.user.nameL1)
                profile.setExternalId(legionUserDetailApiResponse.user.externalId)
                // Each "== true" comparison maps a null flag to false, so only an explicit true
                // enables it.
                profile.setCustomPackageAllowed(legionUserDetailApiResponse.user.isCustomPackageAllowed == true)
                val phoneNumber = PhoneNumber()
                phoneNumber.setPhone(legionUserDetailApiResponse.user.phone)
                phoneNumber.setMobile(legionUserDetailApiResponse.user.mobile)
                phoneNumber.setWhatsAppNumber(legionUserDetailApiResponse.user.whatsapp)
                profile.setPhoneNumber(phoneNumber)
                profile.setNafazVerified(legionUserDetailApiResponse.user.isNafazVerified == true)
                profile.setRegaVerified(legionUserDetailApiResponse.user.isRegaVerified == true)
                profile.setMobileVerified(legionUserDetailApiResponse.user.isMobileVerified == true)
                profile.setCreditUser(legionUserDetailApiResponse.user.isCreditUser == true)
                profile.setPackageUser(legionUserDetailApiResponse.user.isPackageUser == true)
                // In the secondary language the agency's nameL1 is used when non-empty, otherwise
                // its name; e.g. nameL1 "" and name "X" gives "X". The primary language always
                // uses name, and a missing agency yields null.
                if (languageConfigurationUtils.getLanguageEnum() == LanguageEnum.SECONDARY_LANGUAGE) {
                    if (!legionUserDetailApiResponse.user.agency?.nameL1.isNullOrEmpty()) profile.setAgencyName(
                        legionUserDetailApiResponse.user.agency.nameL1
                    ) else profile.setAgencyName(legionUserDetailApiResponse.user.agency?.name)
                } else profile.setAgencyName(
                    legionUserDetailApiResponse.user.agency?.name
                )
                profile.setAgencyAdmin(legionUserDetailApiResponse.user.isAgencyAdmin == true)
                profile.setProfileImage(legionUserDetailApiResponse.user.profileImage)
                profile.setLMSEnabled(legionUserDetailApiResponse.user.isLMSEnabled == true)
            }
            // AdditionalInformation is attached to the profile at the end of this block, so it is
            // reached only when the user object exists.
            val info = AdditionalInformation()
            if (legionUserDetailApiResponse.user != null) {
                info.setProfileCompletion(legionUserDetailApiResponse.user.profileCompletion)
                if (info.getProfileCompletion() != null) info.getProfileCompletion()
                    .isProfileCompleted = legionUserDetailApiResponse.user.isProfileCompleted
                info.setActiveListingsCount(legionUserDetailApiResponse.user.activeListingsCount)
                info.setProfileCompleted(legionUserDetailApiResponse.user.isProfileCompleted ?: false)
                info.setRank(legionUserDetailApiResponse.user.rank)
                info.setTruPoints(legionUserDetailApiResponse.user.score)
                info.setTruBroker(legionUserDetailApiResponse.user.isTruBroker)
                info.setStreak(legionUserDetailApiResponse.user.truBrokerStreak)
                info.setIsAutoUtilizationEnabled(legionUserDetailApiResponse.user.isAutoUtilizationEnabled == true)
                info.setTruBrokerDate(legionUserDetailApiResponse.user.truBrokerDate)
                info.setTruBrokerStartDate(legionUserDetailApiResponse.user.truBrokerStartDate)
                info.setIsDailyRentalRedirectionEnabled(legionUserDetailApiResponse.user.isDailyRentalRedirectionEnabled)
                info.setDomainName(legionUserDetailApiResponse.user.domainName)
                // A missing isSaudiNational defaults to true, unlike most flags here, which
                // default to false.
                info.setSaudiNational(legionUserDetailApiResponse.user.isSaudiNational ?: true)
                info.setNameEditable(legionUserDetailApiResponse.user.nameEditable)
                val aPackage = legionUserDetailApiResponse.user.packageX
                // Missing package fields become "" for text and 0 for the duration, so UserPackage
                // gets non-null values; with no package, no current package is set.
                if (aPackage != null) {
                    val name = if (aPackage.name == null) "" else aPackage.name
                    val nameL1 = if (aPackage.nameL1 == null) "" else aPackage.nameL1
                    val slug = if (aPackage.slug == null) "" else aPackage.slug
                    val durationInMonths =
                        if (aPackage.durationInMonths == null) 0 else aPackage.durationInMonths
                    info.setCurrentPackage(UserPackage(name, nameL1, slug, durationInMonths))
                }
                // The list is replaced with a new empty one before filling, so a null server list
                // still leaves an empty list rather than null.
                info.setServiceAreas(ArrayList())
                if (legionUserDetailApiResponse.user.serviceAreas != null) {
                    for (serviceArea in legionUserDetailApiResponse.user.serviceAreas) {
                        if (info.getServiceAreas() != null) {
                            info.getServiceAreas().add(
                                UserConfigurationsUiModel.ServiceArea(
                                    serviceArea.id,
                                    serviceArea.getTitle(languageConfigurationUtils.getLanguageEnum())
                                )
                            )
                        }
                    }
                }
                // Same pattern as service areas: reset to empty, then one entry per server
                // language with its name in the current language.
                info.setLanguages(ArrayList())
                if (legionUserDetailApiResponse.user.languages != null) {
                    for (language in legionUserDetailApiResponse.user.languages) {
                        if (info.getLanguages() != null) {
                            info.getLanguages().add(
                                UserConfigurationsUiModel.Language(
                                    language.id,
                                    language.getName(languageConfigurationUtils.getLanguageEnum())
                                )
                            )
                        }
                    }
                }
                // Experience is set only when present; its label follows the current language.
                if (legionUserDetailApiResponse.user.experience != null) {
                    info.setExperience(
                        UserConfigurationsUiModel.Experience(
                            legionUserDetailApiResponse.user.experience.value,
                            legionUserDetailApiResponse.user.experience.getLabel(
                                languageConfigurationUtils.getLanguageEnum()
                            )
                        )
                    )
                }
                info.setAddress(legionUserDetailApiResponse.user.address)
                info.setDescription(legionUserDetailApiResponse.user.description)
                info.setDescriptionL1(legionUserDetailApiResponse.user.descriptionL1)
                profile.setAdditionalInformation(info)
            }
            // Built from the response's top-level experience and languages lists, not from the
            // user object, so it is filled even when the user is missing.
            val userConfigurations = UserConfigurationsUiModel()
            userConfigurations.experiences = ArrayList()
            if (legionUserDetailApiResponse.experience != null) {
                for (experience in legionUserDetailApiResponse.experience) {
                    if (userConfigurations.experiences != null) {
                        userConfigurations.experiences!!.add(
                            UserConfigurationsUiModel.Experience(
                                experience!!.value,
                                experience.getLabel(languageConfigurationUtils.getLanguageEnum())
                            )
                        )
                    }
                }
            }
            userConfigurations.availableLanguages = ArrayList()
            if (legionUserDetailApiResponse.languages != null) {
                for (language in legionUserDetailApiResponse.languages) {
                    if (userConfigurations.availableLanguages != null) {
                        userConfigurations.availableLanguages!!.add(
                            UserConfigurationsUiModel.Language(
                                language.id,
                                language.getName(languageConfigurationUtils.getLanguageEnum())
                            )
                        )
                    }
                }
            }
            // Configurations are dropped to null when both lists are empty; e.g. zero experiences
            // and one language keeps the model with a single language.
            profile.setUserConfigurations(if (userConfigurations.availableLanguages.isNullOrEmpty() && userConfigurations.experiences.isNullOrEmpty()) null else userConfigurations)
            // City data is built only when the user has a cityId; both the city id and the
            // location id get the same string form of it.
            if (legionUserDetailApiResponse.user != null && legionUserDetailApiResponse.user.cityId != null) {
                val cityInfo = LocationInfo()
                cityInfo.setCityId(legionUserDetailApiResponse.user.cityId.toString())
                cityInfo.setLocationId(legionUserDetailApiResponse.user.cityId.toString())
                // Both title fields get the same text. In the secondary language cityL1 is used
                // when it is non-empty; otherwise city is used, or an empty string when city is
                // missing.
                if (languageConfigurationUtils.getLanguageEnum() == LanguageEnum.SECONDARY_LANGUAGE) {
                    if (!legionUserDetailApiResponse.user.cityL1.isNullOrEmpty()) {
                        cityInfo.setTitleLang1(legionUserDetailApiResponse.user.cityL1.toString())
                        cityInfo.setCityTitleLang1(legionUserDetailApiResponse.user.cityL1.toString())
                    } else {
                        cityInfo.setTitleLang1(legionUserDetailApiResponse.user.city?.toString() ?: "")
                        cityInfo.setCityTitleLang1(
                            legionUserDetailApiResponse.user.city?.toString() ?: ""
                        )
                    }
                } else {
                    cityInfo.setTitleLang1(legionUserDetailApiResponse.user.city?.toString() ?: "")
                    cityInfo.setCityTitleLang1(legionUserDetailApiResponse.user.city?.toString() ?: "")
                }
                // The city is stored on the same AdditionalInformation object that was attached to
                // the profile above.
                info.setCity(cityInfo)
            }
            // Having an agency object marks the profile as an agency and records its id as a
            // string.
            if (legionUserDetailApiResponse.user?.agency != null) {
                profile.setAgency(true)
                profile.setAgencyId("${legionUserDetailApiResponse.user.agency.id}")
            }
            // A single license becomes a one-element list, with an empty string as the first
            // constructor argument.
            if (legionUserDetailApiResponse.user?.license != null) {
                val license = LicenseNumber(
                    "",
                    legionUserDetailApiResponse.user.license.number,
                    legionUserDetailApiResponse.user.license.id,
                    legionUserDetailApiResponse.user.license.endDate,
                    legionUserDetailApiResponse.user.license.certificateLink
                )
                val list = ArrayList<LicenseNumber>()
                list.add(license)
                profile.setLicenseNumbers(list)
            }
            // Attaching the profile last means it already holds everything set above.
            userDataInfo.setProfile(profile)
            return userDataInfo
        } catch (e: Exception) {
            // Any failure while parsing or mapping ends here and falls through to the empty result
            // below.
            Log.d("TAG", "")
            Logger.logCrashlyticsException(e)
        }
        // Reached only after an exception; callers get a default UserDataInfo with nothing copied
        // from the response.
        return UserDataInfo()
    }

    /**
     * Setting names that the settings loop compares against; each selects which Settings setter
     * receives the entry's value.
     */
    companion object {
        const val AREA_UNIT = "area_unit"
        const val CURRENCY = "currency"
        const val PUSH_NOTIFICATION = "push_notifications"
    }
}
