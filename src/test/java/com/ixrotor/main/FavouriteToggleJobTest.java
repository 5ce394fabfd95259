package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.Collections;

import com.ixrotor.main.browselisting.ui.BrowseListingFragment;
import com.ixrotor.main.browselisting.ui.FavoriteResultHandler;
import com.ixrotor.main.di.AppModule;
import com.talrinia.browselisting.listing.enums.FavouriteStatusEnum;
import com.talrinia.common.enums.ErrorResponseEnum;
import com.talrinia.common.model.ApiError;
import com.talrinia.common.model.ApiResult;
import com.talrinia.common.model.FavouritesModel;
import com.talrinia.common.model.PropertyInfo;

import server.StubServer;

/**
 * A KeyCloak user's favourite: signed in from the More tab, the user taps the heart of a results
 * card; the server keeps the listing in that user's favourites (table "user_favourites") and the
 * Saved tab shows it; the saved card's heart takes it off the server's list again.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FavouriteToggleJobTest {

    /** The first card of the default (buy) results, and the signed-in user's external id (LoginJobTest's account). */
    private static final String TOGGLE = "POST /api7/api/users/7001/favorites/7101/toggle/ -> 200";
    private static final String TITLE = "Sunny apartment near the park";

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
    public void resultsCardsHeartKeepsTheListingOnTheServerForTheSavedTab() throws Exception {
        Activity home = Screens.signInFromMoreTab(LoginJobTest.EMAIL, LoginJobTest.PASSWORD);

        // Home's Search tab -> "show properties" with the default (buy) filters -> the first card's heart
        RecyclerView results = Screens.openResults(home);
        heart(home, results.getChildAt(0)).performClick();
        Screens.settle(2000);
        assertTrue("the heart was not sent: " + server.requests(), server.requests().contains(TOGGLE));

        Screens.tap(home, "bottom_nav_saved_id");
        Screens.settle(3000);
        RecyclerView saved = (RecyclerView) Screens.shown(home, "recycler_favourites");
        assertNotNull("the Saved tab shows no favourites list", saved);
        assertEquals("the Saved tab shows another number of favourites", 3, saved.getAdapter().getItemCount());
        assertTrue("the Saved tab does not show the hearted listing", Screens.shows(saved, TITLE));

        View card = null;
        for (int i = 0; i < saved.getChildCount() && card == null; i++) {
            card = Screens.shows(saved.getChildAt(i), TITLE) ? saved.getChildAt(i) : null;
        }
        assertNotNull("the hearted listing's card is not drawn", card);
        heart(home, card).performClick();
        Screens.settle(2000);
        assertEquals("the second tap was not sent: " + server.requests(), 2, Collections.frequency(server.requests(), TOGGLE));
        assertEquals("the second tap did not take the listing off", 2, saved.getAdapter().getItemCount());

        // the server's list no longer holds it: the Saved tab of Home opened again loads the other two
        Activity again = Screens.open(Screens.HOME, null).get();
        Screens.tap(again, "bottom_nav_saved_id");
        Screens.settle(3000);
        saved = (RecyclerView) Screens.shown(again, "recycler_favourites");
        assertEquals("the server still lists the listing", 2, saved.getAdapter().getItemCount());
        assertFalse("the Saved tab still shows the listing", Screens.shows(saved, TITLE));
    }

    /** A favourite kept on the device while signed out (user "0") is sent once signed in (KeyCloak), when Home opens again, and stays on the Saved tab. */
    @Test
    public void favouriteKeptWhileSignedOutStaysSavedAfterSigningIn() throws Exception {
        keptWhileSignedOutStaysSaved(() -> Screens.signInFromMoreTab(LoginJobTest.EMAIL, LoginJobTest.PASSWORD),
                "POST /api7/api/users/7001/favorites/sync/ -> 204");
    }

    /** The same with the e-mail sign-in (KeyCloak off): the sync goes to Strat's cookie route. */
    @Test
    public void favouriteKeptWhileSignedOutStaysSavedAfterEmailSignIn() throws Exception {
        keptWhileSignedOutStaysSaved(EmailSignInJobTest::signInFromMoreTab, "POST /api7/api/favorites/sync/ -> 204");
    }

    private static void keptWhileSignedOutStaysSaved(java.util.concurrent.Callable<Activity> signIn, String sync) throws Exception {
        AppModule.Companion.provideFavouritesDao(AppModule.Companion.provideUserDatabase(RuntimeEnvironment.getApplication()))
                .insertNewFavouriteModel(new FavouritesModel(0, "7101", "0", FavouriteStatusEnum.IS_TO_ADD.getValue()));
        FavouritesSyncManager.INSTANCE.setSyncFavouritesJob(null); // as in a new app process (the holder is process-wide)
        signIn.call();
        Activity home = Screens.open(Screens.HOME, null).get();
        Screens.settle(2000);
        assertTrue("the favourite was not sent: " + server.requests(), server.requests().contains(sync));
        Screens.tap(home, "bottom_nav_saved_id");
        Screens.settle(3000);
        RecyclerView saved = (RecyclerView) Screens.shown(home, "recycler_favourites");
        assertNotNull("the Saved tab shows no favourites list", saved);
        assertTrue("the Saved tab lost the favourite", Screens.shows(saved, TITLE));
        for (int i = 0; i < saved.getChildCount(); i++) { // its heart takes it off the server's list again
            if (Screens.shows(saved.getChildAt(i), TITLE)) heart(home, saved.getChildAt(i)).performClick();
        }
        Screens.settle(2000);
    }

    /** A toggle the server fails (as the repository reports a failed request) leaves a listing that was no favourite unmarked. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aFailedToggleLeavesTheListingAsItWas() throws Exception {
        Activity detail = DetailJobTest.openListingLink();
        BrowseListingFragment page = (BrowseListingFragment) ((FragmentActivity) detail).getSupportFragmentManager().getFragments().get(0);
        PropertyInfo listing = new PropertyInfo("7101");
        new FavoriteResultHandler(listing, page).invoke((ApiResult) new ApiError(ErrorResponseEnum.API_REQUEST_FAILURE));
        assertFalse("the failed toggle marked the listing favourite", listing.getIsFavourite());
    }

    static View heart(Activity home, View card) {
        View heart = card.findViewById(home.getResources().getIdentifier("favourite_cb", "id", home.getPackageName()));
        assertNotNull("the card has no heart", heart);
        return heart;
    }
}
