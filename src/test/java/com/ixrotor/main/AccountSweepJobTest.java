package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixrotor.main.keycloak.ui.viewmodels.KeyCloakAccountViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;

import server.StubServer;

/**
 * The signed-in user's profile settings, as the More tab's edit-profile button opens them: a new
 * e-mail confirmed with the e-mailed code, a new password, and deleting the account.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountSweepJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void changesTheEmailWithTheEmailedCode() throws Exception {
        Activity profile = openProfile(logInAndOpenMoreTab());
        Screens.tap(profile, "tv_edit_email_button");
        Screens.type(profile, "et_email_field", "sara.h.haddad@example.com");
        Screens.tap(profile, "tv_update_button");
        ((com.talrinia.common.util.otpview.OTPTextView) LoginJobTest.inSheets(profile, "otp_view")).setOTP("6240");
        LoginJobTest.inSheets(profile, "tv_verify_button").performClick();
        Screens.settle(2000);

        assertTrue("the code was not confirmed: " + server.requests(),
                server.requests().contains("POST /keycloak/user-profile/email/verify-challenge -> 204"));
        assertTrue("the profile stayed open", profile.isFinishing());
        assertEquals("sara.h.haddad@example.com", shadowOf(profile).getResultIntent().getStringExtra("extra_email"));
    }

    @Test
    public void changesThePassword() throws Exception {
        Activity profile = openProfile(logInAndOpenMoreTab());
        Screens.tap(profile, "tv_edit_password_button");
        Screens.type(profile, "et_old_password_field", LoginJobTest.PASSWORD);
        Screens.type(profile, "et_password_field", "Sunrise-2027!");
        Screens.type(profile, "et_confirm_password_field", "Sunrise-2027!");
        Screens.tap(profile, "tv_update_button");

        assertTrue("the new password was not sent: " + server.requests(),
                server.requests().contains("POST /keycloak/user-profile/credentials/password -> 200"));
        assertEquals("********", Screens.text(profile, "tv_password_field"));
    }

    /** A current password the server refuses keeps the form open with the field marked. */
    @Test
    public void aWrongCurrentPasswordIsMarked() throws Exception {
        Activity profile = openProfile(logInAndOpenMoreTab());
        Screens.tap(profile, "tv_edit_password_button");
        Screens.type(profile, "et_old_password_field", "not-her-password");
        Screens.type(profile, "et_password_field", "Sunrise-2027!");
        Screens.type(profile, "et_confirm_password_field", "Sunrise-2027!");
        Screens.tap(profile, "tv_update_button");

        assertTrue(server.requests().contains("POST /keycloak/user-profile/credentials/password -> 401"));
        assertNotNull("the current password is not marked", Screens.shown(profile, "tv_old_password_error"));
    }

    @Test
    public void deletesTheAccountAndTheMoreTabSignsOut() throws Exception {
        Activity home = logInAndOpenMoreTab();
        Screens.tap(home, "btn_edit_profile");
        Intent request = Screens.nextStarted();
        Activity profile = Screens.open(LoginJobTest.PROFILE, request).get();
        Screens.tap(profile, "tv_delete_account_button");
        // the sheet's cancel and delete buttons carry their words and lie side by side
        android.widget.TextView cancel = (android.widget.TextView) LoginJobTest.inSheets(profile, "tv_cancel_button");
        android.widget.TextView confirm = (android.widget.TextView) LoginJobTest.inSheets(profile, "tv_confirm_button");
        assertTrue("the cancel button has no word", cancel.getText().length() > 0);
        assertTrue("the delete button has no word", confirm.getText().length() > 0);
        assertTrue("cancel and delete lie apart", Screens.apart(cancel, confirm));
        confirm.performClick();
        Screens.settle(2000);

        assertTrue("the server was not told: " + server.requests(),
                server.requests().contains("POST /keycloak/user-profile/deactivate-user -> 200"));
        assertTrue("the profile stayed open", profile.isFinishing());
        shadowOf(home).receiveResult(request, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        Screens.settle(1000);
        assertEquals(home.getString(com.bayut.bayuteg.R.string.sign_in_up_caps_str), Screens.text(home, "more_user_btn_text"));
        assertTrue("the account-deleted sheet is not shown", ShadowDialog.getLatestDialog().isShowing());
    }

    /** A deactivation that fails (here offline) keeps the profile open. */
    @Test
    public void aFailedDeactivationKeepsTheProfileOpen() throws Exception {
        Activity profile = openProfile(logInAndOpenMoreTab());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        // the request the advanced deletion's last sheet sends through the screen's view model
        new ViewModelProvider((ViewModelStoreOwner) profile).get(KeyCloakAccountViewModel.class).deactivateAccount();
        Screens.settle(2000);

        assertFalse("the profile closed as though the account were deleted", profile.isFinishing());
    }

    /** The sign-up form's terms link opens the terms page in the app's web view. */
    @Test
    public void signUpsTermsLinkOpensTheTerms() throws Exception {
        Activity auth = LoginJobTest.openAuth().get();
        LoginJobTest.tapLink(auth, "tv_sign_up");
        Screens.forgetStarted();
        LoginJobTest.tapLink(auth, "tv_terms_and_conditions");
        Intent next = Screens.nextStarted();
        assertNotNull("the terms link opens nothing", next);
        assertEquals("com.ixrotor.main.views.activities.AdvWebActivity", next.getComponent().getClassName());

        Activity terms = Screens.open(next.getComponent().getClassName(), next).get();
        android.webkit.WebView page = Screens.find(terms.getWindow().getDecorView(), android.webkit.WebView.class);
        assertNotNull("the terms page shows no web view", page);
        String loaded = shadowOf(page).getLastLoadedUrl();
        assertTrue("the page loaded " + loaded, loaded != null && loaded.startsWith(terms.getString(com.talrinia.pm.R.string.STR_TERMS_CONDITION_URL)));
        android.view.View back = Screens.shown(terms, "ivBack");
        assertTrue("the back button shows", back.getHeight() > 0);
        assertTrue("the back button and the title lie apart", Screens.apart(back, Screens.shown(terms, "tbTitle")));
        assertTrue("the page lies below its toolbar", Screens.apart(Screens.shown(terms, "toolbar"), page));
    }

    private static Activity logInAndOpenMoreTab() throws Exception {
        Screens.signInFromMoreTab(LoginJobTest.EMAIL, LoginJobTest.PASSWORD);
        return MoreJobTest.openMoreTab();
    }

    /** The More tab's edit-profile button, as it opens the KeyCloak profile settings. */
    private static Activity openProfile(Activity home) throws ClassNotFoundException {
        Screens.tap(home, "btn_edit_profile");
        Intent next = Screens.nextStarted();
        assertNotNull("edit profile opens nothing", next);
        assertEquals(LoginJobTest.PROFILE, next.getComponent().getClassName());
        return Screens.open(LoginJobTest.PROFILE, next).get();
    }
}
