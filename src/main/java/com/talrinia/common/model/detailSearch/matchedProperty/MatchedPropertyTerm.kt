/*
 * Holds one Gson-mapped term carrying an optional external_id value.
 */
package com.talrinia.common.model.detailSearch.matchedProperty

import com.google.gson.annotations.SerializedName

data class MatchedPropertyTerm(
        @SerializedName("external_id")
        val externalId: String? = null
)
