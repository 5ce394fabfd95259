package com.talrinia.browselisting.repository

import com.talrinia.browselisting.model.SendEmailFormModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess

suspend fun ListingRepository.sendEmailApi7(
    sendEmailFormModel: SendEmailFormModel,
    propertyId: String,
    sendEmailFrom: String,
    propRefId: String
): ApiResult<String> {
    // when there is no internet, then manual response is returned
    return if (networkUtils.isConnectedToInternet()) {
        // A request that throws, or that the server answers with an error status, is reported as
        // a failure; only a successful answer gives the empty success.
        try {
            val response = stratService.sendEmail(
                sendEmailFormModel.email, sendEmailFormModel.name, sendEmailFormModel.phone,
                propertyId, sendEmailFormModel.messageTxt,
                sendEmailFrom, "undefined", "undefined", "mobile", "undefined",
                propRefId
            )
            if (response.isSuccessful) ApiSuccess<String>("") else ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
        } catch (ex: Exception) {
            ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
        }
    } else {
        ApiSuccess<String>("")
    }
}
