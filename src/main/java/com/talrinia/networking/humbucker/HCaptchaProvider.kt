/*
 * Gets a request header by having the user solve an hCaptcha challenge on the bound activity, then
 * posting the token to a validation endpoint and using the returned set-cookie value.
 * getHumbuckerHeader checks the binding, then runs the fetch and validate steps in order on IO.
 * Each step returns an empty string on failure, which the caller turns into null. bind must be
 * called before a fetch, and rebinding cancels a running challenge so that the fetch restarts on
 * the new activity. One Bundle travels through all steps and gets reason fields before each
 * failure event.
 */
package com.talrinia.networking.humbucker

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.hcaptcha.sdk.HCaptcha
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class HCaptchaProvider(private val humbuckerEventLogger: IHumbuckerEventLogger,
                       private val okHttpClient: OkHttpClient) :  HumbuckerProvider(HumbuckerProviderTypeEnum.HCAPTCHA)
{
    companion object
    {
        const val TAG = "Humbucker - HC"
        const val KEY = "Cookie"
    }

    /**
     * Only bind changes this; fetchHCaptchaToken reads it with !!.
     */
    private var boundActivity: Activity? = null
    private var hCaptcha: HCaptcha? = null
    /**
     * Holds the latest challenge task so that bind can cancel it.
     */
    private var hCaptchaTask : Deferred<String?>? = null

    private fun createHCaptchaBundle(searchId: String) = bundleOf(
        "search_id" to searchId
    )

    fun bind(activity : Activity)
    {
        // Rebinding the same activity does nothing, so a running challenge keeps going.
        if(boundActivity == null || activity != boundActivity)
        {
            Logger.d(TAG, "Binding to activity ${activity.localClassName}")
            boundActivity = activity
            hCaptchaTask?.let {
                if(it.isActive)
                    // The ActivityChangedException cause makes await in fetchHCaptchaToken throw
                    // it, so the catch there restarts the challenge.
                    it.cancel(ActivityChangedException())
            }
        }
        else
            Logger.d(TAG, "Already bound to activity ${activity.localClassName}")
    }

    override suspend fun getHumbuckerHeader(searchId: String): HumbuckerHeader?
    {
        val bundle = createHCaptchaBundle(searchId)
        humbuckerEventLogger.logEvent(bundle, "hcaptcha_start")
        Logger.d(TAG, "Fetching token...")
        Logger.d(TAG, "Bound activity is ${boundActivity?.localClassName}")
        if(boundActivity == null)
        {
            // The start event's bundle is reused, so the failure event carries search_id plus
            // name=reason, value=NOT_BOUND_TO_ACTIVITY.
            bundle.putString("name", "reason")
            bundle.putString("value", "NOT_BOUND_TO_ACTIVITY")
            humbuckerEventLogger.logEvent(bundle,"hcaptcha_failure")
            Logger.d(TAG,"HCaptcha not initialized")
            return null
        }
        return withContext(Dispatchers.IO)
        {
            Logger.d(TAG,"Fetching HCaptcha token...")
            val token = fetchHCaptchaToken(bundle)
            // An empty token means the fetch failed, so no validation request is sent.
            if(token.isEmpty()) return@withContext null
            Logger.d(TAG,"Successfully fetched hCaptcha token")
            Logger.d(TAG,"Validating HCaptcha token...")

            val validatedToken = validateHCaptchaToken(token, bundle)

            if(validatedToken.isEmpty()) return@withContext null

            Logger.d(TAG,"Successfully validated hCaptcha token")
            humbuckerEventLogger.logEvent(bundle,"hcaptcha_success")
            return@withContext HumbuckerHeader(KEY, validatedToken)
        }
    }

    private suspend fun fetchHCaptchaToken(bundle: Bundle) : String
    {
        return try {
            // The task runs in its own new scope, not as a child of the caller, so only bind's
            // cancel stops it directly.
            hCaptchaTask = CoroutineScope(Dispatchers.IO).async {
                Logger.d(TAG,"Initializing HCaptcha")
                // A new client is created on each attempt, so a restart uses the newly bound
                // activity.
                hCaptcha = HCaptcha.getClient(boundActivity!!)
                return@async suspendCancellableCoroutine { continuation ->
                    hCaptcha?.verifyWithHCaptcha()?.addOnSuccessListener { response ->
                        hCaptcha?.reset()
                        // The isActive check stops a cancelled or already resumed continuation
                        // from being resumed.
                        if(continuation.isActive) continuation.resume(response.tokenResult)
                    }?.addOnFailureListener { e ->
                        hCaptcha?.reset()
                        Logger.d(
                            TAG,
                            "Fetch token failure due to ${e.hCaptchaError.message}"
                        )
                        bundle.putString("name", "reason")
                        bundle.putString("value", e.hCaptchaError.name)
                        humbuckerEventLogger.logEvent(bundle, "hcaptcha_failure")
                        // The empty string is the failure signal that getHumbuckerHeader checks.
                        if(continuation.isActive) continuation.resume("")
                    }
                }
            }
            val result = hCaptchaTask?.await() ?: ""
            Logger.d(TAG,"HCaptcha task complete")
            result
        }
        catch (
            e: ActivityChangedException
        )
        {
            // The task was cancelled by bind() for a new activity, so run it again there
            Logger.d(TAG, "Activity changed. Restarting task...")
            // The restart is recursive and repeats for every activity change during a challenge.
            fetchHCaptchaToken(bundle)
        }
        catch (
            e: Exception
        )
        {
            // Any other exception, such as plain cancellation, also yields "".
            Logger.d(TAG, "HCaptcha task exception")
            ""
        }
    }

    private suspend fun validateHCaptchaToken(token:String, bundle: Bundle): String = withContext(Dispatchers.IO)
    {
        try {
            val request = Request.Builder()
                .url("${Configuration.HUMBUCKER_CHALLENGE_BASE_URL}.humbucker/challenge/captcha/validate")
                .post(
                    JSONObject().put("token", token).toString()
                        .toRequestBody(
                            "application/json; charset=utf-8"
                                .toMediaType()
                        )
                ).build()

            val response = okHttpClient.newCall(request).execute()
            // This cookie string becomes the header value under the key "Cookie".
            val result = response.header("set-cookie")
            response.close()
            // A missing header returns "" without a failure event. An empty header logs
            // VALIDATE_ERROR and also returns "". Both end as null in the caller.
            if(result == null) {
                return@withContext ""
            }
            else if(result.isEmpty()) {
                bundle.putString("name", "reason")
                bundle.putString("value", "VALIDATE_ERROR")
                humbuckerEventLogger.logEvent(bundle,"hcaptcha_failure")
            }
            result
        }
        catch (e: Exception)
        {
            bundle.putString("name", "reason")
            // For example, an IOException is logged as "IOEXCEPTION".
            bundle.putString("value", e.javaClass.simpleName.uppercase())
            humbuckerEventLogger.logEvent(bundle,"hcaptcha_failure")
            ""
        }
    }

    /**
     * Extends CancellationException so that it can be passed to Deferred.cancel.
     */
    private class ActivityChangedException : CancellationException()
}
