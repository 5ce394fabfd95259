package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.Collections;

import server.StubServer;

/**
 * The login job: the KeyCloak sign-in as the More tab's sign-in button opens it; the user continues
 * with e-mail, logs in with an account of the stand-in server (its keycloak_accounts and
 * keycloak_tokens tables), and the profile settings then show their name and e-mail, and take a
 * new name. The other
 * tests are the form's and the server's refusals.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginJobTest {

    static final String AUTH = "com.ixrotor.main.keycloak.ui.activity.KeyCloakAuthActivity";
    static final String PROFILE = "com.ixrotor.main.keycloak.ui.activity.KeyCloakProfileSettingsActivity";
    static final String EMAIL = "sara.haddad@example.com";
    static final String PASSWORD = "Sunrise-2026";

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
    public void logsInWithEmailAndSeesTheProfile() throws Exception {
        ActivityController<? extends Activity> auth = openEmailLogin();
        Activity activity = auth.get();
        Screens.type(activity, "et_email_field", EMAIL);
        Screens.type(activity, "et_password_field", PASSWORD);
        Screens.tap(activity, "tv_login_button");
        Screens.settle(3000);
        assertTrue("the sign-in did not finish", activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        auth.pause().stop().destroy();

        ActivityController<? extends Activity> profile = openProfile();
        assertEquals("Sara Haddad", Screens.text(profile.get(), "tv_name_field"));
        assertEquals(EMAIL, Screens.text(profile.get(), "tv_email_field"));

        // the user changes their name: the server takes it with the session's token
        Screens.tap(profile.get(), "tv_edit_name_button");
        Screens.type(profile.get(), "et_name_field", "Sara H. Haddad");
        Screens.tap(profile.get(), "tv_update_button");
        Screens.settle(2000);
        assertTrue("the name change was not sent with the user's token: " + server.requests(),
                server.requests().contains("POST /keycloak/user-profile/attributes -> 200"));
        assertEquals("Sara H. Haddad", Screens.text(profile.get(), "tv_name_field"));
        profile.pause().stop().destroy();
    }

    /**
     * Edit phone from the profile settings: the signed-in user opens the phone editor with the
     * phone's edit button, enters a new number and updates it; the server takes it with the
     * session's token and the profile then shows the new number.
     */
    @Test
    public void changesThePhoneNumberFromTheProfile() throws Exception {
        ActivityController<? extends Activity> auth = openEmailLogin();
        Screens.type(auth.get(), "et_email_field", EMAIL);
        Screens.type(auth.get(), "et_password_field", PASSWORD);
        Screens.tap(auth.get(), "tv_login_button");
        Screens.settle(3000);
        assertTrue("the sign-in did not finish", auth.get().isFinishing());
        auth.pause().stop().destroy();

        ActivityController<? extends Activity> profile = openProfile();
        Activity activity = profile.get();
        assertEquals("+971501234567", phone(activity).getText());
        Screens.tap(activity, "tv_edit_phone_button");
        Screens.settle(1000);
        assertNotNull("the phone editor is not shown", Screens.shown(activity, "tv_update_button"));
        com.talrinia.common.phonefield.PhoneEditTextRevision2 field = phone(activity);
        assertEquals("the editor does not start from the stored number", "+971501234567", field.getText());
        int asked = server.requests().size();
        field.setText("+971552345678");
        Screens.tap(activity, "tv_update_button");
        Screens.settle(2000);
        assertTrue("the new number was not sent with the user's token: " + server.requests(),
                server.requests(asked).contains("POST /keycloak/user-profile/attributes -> 200"));
        assertNull("the phone editor is still shown", Screens.shown(activity, "tv_update_button"));
        assertEquals("+971552345678", phone(activity).getText());
        profile.pause().stop().destroy();
    }

    private static com.talrinia.common.phonefield.PhoneEditTextRevision2 phone(Activity activity) {
        View view = Screens.shown(activity, "et_phone_field");
        assertNotNull("no shown phone field", view);
        return (com.talrinia.common.phonefield.PhoneEditTextRevision2) view;
    }

    /** An address the server has no account for is told so after the account check, and no login is tried. */
    @Test
    public void unknownEmailIsToldThereIsNoAccount() throws Exception {
        ActivityController<? extends Activity> auth = openEmailLogin();
        Activity activity = auth.get();
        int asked = server.requests().size();
        Screens.type(activity, "et_email_field", "nobody@example.com");
        Screens.type(activity, "et_password_field", PASSWORD);
        Screens.tap(activity, "tv_login_button");
        Screens.settle(2000);
        assertFalse("the sign-in finished for an unknown account", activity.isFinishing());
        assertEquals(activity.getString(com.bayut.bayuteg.R.string.no_account_associated_with_email), Screens.text(activity, "tv_error_snack"));
        assertEquals("only the account check was sent", 1, server.requests().size() - asked);
        auth.pause().stop().destroy();
    }

    /** A password the server refuses keeps the user on the form with the error shown, and logs nobody in. */
    @Test
    public void refusedPasswordShowsTheErrorAndStaysOnTheForm() throws Exception {
        ActivityController<? extends Activity> auth = openEmailLogin();
        Activity activity = auth.get();
        Screens.type(activity, "et_email_field", EMAIL);
        Screens.type(activity, "et_password_field", "not-her-password");
        Screens.tap(activity, "tv_login_button");
        Screens.settle(2000);
        assertFalse("the sign-in finished with a refused password", activity.isFinishing());
        assertTrue("the password was not refused: " + server.requests(),
                server.requests().contains("POST /keycloak/protocol/openid-connect/token -> 401"));
        assertEquals(activity.getString(com.bayut.bayuteg.R.string.ERROR_INVALID_EMAIL_OR_PASSWORD), Screens.text(activity, "tv_error_snack"));
        assertNotNull("the login form is gone", Screens.shown(activity, "tv_login_button"));
        auth.pause().stop().destroy();
    }

    /** A malformed address is marked on the form and nothing is sent. */
    @Test
    public void malformedEmailIsMarkedAndNotSent() throws Exception {
        ActivityController<? extends Activity> auth = openEmailLogin();
        Activity activity = auth.get();
        int asked = server.requests().size();
        Screens.type(activity, "et_email_field", "sara.haddad");
        Screens.type(activity, "et_password_field", PASSWORD);
        Screens.tap(activity, "tv_login_button");
        assertNotNull("the e-mail error is not shown", Screens.shown(activity, "tv_email_error"));
        assertEquals("a request was sent for a malformed address", asked, server.requests().size());
        auth.pause().stop().destroy();
    }

    /**
     * Sign-up as the sign-in screen's "sign up" link opens it: the new address has no account, the
     * server sends a code, the user enters it, and their name is saved with the new session's token.
     */
    @Test
    public void signsUpWithTheEmailedCode() throws Exception {
        ActivityController<? extends Activity> auth = openAuth();
        Activity activity = auth.get();
        tapLink(activity, "tv_sign_up");
        assertNotNull("the sign-up link shows no sign-up form", Screens.shown(activity, "et_name_field"));
        Screens.type(activity, "et_name_field", "Layla Mansour");
        Screens.type(activity, "et_email_field", "layla.mansour@example.com");
        Screens.type(activity, "et_password_field", "Olive-Grove-9");
        Screens.type(activity, "et_confirm_password_field", "Olive-Grove-9");
        Screens.tap(activity, "tv_done_button");
        Screens.settle(2000);
        assertTrue("no code was asked for: " + server.requests(),
                server.requests().contains("POST /keycloak/passwordless-login/email/generate-challenge -> 200"));

        View otp = inSheets(activity, "otp_view");
        assertNotNull("the code sheet is not shown", otp);
        ((com.talrinia.common.util.otpview.OTPTextView) otp).setOTP("4829");
        inSheets(activity, "tv_verify_button").performClick();
        Screens.settle(3000);
        assertTrue("the sign-up did not finish: " + server.requests(), activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue("the name was not saved with the new user's token: " + server.requests(),
                server.requests().contains("POST /keycloak/user-profile/attributes -> 200"));
        auth.pause().stop().destroy();

        ActivityController<? extends Activity> profile = openProfile();
        assertEquals("Layla Mansour", Screens.text(profile.get(), "tv_name_field"));
        assertEquals("layla.mansour@example.com", Screens.text(profile.get(), "tv_email_field"));
        profile.pause().stop().destroy();
    }

    /**
     * The user closes the code sheet (back) and changes the password: Done asks for a new code, and
     * the account is made with the changed password, not the one the first sheet was opened with.
     */
    @Test
    public void aPasswordChangedAfterClosingTheCodeSheetIsTheOneSignedUpWith() throws Exception {
        ActivityController<? extends Activity> auth = openAuth();
        Activity activity = auth.get();
        tapLink(activity, "tv_sign_up");
        Screens.type(activity, "et_name_field", "Layla Mansour");
        Screens.type(activity, "et_email_field", "layla.mansour@example.com");
        Screens.type(activity, "et_password_field", "Cedar-Road-4");
        Screens.type(activity, "et_confirm_password_field", "Cedar-Road-4");
        Screens.tap(activity, "tv_done_button");
        Screens.settle(2000);
        View sheet = inSheets(activity, "otp_view").getRootView();
        sheet.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        sheet.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        Screens.settle(1000);
        assertNull("back leaves the code sheet open", inSheets(activity, "otp_view"));

        int asked = server.requests().size();
        Screens.type(activity, "et_password_field", "Olive-Grove-9");
        Screens.type(activity, "et_confirm_password_field", "Olive-Grove-9");
        Screens.tap(activity, "tv_done_button");
        Screens.settle(2000);
        assertTrue("no new code was asked for the changed password: " + server.requests(asked),
                server.requests(asked).contains("POST /keycloak/passwordless-login/email/generate-challenge -> 200"));
        ((com.talrinia.common.util.otpview.OTPTextView) inSheets(activity, "otp_view")).setOTP("4829");
        inSheets(activity, "tv_verify_button").performClick();
        Screens.settle(3000);
        assertTrue("the sign-up with the changed password did not finish: " + server.requests(asked), activity.isFinishing());
        auth.pause().stop().destroy();
    }

    /** Signing up with an address that already has an account is refused after the account check; no code is sent. */
    @Test
    public void signUpWithAnAddressInUseIsRefused() throws Exception {
        ActivityController<? extends Activity> auth = openAuth();
        Activity activity = auth.get();
        tapLink(activity, "tv_sign_up");
        int asked = server.requests().size();
        Screens.type(activity, "et_name_field", "Sara Haddad");
        Screens.type(activity, "et_email_field", EMAIL);
        Screens.type(activity, "et_password_field", "Olive-Grove-9");
        Screens.type(activity, "et_confirm_password_field", "Olive-Grove-9");
        Screens.tap(activity, "tv_done_button");
        Screens.settle(2000);
        assertEquals(activity.getString(com.bayut.bayuteg.R.string.email_in_use), Screens.text(activity, "tv_error_snack"));
        assertEquals("only the account check was sent", 1, server.requests().size() - asked);
        assertFalse("the sign-up finished for an address in use", activity.isFinishing());
        auth.pause().stop().destroy();
    }

    /**
     * Forgot password from the login form: the address is checked, a new password is chosen, the
     * emailed code confirms it and the success dialog is shown.
     */
    @Test
    public void resetsTheForgottenPasswordWithTheEmailedCode() throws Exception {
        ActivityController<? extends Activity> auth = openEmailLogin();
        Activity activity = auth.get();
        Screens.tap(activity, "tv_forgot_password");
        EditText email = (EditText) inSheets(activity, "et_email");
        assertNotNull("the forgot-password sheet is not shown", email);
        email.setText(EMAIL);
        inSheets(activity, "tv_reset_button").performClick();
        Screens.settle(2000);
        assertNotNull("no new-password form after the account check: " + server.requests(),
                Screens.shown(activity, "et_confirm_password_field"));
        Screens.type(activity, "et_password_field", "Sunrise-2027!");
        Screens.type(activity, "et_confirm_password_field", "Sunrise-2027!");
        Screens.tap(activity, "tv_verify_otp_button");
        View otp = inSheets(activity, "otp_view");
        assertNotNull("the code sheet is not shown: " + server.requests(), otp);
        ((com.talrinia.common.util.otpview.OTPTextView) otp).setOTP("5173");
        inSheets(activity, "tv_verify_button").performClick();
        Screens.settle(3000);
        assertTrue("the code was not sent: " + server.requests(),
                server.requests().contains("POST /keycloak/protocol/openid-connect/token -> 200"));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no success dialog", dialog);
        assertTrue("the success dialog is not shown", dialog.isShowing());
        assertNotNull(dialog.findViewById(activity.getResources().getIdentifier("tv_continue_button", "id", activity.getPackageName())));
        auth.pause().stop().destroy();
    }

    /**
     * Signing out keeps the KeyCloak account as a recent login: the next e-mail sign-in lists it
     * (its refresh token still valid at the server), and tapping it signs the account in again.
     */
    @Test
    public void aSignedOutAccountIsOfferedAsARecentLoginThatSignsIn() throws Exception {
        Activity home = Screens.signInFromMoreTab(EMAIL, PASSWORD);
        MoreJobTest.signOut(home);

        ActivityController<? extends Activity> auth = openAuth();
        Screens.tap(auth.get(), "fl_continue_with_email");
        RecyclerView recent = (RecyclerView) Screens.shown(auth.get(), "rv_recent_logins");
        assertTrue("the signed-out account is not offered as a recent login", recent != null && recent.getChildCount() == 1);
        View row = recent.getChildAt(0);
        assertEquals("Sara Haddad", Screens.text(row, "tv_name"));
        assertEquals(EMAIL, Screens.text(row, "tv_email"));
        int asked = server.requests().size();
        row.performClick();
        Screens.settle(3000);
        assertTrue("the recent login's token was not refreshed: " + server.requests(asked),
                server.requests(asked).contains("POST /keycloak/protocol/openid-connect/token -> 200"));
        assertTrue("the recent login did not sign in", auth.get().isFinishing());
        auth.pause().stop().destroy();
    }

    /** The profile settings as the More tab's edit-profile button opens them for the signed-in user. */
    static ActivityController<? extends Activity> openProfile() throws Exception {
        Activity home = MoreJobTest.openMoreTab();
        Screens.tap(home, "btn_edit_profile");
        Intent next = Screens.nextStarted();
        assertNotNull("edit profile opens nothing", next);
        assertEquals(PROFILE, next.getComponent().getClassName());
        return Screens.open(PROFILE, next);
    }

    /** KeyCloakAuthActivity as the More tab's sign-in button starts it. */
    static ActivityController<? extends Activity> openAuth() throws Exception {
        // the remote configuration the app gets from its server: KeyCloak sign-in is on
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("is_keycloak_auth_enabled", true));
        Screens.tap(MoreJobTest.openMoreTab(), "more_user_btn");
        Intent intent = Screens.nextStarted();
        assertNotNull("the More tab's sign-in opens nothing", intent);
        assertEquals(AUTH, intent.getComponent().getClassName());
        return Screens.open(AUTH, intent);
    }

    /** Taps the clickable part of a text's link, as LinkMovementMethod hands a tap on it. */
    static void tapLink(Activity activity, String idName) {
        TextView view = (TextView) Screens.shown(activity, idName);
        assertNotNull("no shown " + idName, view);
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) view.getText())
                .getSpans(0, view.getText().length(), android.text.style.ClickableSpan.class);
        assertTrue("no link in " + idName, links.length > 0);
        links[0].onClick(view);
        Screens.settle(2000);
    }

    /** The shown view with that id name in any open dialog fragment (sheets included), or null. */
    static View inSheets(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return inSheets(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), id);
    }

    private static View inSheets(androidx.fragment.app.FragmentManager manager, int id) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            View found = inSheets(fragment.getChildFragmentManager(), id);
            if (found != null) {
                return found;
            }
            if (fragment instanceof androidx.fragment.app.DialogFragment && fragment.getView() != null) {
                View view = fragment.getView().findViewById(id);
                if (view != null && view.isShown()) {
                    return view;
                }
            }
        }
        return null;
    }

    /** KeyCloakAuthActivity as AuthFlowLauncher.launchAuthFlow starts it from the More tab's sign-in button, on to its e-mail login. */
    static ActivityController<? extends Activity> openEmailLogin() throws Exception {
        ActivityController<? extends Activity> auth = openAuth();
        Screens.tap(auth.get(), "fl_continue_with_email");
        assertNotNull("continuing with e-mail shows no login form", Screens.shown(auth.get(), "et_email_field"));
        return auth;
    }
}
