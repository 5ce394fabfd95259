package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.smartshare.model.SmartShare;
import com.talrinia.browselisting.smartshare.ui.activity.SmartShareActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import server.StubServer;

/**
 * A shortlist an agent shared with a home seeker: the detail page hands the shared lead to the
 * smart share screens (as PropertyDetailActivityRevision3.startSmartShareActivity does), which load
 * the lead, its recommendations and their listings from the stand-in server's tables
 * "smart_shares" and "smart_share_recommendations". The home seeker sees only the listings the
 * agent did not hide, and liking one sends that status for the recommendation.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SmartShareJobTest {

    private static final String HOST = "com.ixrotor.main.smartshare.ui.activity.SmartShareHostActivity";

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
    public void homeSeekerSeesTheSharedListingsAndLikesOne() throws Exception {
        Activity activity = openShortlist("HOME_SEEKER");

        assertTrue(server.requests().toString(), server.requests().stream()
                .anyMatch(r -> r.startsWith("GET /api7/api/smartShare/lead-501/recommendations/ -> 200")));
        TextView title = (TextView) Screens.shown(activity, "tv_smart_share_title");
        assertNotNull("the shortlist's title is not shown", title);
        assertEquals("Properties you might be interested in: 2", title.getText().toString());

        RecyclerView cards = (RecyclerView) Screens.shown(activity, "rv_selected_leads");
        assertNotNull("no shared listings", cards);
        assertEquals("the hidden recommendation is shown to the home seeker", 2, cards.getChildCount());

        View like = cards.getChildAt(0).findViewById(id(activity, "ll_like_container"));
        assertNotNull("no like button on the card", like);
        like.performClick();
        Screens.settle(2000);
        assertTrue("liking did not send the status: " + server.requests(), server.requests().stream()
                .anyMatch(r -> r.startsWith("PUT /api7/api/smartShare/recommendations/801/?status=interested -> 200")));
    }

    @Test
    public void theAgentAlsoSeesHiddenListingsButCountsOnlyTheSharedOnes() throws Exception {
        Activity activity = openShortlist("AGENT");

        RecyclerView cards = (RecyclerView) Screens.shown(activity, "rv_selected_leads");
        assertNotNull("no shared listings", cards);
        assertEquals("the agent does not see the hidden recommendation", 3, cards.getChildCount());
        assertEquals("Number properties shared with enquirer: 2",
                ((TextView) Screens.shown(activity, "tv_smart_share_title")).getText().toString());
        assertNotNull("the agent is not offered to share the list", Screens.shown(activity, "tv_share_list"));
    }

    private static Activity openShortlist(String role) throws Exception {
        SmartShare share = new SmartShare("lead-501", "7101", "b0c0d0e0-0000-4000-8000-000000000001", "2026-12-01T10:00:00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Screens.activity(HOST))
                .putExtra(SmartShareActivity.SMART_SHARE_KEY, share)
                .putExtra(SmartShareActivity.SMART_SHARE_ROLE_KEY, role);
        Activity activity = Screens.open(HOST, intent).get();
        Screens.settle(3000);
        return activity;
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
