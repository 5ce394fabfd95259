package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import server.StubServer;

/**
 * Job 20 (the lead metrics part): calling a listing's number from its detail page records the
 * call lead with the lead-metrics service (Ovation) before the dialer opens. The listing is row
 * "7101" of the stand-in server's table "search". A recommended-properties link (as a push hands it
 * to Home) opens the search screen on the recommended listings.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecommendationsJobTest {

    private static final String SEARCH = "com.ixrotor.main.browselisting.ui.FilterSearchActivityRevision1";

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
        Activity detail = DetailJobTest.openListingLink();
        TextView beds = (TextView) Screens.shown(detail, "tv_beds");
        assertEquals("3 Beds", beds.getText().toString());

        Screens.tap(detail, "btn_call");
        Dialog options = ShadowDialog.getLatestDialog();
        assertNotNull("Call showed no call options", options);
        Screens.forgetStarted();
        Screens.tapText(options.getWindow().getDecorView(), "+201000000101");

        assertTrue("the call lead was not recorded: " + server.requests(),
                server.requests().contains("POST /ovation/ingest/adMetric/ -> 201"));
    }

    @Test
    public void recommendedPropertiesLinkListsTheRecommendedListings() throws Exception {
        Screens.openLink("http://bayut-app/recommended_properties?listing_ids=7201,7202");
        Intent next = Screens.started(SEARCH);
        Activity search = Screens.open(SEARCH, next).get();
        Screens.settle(2000);

        RecyclerView list = (RecyclerView) Screens.shown(search, "recycler_search_results");
        assertNotNull("the recommended properties show no list", list);
        String shown = Screens.texts(list);
        assertTrue("recommended: " + shown, shown.contains("Corner apartment with river view")
                && shown.contains("Family villa in a quiet compound"));
        assertFalse("a listing that was not recommended is shown: " + shown, shown.contains("Sunny apartment near the park"));

        assertTrue("the back button and the list lie apart", Screens.apart(Screens.shown(search, "ib_cancel"), list));
        android.view.View heading = null;
        for (int i = 0; i < list.getChildCount() && heading == null; i++) {
            android.view.View row = list.getChildAt(i);
            if (row.findViewById(Screens.id(search, "tv_heading")) != null && row.findViewById(Screens.id(search, "progress_small")) != null) {
                heading = row;
            }
        }
        assertNotNull("the list has no heading row", heading);
        assertTrue("the heading and its progress lie apart", Screens.apart(heading.findViewById(Screens.id(search, "tv_heading")),
                heading.findViewById(Screens.id(search, "progress_small"))));
    }
}
