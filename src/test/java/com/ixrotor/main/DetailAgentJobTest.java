package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.talrinia.browselisting.detail.viewmodel.SellerProfileViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import server.StubServer;

/**
 * The listing page's own detail request, which it starts on open (as in DetailJobTest, from the
 * listing's link): its agent section shows the listing owner's profile (row "ownerID" of listing
 * 7101 in table "search" of stubs/server/data/endpoints.json, agent of table "trubroker_agents"),
 * whose name opens the agent's page, and its price trends chart the monthly averages of its
 * location, type and bedrooms (table "monthly_price_trends"). The agent's story of the listing
 * (table "agent_stories") shows as a chip on the page, which plays it.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DetailAgentJobTest {

    private static final String TRU_BROKER = "com.ixrotor.main.trubroker.TruBrokerActivity";
    private static final String AGENT = "b0c0d0e0-0000-4000-8000-000000000004";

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
    public void agentSectionShowsTheListingsAgentAndOpensTheProfile() throws Exception {
        Activity detail = DetailJobTest.openListingLink();
        Screens.settle(1000);

        View agent = Screens.section(detail, "ll_agent_name");
        assertNotNull("the page shows no agent section: " + server.requests(), agent);
        assertTrue("the agent was not asked for: " + server.requests(), server.requests()
                .contains("GET /api7/api/agents/" + AGENT + "/?showIncompleteProfile=true -> 200"));
        assertEquals("Omar Nabil", Screens.text(agent, "tv_agent_name"));
        assertEquals("Nile Homes Realty", Screens.text(agent, "tv_agency_name"));

        Screens.forgetStarted();
        Screens.tapText(agent, "Omar Nabil");
        Intent next = Screens.nextStarted();
        assertNotNull("the agent's name opened nothing", next);
        assertEquals(TRU_BROKER, next.getComponent().getClassName());
        assertEquals(AGENT, next.getStringExtra("external_id"));
        Activity profile = Screens.open(TRU_BROKER, next).get();
        Screens.settle(3000);
        assertEquals("the agent's profile: " + server.requests(), "Omar Nabil", Screens.text(profile, "tv_agent_name_toolbar"));
    }

    @Test
    public void agentsStoryOfTheListingShowsAChipThatPlaysIt() throws Exception {
        Activity detail = DetailJobTest.openListingLink();
        Screens.settle(1000);

        View chip = Screens.shown(detail, "fl_story_container");
        assertNotNull("the page shows no story chip for its agent's story (table agent_stories): " + server.requests(), chip);
        assertTrue("the story chip offers no play", Screens.find(chip, "iv_play_story").isShown());
        Screens.tap(detail, "iv_agent_image");
        assertNotNull("the agent's image opened no stories player", ((FragmentActivity) detail)
                .getSupportFragmentManager().findFragmentByTag("TruBrokerStoriesFragment"));
    }

    @Test
    public void listingPageShowsThePriceTrendOfItsArea() throws Exception {
        Activity detail = DetailJobTest.openListingLink();
        Screens.settle(1000);

        View trend = Screens.section(detail, "trends_line_chart");
        assertNotNull("the page shows no price trends: " + server.requests(), trend);
        assertTrue("the trends were not asked for: " + server.requests(),
                server.requests().contains("POST /monthly_price_trends/_search -> 200"));
        assertEquals("Sale price trends", Screens.text(trend, "tv_price_trends"));
        LineChart chart = trend.findViewById(trend.getResources().getIdentifier("trends_line_chart", "id", detail.getPackageName()));
        java.util.List<? extends Entry> months = ((LineDataSet) chart.getData().getDataSetByIndex(0)).getEntries();
        assertEquals("the chart lacks the six months of New Cairo's 3-bedroom apartments", 6, months.size());
        assertEquals(2640000f, months.stream().map(Entry::getY).max(Float::compare).get(), 1f);

        // a touched month shows its date under the chart
        chart.highlightValue(months.get(0).getX(), 0);
        chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 400, android.graphics.Bitmap.Config.ARGB_8888)));
        View marker = (View) ((com.talrinia.common.model.graphdata.graph.LineChart) chart).getXAxisMarker();
        TextView date = marker.findViewById(Screens.id(detail, "tvContent"));
        String month = chart.getXAxis().getValueFormatter().getFormattedValue(months.get(0).getX(), chart.getXAxis());
        assertTrue("the month has no label", !month.isEmpty());
        assertEquals("the touched month's date", month, date == null ? null : date.getText().toString());
    }

    /** A seller profile opened without the owner's id asks for no listings and gets an empty list, not a crash. */
    @Test
    public void sellerProfileWithoutAnOwnerIdGivesAnEmptyList() {
        SellerProfileViewModel profile = new SellerProfileViewModel(RuntimeEnvironment.getApplication());
        assertNotNull("no listings for a profile without an owner id", profile.getPropertyListFromAlgolia(null, 0));
    }
}
