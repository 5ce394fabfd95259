package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.smartshare.model.SmartShare;
import com.talrinia.browselisting.smartshare.ui.activity.SmartShareActivity;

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
    private static final String DETAIL = "com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3";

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

    /**
     * The shortlist's link (the path SmartShareViewModel.generateShortLink has shortened) handed to
     * the detail page: the page reads the lead from the link, loads the shared listing, asks who
     * opens it, and hands the lead to the smart share screens for a home seeker.
     */
    @Test
    public void theShortlistsLinkOpensTheListingAndTheShortlist() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/smart-share/lead-501"))
                .setClassName(RuntimeEnvironment.getApplication(), DETAIL);
        Screens.forgetStarted();
        Screens.open(DETAIL, link).get();
        assertTrue("the link's lead was not loaded: " + server.requests(), server.requests().stream()
                .anyMatch(r -> r.startsWith("GET /api7/api/smartShare/lead-501/ -> 200")));
        assertTrue("the shared listing was not loaded: " + server.requests(), server.requests().stream()
                .anyMatch(r -> r.startsWith("GET /api7/api/listing/7101/ -> 200")));

        Dialog roles = ShadowDialog.getLatestDialog();
        assertNotNull("no question who opens the shortlist", roles);
        ListView choices = ((AlertDialog) roles).getListView();
        int seeker = -1;
        for (int i = 0; i < choices.getChildCount(); i++) {
            if (Screens.shows(choices.getChildAt(i), "I am looking for a property")) {
                seeker = i;
            }
        }
        assertTrue("the home seeker's choice is not offered: " + Screens.texts(choices), seeker >= 0);
        choices.performItemClick(choices.getChildAt(seeker), seeker, choices.getItemIdAtPosition(seeker));
        Screens.settle(1000);

        Intent next = Screens.started(HOST);
        SmartShare shared = next.getParcelableExtra(SmartShareActivity.SMART_SHARE_KEY);
        assertEquals("lead-501", shared.getLeadID());
        assertEquals("HOME_SEEKER", next.getStringExtra(SmartShareActivity.SMART_SHARE_ROLE_KEY));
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
