package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

import server.StubServer;

/**
 * Floor plans (job 17), reached by the portal's floor-plans link as Home takes it: the top
 * locations, a city, its neighbourhood's plans under bedroom headers, and one plan's detail.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FloorPlanJobTest {

    private static final String CONTAINER = "com.ixrotor.main.views.activities.ContainerActivity";
    private static final String SEARCH = "com.ixrotor.main.floorplan.ui.activity.FloorPlanSearchActivity";
    private static final String DETAIL = "com.ixrotor.main.floorplan.ui.activity.FloorPlanDetailActivity";
    private static final String FULL_IMAGE = "com.ixrotor.main.floorplan.ui.activity.FloorPlanFullImageActivity";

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
    public void floorPlansLinkLeadsThroughTheLocationsToAPlansDetail() throws Exception {
        Activity home = openLink("http://localhost/floorplans");
        assertNotNull("the floor plans link opened no screen", home);
        assertTrue("the top locations are not listed", Screens.shows(home, "Cairo") && Screens.shows(home, "Giza"));

        Screens.tapText(home, "Cairo");
        Activity city = Screens.open(SEARCH, Screens.started(SEARCH)).get();
        assertTrue("the city's neighbourhoods are not listed", Screens.shows(city, "New Cairo City"));
        assertFalse("a city without plans shows plans", Screens.shows(city, "Type A"));

        Screens.tapText(city, "New Cairo City");
        List<String> rows = List.of(Screens.texts(city.getWindow().getDecorView()).split("\n"));
        int apartments2 = rows.indexOf("2 bed Apartment floor plans");
        int villas4 = rows.indexOf("4 bed Villa floor plans");
        assertTrue("the plans are not grouped under bedroom headers: " + rows, apartments2 >= 0 && villas4 > apartments2);
        assertTrue("a plan sits under the wrong header: " + rows,
                rows.indexOf("Type A") > apartments2 && rows.indexOf("Type V") > villas4);
        assertTrue("the neighbourhood's plans were not asked for: " + server.requests(),
                server.requests().contains("GET /api7/api/listing/%2Fcairo%2Fnew-cairo-city/floorPlans/?filter=en -> 200"));

        Screens.tapText(city, "Type B");
        Intent next = Screens.started(DETAIL);
        Activity detail = Screens.open(DETAIL, next).get();
        assertTrue("the plan's detail does not show its rooms", Screens.shows(detail, "3 Beds") && Screens.shows(detail, "3 Baths"));
    }

    @Test
    public void cityLinkListsAStudioUnderItsOwnHeaderAndItsImageOpensFullScreen() throws Exception {
        Screens.openLink("http://localhost/floorplans/giza/sheikh-zayed-city");
        Activity place = Screens.open(SEARCH, Screens.started(SEARCH)).get();
        assertTrue("a plan without bedrooms is not headed as a studio: " + Screens.texts(place.getWindow().getDecorView()),
                Screens.shows(place, "Studio Apartment floor plans"));

        Screens.tapText(place, "Type S");
        Activity detail = Screens.open(DETAIL, Screens.started(DETAIL)).get();
        View image = Screens.shown(detail, "overlay");
        assertNotNull("the plan's image is not shown", image);
        image.performClick();
        Screens.settle(1000);
        Activity full = Screens.open(FULL_IMAGE, Screens.started(FULL_IMAGE)).get();
        TextView counter = (TextView) Screens.shown(full, "tv_title");
        assertNotNull("the full-screen plan shows no image counter", counter);
        assertEquals("the full-screen plan does not start at its first image", "1 / 1", counter.getText().toString());
        // the top row (title, counter) over the plan's images; the no-internet error stays hidden
        View title = Screens.shown(full, "tv_floor_plan_title");
        View images = Screens.shown(full, "image_view_pager");
        assertTrue("the plan's title and the counter lie apart", Screens.apart(title, counter));
        assertTrue("the counter and the images lie apart", Screens.apart(counter, images));
        assertTrue("the plan's title and the images lie apart", Screens.apart(title, images));
        assertNull("the no-internet error shows over the plan", Screens.shown(full, "btn_retry"));
    }

    @Test
    public void aPlansDetailLinkShowsThatPlan() throws Exception {
        String detail = "com.talrinia.browselisting.floorplan.ui.activity.FloorPlanDetailActivity";
        Screens.openLink("http://localhost/floorplans/details-5102");
        Activity plan = Screens.open(detail, Screens.started(detail)).get();
        assertTrue("the linked plan's detail does not show its rooms", Screens.shows(plan, "3 Beds") && Screens.shows(plan, "3 Baths"));
    }

    /** The search field's location picker: the picked location's tree replaces the shown one. */
    @Test
    public void searchFieldPicksALocationAndListsItsPlaces() throws Exception {
        Activity home = openLink("http://localhost/floorplans");
        Screens.tapText(home, "Cairo");
        Activity city = Screens.open(SEARCH, Screens.started(SEARCH)).get();
        Screens.forgetStarted();
        Screens.tap(city, "et_search");
        Intent pick = Screens.nextStarted();
        assertNotNull("the search field opens no location picker", pick);
        Activity picker = Screens.open(pick.getComponent().getClassName(), pick).get();
        Screens.type(picker, "type_loc_et", "Giz");
        Screens.settle(1500);
        Screens.tapText(picker, "Giza");
        Screens.tap(picker, "done_tv");
        shadowOf(city).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.settle(2000);
        assertTrue("the picked location's places are not listed: " + Screens.texts(city.getWindow().getDecorView()),
                Screens.shows(city, "Sheikh Zayed City") && !Screens.shows(city, "New Cairo City"));
    }

    /** Starts Home with the link as the system would and opens the screen Home starts for it. */
    private static Activity openLink(String link) throws ClassNotFoundException {
        Screens.openLink(link);
        return Screens.open(CONTAINER, Screens.started(CONTAINER)).get();
    }
}
