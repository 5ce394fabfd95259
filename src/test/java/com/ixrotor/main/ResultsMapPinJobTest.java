package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.talrinia.common.model.PropertySearchQueryModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import server.StubServer;

/**
 * A search around a map pin: on the Search tab's results the location filter opens the picker, its
 * map button the map pin, and the confirmed pin becomes the search's location (see LocationJobTest
 * and MapJobTest). The location filter of that search then opens the map pin on the search itself,
 * and the pin confirmed there searches again.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ResultsMapPinJobTest {

    private static final String MAP_PIN = "com.ixrotor.main.views.activities.MapPinLocationActivity";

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
    public void pinnedSearchsLocationFilterMovesThePinOnTheMap() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        Screens.tap(activity, "bottom_nav_search_id");
        activity.onBackPressed();
        Screens.settle(2000);

        Intent pickerIntent = tapLocationFilter(activity);
        Activity picker = Robolectric.buildActivity(Screens.activity(pickerIntent.getComponent().getClassName()), pickerIntent).setup().get();
        Screens.settle(2000);
        Screens.forgetStarted();
        Screens.tap(picker, "map_button_container");
        Intent mapIntent = Screens.nextStarted();
        assertNotNull("the picker's map button opens nothing", mapIntent);
        shadowOf(picker).receiveResult(mapIntent, Activity.RESULT_OK, confirmPin(mapIntent));
        Screens.settle(1000);
        shadowOf(activity).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.settle(3000);

        Intent pinIntent = tapLocationFilter(activity);
        assertEquals("the pinned search's location filter does not open the map pin", MAP_PIN, pinIntent.getComponent().getClassName());
        PropertySearchQueryModel searched = pinIntent.getParcelableExtra("search_query_model");
        assertTrue("the map pin does not get the pinned search", searched != null && searched.hasPinMapLocation());
        long queries = adsQueries();
        shadowOf(activity).receiveResult(pinIntent, Activity.RESULT_OK, confirmPin(pinIntent));
        Screens.settle(3000);
        assertTrue("the confirmed pin is not searched: " + server.requests(), adsQueries() > queries);
        home.pause().stop().destroy();
    }

    /**
     * A rent search's map pin counts the rentals within its 1 km that match the search (no offices):
     * both between the furnished studio and the villa, one at the studio; Done there lists the studio.
     */
    @Test
    public void thePinCountsTheSearchsListingsAroundItAndDoneListsThem() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        Screens.tap(activity, "bottom_nav_search_id");
        Screens.tapText(Screens.shown(activity, "purpose_selection_view"), "Rent");
        Screens.tap(activity, "search_tv");
        Screens.settle(2000);
        Intent pickerIntent = tapLocationFilter(activity);
        Activity picker = Robolectric.buildActivity(Screens.activity(pickerIntent.getComponent().getClassName()), pickerIntent).setup().get();
        Screens.settle(2000);
        Screens.forgetStarted();
        Screens.tap(picker, "map_button_container");
        Intent mapIntent = Screens.nextStarted();
        Activity map = Robolectric.buildActivity(Screens.activity(MAP_PIN), mapIntent).setup().get();
        Screens.settle(2000);
        MapView mapView = (MapView) Screens.shown(map, "map_view");
        MapJobTest.dragTo(mapView, new LatLng(30.05025, 31.23755));
        assertEquals("2 Ads", Screens.text(map, "tv_ads_count"));
        MapJobTest.dragTo(mapView, new LatLng(30.0444, 31.2357));
        assertEquals("1 Ad", Screens.text(map, "tv_ads_count"));

        Screens.tap(map, "tv_btn_done");
        shadowOf(picker).receiveResult(mapIntent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        Screens.settle(1000);
        shadowOf(activity).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.settle(3000);
        assertEquals(List.of("Furnished studio close to the metro"),
                SearchJobTest.texts(activity.getWindow().getDecorView(), Screens.id(activity, "tv_additional_info")));
        home.pause().stop().destroy();
    }

    /** Above the results their count shows; the Sort button's "High to low price" puts the dearest listing first. */
    @Test
    public void sortButtonOrdersTheResultsUnderTheirCount() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        RecyclerView list = Screens.openResults(activity);
        assertEquals("the results show no count", "4 results", Screens.text(activity, "result_count_tv"));

        Screens.tap(activity, "fab_sort");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("the Sort button opens no sort sheet", sheet);
        Screens.tapText(sheet.getWindow().getDecorView(), "High to low price");
        Screens.settle(3000);
        assertEquals("the sorted results do not start with the dearest listing", "EGP 9,800,000",
                SearchJobTest.texts(list, Screens.id(activity, "price_tv")).get(0));
        home.pause().stop().destroy();
    }

    /** A search link opened from Home shows the count of its results above them (the count its own search got). */
    @Test
    public void aSearchLinkCountsItsResults() throws Exception {
        Activity search = SearchJobTest.openSearchLink("http://localhost/en/cairo/for-sale/");
        String count = Screens.text(Screens.shown(search, "fragment_container"), "result_count_tv");
        assertTrue("the link's results show the count " + count, count.matches("[1-9][0-9]* results"));
    }

    /** Taps the results' location filter and returns the screen it asked for. */
    private static Intent tapLocationFilter(Activity activity) {
        Screens.forgetStarted();
        Screens.tapText(activity, activity.getString(com.bayut.bayuteg.R.string.lbl_quick_filter_location));
        Intent intent = Screens.nextStarted();
        assertNotNull("the location filter opens nothing", intent);
        return intent;
    }

    /** Opens the map pin as asked, confirms the pin put in Cairo and returns its answer. */
    private static Intent confirmPin(Intent mapIntent) throws Exception {
        Activity map = Robolectric.buildActivity(Screens.activity(MAP_PIN), mapIntent).setup().get();
        Screens.settle(2000);
        MapJobTest.dragTo((MapView) Screens.shown(map, "map_view"), MapJobTest.CAIRO);
        Screens.tap(map, "tv_btn_done");
        assertTrue("confirming does not close the map", map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        return shadowOf(map).getResultIntent();
    }

    /** How many queries the listings index has answered so far. */
    private static long adsQueries() {
        return server.requests().stream().filter(r -> r.matches("POST /algolia/1/indexes/[^/]*-ads-[^/]*/query -> 200")).count();
    }
}
