package com.ixrotor.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;

import server.StubServer;

/**
 * The search job: from Home the user opens the Search tab, which starts on the filter screen;
 * "show properties" applies the filters, and the results list asks the listings index and holds
 * the listings the stand-in server answers (table "search", index "ads").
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
        assertNotNull("the Search tab shows no filter screen", Screens.shown(activity, "purpose_selection_view"));

        Screens.tap(activity, "search_tv");
        Screens.settle(3000);

        assertTrue("applying the filters sent no query to the listings index: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.matches("POST /algolia/1/indexes/[^/]*-ads-[^/]*/query -> 200")));
        int id = activity.getResources().getIdentifier("recycler_search_results", "id", activity.getPackageName());
        RecyclerView list = activity.findViewById(id);
        assertNotNull("no results list after applying the filters", list);
        assertNotNull("the results list has no adapter", list.getAdapter());
        // the stand-in index holds five listings; the list also has its own header rows
        assertTrue("the results list holds none of the server's listings: " + list.getAdapter().getItemCount(),
                list.getAdapter().getItemCount() >= 5);
        home.pause().stop().destroy();
    }
}
