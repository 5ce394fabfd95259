package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixrotor.main.di.AppGraph;
import com.ixrotor.main.di.DaggerMainInjector;
import com.talrinia.common.model.useraccounts.PhoneNumber;
import com.talrinia.common.model.useraccounts.Profile;
import com.talrinia.common.model.useraccounts.UserDataInfo;
import com.talrinia.common.preference.Preference;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import server.StubServer;

/**
 * The seller's jobs for a logged-in agent: posting an ad from Home (More tab, "post an ad") and
 * the agent's listings (My listings) and deleting one of them, against the stand-in server's listing
 * routes.
 * The first test signs the agent in through the screens (signInAgent); the others store the
 * user as the login leaves one (logInAgent), a sign-in through the screens costing seconds.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SellerJobTest {

    private static final String POST_AD = "com.ixrotor.main.post_ad.PostAdActivity";
    private static final String MY_LISTINGS = "com.talrinia.pm.mylistings.MyListingsActivityApp";

    /** HomeSectionType.ADD_PROPERTY_SECTION: Home's "post an ad" card. */
    static final int ADD_PROPERTY_SECTION = 14;

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** Each test starts from the data file's tables (a listing one test deletes would stay deleted for the others). */
    @After
    public void resetServer() {
        server.reset();
    }

    @Test
    public void postAnAdFromHomeOpensTheFormWhichChecksItBeforeSending() throws Exception {
        signInAgent();
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Screens.forgetStarted();
        // Home's "post an ad" card (shown with the homeowners setting on): illustration, invitation, detail and button one below the other
        View card = Screens.section(home.get(), "home_section_rv", "addPRopertyShimmer");
        assertNotNull("Home shows no post-an-ad card", card);
        android.view.ViewGroup cardColumn = (android.view.ViewGroup) ((android.view.ViewGroup) card).getChildAt(0);
        for (int i = 1; i < cardColumn.getChildCount(); i++) {
            assertTrue("the post-an-ad card's views " + (i - 1) + " and " + i + " lie apart", Screens.apart(cardColumn.getChildAt(i - 1), cardColumn.getChildAt(i)));
        }
        tapHomeSection(home.get(), ADD_PROPERTY_SECTION);
        Intent next = Screens.nextStarted();
        assertNotNull("post an ad opened nothing", next);
        assertEquals(POST_AD, next.getComponent().getClassName());

        ActivityController<? extends Activity> form = Screens.open(POST_AD, next);
        Activity post = form.get();
        TextView title = (TextView) Screens.shown(post, "et_ad_title");
        assertNotNull("the post-ad form shows no title field", title);
        TextView area = (TextView) Screens.shown(post, "area_et");
        assertEquals("a new ad's area is not empty", "", area.getText().toString());
        assertEquals("the area field is not labelled as the area", post.getString(com.bayut.bayuteg.R.string.lbl_quick_filter_area), area.getHint().toString());
        assertNotNull("the post-ad form shows no post button", Screens.shown(post, "btn_post_ad"));
        title.setText("Bright apartment with garden view");

        // without a location, area and price the ad is not sent, and the user is told so
        int sent = server.requests().size();
        Screens.tap(post, "btn_post_ad");
        assertFalse("the post-ad form closed", post.isFinishing());
        assertFalse("an incomplete ad was sent: " + server.requests(),
                server.requests(sent).stream().anyMatch(r -> r.startsWith("POST /legion/listings")));
        String message = post.getString(com.talrinia.pm.R.string.lbl_post_ad_fill_required_fields);
        assertTrue("the user is not asked to complete the form", Screens.texts(post.getWindow().getDecorView()).contains(message));
        form.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    @Test
    public void signingInFromHomesPostAnAdCardGoesOnToTheForm() throws Exception {
        // signed out with the KeyCloak sign-in on, Home's "post an ad" asks for the sign-in first
        java.util.Map<String, Object> settings = new java.util.HashMap<>();
        settings.put("is_keycloak_auth_enabled", true);
        settings.put("is_homeowners_enabled", true);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(settings);
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Screens.forgetStarted();
        tapHomeSection(home.get(), ADD_PROPERTY_SECTION);
        Intent signIn = Screens.nextStarted();
        assertNotNull("signed out, post an ad asked for no sign-in", signIn);
        assertEquals("com.ixrotor.main.keycloak.ui.activity.KeyCloakAuthActivity", signIn.getComponent().getClassName());
        // the sign-in stores the agent (as logInAgent) and answers OK; the user took over a second (Home's repeated-tap guard)
        logInAgent(true);
        Screens.settle(6000);
        Screens.forgetStarted();
        shadowOf(home.get()).receiveResult(signIn, Activity.RESULT_OK, null);
        Screens.settle(2000);
        Intent next = Screens.nextStarted();
        assertNotNull("after the sign-in Home did not go on to the ad form", next);
        assertEquals(POST_AD, next.getComponent().getClassName());
        home.pause().stop().destroy();
    }

    @Test
    public void anAgentPostsANewAdWithTheLocationPickedInTheAppsPickerAndItsRoomsAndMobile() throws Exception {
        logInAgent(true);
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Screens.forgetStarted();
        tapHomeSection(home.get(), ADD_PROPERTY_SECTION);
        ActivityController<? extends Activity> form = Screens.open(POST_AD, Screens.nextStarted());
        Activity post = form.get();
        Screens.type(post, "et_ad_title", "Bright apartment with garden view");
        Screens.type(post, "et_ad_title_ar", "Bright apartment ar");
        Screens.type(post, "et_ad_description", "Three bedrooms, two baths and a garden view from every room");
        Screens.type(post, "et_ad_description_ar", "Three bedrooms ar, two baths and a garden view from every room");
        Screens.type(post, "price_et", "2500000");
        Screens.type(post, "area_et", "120");
        Screens.type(post, "et_beds", "3");
        Screens.type(post, "et_baths", "2");
        android.widget.EditText mobile = Screens.find(Screens.shown(post, "phone_input"), android.widget.EditText.class);
        mobile.requestFocus(); // as a tap on the field: its focus listener restyles it
        mobile.setText("1000000077");

        // the location row opens the location picker that the app names for the ad form
        Screens.forgetStarted();
        Screens.tap(post, "tv_location_title");
        Intent pick = Screens.nextStarted();
        assertNotNull("the location row opened nothing", pick);
        assertEquals("com.ixrotor.main.ui.extended.AddLocationActivityRevision2App", pick.getComponent().getClassName());
        Activity picker = Screens.open(pick.getComponent().getClassName(), pick).get();
        Screens.type(picker, "type_loc_et", "New Cai");
        Screens.settle(3000);
        Screens.tapText(picker, "New Cairo");
        Screens.tap(picker, "done_tv");
        assertTrue("the picker's Done leaves it open", picker.isFinishing());
        Intent picked = shadowOf(picker).getResultIntent();
        assertNotNull("the picker handed no location back", picked);
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, picked);
        Screens.settle(2000);
        assertEquals("New Cairo", Screens.text(post, "tv_location_title"));

        Screens.forgetStarted();
        int sent = server.requests().size();
        Screens.tap(post, "btn_post_ad");
        Screens.settle(3000);
        assertTrue("the ad was not sent: " + server.requests(),
                server.requests(sent).stream().anyMatch(r -> r.startsWith("POST /legion/listings") && r.endsWith("200")));
        com.talrinia.common.model.ui.AdInfo ad = shadowOf(post).getResultIntent().getParcelableExtra("AdInfo");
        assertEquals("the server's id of the ad is not kept", "5201", ad.getPropertyId());
        assertEquals("New Cairo", ad.getLocation().getTitleLang1());
        assertEquals("Cairo", ad.getSelectedCity().getTitleLang1());
        assertEquals("3", ad.getBeds());
        assertTrue("the mobile is not sent: " + ad.getMobile(), ad.getMobile().endsWith("1000000077"));
        Intent listings = Screens.nextStarted();
        assertNotNull("the agent is not taken to my listings", listings);
        assertEquals(MY_LISTINGS, listings.getComponent().getClassName());
        form.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    @Test
    public void myListingsShowTheAgentsActiveListings() throws Exception {
        logInAgent(true);
        ActivityController<? extends Activity> listings = openMyListings();
        Activity activity = listings.get();

        assertTrue("my listings asked the server for no active listings: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.startsWith("GET /legion/listings?") && r.contains("q%5Bstatus_slug_eq%5D=active") && r.endsWith("200")));
        View list = Screens.shown(activity, "recycler_ad_management");
        assertNotNull("my listings shows no list", list);
        String shown = Screens.texts(list).replace(",", "");
        assertTrue("the active listing in Maadi is not shown: " + shown, shown.contains("Maadi") && shown.contains("2500000"));
        assertTrue("the active listing in Sheikh Zayed is not shown: " + shown, shown.contains("Sheikh Zayed") && shown.contains("9800000"));
        assertFalse("an inactive listing is shown among the active ones: " + shown, shown.contains("Zamalek"));
        listings.pause().stop().destroy();
    }

    @Test
    public void anAgentWithoutAVerifiedMobileIsSentToVerifyItInsteadOfTheForm() throws Exception {
        logInAgent(false);
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Screens.forgetStarted();
        tapHomeSection(home.get(), ADD_PROPERTY_SECTION);
        assertNull("the post-ad form opened for an unverified mobile", Screens.nextStarted());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the agent is not asked to verify a mobile number", dialog);
        assertEquals(home.get().getString(com.bayut.bayuteg.R.string.provide_phone_number_to_add_a_property),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle(1000);
        Intent next = Screens.nextStarted();
        assertNotNull("verify opened nothing", next);
        assertEquals("com.ixrotor.main.keycloak.ui.activity.KeyCloakProfileSettingsActivity", next.getComponent().getClassName());
        home.pause().stop().destroy();
    }

    @Test
    public void anAdKeptAsDraftIsSentWithoutTheChecksAndTheAgentLandsOnMyListings() throws Exception {
        logInAgent(true);
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Screens.forgetStarted();
        tapHomeSection(home.get(), ADD_PROPERTY_SECTION);
        Intent next = Screens.nextStarted();
        assertNotNull("post an ad opened nothing", next);
        ActivityController<? extends Activity> form = Screens.open(POST_AD, next);
        Activity post = form.get();
        ((TextView) Screens.shown(post, "et_ad_title")).setText("Bright apartment with garden view");
        ((TextView) Screens.shown(post, "price_et")).setText("2500000");
        ((TextView) Screens.shown(post, "area_et")).setText("120");
        // Save draft waits for the location and price (the form's city comes with the location)
        pickNewCairo(post);
        assertTrue("Save draft stays disabled with the location and price given", Screens.shown(post, "btn_save_draft").isEnabled());
        Screens.forgetStarted();

        // a draft is kept without the post's checks: no mobile, rooms or descriptions yet, and still sent
        int sent = server.requests().size();
        Screens.tap(post, "btn_save_draft");
        Screens.settle(3000);
        assertTrue("the draft was not sent: " + server.requests(),
                server.requests(sent).stream().anyMatch(r -> r.startsWith("POST /legion/listings") && r.endsWith("200")));
        assertTrue("the form stays open after the draft was kept", post.isFinishing());
        Intent result = shadowOf(post).getResultIntent();
        assertNotNull("the caller does not learn of the kept ad", result);
        com.talrinia.common.model.ui.AdInfo ad = result.getParcelableExtra("AdInfo");
        assertEquals("the server's id of the ad is not kept", "5201", ad.getPropertyId());
        assertEquals("Bright apartment with garden view", ad.getTitleLang1());
        Intent listings = Screens.nextStarted();
        assertNotNull("the agent is not taken to my listings", listings);
        assertEquals(MY_LISTINGS, listings.getComponent().getClassName());
        form.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    @Test
    public void aMyListingsLinkWithAStatusShowsThatStatus() throws Exception {
        logInAgent(true);
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(app, Screens.activity(MY_LISTINGS))
                .setData(Uri.parse("https://www.example.com/my-listings?q%5Bstatus_slug_eq%5D=inactive"));
        ActivityController<? extends Activity> listings = Screens.open(MY_LISTINGS, link);

        View list = Screens.shown(listings.get(), "recycler_ad_management");
        assertNotNull("my listings shows no list", list);
        String shown = Screens.texts(list);
        assertTrue("the inactive listing of the link is not shown: " + shown, shown.contains("Zamalek"));
        assertFalse("an active listing is shown for the inactive link: " + shown, shown.contains("Maadi"));
        listings.pause().stop().destroy();
    }

    @Test
    public void deletingAListingFromMyListingsAsksToConfirmThenTakesItOff() throws Exception {
        logInAgent(true);
        ActivityController<? extends Activity> listings = openMyListings();
        Activity activity = listings.get();
        RecyclerView list = (RecyclerView) Screens.shown(activity, "recycler_ad_management");
        assertNotNull("my listings shows no list", list);

        // the card's menu, then "delete" in the ad's actions sheet
        View card = cardShowing(list, "Maadi");
        card.findViewById(activity.getResources().getIdentifier("btn_dots_menu", "id", activity.getPackageName())).performClick();
        Screens.settle(2000);
        Dialog actions = ShadowDialog.getLatestDialog();
        assertTrue("the ad's actions are not shown", actions != null && actions.isShowing());
        actions.findViewById(activity.getResources().getIdentifier("fabPropertyActionDelete", "id", activity.getPackageName())).performClick();
        Screens.settle(2000);

        // the user is asked to confirm, on the confirm button, and nothing is deleted before that
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("deleting is not confirmed first", confirm != actions && confirm.isShowing());
        assertFalse("the listing was deleted before the user confirmed: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.startsWith("DELETE ")));
        TextView yes = confirm.findViewById(activity.getResources().getIdentifier("positiveButton", "id", activity.getPackageName()));
        TextView no = confirm.findViewById(activity.getResources().getIdentifier("negativeButton", "id", activity.getPackageName()));
        assertEquals(activity.getString(com.talrinia.pm.R.string.bottom_sheet_btn_confirm_delete), yes.getText().toString());
        assertEquals(activity.getString(com.talrinia.pm.R.string.cancel), no.getText().toString());
        yes.performClick();
        Screens.settle(3000);

        assertTrue("the server was not asked to delete the listing: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.startsWith("DELETE /toblerone/listings/5101?") && r.endsWith("204")));
        String shown = Screens.texts(list).replace(",", "");
        assertFalse("the deleted listing is still shown: " + shown, shown.contains("Maadi"));
        assertTrue("the other listing is gone too: " + shown, shown.contains("Sheikh Zayed"));
        listings.pause().stop().destroy();
        // my listings opened again read the server's listings: the deleted one is not among them
        Activity again = Screens.open(MY_LISTINGS, new Intent(RuntimeEnvironment.getApplication(), Screens.activity(MY_LISTINGS))).get();
        shown = Screens.texts(Screens.shown(again, "recycler_ad_management"));
        assertTrue("the deleted listing is listed again: " + shown, shown.contains("Sheikh Zayed") && !shown.contains("Maadi"));
    }

    @Test
    public void aPhotoPickedFromTheGalleryShowsInTheAdsImagesAndIsUploaded() throws Exception {
        logInAgent(true);
        ActivityController<? extends Activity> form = openPostAdForm();
        Activity post = form.get();
        File photo = File.createTempFile("garden-view", ".jpg");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});

        // the images section's "add images" asks the gallery for pictures, which hands one back
        Screens.tap(post, "tv_add_images");
        Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        int sent = server.requests().size();
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screens.settle(2000);

        RecyclerView grid = (RecyclerView) Screens.shown(post, "recycler_add_images");
        assertEquals("the picked photo is not in the images grid", 1, grid.getChildCount());
        com.talrinia.common.model.ui.AdInfo ad = ((com.talrinia.pm.viewmodel.AddPropertyViewModelBase)
                ((com.talrinia.common.base.BaseActivity<?, ?>) post).viewModel).getAdInfo();
        assertEquals("the photo is not among the ad's images", 1, ad.getImagesList().size());
        // its upload goes out on the network's threads, which a busy machine may start late
        for (int i = 0; i < 30 && ad.getImagesList().get(0).getUuid() == null; i++) Screens.settle(1000);
        List<String> requests = server.requests(sent);
        assertTrue("no upload address was asked for: " + requests,
                requests.stream().anyMatch(r -> r.startsWith("GET /legion/attachments/pre_signed_url?") && r.endsWith("200")));
        assertTrue("the photo was not uploaded: " + requests,
                requests.stream().anyMatch(r -> r.startsWith("PUT /legion/uploads/listing_image-1 ") && r.endsWith("200")));
        assertEquals("the ad does not keep the uploaded photo's id", "listing_image-1", ad.getImagesList().get(0).getUuid());
        form.pause().stop().destroy();
    }

    private static final String AD_FORM = "com.talrinia.pm.extended.ui.activities.AdActivityRevision2";

    @Test
    public void anAgentEditsAnAdOfAdManagementAndTheChangeReachesTheServer() throws Exception {
        logInAgent(true);
        ActivityController<? extends Activity> form = editMaadiListing();
        Activity activity = form.get();
        assertEquals("the form does not show the ad's title", "Sunny apartment in Maadi", Screens.text(activity, "et_ad_title"));
        assertEquals("the form does not show the ad's price", "2500000", Screens.text(activity, "et_price"));
        assertEquals("the form does not show the ad's area", "120", Screens.text(activity, "area_et"));
        String shown = Screens.texts(activity.getWindow().getDecorView());
        assertTrue("the form does not give the EGP listing's price in EGP: " + shown, shown.contains("\nEGP\n") && shown.contains("EGP 2500000") && !shown.contains("PKR"));
        assertEquals("the form does not show the listing's area unit", "Square Meters\n", Screens.texts(Screens.shown(activity, "spinner_area_unit")));
        int sent = server.requests().size();

        Screens.type(activity, "et_price", "2600000");
        Screens.tap(activity, "tv_upload_now");
        Screens.settle(3000);

        assertTrue("the edited ad did not reach the server: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.startsWith("PUT /legion/listings/5101") && r.endsWith("200")));
        assertFalse("a new ad was posted instead of the edit: " + server.requests(),
                server.requests(sent).stream().anyMatch(r -> r.startsWith("POST /legion/listings")));
        assertTrue("the form stays open after the ad was updated", activity.isFinishing());
        com.talrinia.common.model.ui.AdInfo ad = shadowOf(activity).getResultIntent().getParcelableExtra("AdInfo");
        assertEquals("the caller does not get the edited ad", "5101", ad.getPropertyId());
        assertEquals(2600000.0, ad.getPrice(), 0.5);
        assertEquals("the edit does not send the listing's area unit (square metres, id 1)", "1", ad.getAreaUnit());
        form.pause().stop().destroy();
    }

    @Test
    public void anEditTheServerRefusesKeepsTheFormOpenWithTheServersReason() throws Exception {
        logInAgent(true);
        server.answer("{\"method\": \"PUT\", \"path\": \"/legion/listings/{id}\", \"status\": 422, "
                + "\"answer\": {\"errors\": [\"The price is below the allowed minimum\"]}}");
        try {
            ActivityController<? extends Activity> form = editMaadiListing();
            Activity activity = form.get();
            Screens.type(activity, "et_price", "1000");
            Screens.tap(activity, "tv_upload_now");
            Screens.settle(3000);

            assertTrue("the edited ad was not sent: " + server.requests(),
                    server.requests().stream().anyMatch(r -> r.startsWith("PUT /legion/listings/5101") && r.endsWith("422")));
            assertFalse("the form closed although the server refused the ad", activity.isFinishing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue("the user is not told why the ad was refused", dialog != null && dialog.isShowing()
                    && Screens.texts(dialog.getWindow().getDecorView()).contains("The price is below the allowed minimum"));
            form.pause().stop().destroy();
        } finally {
            server.clearAnswers();
        }
    }

    @Test
    public void installmentsBeyondThePriceAreMarkedAndTheEditIsNotSent() throws Exception {
        logInAgent(true);
        ActivityController<? extends Activity> form = editMaadiListing();
        Activity activity = form.get();
        int sent = server.requests().size();

        // a sale ad offered in installments: 500,000 down and 12 x 300,000 come to more than its price
        Screens.tap(activity, "sw_section_installments");
        Screens.type(activity, "et_section_advance_amount", "500000");
        Screens.type(activity, "et_section_monthly_installment", "300000");
        Screens.type(activity, "et_section_remaining_installment", "12");
        Screens.tap(activity, "tv_upload_now");
        Screens.settle(2000);

        assertFalse("an ad whose installments exceed its price was sent: " + server.requests(),
                server.requests(sent).stream().anyMatch(r -> r.startsWith("PUT ")));
        assertNotNull("the installment section is not marked", Screens.shown(activity, "tv_error_view_monthly_installment"));
        assertFalse("the form closed", activity.isFinishing());
        form.pause().stop().destroy();
    }

    /**
     * Home's "post an ad" -> the form (its location and price) kept as a draft: the app then takes the agent to the agent's
     * listings (My listings), the way the app opens that screen (the More tab's list has no row for it).
     */
    static ActivityController<? extends Activity> openMyListings() throws Exception {
        Activity post = openPostAdForm().get();
        Screens.type(post, "et_ad_title", "Bright apartment with garden view");
        Screens.type(post, "price_et", "2500000");
        Screens.type(post, "area_et", "120");
        pickNewCairo(post);
        Screens.tap(post, "btn_save_draft");
        Screens.settle(3000);
        return Screens.open(MY_LISTINGS, Screens.started(MY_LISTINGS));
    }

    /** The ad form's location row -> the picker: New Cairo, Done; the pick comes back to the form. */
    static void pickNewCairo(Activity post) throws Exception {
        Screens.forgetStarted();
        Screens.tap(post, "tv_location_title");
        Intent pick = Screens.nextStarted();
        Activity picker = Screens.open(pick.getComponent().getClassName(), pick).get();
        Screens.type(picker, "type_loc_et", "New Cai");
        Screens.settle(3000);
        Screens.tapText(picker, "New Cairo");
        Screens.tap(picker, "done_tv");
        shadowOf(post).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.settle(2000);
    }

    /** Home's "post an ad" card: the post-ad form. */
    static ActivityController<? extends Activity> openPostAdForm() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Screens.forgetStarted();
        tapHomeSection(home.get(), ADD_PROPERTY_SECTION);
        return Screens.open(POST_AD, Screens.started(POST_AD));
    }

    /** My listings -> the Maadi listing's menu -> Edit: the ad form on that listing. */
    static ActivityController<? extends Activity> editMaadiListing() throws Exception {
        Activity listings = openMyListings().get();
        RecyclerView list = (RecyclerView) Screens.shown(listings, "recycler_ad_management");
        cardShowing(list, "Maadi").findViewById(Screens.id(listings, "btn_dots_menu")).performClick();
        Screens.settle(1000);
        ShadowDialog.getLatestDialog().findViewById(Screens.id(listings, "view_edit")).performClick();
        Screens.settle(3000);
        Intent edit = Screens.started(AD_FORM);
        return Screens.open(AD_FORM, edit);
    }

    /** The laid-out card of the list that shows the text. */
    static View cardShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && Screens.texts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no card shows " + text + ": " + Screens.texts(list));
    }

    /** Scrolls Home's section list to the first section of that view type and taps it. */
    static void tapHomeSection(Activity activity, int viewType) {
        RecyclerView sections = Screens.find(activity.getWindow().getDecorView(), RecyclerView.class);
        assertNotNull("Home shows no section list", sections);
        for (int i = 0; i < sections.getAdapter().getItemCount(); i++) {
            if (sections.getAdapter().getItemViewType(i) == viewType) {
                sections.scrollToPosition(i);
                Screens.settle(500);
                RecyclerView.ViewHolder holder = sections.findViewHolderForAdapterPosition(i);
                assertNotNull("Home's section " + viewType + " is not laid out", holder);
                assertTrue("Home's section " + viewType + " is hidden", holder.itemView.isShown());
                holder.itemView.performClick();
                Screens.settle(2000);
                return;
            }
        }
        throw new AssertionError("Home has no section of type " + viewType);
    }

    /**
     * Signs the agent in through the screens: the More tab's e-mail sign-in against the stand-in's
     * KeyCloak (an agent's roles), whose result the More tab takes to load the agent's profile (the
     * verified mobile) from the server; then the remote settings of the seller's jobs.
     */
    static void signInAgent() throws Exception {
        Activity home = Screens.signInFromMoreTab("agent@example.com", "Listings-77");
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Screens.settle(2000);
        java.util.Map<String, Object> settings = new java.util.HashMap<>();
        settings.put("is_keycloak_auth_enabled", true);
        settings.put("is_homeowners_enabled", true);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(settings);
    }

    /** Stores the agent as the login does and lets the session pick it up. */
    static void logInAgent(boolean mobileVerified) {
        Application app = RuntimeEnvironment.getApplication();
        new Preference(app).saveBooleanFlagInPreference("app_tracking_requested", true);
        AppGraph graph = ((DaggerMainInjector) ((AppApplication) app).getMainInjector()).part(AppGraph.class);
        Profile profile = new Profile();
        profile.setId("77");
        profile.setExternalId("agent-77");
        profile.setName("Test Agent");
        profile.setEmail("agent@example.com");
        // the KeyCloak access token that the sign-in keeps as the auth key (the agent's in table keycloak_tokens)
        profile.setAuthKey("eyJhbGciOiJub25lIiwidHlwIjoiSldUIn0.eyJpc3MiOiJzdGFuZC1pbi9rZXljbG9hayIsInN1YiI6ImtjLWFnZW50LTc3IiwidHlwIjoiQmVhcmVyIiwiYXpwIjoiYXBwLWFuZHJvaWQiLCJleHRlcm5hbF9pZCI6ImFnZW50LTc3IiwiaWF0IjoxNzk2MDAwMDAwLCJleHAiOjE3OTYwMDA5MDAsImdyb3VwcyI6e319.");
        PhoneNumber phone = new PhoneNumber();
        phone.setMobile("+201000000077");
        profile.setPhoneNumber(phone);
        profile.setMobileVerified(mobileVerified);
        profile.setIsKeyCloakAgent(true);
        UserDataInfo user = new UserDataInfo();
        user.setProfile(profile);
        user.setIsLogin(true);
        graph.provideUserDataInfoDaoProvider.get().insertOrUpdateUserData(user);
        graph.getUserManagerProvider.get().onUserStateChanged();
        // the remote setting that shows the ad-management sections (post an ad, my properties)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("is_homeowners_enabled", (Object) true));
    }
}
