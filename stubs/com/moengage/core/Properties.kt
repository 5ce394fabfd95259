// Stands in for com.moengage.core.Properties (MoEngage SDK, not served): keeps the attributes it is given.
package com.moengage.core

public class Properties {
    private val attributes = LinkedHashMap<String, Any?>()

    public fun addAttribute(attributeName: String, attributeValue: Any?): Properties {
        attributes[attributeName] = attributeValue
        return this
    }

    public fun getAttributes(): Map<String, Any?> = attributes
}
