package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.common.preference.Preference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * The search job: from Home the user opens the Search tab, which starts on the filter screen over
 * the results; choosing "Rent" and "show properties" applies the filters, the results list asks
 * the listings index with the rent purpose and shows only the rent listings of the stand-in
 * server's index (table "search", index "ads": two for rent, the others for sale).
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchJobTest {

    private static final String SEARCH = "com.ixrotor.main.browselisting.ui.FilterSearchActivityRevision1";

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
    public void searchTabAppliesFiltersAndListsResults() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();

        Screens.tap(activity, "bottom_nav_search_id");
        View filters = Screens.shown(activity, "purpose_selection_view");
        assertNotNull("the Search tab shows no filter screen", filters);

        // the filter screen's own "Rent" choice (Home's hidden purpose buttons share the id)
        View rent = shownWithId(filters, Screens.id(activity, "rent_rb"));
        assertNotNull("the filter screen has no Rent choice", rent);
        rent.performClick();
        Screens.settle(1000);
        Screens.tap(activity, "search_tv");
        Screens.settle(3000);

        assertTrue("applying the filters sent no query to the listings index: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.matches("POST /algolia/1/indexes/[^/]*-ads-[^/]*/query -> 200")));
        assertNull("the filter screen stays open after show properties", Screens.shown(activity, "purpose_selection_view"));
        RecyclerView list = activity.findViewById(Screens.id(activity, "recycler_search_results"));
        assertNotNull("no results list after applying the filters", list);
        assertTrue("the results list is not shown", list.isShown() && list.getHeight() > 0);

        List<String> titles = new ArrayList<>();
        collectTexts(list, Screens.id(activity, "tv_additional_info"), titles);
        assertTrue("the results show no rent listing: " + titles, titles.contains("Garden villa with pool"));
        assertTrue("the results show no rent listing: " + titles, titles.contains("Furnished studio close to the metro"));
        assertEquals("the results show listings that are not for rent: " + titles, 2, titles.size());
        assertEquals("the results' count is not the number of rent listings", "2", ((TextView) activity.findViewById(Screens.id(activity, "prop_value_tv"))).getText().toString());
        // Home hosts the results, so their toolbar offers no "Save" (which finishes its host, as where a managing user saves a search)
        assertNull("the results' toolbar offers Save, which closes Home", Screens.shown(activity, "save_text_tb"));
        home.pause().stop().destroy();
    }

    /** On the filter screen "Rent" and the property type "Villa" leave only the rent villa. */
    @Test
    public void propertyTypeOnTheFilterScreenNarrowsTheResults() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        Screens.tap(activity, "bottom_nav_search_id");
        shownWithId(Screens.shown(activity, "purpose_selection_view"), Screens.id(activity, "rent_rb")).performClick();
        Screens.settle(1000);
        Screens.tapText(Screens.shown(activity, "property_type_selection_view"), "Villa");
        Screens.settle(1000);
        Screens.tap(activity, "search_tv");
        Screens.settle(3000);

        List<String> titles = texts(activity.findViewById(Screens.id(activity, "recycler_search_results")), Screens.id(activity, "tv_additional_info"));
        assertEquals("the rent villas are not all that is shown", List.of("Garden villa with pool"), titles);
        home.pause().stop().destroy();
    }

    /** On the filter screen the commercial types take the bedrooms and bathrooms choices away. */
    @Test
    public void commercialTypesOnTheFilterScreenHaveNoBedroomsOrBathrooms() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        Screens.tap(activity, "bottom_nav_search_id");
        Screens.settle(1000);
        assertNotNull("the filter screen offers no bedrooms", Screens.shown(activity, "recycler_beds"));
        Screens.tap(activity, "commercial_rb");
        Screens.settle(1000);
        assertNull("the bedrooms stay for commercial types", Screens.shown(activity, "recycler_beds"));
        assertNull("the bathrooms stay for commercial types", Screens.shown(activity, "recycler_baths"));
        home.pause().stop().destroy();
    }

    /** On the filter screen the bedrooms choice "2" leaves only the two-bedroom listing for sale. */
    @Test
    public void bedroomsOnTheFilterScreenNarrowTheResults() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        Screens.tap(activity, "bottom_nav_search_id");
        Screens.settle(1000);
        Screens.tapText(Screens.shown(activity, "beds_selection_view"), activity.getString(com.bayut.bayuteg.R.string.STR_TWO));
        Screens.settle(1000);
        Screens.tap(activity, "search_tv");
        Screens.settle(3000);

        List<String> titles = texts(activity.findViewById(Screens.id(activity, "recycler_search_results")), Screens.id(activity, "tv_additional_info"));
        assertEquals("the two-bedroom listings are not all that is shown", List.of("Corner apartment with river view"), titles);
        home.pause().stop().destroy();
    }

    /**
     * The sort job: on the results the user taps the sort chip and picks "High to low price"; the
     * results come from the index's price-descending replica and show the dearest listing first.
     * The quick filter chips sit side by side without overlapping; the sort icon opens the sheet too.
     */
    @Test
    public void sortSheetOrdersResultsFromTheHighestPrice() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        RecyclerView list = Screens.openResults(activity);
        assertEquals("the results do not start with the default order", "EGP 2,500,000", texts(list, Screens.id(activity, "price_tv")).get(0));

        RecyclerView chips = activity.findViewById(Screens.id(activity, "quickFiltersList"));
        for (int i = 1; i < chips.getChildCount(); i++) {
            assertTrue("quick filter chips " + (i - 1) + " and " + i + " overlap",
                    chips.getChildAt(i - 1).getRight() <= chips.getChildAt(i).getLeft());
        }

        Screens.tapText(activity.getWindow().getDecorView(), activity.getString(com.bayut.bayuteg.R.string.lbl_quick_filter_sort));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("the sort chip opens no sheet", sheet);
        int before = server.requests().size();
        Screens.tapText(sheet.getWindow().getDecorView(), "High to low price");
        Screens.settle(3000);

        assertTrue("the sort asked no price-descending results: " + server.requests(before),
                server.requests(before).stream()
                        .anyMatch(r -> r.matches("POST /algolia/1/indexes/[^/]*-ads-price-desc-[^/]*/query -> 200")));
        List<String> prices = texts(list, Screens.id(activity, "price_tv"));
        assertEquals("the sorted results do not start with the dearest listing: " + prices, "EGP 9,800,000", prices.get(0));
        assertEquals("the sorted results are not from the highest price down: " + prices, "EGP 4,200,000", prices.get(1));

        Screens.tap(activity, "sort_iv");
        assertTrue("the sort icon opens no sort sheet", ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing());
        home.pause().stop().destroy();
    }

    /**
     * The price quick filter: the user taps the price chip, enters a minimum of 3,000,000 in the
     * slider sheet and applies it; the results are asked again and show only dearer listings.
     */
    @Test
    public void priceQuickFilterNarrowsTheResults() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        RecyclerView list = Screens.openResults(activity);
        assertTrue(texts(list, Screens.id(activity, "price_tv")).contains("EGP 2,500,000"));

        tapChip(activity, activity.getString(com.bayut.bayuteg.R.string.lbl_quick_filter_price));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("the price chip opens no sheet", sheet);
        EditText min = sheet.findViewById(Screens.id(activity, "min_et"));
        assertTrue("the price sheet shows no minimum field", min != null && min.isShown());
        min.setText("3000000");
        Screens.settle(500);
        int before = server.requests().size();
        View apply = sheet.findViewById(Screens.id(activity, "confirm_tv"));
        assertTrue("the price sheet shows no apply button", apply != null && apply.isShown());
        apply.performClick();
        Screens.settle(3000);

        assertTrue("applying the price asked no results: " + server.requests(before),
                server.requests(before).stream()
                        .anyMatch(r -> r.matches("POST /algolia/1/indexes/[^/]*-ads-[^/]*/query -> 200")));
        List<String> prices = texts(list, Screens.id(activity, "price_tv"));
        assertTrue("the price filter left no results", !prices.isEmpty());
        for (String price : prices) {
            assertTrue("a listing under the minimum price is still shown: " + prices,
                    Long.parseLong(price.replaceAll("[^0-9]", "")) >= 3_000_000L);
        }
        home.pause().stop().destroy();
    }

    /**
     * The property type quick filter: in its sheet the user switches to Commercial, and the sheet
     * offers the commercial types.
     */
    @Test
    public void propertyTypeSheetSwitchesToCommercialTypes() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        Screens.openResults(activity);

        Screens.tapText(activity.getWindow().getDecorView(), activity.getString(com.bayut.bayuteg.R.string.lbl_quick_filter_property_type));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("the property type chip opens no sheet", sheet);
        Screens.tapText(sheet.getWindow().getDecorView(), activity.getString(com.bayut.bayuteg.R.string.STR_COMMERCIAL));
        Screens.settle(1000);
        assertTrue("choosing Commercial offers no commercial type", Screens.shows(sheet.getWindow().getDecorView(), "Office"));
        home.pause().stop().destroy();
    }

    /**
     * The area quick filter: a minimum of 140 square metres in the area slider sheet drops the
     * smaller listings from the results.
     */
    @Test
    public void areaQuickFilterDropsSmallerListings() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        RecyclerView list = Screens.openResults(activity);
        assertTrue(texts(list, Screens.id(activity, "area_tv")).contains("120 Sq. M."));

        tapChip(activity, activity.getString(com.bayut.bayuteg.R.string.lbl_quick_filter_area));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("the area chip opens no sheet", sheet);
        EditText min = sheet.findViewById(Screens.id(activity, "area_min_et"));
        assertTrue("the area sheet shows no minimum field", min != null && min.isShown());
        min.setText("140");
        Screens.settle(500);
        sheet.findViewById(Screens.id(activity, "confirm_tv")).performClick();
        Screens.settle(3000);

        List<String> areas = texts(list, Screens.id(activity, "area_tv"));
        assertTrue("the area filter left no results", !areas.isEmpty());
        for (String area : areas) {
            assertTrue("a listing under the minimum area is still shown: " + areas,
                    Integer.parseInt(area.replaceAll("[^0-9]", "")) >= 140);
        }
        home.pause().stop().destroy();
    }

    /** The "More" chip opens the verified / video-only sheet; verified ads confirmed there ask the results again. */
    @Test
    public void moreQuickFilterAppliesVerifiedAds() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        Screens.openResults(activity);
        Dialog before = ShadowDialog.getLatestDialog();
        tapChip(activity, activity.getString(com.bayut.bayuteg.R.string.lbl_quick_filter_more));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the More chip opens no sheet", sheet != before && sheet.isShowing());
        sheet.findViewById(Screens.id(activity, "verified_filter_view")).findViewById(Screens.id(activity, "switch_ads")).performClick();
        int asked = server.requests().size();
        sheet.findViewById(Screens.id(activity, "confirm_tv")).performClick();
        Screens.settle(3000);
        assertTrue("confirming verified ads asked no results: " + server.requests(asked),
                server.requests(asked).stream().anyMatch(r -> r.matches("POST /algolia/1/indexes/[^/]*-ads-[^/]*/query -> 200")));
        assertTrue("the results show no verified chip", Screens.shows(activity, activity.getString(com.bayut.bayuteg.R.string.lbl_quick_chip_verified_ads)));
        home.pause().stop().destroy();
    }

    /**
     * The empty result: a minimum price above every listing leaves no results, and the screen
     * shows its no-results view instead of an empty list.
     */
    @Test
    public void priceAboveEveryListingShowsTheNoResultsView() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        Screens.openResults(activity);
        applyMinimumPrice(activity, "50000000");
        assertTrue("listings are still shown above every listing's price", texts(activity.getWindow().getDecorView(), Screens.id(activity, "price_tv")).isEmpty());
        View title = Screens.shown(activity, "tv_error_title");
        assertNotNull("no no-results view after a search without results", title);
        assertEquals(activity.getString(activity.getResources().getIdentifier("no_results_title", "string", activity.getPackageName())),
                ((TextView) title).getText().toString());
        assertNotNull("the no-results view offers no action", Screens.shown(activity, "tv_error_action_button"));
        home.pause().stop().destroy();
    }

    /**
     * With a stories index set (the remote value the app copies into Configuration), the results
     * put the listings' stories in their own row: the story strip, not a listing card.
     */
    @Test
    public void storiesOfTheResultsShowInTheirOwnRow() throws Exception {
        String storiesIndex = com.talrinia.common.util.Configuration.STORIES_ALGOLIA_INDEX;
        com.talrinia.common.util.Configuration.STORIES_ALGOLIA_INDEX = "stories-ads-";
        try {
            ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
            Activity activity = home.get();
            RecyclerView list = Screens.openResults(activity);
            // the stories index answers after the listings, on a thread of its own: a loaded machine
            // can take longer than any fixed wait, so look for the row until it shows (up to 15 s)
            View stories = null;
            for (long end = System.currentTimeMillis() + 15_000; stories == null && System.currentTimeMillis() < end; Screens.settle(500)) {
                stories = list.getAdapter() == null ? null : Screens.section(activity, "recycler_search_results", "rv_stories");
            }
            assertTrue("the results asked no stories: " + server.requests(),
                    server.requests().stream().anyMatch(r -> r.matches("POST /algolia/1/indexes/stories-ads-[a-z]+/query -> 200")));
            assertNotNull("the results show no story row", stories);
            home.pause().stop().destroy();
        } finally {
            com.talrinia.common.util.Configuration.STORIES_ALGOLIA_INDEX = storiesIndex;
        }
    }

    /**
     * The applied filter chips end with "Clear all": its tap drops the price filter and asks the
     * results again, which show the cheaper listings again.
     */
    @Test
    public void clearAllChipDropsTheAppliedFilters() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        RecyclerView list = Screens.openResults(activity);
        applyMinimumPrice(activity, "3000000");
        assertTrue("the price filter left the cheaper listing", !texts(list, Screens.id(activity, "price_tv")).contains("EGP 2,500,000"));

        RecyclerView chips = (RecyclerView) Screens.shown(activity, "appliedFilterChips");
        assertNotNull("no applied filter chips", chips);
        View chip = chips.getChildAt(0);
        assertTrue("the chip's title and its remove icon lie on each other", Screens.apart(
                Screens.find(chip, TextView.class), chip.findViewById(Screens.id(activity, "ivRemoveChip"))));
        assertNotNull("the chip pushes \"Clear all\" off the row", Screens.withText(chips, activity.getString(com.bayut.bayuteg.R.string.clear_all_text)));
        chips.scrollToPosition(chips.getAdapter().getItemCount() - 1);
        Screens.settle(200);
        int before = server.requests().size();
        Screens.tapText(chips, activity.getString(com.bayut.bayuteg.R.string.clear_all_text));
        Screens.settle(3000);
        assertTrue("clearing the filters asked no results: " + server.requests(before),
                server.requests(before).stream().anyMatch(r -> r.matches("POST /algolia/1/indexes/[^/]*-ads-[^/]*/query -> 200")));
        assertTrue("the cheaper listing is not back after clearing the filters: " + texts(list, Screens.id(activity, "price_tv")),
                texts(list, Screens.id(activity, "price_tv")).contains("EGP 2,500,000"));
        home.pause().stop().destroy();
    }

    /** The price chip's sheet: the minimum price entered and applied, and the results asked again. */
    private static void applyMinimumPrice(Activity activity, String minimum) {
        tapChip(activity, activity.getString(com.bayut.bayuteg.R.string.lbl_quick_filter_price));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(Screens.id(activity, "min_et"))).setText(minimum);
        Screens.settle(500);
        sheet.findViewById(Screens.id(activity, "confirm_tv")).performClick();
        Screens.settle(3000);
    }

    /** Taps the quick filter chip with that text, swiping the chip row along to it as a user would. */
    private static void tapChip(Activity activity, String text) {
        RecyclerView chips = activity.findViewById(Screens.id(activity, "quickFiltersList"));
        for (int i = 0; Screens.withText(chips, text) == null && i < chips.getAdapter().getItemCount(); i++) {
            chips.scrollToPosition(i);
            Screens.settle(200);
        }
        Screens.tapText(chips, text);
    }

    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collectTexts(root, id, out);
        return out;
    }

    /** A campaign link (pagetype=alt_offerdetail) opens the results, which ask the listings index. */
    @Test
    public void aCampaignLinkSearchesTheListings() throws Exception {
        int from = server.requests().size();
        openSearchLink("http://localhost/listing-7101?pagetype=alt_offerdetail");
        assertTrue("the campaign link sent no search: " + server.requests(from), server.requests(from).stream()
                .anyMatch(r -> r.matches("POST /algolia/1/indexes/[^/]*-ads-[^/]*/query -> 200")));
    }

    /** A for-sale link without a language lists only Cairo's listings for sale. */
    @Test
    public void aForSaleLinkListsListingsForSale() throws Exception {
        String shown = Screens.texts(Screens.shown(openSearchLink("http://localhost/for-sale/property/cairo/"), "recycler_search_results"));
        assertTrue("the for-sale link's results: " + shown, shown.contains("Sunny apartment near the park") && !shown.contains("Monthly"));
    }

    /** Opens Home with the search link as the system would, and the search screen that Home starts for it. */
    static Activity openSearchLink(String link) throws ClassNotFoundException {
        new Preference(RuntimeEnvironment.getApplication()).saveBooleanFlagInPreference("app_tracking_requested", true);
        Screens.openLink(link);
        Activity search = Screens.open(SEARCH, Screens.started(SEARCH)).get();
        Screens.settle(2000);
        return search;
    }

    /** The first shown view with that id under the view, depth first. */
    private static View shownWithId(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownWithId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, int id, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
