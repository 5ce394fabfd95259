package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.main.di.AppGraph;
import com.ixrotor.main.di.DaggerMainInjector;
import com.talrinia.browselisting.smartshare.ui.fragment.SmartShareSelectPropertiesFragment;
import com.talrinia.common.model.useraccounts.UserDataInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import server.StubServer;

/**
 * A shortlist an agent shared with a home seeker: its link ("/smart-share/LEAD", as
 * SmartShareViewModel.generateShortLink builds it) opened from Home opens the detail page, which
 * reads the lead, loads the shared listing, asks who opens it and hands the lead to the smart share
 * screens, which load the lead's recommendations and their listings from the stand-in server's
 * tables "smart_shares" and "smart_share_recommendations". The home seeker sees only the listings
 * the agent did not hide, and liking one sends that status for the recommendation; the sharing
 * agent copies the list's short link from the share sheet, and when signed out, the sign-in that
 * "generate link" asks for hands its answer back, which adds the picked listings and shares the link.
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
    public void theShortlistsLinkOpensTheListingAndTheHomeSeekerLikesASharedOne() throws Exception {
        Activity activity = openShortlist("I am looking for a property");
        assertTrue("the link's lead was not loaded: " + server.requests(), server.requests().stream()
                .anyMatch(r -> r.startsWith("GET /api7/api/smartShare/lead-501/ -> 200")));
        assertTrue("the shared listing was not loaded: " + server.requests(), server.requests().stream()
                .anyMatch(r -> r.startsWith("GET /api7/api/listing/7101/ -> 200")));
        assertTrue(server.requests().toString(), server.requests().stream()
                .anyMatch(r -> r.startsWith("GET /api7/api/smartShare/lead-501/recommendations/ -> 200")));
        assertEquals("2 properties you might be interested in", Screens.text(activity, "tv_smart_share_title"));

        RecyclerView cards = (RecyclerView) Screens.shown(activity, "rv_selected_leads");
        assertNotNull("no shared listings", cards);
        assertEquals("the hidden recommendation is shown to the home seeker", 2, cards.getChildCount());

        View like = cards.getChildAt(0).findViewById(Screens.id(activity, "ll_like_container"));
        assertNotNull("no like button on the card", like);
        like.performClick();
        Screens.settle(2000);
        assertTrue("liking did not send the status: " + server.requests(), server.requests().stream()
                .anyMatch(r -> r.startsWith("PUT /api7/api/smartShare/recommendations/801/?status=interested -> 200")));
    }

    /** The home seeker opens the shared listing already marked interested: it opens, and its status is not sent as viewed. */
    @Test
    public void theHomeSeekerOpensALikedListingAndItStaysInterested() throws Exception {
        Activity activity = openShortlist("I am looking for a property");
        RecyclerView cards = (RecyclerView) Screens.shown(activity, "rv_selected_leads");
        assertNotNull("no shared listings", cards);
        View liked = null;
        for (int i = 0; i < cards.getChildCount(); i++) {
            liked = "Interested".equals(Screens.text(cards.getChildAt(i), "tv_smart_share_status")) ? cards.getChildAt(i) : liked;
        }
        assertNotNull("no card shows the interested listing", liked);
        Screens.forgetStarted();
        liked.performClick();
        Screens.settle(2000);
        Screens.started(DETAIL);
        assertFalse("opening the interested listing sent viewed over it: " + server.requests(), server.requests().stream()
                .anyMatch(r -> r.startsWith("PUT /api7/api/smartShare/recommendations/802/?status=viewed")));
    }

    @Test
    public void theSharingAgentAlsoSeesHiddenListingsButCountsOnlyTheSharedOnes() throws Exception {
        Activity activity = openAsSharingAgent();

        RecyclerView cards = (RecyclerView) Screens.shown(activity, "rv_selected_leads");
        assertNotNull("no shared listings", cards);
        assertEquals("the agent does not see the hidden recommendation", 3, cards.getChildCount());
        assertEquals("2 properties shared with your enquirer", Screens.text(activity, "tv_smart_share_title"));
        assertNotNull("the agent is not offered to share the list", Screens.shown(activity, "tv_share_list"));
    }

    @Test
    public void theSharingAgentCopiesTheListsShortLink() throws Exception {
        Activity activity = openAsSharingAgent();
        Screens.tap(activity, "tv_share_list");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View copy = sheet.findViewById(Screens.id(activity, "tv_copy_link"));
        assertNotNull("no share sheet with the list's link: " + server.requests(), copy);
        View updated = sheet.findViewById(Screens.id(activity, "tv_list_updated"));
        View send = sheet.findViewById(Screens.id(activity, "tv_send_enquirer_list"));
        View share = sheet.findViewById(Screens.id(activity, "tv_share_options"));
        assertTrue("the updated message and its line lie apart", Screens.apart(updated, send));
        assertTrue("the line and share lie apart", Screens.apart(send, share));
        assertTrue("copy link and share lie apart", Screens.apart(copy, share));
        for (View word : new View[] {updated, send, share}) {
            assertTrue("the sheet shows a blank " + activity.getResources().getResourceEntryName(word.getId()),
                    ((android.widget.TextView) word).getText().length() > 0);
        }
        assertTrue("copy link shows no word", Screens.texts(copy).trim().length() > 0);
        copy.performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("l//smart-share/lead-501"));
    }

    /** The sharing agent's "select more properties" screen, when the search finds none of the agent's listings, shows the no-listings state instead of the list. */
    @Test
    public void theSharingAgentWithNoListingsToAddSeesTheEmptyState() throws Exception {
        Activity activity = openAsSharingAgent();
        server.answer("{\"method\": \"POST\", \"path\": \"/algolia/1/indexes/{index}/query\", \"answer\": {\"hits\": [], \"nbHits\": 0, \"page\": 0, \"hitsPerPage\": 20}}");
        try {
            Screens.tap(activity, "tv_select_more_properties");
            View select = null;
            for (androidx.fragment.app.Fragment shown : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                select = shown instanceof SmartShareSelectPropertiesFragment ? shown.getView() : select;
            }
            assertNotNull("the button opened no selection screen", select);
            View empty = select.findViewById(Screens.id(activity, "ll_error"));
            assertTrue("the empty selection shows no empty state: " + server.requests(), empty != null && empty.isShown());
            assertTrue("the empty state has no title", Screens.text(empty, "tv_error_title").length() > 0);
            View mine = select.findViewById(Screens.id(activity, "rb_my_listings"));
            View agency = select.findViewById(Screens.id(activity, "rb_agency_listings"));
            View list = select.findViewById(Screens.id(activity, "pull_to_refresh"));
            View count = select.findViewById(Screens.id(activity, "tv_selected_property_count"));
            assertTrue("my and agency listings lie apart", Screens.apart(mine, agency));
            assertTrue("the listing tabs and the list lie apart", Screens.apart(agency, list));
            assertTrue("the list and the picked count lie apart", Screens.apart(list, count));
            assertTrue("the empty state and the picked count lie apart", Screens.apart(empty, count));
        } finally {
            server.clearAnswers();
        }
    }

    /** Signed out on the summary of picked listings, "generate link" asks for the sign-in, whose answer adds them and shares the list's link. */
    @Test
    public void generateLinkAfterSigningInAddsThePickedListingsAndSharesTheLink() throws Exception {
        Activity activity = openAsSharingAgent();
        Screens.tap(activity, "tv_select_more_properties");
        View card = Screens.section(activity, "rv_property_selection", "cb_selection");
        assertNotNull("no listing card with a check box to pick it", card);
        card.findViewById(Screens.id(activity, "cb_selection")).performClick();
        Screens.tap(activity, "tv_next");
        assertTrue("the picked count and the picked listings lie apart", Screens.apart(
                Screens.shown(activity, "tv_new_properties_count"), Screens.shown(activity, "rv_selected_properties")));
        assertTrue("select more shows no word", Screens.text(activity, "tv_select_more_properties").length() > 0);
        assertTrue("generate link shows no word", Screens.text(activity, "tv_generate_link").length() > 0);
        graph().provideUserDataInfoDaoProvider.get().logoutUserData();
        graph().getUserManagerProvider.get().onUserStateChanged();
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
                .setDefaultsAsync(java.util.Collections.singletonMap("is_keycloak_auth_enabled", true));
        Screens.tap(activity, "tv_generate_link");
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("generate link asked for no sign-in", signIn);
        Activity auth = Screens.signInWithEmail(signIn.intent, "agent@example.com", "Listings-77");
        asTheListsAgent();
        shadowOf(activity).receiveResult(signIn.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        Screens.settle(3000);
        assertTrue("the picked listing was not added: " + server.requests(), server.requests().stream()
                .anyMatch(r -> r.startsWith("POST /api7/api/smartShare/recommendations/ -> 201")));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the list's link is not shared", sheet != null && sheet.isShowing()
                && sheet.getWindow().getDecorView().findViewById(Screens.id(activity, "tv_copy_link")) != null);
    }

    @Test
    public void anAgentWhoSignsInFromTheLinksQuestionGetsTheShortlist() throws Exception {
        // the KeyCloak flag off: signed out, "I am the agent" asks for the app's own sign-in, whose answer opens the shortlist
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
                .setDefaultsAsync(java.util.Collections.singletonMap("is_keycloak_auth_enabled", false));
        Screens.openLink("http://localhost/smart-share/lead-501");
        Activity detail = Screens.open(DETAIL, Screens.started(DETAIL)).get();
        Dialog roles = ShadowDialog.getLatestDialog();
        assertNotNull("no question who opens the shortlist", roles);
        ListView choices = ((AlertDialog) roles).getListView();
        for (int i = 0; i < choices.getChildCount(); i++) {
            if (Screens.shows(choices.getChildAt(i), "I am the agent")) {
                choices.performItemClick(choices.getChildAt(i), i, choices.getItemIdAtPosition(i));
            }
        }
        Screens.settle(1000);
        EmailSignInJobTest.signInAskedBy(detail);
        Screens.settle(2000);
        android.content.Intent host = null;
        for (android.content.Intent next = Screens.nextStarted(); next != null && host == null; next = Screens.nextStarted()) {
            host = next.getComponent() != null && HOST.equals(next.getComponent().getClassName()) ? next : null;
        }
        assertNotNull("after the sign-in the shortlist did not open", host);
    }

    /** The agent who shared the list (the lead's agent) signs in and opens it as its agent. */
    private static Activity openAsSharingAgent() throws Exception {
        SellerJobTest.logInAgent(true);
        asTheListsAgent();
        return openShortlist("I am the agent");
    }

    /** The signed-in agent becomes the lead's agent. */
    private static void asTheListsAgent() {
        UserDataInfo user = graph().provideUserDataInfoDaoProvider.get().getLoggedInUser();
        user.getProfile().setId("b0c0d0e0-0000-4000-8000-000000000001");
        graph().provideUserDataInfoDaoProvider.get().insertOrUpdateUserData(user);
        graph().getUserManagerProvider.get().onUserStateChanged();
    }

    private static AppGraph graph() {
        return ((DaggerMainInjector) ((AppApplication) RuntimeEnvironment.getApplication()).getMainInjector()).part(AppGraph.class);
    }

    /** Home -> the shortlist's link -> the detail page -> the role picked in its question -> the shortlist. */
    private static Activity openShortlist(String role) throws Exception {
        Screens.openLink("http://localhost/smart-share/lead-501");
        Screens.open(DETAIL, Screens.started(DETAIL));
        Dialog roles = ShadowDialog.getLatestDialog();
        assertNotNull("no question who opens the shortlist", roles);
        ListView choices = ((AlertDialog) roles).getListView();
        for (int i = 0; i < choices.getChildCount(); i++) {
            if (Screens.shows(choices.getChildAt(i), role)) {
                choices.performItemClick(choices.getChildAt(i), i, choices.getItemIdAtPosition(i));
                Screens.settle(1000);
                return Screens.open(HOST, Screens.started(HOST)).get();
            }
        }
        throw new AssertionError("the choice " + role + " is not offered: " + Screens.texts(choices));
    }
}
