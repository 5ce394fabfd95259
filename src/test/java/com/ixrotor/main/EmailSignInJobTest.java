package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.IOException;

import server.StubServer;

/**
 * The default sign-in (the remote flag "is_keycloak_auth_enabled" left off): the More tab's
 * sign-in button opens the sign-in choices, e-mail opens the login form, and an account of the
 * server (table "strat_users", POST /api/login) signs in; the More tab then greets the user.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EmailSignInJobTest {

    static final String AUTH = "com.ixrotor.main.views.activities.auth.AuthActivity";
    static final String LOGIN = "com.ixrotor.main.views.activities.auth.LoginActivity";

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
    public void signsInWithEmailAndTheMoreTabGreetsTheUser() throws Exception {
        Activity home = MoreJobTest.openMoreTab();
        Activity auth = openSignInChoices(home);
        Activity login = openLogin(auth);
        Screens.type(login, "email_et", LoginJobTest.EMAIL);
        Screens.type(login, "password_et", LoginJobTest.PASSWORD);
        Screens.tap(login, "btn_login");
        Screens.settle(2000);
        assertTrue("the login was not sent: " + server.requests(), server.requests().contains("POST /api/login -> 200"));
        assertTrue("the login form stayed open", login.isFinishing());

        // the form's result closes the sign-in choices, whose result reaches the More tab
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivityForResult().intent,
                shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertTrue("the sign-in choices stayed open", auth.isFinishing());
        shadowOf(home).receiveResult(auth.getIntent(), shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        Screens.settle(1000);
        assertEquals(server.requests().toString(), home.getString(com.bayut.bayuteg.R.string.sign_in_greeting, "Sara Haddad"),
                Screens.text(home, "logged_in_user_greeting"));
    }

    /** Edit profile: a new name's Update closes the profile settings, and the restarted Home's More tab greets the user by it. */
    @Test
    public void editProfileUpdatesTheName() throws Exception {
        Activity home = MoreJobTest.openMoreTab();
        Screens.tap(home, "more_user_btn");
        signInAskedBy(home);
        Screens.tap(home, "btn_edit_profile");
        Intent toProfile = Screens.started("com.ixrotor.main.views.activities.accounts.ProfileSettingsActivityApp");
        Activity profile = Screens.open(toProfile.getComponent().getClassName(), toProfile).get();
        ((com.talrinia.login.databinding.ActivityProfileSettingsBinding) ((com.talrinia.common.base.BaseActivity<?, ?>) profile).binding).nameEt.setText("Sara H. Haddad");
        Screens.tap(profile, "update_btn");
        assertTrue("the profile settings stayed open", profile.isFinishing());
        shadowOf(home).receiveResult(toProfile, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        Activity restarted = Screens.open(Screens.HOME, Screens.started(Screens.HOME)).get();
        Screens.tap(restarted, "bottom_nav_more_id");
        assertEquals(home.getString(com.bayut.bayuteg.R.string.sign_in_greeting, "Sara H. Haddad"), Screens.text(restarted, "logged_in_user_greeting"));
        // the profile-updated sheet: its tick above its title
        Screens.settle(1500);
        android.view.View updated = null;
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            android.view.View title = dialog.getWindow().getDecorView().findViewById(Screens.id(home, "bottomSheetProfile_title"));
            updated = dialog.isShowing() && title != null ? dialog.getWindow().getDecorView() : updated;
        }
        assertNotNull("no profile-updated sheet", updated);
        android.view.View tick = updated.findViewById(Screens.id(home, "bottomSheetProfile_image"));
        android.view.View title = updated.findViewById(Screens.id(home, "bottomSheetProfile_title"));
        assertTrue("the sheet's tick is not drawn", tick.getHeight() > 0);
        assertTrue("the sheet's tick and title lie apart", Screens.apart(tick, title));
        assertTrue("the sheet's title is blank", Screens.text(updated, "bottomSheetProfile_title").length() > 0);
    }

    /** Edit profile with the user as the e-mail sign-in stored them (as on the app's next start): another currency can be picked. */
    @Test
    public void editProfileAfterTheSignInPicksAnotherCurrency() throws Exception {
        Activity login = openLogin(openSignInChoices(MoreJobTest.openMoreTab()));
        Screens.type(login, "email_et", LoginJobTest.EMAIL);
        Screens.type(login, "password_et", LoginJobTest.PASSWORD);
        Screens.tap(login, "btn_login");
        Activity home = MoreJobTest.openMoreTab();
        Screens.tap(home, "btn_edit_profile");
        Intent toProfile = Screens.started("com.ixrotor.main.views.activities.accounts.ProfileSettingsActivityApp");
        Activity profile = Screens.open(toProfile.getComponent().getClassName(), toProfile).get();
        android.widget.Spinner currency = ((com.talrinia.login.databinding.ActivityProfileSettingsBinding) ((com.talrinia.common.base.BaseActivity<?, ?>) profile).binding).spinnerCurrency;
        currency.setSelection(1);
        Screens.settle(1000);
        assertEquals(((com.talrinia.common.model.api6.CurrencyInfo) currency.getItemAtPosition(1)).getBankCode(), ((com.talrinia.login.activities.ProfileSettingsActivity) profile).viewModel.getUserDataInfo().getCurrency());
    }

    /** A password the server refuses (401) keeps the form open with the error shown. */
    @Test
    public void refusedPasswordShowsTheError() throws Exception {
        Activity login = openLogin(openSignInChoices(MoreJobTest.openMoreTab()));
        Screens.type(login, "email_et", LoginJobTest.EMAIL);
        Screens.type(login, "password_et", "not-her-password");
        Screens.tap(login, "btn_login");
        Screens.settle(2000);
        assertTrue(server.requests().contains("POST /api/login -> 401"));
        assertFalse("the sign-in finished with a refused password", login.isFinishing());
        assertEquals(login.getString(com.bayut.bayuteg.R.string.ERROR_INVALID_EMAIL_OR_PASSWORD), Screens.text(login, "info_text"));
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            assertFalse("the app-wide unauthorized dialog pops over the form's own error", dialog.isShowing()
                    && Screens.shows(dialog.getWindow().getDecorView(), login.getString(com.bayut.bayuteg.R.string.unauthorized_message)));
        }
    }

    /** The More tab's sign-in button opens the sign-in choices. */
    static Activity openSignInChoices(Activity home) throws ClassNotFoundException {
        Screens.tap(home, "more_user_btn");
        Intent toAuth = Screens.nextStarted();
        assertNotNull("the More tab's sign-in opens nothing", toAuth);
        assertEquals(AUTH, toAuth.getComponent().getClassName());
        return Screens.open(AUTH, toAuth).get();
    }

    /** The sign-in choices' e-mail button opens the login form. */
    static Activity openLogin(Activity auth) throws ClassNotFoundException {
        Screens.tap(auth, "email_login_btn");
        Intent toLogin = shadowOf(auth).peekNextStartedActivityForResult().intent;
        assertEquals(LOGIN, toLogin.getComponent().getClassName());
        return Screens.open(LOGIN, toLogin).get();
    }

    /** With the KeyCloak flag off (Strat's session cookie), signs in by e-mail from the More tab; the More tab's Home. */
    static Activity signInFromMoreTab() throws Exception {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(java.util.Collections.singletonMap("is_keycloak_auth_enabled", false));
        Activity home = MoreJobTest.openMoreTab();
        Screens.tap(home, "more_user_btn");
        signInAskedBy(home);
        return home;
    }

    /** Signs in by e-mail on the sign-in screen Home asked for, and hands the result back to Home. */
    static void signInAskedBy(Activity home) throws ClassNotFoundException {
        signInAskedBy(home, LoginJobTest.EMAIL, LoginJobTest.PASSWORD);
    }

    /** The same with the given account's address and password. */
    static void signInAskedBy(Activity home, String email, String password) throws ClassNotFoundException {
        Activity auth = Screens.open(AUTH, Screens.started(AUTH)).get();
        Activity login = openLogin(auth);
        Screens.type(login, "email_et", email);
        Screens.type(login, "password_et", password);
        Screens.tap(login, "btn_login");
        Screens.settle(2000);
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivityForResult().intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        shadowOf(home).receiveResult(auth.getIntent(), shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
    }
}
