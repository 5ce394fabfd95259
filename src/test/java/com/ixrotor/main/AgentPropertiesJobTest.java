package com.ixrotor.main;

import static org.junit.Assert.assertFalse;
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
 * An agent profile's properties tab (reached as in MoreSweepJobTest) asks the listings index for
 * the agent's listings of the chosen purpose and lists them: Omar Nabil owns listing 7101 (row
 * "ownerID" in table "search" of stubs/server/data/endpoints.json). The stand-in keeps rows that
 * lack a filtered field, so the test's route answers only when the query names the agent.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AgentPropertiesJobTest {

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
    public void theForSaleChipListsTheAgentsListings() throws Exception {
        server.answer("{\"method\": \"POST\", \"path\": \"/algolia/1/indexes/{index}/query\","
                + " \"when\": {\"params.filters\": \"~ownerID:\\\"" + AGENT + "\\\"\"},"
                + " \"answer\": {\"hits\": {\"$list\": \"search\", \"where\": {\"~_index\": \"${path.index}\", \"ownerID\": \"" + AGENT + "\"},"
                + " \"filters\": \"${params.filters}\"}, \"nbHits\": {\"$list\": \"search\", \"where\": {\"~_index\": \"${path.index}\","
                + " \"ownerID\": \"" + AGENT + "\"}, \"filters\": \"${params.filters}\", \"count\": true}, \"page\": 0, \"hitsPerPage\": 25}}");
        try {
            Activity brokers = TruBrokerJobTest.openBrokers();
            ((RecyclerView) Screens.shown(brokers, "rv_featured_agents")).getChildAt(3).performClick();
            Screens.settle(3000);
            Screens.tap(brokers, "tv_properties_for_sale");
            Screens.settle(3000);

            assertTrue("no listings were asked for: " + server.requests(), server.requests()
                    .contains("POST /algolia/1/indexes/bayut-eg-production-ads-city-level-score-en/query -> 200"));
            View list = Screens.shown(brokers, "rv_properties");
            assertTrue("the agent's listing is not shown", Screens.shows(list, "Sunny apartment near the park"));
            assertFalse("another agent's listing is shown", Screens.shows(list, "Corner apartment with river view"));
        } finally {
            server.clearAnswers();
        }
    }
}
