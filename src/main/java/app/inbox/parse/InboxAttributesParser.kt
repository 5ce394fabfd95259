/*
 * Builds an Attributes object from up to three JSON object strings: values copied as they are,
 * values turned into GeoLocation, and values read as strings. parseAttributes runs the three
 * parsers in that order on one shared Attributes, then optionally adds default attributes.
 */
package app.inbox.parse

import attributes.Attributes
import geo.GeoLocation
import jsonutils.isJsonObject
import org.json.JSONObject

internal class InboxAttributesParser {

    private fun parseStringAttributes(stringJson: String?, attributes: Attributes) {
        if (stringJson.isNullOrBlank() || !isJsonObject(stringJson)) return
        val json = JSONObject(stringJson)
        json.keys().forEach { key ->
            if (!key.isNullOrBlank()) {
                // getString turns non-string values such as numbers into their text form.
                val value = json.getString(key)
                attributes.putString(key, value)
            }
        }
    }

    private fun parseRawAttributes(rawJson: String?, attributes: Attributes) {
        if (rawJson.isNullOrBlank() || !isJsonObject(rawJson)) return
        val json = JSONObject(rawJson)
        json.keys().forEach { key ->
            if (!key.isNullOrBlank()) {
                attributes.putAny(key, json.get(key))
            }
        }
    }

    private fun parseLocationAttributes(locationJson: String?, attributes: Attributes) {
        if (locationJson.isNullOrBlank() || !isJsonObject(locationJson)) return
        val json = JSONObject(locationJson)
        json.keys().forEach { key ->
            val location = json.get(key) as JSONObject
            if (!key.isNullOrBlank()) {
                attributes.putAny(key, GeoLocation(location.getDouble("latitude"), location.getDouble("longitude")))
            }
        }
    }

    fun parseAttributes(rawJson: String?, locationJson: String?, stringJson: String?, addDefault: Boolean): Attributes {
        val attributes = Attributes()
        parseRawAttributes(rawJson, attributes)
        parseLocationAttributes(locationJson, attributes)
        parseStringAttributes(stringJson, attributes)

        if (addDefault) {
            attributes.addDefaultAttributes()
        }

        return attributes
    }
}
