package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.IOException;

import server.StubServer;

/** The listing page's controls, as a sweep of the page opened from a listing link found them. */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DetailSweepJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** SMS opens the messages app on the listing's number; the server records the interaction and the lead's share link. */
    @Test
    public void smsOpensTheMessagesAppAndTellsTheServer() throws Exception {
        Activity detail = DetailJobTest.openListingLink();
        Screens.forgetStarted();
        Screens.tap(detail, "btn_sms");

        Intent sms = Screens.nextStarted();
        assertNotNull("SMS opened nothing", sms);
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("+201000000101", sms.getData().getSchemeSpecificPart());
        assertTrue("the interaction was not recorded: " + server.requests(),
                server.requests().contains("POST /recommender/api/tracker/property_interaction/ -> 201"));
        assertTrue("no share link was made for the SMS lead: " + server.requests(), server.requests().stream()
                .anyMatch(r -> r.startsWith("POST /api7/api/smartShare/link/?leadID=adMetric-") && r.contains("&adID=7101&") && r.contains("leadType=sms") && r.endsWith("-> 201")));
    }

    /** The guides section lists the guide of the listing's area (from the server); tapping it opens the web page on the guide's address. */
    @Test
    public void areaGuideIsListedAndOpensItsPage() throws Exception {
        Activity detail = DetailJobTest.openListingLink();
        View guides = Screens.section(detail, "tvGuideName");
        assertNotNull("no guide listed: " + server.requests(), guides);
        Screens.forgetStarted();
        Screens.tapText(guides, "Living in New Cairo");

        Intent page = Screens.nextStarted();
        assertNotNull("the guide opened nothing", page);
        assertEquals("https://guides.example/area/new-cairo", page.getStringExtra("url_to_load"));
    }
}
