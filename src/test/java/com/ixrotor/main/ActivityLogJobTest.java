package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.main.di.AppModule;
import com.ixrotor.main.di.modules.UserDatabase;
import com.talrinia.browselisting.listing.model.ActivityLogViewedProperty;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.model.ActivityLogSearchQueryModel;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PropertySearchQueryModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

/**
 * Job 22, "my activity": a listing the user looked at (its page opened from the site's link, as
 * Home opens it) shows under Viewed on the activity log that More's "my activity" card opens, as a
 * listing card looked up on the search service by the stored id; once the user calls it, it is
 * under Contacted instead.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActivityLogJobTest {

    private static final String DETAIL = "com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3";
    private static final String ACTIVITY_LOG = "com.ixrotor.main.views.activities.UserActivityLogActivity";
    /** Row "7101" of the stand-in server's table "search" (stubs/server/data/endpoints.json). */
    private static final String RESULTS = "com.ixrotor.main.browselisting.ui.FilterSearchActivityRevision1";
    private static final String LINK = "http://localhost/property/details-7101.html";
    private static final String TITLE = "Sunny apartment near the park";

    @BeforeClass
    public static void startServer() throws IOException {
        Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void viewedListingShowsUnderViewedInMyActivity() throws Exception {
        ActivityController<? extends Activity> home = openHomeWithListingLink();
        Activity page = openListingPage();
        page.finish();
        Screens.settle(1000);

        Activity activityLog = openMyActivity(home.get());
        Screens.tap(activityLog, "viewed_rb");
        Screens.settle(2000);
        RecyclerView list = (RecyclerView) Screens.shown(activityLog, "rv_activity_log");
        assertNotNull("the Viewed tab shows no list", list);
        assertEquals("the Viewed tab shows another number of rows (a date and the listing)", 2, list.getAdapter().getItemCount());
        assertTrue("the viewed listing's card is not shown", Screens.shows(list, TITLE));
    }

    /** Calling the listing's number from its page moves it from Viewed to Contacted. */
    @Test
    public void calledListingMovesFromViewedToContacted() throws Exception {
        ActivityController<? extends Activity> home = openHomeWithListingLink();
        Activity page = openListingPage();
        Screens.tap(page, "btn_call");
        Dialog options = ShadowDialog.getLatestDialog();
        assertNotNull("Call showed no call options", options);
        View number = options.getWindow().getDecorView().findViewById(
                page.getResources().getIdentifier("tv_number", "id", page.getPackageName()));
        while (!number.isClickable() && number.getParent() instanceof View) {
            number = (View) number.getParent();
        }
        number.performClick();
        Screens.settle(1000);
        page.finish();
        Screens.settle(1000);

        Activity activityLog = openMyActivity(home.get());
        Screens.tap(activityLog, "contacted_rb");
        Screens.settle(2000);
        RecyclerView list = (RecyclerView) Screens.shown(activityLog, "rv_activity_log");
        assertNotNull("the Contacted tab shows no list", list);
        assertTrue("the called listing is not under Contacted", Screens.shows(list, TITLE));

        Screens.tap(activityLog, "viewed_rb");
        Screens.settle(2000);
        assertNull("the called listing is still under Viewed", Screens.shown(activityLog, "rv_activity_log"));
        assertNotNull("the Viewed tab does not say it is empty", Screens.shown(activityLog, "tv_error_title"));
    }

    /**
     * Views are grouped by day, Today before Yesterday, and a listing looked at twice on one day
     * shows once, at its latest view.
     */
    @Test
    public void viewsAreGroupedByDayAndShownOncePerDay() throws Exception {
        UserDatabase database = AppModule.Companion.provideUserDatabase(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        AppModule.Companion.provideActivityLogDao(database).insertAllActivityLogViewedProperties(Arrays.asList(
                new ActivityLogViewedProperty(0, "7102", now - 86_400_000L, 1),
                new ActivityLogViewedProperty(0, "7101", now - 60_000L, 1),
                new ActivityLogViewedProperty(0, "7101", now, 1)));

        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activityLog = openMyActivity(home.get());
        Screens.tap(activityLog, "viewed_rb");
        Screens.settle(2000);
        RecyclerView list = (RecyclerView) Screens.shown(activityLog, "rv_activity_log");
        assertNotNull("the Viewed tab shows no list", list);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Screens.settle(200);
            shown.append(Screens.texts(list.findViewHolderForAdapterPosition(i).itemView)).append("|");
        }
        assertTrue("rows: Today, its listing, Yesterday, its listing: " + shown,
                shown.toString().matches("(?s)Today\n\\|[^|]*" + TITLE + "[^|]*\\|Yesterday\n\\|[^|]*Garden villa with pool[^|]*\\|"));
        database.close();
    }

    /**
     * A search the results screen stored today shows under Searches as "for sale in New Cairo",
     * and tapping it opens the results screen with that search.
     */
    @Test
    public void storedSearchShowsUnderSearchesAndReopensItsResults() throws Exception {
        LocationInfo newCairo = new LocationInfo();
        newCairo.setLocationId("5002");
        newCairo.setTitleLang1("New Cairo");
        ActivityLogSearchQueryModel search = new ActivityLogSearchQueryModel();
        search.setPurpose(PurposeEnum.for_sale.getValue());
        search.setLocationList(Collections.singletonList(newCairo));
        search.setUpdateDate(System.currentTimeMillis());
        UserDatabase database = AppModule.Companion.provideUserDatabase(RuntimeEnvironment.getApplication());
        AppModule.Companion.provideActivityLogSearchQueryDao(database).insertAllActivityLogSearches(Collections.singletonList(search));

        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activityLog = openMyActivity(home.get());
        Screens.tap(activityLog, "searches_rb");
        Screens.settle(3000);
        TextView row = (TextView) Screens.shown(activityLog, "tv_main_filters");
        assertNotNull("the Searches tab shows no stored search", row);
        assertTrue("the search row does not name its location: " + row.getText(), row.getText().toString().contains("New Cairo"));

        Screens.forgetStarted();
        View card = row;
        while (!card.isClickable() && card.getParent() instanceof View) {
            card = (View) card.getParent();
        }
        card.performClick();
        Screens.settle(1000);
        Intent results = Screens.started(RESULTS);
        PropertySearchQueryModel query = results.getParcelableExtra("propertySearchQueryModel");
        assertEquals("5002", query.getLocationList().get(0).getLocationId());
        database.close();
    }

    /** A search run from the Search tab ("Rent", then "show properties") shows under Searches, with its rent frequency. */
    @Test
    public void searchFromTheSearchTabShowsUnderSearches() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Screens.tap(home.get(), "bottom_nav_search_id");
        Screens.settle(1000);
        Screens.tapText(Screens.shown(home.get(), "purpose_selection_view"), "Rent");
        Screens.settle(1000);
        Screens.tap(home.get(), "search_tv");
        Screens.settle(3000);

        Activity activityLog = openMyActivity(home.get());
        Screens.tap(activityLog, "searches_rb");
        Screens.settle(3000);
        TextView row = (TextView) Screens.shown(activityLog, "tv_main_filters");
        assertNotNull("the Searches tab does not show the search run from the Search tab", row);
        assertTrue("the search row is not the rent search: " + row.getText(), row.getText().toString().toLowerCase().contains("rent"));
        String chips = Screens.texts(Screens.shown(activityLog, "ll_filters"));
        assertTrue("the rent search's row does not name its rent frequency (monthly, the default): " + chips, chips.contains("Monthly"));
    }

    /**
     * Offline, the Viewed tab says there is no connection instead of loading; its retry loads
     * the viewed listing once the connection is back.
     */
    @Test
    public void offlineViewedTabSaysSoAndRetryLoadsTheListing() throws Exception {
        UserDatabase database = AppModule.Companion.provideUserDatabase(RuntimeEnvironment.getApplication());
        AppModule.Companion.provideActivityLogDao(database).insertAllActivityLogViewedProperties(Collections.singletonList(
                new ActivityLogViewedProperty(0, "7101", System.currentTimeMillis(), 1)));
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activityLog = openMyActivity(home.get());
        Screens.settle(1000);

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        Screens.tap(activityLog, "viewed_rb");
        Screens.settle(2000);
        TextView title = (TextView) Screens.shown(activityLog, "tv_error_title");
        assertNotNull("offline, the Viewed tab shows no message", title);
        assertEquals(activityLog.getString(com.bayut.bayuteg.R.string.no_internet_activity_log_title), title.getText().toString());
        assertNull("offline, the Viewed tab still shows a list", Screens.shown(activityLog, "rv_activity_log"));

        Shadows.shadowOf(connectivity).setActiveNetworkInfo(online);
        Screens.tap(activityLog, "tv_error_action_button");
        Screens.settle(3000);
        RecyclerView list = (RecyclerView) Screens.shown(activityLog, "rv_activity_log");
        assertNotNull("retry showed no list", list);
        assertTrue("retry did not load the viewed listing", Screens.shows(list, TITLE));
        database.close();
    }

    /** A contacted listing saved on its page (opened from Contacted) shows a filled heart on coming back. */
    @Test
    public void listingSavedOnItsPageShowsItsHeartUnderContacted() throws Exception {
        UserDatabase database = AppModule.Companion.provideUserDatabase(RuntimeEnvironment.getApplication());
        AppModule.Companion.provideActivityLogDao(database).insertAllActivityLogViewedProperties(Collections.singletonList(
                new ActivityLogViewedProperty(0, "7101", System.currentTimeMillis(), 2)));
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activityLog = openMyActivity(home.get());
        Screens.tap(activityLog, "contacted_rb");
        Screens.settle(2000);
        Screens.forgetStarted();
        Screens.tapText(activityLog, TITLE);
        Intent opened = Screens.started(DETAIL);
        // the page gets its own copy of the listing, as the system parcels the intent's extras
        android.os.Parcel parcel = android.os.Parcel.obtain();
        opened.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Activity page = Screens.open(DETAIL, Intent.CREATOR.createFromParcel(parcel)).get();
        Screens.tap(page, "ib_favourite_button");
        Screens.settle(1000);
        page.finish();
        Shadows.shadowOf(activityLog).receiveResult(opened, Shadows.shadowOf(page).getResultCode(), Shadows.shadowOf(page).getResultIntent());
        Screens.settle(1000);
        android.widget.ImageView heart = (android.widget.ImageView) Screens.shown(activityLog, "favourite_cb");
        assertEquals("the card's heart is not filled", activityLog.getResources().getIdentifier("ic_filled_outline_favorite", "drawable", activityLog.getPackageName()),
                Shadows.shadowOf(heart.getDrawable()).getCreatedFromResId());
        database.close();
    }

    /** Home as the system opens it for the listing's link (Home then asks for the listing's page). */
    private static ActivityController<? extends Activity> openHomeWithListingLink() throws ClassNotFoundException {
        return Screens.openLink(LINK);
    }

    private static Activity openListingPage() throws ClassNotFoundException {
        return Screens.open(DETAIL, Screens.started(DETAIL)).get();
    }

    /** More tab, then its "my activity" card. */
    private static Activity openMyActivity(Activity home) throws ClassNotFoundException {
        Screens.tap(home, "bottom_nav_more_id");
        Screens.forgetStarted();
        Screens.tap(home, "cv_activity_log");
        return Screens.open(ACTIVITY_LOG, Screens.started(ACTIVITY_LOG)).get();
    }
}
