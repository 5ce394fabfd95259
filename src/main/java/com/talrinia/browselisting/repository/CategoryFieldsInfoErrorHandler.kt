package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import kotlinx.coroutines.flow.FlowCollector

// Emitted when the category fields flow fails with an exception.
class CategoryFieldsInfoErrorHandler : suspend (FlowCollector<Any>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>, cause: Throwable) {
        // Any exception becomes API_REQUEST_FAILURE, as in the other flows of this repository.
        collector.emit(ApiError(ErrorResponseEnum.API_REQUEST_FAILURE))
    }
}
