package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.detail.enums.TransactionTypeEnum;
import com.talrinia.browselisting.detail.model.PropertyHistoryData;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.graphdata.ChartObject;
import com.talrinia.common.model.graphdata.ResponseSearchIndex;
import com.talrinia.common.model.graphdata.SearchIndexData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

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

    /** The price history screen's rent tab, with rent history, reports the rent purpose, not the sale one. */
    @Test
    public void priceHistoryRentTabReportsTheRentPurpose() throws Exception {
        String page = "com.ixrotor.main.detail.ui.PropertyHistoryActivity";
        ArrayList<PropertyHistoryData> rent = new ArrayList<>();
        rent.add(new PropertyHistoryData(TransactionTypeEnum.RENT, "EGP 12,000", "01/01/2024", null, null, false));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Screens.activity(page));
        intent.putParcelableArrayListExtra("sale_list_key", new ArrayList<PropertyHistoryData>());
        intent.putParcelableArrayListExtra("rent_list_key", rent);
        intent.putExtra("selected_history_Key", 1);
        intent.putExtra(PropertyInfo.TAG, new PropertyInfo());
        Activity history = Screens.open(page, intent).get();
        ShadowLog.clear();

        Screens.tap(history, "rb_rent");
        StringBuilder logged = new StringBuilder();
        ShadowLog.getLogsForTag("AnalyticsEventLogger").forEach(l -> logged.append(l.msg).append('\n'));
        assertTrue("the rent tab reported no rent purpose: " + logged,
                logged.toString().contains("logHistoryPurposeChangeEvent ClassPojo") && logged.toString().contains(", RENT, -1, null, "));
    }

    /** The price index response, with its index data and a chart point, goes through Java serialization (as a Serializable extra does) and back whole. */
    @Test
    public void priceIndexResponseWithItsDataSerializes() throws Exception {
        ChartObject point = new ChartObject();
        point.setMovingAvg("1200");
        LinkedHashMap<String, ChartObject> chart = new LinkedHashMap<>();
        chart.put("2024-03", point);
        SearchIndexData data = new SearchIndexData();
        data.setChartData(chart);
        ResponseSearchIndex response = new ResponseSearchIndex();
        response.setSearchIndexData(data);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(response);
        }
        ResponseSearchIndex back = (ResponseSearchIndex) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("1200", back.getSearchIndexData().getChartData().get("2024-03").getMovingAvg());
    }
}
