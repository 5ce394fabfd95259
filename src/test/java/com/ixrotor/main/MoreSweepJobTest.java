package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.IOException;

import server.StubServer;

/**
 * Buttons of the More tab's screens that did nothing or broke: KeyCloak's one-time e-mail link
 * (the sign-in screen's "link" button), and the link opened back in the app signing the user in.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MoreSweepJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /**
     * The one-time link is sent to the typed e-mail; the e-mailed link (the app's magiclink page, the
     * code in its fragment) opens Home, which trades the code for the user's tokens.
     */
    @Test
    public void theOneTimeLinkIsSentToTheTypedEmailAndSignsTheUserIn() throws Exception {
        Activity auth = LoginJobTest.openAuth().get();
        Screens.tap(auth, "fl_continue_with_magic_link");
        Screens.type(auth, "et_email_field", LoginJobTest.EMAIL);
        android.view.View email = Screens.shown(auth, "et_email_field");
        android.view.View form = (android.view.View) email.getParent();
        android.view.View send = form.findViewById(Screens.id(auth, "tv_login_button"));
        android.view.View back = form.findViewById(Screens.id(auth, "iv_back"));
        android.view.View signUp = form.findViewById(Screens.id(auth, "tv_sign_up"));
        assertTrue("the back button shows", back.getHeight() > 0);
        assertTrue("the back button, e-mail field, send button and sign-up link lie apart", Screens.apart(back, email)
                && Screens.apart(back, signUp) && Screens.apart(email, send) && Screens.apart(send, signUp));
        Screens.tap(auth, "tv_login_button");
        Screens.settle(2000);

        assertTrue("the link was not asked for: " + server.requests(), server.requests().stream()
                .anyMatch(r -> r.startsWith("POST /keycloak/passwordless-login/email/generate-challenge -> 200")));
        assertTrue("the sent page does not name the e-mail", Screens.text(auth, "tv_info_1").contains(LoginJobTest.EMAIL));

        Screens.openLink("http://localhost/magiclink#state=1&code=ml-" + LoginJobTest.EMAIL);
        Screens.settle(2000);
        assertTrue("the link's code was not taken: " + server.requests(),
                server.requests().contains("POST /keycloak/protocol/openid-connect/token -> 200"));
        assertEquals(LoginJobTest.EMAIL, Screens.text(LoginJobTest.openProfile().get(), "tv_email_field"));
    }

}
