package com.talrinia.common.model

/**
 * Singleton result marking a request still in progress; compare against INSTANCE.
 */
object ApiLoading : ApiResult<Nothing>
