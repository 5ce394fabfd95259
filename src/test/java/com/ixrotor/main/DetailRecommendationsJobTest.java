package com.ixrotor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.IOException;

import server.StubServer;

/**
 * A listing's page, once its details have loaded, asks the recommender for listings like it and
 * shows them under "Recommended for you": the stand-in recommender answers the other for-sale
 * listings of table "search" (stubs/server/data/endpoints.json), which the page then loads from
 * the search index by their ids.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DetailRecommendationsJobTest {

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
    public void listingPageShowsRecommendedListingsOfItsPurposeAndTheirSavedState() throws Exception {
        Activity detail = DetailJobTest.openListingLink();
        Screens.settle(1000);

        View recommended = Screens.section(detail, "rv_recommended_listing");
        assertNotNull("the page shows no recommended listings: " + server.requests(), recommended);
        String shown = Screens.texts(recommended);
        assertTrue("recommended: " + shown, shown.contains("EGP 3,100,000") && shown.contains("EGP 4,200,000"));
        assertFalse("the listing recommends itself: " + shown, shown.contains("EGP 2,500,000"));
        assertFalse("a rental is recommended for a sale: " + shown, shown.contains("EGP 45,000"));

        Screens.forgetStarted();
        Screens.tapText(recommended, "EGP 3,100,000");
        Intent next = Screens.nextStarted();
        assertNotNull("the recommended listing opened nothing", next);
        Activity page = Screens.open(next.getComponent().getClassName(), next).get();
        Screens.settle(1000);
        assertTrue("the recommended listing's page: " + Screens.texts(page.getWindow().getDecorView()),
                Screens.shows(page, "Corner apartment with river view"));

        // saved on its page, it hands its saved state back (its result), which the first page's card takes
        Screens.tap(page, "ib_favourite_button");
        org.robolectric.Shadows.shadowOf(detail).receiveResult(next, org.robolectric.Shadows.shadowOf(page).getResultCode(),
                org.robolectric.Shadows.shadowOf(page).getResultIntent());
        Screens.settle(1000);
        androidx.recyclerview.widget.RecyclerView cards = (androidx.recyclerview.widget.RecyclerView)
                Screens.section(detail, "rv_recommended_listing").findViewById(Screens.id(detail, "rv_recommended_listing"));
        String heart = null;
        for (int i = 0; i < cards.getChildCount(); i++) {
            android.widget.ImageView icon = cards.getChildAt(i).findViewById(Screens.id(detail, "favourite_cb"));
            if (icon != null && icon.getDrawable() != null && Screens.shows(cards.getChildAt(i), "EGP 3,100,000")) {
                heart = detail.getResources().getResourceEntryName(org.robolectric.Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }
        assertNotNull("the recommended listing's card shows no heart", heart);
        assertTrue("the listing saved on its page is not shown saved among the recommendations (its heart: " + heart + ")", heart.contains("filled"));
    }
}
