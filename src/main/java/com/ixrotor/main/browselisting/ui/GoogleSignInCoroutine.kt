package com.ixrotor.main.browselisting.ui

import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task

/**
 * Fetches an OAuth token for the signed-in Google account and continues the login either
 * through KeyCloak or through the server login request.
 */
internal fun SavedSearchLoginFragment.handleGoogleSignIn(
    task: Task<GoogleSignInAccount>,
) {
    // Null means the result had no account; an empty string means the token fetch threw a
    // recoverable exception.
    var token: String? = null
    task.result.account?.let { account ->
        token = ""
        try {
            val scope = "oauth2:profile"
            token = GoogleAuthUtil.getToken(requireContext(), account, scope)
        } catch (_: UserRecoverableAuthException) {}
    }
    // Both branches pass an empty string instead of null for the token and profile fields.
    if (viewModel.isKeyCloakEnabled()) {
        keyCloakAuthViewModel.saveSocialLoginInfo(
            token ?: "",
            task.result.displayName ?: "",
            task.result.email ?: "",
            "google",
        )
        keyCloakAuthViewModel.checkAccountStatus(task.result.email ?: "")
    } else {
        attemptGoogleLoginServerRequest(token ?: "")
    }
}
