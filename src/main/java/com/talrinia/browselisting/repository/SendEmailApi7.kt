package com.talrinia.browselisting.repository

import com.talrinia.browselisting.model.SendEmailFormModel
import com.talrinia.common.model.ApiSuccess

suspend fun ListingRepository.sendEmailApi7(
    sendEmailFormModel: SendEmailFormModel,
    propertyId: String,
    sendEmailFrom: String,
    propRefId: String
): ApiSuccess<String> {
    // when there is no internet, then manual response is returned
    return if (networkUtils.isConnectedToInternet()) {
        // Every path yields the same empty success, so callers cannot tell a sent email from a
        // failed or offline one.
        try {
            stratService.sendEmail(
                sendEmailFormModel.email, sendEmailFormModel.name, sendEmailFormModel.phone,
                propertyId, sendEmailFormModel.messageTxt,
                sendEmailFrom, "undefined", "undefined", "mobile", "undefined",
                propRefId
            )
            ApiSuccess<String>("")
        } catch (ex: Exception) {
            ApiSuccess<String>("")
        }
    } else {
        ApiSuccess<String>("")
    }
}
