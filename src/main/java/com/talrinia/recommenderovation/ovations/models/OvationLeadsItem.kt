/*
 * Holds one lead record parsed by Gson, where each @SerializedName gives the snake_case JSON key
 * for its camelCase field. Every field is nullable and defaults to null, so a key missing from the
 * JSON leaves its field null instead of failing.
 */
package com.talrinia.recommenderovation.ovations.models

import com.google.gson.annotations.SerializedName

data class OvationLeadsItem(

        @SerializedName("id")
        var ovationLeadsItemId: Int? = null,
        @SerializedName("trace_id")
        var traceId: String? = null,
        @SerializedName("datetime")
        var dateTime: String? = null,
        @SerializedName("ad_source_id")
        var adSourceId: Int? = null,
        @SerializedName("ad_product")
        var adProduct: String? = null,
        @SerializedName("timestamp")
        var timeStamp: Long? = null,
        @SerializedName("ad_external_id")
        var adExternalId: String? = null,
        @SerializedName("agency_external_id")
        var agencyExternalId: String? = null,
        @SerializedName("agent_external_id")
        var agentExternalId: String? = null
)
