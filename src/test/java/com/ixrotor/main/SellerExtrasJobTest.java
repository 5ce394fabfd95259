package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;

import server.StubServer;

/**
 * The seller's screens beyond the post-ad form and my listings, as a logged-in agent reaches them
 * from Home: the post-ad form's features picker (the revision-1 screen that the form's view model
 * names), whose pick comes back into the form and goes out with the ad.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SellerExtrasJobTest {

    private static final String POST_AD = "com.ixrotor.main.post_ad.PostAdActivity";
    private static final String FEATURES = "com.talrinia.pm.extended.ui.activities.AddPropertyFeaturesActivityRevision1";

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
    public void featuresPickedForTheAdComeBackIntoTheFormAndAreSentWithIt() throws Exception {
        SellerJobTest.signInAgent();
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Screens.forgetStarted();
        SellerJobTest.tapHomeSection(home.get(), SellerJobTest.ADD_PROPERTY_SECTION);
        ActivityController<? extends Activity> form = Screens.open(POST_AD, Screens.nextStarted());
        Activity post = form.get();

        Screens.tap(post, "tv_features");
        Intent pick = Screens.nextStarted();
        assertNotNull("the features row opened nothing", pick);
        assertEquals(FEATURES, pick.getComponent().getClassName());
        ActivityController<? extends Activity> features = Screens.open(FEATURES, pick);
        Activity picker = features.get();
        assertTrue("the features of a sale ad were not asked for: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.startsWith("GET /legion/amenities?purpose_id=1") && r.endsWith("200")));
        String offered = Screens.texts(picker.getWindow().getDecorView());
        assertTrue("the sale features are not offered: " + offered, offered.contains("Balcony") && offered.contains("Security"));
        assertFalse("a rent-only feature is offered for a sale ad: " + offered, offered.contains("Furnished"));
        // a feature's row shows the app's icon for the feature's slug, not the fallback icon
        View balcony = (View) Screens.withText(picker.getWindow().getDecorView(), "Balcony").getParent();
        assertEquals("the Balcony row does not show its own icon", com.bayut.bayuteg.R.drawable.ic_balcony_revamp,
                shadowOf(((android.widget.ImageView) Screens.find(balcony, "iv_icon")).getDrawable()).getCreatedFromResId());

        // the picker reads top to bottom: toolbar with the search, the group tabs, the list, the submit button
        View list = Screens.shown(picker, "recyclerView");
        View submit = Screens.shown(picker, "tv_submit_amenities");
        assertTrue("the features toolbar lies on the list", Screens.apart(Screens.shown(picker, "toolbar"), list));
        assertTrue("the group tabs lie on the list", Screens.apart(Screens.shown(picker, "tabLayout"), list));
        assertTrue("the search field and the submit button lie on each other", Screens.apart(Screens.shown(picker, "et_search"), submit));
        assertTrue("the submit button lies on the list", Screens.apart(list, submit));
        Screens.tapText(picker, "Balcony");
        Screens.tap(picker, "tv_submit_amenities");
        assertTrue("the picker stays open after saving", picker.isFinishing());
        shadowOf(post).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.settle(500);
        assertEquals("the form does not show the picked feature", "Balcony", Screens.text(post, "tv_features"));

        // only an ad that carries the picked feature is answered with 201
        server.answer("{\"method\": \"POST\", \"path\": \"/legion/listings\", \"when\": {\"body.listing\": \"~\\\"feature_id\\\":101\"}, "
                + "\"status\": 201, \"answer\": {\"success\": true, \"listing\": {\"id\": 5202, \"status\": {\"id\": 3, \"name\": \"Pending\", \"slug\": \"pending\"}}}}");
        try {
            Screens.type(post, "et_ad_title", "Villa with a balcony");
            Screens.type(post, "price_et", "4200000");
            Screens.type(post, "area_et", "300");
            SellerJobTest.pickNewCairo(post);
            Screens.tap(post, "btn_save_draft");
            Screens.settle(3000);
            assertTrue("the ad was not sent with the picked feature: " + server.requests(),
                    server.requests().stream().anyMatch(r -> r.startsWith("POST /legion/listings") && r.endsWith("201")));
        } finally {
            server.clearAnswers();
        }
        features.pause().stop().destroy();
        form.pause().stop().destroy();
        home.pause().stop().destroy();
    }
}
