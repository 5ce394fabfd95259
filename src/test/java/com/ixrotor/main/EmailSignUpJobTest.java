package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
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
 * The default sign-in's other links (the remote flag "is_keycloak_auth_enabled" left off): the
 * sign-in choices' "Need an account? Sign up" opens the sign-up form, which creates an account
 * with the server (POST /api/register) and signs it in; the login form's forgot-password link
 * asks the server to reset the password (POST /api/resetPassword). An account made so keeps the
 * listing it hearts and signs in again after signing out.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EmailSignUpJobTest {

    static final String REGISTER = "com.ixrotor.main.views.activities.accounts.RegisterActivityApp";
    static final String FORGOT = "com.ixrotor.main.views.activities.accounts.ForgotPasswordActivityApp";

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** An address already in use is refused (204); a new one signs up and the More tab greets the user. */
    @Test
    public void signsUpWithEmailAndTheMoreTabGreetsTheUser() throws Exception {
        Activity home = MoreJobTest.openMoreTab();
        Activity auth = EmailSignInJobTest.openSignInChoices(home);
        LoginJobTest.tapLink(auth, "tvSignup");
        Intent toRegister = shadowOf(auth).peekNextStartedActivityForResult().intent;
        assertEquals(REGISTER, toRegister.getComponent().getClassName());
        Activity register = Screens.open(REGISTER, toRegister).get();
        assertTrue("the role screen's container lies below the toolbar", Screens.apart(
                Screens.find(register.getWindow().getDecorView(), androidx.appcompat.widget.Toolbar.class), Screens.shown(register, "fragment_container_view")));
        Screens.type(register, "name_et", "Omar Nasser");
        Screens.type(register, "email_et", LoginJobTest.EMAIL);
        Screens.type(register, "password_et", "Harbour-77");
        Screens.type(register, "confirm_password_et", "Harbour-77");
        Screens.tap(register, "create_acc_btn");
        assertTrue(server.requests().toString(), server.requests().contains("POST /api/register -> 204"));
        assertEquals(register.getString(com.bayut.bayuteg.R.string.lbl_user_exist), Screens.text(register, "info_text"));

        Screens.type(register, "email_et", "omar.nasser@example.com");
        Screens.tap(register, "create_acc_btn");
        assertTrue(server.requests().toString(), server.requests().contains("POST /api/register -> 200"));
        assertTrue("the sign-up form stayed open", register.isFinishing());
        shadowOf(auth).receiveResult(toRegister, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertTrue("the sign-in choices stayed open", auth.isFinishing());
        shadowOf(home).receiveResult(auth.getIntent(), shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        Screens.settle(1000);
        assertEquals(server.requests().toString(), home.getString(com.bayut.bayuteg.R.string.sign_in_greeting, "Omar Nasser"),
                Screens.text(home, "logged_in_user_greeting"));
    }

    /**
     * An account made by the sign-up form (which asks no phone number) hearts a results card (the
     * server keeps it under the account's id), signs out, then signs in again by e-mail and finds it on the Saved tab.
     */
    @Test
    public void anAccountMadeBySignUpSignsInAgainAndKeepsItsFavourite() throws Exception {
        Activity home = MoreJobTest.openMoreTab();
        Activity auth = EmailSignInJobTest.openSignInChoices(home);
        LoginJobTest.tapLink(auth, "tvSignup");
        Intent toRegister = shadowOf(auth).peekNextStartedActivityForResult().intent;
        Activity register = Screens.open(REGISTER, toRegister).get();
        Screens.type(register, "name_et", "Layla Fouad");
        Screens.type(register, "email_et", "layla.fouad@example.com");
        Screens.type(register, "password_et", "Garden-2027");
        Screens.type(register, "confirm_password_et", "Garden-2027");
        Screens.tap(register, "create_acc_btn");
        shadowOf(auth).receiveResult(toRegister, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        shadowOf(home).receiveResult(auth.getIntent(), shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        Screens.settle(1000);
        androidx.recyclerview.widget.RecyclerView results = Screens.openResults(home);
        FavouriteToggleJobTest.heart(home, results.getChildAt(0)).performClick();
        Screens.settle(2000);
        assertTrue(server.requests().toString(), server.requests().contains("POST /api7/api/users/layla.fouad@example.com/favorites/7101/toggle/ -> 200"));
        Screens.tap(home, "bottom_nav_more_id");
        MoreJobTest.signOut(home);

        Screens.tap(home, "more_user_btn");
        EmailSignInJobTest.signInAskedBy(home, "layla.fouad@example.com", "Garden-2027");
        Screens.settle(1000);
        assertEquals(server.requests().toString(), home.getString(com.bayut.bayuteg.R.string.sign_in_greeting, "Layla Fouad"),
                Screens.text(home, "logged_in_user_greeting"));
        Screens.tap(home, "bottom_nav_saved_id");
        Screens.settle(3000);
        assertTrue("the Saved tab lost the favourite", Screens.shows(Screens.shown(home, "recycler_favourites"), "Sunny apartment near the park"));
    }

    /** The login form's forgot-password link sends the typed address and shows the server's success. */
    @Test
    public void forgotPasswordAsksTheServerToResetIt() throws Exception {
        Activity login = EmailSignInJobTest.openLogin(EmailSignInJobTest.openSignInChoices(MoreJobTest.openMoreTab()));
        Screens.tap(login, "forgot_pass_tv");
        Intent toForgot = shadowOf(login).peekNextStartedActivityForResult().intent;
        assertEquals(FORGOT, toForgot.getComponent().getClassName());
        Activity forgot = Screens.open(FORGOT, toForgot).get();
        Screens.type(forgot, "email_et", LoginJobTest.EMAIL);
        Screens.tap(forgot, "send_btn");
        assertTrue(server.requests().toString(), server.requests().contains("POST /api/resetPassword? -> 200"));
        assertEquals(forgot.getString(com.bayut.bayuteg.R.string.SUCCESS_PASSWORD_RESET), Screens.text(forgot, "info_text"));
    }
}
