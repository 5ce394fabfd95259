/*
 * Runs a Facebook login and suspends until it yields a Resource that holds either the user's
 * token, email, names and id, or an error message. The private loginWithFacebook sets up a
 * ProfileTracker and a LoginManager callback, then starts the login from an activity or a
 * fragment. On success, a Graph "me" request fetches the id, name and email. The profile change
 * and the graph reply can arrive in either order; both store into the profile and
 * tempGraphResponse fields, and whichever comes second builds the result map and resumes the
 * coroutine. An empty email gives an error, and cancelling the coroutine stops tracking and
 * unregisters the callback.
 */
package com.talrinia.login.managers

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talrinia.common.model.Resource
import com.talrinia.common.util.Logger
import com.talrinia.login.R
import com.talrinia.login.utils.ConfigurationLM
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

class FacebookManager{
    /**
     * Facebook delivers login results through this manager. It is registered with LoginManager and
     * is also passed directly to the fragment login call.
     */
    val fbCallBackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * Replaced on each login; any previous tracker is stopped before the new one is made.
     */
    private var profileTracker: ProfileTracker? = null
    /**
     * Holds the non-null profile seen by the tracker during the current login, and is reset to
     * null when a login starts.
     */
    var profile: Profile? = null
    /**
     * Holds the graph reply for the current login, and is reset to null when a login starts.
     */
    private var tempGraphResponse: GraphResponse? = null

    /**
     * These are the keys of the map that a successful login returns.
     */
    companion object{
        const val FACEBOOK_USER_ID = "facebook_user_id"
        const val FACEBOOK_INPUT_TOKEN = "facebook_input_token"
        const val FB_EMAIL = "fb_email"
        const val FB_FIRST_NAME = "fb_first_name"
        const val FB_USERNAME = "fb_username"
        const val FB_LAST_NAME = "fb_last_name"
    }

    /**
     * The token key is added only when a current access token exists; otherwise it is absent.
     * Email is null when the response has no JSON and "" when the JSON lacks an "email" field,
     * because that is what optString returns. FB_USERNAME holds the profile's full name.
     */
    private fun createFacebookGraphDataResponse(
        graphResponse: GraphResponse,
        profile: Profile
    ): HashMap<String, String?> {
        val accessToken = AccessToken.getCurrentAccessToken()
        val facebookLoginData = HashMap<String, String?>()
        if (accessToken != null) {
            facebookLoginData[FACEBOOK_INPUT_TOKEN] = accessToken.token
        }
        facebookLoginData[FB_EMAIL] = graphResponse.jsonObject?.optString("email")
        facebookLoginData[FB_FIRST_NAME] = profile.firstName
        facebookLoginData[FB_USERNAME] = profile.name
        facebookLoginData[FB_LAST_NAME] = profile.lastName
        facebookLoginData[FACEBOOK_USER_ID] = profile.id
        return facebookLoginData
    }

    /**
     * Logs in from an activity, passing null for the fragment.
     */
    suspend fun loginWithFacebook(activity: Activity): Resource<HashMap<String, String?>>{
        return this.loginWithFacebook(activity,null)
    }

    /**
     * Logs in from a fragment, passing null for the activity.
     */
    suspend fun loginWithFacebook(fragment: Fragment): Resource<HashMap<String, String?>>{
        return this.loginWithFacebook(null, fragment)
    }


    /**
     * Any exception from logOut is caught and not reported.
     */
    fun logoutFaceBookUser() {
        try {
            LoginManager.getInstance().logOut()
        } catch (e: Exception) {
        }
    }

    /**
     * Sets the app id before each login.
     */
    private suspend fun loginWithFacebook(activity: Activity?,fragment: Fragment?): Resource<HashMap<String, String?>> {
        FacebookSdk.setApplicationId(ConfigurationLM.FACEBOOK_APP_ID)
        // Clears any current session, so each call goes through a new login.
        LoginManager.getInstance().logOut()
        // Error text comes from the given activity or, failing that, the fragment's activity at
        // the time the error is reported; "" when neither is available.
        fun errorText(resId: Int): String = (activity ?: fragment?.activity)?.getString(resId) ?: ""
        // The coroutine resumes only from the Facebook callbacks below.
        return suspendCancellableCoroutine { continuation ->
            if (profileTracker != null
                && profileTracker!!.isTracking
            )
                // Stops a tracker left from an earlier call, so that it cannot fill in this
                // login's shared fields.
                profileTracker!!.stopTracking()
            // Clears values from an earlier login, so that they cannot complete this one early.
            profile = null
            tempGraphResponse = null
            // The result is delivered once both the profile and the graph response are available.
            profileTracker = object : ProfileTracker() {
                // A null profile, for example after a logout, is ignored.
                override fun onCurrentProfileChanged(
                    oldProfile: Profile?, currentProfile: Profile?
                ) {
                    if (currentProfile != null) {
                        try {
                            profile = currentProfile
                            // The graph reply came first, so the result is built here. Otherwise
                            // the graph callback builds it once its reply arrives.
                            if (tempGraphResponse != null) {
                                val facebookLoginData: HashMap<String, String?> =
                                    createFacebookGraphDataResponse(
                                        tempGraphResponse!!,
                                        currentProfile
                                    )
                                // Example: if the graph JSON has no "email" field, optString gives
                                // "", and the login ends with STR_SERVER_ERROR.
                                if (facebookLoginData[FB_EMAIL].isNullOrEmpty()) {
                                    continuation.resume(
                                        Resource.error(
                                        errorText(R.string.STR_SERVER_ERROR)
                                    ), null)
                                } else
                                    continuation.resume(
                                        Resource.success(facebookLoginData), null
                                    )

                            }
                            // Tracking stops after the first non-null profile, whether or not a
                            // result was delivered.
                            profileTracker?.stopTracking()
                        } catch (e: Exception) {
                            // Exceptions here are logged to Crashlytics and the debug log, and are
                            // not turned into a Resource.
                            Logger.logCrashlyticsException(e)
                            Logger.d("FACEBOOK_LOGIN", e.message)
                        }

                    }
                }
            }
            profileTracker?.startTracking()
            // If the coroutine is cancelled, the tracker is stopped and the callback is removed
            // from LoginManager.
            continuation.invokeOnCancellation {
                profileTracker?.stopTracking()
                LoginManager.getInstance().unregisterCallback(fbCallBackManager)
            }

            // Registered before the login starts, so the result of this login reaches this
            // callback.
            LoginManager.getInstance().registerCallback(fbCallBackManager, object :
                FacebookCallback<LoginResult> {
                // 1. Receives back the access token for the signed-in user
                override fun onSuccess(loginResult: LoginResult) {
                    try {
                        // 1. Receives back the access token for the signed-in user.
                        // 2. Use that access token to create a GraphRequest, which retrieves the information about the person who signed in with Facebook.
                        val request2 = GraphRequest.newMeRequest(
                            loginResult.accessToken,
                            object: GraphRequest.GraphJSONObjectCallback {
                                // Stores the reply first, so that a profile change arriving later
                                // can complete the login.
                                override fun onCompleted(data: JSONObject?, graphResponse: GraphResponse?) {
                                    tempGraphResponse = graphResponse
                                    // When the profile has not arrived yet, nothing happens here
                                    // and the tracker finishes the login.
                                    if (profile != null) {
                                        val facebookLoginData: HashMap<String, String?> =
                                            createFacebookGraphDataResponse(
                                                tempGraphResponse!!,
                                                profile!!
                                            )
                                        if (facebookLoginData[FB_EMAIL].isNullOrEmpty()) {
                                            profileTracker?.stopTracking()
                                            continuation.resume(Resource.error(errorText(R.string.STR_SERVER_ERROR)), null)
                                        } else {
                                            profileTracker?.stopTracking()


                                            continuation.resume(
                                                Resource.success(facebookLoginData), null
                                            )
                                        }
                                    }
                                }

                            })
                        // Only id, name and email are requested; names come from the Profile
                        // instead.
                        val parameters = Bundle()
                        parameters.putString("fields", "id,name,email")
                        request2.parameters = parameters
                        // Runs in the background; onCompleted receives the reply later.
                        request2.executeAsync()
                    } catch (e: Exception) {
                        Logger.logCrashlyticsException(e)
                        Logger.d("FACEBOOK_LOGIN", e.message)
                    }

                }

                // 2. This method handles when someone cancels the login.
                override fun onCancel() {
                    // A cancel is reported as an error Resource after the callback is unregistered
                    // and tracking is stopped.
                    LoginManager.getInstance().unregisterCallback(fbCallBackManager)
                    profileTracker?.stopTracking()
                    continuation.resume(
                        Resource.error(""), null
                    )
                }

                // 3. This method handles when someone can't sign in for some reason.
                override fun onError(facebookException: FacebookException) {
                    // An authorization error with a message gives STR_FACE_BOOK_AUTHORIZED_MSG,
                    // and one without a message gives no_internet_connection_found. Any other
                    // exception gives STR_SERVER_ERROR, and every branch unregisters the callback.
                    profileTracker?.stopTracking()
                    val isFacebookAuthException =
                        facebookException is FacebookAuthorizationException
                    if (isFacebookAuthException) {
                        if (facebookException.message != null) {
                            LoginManager.getInstance().unregisterCallback(fbCallBackManager)
                            profileTracker?.stopTracking()
                            continuation.resume(
                                Resource.error( errorText(R.string.STR_FACE_BOOK_AUTHORIZED_MSG)), null
                            )
                        } else {
                            LoginManager.getInstance().unregisterCallback(fbCallBackManager)
                            profileTracker?.stopTracking()
                            continuation.resume(
                                Resource.error(  errorText(R.string.no_internet_connection_found)), null
                            )
                        }
                    } else {
                        LoginManager.getInstance().unregisterCallback(fbCallBackManager)
                        profileTracker?.stopTracking()
                        continuation.resume(
                            Resource.error(  errorText(R.string.STR_SERVER_ERROR)), null
                        )
                    }

                }
            })

            // Starts the login flow with the read permissions.
            if (activity != null){
                    // The activity overload takes no callback manager and relies on the callback
                    // registered above.
                    LoginManager.getInstance()
                        .logInWithReadPermissions(activity, listOf(
                            "public_profile",
                            "email"
                        ))
            }else if(fragment != null){
                    // The fragment overload is given fbCallBackManager directly.
                    LoginManager.getInstance()
                        .logInWithReadPermissions(
                            fragment, fbCallBackManager, listOf(
                                "public_profile",
                                "email"
                            )
                        )
            }
        }

    }

}
