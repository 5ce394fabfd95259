package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
 * The filter screen's pickers, as the Search tab opens the filters (see SearchJobTest): the
 * keywords field, the agencies field and the commute card's first address each open their picker,
 * and the pick comes back to the filters; "show properties" searches with the keyword or agency. The stand-in server
 * answers the listings index from table "search" (a query text matches a listing's title), the
 * agencies index from the same table, the address search from table "geo_places" and the commute
 * isochrones of an address from table "isochrones".
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FilterExtrasJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** A keyword typed and added in the keywords picker narrows the results to listings that name it. */
    @Test
    public void keywordFromThePickerNarrowsTheResults() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        Screens.tap(activity, "bottom_nav_search_id");
        Intent intent = started(activity, "et_keyword", "com.ixrotor.main.ui.AddKeywordsActivity");
        Activity picker = Robolectric.buildActivity(Screens.activity(intent.getComponent().getClassName()), intent).setup().get();
        Screens.settle(2000);

        Screens.type(picker, "et_search_field", "villa");
        Screens.tap(picker, "iv_add_word");
        assertTrue("the added keyword is not shown as chosen: " + Screens.texts(picker.getWindow().getDecorView()), Screens.shows(picker, "villa"));
        Screens.tap(picker, "tv_apply");
        handBack(activity, intent, picker);
        assertTrue("the filters do not show the keyword", Screens.shows(activity, "villa"));

        assertEquals(List.of("Family villa in a quiet compound"), showProperties(activity));
        home.pause().stop().destroy();
    }

    /** Two keywords find the listing that names both, also when the results are sorted by price. */
    @Test
    public void twoKeywordsNarrowTheSortedResults() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        Screens.tap(activity, "bottom_nav_search_id");
        Intent intent = started(activity, "et_keyword", "com.ixrotor.main.ui.AddKeywordsActivity");
        Activity picker = Robolectric.buildActivity(Screens.activity(intent.getComponent().getClassName()), intent).setup().get();
        Screens.settle(2000);
        for (String word : new String[] {"apartment", "compound"}) {
            Screens.type(picker, "et_search_field", word);
            Screens.tap(picker, "iv_add_word");
        }
        Screens.tap(picker, "tv_apply");
        handBack(activity, intent, picker);
        assertEquals(List.of("Off-plan apartment in a new compound"), showProperties(activity));

        Screens.tapText(activity.getWindow().getDecorView(), activity.getString(com.bayut.bayuteg.R.string.lbl_quick_filter_sort));
        Screens.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "High to low price");
        Screens.settle(3000);
        assertEquals(List.of("Off-plan apartment in a new compound"), SearchJobTest.texts(
                activity.findViewById(Screens.id(activity, "recycler_search_results")), Screens.id(activity, "tv_additional_info")));
        home.pause().stop().destroy();
    }

    /** An agency picked from the agencies picker narrows the results to that agency's listings. */
    @Test
    public void agencyFromThePickerNarrowsTheResults() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        Screens.tap(activity, "bottom_nav_search_id");
        assertFilterPartsLieApart(activity);
        Intent intent = started(activity, "et_agency", "com.ixrotor.main.ui.AddAgencyActivityRevision1");
        Activity picker = Robolectric.buildActivity(Screens.activity(intent.getComponent().getClassName()), intent).setup().get();
        Screens.settle(2000);

        assertTrue("the picker lists no agencies: " + Screens.texts(picker.getWindow().getDecorView()), Screens.shows(picker, "Delta Brokers"));
        Screens.type(picker, "et_search_field", "Nile");
        Screens.settle(2000);
        assertTrue("searching by name still lists other agencies", !Screens.shows(picker, "Delta Brokers"));
        Screens.tapText(picker, "Nile Homes Realty");
        // the picked agency's row turns into the list's empty row, which lies clear of its button
        View post = Screens.shown(picker, "btn_post_ad");
        View row = post;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue("the empty row's placeholders cover its button", Screens.apart(Screens.find(row, "tv_seller_name"), post)
                && Screens.apart(Screens.find(row, "tv_post_listing"), post));
        Screens.tap(picker, "tv_apply");
        handBack(activity, intent, picker);
        assertTrue("the filters do not show the agency", Screens.shows(activity, "Nile Homes Realty"));

        assertEquals(List.of("Sunny apartment near the park"), showProperties(activity));

        // the results' agency chip opens the agencies screen on the picked agency; Reset clears the choice
        Screens.forgetStarted();
        Screens.tapText(activity, "Nile Homes Realty");
        Intent chip = Screens.started("com.talrinia.browselisting.listing.ui.activity.AddAgencyActivity");
        ActivityController<? extends Activity> agencies = Screens.open(chip.getComponent().getClassName(), chip);
        Activity chosen = agencies.get();
        View chips = Screens.find(chosen.getWindow().getDecorView(), "flow_layout");
        assertTrue("the agencies screen does not show the picked agency: " + Screens.texts(chosen.getWindow().getDecorView()),
                Screens.shows(chips, "Nile Homes Realty"));
        Screens.tap(chosen, "tv_reset");
        assertTrue("Reset left the picked agency chosen", !chips.isShown());
        Screens.tap(chosen, "done_tv");
        assertTrue("Done did not hand the choice back", chosen.isFinishing() && shadowOf(chosen).getResultIntent().hasExtra("agency"));
        agencies.pause().stop().destroy();
        // its close button backs out, handing nothing back
        ActivityController<? extends Activity> again = Screens.open(chip.getComponent().getClassName(), chip);
        Screens.tap(again.get(), "cancel_ib_tb");
        assertTrue("Close did not back out", again.get().isFinishing() && shadowOf(again.get()).getResultIntent() == null);
        again.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    /**
     * The commute card turns commute search on; the first address's picker searches the typed
     * address, and the picked address comes back to the filters, which ask for its isochrones.
     */
    @Test
    public void commuteAddressFromThePickerComesBackToTheFilters() throws Exception {
        ActivityController<? extends Activity> home = openCommuteFilters();
        Activity activity = home.get();
        Intent intent = started(activity, "ll_commute_location_a", "com.ixrotor.main.locations.ui.activity.AddCommuteLocationActivity");
        Activity picker = Robolectric.buildActivity(Screens.activity(intent.getComponent().getClassName()), intent).setup().get();
        Screens.settle(2000);

        Screens.type(picker, "et_commute_address", "Tahrir");
        Screens.settle(2000);
        assertTrue("the picker lists no address for the typed text", Screens.shows(picker, "Downtown, Cairo, Egypt"));
        assertTrue("the picker lists an address that does not match", !Screens.shows(picker, "Smart Village"));
        assertTrue("the address's name and its place lie on each other", Screens.apart(
                Screens.withText(picker.getWindow().getDecorView(), "Tahrir Square"),
                Screens.withText(picker.getWindow().getDecorView(), "Downtown, Cairo, Egypt")));
        Screens.tapText(picker, "Tahrir Square");
        handBack(activity, intent, picker);

        assertEquals("Tahrir Square", Screens.text(activity, "tv_commute_location_a"));
        assertTrue("the picked address's isochrones were not asked for: " + server.requests(),
                server.requests().contains("GET /api7/api/commute/isochrones/?lat=30.0444&lng=31.2357 -> 200"));
        home.pause().stop().destroy();
    }

    /** With the commute card on, the travel time's info icon opens the sheet that explains commute travel time. */
    @Test
    public void commuteTravelTimeInfoOpensItsSheet() throws Exception {
        ActivityController<? extends Activity> home = openCommuteFilters();
        Activity activity = home.get();
        assertTrue("the info icon takes no room", Screens.shown(activity, "iv_travel_time_info").getWidth() > 0);
        Screens.tap(activity, "iv_travel_time_info");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the info icon opens no sheet", sheet != null && sheet.isShowing());
        assertTrue("the sheet does not explain commute travel time: " + Screens.texts(sheet.getWindow().getDecorView()),
                Screens.shows(sheet.getWindow().getDecorView(), activity.getString(com.bayut.bayuteg.R.string.commute_travel_time)));
        home.pause().stop().destroy();
    }

    /**
     * The filter screen is one long form: each part keeps its views in reading order (the title
     * above its controls, min and max side by side), so none lies over another.
     */
    private static void assertFilterPartsLieApart(Activity activity) {
        View filters = Screens.shown(activity, "ll_filter_components");
        View types = Screens.find(filters, "property_type_selection_view");
        assertTrue("the residential/commercial choice lies over the property types",
                Screens.apart(Screens.find(types, "property_type_rg_view"), Screens.find(types, "recycler_property_type")));
        View price = Screens.find(filters, "price_range_selector");
        assertTrue("min and max price lie on each other", Screens.apart(Screens.find(price, "min_et"), Screens.find(price, "max_et")));
        assertTrue("the price seekbar lies over the min price", Screens.apart(Screens.find(price, "range_seekbar"), Screens.find(price, "min_et")));
        View slider = Screens.find(filters, "price_selection_view");
        assertTrue("min and max price (slider part) lie on each other",
                Screens.apart(Screens.find(slider, "price_et_min"), Screens.find(slider, "price_et_max")));
        assertTrue("the price slider lies over the min price",
                Screens.apart(Screens.find(slider, "price_range_selector"), Screens.find(slider, "price_et_min")));
        View beds = Screens.find(filters, "beds_selection_view");
        assertTrue("the bedrooms title is not above its choices", above(Screens.find(beds, "bed_title_tv"), Screens.find(beds, "recycler_beds")));
        View baths = Screens.find(filters, "baths_selection_view");
        assertTrue("the bathrooms title is not above its choices", above(Screens.find(baths, "bath_title_tv"), Screens.find(baths, "recycler_baths")));
        View area = Screens.find(filters, "area_range_selector");
        assertTrue("min and max area lie on each other", Screens.apart(Screens.find(area, "area_min_et"), Screens.find(area, "area_max_et")));
        assertTrue("the area seekbar lies over the min area", Screens.apart(Screens.find(area, "range_seekbar"), Screens.find(area, "area_min_et")));
    }

    /** Whether the first view ends on the screen where the second begins, or higher. */
    private static boolean above(View a, View b) {
        int[] p = new int[2];
        int[] q = new int[2];
        a.getLocationOnScreen(p);
        b.getLocationOnScreen(q);
        return p[1] + a.getHeight() <= q[1];
    }

    /** Home -> Search tab's filters, with the commute card turned on. */
    private static ActivityController<? extends Activity> openCommuteFilters() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Screens.tap(home.get(), "bottom_nav_search_id");
        Screens.tap(home.get(), "cl_filter_commute_card");
        return home;
    }

    /** Taps the view and returns the picker it started, checking that it is the expected one. */
    private static Intent started(Activity activity, String idName, String picker) {
        Screens.forgetStarted();
        Screens.tap(activity, idName);
        Intent intent = Screens.nextStarted();
        assertNotNull(idName + " opens nothing", intent);
        assertEquals(picker, intent.getComponent().getClassName());
        return intent;
    }

    /** The picker's answer arrives at the filters that started it. */
    private static void handBack(Activity activity, Intent intent, Activity picker) {
        assertTrue("the picker stays open", picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Screens.settle(2000);
    }

    /** "Show properties": the titles the results list shows. */
    private static List<String> showProperties(Activity activity) {
        Screens.tap(activity, "search_tv");
        Screens.settle(3000);
        return SearchJobTest.texts(activity.findViewById(Screens.id(activity, "recycler_search_results")),
                Screens.id(activity, "tv_additional_info"));
    }
}
