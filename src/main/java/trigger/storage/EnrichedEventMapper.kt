/*
 * Turns the optional enriched event into JSON and back for storage. A null event is written as an
 * empty object, and because that object has no enrichedEventName key, reading it back returns
 * null.
 */
package trigger.storage

import model.AgentProfileViewModel
import org.json.JSONObject

internal fun enrichedEventToJson(enrichedEvent: AgentProfileViewModel?): JSONObject {
    return if (enrichedEvent == null) {
        JSONObject()
    } else {
        JSONObject()
            .put("enrichedEventName", enrichedEvent.name)
            .put("enrichedEventAttribute", enrichedEvent.attributes)
    }
}

internal fun enrichedEventFromJson(event: JSONObject): AgentProfileViewModel? {
    if (event.has("enrichedEventName")) {
        val eventName = event.getString("enrichedEventName")
        // A missing or non-object attribute value falls back to an empty JSONObject instead of
        // failing.
        val eventAttributes = event.optJSONObject("enrichedEventAttribute") ?: JSONObject()
        return AgentProfileViewModel(eventName, eventAttributes)
    }
    return null
}
