package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import server.StubServer;

/**
 * Jobs 3 and 4: a listing's page opened from the site's link to it (Home takes the link and opens
 * the detail page, which loads the listing from the server), and its contact buttons: Call offers
 * the listing's numbers, Email opens the lead form for that listing. The listing is row "7101" of
 * the stand-in server's table "search" (stubs/server/data/endpoints.json).
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DetailJobTest {

    private static final String DETAIL = "com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3";
    private static final String EMAIL_FORM = "com.ixrotor.main.browselisting.ui.SendEmailActivityRevision1";
    private static final String LINK = "http://localhost/property/details-7101.html";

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
    public void listingLinkOpensItsDetailPage() throws Exception {
        Activity detail = openListingLink();

        assertTrue("the detail page did not load the listing: " + server.requests(),
                server.requests().contains("GET /api7/api/listing/7101/ -> 200"));
        assertTrue("the listing's title is not shown", Screens.texts(detail.getWindow().getDecorView()).contains("Sunny apartment near the park"));
        TextView price = (TextView) Screens.shown(detail, "tv_currency_price");
        assertNotNull("no price shown", price);
        assertTrue("price shown: " + price.getText(), price.getText().toString().contains("2,500,000"));
        String information = Screens.texts(Screens.section(detail, "buildingTitle"));
        assertTrue("the information section lacks the listing's purpose: " + information, information.contains("For sale"));
    }

    @Test
    public void contactButtonsOfferTheListingsNumberAndEmailForm() throws Exception {
        Activity detail = openListingLink();
        for (String button : new String[] {"btn_call", "btn_sms", "btn_email"}) {
            assertTrue(button + " is disabled", Screens.shown(detail, button).isEnabled());
        }

        Screens.tap(detail, "btn_call");
        Dialog options = ShadowDialog.getLatestDialog();
        assertNotNull("Call showed no call options", options);
        assertTrue("the call options lack the listing's number",
                Screens.texts(options.getWindow().getDecorView()).contains("+201000000101"));
        options.dismiss();
        Screens.settle(500);

        Screens.forgetStarted();
        Screens.tap(detail, "btn_email");
        Intent form = Screens.nextStarted();
        assertNotNull("Email opened nothing", form);
        assertEquals(EMAIL_FORM, form.getComponent().getClassName());
        ActivityController<? extends Activity> formScreen = Screens.open(EMAIL_FORM, form);
        TextView message = (TextView) Screens.shown(formScreen.get(), "edt_description");
        assertNotNull("the e-mail form shows no message", message);
        assertTrue("the message is not about the listing: " + message.getText(), message.getText().toString().contains("7101"));
        TextView title = (TextView) Screens.shown(formScreen.get(), "tvTitle");
        assertNotNull("the e-mail form shows no title", title);
        assertEquals("the e-mail form's binding does not title it", "Email", title.getText().toString());
    }

    /** Opens Home with the listing's link as the system would, and the detail page that Home starts for it. */
    static Activity openListingLink() throws ClassNotFoundException {
        return openListingLink(LINK);
    }

    /** The same for another listing's link. */
    static Activity openListingLink(String link) throws ClassNotFoundException {
        Screens.openLink(link);
        Intent next = Screens.started(DETAIL);
        assertEquals(Uri.parse(link), next.getData());
        return Screens.open(DETAIL, next).get();
    }
}
