package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.common.preference.Preference;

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
 * Finding an agent: the site's brokers link opens Home, Home hands it to the broker screens, whose
 * home lists the featured agents in the order of the server's ranking; tapping one opens that
 * agent's profile, loaded by the agent's slug. Searching an agent by name lists the matching agents
 * and tapping one asks for that agent's profile; the profile's e-mail button sends a lead.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TruBrokerJobTest {

    private static final String TRU_BROKER = "com.ixrotor.main.trubroker.TruBrokerActivity";
    private static final String LEADERBOARD = "com.talrinia.pm.trubroker.presentation.activity.TruBrokerActivity";
    private static final String FIRST_AGENT_SLUG = "mona-hassan-b0c0d0e0-0000-4000-8000-000000000001";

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
    public void brokersLinkListsFeaturedAgentsAndOpensTheProfile() throws Exception {
        new Preference(RuntimeEnvironment.getApplication()).saveBooleanFlagInPreference("app_tracking_requested", true);
        Screens.openLink("http://localhost/brokers");
        Intent next = Screens.started(TRU_BROKER);
        assertEquals(Uri.parse("http://localhost/brokers"), next.getData());

        Activity brokers = Screens.open(TRU_BROKER, next).get();
        RecyclerView agents = (RecyclerView) Screens.shown(brokers, "rv_featured_agents");
        assertNotNull("no featured agents list", agents);
        assertEquals(4, agents.getChildCount());
        assertEquals("Mona Hassan", name(agents.getChildAt(0), "tv_agent_name"));
        assertEquals("Nile Homes Realty", name(agents.getChildAt(0), "tv_agency_name"));
        assertEquals("Omar Nabil", name(agents.getChildAt(3), "tv_agent_name"));

        agents.getChildAt(0).performClick();
        Screens.settle(3000);

        TextView profileName = (TextView) Screens.shown(brokers, "tv_agent_name_toolbar");
        assertNotNull("the agent's profile did not open", profileName);
        assertEquals("Mona Hassan", profileName.getText().toString());
        assertEquals("Nile Homes Realty", ((TextView) Screens.shown(brokers, "tv_agency")).getText().toString());
        assertTrue(server.requests().toString(), server.requests().stream()
                .anyMatch(r -> r.startsWith("GET /api7/api/agents/slug/" + FIRST_AGENT_SLUG + "/ -> 200")));
        // the profile's badges leave out the points a signed-out visitor may not read (401), with no app-wide dialog
        assertTrue(server.requests().toString(), server.requests().contains("GET /api7/api/tru_points -> 401"));
        assertTrue("the app-wide unauthorized dialog pops over the profile", org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && Screens.shows(d.getWindow().getDecorView(), brokers.getString(com.bayut.bayuteg.R.string.unauthorized_message))));
    }

    @Test
    public void searchingAnAgentByNameOpensTheProfile() throws Exception {
        Activity brokers = openBrokers();
        RecyclerView results = searchAgents(brokers, "Salma");
        View salma = null;
        for (int i = 0; i < results.getChildCount(); i++) {
            View row = results.getChildAt(i);
            if (row.findViewById(id(row, "tv_agent_name")) != null && "Salma Fathy".equals(name(row, "tv_agent_name"))) {
                salma = row;
            }
            assertTrue("an agent that does not match the name is listed: " + name(row, "tv_agent_name"),
                    row.findViewById(id(row, "tv_agent_name")) == null || name(row, "tv_agent_name").contains("Salma"));
        }
        assertNotNull("the agent searched for is not listed", salma);
        Screens.forgetStarted();
        salma.performClick();
        Screens.settle(1000);

        Intent profile = Screens.nextStarted();
        assertNotNull("tapping the agent opened nothing", profile);
        assertEquals(TRU_BROKER, profile.getComponent().getClassName());
        assertEquals("agent_detail", profile.getStringExtra("landing_page"));
        assertEquals("b0c0d0e0-0000-4000-8000-000000000003", profile.getStringExtra("external_id"));
    }

    /** A name that several agents match lists them all, the agent whose name holds it as a whole word first. */
    @Test
    public void aNameSeveralAgentsMatchListsThemBestMatchFirst() throws Exception {
        RecyclerView results = searchAgents(openBrokers(), "Sara");
        java.util.List<String> agents = new java.util.ArrayList<>();
        for (int i = 0; i < results.getChildCount(); i++) {
            View row = results.getChildAt(i);
            if (row.findViewById(id(row, "tv_agent_name")) != null) {
                agents.add(name(row, "tv_agent_name"));
            }
        }
        assertEquals(java.util.List.of("Sara Haddad", "Sarah Mansour"), agents);
    }

    /** A name that nothing matches says so; a matching one then lists its agent again. */
    @Test
    public void aNameNothingMatchesSaysSoAndAMatchingOneListsAgain() throws Exception {
        Activity brokers = openBrokers();
        Screens.tap(brokers, "text_search");
        EditText search = (EditText) Screens.shown(brokers, "et_search");
        search.setText("Zeinab");
        Screens.settle(2000);
        TextView error = upper(brokers).findViewById(id(search, "tv_error_title"));
        assertTrue("a name nothing matches shows no message", error.isShown() && error.getText().length() > 0);
        search.setText("Mona");
        Screens.settle(2000);
        RecyclerView results = (RecyclerView) Screens.shown(brokers, "recycler_location_agent");
        assertTrue("a matching name lists no agent", results != null && Screens.texts(results).contains("Mona Hassan"));
        assertFalse("the message stays over the results", error.isShown());
    }

    /** A finger on the search screen below its one result lands on that screen, not on Home's agent rows beneath it. */
    @Test
    public void aTapOnTheUpperScreenDoesNotReachTheScreenBeneath() throws Exception {
        Activity brokers = openBrokers();
        View covered = ((RecyclerView) Screens.shown(brokers, "rv_featured_agents")).getChildAt(3);
        searchAgents(brokers, "Mona");
        int[] at = new int[2];
        covered.getLocationInWindow(at);
        float x = at[0] + covered.getWidth() / 2f;
        float y = at[1] + covered.getHeight() / 2f;
        View decor = brokers.getWindow().getDecorView();
        long now = android.os.SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        Screens.settle(2000);
        assertNull("a tap below the search result opened the agent beneath it", Screens.shown(brokers, "tv_agent_name_toolbar"));
    }

    /** The first visit shows the onboarding sheet, whose button closes it; the next visit shows none. */
    @Test
    public void theFirstVisitShowsTheOnboardingSheetOnce() throws Exception {
        Activity brokers = openBrokers();
        Screens.settle(500);
        Dialog onboarding = ShadowDialog.getLatestDialog();
        View button = onboarding == null ? null : onboarding.findViewById(id(brokers.getWindow().getDecorView(), "tv_find_tru_broker"));
        assertTrue("the first visit shows no onboarding sheet with its button", button != null && onboarding.isShowing()
                && button.isShown() && ((TextView) button).getText().length() > 0);
        button.performClick();
        Screens.settle(1000);
        assertFalse("the sheet's button does not close it", onboarding.isShowing());
        brokers.finish();
        openBrokers();
        Screens.settle(500);
        assertTrue("the next visit shows the sheet again", ShadowDialog.getLatestDialog() == onboarding);
    }

    /** Rent's featured agents, cut off by a switch back to buy before they came, are asked for again when rent is picked anew. */
    @Test
    public void aPurposeLeftWhileItsAgentsLoadListsThemWhenPickedAgain() throws Exception {
        Activity brokers = openBrokers();
        // rent, then buy again at once: rent's request is still on its way
        Screens.shown(brokers, "rb_rent").performClick();
        Screens.shown(brokers, "rb_buy").performClick();
        Screens.settle(2000);
        Screens.tap(brokers, "rb_rent");
        assertNotNull("rent's featured agents stay loading", Screens.shown(brokers, "fl_view_all_items"));
    }

    /** Agencies that failed to load (offline) leave their message neither on the agents tab picked again nor on it when the app comes back. */
    @Test
    public void agenciesThatFailedLeaveNoMessageOnTheAgentsTab() throws Exception {
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = openBrokersController();
        Activity brokers = controller.get();
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.DISCONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, false, android.net.NetworkInfo.State.DISCONNECTED));
        Screens.tap(brokers, "rb_agencies");
        assertNotNull("offline, the agencies tab shows no message", Screens.shown(brokers, "tv_error_title"));
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(online);
        Screens.tap(brokers, "rb_agents");
        assertNull("the agencies' message stays on the agents tab", Screens.shown(brokers, "tv_error_title"));
        // the app goes to the background and comes back to the agents tab
        controller.pause().stop();
        Screens.settle(500);
        controller.restart().resume();
        Screens.settle(500);
        assertNull("the agencies' message comes back over the agents tab", Screens.shown(brokers, "tv_error_title"));
        assertNotNull("the agents tab lists no agents", Screens.shown(brokers, "rv_featured_agents"));
    }

    /**
     * E-mailing an agent: the profile's e-mail button opens the contact sheet with the agent's
     * prefilled message; the visitor's name, e-mail and phone make the form sendable, and sending
     * hands the lead to the agent e-mail lead route and confirms it in a sheet that Continue closes.
     */
    @Test
    public void theProfilesEmailButtonSendsTheLeadToTheAgent() throws Exception {
        View form = openFilledLeadForm((androidx.fragment.app.FragmentActivity) openBrokers());
        View send = form.findViewById(id(form, "tv_send_email"));
        assertTrue("the filled form cannot be sent", send.isEnabled());
        int before = server.requests().size();
        send.performClick();
        Screens.settle(2000);
        assertTrue("the lead was not sent: " + server.requests(), server.requests(before)
                .stream().anyMatch(r -> r.startsWith("POST /ovation/ingest/agentEmailLead/")));

        // the sent lead is confirmed in a sheet whose continue button closes it
        Dialog sent = ShadowDialog.getLatestDialog();
        View done = sent.findViewById(id(form, "tv_continue_button"));
        assertTrue("the sent lead is not confirmed", sent.isShowing() && done != null && done.isShown());
        done.performClick();
        Screens.settle(500);
        assertFalse("the confirmation's continue button does not close it", sent.isShowing());
    }

    /** A lead whose reply comes after the app went to the background still closes its sheet: the sheet is gone on return. */
    @Test
    public void aLeadAnsweredWhileTheAppIsInTheBackgroundClosesItsSheet() throws Exception {
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = openBrokersController();
        androidx.fragment.app.FragmentActivity brokers = (androidx.fragment.app.FragmentActivity) controller.get();
        View form = openFilledLeadForm(brokers);
        form.findViewById(id(form, "tv_send_email")).performClick();
        // the app goes to the background (its state saved) before the lead's reply is handled
        controller.pause().saveInstanceState(new android.os.Bundle()).stop();
        Screens.settle(2000);
        controller.restart().resume();
        Screens.settle(500);
        assertNull("the sent lead's sheet is still open on return", sheet(brokers.getSupportFragmentManager(), "AgentContactBottomSheet"));
    }

    /** The first featured agent's profile -> its e-mail button: the contact sheet's form, filled with a visitor's name, e-mail and phone. */
    private static View openFilledLeadForm(androidx.fragment.app.FragmentActivity brokers) {
        RecyclerView agents = (RecyclerView) Screens.shown(brokers, "rv_featured_agents");
        assertNotNull("no featured agents list", agents);
        agents.getChildAt(0).performClick();
        Screens.settle(3000);
        Screens.tap(brokers, "fl_email_cta");

        androidx.fragment.app.DialogFragment sheet = sheet(brokers.getSupportFragmentManager(), "AgentContactBottomSheet");
        assertNotNull("the e-mail button opened no contact sheet", sheet);
        View form = sheet.getDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(id(form, "et_name"))).setText("Layla Mansour");
        ((EditText) form.findViewById(id(form, "et_email"))).setText("layla.mansour@example.com");
        ((com.talrinia.common.phonefield.PhoneEditTextRevision2) form.findViewById(id(form, "et_phone_input"))).setText("+201001234567");
        Screens.settle(500);
        return form;
    }

    /** Signed in by e-mail (the KeyCloak flag off: Strat's session cookie), an agent's profile fills its points section with the user's own earned TruPoints. */
    @Test
    public void emailSignedInUserSeesTheirEarnedTruPointsOnAnAgentsProfile() throws Exception {
        Activity home = EmailSignInJobTest.signInFromMoreTab();
        Activity brokers = openBrokers();
        ((RecyclerView) Screens.shown(brokers, "rv_featured_agents")).getChildAt(0).performClick();
        Screens.settle(4000);
        RecyclerView earned = brokers.findViewById(Screens.id(brokers, "rv_earned_points"));
        assertTrue("the user's earned TruPoints are not listed: " + server.requests(), earned != null && earned.getAdapter().getItemCount() > 0);
        earned.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        earned.layout(0, 0, 720, earned.getMeasuredHeight());
        assertTrue("an earned-points row shows no points", earned.getChildCount() > 0 && !name(earned.getChildAt(0), "tv_earned_tru_points").isEmpty());
    }

    /** A signed-in agent's leaderboard with no rows shows the no-TruPoints state, whose button opens the sheet of ways to earn them. */
    @Test
    public void anEmptyLeaderboardOpensTheWaysToEarnTruPoints() throws Exception {
        SellerJobTest.logInAgent(true);
        server.answer("{\"method\": \"GET\", \"path\": \"/api/users/trubroker/leader_board\", \"answer\": {\"success\": true, \"users\": []}}");
        try {
            // the intent that the staff list's and the dashboard's leaderboard links start
            Intent leaderboard = new Intent().setClassName(RuntimeEnvironment.getApplication(), LEADERBOARD).putExtra("landing_page", "leader_board");
            androidx.fragment.app.FragmentActivity board = (androidx.fragment.app.FragmentActivity) Screens.open(LEADERBOARD, leaderboard).get();
            assertNotNull("the empty leaderboard shows no empty state: " + server.requests(), Screens.shown(board, "ll_error"));
            Screens.tap(board, "tv_error_action_button");

            androidx.fragment.app.DialogFragment sheet = sheet(board.getSupportFragmentManager(), "EarnTruPointBottomSheet");
            assertNotNull("the empty state's button opened no sheet", sheet);
            View ways = sheet.getDialog().getWindow().getDecorView();
            RecyclerView earnList = ways.findViewById(id(ways, "rv_earned_points"));
            assertEquals("the sheet lists no ways to earn TruPoints: " + server.requests(), 3, earnList.getAdapter().getItemCount());
            // the list spans the sheet, its ways one under the other, each its activity beside its points
            View sheetContent = sheet.getView();
            assertTrue("the ways list is squeezed into " + earnList.getWidth() + " of " + sheetContent.getWidth() + "px",
                    earnList.isShown() && earnList.getWidth() == sheetContent.getWidth() && earnList.getChildCount() > 1);
            View firstWay = earnList.getChildAt(0);
            assertTrue("two ways lie on each other", Screens.apart(firstWay, earnList.getChildAt(1)));
            assertTrue("a way's activity and points lie on each other", Screens.apart(firstWay.findViewById(id(ways, "tv_activity")),
                    firstWay.findViewById(id(ways, "tv_earned_tru_points"))));
        } finally {
            server.clearAnswers();
        }
    }

    /**
     * An agent's own profile (the signed-in user, an agent active in Dubai, found by name in the
     * broker search) opens on its OVERVIEW tab: the leaderboard lists the ranked agents under the
     * complete-leaderboard button; its category and completion sheets apply the picked chip and
     * reload the board; the badge progress's learn-more opens how to earn the quality lister badge;
     * the earn-more link opens the ways to earn TruPoints.
     */
    @Test
    public void anAgentsOwnProfileShowsTheLeaderboardOverview() throws Exception {
        EmailSignInJobTest.signInFromMoreTab();
        Activity own = openFoundProfile("Sara", "Sara Haddad");

        // the transactions summary: its heading over the sale card, the card its count over its amount (the rent card
        // stays hidden: no approved rent)
        View summary = Screens.shown(own, "fl_transactions_summary_container");
        assertNotNull("the own overview shows no transactions summary: " + server.requests(), summary);
        View saleCount = summary.findViewById(id(summary, "tv_sale_deal_count"));
        View saleAmount = summary.findViewById(id(summary, "tv_sale_deals_sales_volume_amount"));
        assertTrue("the summary shows no sale count and amount", saleCount.isShown() && "1".equals(((TextView) saleCount).getText().toString())
                && !((TextView) saleAmount).getText().toString().isEmpty());
        assertFalse("the summary shows a rent card or its count with no approved rent", summary.findViewById(id(summary, "cl_rent_summary")).isShown()
                || summary.findViewById(id(summary, "tv_rent_deal_count")).isShown());
        assertTrue("the summary's heading, sale count and sale amount lie on one another",
                Screens.apart(summary.findViewById(id(summary, "tv_deal_summary")), summary.findViewById(id(summary, "cl_sale_summary")))
                        && Screens.apart(saleCount, saleAmount));

        RecyclerView board = (RecyclerView) Screens.shown(own, "rv_leaderboard");
        assertNotNull("the own profile shows no leaderboard: " + server.requests(), board);
        assertEquals("Mona Hassan", name(board.getChildAt(0), "tv_agent_name"));
        assertEquals("Nile Homes Realty", name(board.getChildAt(0), "tv_agency_name"));
        View last = board.getChildAt(board.getChildCount() - 1);
        assertTrue("no complete-leaderboard button under the entries", last instanceof TextView && last.isShown()
                && !((TextView) last).getText().toString().isEmpty());
        View section = (View) board.getParent();
        assertFalse("the full board says no points were earned", section.findViewById(id(board, "tv_no_points_message")).isShown());
        assertEquals("the board's purposes are not labelled", "Buy Rent", Screens.text(section, "rb_buy") + " " + Screens.text(section, "rb_rent"));

        for (String[] filter : new String[][]{{"tv_category", "rv_category_types"}, {"tv_completion_status", "rv_completion_status"}}) {
            TextView shownFilter = (TextView) Screens.shown(own, filter[0]);
            String before = shownFilter.getText().toString();
            int asked = server.requests().size();
            Screens.tap(own, filter[0]);
            Dialog sheet = ShadowDialog.getLatestDialog();
            RecyclerView chips = sheet.findViewById(id(board, filter[1]));
            assertTrue("the " + filter[0] + " sheet shows no options", sheet.isShowing() && chips != null && chips.getChildCount() > 1);
            String picked = name(chips.getChildAt(1), "tv_chip");
            chips.getChildAt(1).performClick();
            sheet.findViewById(id(board, "tv_apply")).performClick();
            Screens.settle(3000);
            assertFalse("apply does not close the " + filter[0] + " sheet", sheet.isShowing());
            assertTrue(before + " -> " + picked, !picked.equals(before) && picked.equals(shownFilter.getText().toString()));
            assertTrue("the leaderboard is not reloaded for the new " + filter[0], server.requests(asked).stream()
                    .anyMatch(r -> r.startsWith("POST /api7/api/users/trubroker/leader_board")));
        }

        // the badge progress: its parts in order; the quality lister's learn-more opens how to earn it in Dubai
        View badgeTitle = Screens.shown(own, "tv_badge_progress_title");
        View qualityLister = Screens.shown(own, "tv_quality_lister_badge");
        assertTrue("the badge progress shows no title and badges", badgeTitle != null && qualityLister != null);
        assertTrue("the badge title and the quality lister badge lie on each other", Screens.apart(badgeTitle, qualityLister));
        assertTrue("the two badges lie on each other", Screens.apart(qualityLister, Screens.shown(own, "tv_responsive_broker_badge")));
        Screens.tap(own, "tv_quality_lister_learn_more");
        Dialog howToEarn = ShadowDialog.getLatestDialog();
        View dubai = howToEarn.findViewById(id(board, "tv_dubai_tru_check_count"));
        assertTrue("learn more shows no Dubai requirement", howToEarn.isShowing() && dubai != null && dubai.isShown()
                && !((TextView) dubai).getText().toString().isEmpty());
        howToEarn.dismiss();

        TextView earnMore = (TextView) Screens.shown(own, "tv_earn_more_points");
        assertTrue("the earn-more link does not show", earnMore != null && !earnMore.getText().toString().isEmpty());
        Screens.tap(own, "tv_earn_more_points");
        RecyclerView ways = (RecyclerView) Screens.shown(own, "rv_earn_points");
        assertTrue("the earn-more link lists no ways to earn TruPoints", ways != null && ways.getAdapter().getItemCount() > 0);
    }

    /** The own overview's "View complete leaderboard" opens the whole board. */
    @Test
    public void theOwnOverviewOpensTheCompleteLeaderboard() throws Exception {
        EmailSignInJobTest.signInFromMoreTab();
        Activity own = openFoundProfile("Sara", "Sara Haddad");
        RecyclerView overview = (RecyclerView) Screens.shown(own, "rv_leaderboard");
        assertNotNull("the own profile shows no leaderboard: " + server.requests(), overview);
        overview.getChildAt(overview.getChildCount() - 1).performClick();
        Screens.settle(3000);

        androidx.fragment.app.Fragment complete = ((androidx.fragment.app.FragmentActivity) own).getSupportFragmentManager().findFragmentByTag("TruBrokerLeaderboardFragment");
        assertTrue("the complete leaderboard did not open", complete != null && complete.getView() != null && complete.getView().isShown());
        RecyclerView board = complete.getView().findViewById(id(overview, "rv_leaderboard"));
        assertTrue("the complete leaderboard lists no agents: " + Screens.texts(complete.getView()), board.isShown() && Screens.shows(board, "Mona Hassan"));
        assertEquals("the board's purposes are not labelled", "Buy Rent", Screens.text(complete.getView(), "rb_buy") + " " + Screens.text(complete.getView(), "rb_rent"));
    }

    /**
     * Another agent's TRANSACTIONS tab (an agent active in Dubai, found by name): the agent's
     * summary counts the approved sales (no rent card: none rented) and the list shows the
     * approved closed deals, with neither the status chips nor a deal's status.
     */
    @Test
    public void anotherAgentsTransactionsTabShowsTheSummaryAndApprovedDeals() throws Exception {
        Activity profile = openFoundProfile("Salma", "Salma Fathy");
        Screens.tapText(profile, "TRANSACTIONS");
        View tab = Screens.shown(profile, "fl_transactions_container");
        assertNotNull("the TRANSACTIONS tab shows nothing", tab);

        assertEquals("the sale summary: " + server.requests(), "1", Screens.text(tab, "tv_sale_deal_count"));
        assertFalse("the sale summary shows no amount", Screens.text(tab, "tv_sale_deals_sales_volume_amount").isEmpty());
        assertFalse("a rent count shows with no rented deals", tab.findViewById(id(tab, "tv_rent_deal_count")).isShown());
        assertNull("another agent's profile shows the status chips", Screens.shown(profile, "rv_transaction_status"));
        RecyclerView deals = (RecyclerView) Screens.shown(profile, "rv_closed_deals");
        assertTrue("the approved deals are not listed: " + server.requests(), deals != null && deals.getChildCount() == 1);
        View deal = deals.getChildAt(0);
        assertEquals("Downtown Dubai, Dubai", Screens.text(deal, "tv_deal_location"));
        assertFalse("the deal's amount is empty", Screens.text(deal, "tv_deal_amount").isEmpty());
        // her one approved sale is the whole of the sale summary's amount (in millions, one decimal)
        String millions = String.format(java.util.Locale.US, " %.1f", Long.parseLong(Screens.text(deal, "tv_deal_amount").replaceAll("[^0-9]", "")) / 1e6);
        assertTrue("the sale summary's amount is not her approved sale's" + millions + ": " + Screens.text(tab, "tv_sale_deals_sales_volume_amount"),
                Screens.text(tab, "tv_sale_deals_sales_volume_amount").contains(millions));
        assertFalse("another agent's deal shows its status", deal.findViewById(id(deal, "tv_deal_status")).isShown());
        assertTrue("the tag, amount and location lie on one another", Screens.apart(deal.findViewById(id(deal, "tv_deal_tag")), deal.findViewById(id(deal, "tv_deal_amount")))
                && Screens.apart(deal.findViewById(id(deal, "tv_deal_amount")), deal.findViewById(id(deal, "tv_deal_location"))));
    }

    /**
     * The agent's own TRANSACTIONS tab lists all the agent's deals under the status chips; each
     * status chip asks for that status's deals and lists them alone.
     */
    @Test
    public void theOwnTransactionsTabListsTheDealsOfThePickedStatus() throws Exception {
        EmailSignInJobTest.signInFromMoreTab();
        Activity own = openFoundProfile("Sara", "Sara Haddad");
        Screens.tapText(own, "TRANSACTIONS");

        RecyclerView chips = (RecyclerView) Screens.shown(own, "rv_transaction_status");
        assertTrue("the own profile shows no status chips: " + server.requests(), chips != null && chips.getChildCount() == 4);
        RecyclerView deals = (RecyclerView) Screens.shown(own, "rv_closed_deals");
        assertTrue("all the own deals are not listed: " + server.requests(), deals != null && deals.getChildCount() == 3);
        java.util.Set<String> amounts = new java.util.HashSet<>();
        // the chips read APPROVED, PENDING, REJECTED, ALL
        for (int chip = 0; chip < 3; chip++) {
            int asked = server.requests().size();
            chips.getChildAt(chip).performClick();
            Screens.settle(2000);
            assertTrue("the " + name(chips.getChildAt(chip), "tv_chip") + " chip asks for no deals", server.requests(asked).stream()
                    .anyMatch(r -> r.startsWith("POST /api7/api/agents/closedDeals/ -> 200")));
            assertEquals("the " + name(chips.getChildAt(chip), "tv_chip") + " chip's deals", 1, deals.getChildCount());
            View deal = deals.getChildAt(0);
            amounts.add(Screens.text(deal, "tv_deal_amount"));
            View rejected = deal.findViewById(id(deal, "tv_deal_rejected_status"));
            assertEquals("the rejected status shows on the rejected deal alone", chip == 2, rejected.isShown());
        }
        assertEquals("a status chip lists another status's deal: " + amounts, 3, amounts.size());
    }

    /** Finds the agent by name in the broker search, taps its row and opens the profile that the tap asks for. */
    private static Activity openFoundProfile(String query, String agentName) throws Exception {
        Activity brokers = openBrokers();
        RecyclerView results = searchAgents(brokers, query);
        Screens.forgetStarted();
        for (int i = 0; i < results.getChildCount(); i++) {
            View row = results.getChildAt(i);
            if (row.findViewById(id(row, "tv_agent_name")) != null && agentName.equals(name(row, "tv_agent_name"))) {
                row.performClick();
            }
        }
        Screens.settle(1000);
        Activity profile = Screens.open(TRU_BROKER, Screens.started(TRU_BROKER)).get();
        Screens.settle(3000);
        return profile;
    }

    /** Types the name into the broker search and returns its shown results list. */
    private static RecyclerView searchAgents(Activity brokers, String name) {
        Screens.tap(brokers, "text_search");
        EditText search = (EditText) Screens.shown(brokers, "et_search");
        assertNotNull("the search screen did not open", search);
        search.setText(name);
        Screens.settle(2000);
        RecyclerView results = (RecyclerView) Screens.shown(brokers, "recycler_location_agent");
        assertNotNull("no search results", results);
        return results;
    }

    /** The view of the screen on top in the broker screens' container (Home's lies beneath it). */
    private static View upper(Activity brokers) {
        View top = null;
        for (androidx.fragment.app.Fragment screen : ((androidx.fragment.app.FragmentActivity) brokers).getSupportFragmentManager().getFragments()) {
            top = screen.getId() == Screens.id(brokers, "fl_fragment_container") && screen.getView() != null ? screen.getView() : top;
        }
        return top;
    }

    /** The broker screens as Home opens them for the site's brokers link. */
    static Activity openBrokers() throws ClassNotFoundException {
        return openBrokersController().get();
    }

    private static org.robolectric.android.controller.ActivityController<? extends Activity> openBrokersController() throws ClassNotFoundException {
        new Preference(RuntimeEnvironment.getApplication()).saveBooleanFlagInPreference("app_tracking_requested", true);
        Screens.openLink("http://localhost/brokers");
        return Screens.open(TRU_BROKER, Screens.started(TRU_BROKER));
    }

    private static androidx.fragment.app.DialogFragment sheet(androidx.fragment.app.FragmentManager manager, String name) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            if (fragment instanceof androidx.fragment.app.DialogFragment && fragment.getClass().getSimpleName().equals(name)) {
                return (androidx.fragment.app.DialogFragment) fragment;
            }
            androidx.fragment.app.DialogFragment inside = sheet(fragment.getChildFragmentManager(), name);
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }

    static int id(View view, String idName) {
        return view.getResources().getIdentifier(idName, "id", view.getContext().getPackageName());
    }

    private static String name(View row, String idName) {
        int id = row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName());
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A contact sheet typed into comes back with its fields when the broker screens are recreated (a rotation), rather than crash. */
    @Test
    public void aFilledContactSheetComesBackWhenTheScreenIsRecreated() throws Exception {
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = openBrokersController();
        openFilledLeadForm((androidx.fragment.app.FragmentActivity) controller.get());
        controller.recreate();
        Screens.settle(2000);
        androidx.fragment.app.DialogFragment sheet = sheet(((androidx.fragment.app.FragmentActivity) controller.get()).getSupportFragmentManager(), "AgentContactBottomSheet");
        assertNotNull("the contact sheet did not come back", sheet);
        View form = sheet.getDialog().getWindow().getDecorView();
        assertEquals("Layla Mansour", ((EditText) form.findViewById(id(form, "et_name"))).getText().toString());
    }
}
