package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.main.di.AppModule;
import com.talrinia.browselisting.listing.ui.adapter.ProjectListingAdapter;
import com.talrinia.locations.model.RecentLocationsModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import server.StubServer;

/**
 * The new projects job: on Home the user picks the "new projects" tab, taps the search field,
 * picks a location and is taken to the off-plan search of that location: the listings index is
 * asked for off-plan (under construction) listings there, and of the stand-in index's listings in
 * Cairo only the one under construction is shown.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProjectsJobTest {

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
    public void newProjectsTabSearchesOffPlanInThePickedLocation() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        int before = searchCairoOnTheNewProjectsTab(activity);
        assertTrue("picking the location searched no listings: " + server.requests(before),
                server.requests(before).stream()
                        .anyMatch(r -> r.matches("POST /algolia/1/indexes/[^/]*-ads-[^/]*/query -> 200")));
        // the search opens on its filters (off-plan, the picked location); "show properties" shows the results
        if (Screens.shown(activity, "search_tv") != null) {
            Screens.tap(activity, "search_tv");
            Screens.settle(2000);
        }
        // the new projects search opens on its projects; "show listings" shows the off-plan listings
        View toggle = Screens.shown(activity, "fab_toggle_listings_and_projects");
        assertNotNull("the new projects search offers no listings", toggle);
        toggle.performClick();
        Screens.settle(2000);
        View list = Screens.shown(activity, "recycler_search_results");
        assertNotNull("no results after picking the location", list);
        List<String> titles = new ArrayList<>();
        for (TextView t : allTexts(list, new ArrayList<>())) {
            if (t.getId() == activity.getResources().getIdentifier("tv_additional_info", "id", activity.getPackageName())) {
                titles.add(t.getText().toString());
            }
        }
        assertEquals("the new projects search does not list only the off-plan listing: " + titles,
                List.of("Off-plan apartment in a new compound"), titles);
        home.pause().stop().destroy();
    }

    /**
     * The projects of an off-plan search: the new projects tab's search of Cairo opens on its
     * projects: the projects index is asked for the search's off-plan projects and the list shows
     * the stand-in's two Cairo projects; tapping one selects it: its details are asked for and the
     * listings of its location (New Cairo: the off-plan listing there) are shown again.
     */
    @Test
    public void offPlanSearchShowsItsProjectsAndTheTappedOneIsSelected() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        searchCairoOnTheNewProjectsTab(activity);
        if (Screens.shown(activity, "search_tv") != null) {
            Screens.tap(activity, "search_tv");
            Screens.settle(2000);
        }

        List<String> asked = server.requests();
        View projects = Screens.shown(activity, "recycler_offplan_listings");
        assertNotNull("the new projects search shows no projects list: " + asked, projects);
        assertNull("the listings stay shown over the projects", Screens.shown(activity, "recycler_search_results"));
        List<String> names = new ArrayList<>();
        for (TextView t : allTexts(projects, new ArrayList<>())) {
            if (t.getId() == activity.getResources().getIdentifier("tv_project_name", "id", activity.getPackageName())) {
                names.add(t.getText().toString());
            }
        }
        names.sort(null);
        assertEquals("the projects list does not show the search's projects", List.of("Palm Gardens Residence", "Riverside Towers"), names);
        for (TextView t : allTexts(projects, new ArrayList<>())) {
            if (t.getId() == activity.getResources().getIdentifier("tv_handover_value", "id", activity.getPackageName())) {
                assertTrue("a project's handover is not a quarter and year: " + t.getText(), t.getText().toString().matches("Q[1-4] \\d{4}"));
            }
        }
        assertTrue("the projects came from no projects index query: " + server.requests(), server.requests().stream()
                .anyMatch(r -> r.matches("POST /algolia/1/indexes/[^/]*projects[^/]*/query -> 200")));

        int before = server.requests().size();
        Screens.tapText(activity, "Palm Gardens Residence");
        Screens.settle(2000);
        asked = server.requests(before);
        assertTrue("the tapped project's details were not asked for: " + asked,
                asked.stream().anyMatch(r -> r.startsWith("GET /api7/api/projects/details/?projectID=8101&locationID=5002")));
        assertNull("the projects list stays shown after a project is tapped", Screens.shown(activity, "recycler_offplan_listings"));
        View list = Screens.shown(activity, "recycler_search_results");
        assertNotNull("the listings are not shown again for the tapped project", list);
        List<String> titles = new ArrayList<>();
        for (TextView t : allTexts(list, new ArrayList<>())) {
            if (t.getId() == activity.getResources().getIdentifier("tv_additional_info", "id", activity.getPackageName())) {
                titles.add(t.getText().toString());
            }
        }
        assertEquals("the listings are not those of the project's location", List.of("Off-plan apartment in a new compound"), titles);
        home.pause().stop().destroy();
    }

    /**
     * The off-plan filters of the new projects search: its filter screen shows the handover date
     * chips, and a handover quarter picked there reaches the listings index as a bound on the
     * listings' completion date.
     */
    @Test
    public void offPlanFilterNarrowsTheSearchByHandoverDate() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        searchCairoOnTheNewProjectsTab(activity);
        View handover = Screens.shown(activity, "fl_handover_date_container");
        assertNotNull("the off-plan search's filter shows no handover date filter", handover);
        androidx.recyclerview.widget.RecyclerView chips = handover.findViewById(Screens.id(activity, "recycler_filter_chips"));
        assertTrue("the handover date filter offers no dates", chips.getAdapter().getItemCount() > 1);
        // the chips after "Any" are the coming quarters and years; the row scrolls to the first
        chips.scrollToPosition(1);
        Screens.settle(500);
        server.answer("{\"method\": \"POST\", \"path\": \"/algolia/1/indexes/{index}/query\", \"status\": 203,"
                + " \"when\": {\"params.filters\": \"~completionDetails.completionDate <=\"},"
                + " \"answer\": {\"hits\": [], \"nbHits\": 0, \"page\": 0, \"hitsPerPage\": 25}}");
        try {
            chips.getLayoutManager().findViewByPosition(1).findViewById(Screens.id(activity, "frequency_cb")).performClick();
            Screens.settle(1000);
            int before = server.requests().size();
            Screens.tap(activity, "search_tv");
            Screens.settle(2000);
            assertTrue("the picked handover date did not reach the listings search: " + server.requests(before),
                    server.requests(before).stream().anyMatch(r -> r.matches("POST /algolia/1/indexes/[^/]*-ads-[^/]*/query -> 203")));
        } finally {
            server.clearAnswers();
        }
        home.pause().stop().destroy();
    }

    /**
     * While the new projects search loads its projects, its projects list shows placeholder rows,
     * which the projects then replace.
     */
    @Test
    public void projectsListShowsPlaceholdersWhileItsProjectsLoad() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        handCairoBackToTheNewProjectsTab(activity);
        // the app's main thread one step at a time, up to the projects list's first rows
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        RecyclerView projects = null;
        for (int i = 0; i < 1000 && (projects == null || projects.getChildCount() == 0); i++) {
            looper.runOneTask();
            projects = (RecyclerView) Screens.shown(activity, "recycler_offplan_listings");
        }
        assertNotNull("the new projects search shows no projects list", projects);
        View row = projects.getChildAt(0);
        assertEquals("the projects list's first rows are not its loading rows",
                ProjectListingAdapter.ITEM_TYPE_SHIMMER, projects.getChildViewHolder(row).getItemViewType());
        assertTrue("a loading row shows no placeholder",
                row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 0 && ((ViewGroup) row).getChildAt(0).getHeight() > 0);
        Screens.settle(3000);
        assertEquals("the projects did not replace the loading rows",
                ProjectListingAdapter.ITEM_TYPE_NORMAL, projects.getChildViewHolder(projects.getChildAt(0)).getItemViewType());
        home.pause().stop().destroy();
    }

    /**
     * A location searched before is listed among the recent searches of the picker that Home's
     * properties tab opens, while the new projects tab's picker is opened without recent searches.
     */
    @Test
    public void newProjectsTabPickerLeavesOutTheRecentSearches() throws Exception {
        AppModule.Companion.provideRecentLocationsDao(AppModule.Companion.provideUserDatabase(RuntimeEnvironment.getApplication()))
                .saveOrUpdateRecentLocations(Collections.singletonList(
                        new RecentLocationsModel(null, "5001", new Date(), RecentLocationsModel.LOCATION_TYPE_ADD)));
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        String recents = activity.getString(activity.getResources().getIdentifier("recently_searched_location", "string", activity.getPackageName()));

        Activity properties = openPickerFromSearchField(activity);
        assertTrue("the properties tab's picker lists no recent searches: " + Screens.texts(properties.getWindow().getDecorView()),
                Screens.shows(properties, recents));

        Screens.tap(activity, "new_projects_tab");
        Activity projects = openPickerFromSearchField(activity);
        assertTrue("the new projects tab's picker lists recent searches: " + Screens.texts(projects.getWindow().getDecorView()),
                !Screens.shows(projects, recents));
        home.pause().stop().destroy();
    }

    /** Taps Home's search field and starts the picker the way Home asked for it. */
    private static Activity openPickerFromSearchField(Activity home) throws Exception {
        Screens.forgetStarted();
        Screens.tap(home, "text_search");
        Intent intent = Screens.nextStarted();
        assertNotNull("Home's search field opens nothing", intent);
        Activity picker = Robolectric.buildActivity(Screens.activity(intent.getComponent().getClassName()), intent).setup().get();
        Screens.settle(2000);
        return picker;
    }

    /**
     * Home's new projects tab -> search field -> the picker's Cairo -> done: the picked location
     * goes back to Home. Returns how many requests the server had got before it went back.
     */
    private static int searchCairoOnTheNewProjectsTab(Activity activity) throws Exception {
        int before = handCairoBackToTheNewProjectsTab(activity);
        Screens.settle(3000);
        return before;
    }

    /** The same steps up to the picked location's hand-back, with no app time let pass after it. */
    private static int handCairoBackToTheNewProjectsTab(Activity activity) throws Exception {
        Screens.tap(activity, "new_projects_tab");
        Screens.forgetStarted();
        Screens.tap(activity, "text_search");
        Intent intent = Screens.nextStarted();
        assertNotNull("Home's search field opens nothing on the new projects tab", intent);
        Activity picker = Robolectric.buildActivity(Screens.activity(intent.getComponent().getClassName()), intent).setup().get();
        Screens.settle(2000);
        Screens.tapText(picker, "Cairo");
        Screens.tap(picker, "done_tv");
        if (!picker.isFinishing()) {
            picker.onBackPressed();
            Screens.settle(500);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        int before = server.requests().size();
        shadowOf(activity).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return before;
    }

    private static List<TextView> allTexts(View view, List<TextView> found) {
        if (!view.isShown()) {
            return found;
        }
        if (view instanceof TextView) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                allTexts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
