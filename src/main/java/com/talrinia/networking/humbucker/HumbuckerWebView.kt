package com.talrinia.networking.humbucker

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

@SuppressLint("SetJavaScriptEnabled")
class HumbuckerWebView(context: Context) : WebView(context) {
    companion object {
        const val CHALLENGE_SOLUTION = "challengeSolution"
        const val CHALLENGE_SECRET = "secret"
    }

    private var continuation: CancellableContinuation<JSONObject>? = null

    init {
        settings.javaScriptEnabled = true

        webChromeClient =
            object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    val messageContent: String = consoleMessage?.message().orEmpty()

                    if (messageContent.contains(CHALLENGE_SOLUTION)) {
                        // A console message containing the solution key is parsed as the result;
                        // JSONObject throws here if that message is not valid JSON.
                        continuation?.takeIf { it.isActive }?.resume(JSONObject(messageContent))
                    } else {
                        // Any other console output resumes with an empty object, so the first
                        // unrelated log ends the wait without a secret.
                        continuation?.takeIf { it.isActive }?.resume(JSONObject())
                    }

                    return super.onConsoleMessage(consoleMessage)
                }
            }
    }

    suspend fun solveJsChallenge(jsChallenge: String): JSONObject =
        withContext(Dispatchers.Main) {
            // Only one continuation is held; a second concurrent call replaces it and the first
            // never resumes from the console.
            suspendCancellableCoroutine { cont ->
                continuation = cont
                // The result callback is ignored; the answer arrives only through
                // onConsoleMessage.
                evaluateJavascript(jsChallenge) {}

                cont.invokeOnCancellation {
                    cont.resume(JSONObject())
                }
            }
        }
}
