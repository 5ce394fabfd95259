/*
 * Starts Google Sign-In from an Activity or a Fragment, asking for email, profile and account id
 * on top of the default options. Each login call builds a fresh GoogleSignInClient, stores it in
 * mGoogleSignInClient, signs out any account left from an earlier session and launches the sign-in
 * intent, whose result returns to the host's onActivityResult under RC_SIGN_IN. logoutGoogleUser
 * reuses the stored client, so it depends on a login call having run first.
 */
package com.talrinia.login.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class GoogleSDKManager {
    public static final int RC_SIGN_IN = 110;
    GoogleSignInClient mGoogleSignInClient;

    public void loginWithGoogle(Activity activity) {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestId()
                .build();
// Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
        if (GoogleSignIn.getLastSignedInAccount(activity) != null) {
            mGoogleSignInClient.signOut();
        }

        Intent signInIntent = mGoogleSignInClient.getSignInIntent();

        activity.startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Any exception, including the NullPointerException thrown when no login call has set the
     * client, is caught and ignored, and the completion listener does nothing.
     */
    public void logoutGoogleUser() {
        try {
            mGoogleSignInClient.signOut().addOnCompleteListener(task -> {

            });
        } catch (Exception e) {

        }
    }

    public void loginWithGoogle(Fragment fragment) {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestId()
                .build();
// Build a GoogleSignInClient with the options specified by gso.

        Context context = fragment.getContext();
        // A fragment not attached to a context yields null here, and the call then does nothing
        // and leaves any earlier client in place.
        if (context != null) {
            mGoogleSignInClient = GoogleSignIn.getClient(context, gso);
            if (GoogleSignIn.getLastSignedInAccount(context) != null) {
                mGoogleSignInClient.signOut();
            }
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            fragment.startActivityForResult(signInIntent, RC_SIGN_IN);
        }

    }
}
