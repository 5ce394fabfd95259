package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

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
        View rent = shownWithId(filters, id(activity, "rent_rb"));
        assertNotNull("the filter screen has no Rent choice", rent);
        rent.performClick();
        Screens.settle(1000);
        Screens.tap(activity, "search_tv");
        Screens.settle(3000);

        assertTrue("applying the filters sent no query to the listings index: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.matches("POST /algolia/1/indexes/[^/]*-ads-[^/]*/query -> 200")));
        assertNull("the filter screen stays open after show properties", Screens.shown(activity, "purpose_selection_view"));
        RecyclerView list = activity.findViewById(id(activity, "recycler_search_results"));
        assertNotNull("no results list after applying the filters", list);
        assertTrue("the results list is not shown", list.isShown() && list.getHeight() > 0);

        List<String> titles = new ArrayList<>();
        collectTexts(list, id(activity, "tv_additional_info"), titles);
        assertTrue("the results show no rent listing: " + titles, titles.contains("Garden villa with pool"));
        assertTrue("the results show no rent listing: " + titles, titles.contains("Furnished studio close to the metro"));
        assertEquals("the results show listings that are not for rent: " + titles, 2, titles.size());
        home.pause().stop().destroy();
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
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
