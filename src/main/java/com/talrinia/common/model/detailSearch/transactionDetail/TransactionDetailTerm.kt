/*
 * Gson model for a search term with an optional property key, null by default.
 */
package com.talrinia.common.model.detailSearch.transactionDetail

import com.google.gson.annotations.SerializedName

data class TransactionDetailTerm(@SerializedName("property_sk")
                                    val propertySk: String? = null)
