package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.common.model.ui.AdInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import server.StubServer;

/**
 * The seller's screens swept control by control: the post-ad form's generated title and a
 * my-listings menu's edit, with its form's features picker.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SellerSweepJobTest {

    private static final String POST_AD = "com.ixrotor.main.post_ad.PostAdActivity";
    private static final String AD_FORM = "com.talrinia.pm.extended.ui.activities.AdActivityRevision2";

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
    public void thePostAdFormsGenerateTitleFillsTheTitleFromTheServer() throws Exception {
        SellerJobTest.signInAgent();
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Screens.forgetStarted();
        SellerJobTest.tapHomeSection(home.get(), SellerJobTest.ADD_PROPERTY_SECTION);
        ActivityController<? extends Activity> form = Screens.open(POST_AD, Screens.nextStarted());
        Screens.tap(form.get(), "tv_generate_title");
        assertTrue("no title was asked for: " + server.requests(), server.requests().stream()
                .anyMatch(r -> r.startsWith("GET /legion/listings/generate_content?content_type=title") && r.endsWith("200")));
        assertEquals("Villa for-sale in Egypt", Screens.text(form.get(), "et_ad_title"));
        form.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    @Test
    public void aMyListingsMenuEditOpensTheAdFormOnTheListing() throws Exception {
        SellerJobTest.logInAgent(true);
        ActivityController<? extends Activity> listings = SellerJobTest.openMyListings();
        Activity activity = listings.get();
        RecyclerView list = (RecyclerView) Screens.shown(activity, "recycler_ad_management");
        SellerJobTest.cardShowing(list, "Maadi").findViewById(Screens.id(activity, "btn_dots_menu")).performClick();
        Screens.settle(1000);
        Screens.forgetStarted();
        ShadowDialog.getLatestDialog().findViewById(Screens.id(activity, "view_edit")).performClick();
        Screens.settle(3000);
        Intent edit = Screens.nextStarted();
        assertNotNull("edit opened nothing", edit);
        assertEquals(AD_FORM, edit.getComponent().getClassName());
        AdInfo ad = edit.getParcelableExtra("AdInfo");
        assertEquals("5101", ad.getPropertyId());
        Activity form = Screens.open(AD_FORM, edit).get();
        assertEquals("the form does not show the listing's price", "2500000", Screens.text(form, "et_price"));
        listings.pause().stop().destroy();
    }

    @Test
    public void theFeaturesPickerOffersASelectFeaturesOptionsInItsSpinner() throws Exception {
        SellerJobTest.logInAgent(true);
        ActivityController<? extends Activity> edit = SellerJobTest.editMaadiListing();
        Activity form = edit.get();
        // the apartment's features include one chosen from a list of options
        server.answer("{\"method\": \"GET\", \"path\": \"/legion/amenities\", \"answer\": {\"amenities\": [{\"purpose_id\": 1, \"type_id\": 4, "
                + "\"groups\": [{\"id\": 1, \"title\": \"Features\", \"features\": [{\"id\": 101, \"slug\": \"balcony-or-terrace\", \"title\": \"Balcony\", \"format\": \"checkbox\"}, "
                + "{\"id\": 103, \"slug\": \"view\", \"title\": \"View\", \"format\": \"select\", \"options\": \"Sea,Garden,Street\"}]}]}]}}");
        try {
            Screens.forgetStarted();
            Screens.tap(form, "tv_features");
            Intent pick = Screens.nextStarted();
            Activity picker = Screens.open(pick.getComponent().getClassName(), pick).get();
            Screens.settle(1000);
            android.widget.Spinner spinner = Screens.find(picker.getWindow().getDecorView(), android.widget.Spinner.class);
            assertNotNull("the select feature shows no spinner", spinner);
            assertEquals("Select an option", ((android.widget.TextView) spinner.getSelectedView()).getText().toString());
        } finally {
            server.clearAnswers();
        }
        edit.pause().stop().destroy();
    }
}
