package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixrotor.main.browselisting.ui.BrowseListingFragment;
import com.talrinia.browselisting.detail.reportproperty.ui.activity.SendReportAdActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import server.StubServer;

/**
 * The listing page's own secondary jobs, from the listing's link as in DetailJobTest: its photo
 * opens the full-screen gallery, its nearby section lists the places around the listing (table
 * "nearby_places" of stubs/server/data/endpoints.json), its amenities section lists its amenities,
 * its floor-plan section shows its plan, and the report form sends a report.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DetailActionsJobTest {

    private static final String GALLERY = "com.ixrotor.main.detail.ui.ImageSliderActivity";
    private static final String NEARBY = "com.ixrotor.main.detail.ui.NearbyLocationActivity";
    private static final String REPORT = "com.ixrotor.main.detail.ui.SendReportAdActivity";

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
    public void photoOpensTheFullScreenGallery() throws Exception {
        Activity detail = DetailJobTest.openListingLink();

        Screens.forgetStarted();
        Screens.tap(detail, "rail_parent_layout");
        Intent gallery = Screens.nextStarted();
        assertNotNull("the listing's photo opened nothing", gallery);
        assertEquals(GALLERY, gallery.getComponent().getClassName());
        Activity slider = Screens.open(GALLERY, gallery).get();
        assertEquals("the gallery does not count the listing's one photo", "1 / 1", Screens.text(slider, "tv_title"));
        assertNotNull("the gallery shows no photo", Screens.shown(slider, "slider_image_view"));
    }

    @Test
    public void nearbySectionListsThePlacesAroundTheListing() throws Exception {
        Activity detail = DetailJobTest.openListingLink();
        assertNotNull("the listing's page shows no nearby section", Screens.section(detail, "layout_maps_section"));

        Screens.forgetStarted();
        Screens.tap(detail, "layout_maps_section");
        Intent next = Screens.nextStarted();
        assertNotNull("the nearby section opened nothing", next);
        assertEquals(NEARBY, next.getComponent().getClassName());
        Activity nearby = Screens.open(NEARBY, next).get();

        assertTrue("the places around the listing were not asked for: " + server.requests(), server.requests().stream()
                .anyMatch(r -> r.startsWith("GET /api7/api/listing/nearby/?lat=30.0301&lng=31.4702&type=EDUCATION&")));
        assertTrue("the nearby schools are not listed", Screens.shows(nearby, "New Cairo International School"));
        assertFalse("a hospital is listed among the schools", Screens.shows(nearby, "Air Force Specialized Hospital"));

        // each tab of the footer (android:onClick="on...Pressed") asks for its own kind of place and lists it instead
        // each place shows its rating as the data gives it (4.2, not 4.199999809265137)
        String[][] tabs = {{"tv_hospital", "MEDICAL_HEALTH", "Air Force Specialized Hospital", "3.9"}, {"tv_parks", "FITNESS_RECREATION", "Cairo Festival Park", "4.2"},
                {"tv_resturants", "FOOD_BEVERAGE", "Garden Terrace Restaurant", "4.0"}, {"tv_schools", "EDUCATION", "New Cairo International School", "4.5"}};
        String before = "New Cairo International School";
        for (String[] tab : tabs) {
            int asked = server.requests().size();
            Screens.tap(nearby, tab[0]);
            assertTrue(tab[0] + " did not ask for " + tab[1] + ": " + server.requests(), server.requests(asked).stream().anyMatch(r -> r.startsWith("GET /api7/api/listing/nearby/?lat=30.0301&lng=31.4702&type=" + tab[1] + "&")));
            assertTrue(tab[0] + " does not list " + tab[2], Screens.shows(nearby, tab[2]));
            assertTrue(tab[2] + " is not rated " + tab[3] + ": " + Screens.texts(nearby.getWindow().getDecorView()), Screens.shows(nearby, tab[3]));
            assertFalse(tab[0] + " still lists " + before, Screens.shows(nearby, before));
            before = tab[2];
        }
    }

    /** The amenities section lists the listing's amenities (listing 7101's "amenities"), a counted one with its number. */
    @Test
    public void amenitiesSectionListsTheListingsAmenities() throws Exception {
        Activity detail = DetailJobTest.openListingLink();

        View amenities = Screens.section(detail, "rv_amenities");
        assertNotNull("the listing's page shows no amenities section", amenities);
        String shown = Screens.texts(amenities);
        assertTrue("amenities shown: " + shown, shown.contains("Balcony\n") && shown.contains("Parking Spaces: 2\n"));
    }

    /** The floor-plan section shows listing 7102's linked plan ("floorPlan") with its count. */
    @Test
    public void floorPlanSectionShowsTheListingsPlan() throws Exception {
        Activity detail = DetailJobTest.openListingLink("http://localhost/property/details-7102.html");

        View plan = Screens.section(detail, "iv_floor_plan");
        assertNotNull("the listing's page shows no floor plan", plan);
        assertEquals("the floor plan count", "1", Screens.text(plan, "tv_floor_plan_image_count"));
    }

    /** Listing 7102 has two mobile numbers: SMS asks which to write to, and sends to the picked one. */
    @Test
    public void smsToAListingWithTwoNumbersSendsToThePickedOne() throws Exception {
        Activity detail = DetailJobTest.openListingLink("http://localhost/property/details-7102.html");
        Screens.tap(detail, "btn_sms");
        Dialog numbers = ShadowDialog.getLatestDialog();
        assertNotNull("SMS showed no choice of numbers", numbers);
        android.widget.ListView rows = numbers.findViewById(Screens.id(detail, "lv_phone_numbers"));
        assertEquals("numbers offered: " + Screens.texts(rows), 2, rows.getChildCount());
        rows.getChildAt(Screens.texts(rows.getChildAt(0)).contains("+201000000112") ? 0 : 1).performClick();
        Screens.forgetStarted();
        numbers.findViewById(Screens.id(detail, "btn_ok")).performClick();

        Intent sms = Screens.nextStarted();
        assertNotNull("the picked number got no SMS", sms);
        assertEquals("+201000000112", sms.getData().getSchemeSpecificPart());
    }

    /**
     * The report form, opened as the page's openReportActivity opens it: this app's page gives the
     * report view no place (PropertyActionViewModel.order has no REGULATORY section).
     */
    @Test
    public void reportFormSendsTheProblemAndShowsItsSuccessScreen() throws Exception {
        Activity detail = DetailJobTest.openListingLink();
        BrowseListingFragment page = (BrowseListingFragment) ((FragmentActivity) detail).getSupportFragmentManager().getFragments().get(0);
        Screens.forgetStarted();
        SendReportAdActivity.openSendReportActivity(detail, page.viewModel.getPropertyInfo(),
                com.ixrotor.main.detail.ui.SendReportAdActivity.class, "", "");
        Activity report = Screens.open(REPORT, Screens.nextStarted()).get();

        Screens.tap(report, "problem_et");
        Dialog problems = ShadowDialog.getLatestDialog();
        View problem = Screens.withText(problems.getWindow().getDecorView(), "Wrong location");
        assertTrue("a problem's text and its check box lie apart", Screens.apart(problem,
                ((View) problem.getParent()).findViewById(Screens.id(report, "iv_check_box"))));
        Screens.tapText(problems.getWindow().getDecorView(), "Wrong location");
        Screens.type(report, "name_et", "Sara Ali");
        Screens.type(report, "email_et", "sara@example.com");
        server.answer("{\"method\": \"POST\", \"path\": \"/api7/api/listing/7101/report/\", \"status\": 202, \"answer\": {},"
                + " \"when\": {\"body.issue\": \"wrong_location\", \"body.name\": \"Sara Ali\", \"body.email\": \"sara@example.com\"}}");
        try {
            Screens.tap(report, "send_btn");
        } finally {
            server.clearAnswers();
        }

        assertTrue("the report did not reach the server with its problem, name and e-mail: " + server.requests(),
                server.requests().contains("POST /api7/api/listing/7101/report/ -> 202"));
        assertNotNull("the success screen did not replace the form", Screens.shown(report, "continue_btn"));
        assertTrue("the success screen's toolbar, message and button lie apart",
                Screens.apart(Screens.shown(report, "report_success_toolbar"), Screens.shown(report, "continue_btn"))
                        && Screens.apart(Screens.shown(report, "contraint_main"), Screens.shown(report, "continue_btn")));
        assertNull("the form is still shown", Screens.shown(report, "send_btn"));
    }
}
