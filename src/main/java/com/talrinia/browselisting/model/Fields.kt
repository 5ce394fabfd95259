/*
 * Carries the form fields for a signed upload, which Gson reads from the JSON keys named in each
 * annotation.
 */
package com.talrinia.browselisting.model

import com.google.gson.annotations.SerializedName

/**
 * Together, key, acl, policy, signature and AWSAccessKeyId make up the form fields of an Amazon S3
 * browser POST upload.
 */
data class Fields(
        @SerializedName("AWSAccessKeyId")
        val awsAccessKeyId: String,
        @SerializedName("acl")
        val acl: String,
        @SerializedName("key")
        val key: String,
        @SerializedName("policy")
        val policy: String,
        @SerializedName("signature")
        val signature: String
)
