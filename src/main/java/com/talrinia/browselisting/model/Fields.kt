package com.talrinia.browselisting.model

import vl.c_2

/**
 * Keys are the exact form field names the upload endpoint expects, so the serialized names must
 * not change.
 */
data class Fields(
        @c_2("AWSAccessKeyId")
        val awsAccessKeyId: String,
        @c_2("acl")
        val acl: String,
        @c_2("key")
        val key: String,
        @c_2("policy")
        val policy: String,
        @c_2("signature")
        val signature: String
)
