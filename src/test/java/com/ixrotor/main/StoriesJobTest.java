package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import server.StubServer;

/**
 * Job 14: an agent's stories watched from the agent's profile (the site's brokers link opens the
 * broker screens, the first featured agent's profile has stories): the player shows the agent and
 * the story's listing, whose card opens the listing, Next moves to the agent's second story, and
 * reporting that story sends the complaint for it and confirms; a load that fails shows the error, whose refresh
 * plays the stories. The stories are the stand-in server's table "agent_stories".
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoriesJobTest {

    private static final String AGENT = "b0c0d0e0-0000-4000-8000-000000000001";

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
    public void agentsStoriesPlayMoveOnAndCanBeReported() throws Exception {
        Activity brokers = openFirstFeaturedAgent();
        View player = openPlayer(brokers);
        assertTrue(server.requests().toString(), server.requests().stream()
                .anyMatch(r -> r.startsWith("GET /api7/api/agent/stories/search?agent_external_id=" + AGENT + "&") && r.endsWith("-> 200")));
        assertEquals("Mona Hassan", text(player, "tv_agent_name"));
        assertEquals("EGP 2,500,000", text(player, "tv_property_price"));
        assertTrue("the story card does not give the listing's area in square metres: " + text(player, "tv_property_information"),
                text(player, "tv_property_information").endsWith("150 Sq. M."));
        ViewGroup bars = (ViewGroup) Screens.find(player, "ll_story_progress_bars");
        assertEquals("one progress bar per story of the agent", 2, bars.getChildCount());
        assertTrue("the story's header and footer rows lie apart",
                Screens.apart((View) bars.getParent(), (View) Screens.find(player, "leads_container").getParent()));

        Screens.find(player, "v_next_section").performClick();
        Screens.settle(1000);
        ProgressBar first = (ProgressBar) bars.getChildAt(0);
        assertEquals("Next did not finish the first story", first.getMax(), first.getProgress());
        assertTrue("the second story did not start", ((ProgressBar) bars.getChildAt(1)).getProgress() < first.getMax());

        Screens.find(player, "iv_report_story").performClick();
        Screens.settle(500);
        View report = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.find(report, "tv_select_problem").performClick();
        Screens.settle(500);
        RecyclerView problems = (RecyclerView) Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "rv_problems");
        problems.getChildAt(0).performClick();
        Screens.settle(500);
        ((EditText) Screens.find(report, "et_name")).setText("Nour Salem");
        ((EditText) Screens.find(report, "et_email_address")).setText("nour@example.com");
        ((EditText) Screens.find(report, "et_short_message")).setText("Not the advertised flat");
        Screens.find(report, "tv_report").performClick();
        Screens.settle(2000);

        assertTrue("the report was not sent for the story shown: " + server.requests(), server.requests().stream()
                .anyMatch(r -> r.startsWith("POST /api7/api/agent/stories/9102/complaint/ -> 201")));
        assertNotNull("no confirmation after reporting", Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "tv_done"));

        int before = server.requests().size();
        assertEquals("the story offers no contact buttons", View.VISIBLE, Screens.find(player, "leads_container").getVisibility());
        Screens.forgetStarted();
        Screens.find(player, "fl_whatsapp_cta").performClick();
        Screens.settle(1000);
        assertTrue("the story's WhatsApp button sent no lead: " + server.requests(before), server.requests(before).stream()
                .anyMatch(r -> r.startsWith("POST /ovation/ingest/")));
        Intent whatsApp = Screens.nextStarted();
        assertTrue("the story's WhatsApp button opened no chat with the agent: " + whatsApp,
                whatsApp != null && whatsApp.getDataString().contains("+201000000101"));
        assertTrue("the story's WhatsApp button opens no chat link: " + whatsApp.getDataString(),
                whatsApp.getDataString().startsWith("https://api.whatsapp.com/send?phone=+201000000101&text="));
    }

    @Test
    public void aStoryLoadThatFailsOffersARefreshThatPlaysTheStories() throws Exception {
        Activity brokers = openFirstFeaturedAgent();
        server.answer("{\"method\": \"GET\", \"path\": \"/api7/api/agent/stories/search\", \"status\": 500, \"answer\": {}}");
        try {
            View player = openPlayer(brokers);
            assertEquals("a failed load shows no error", View.VISIBLE, Screens.find(player, "storyErrorView").getVisibility());
            server.clearAnswers();
            Screens.find(player, "iv_refresh").performClick();
            Screens.settle(2000);
            assertEquals("the refresh did not load the stories", View.GONE, Screens.find(player, "storyErrorView").getVisibility());
            assertEquals(2, ((ViewGroup) Screens.find(player, "ll_story_progress_bars")).getChildCount());
        } finally {
            server.clearAnswers();
        }
    }

    @Test
    public void theStorysListingCardOpensTheListing() throws Exception {
        View player = openPlayer(openFirstFeaturedAgent());
        Screens.forgetStarted();
        Screens.find(player, "cl_property_information").performClick();
        Screens.settle(500);
        Intent page = Screens.started("com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3");
        assertTrue(page.getDataString().endsWith("details-7101.html"));

        // The card hands its listing on, so the page holds it once created, before any server answer.
        ActivityController<? extends Activity> detail = Robolectric.buildActivity(
                Screens.activity("com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3"), page).create();
        ViewPager pager = (ViewPager) Screens.find(detail.get().getWindow().getDecorView(), "property_swipe_view_pager");
        assertNotNull("the page waits for the server instead of showing the card's listing", pager.getAdapter());
        assertEquals(1, pager.getAdapter().getCount());
        detail.start().postCreate(null).resume().visible();
        Screens.settle(3000);
        TextView price = (TextView) Screens.shown(detail.get(), "tv_currency_price");
        assertNotNull("the page did not load the card's listing", price);
        assertTrue("price shown: " + price.getText(), price.getText().toString().contains("2,500,000"));
        detail.pause().stop().destroy();
    }

    @Test
    public void anAgentWithoutStoriesOffersNoPlayer() throws Exception {
        Activity brokers = openFeaturedAgent(1);
        assertEquals("Karim Adel", ((TextView) Screens.shown(brokers, "tv_agent_name_toolbar")).getText().toString());
        assertTrue(server.requests().toString(), server.requests().stream()
                .anyMatch(r -> r.startsWith("GET /api7/api/agent/stories/search?agent_external_id=b0c0d0e0-0000-4000-8000-000000000002&")));
        assertNull("a play button is offered for an agent without stories", Screens.shown(brokers, "iv_play_story"));
    }

    private Activity openFirstFeaturedAgent() throws Exception {
        return openFeaturedAgent(0);
    }

    private Activity openFeaturedAgent(int position) throws Exception {
        Activity brokers = TruBrokerJobTest.openBrokers();
        RecyclerView agents = (RecyclerView) Screens.shown(brokers, "rv_featured_agents");
        // the featured agents come from the stand-in server, which a busy machine answers late
        for (int wait = 0; wait < 20 && agents.getChildCount() <= position; wait++) {
            Screens.settle(500);
        }
        agents.getChildAt(position).performClick();
        Screens.settle(3000);
        return brokers;
    }

    /** Plays the agent's stories, past the stories onboarding and the player's gesture tour. */
    private static View openPlayer(Activity brokers) {
        Dialog onboarding = ShadowDialog.getLatestDialog();
        if (onboarding != null && onboarding.isShowing()) {
            onboarding.dismiss();
            Screens.settle(500);
        }
        Screens.tap(brokers, "iv_play_story");
        View player = storiesDialog(brokers);
        // A first-time viewer gets the player's gesture tour over the story; the user skips it.
        View skip = player.findViewById(player.getResources().getIdentifier("tv_skip", "id", player.getContext().getPackageName()));
        if (skip != null && skip.isShown()) {
            skip.performClick();
            Screens.settle(1000);
        }
        return player;
    }

    private static View storiesDialog(Activity activity) {
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("TruBrokerStoriesFragment");
        assertNotNull("the stories player did not open", dialog);
        return dialog.getDialog().getWindow().getDecorView();
    }

    private static String text(View root, String idName) {
        return ((TextView) Screens.find(root, idName)).getText().toString();
    }
}
