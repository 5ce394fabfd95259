/*
 * Turns a stories JSON payload into a TruBrokerStoryResponse by grouping each story under the
 * agent who posted it. parseTruBrokerStoryResponse walks the "data" array and skips any item that
 * lacks a media or agent object. For each remaining item it builds a Story from the media, the
 * agent and the "ad" object. The ad is read as a property detail unless its type is "project", and
 * as a project detail unless its type is "property". Location and category arrays are read through
 * their last element, and localized names come from keys suffixed by LanguageConfigurationUtils,
 * which is the only state the class holds.
 */
package com.talrinia.browselisting.trubrokerstories.data

import com.talrinia.browselisting.trubroker.data.model.BrokerContactModel
import com.talrinia.browselisting.trubroker.data.model.ContactMethodAvailability
import com.talrinia.browselisting.trubrokerstories.data.model.Agent
import com.talrinia.browselisting.trubrokerstories.data.model.ProjectDetail
import com.talrinia.browselisting.trubrokerstories.data.model.PropertyDetail
import com.talrinia.browselisting.trubrokerstories.data.model.Story
import com.talrinia.browselisting.trubrokerstories.data.model.StoryMedia
import com.talrinia.browselisting.trubrokerstories.data.model.TruBrokerStory
import com.talrinia.browselisting.trubrokerstories.data.model.TruBrokerStoryResponse
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.common.util.toList
import org.json.JSONArray
import org.json.JSONObject

class TruBrokerStoriesResponseDeserializer(
    private val languageConfigurationUtils: LanguageConfigurationUtils
) {

    /**
     * When a key holds JSON null, optString returns the text "null"; that text is mapped to an
     * empty string, the same result as a missing key or a null obj.
     */
    private fun parseAgentContact(obj: JSONObject?): BrokerContactModel {
        return BrokerContactModel(
            proxyMobile = obj?.optString("proxy_mobile")?.takeIf { it != "null" } ?: "",
            proxyPhone = obj?.optString("proxy_phone")?.takeIf { it != "null" }
                ?: "", proxyWhatsapp = obj?.optString("proxy_whatsapp")?.takeIf { it != "null" }
                ?: "",
            phoneNumbers = obj?.optJSONArray("phone_numbers")?.toList() ?: emptyList(),
            mobileNumbers = obj?.optJSONArray("cell_numbers")?.toList() ?: emptyList(),
            whatsapp = obj?.optString("whatsapp")?.takeIf { it != "null" } ?: "",
            email = obj?.optString("email")?.takeIf { it != "null" } ?: "",
            contactMethodAvailability = parseContactMethodAvailability(
                obj?.optJSONObject(
                    "contactMethodAvailability"
                )
            )
        )
    }

    /**
     * A null obj makes every flag false; optBoolean also gives false for a missing key.
     */
    private fun parseContactMethodAvailability(obj: JSONObject?): ContactMethodAvailability {
        return ContactMethodAvailability(
            whatsapp = obj?.optBoolean("whatsapp") ?: false,
            storyWhatsapp = obj?.optBoolean("storyWhatsapp") ?: false,
            email = obj?.optBoolean("email") ?: false,
            call = obj?.optBoolean("call") ?: false,
            sms = obj?.optBoolean("sms") ?: false
        )
    }

    /**
     * Takes the most specific location from the last element and the city from element 1, so the
     * array needs at least two entries; an empty or one-element array, or a missing key read with
     * getString/getInt, throws and aborts the whole response parse.
     */
    private fun parseLocation(array: JSONArray): LocationInfo {
        val last = array.getJSONObject(array.length() - 1)
        return LocationInfo().apply {
            locationId = last.getString("externalID")
            externalId = last.getString("externalID")
            originalId = last.getInt("id").toString()
            locationKey = last.getString("slug")
            locationSlug = last.getString("slug")
            titleLang1 = last.getString(languageConfigurationUtils.withSuffixTitleOfLanguage("name"))
            level = last.getInt("level").toString()
            cityId = array.getJSONObject(1).getString("externalID")
            // Breadcrumbs run from the most specific location back to the root
            locationBreadCrumbMapLang1 =
                (array.length() - 1 downTo 0)
                    .joinToString(",") {
                        array.getJSONObject(it)
                            .getString(
                                languageConfigurationUtils.withSuffixTitleOfLanguage(
                                    "name"
                                )
                            )
                    }
            // With externalIDs A, B, C at indexes 0 to 2, this yields ";C;B;A;", and the name map
            // above yields the three names joined by commas in the same order.
            breadCrumb = (array.length() - 1 downTo 0)
                .joinToString(separator = ";", prefix = ";", postfix = ";") {
                    array.getJSONObject(it).getString("externalID")
                }
        }
    }

    /**
     * The last category entry supplies the type id; an empty array throws.
     */
    private fun parsePropertyCategoryTypeId(array: JSONArray): String {
        val last = array.getJSONObject(array.length() - 1)
        return last.getString("externalID")
    }

    /**
     * Returns null only when obj is absent, and the contact fields are read from this same agent
     * object. Because Agent is the grouping key, items whose parsed agents are equal end up in one
     * TruBrokerStory.
     */
    private fun parseStoryAgent(obj: JSONObject?): Agent? {
        obj ?: return null
        val agency = obj.optJSONObject("agency")
        return Agent(
            id = obj.optString("id", ""),
            externalId = obj.optString("externalID", ""),
            name = obj.optString(languageConfigurationUtils.withSuffixTitleOfLanguage("name"), ""),
            slug = obj.optString("slug", ""),
            profileImageId = obj.optString("profileImageID", ""),
            agencyExternalId = agency?.optString("externalID", "") ?: "",
            agencyName = agency?.optString(
                languageConfigurationUtils.withSuffixTitleOfLanguage(
                    "name"
                ), ""
            ) ?: "",
            contactModel = parseAgentContact(obj)
        )
    }

    private fun parseStoryMedia(obj: JSONObject?): StoryMedia? {
        obj ?: return null
        return StoryMedia(
            id = obj.optString("id", ""),
            type = obj.optString("type", ""),
            url = obj.optString("url", "")
        )
    }

    /**
     * Any type other than "property", including a missing one, is parsed as a project; a missing
     * externalID or location throws.
     */
    private fun parseStoryProjectDetail(obj: JSONObject?): ProjectDetail? {
        obj ?: return null
        if (obj.optString("type") == "property") return null
        return ProjectDetail(
            externalId = obj.getString("externalID"),
            imageId = obj.optString("coverPhotoID"),
            developerName = obj.optJSONObject("agency")
                ?.optString(languageConfigurationUtils.withSuffixTitleOfLanguage("name")) ?: "",
            location = parseLocation(obj.getJSONArray("location")),
            referenceNumber = obj.optString("referenceNumber")
        )
    }

    /**
     * Only "project" is rejected, so an ad with no type produces both a property and a project
     * detail. A missing rooms key gives -1 beds, while a missing baths key gives 0; missing price
     * or area gives NaN from optDouble.
     */
    private fun parseStoryPropertyDetail(obj: JSONObject?): PropertyDetail? {
        obj ?: return null
        if (obj.optString("type") == "project") return null
        return PropertyDetail(
            externalId = obj.getString("externalID"),
            purpose = obj.getString("purpose"),
            imageId = obj.optString("coverPhotoID"),
            price = obj.optDouble("price"),
            hidePrice = obj.optBoolean("hidePrice", false),
            rentFrequency = obj.optString("rentFrequency", ""),
            propertyTypeId = parsePropertyCategoryTypeId(obj.getJSONArray("category")),
            location = parseLocation(obj.getJSONArray("location")),
            bedCount = obj.optInt("rooms", -1),
            bathCount = obj.optInt("baths"),
            area = obj.optDouble("area"),
            referenceNumber = obj.optString("referenceNumber")
        )
    }


    fun parseTruBrokerStoryResponse(json: JSONObject): TruBrokerStoryResponse {
        // A missing "data" array yields a response with no stories.
        val data = json.optJSONArray("data") ?: JSONArray()

        // Stories are grouped by agent, keeping the order in which agents first appear
        val brokerStoryMap = buildMap<Agent, ArrayList<Story>> {
            repeat(data.length()) {
                val item = data.getJSONObject(it)
                // return@repeat only ends this iteration, so the item is dropped without affecting
                // later ones.
                val media = parseStoryMedia(item.optJSONObject("media")) ?: return@repeat
                val agent = parseStoryAgent(item.optJSONObject("agent")) ?: return@repeat
                val propertyDetail = parseStoryPropertyDetail(item.optJSONObject("ad"))
                val projectDetail = parseStoryProjectDetail(item.optJSONObject("ad"))
                // The first story for an agent creates its list, and later stories from an equal
                // agent append to that list.
                val story = this.getOrPut(agent) { ArrayList() }
                story.add(
                    Story(
                        id = item.optInt("id", 0).toString(),
                        externalId = item.optString("externalID", ""),
                        media = media,
                        publishedAt = item.optLong("publishedAt", 0),
                        isSeen = item.optBoolean("isSeen", false),
                        propertyDetail = propertyDetail,
                        projectDetail = projectDetail
                    )
                )
            }
        }
        val hasMore = json.optBoolean("hasMore", false)
        val truBrokerStories = brokerStoryMap.map {
            TruBrokerStory(
                agent = it.key,
                stories = it.value,
                isSeen = it.value.all { it.isSeen }
            )
        }

        return TruBrokerStoryResponse(
            hasMore = hasMore,
            truBrokerStories = truBrokerStories
        )

    }
}
