package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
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
import java.util.Collections;
import java.util.List;

import server.StubServer;

/**
 * The location picker job: from Home's search field the user opens the location picker, which
 * lists the locations index's governorates as popular locations; typing part of a name asks the
 * index and lists the matches; a tapped match becomes a chip, and "done" hands the chosen
 * locations back to the screen that opened the picker. On the search results the location filter
 * opens the same picker, and the picked location is searched for and shown in the filter row. A
 * pick replaces its parent or child location, and at most five locations are taken. The stand-in
 * index holds the rows of table "search" whose "_index" is "locations".
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LocationJobTest {

    private static final String PICKER = "com.ixrotor.main.locations.ui.activity.AddLocationActivityRevision1";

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
    public void homeSearchFieldPicksALocationAndHandsItBack() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity picker = openPickerFromHome(home.get());

        assertTrue("the picker shows no popular locations: " + texts(picker, "tv_location_name_new"),
                texts(picker, "tv_location_name_new").containsAll(List.of("Cairo", "Giza", "Alexandria")));

        Screens.type(picker, "type_loc_et", "Cair");

        Screens.settle(1500);
        assertEquals("typing lists the index's matches", List.of("Cairo", "New Cairo"), texts(picker, "title_loc_tv"));
        assertNotNull("typing shows no clear button", Screens.shown(picker, "tv_clear"));

        tapRow(picker, "Cairo");
        assertEquals("the tapped location is not shown as chosen", List.of("Cairo"), texts(picker, "tv_selected_chip"));

        Screens.tap(picker, "done_tv");
        assertTrue("done does not close the picker", picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<LocationInfo> chosen = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("added_locations");
        assertNotNull("the picker hands back no locations", chosen);
        assertEquals(1, chosen.size());
        assertEquals("5001", chosen.get(0).getLocationId());
        assertEquals("/cairo", chosen.get(0).getLocationSlug());
        home.pause().stop().destroy();
    }

    /** A place picked from Home's search field (Buy, as Home shows it) opens the Search tab with that place's listings for sale. */
    @Test
    public void homeSearchFieldSearchesThePickedPlace() throws Exception {
        // this app's screens are its bottom navigation
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("is_bottom_navigation_enabled", true));
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity picker = openPickerFromHome(home.get());
        Screens.type(picker, "type_loc_et", "New Cairo");
        Screens.settle(1500);
        tapRow(picker, "New Cairo");
        Screens.tap(picker, "done_tv");
        shadowOf(home.get()).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.settle(3000);
        View results = Screens.shown(home.get(), "recycler_search_results");
        assertNotNull("the pick opens no Search tab results", results);
        String shown = Screens.texts(results);
        assertTrue("Home's search lists no New Cairo listings for sale: " + shown, shown.contains("Sunny apartment near the park") && !shown.contains("Monthly"));
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
        home.pause().stop().destroy();
    }

    @Test
    public void choosingAnAreaReplacesItsGovernorateAndTheChoiceIsCapped() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity picker = openPickerFromHome(home.get());

        // a child replaces its parent (and the other way round): Cairo, then New Cairo in Cairo
        Screens.type(picker, "type_loc_et", "Cairo");
        Screens.settle(1500);
        tapRow(picker, "Cairo");
        Screens.type(picker, "type_loc_et", "New Cairo");
        Screens.settle(1500);
        tapRow(picker, "New Cairo");
        assertEquals(List.of("New Cairo"), texts(picker, "tv_selected_chip"));

        // at most five locations: the sixth is refused and the five chips stay
        for (String name : List.of("Giza", "Alexandria", "Red Sea", "South Sinai", "Matrouh")) {
            Screens.type(picker, "type_loc_et", name);
            Screens.settle(1500);
            tapRow(picker, name);
        }
        List<String> chips = chips(picker);
        assertEquals("chips " + chips, 5, chips.size());
        assertTrue("the sixth location was taken: " + chips, !chips.contains("Matrouh"));
        assertTrue("a location of Cairo replaced New Cairo: " + chips, chips.contains("New Cairo"));
        home.pause().stop().destroy();
    }

    @Test
    public void aNameTheIndexDoesNotKnowShowsNoLocationAndClearingBringsBackThePopularOnes() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity picker = openPickerFromHome(home.get());

        Screens.type(picker, "type_loc_et", "Atlantis");

        Screens.settle(1500);
        String noLocation = picker.getString(picker.getResources().getIdentifier("no_location_details_rev1", "string", picker.getPackageName()));
        assertEquals("no message for a name without matches", List.of(noLocation), texts(picker, "tv_error_subtitle"));
        assertEquals(List.of(), texts(picker, "title_loc_tv"));

        Screens.type(picker, "type_loc_et", "");

        Screens.settle(1500);
        assertEquals("the message stays after the field is cleared", List.of(), texts(picker, "tv_error_subtitle"));
        assertTrue(texts(picker, "tv_location_name_new").contains("Cairo"));
        home.pause().stop().destroy();
    }

    @Test
    public void resultsLocationFilterSearchesThePickedLocation() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        Screens.tap(activity, "bottom_nav_search_id");
        // the Search tab opens on the filters; closing them shows the results and their filter row
        activity.onBackPressed();
        Screens.settle(2000);
        Screens.forgetStarted();
        Screens.tapText(activity, activity.getString(com.bayut.bayuteg.R.string.lbl_quick_filter_location));
        Intent intent = Screens.nextStarted();
        assertNotNull("the location filter opens nothing", intent);
        Activity picker = Robolectric.buildActivity(Screens.activity(intent.getComponent().getClassName()), intent).setup().get();
        Screens.settle(2000);

        Screens.type(picker, "type_loc_et", "Giz");

        Screens.settle(1500);
        tapRow(picker, "Giza");
        Screens.tap(picker, "done_tv");
        // done keeps this picker open with its answer set; the user then leaves it
        picker.onBackPressed();
        Screens.settle(500);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        long queries = adsQueries(server);
        shadowOf(activity).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.settle(3000);
        assertTrue("the results were not searched again for the picked location", adsQueries(server) > queries);
        assertTrue("the results' filter row does not show the picked location",
                Screens.shows(activity, "Giza"));
        home.pause().stop().destroy();
    }

    /** The filter screen's location field, as the Search tab opens it, opens the picker, whose pick comes back to the filter screen. */
    @Test
    public void filterScreenLocationFieldOpensThePicker() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        Screens.tap(activity, "bottom_nav_search_id");
        assertNotNull("the Search tab shows no filter screen", Screens.shown(activity, "purpose_selection_view"));
        Screens.forgetStarted();
        Screens.tap(activity, "add_loc_et");
        Intent intent = Screens.nextStarted();
        assertNotNull("the location field opens nothing", intent);
        assertEquals(PICKER, intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(Screens.activity(PICKER), intent).setup().get();
        Screens.settle(2000);
        assertTrue("the picker shows no popular locations: " + texts(picker, "tv_location_name_new"),
                texts(picker, "tv_location_name_new").contains("Cairo"));

        // the picked location comes back to the filter screen as its chosen location
        Screens.type(picker, "type_loc_et", "Giz");
        Screens.settle(1500);
        tapRow(picker, "Giza");
        Screens.tap(picker, "done_tv");
        if (!picker.isFinishing()) {
            picker.onBackPressed();
            Screens.settle(500);
        }
        shadowOf(activity).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.settle(2000);
        assertTrue("the filter screen does not show the picked location", Screens.shows(activity, "Giza"));
        home.pause().stop().destroy();
    }

    /** How many queries the listings index has answered so far. */
    private static long adsQueries(StubServer server) {
        return server.requests().stream().filter(r -> r.matches("POST /algolia/1/indexes/[^/]*-ads-[^/]*/query -> 200")).count();
    }

    /** Taps Home's search field and starts the picker the way the app asked for it. */
    private static Activity openPickerFromHome(Activity home) throws Exception {
        Screens.forgetStarted();
        Screens.tap(home, "text_search");
        Intent intent = Screens.nextStarted();
        assertNotNull("Home's search field opens nothing", intent);
        assertEquals(PICKER, intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(Screens.activity(PICKER), intent).setup().get();
        Screens.settle(2000);
        return picker;
    }

    /** Taps the shown search result whose title is the text. */
    private static void tapRow(Activity activity, String title) {
        for (TextView view : shownTexts(activity, "title_loc_tv")) {
            if (view.getText().toString().equals(title)) {
                View row = view;
                while (!row.isClickable() && row.getParent() instanceof View) {
                    row = (View) row.getParent();
                }
                row.performClick();
                Screens.settle(1500);
                return;
            }
        }
        throw new AssertionError("no result " + title + " in " + texts(activity, "title_loc_tv"));
    }

    /** The picked locations' chips, the whole row (swiped along as a user would), in order. */
    private static List<String> chips(Activity picker) {
        List<String> texts = new ArrayList<>();
        View row = shownTexts(picker, "tv_selected_chip").get(0);
        while (!(row instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        androidx.recyclerview.widget.RecyclerView chips = (androidx.recyclerview.widget.RecyclerView) row;
        for (int i = 0; i < chips.getAdapter().getItemCount(); i++) {
            chips.scrollToPosition(i);
            Screens.settle(100);
            TextView chip = chips.findViewHolderForAdapterPosition(i).itemView.findViewById(Screens.id(picker, "tv_selected_chip"));
            if (chip != null) {
                texts.add(chip.getText().toString());
            }
        }
        return texts;
    }

    private static List<String> texts(Activity activity, String idName) {
        List<String> texts = new ArrayList<>();
        for (TextView view : shownTexts(activity, idName)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    private static List<TextView> shownTexts(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<TextView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        return found;
    }

    private static void collect(View view, int id, List<TextView> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }
}
