package session

import android.content.Context
import android.webkit.CookieManager
import com.talrinia.common.util.Logger

/**
 * Clears what the logged-in session left on the device outside the app's preferences: the
 * cookies of the in-app web views.
 */
object LogoutHelper {

    private const val TAG = "LogoutHelper"

    @JvmStatic
    fun clearSession(context: Context) {
        try {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } catch (e: Exception) {
            // A device without a web view provider has no cookies to clear.
            Logger.d(TAG, "Cookies not cleared: ${e.message}")
        }
    }
}
