package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.IOException;

import server.StubServer;

/**
 * Buttons of the More tab's screens that did nothing or broke: KeyCloak's one-time e-mail link
 * (the sign-in screen's "link" button) and an agent profile's "properties for sale" chip.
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

    @Test
    public void theOneTimeLinkIsSentToTheTypedEmail() throws Exception {
        Activity auth = LoginJobTest.openAuth().get();
        Screens.tap(auth, "fl_continue_with_magic_link");
        Screens.type(auth, "et_email_field", LoginJobTest.EMAIL);
        Screens.tap(auth, "tv_login_button");

        assertTrue("the link was not asked for: " + server.requests(), server.requests().stream()
                .anyMatch(r -> r.startsWith("POST /keycloak/passwordless-login/email/generate-challenge -> 200")));
        assertTrue("the sent page does not name the e-mail", Screens.text(auth, "tv_info_1").contains(LoginJobTest.EMAIL));
    }

    @Test
    public void anAgentsPropertiesForSaleChipOpensThePropertiesTab() throws Exception {
        Activity brokers = Screens.open("com.ixrotor.main.trubroker.TruBrokerActivity", null).get();
        ((RecyclerView) Screens.shown(brokers, "rv_featured_agents")).getChildAt(0).performClick();
        Screens.settle(3000);
        Screens.tap(brokers, "tv_properties_for_sale");

        assertNotNull("the agent's properties are not shown", Screens.shown(brokers, "fl_properties_container"));
        assertTrue("the about section stays shown", Screens.shown(brokers, "fl_about_container") == null);
    }
}
