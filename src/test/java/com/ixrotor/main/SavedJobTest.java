package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.main.di.AppModule;
import com.ixrotor.main.di.modules.UserDatabase;
import com.talrinia.browselisting.dao.FavouritesDao;
import com.talrinia.browselisting.listing.enums.FavouriteStatusEnum;
import com.talrinia.common.model.FavouritesModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import server.StubServer;

/**
 * The favourites job: a logged-out user's favourite (kept on the device, as a listing card's heart
 * keeps it until the user logs in) shows on Home's Saved tab as a listing card, looked up on the
 * search service by its id; the card's heart takes it off the list and off the device. A heart on
 * another listing card adds the listing to the Saved tab. A logged-in user sees the favourites the
 * server keeps for them, and opens their saved searches from Home and runs them.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SavedJobTest {

    private static final String DETAIL = "com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3";
    private static final String ACTIVITY_LOG = "com.ixrotor.main.views.activities.UserActivityLogActivity";
    /** A listing of the stand-in server's search table (stubs/server/data/endpoints.json). */
    private static final String LISTING = "7101";
    private static final String SAVED_DETAIL = "com.talrinia.browselisting.detailrevision2.PropertyDetailActivityRevision2";
    private static final String TITLE = "Sunny apartment near the park";
    /** Configuration.DEFAULT_LOGGED_OUT_USER_ID */
    private static final String LOGGED_OUT = "0";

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
    public void savedTabShowsTheFavouriteAndItsHeartRemovesIt() throws Exception {
        UserDatabase database = AppModule.Companion.provideUserDatabase(RuntimeEnvironment.getApplication());
        FavouritesDao favourites = AppModule.Companion.provideFavouritesDao(database);
        favourites.insertNewFavouriteModel(new FavouritesModel(0, LISTING, LOGGED_OUT, FavouriteStatusEnum.IS_TO_ADD.getValue()));

        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        Screens.tap(activity, "bottom_nav_saved_id");
        Screens.settle(3000);

        RecyclerView list = (RecyclerView) Screens.shown(activity, "recycler_favourites");
        assertNotNull("the Saved tab shows no favourites list", list);
        assertEquals("the Saved tab shows another number of favourites", 1, list.getAdapter().getItemCount());
        View card = list.getChildAt(0);
        assertNotNull("the favourite's card is not drawn", card);
        assertTrue("the favourite's card does not show the listing's title", hasText(card, TITLE));
        Screens.forgetStarted();
        card.performClick();
        Screens.settle(2000);
        int before = server.requests().size();
        Activity page = Screens.open(SAVED_DETAIL, Screens.started(SAVED_DETAIL)).get();
        Screens.settle(3000);
        assertTrue("the saved listing's page did not load the listing: " + server.requests(),
                server.requests(before).contains("GET /api7/api/listing/" + LISTING + "/ -> 200"));
        page.finish();
        Screens.settle(1000);

        View heart = card.findViewById(activity.getResources().getIdentifier("favourite_cb", "id", activity.getPackageName()));
        assertNotNull("the card has no heart", heart);
        heart.performClick();
        Screens.settle(2000);

        assertEquals("the removed favourite is still listed", 0, list.getAdapter().getItemCount());
        assertEquals("the removed favourite is still kept on the device", 0, favourites.isAlreadyExists(LISTING, LOGGED_OUT));
        // the empty tab's "Start searching" leads to Home, which hosts the search
        Screens.tap(activity, "tv_error_action_button");
        assertNotNull("Start searching does not lead to Home", Screens.shown(activity, "home_section_rv"));
        home.pause().stop().destroy();
        database.close();
    }

    /** The heart on a listing card (here the card of a listing the user looked at, under My activity) keeps it for the Saved tab. */
    @Test
    public void cardsHeartAddsTheListingToTheSavedTab() throws Exception {
        ActivityController<? extends Activity> home = Screens.openLink("http://localhost/property/details-" + LISTING + ".html");
        Screens.open(DETAIL, Screens.started(DETAIL)).get().finish();
        Screens.settle(1000);
        Screens.tap(home.get(), "bottom_nav_more_id");
        Screens.tap(home.get(), "cv_activity_log");
        Activity activityLog = Screens.open(ACTIVITY_LOG, Screens.started(ACTIVITY_LOG)).get();
        Screens.tap(activityLog, "viewed_rb");
        Screens.tap(activityLog, "favourite_cb");
        activityLog.finish();
        Screens.settle(1000);

        Screens.tap(home.get(), "bottom_nav_saved_id");
        Screens.settle(3000);
        RecyclerView list = (RecyclerView) Screens.shown(home.get(), "recycler_favourites");
        assertNotNull("the Saved tab shows no favourites list", list);
        assertEquals("the Saved tab shows another number of favourites", 1, list.getAdapter().getItemCount());
        assertTrue("the favourite's card does not show the listing's title", hasText(list.getChildAt(0), TITLE));
        home.pause().stop().destroy();
    }

    /**
     * A logged-in user's favourites come from the server (user 7001 of its table "user_favourites") and show on the Saved tab,
     * the one no longer listed (its "inactive" row, looked up by id) after the others.
     */
    @Test
    public void loggedInUsersFavouritesFromTheServerShowOnTheSavedTab() throws Exception {
        logIn();

        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Screens.tap(home.get(), "bottom_nav_saved_id");
        Screens.settle(3000);
        RecyclerView list = (RecyclerView) Screens.shown(home.get(), "recycler_favourites");
        assertNotNull("the Saved tab shows no favourites list", list);
        assertEquals("the Saved tab shows another number of favourites", 2, list.getAdapter().getItemCount());
        assertTrue("the user's favourite is not shown", hasText(list.getChildAt(0), "Garden villa with pool"));
        list.scrollToPosition(1);
        Screens.settle(500);
        assertTrue("the user's favourite that is no longer listed is not shown", hasText(list, "Duplex with roof terrace"));
        home.pause().stop().destroy();
    }

    /** Signed in by e-mail (the KeyCloak flag off: Strat's session cookie), the Saved tab lists the user's favourite that is no longer listed too. */
    @Test
    public void emailSignedInUsersFavouriteNoLongerListedShowsOnTheSavedTab() throws Exception {
        Activity home = EmailSignInJobTest.signInFromMoreTab();
        Screens.tap(home, "bottom_nav_saved_id");
        Screens.settle(3000);
        RecyclerView list = (RecyclerView) Screens.shown(home, "recycler_favourites");
        assertEquals("the Saved tab shows another number of favourites", 2, list.getAdapter().getItemCount());
        list.scrollToPosition(1);
        Screens.settle(500);
        assertTrue("the user's favourite that is no longer listed is not shown", hasText(list, "Duplex with roof terrace"));
    }

    /** A logged-in user opens their saved searches (user 7001 of the server's table "saved_searches") from Home's saved searches section. */
    @Test
    public void loggedInUserOpensTheirSavedSearchesFromHome() throws Exception {
        logIn();
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        RecyclerView searches = openSavedSearches(home.get());
        assertEquals("the saved searches page shows another number of searches", 1, searches.getAdapter().getItemCount());
        assertTrue("the user's saved search is not shown", hasText(searches, "Apartments in New Cairo"));
        assertEquals("the saved search lost its location", "New Cairo", Screens.text(searches, "search_location"));
        home.pause().stop().destroy();
    }

    /** Home's saved searches section shows the user's saved search as a card, which runs the search in its location. */
    @Test
    public void homesSavedSearchCardRunsTheSearchInItsLocation() throws Exception {
        logIn();
        Activity home = Screens.open(Screens.HOME, null).get();
        View section = Screens.section(home, "home_section_rv", "btnSavedSearch");
        assertNotNull("Home shows no saved searches section", section);
        RecyclerView cards = section.findViewById(Screens.id(home, "rvSavedSearches"));
        assertEquals("Home's section shows another number of saved searches", 1, cards.getAdapter().getItemCount());
        View card = cards.getChildAt(0);
        View title = card.findViewById(Screens.id(home, "tv_saved_search_title"));
        View location = card.findViewById(Screens.id(home, "tv_saved_search_location_title"));
        View type = card.findViewById(Screens.id(home, "tv_location_and_property_type"));
        assertTrue("the saved search's title and location lie apart", Screens.apart(title, location));
        assertTrue("the saved search's location and type lie apart", Screens.apart(location, type));
        assertTrue("the saved search's icon and title lie apart", Screens.apart(card.findViewById(Screens.id(home, "iv_property_type")), title));
        cards.getChildAt(0).findViewById(Screens.id(home, "row_saved_search")).performClick();
        Screens.settle(3000);
        assertTrue("the search does not run in the saved location", Screens.shows(Screens.shown(home, "appliedFilterChips"), "New Cairo"));
    }

    /** Signed in by e-mail (Strat's session cookie), Home's saved searches section lists the user's search, whose card runs it. */
    @Test
    public void emailSignedInUsersSavedSearchShowsOnHome() throws Exception {
        EmailSignInJobTest.signInFromMoreTab();
        Activity home = Screens.open(Screens.HOME, null).get();
        View section = Screens.section(home, "home_section_rv", "btnSavedSearch");
        assertNotNull("Home shows no saved searches section: " + server.requests(), section);
        RecyclerView cards = section.findViewById(Screens.id(home, "rvSavedSearches"));
        assertEquals("Home's section shows another number of saved searches: " + server.requests(), 1, cards.getAdapter().getItemCount());
        cards.getChildAt(0).findViewById(Screens.id(home, "row_saved_search")).performClick();
        Screens.settle(3000);
        assertTrue("the search does not run in the saved location", Screens.shows(Screens.shown(home, "appliedFilterChips"), "New Cairo"));
    }

    /** Deleting a saved search asks first, is sent to the server, and then takes it off the list; Home opened again no longer offers it. */
    @Test
    public void deletedSavedSearchIsSentAndLeavesTheList() throws Exception {
        // user 7002, whose search no other test reads: the server drops it for the rest of its run
        Screens.signInFromMoreTab("omar.nasser@example.com", "Harbour-77");
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        RecyclerView searches = openSavedSearches(home.get());
        View row = searches.getChildAt(0);
        row.findViewById(home.get().getResources().getIdentifier("delete_btn", "id", home.get().getPackageName())).performClick();
        Screens.settle(500);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("deleting asked for no confirmation", confirm);
        confirm.findViewById(home.get().getResources().getIdentifier("textView2", "id", home.get().getPackageName())).performClick();
        Screens.settle(2000);
        assertTrue("the deletion was not sent: " + server.requests(),
                server.requests().contains("DELETE /api7/api/users/7002/savedSearches/9002/ -> 204"));
        assertEquals("the deleted search is still listed", 0, searches.getAdapter().getItemCount());
        home.pause().stop().destroy();

        home = Screens.open(Screens.HOME, null);
        assertNull("Home still offers the deleted search", Screens.section(home.get(), "home_section_rv", "btnSavedSearch"));
        home.pause().stop().destroy();
    }

    /** Signed out on More while Home still shows the section, its button asks for the sign-in and then opens the searches. */
    @Test
    public void savedSearchesOpenAfterTheSignInTheyAskFor() throws Exception {
        logIn();
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Screens.tap(home.get(), "bottom_nav_more_id");
        MoreJobTest.signOut(home.get());
        Screens.tap(home.get(), "bottom_nav_home_id");
        tapSavedSearches(home.get());
        EmailSignInJobTest.signInAskedBy(home.get());
        Screens.settle(2000);
        RecyclerView searches = (RecyclerView) Screens.shown(home.get(), "recycler_saved_searches");
        assertNotNull("the saved searches do not open after the sign-in", searches);
        assertTrue("the user's saved search is not shown", hasText(searches, "Apartments in New Cairo"));
        home.pause().stop().destroy();
    }

    /** Scrolls Home's sections to the saved searches section and opens it. */
    private static RecyclerView openSavedSearches(Activity home) {
        tapSavedSearches(home);
        RecyclerView searches = (RecyclerView) Screens.shown(home, "recycler_saved_searches");
        assertNotNull("the saved searches page shows no list", searches);
        return searches;
    }

    private static void tapSavedSearches(Activity home) {
        RecyclerView sections = (RecyclerView) Screens.shown(home, "home_section_rv");
        assertNotNull("Home shows no sections", sections);
        for (int i = 0; i < sections.getAdapter().getItemCount() && Screens.shown(home, "btnSavedSearch") == null; i++) {
            sections.scrollToPosition(i);
            Screens.settle(500);
        }
        Screens.tap(home, "btnSavedSearch");
        Screens.settle(2000);
    }

    /** Logs in with e-mail on the KeyCloak sign-in as the More tab's sign-in button opens it (see LoginJobTest). */
    private static void logIn() throws Exception {
        Screens.signInFromMoreTab("sara.haddad@example.com", "Sunrise-2026");
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
