/*
 * Holds one report record that Gson fills from JSON, each property bound to the key in its
 * SerializedName annotation, with the pdf key feeding pdfURL.
 */
package com.talrinia.browselisting.model.truestimate

import com.google.gson.annotations.SerializedName

data class TruEstimateReportDataModel(
    @SerializedName("externalID")
   var externalID : String,
    @SerializedName("userID")
    var userID : String,
    @SerializedName("userType")
    var userType : String,
    @SerializedName("createdAt")
    var createdAt : String,
    @SerializedName("userName")
    var userName : String,
    @SerializedName("userPhoneNumber")
    var userPhoneNumber : String,
    @SerializedName("userEmail")
    var userEmail : String,
    @SerializedName("pdf")
    var pdfURL: PDF
)
