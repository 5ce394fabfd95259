/*
 * Immutable flag plus two optional Long values, defaulting to false and null.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

data class ContentDataModel(val isReceived : Boolean = false, val hlcValue : Long? = null, val constructionConstValue :  Long? = null)
