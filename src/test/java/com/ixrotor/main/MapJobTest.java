package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.talrinia.common.model.LocationInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StubServer;

/**
 * The map pin job: on the onboarding's location page the user opens the location picker and from
 * it the map, drags the map to put the pin (the screen centre) somewhere else, sees how many ads
 * lie around the pin and confirms; the pin goes back to the picker, which hands it on as the one
 * chosen location.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MapJobTest {

    private static final String ONBOARDING = "com.ixrotor.main.views.activities.OnBoardingActivity";
    private static final String PICKER = "com.ixrotor.main.locations.ui.activity.AddLocationActivityRevision1";
    private static final String MAP_PIN = "com.ixrotor.main.views.activities.MapPinLocationActivity";
    /** A place in Cairo with a listing for sale and one for rent within the pin's 1 km. */
    static final LatLng CAIRO = new LatLng(30.0387, 31.23285);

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
    public void aPinDraggedOnTheMapIsHandedBackAsTheChosenLocation() throws Exception {
        // the onboarding's third page asks for the location to search in
        ActivityController<? extends Activity> onboarding = Screens.open(ONBOARDING, null);
        for (int page = 0; page < 2; page++) {
            Screens.tap(onboarding.get(), "btn_next");
        }
        Screens.forgetStarted();
        Screens.tap(onboarding.get(), "select_location_container");
        Intent pickerIntent = Screens.nextStarted();
        assertNotNull("the onboarding's location field opens nothing", pickerIntent);
        assertEquals(PICKER, pickerIntent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(Screens.activity(PICKER), pickerIntent).setup().get();
        Screens.settle(2000);

        Screens.forgetStarted();
        Screens.tap(picker, "map_button_container");
        Intent mapIntent = Screens.nextStarted();
        assertNotNull("the picker's map button opens nothing", mapIntent);
        assertEquals(MAP_PIN, mapIntent.getComponent().getClassName());
        ActivityController<? extends Activity> mapScreen = Robolectric.buildActivity(Screens.activity(MAP_PIN), mapIntent).setup();
        Activity map = mapScreen.get();
        Screens.settle(2000);

        MapView mapView = (MapView) Screens.shown(map, "map_view");
        assertNotNull("the map screen shows no map", mapView);
        TextView search = (TextView) Screens.shown(map, "tv_search_places");
        assertTrue("the address search shows no hint", search != null && search.getHint() != null && search.getHint().length() > 0);
        LatLng start = cameraTarget(mapView);
        // drag the map to the left and down until Cairo, east and north of where it was, lies under the pin
        dragTo(mapView, CAIRO);
        LatLng pin = cameraTarget(mapView);
        assertTrue("dragging left does not move the pin east: " + start + " -> " + pin, pin.getLongitude() > start.getLongitude());
        assertTrue("dragging down does not move the pin north: " + start + " -> " + pin, pin.getLatitude() > start.getLatitude());

        TextView count = (TextView) Screens.shown(map, "tv_ads_count");
        assertNotNull("no ads count around the pin", count);
        assertTrue("the ads count reads " + count.getText(), count.getText().toString().matches("[1-9][0-9,]* .+"));

        // the controls lie on the map at its edges, not on each other
        View back = Screens.shown(map, "ib_back_button");
        View here = Screens.shown(map, "ib_current_location");
        View slider = Screens.shown(map, "area_range_selector");
        View done = Screens.shown(map, "tv_btn_done");
        assertTrue("back and current location lie apart", Screens.apart(back, here));
        assertTrue("back and the radius slider lie apart", Screens.apart(back, slider));
        assertTrue("current location and the radius slider lie apart", Screens.apart(here, slider));
        assertTrue("the distance and the radius slider lie apart", Screens.apart(Screens.shown(map, "tv_distance"), slider));
        assertTrue("the radius slider and the ads count lie apart", Screens.apart(slider, count));
        assertTrue("the ads count and done lie apart", Screens.apart(count, done));

        Screens.tap(map, "tv_btn_done");
        assertTrue("confirming does not close the map", map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent answer = shadowOf(map).getResultIntent();
        LocationInfo mapPin = answer.getParcelableExtra("map_pin_location");
        assertNotNull("the map hands back no pin", mapPin);
        assertEquals(pin.getLatitude(), Double.parseDouble(mapPin.getLatitude()), 1e-9);
        assertEquals(pin.getLongitude(), Double.parseDouble(mapPin.getLongitude()), 1e-9);
        assertEquals("the pin's radius is the slider's default", 1000, mapPin.getRadius());

        // the picker takes the pin as the one chosen location and hands it on
        shadowOf(picker).receiveResult(mapIntent, Activity.RESULT_OK, answer);
        Screens.settle(1000);
        assertTrue("the picker stays open after the pin", picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<LocationInfo> chosen = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("added_locations");
        assertNotNull("the picker hands on no locations", chosen);
        assertEquals(1, chosen.size());
        assertEquals(mapPin.getLatitude(), chosen.get(0).getLatitude());
        assertEquals(mapPin.getLongitude(), chosen.get(0).getLongitude());
        assertEquals(mapPin.getTitleLang1(), chosen.get(0).getTitleLang1());
        onboarding.pause().stop().destroy();
    }

    /** The map pin from Home's search field: the picker's map button opens the map on Home's search. */
    @Test
    public void homesPickerOpensTheMapPin() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Screens.forgetStarted();
        Screens.tap(home.get(), "text_search");
        Intent pickerIntent = Screens.nextStarted();
        assertNotNull("Home's search field opens nothing", pickerIntent);
        Activity picker = Robolectric.buildActivity(Screens.activity(PICKER), pickerIntent).setup().get();
        Screens.settle(2000);

        Screens.forgetStarted();
        Screens.tap(picker, "map_button_container");
        Intent mapIntent = Screens.nextStarted();
        assertNotNull("the picker's map button opens nothing", mapIntent);
        assertEquals(MAP_PIN, mapIntent.getComponent().getClassName());
        Activity map = Robolectric.buildActivity(Screens.activity(MAP_PIN), mapIntent).setup().get();
        Screens.settle(2000);
        dragTo((MapView) Screens.shown(map, "map_view"), CAIRO);
        TextView count = (TextView) Screens.shown(map, "tv_ads_count");
        assertTrue("the map counts no ads of Home's search around the pin",
                count != null && count.getText().toString().matches("[1-9][0-9,]* .+"));
        home.pause().stop().destroy();
    }

    /**
     * The map search job: on the Search tab the user picks Rent, shows the properties and taps the
     * map button; the map asks the search service for the properties of the search's purpose and
     * category and puts them on the map as markers: the stand-in's two rent properties (at their
     * own places), not the ones for sale.
     */
    @Test
    public void theResultsMapShowsTheSearchedPropertiesAsMarkers() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        Screens.tap(activity, "bottom_nav_search_id");
        View filters = Screens.shown(activity, "purpose_selection_view");
        assertNotNull("the Search tab shows no filter screen", filters);
        Screens.tapText(filters, "Rent");
        Screens.tap(activity, "search_tv");
        Screens.settle(3000);

        int before = server.requests().size();
        Screens.tap(activity, "fab_map");
        Screens.settle(3000);
        List<String> asked = server.requests(before);
        assertTrue("the map asked for no properties: " + asked,
                asked.stream().anyMatch(r -> r.matches("GET /api7/api/search/map/\\?purpose=for-rent&categoryID=1 -> 200")));

        MapView mapView = Screens.find(activity.getWindow().getDecorView(), MapView.class);
        assertNotNull("the map button shows no map", mapView);
        assertTrue("the map is not shown", mapView.isShown());
        List<Feature> markers = new ArrayList<>();
        mapView.getMapAsync(map -> {
            GeoJsonSource source = (GeoJsonSource) map.getStyle().getSource("marker_source_id");
            if (source != null) {
                markers.addAll(source.getFeatures());
            }
        });
        Screens.settle(200);
        List<String> places = new ArrayList<>();
        int properties = 0;
        for (Feature marker : markers) {
            places.add(marker.getStringProperty("loc"));
            properties += marker.getNumberProperty("property_count").intValue();
        }
        places.sort(null);
        assertEquals("the map's markers are not the rent properties' places", List.of("30.0444,31.2357", "30.0561,31.2394"), places);
        assertEquals("the markers do not count the two rent properties", 2, properties);
        assertNull("the map says it found nothing", Screens.shown(activity, "no_result_error"));

        // a tapped marker shows its property as a card
        RecyclerView cards = tapMarker(activity, mapView, new LatLng(30.0444, 31.2357));
        assertEquals("the tapped marker's property", 1, cards.getAdapter().getItemCount());
        home.pause().stop().destroy();
    }

    /** A search with no properties on the map (none for sale is commercial) says so and offers to search again. */
    @Test
    public void aMapWithNoPropertiesSaysSoAndOffersToSearchAgain() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        Screens.tap(activity, "bottom_nav_search_id");
        Screens.tapText(activity, "Commercial");
        Screens.tap(activity, "search_tv");
        Screens.tap(activity, "fab_map");
        Screens.settle(3000);

        View none = Screens.shown(activity, "no_result_error");
        assertNotNull("the map does not say it found nothing: " + server.requests(), none);
        assertEquals("No properties in this area", Screens.text(none, "tv_error"));
        assertEquals("Filters", Screens.text(none, "tv_search_again"));
        assertEquals("Search again", Screens.text(none, "search_again_btn"));
        home.pause().stop().destroy();
    }

    /**
     * The map's toolbar location opens the picker; the picked location comes back to the map,
     * whose toolbar shows it and which searches again for it.
     */
    @Test
    public void aLocationPickedFromTheMapsToolbarSearchesTheMapAgain() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        Screens.tap(activity, "bottom_nav_search_id");
        Screens.tapText(Screens.shown(activity, "purpose_selection_view"), "Rent");
        Screens.tap(activity, "search_tv");
        Screens.tap(activity, "fab_map");
        Screens.forgetStarted();
        Screens.tap(activity, "tv_selected_locations");
        Intent intent = Screens.nextStarted();
        assertNotNull("the map's toolbar location opens nothing", intent);
        assertEquals(PICKER, intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(Screens.activity(PICKER), intent).setup().get();
        Screens.settle(2000);
        Screens.type(picker, "type_loc_et", "Giz");
        Screens.settle(1500);
        Screens.tapText(picker, "Giza");
        Screens.tap(picker, "done_tv");
        int before = server.requests().size();
        shadowOf(activity).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.settle(3000);
        assertEquals("the map's toolbar does not show the picked location", "Giza", Screens.text(activity, "tv_selected_locations"));
        assertTrue("the map is not searched again for the picked location: " + server.requests(before),
                server.requests(before).stream().anyMatch(r -> r.matches("POST /algolia/1/indexes/[^/]*-ads-[^/]*/query -> 200")));
        int settled = server.requests().size();
        Screens.settle(3000);
        assertEquals("the map keeps looking the location up again: " + server.requests(settled), settled, server.requests().size());
        home.pause().stop().destroy();
    }

    /**
     * A marker's card opens its listing's page, which swipes through the marker's listings; the
     * swipe onto the last one gets the marker's next 24 (the stand-in's 25 rented offices at one
     * place) through the map screen.
     */
    @Test
    public void theListingPageFromTheMapLoadsTheMarkersNextListings() throws Exception {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.<String, Object>of("rail_offerdetail_enabled", true, "swipeable_offerdetail", "variant"));
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        Screens.tap(activity, "bottom_nav_search_id");
        Screens.tapText(Screens.shown(activity, "purpose_selection_view"), "Rent");
        Screens.tapText(activity, "Commercial");
        Screens.tap(activity, "search_tv");
        Screens.tap(activity, "fab_map");
        RecyclerView cards = tapMarker(activity, Screens.find(activity.getWindow().getDecorView(), MapView.class), new LatLng(30.05, 31.237));
        assertEquals("the marker's first page of offices", 24, cards.getAdapter().getItemCount());

        Screens.forgetStarted();
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = Screens.nextStarted();
        assertNotNull("the card opens no listing page", page);
        ActivityController<? extends Activity> detail = Screens.open(page.getComponent().getClassName(), page);
        ViewPager pager = Screens.find(detail.get().getWindow().getDecorView(), ViewPager.class);
        assertEquals(24, pager.getAdapter().getCount());
        pager.setCurrentItem(23);
        Screens.settle(3000);
        assertEquals("the last listing's page gets none of the marker's next listings", 25, pager.getAdapter().getCount());
        detail.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    /** Taps the map where the place is and returns the cards of the tapped marker's properties. */
    private static RecyclerView tapMarker(Activity activity, MapView mapView, LatLng place) {
        PointF[] marker = new PointF[1];
        mapView.getMapAsync(map -> marker[0] = map.getProjection().toScreenLocation(place));
        Screens.settle(200);
        long down = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, marker[0].x, marker[0].y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, marker[0].x, marker[0].y, 0));
        Screens.settle(3000);
        RecyclerView cards = (RecyclerView) Screens.shown(activity, "recycler_properties");
        assertNotNull("the tapped marker shows no property", cards);
        return cards;
    }

    private static LatLng cameraTarget(MapView mapView) {
        LatLng[] target = new LatLng[1];
        mapView.getMapAsync(map -> target[0] = map.getCameraPosition().target);
        Screens.settle(200);
        assertNotNull("the map never gets ready", target[0]);
        return target[0];
    }

    /** A finger put on the map's centre drags the map (by way of a point aside) until the place lies under the pin. */
    static void dragTo(MapView view, LatLng place) {
        PointF[] at = new PointF[1];
        view.getMapAsync(map -> at[0] = map.getProjection().toScreenLocation(place));
        Screens.settle(200);
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 16, MotionEvent.ACTION_MOVE, x + 50, y + 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 32, MotionEvent.ACTION_MOVE, 2 * x - at[0].x, 2 * y - at[0].y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 48, MotionEvent.ACTION_UP, 2 * x - at[0].x, 2 * y - at[0].y, 0));
        Screens.settle(2000);
    }
}
