package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import server.StubServer;

/**
 * Job 20 (the lead metrics part): calling a listing's number from its detail page records the
 * call lead with the lead-metrics service (Ovation) before the dialer opens. The listing is row
 * "7101" of the stand-in server's table "search".
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecommendationsJobTest {

    private static final String DETAIL = "com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3";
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
    public void callingTheListingsNumberRecordsTheLead() throws Exception {
        Activity detail = openListingLink();
        TextView beds = (TextView) Screens.shown(detail, "tv_beds");
        assertEquals("3 Beds", beds.getText().toString());

        Screens.tap(detail, "btn_call");
        Dialog options = ShadowDialog.getLatestDialog();
        assertNotNull("Call showed no call options", options);
        View number = Screens.withText(options.getWindow().getDecorView(), "+201000000101");
        assertNotNull("the call options lack the listing's number", number);
        Screens.forgetStarted();
        while (!number.isClickable() && number.getParent() instanceof View) {
            number = (View) number.getParent();
        }
        number.performClick();
        Screens.settle(2000);

        assertTrue("the call lead was not recorded: " + server.requests(),
                server.requests().contains("POST /ovation/ingest/adMetric/ -> 201"));
    }

    private Activity openListingLink() throws ClassNotFoundException {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK));
        link.setClassName(RuntimeEnvironment.getApplication(), Screens.HOME);
        Screens.forgetStarted();
        Screens.open(Screens.HOME, link);
        Intent next;
        do {
            next = Screens.nextStarted();
        } while (next != null && (next.getComponent() == null || !DETAIL.equals(next.getComponent().getClassName())));
        assertNotNull("Home did not open the listing's page for its link", next);
        return Screens.open(DETAIL, next).get();
    }
}
