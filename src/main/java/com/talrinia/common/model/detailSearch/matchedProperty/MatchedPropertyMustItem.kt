/*
 * Wraps one term condition, serialized under the JSON key term.
 */
package com.talrinia.common.model.detailSearch.matchedProperty

import com.google.gson.annotations.SerializedName

data class MatchedPropertyMustItem(

	@SerializedName("term")
	val term: MatchedPropertyTerm? = null
)
