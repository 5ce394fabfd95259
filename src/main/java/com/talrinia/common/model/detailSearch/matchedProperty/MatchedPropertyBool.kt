/*
 * Holds the must clause of a bool query under the JSON key must.
 */
package com.talrinia.common.model.detailSearch.matchedProperty

import com.google.gson.annotations.SerializedName

data class MatchedPropertyBool(

	@SerializedName("must")
	var must: MatchedPropertyMustItem? = null
)
