/*
 * Declares the Retrofit endpoints for agency work: staff cap and staff edits, agency details,
 * conversion to an agency, invitations, credit transfer, OTP and mobile checks, and file uploads
 * through pre-signed URLs. Every method is a suspend call that returns a Retrofit Response, so
 * callers check the HTTP status themselves. Most keep the body as a raw ResponseBody, while a few
 * parse it into typed models. The accept-invite ViewModel chains the invitation calls: a URL code
 * yields a token, the token yields invitation details, and the token plus a status accepts the
 * invitation.
 */
package com.talrinia.pm.agency

import com.talrinia.networking.models.legion.PreSignedUrls
import com.talrinia.pm.agency.apimodels.AcceptInvitationRequestModel
import com.talrinia.pm.agency.apimodels.ConvertToAgencyResponse
import com.talrinia.pm.agency.apimodels.InvitationApiResponse
import com.talrinia.pm.agency.apimodels.InvitationTokenApiResponse
import com.talrinia.pm.agency.apimodels.UpdateStaffAPIModel
import com.talrinia.pm.agency.enums.UserType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface AgencyApiService {

    @PATCH("agencies/{agencyId}/update_staff_cap")
    suspend fun updateStaffCap(
        @Path("agencyId") agencyId: String,
        @Body body: UpdateStaffAPIModel
    ): Response<ResponseBody>

    @PUT("agencies/{agencyId}")
    suspend fun updateAgencyDetails(
        @Path("agencyId") agencyId: String,
        @Body input: UpdateAgencyApiInput
    ): Response<ResponseBody>

    /**
     * Conversion targets the user resource by its id rather than an agency path, and it is one of
     * the few calls with a typed response.
     */
    @PUT("users/{userId}")
    suspend fun convertToAgency(
        @Path("userId") userId: String,
        @Body input: ConvertToAgencyApiInput
    ): Response<ConvertToAgencyResponse>


    @POST("invitations")
    suspend fun createInvitee(
        @Body input: CreateInviteeApiInput
    ): Response<ResponseBody>

    /**
     * The agency is named in the path and the staff member in the user_id query parameter;
     * deleteStaff below splits them the same way.
     */
    @PUT("agencies/{agencyId}/update_staff")
    suspend fun updateStaff(
        @Path("agencyId") agencyId: String,
        @Query("user_id") userId: String,
        @Body input: EditStaffApiInput
    ): Response<ResponseBody>

    @DELETE("agencies/{agencyId}/remove_staff")
    suspend fun deleteStaff(
        @Path("agencyId") agencyId: String,
        @Query("user_id") userId: String
    ): Response<ResponseBody>

    @POST("credits/transfer")
    suspend fun transferCredits(
        @Body input: TransferCreditsApiInput
    ): Response<ResponseBody>

    @GET("attachments/pre_signed_url")
    suspend fun getPreSignedUrl(
        @Query("category") category: String,
        @Query("no_of_urls") noOfUrls: String
    ): Response<PreSignedUrls>

    @Headers("isAuthorizable:false")
    @PUT("")
    suspend fun postImageToS3(
        @Url url: String,
        @Body uploadFile: RequestBody
    ): Response<ResponseBody>

    @GET("users/{userId}/otp")
    suspend fun sendOTP(
        @Path("userId") userId: String,
        @Query("mobile_number") mobileNumber: String
    ): Response<ResponseBody>

    @GET("users/{userId}/verify_mobile_number")
    suspend fun verifyMobileNumber(
        @Path("userId") userId: String,
        @Body input: VerifyMobileNumberApiInput
    ): Response<ResponseBody>

    @GET("agencies/{agencyId}")
    suspend fun getAgencyDetails(
        @Path("agencyId") agencyId: String
    ): Response<AgencyInfoDetailsModel>

    @GET("agencies/{agencyId}/get_staff")
    suspend fun getStaffUsers(@Path("agencyId") agencyId: String): Response<AgencyStaffUsers>

    /**
     * invitee_type defaults to the USER type, so callers can pass only the phone by name.
     */
    @GET("invitations/new")
    suspend fun verifyInvitee(
        @Query("invitee_type") invitee_type: String = UserType.USER.type,
        @Query("invitee_phone") invitee_phone: String,
    ): Response<ResponseBody>


    /**
     * The body is the nested model that AcceptInviteBottomSheetViewModel builds from the
     * invitation status and token.
     */
    @PUT("invitations")
    suspend fun acceptInvitation(
        @Body uuId: AcceptInvitationRequestModel,
    ): Response<InvitationApiResponse>


    @GET("invitations")
    suspend fun getInviteeDetails(
        @Query("token") token: String
    ): Response<InvitationApiResponse>

    /**
     * The unique_key value is the code taken from the invite URL, and the response carries the
     * token used by getInviteeDetails and acceptInvitation.
     */
    @GET("invitations/invitation_token")
    suspend fun getInvitationToken(@Query("unique_key") uniqueKey: String): Response<InvitationTokenApiResponse>
}
