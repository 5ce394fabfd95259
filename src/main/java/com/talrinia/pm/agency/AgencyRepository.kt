/*
 * Wraps the agency API service for invitations, agency conversion and details, OTP checks, staff
 * management, image upload and credit transfers. Most calls are handed to the inherited getResult
 * wrapper. convertToAgency instead returns a cold Flow of loading, success or error states.
 * getAgencyDetails, verifyInvitedUser and getAgencyStaffUsers build a Resource by hand: they check
 * connectivity first and turn any thrown exception into an empty-message error. The networkUtils
 * given to the base class supplies both the connectivity check and the context used for the
 * no-internet message.
 */
package com.talrinia.pm.agency

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Resource
import com.talrinia.common.util.NetworkUtils
import com.talrinia.networking.models.legion.PreSignedUrls
import com.talrinia.pm.R
import com.talrinia.pm.agency.apimodels.AcceptInvitationRequestModel
import com.talrinia.pm.agency.apimodels.InvitationApiResponse
import com.talrinia.pm.agency.apimodels.InvitationTokenApiResponse
import com.talrinia.pm.agency.apimodels.UpdateStaffAPIModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

class AgencyRepository(networkUtils: NetworkUtils, private val agencyApiService: AgencyApiService) : BaseResponseMapperRepository(networkUtils) {

    suspend fun getInvitationToken(urlKey: String) = getResult { agencyApiService.getInvitationToken(urlKey) }

    suspend fun getInviteeDetails(token: String) = getResult { agencyApiService.getInviteeDetails(token) }

    /**
     * Nothing runs until the flow is collected. The request runs on Dispatchers.IO, and the catch
     * placed after flowOn turns any upstream exception into API_REQUEST_FAILURE with no code. When
     * offline, only the no-internet error with code -1 is emitted, with no ApiLoading before it.
     */
    suspend fun convertToAgency(userId: String, convertToAgencyApiInput: ConvertToAgencyApiInput) = flow {
        when (networkUtils.isConnectedToInternet()) {
            true -> {
                emit(ApiLoading)
                val response = agencyApiService.convertToAgency(userId, convertToAgencyApiInput)
                // A successful status with an empty body counts as an error here, so the body()
                // calls below can assert non-null.
                if (response.isSuccessful && response.body() != null) {
                    emit(ApiSuccess(response.body()!!, response.code()))
                } else {
                    // The error body text is preferred over the HTTP status message; reading it
                    // with string() consumes the stream.
                    emit(ApiError(message = response.errorBody()?.string() ?: response.message(), code = response.code()))
                }

            }

            false -> {
                emit(ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1))
            }
        }

    }.flowOn(Dispatchers.IO).catch { emit(ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE)) }


    suspend fun acceptInvitation(acceptInvitation: AcceptInvitationRequestModel) =
        getResult {
            agencyApiService.acceptInvitation(acceptInvitation)
        }


    suspend fun getAgencyDetails(userId: String): Resource<AgencyInfoDetailsModel> {
        return try {
            when (networkUtils.isConnectedToInternet()) {
                true -> {
                    val response = agencyApiService.getAgencyDetails(userId)
                    // Only the status is checked, so a successful response with no body yields a
                    // success holding null. Failures carry an empty message and the HTTP code.
                    if (response.isSuccessful) Resource.success(response.body()) else Resource.error("", response.code())
                }
                // If networkUtils has no context, the no-internet message is empty.
                false -> Resource.errorNoInternet(networkUtils.context?.getString(R.string.NO_INTERNET_CONNECTIVITY) ?: "")
            }
        } catch (e: Exception) {
            // Any exception, including a failed request, becomes an error with an empty message
            // and no HTTP code.
            Resource.error("")
        }
    }

    /**
     * The image count is sent as a string and defaults to "1".
     */
    suspend fun getPresignedUrl(category: String, imagesCount: String = "1") = getResult { agencyApiService.getPreSignedUrl(category, imagesCount) }

    suspend fun updateAgencyDetails(agencyId: String, updateAgencyApiInput: UpdateAgencyApiInput) = getResult {
        agencyApiService.updateAgencyDetails(agencyId, updateAgencyApiInput)
    }

    suspend fun sendOTP(userId: String, phoneNumber: String) = getResult {
        agencyApiService.sendOTP(userId, phoneNumber)
    }

    suspend fun verifyMobileNumber(userId: String, verifyMobileNumberApiInput: VerifyMobileNumberApiInput) = getResult {
        agencyApiService.verifyMobileNumber(userId, verifyMobileNumberApiInput)
    }

    suspend fun createNewInvite(createInviteeApiInput: CreateInviteeApiInput) = getResult {
        agencyApiService.createInvitee(createInviteeApiInput)
    }

    suspend fun updateStaffCap(agencyId: String, model: UpdateStaffAPIModel) = getResult {
        agencyApiService.updateStaffCap(agencyId, model)
    }

    suspend fun updateStaff(agencyId: String, userId: String, editStaffApiInput: EditStaffApiInput) = getResult {
        agencyApiService.updateStaff(agencyId, userId, editStaffApiInput)
    }

    suspend fun deleteStaff(agencyId: String, staffUserId: String) = getResult {
        agencyApiService.deleteStaff(agencyId, staffUserId)
    }

    suspend fun verifyInvitedUser(url: String): Resource<ResponseBody> {
        return try {
            when (networkUtils.isConnectedToInternet()) {
                true -> {
                    // first parameter of verifyInvitee keeps its default value
                    val response = agencyApiService.verifyInvitee(invitee_phone = url)
                    when {
                        response.isSuccessful -> Resource.success(response.body())
                        // A 422 is reported as noDataFound rather than error, carrying the first
                        // entry of the JSON "errors" array. For example, a body
                        // {"errors":["a","b"]} gives noDataFound("a").
                        response.code() == 422 -> {
                            var errorMsg = ""
                            // With no error body the message stays empty. A body that isn't JSON,
                            // has no "errors" array or has an empty one throws, and the outer
                            // catch turns that into Resource.error("").
                            response.errorBody()?.let {
                                val errorObj = JSONObject(it.string())
                                val errorArray = errorObj.getJSONArray("errors")
                                errorMsg = errorArray.get(0).toString()
                            }
                            Resource.noDataFound(errorMsg)
                        }
                        else -> Resource.error("", response.code())
                    }
                }

                false -> Resource.errorNoInternet(networkUtils.context?.getString(R.string.NO_INTERNET_CONNECTIVITY) ?: "")
            }
        } catch (e: Exception) {
            Resource.error("")
        }
    }

    suspend fun uploadStaffImageToS3(preSignedUrl: String, imagePath: RequestBody) = getResult {
        agencyApiService.postImageToS3(preSignedUrl, imagePath)
    }

    suspend fun transferCredits(creditsApiInput: TransferCreditsApiInput) = getResult {
        agencyApiService.transferCredits(creditsApiInput)
    }
    suspend fun getAgencyStaffUsers(userId: String): Resource<List<AgencyStaffUsers.AgencyStaffUser>?> {
        return try {
            when (networkUtils.isConnectedToInternet()) {
                true -> {
                    val response = agencyApiService.getStaffUsers(userId)
                    // compareByDescending on a Boolean puts owners (true) before everyone else.
                    // sortedWith is stable, so the remaining users keep the server's order. A null
                    // entry compares as non-owner, and a null body or users list gives a success
                    // holding null.
                    if (response.isSuccessful) Resource.success( response.body()?.let { it.users?.sortedWith(compareByDescending { user -> user?.userRoleWithinAgency == "owner" }) }) else Resource.error("", response.code())
                }
                false -> Resource.errorNoInternet(networkUtils.context?.getString(R.string.NO_INTERNET_CONNECTIVITY) ?: "")
            }
        } catch (e: Exception) {
            Resource.error("")
        }
    }
}
