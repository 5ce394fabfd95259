package op

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.talrinia.login.managers.FacebookManager

/**
 * Signs the user out of the social accounts used to log in, so the next social login asks for
 * an account again.
 */
object LogoutHelper {

    @JvmStatic
    fun logoutFromSocialAccounts(activity: Activity) {
        FacebookManager().logoutFaceBookUser()
        // Sign-out errors are ignored, as in the login managers.
        try {
            if (GoogleSignIn.getLastSignedInAccount(activity) != null) {
                GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
            }
        } catch (e: Exception) {
        }
    }
}
