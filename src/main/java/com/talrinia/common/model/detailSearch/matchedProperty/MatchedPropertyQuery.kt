/*
 * Query object that holds only a bool clause under the JSON key bool.
 */
package com.talrinia.common.model.detailSearch.matchedProperty

import com.google.gson.annotations.SerializedName

data class MatchedPropertyQuery(

	@SerializedName("bool")
	var bool: MatchedPropertyBool? = null
)
