package com.ixrotor.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.IOException;

import server.StubServer;

/**
 * The listing page's market trends (as in DetailJobTest, from the listing's link): for a listing
 * with extra fields (listing 7101 of table "search" in stubs/server/data/endpoints.json) the page
 * asks the quarterly popularity index for its area, type and bedrooms (table
 * "quarterly_location_popularity"), looks the hits' communities up by id, and lists them with
 * their change on the last quarter.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DetailTrendsJobTest {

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
    public void listingPageShowsThePopularLocationsOfItsArea() throws Exception {
        Activity detail = DetailJobTest.openListingLink();
        Screens.settle(1000);

        View popular = Screens.section(detail, "popularLocationsRecyclerView");
        assertNotNull("the page shows no popular locations: " + server.requests(), popular);
        assertTrue("the quarterly popularity was not asked for: " + server.requests(),
                server.requests().contains("POST /quarterly_location_popularity/_search -> 200"));
        String shown = Screens.texts(popular);
        assertTrue("the section lacks New Cairo's popular community: " + shown, shown.contains("Fifth Settlement"));
        assertTrue("the section lacks its change on the last quarter: " + shown, shown.contains("3.5%"));
    }

    /**
     * Its information section shows the yearly average rent of its area's apartments with as many
     * bedrooms (the rent rows of table "monthly_price_trends", per square foot), times the
     * listing's area (150 m², 1,615 ft²).
     */
    @Test
    public void listingPageShowsTheAverageRentOfItsArea() throws Exception {
        Activity detail = DetailJobTest.openListingLink();
        Screens.settle(1000);

        String information = Screens.texts(Screens.section(detail, "buildingTitle"));
        assertTrue("the information section shows no average rent: " + information + server.requests(),
                information.contains("Average rent\nEGP 177,650 Yearly"));
    }

    /** Back from the photo gallery (the page stopped and started again), it still shows one average rent row. */
    @Test
    public void averageRentRowStaysSingleAfterTheGallery() throws Exception {
        Screens.openLink("http://localhost/property/details-7101.html");
        String page = "com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3";
        org.robolectric.android.controller.ActivityController<? extends Activity> detail = Screens.open(page, Screens.started(page));
        Screens.settle(1000);
        Screens.tap(detail.get(), "rail_parent_layout");
        detail.pause().stop().restart().resume();
        Screens.settle(1000);

        String information = Screens.texts(Screens.section(detail.get(), "buildingTitle"));
        assertTrue("the average rent row is repeated: " + information, information.contains("Average rent") && information.indexOf("Average rent") == information.lastIndexOf("Average rent"));
    }

    /**
     * Its "Price trends" chip scrolls the page to the trends sections, which open under their
     * "Price trends" header and close with a divider line after the popular locations.
     */
    @Test
    public void priceTrendsChipScrollsToTheTrendsHeader() throws Exception {
        Activity detail = DetailJobTest.openListingLink();
        Screens.settle(1000);

        RecyclerView page = (RecyclerView) Screens.shown(detail, "rv_property_detail");
        View popular = Screens.section(detail, "popularLocationsRecyclerView");
        assertNotNull("the page shows no popular locations: " + server.requests(), popular);
        int divider = page.getChildAdapterPosition(popular) + 1;
        page.scrollToPosition(divider);
        Screens.settle(200);
        assertTrue("no divider line closes the trends sections",
                page.findViewHolderForAdapterPosition(divider).itemView.getHeight() > 0);

        page.scrollToPosition(0);
        Screens.settle(200);
        View chips = Screens.section(detail, "rv_chips");
        Screens.tapText(chips, "Price trends");
        boolean header = false;
        for (int i = 0; i < page.getChildCount(); i++) {
            header |= page.getChildAt(i) != chips && Screens.shows(page.getChildAt(i), "Price trends");
        }
        assertTrue("the chip did not bring up the trends header: " + Screens.texts(page), header);
    }
}
