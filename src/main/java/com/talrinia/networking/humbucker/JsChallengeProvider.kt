package com.talrinia.networking.humbucker

import android.os.Bundle
import androidx.core.os.bundleOf
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.talrinia.networking.humbucker.HumbuckerWebView.Companion.CHALLENGE_SECRET
import com.talrinia.networking.humbucker.HumbuckerWebView.Companion.CHALLENGE_SOLUTION
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class JsChallengeProvider(
    private val humbuckerWebView: HumbuckerWebView,
    private val humbuckerEventLogger: IHumbuckerEventLogger,
    private val okHttpClient: OkHttpClient,
) : BaseJsChallengeProvider() {
    companion object {
        const val TAG = "Humbucker - JS"
        const val KEY = "Cookie"
    }

    private fun createJsChallengeBundle(searchId: String): Bundle {
        return bundleOf(
            "search_id" to searchId,
        )
    }

    private suspend fun fetchJsChallenge(bundle: Bundle): String =
        withContext(Dispatchers.IO) {
            var jsChallenge = ""

            try {
                val url = "${Configuration.HUMBUCKER_CHALLENGE_BASE_URL}.humbucker/challenge/js/generate/script"
                val request =
                    Request.Builder()
                        .url(url)
                        .get()
                        .build()

                val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))

                // Rewrites the script so the event detail is printed to the console instead of
                // dispatched, which is how the web view picks up the solution.
                response.body?.string()?.replace("window.dispatchEvent(event);", "console.log(JSON.stringify(event['detail']));")
                    ?.let { body ->
                        if (body.isEmpty()) {
                            bundle.putString("name", "reason")
                            bundle.putString("value", "GENERATE_ERROR")
                            humbuckerEventLogger.logEvent(bundle, "js_challenge_failure")
                        } else {
                            jsChallenge = body
                        }
                    }
            } catch (e: Exception) {
                bundle.putString("name", "reason")
                // The reason logged is the exception's simple class name in upper case, e.g.
                // "SOCKETTIMEOUTEXCEPTION".
                bundle.putString("value", e::class.java.simpleName.uppercase())
                humbuckerEventLogger.logEvent(bundle, "js_challenge_failure")
            }

            return@withContext jsChallenge
        }

    private suspend fun solveJsChallenge(jsChallenge: String): JSONObject =
        withContext(Dispatchers.Main) {
            humbuckerWebView.solveJsChallenge(jsChallenge)
        }

    private suspend fun validateJsChallengeSolution(
        challengeSolution: String,
        secret: String,
        bundle: Bundle,
    ): String =
        withContext(Dispatchers.IO) {
            var cookie = ""

            try {
                val url = "${Configuration.HUMBUCKER_CHALLENGE_BASE_URL}.humbucker/challenge/js/validate"
                val request =
                    Request.Builder()
                        .url(url)
                        .header("X-Hb-Co", secret)
                        .post(challengeSolution.toRequestBody("application/json; charset=utf-8".toMediaType()))
                        .build()

                val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
                val header = response.use { it.header("set-cookie") }
                // A missing set-cookie header returns an empty cookie without logging a failure;
                // only an empty header is logged.
                if (header != null) {
                    if (header.isEmpty()) {
                        bundle.putString("name", "reason")
                        bundle.putString("value", "VALIDATE_ERROR")
                        humbuckerEventLogger.logEvent(bundle, "js_challenge_failure")
                    } else {
                        cookie = header
                    }
                }
            } catch (e: Exception) {
                bundle.putString("name", "reason")
                bundle.putString("value", e::class.java.simpleName.uppercase())
                humbuckerEventLogger.logEvent(bundle, "js_challenge_failure")
            }

            return@withContext cookie
        }

    override suspend fun getHumbuckerHeader(searchId: String): HumbuckerHeader? {
        val bundle = createJsChallengeBundle(searchId)
        humbuckerEventLogger.logEvent(bundle, "js_challenge_start")

        // The work runs on IO, but solving switches to Main because the web view must be driven
        // from the main thread.
        return withContext(Dispatchers.IO) {
            Logger.d(TAG, "Fetching JSChallenge...")
            val jsChallenge: String = fetchJsChallenge(bundle)

            // Returning null means no header is added; failures are already logged inside
            // fetchJsChallenge.
            if (jsChallenge.isEmpty()) {
                return@withContext null
            } else {
                Logger.d(TAG, "Successfully retrieved JSChallenge")
                Logger.d(TAG, jsChallenge)
            }

            Logger.d(TAG, "Solving JSChallenge...")
            val jsonChallengeSolution: JSONObject = solveJsChallenge(jsChallenge)
            val secret = jsonChallengeSolution.optString(CHALLENGE_SECRET)

            // An empty result from the web view, either cancelled or from unrelated console
            // output, lands here as SOLVE_ERROR.
            if (secret.isNullOrEmpty()) {
                bundle.putString("name", "reason")
                bundle.putString("value", "SOLVE_ERROR")
                humbuckerEventLogger.logEvent(bundle, "js_challenge_failure")
                return@withContext null
            } else {
                Logger.d(TAG, "Successfully solved JSChallenge")
            }

            Logger.d(TAG, "Validating JSChallenge...")
            // getString throws if the solution key is absent even though the secret was present;
            // nothing in this method catches it.
            val jsonChallengeSolutionString =
                jsonChallengeSolution.getString(CHALLENGE_SOLUTION)
            val jsonChallengeSecret =
                jsonChallengeSolution.getString(CHALLENGE_SECRET)

            val cookie =
                validateJsChallengeSolution(
                    jsonChallengeSolutionString,
                    jsonChallengeSecret,
                    bundle,
                )

            if (cookie.isNotEmpty()) {
                Logger.d(TAG, "Successfully validated JSChallenge")
            } else {
                // Validation failures were already logged, so this branch returns without logging
                // again.
                return@withContext null
            }

            humbuckerEventLogger.logEvent(bundle, "js_challenge_success")

            // The whole set-cookie value, attributes included, is sent back as the Cookie header.
            return@withContext HumbuckerHeader(KEY, cookie)
        }
    }
}
