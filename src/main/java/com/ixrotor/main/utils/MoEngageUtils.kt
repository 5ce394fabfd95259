/*
 * Sends analytics events and user profile attributes to MoEngage. Events arrive as a Bundle, which
 * is first normalized in place and then copied key by key into Properties, with price and area
 * keys sent as integers. Lead events are also tracked a second time under a shared all-lead name.
 * Separate entry points set alert attributes, notification preference flags and the identity
 * fields taken from an account profile. Failures in event and profile tracking are caught and
 * logged rather than thrown.
 */
package com.ixrotor.main.utils

import android.content.Context
import android.os.Bundle
import com.bayut.bayuteg.R
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.util.Logger
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import java.util.Locale

class MoEngageUtils {

    companion object {

        /**
         * Event names in this list are also recorded under FcmEventsEnums.ALL_LEAD with the same
         * attributes.
         */
        val leadEvents = listOf(
                FcmEventsEnums.PHONE_LEAD.value,
                FcmEventsEnums.EMAIL_LEAD.value,
                FcmEventsEnums.SMS_LEAD.value,
                FcmEventsEnums.WHATSAPP_LEAD.value
        )

        fun pushEventToMoEngage(bundle: Bundle?, s_eventName: String?, context: Context) {
            try {
                // The call does nothing unless the is_moengage_enabled resource flag is true and
                // both the bundle and the event name are present.
                if (context.resources.getBoolean(R.bool.is_moengage_enabled) && bundle != null && s_eventName != null) {

                    var attributes = Properties()
                    val keyIterator = bundle.keySet().iterator()

                    // This rewrites the caller's bundle before values are read, so the
                    // neighbourhood attribute goes out in its normalized form.
                    modifyLocationEventsForMoEngage(bundle)

                    while (keyIterator.hasNext()) {
                        val key = keyIterator.next()
                        if (key != null && bundle.containsKey(key)) {
                            if (key == AnalyticsEventParam.PROPERTY_PRICE.value ||
                                    key == AnalyticsEventParam.PROPERTY_AREA.value ||
                                    key == AnalyticsEventParam.PROPERTY_AREA_MAX.value ||
                                    key == AnalyticsEventParam.PROPERTY_PRICE_MAX.value) {
                                // A price or area value that is not numeric text becomes an empty
                                // string. So does one not stored as a String, because getString
                                // returns null for it.
                                attributes.addAttribute(key, bundle.getString(key)?.toIntOrNull() ?: "")
                            } else {
                                attributes.addAttribute(key, bundle.getString(key))
                            }
                        }
                    }

                    MoEAnalyticsHelper.trackEvent(context, s_eventName, attributes)
                    if (leadEvents.contains(s_eventName)) {
                        MoEAnalyticsHelper.trackEvent(context, FcmEventsEnums.ALL_LEAD.value, attributes)
                    }
                }
            } catch (e: Exception) {
                // Any exception, including one from the SDK, is logged and never reaches the
                // caller.
                Logger.logCrashlyticsException(e)
            }
        }

        private fun modifyLocationEventsForMoEngage(bundle: Bundle) {
            if (bundle.containsKey(AnalyticsEventParam.LOC_NEIGHBOURHOOD_NAME.value)) {
                bundle.putString(AnalyticsEventParam.LOC_NEIGHBOURHOOD_NAME.value,
                        bundle.getString(AnalyticsEventParam.LOC_NEIGHBOURHOOD_NAME.value)?.modifyLocationValue())
            }
        }

        /**
         * Example: "|Dubai Marina;JBR|" is lowercased, loses one leading and one trailing pipe,
         * and becomes "dubai-marina-jbr". Pipes are stripped before semicolons, and only one
         * character is removed from each end.
         */
        private fun String.modifyLocationValue(): String {

            // The lowercasing follows the device's default locale.
            var s = this.lowercase(Locale.getDefault())

            if (s.startsWith("|"))
                s = s.drop(1)
            if (s.endsWith("|"))
                s = s.dropLast(1)
            if (s.startsWith(";"))
                s = s.drop(1)
            if (s.endsWith(";"))
                s = s.dropLast(1)

            return s.replace(" ", "-")
                    .replace(";", "-")

        }

        /**
         * The list is read by position and must hold at least seven entries, or indexing throws.
         * Unlike the event methods, this method does not check the enabled flag.
         */
        fun setCustomAttributesForMoEngage(context: Context, attributesList: List<String>) {
            val attributes = HashMap<String, String>()
            attributes["alert_id"] = attributesList[0]
            attributes["frequency"] = attributesList[1]
            attributes["active"] = attributesList[2]
            attributes["autoFrequency"] = attributesList[3]
            attributes["language"] = attributesList[4]
            attributes["device_id"] = attributesList[5]
            attributes["ga_user_pseudo_id"] = attributesList[6]
            MoEAnalyticsHelper.setUserAttribute(context, attributes)
        }
        /**
         * An unrecognised key leaves the map empty, but the empty map is still passed to
         * setUserAttribute.
         */
        fun setCustomAttributesForMoEngageNotifications(context: Context, value: String, key: String) {
            val attributes = HashMap<String, String>()
            when(key) {
                "product_updates" -> {
                    attributes["pn_product_updates"] = value
                }
                "offplan" -> {
                    attributes["pn_exclusive_offplan_projects"] = value
                }
                "recommended_properties" -> {
                    attributes["pn_recommended_properties"] = value
                }
                "content" -> {
                    attributes["pn_news_guides_insights"] = value
                }
                "recently_viewed" -> {
                    attributes["pn_recently_viewed_properties"] = value
                }
            }
            MoEAnalyticsHelper.setUserAttribute(context, attributes)
        }

        fun trackUserAttributes(
            context: Context,
            accountInfo: UserDataInfo?,
            userRefreshRequired: Boolean = false
        ) {
            try {
                if (accountInfo != null) {
                    if (context.resources.getBoolean(R.bool.is_moengage_enabled)) {
                        // When a refresh is required, the unique id comes from the profile's
                        // externalId instead of its id. A missing value becomes an empty string.
                        MoEAnalyticsHelper.setUniqueId(
                            context,
                            if (userRefreshRequired) accountInfo.profile?.externalId.orEmpty()
                                else accountInfo.profile?.id.orEmpty()
                        )
                        MoEAnalyticsHelper.setUserName(
                            context,
                            accountInfo.profile?.name.orEmpty()
                        )
                        MoEAnalyticsHelper.setMobileNumber(
                            context,
                            accountInfo.profile?.phoneNumber?.mobile.orEmpty()
                        )
                        MoEAnalyticsHelper.setEmailId(
                            context,
                            accountInfo.profile?.email.orEmpty()
                        )

                        // The name is split on single spaces, so "Jane Ann Doe" gives first name
                        // Jane and last name Doe. The else branch runs only for a null name,
                        // because split always returns at least one element.
                        val list = accountInfo.profile?.name?.split(" ") ?: arrayListOf()
                        if (list.isNotEmpty()) {
                            MoEAnalyticsHelper.setFirstName(context, list[0])
                        } else {
                            MoEAnalyticsHelper.setFirstName(
                                context,
                                accountInfo.profile?.name.orEmpty()
                            )
                        }
                        // A one-word name gives a list of size 1, so no last name is set.
                        if ((list.size - 1) > 0) {
                            MoEAnalyticsHelper.setLastName(context, list[list.size - 1])
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.logCrashlyticsException(e)
            }
        }
    }
}
