package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixrotor.main.di.AppGraph;
import com.ixrotor.main.di.DaggerMainInjector;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.useraccounts.UserDataInfo;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.pm.ui.dialog.AdActionsBottomSheet;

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
import java.util.Collections;

import server.StubServer;

/**
 * My properties (More tab, a paid agent): the holder, with its drafts tab, reads the agent's quota
 * and its uploaded tab lists the agent's active listings from the server, and a listing's menu edits it in the ad form, whose saved change the tab then shows;
 * the More tab's drafts row opens the holder on its drafts tab.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyPropertiesJobTest {

    static final String AD_FORM = "com.talrinia.pm.extended.ui.activities.AdActivityRevision2";

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** The holder (with its drafts tab) reads the agent's quota without an error and opens on the uploaded tab. */
    @Test
    public void aPaidAgentsUploadedTabListsTheirActiveListings() throws Exception {
        ActivityController<? extends Activity> screen = AccountExtrasJobTest.openMyPropertiesAsPaidAgent();
        Fragment holder = ((FragmentActivity) screen.get()).getSupportFragmentManager().findFragmentByTag("MyPropertiesFragment");
        TabLayout tabs = holder.getView().findViewById(Screens.id(screen.get(), "tabLayout"));
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(Screens.texts(tabs.getTabAt(i).getCustomView()));
        }
        assertTrue("the holder lacks its drafts tab: " + titles, titles.toString().contains(screen.get().getString(com.talrinia.pm.R.string.STR_DRAFTS_SMALL)));
        assertTrue("the agent's quota was not read: " + server.requests(), server.requests().stream()
                .anyMatch(r -> r.startsWith("GET /legion/dashboard/qc_summary?subject_id=77") && r.endsWith("200")));
        assertFalse("a server error is shown", Screens.texts(screen.get().getWindow().getDecorView())
                .contains(screen.get().getString(com.talrinia.pm.R.string.STR_SERVER_ERROR)));
        assertTrue("the uploaded tab asked the server for no active listings: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.startsWith("GET /legion/listings?") && r.contains("q%5Bstatus_slug_eq%5D=active") && r.endsWith("200")));
        String shown = Screens.texts(uploadedTab(screen.get())).replace(",", "");
        assertTrue("the listing in Maadi is not shown: " + shown, shown.contains("Maadi") && shown.contains("2500000"));
        assertTrue("the listing in Sheikh Zayed is not shown: " + shown, shown.contains("Sheikh Zayed") && shown.contains("9800000"));
        assertFalse("an inactive listing is shown: " + shown, shown.contains("Zamalek"));
        screen.pause().stop().destroy();
    }

    /** An active listing's card reads as approved; one hidden from its card reads "Hidden", also when the tab opens again. */
    @Test
    public void aListingHiddenFromItsCardShowsHiddenAndTheOthersTheirStatus() throws Exception {
        ActivityController<? extends Activity> screen = AccountExtrasJobTest.openMyPropertiesAsPaidAgent();
        RecyclerView list = uploadedTab(screen.get()).findViewById(Screens.id(screen.get(), "recycler_ad_management"));
        String approved = screen.get().getString(com.talrinia.pm.R.string.status_approved);
        String hidden = screen.get().getString(com.talrinia.pm.R.string.state_zero_status);
        assertEquals("the active listing's status", approved, Screens.text(SellerJobTest.cardShowing(list, "Maadi, Cairo"), "status_tv"));
        try {
            // the card's hide button (the actions sheet offers hide only for the helper's "on" and "edited" statuses)
            View hide = SellerJobTest.cardShowing(list, "Maadi, Cairo").findViewById(Screens.id(screen.get(), "show_hide_property_ib"));
            assertTrue("the card shows no hide button", hide.isShown());
            hide.performClick();
            Screens.settle(500);
            ShadowDialog.getLatestDialog().findViewById(Screens.id(screen.get(), "positiveButton")).performClick();
            Screens.settle(3000);
            assertTrue("the hide did not reach the server: " + server.requests(),
                    server.requests().contains("PATCH /legion/listings/5101/toggle_visibility -> 200"));
            assertEquals("the hidden listing's status", hidden, Screens.text(SellerJobTest.cardShowing(list, "Maadi, Cairo"), "status_tv"));
            screen.pause().stop().destroy();
            screen = AccountExtrasJobTest.openMyPropertiesAsPaidAgent();
            list = uploadedTab(screen.get()).findViewById(Screens.id(screen.get(), "recycler_ad_management"));
            assertEquals("the listing is no longer hidden after reopening", hidden, Screens.text(SellerJobTest.cardShowing(list, "Maadi, Cairo"), "status_tv"));
            assertEquals("the other listing's status", approved, Screens.text(SellerJobTest.cardShowing(list, "Sheikh Zayed, Cairo"), "status_tv"));
        } finally {
            // the other tests list the listing as shown
            server.reset();
        }
        screen.pause().stop().destroy();
    }

    @Test
    public void anAgentEditsAListingFromItsMenuAndTheTabShowsTheChange() throws Exception {
        ActivityController<? extends Activity> screen = AccountExtrasJobTest.openMyPropertiesAsPaidAgent();
        RecyclerView list = uploadedTab(screen.get()).findViewById(Screens.id(screen.get(), "recycler_ad_management"));
        Intent edit = editFromMenu(screen.get(), list);
        Activity form = Screens.open(AD_FORM, edit).get();
        assertEquals("the form does not show the listing's price", "2500000", Screens.text(form, "et_price"));
        Screens.type(form, "et_price", "2600000");
        Screens.tap(form, "tv_upload_now");
        Screens.settle(3000);
        assertTrue("the edited listing did not reach the server: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.startsWith("PUT /legion/listings/5101") && r.endsWith("200")));
        assertTrue("the form stays open after the listing was updated", form.isFinishing());

        shadowOf(screen.get()).receiveResult(edit, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Screens.settle(1000);
        String shown = Screens.texts(SellerJobTest.cardShowing(list, "Maadi, Cairo")).replace(",", "");
        assertTrue("the tab does not show the new price: " + shown, shown.contains("2600000"));
        screen.pause().stop().destroy();
    }

    @Test
    public void aListingsCardOpensItsPageWhoseDeleteLeavesTheTab() throws Exception {
        ActivityController<? extends Activity> screen = AccountExtrasJobTest.openMyPropertiesAsPaidAgent();
        RecyclerView list = uploadedTab(screen.get()).findViewById(Screens.id(screen.get(), "recycler_ad_management"));
        Screens.forgetStarted();
        SellerJobTest.cardShowing(list, "Maadi, Cairo").performClick();
        Intent page = Screens.nextStarted();
        assertNotNull("the listing's card opened nothing", page);
        assertEquals("com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3", page.getComponent().getClassName());
        ArrayList<PropertyInfo> shown = page.getParcelableArrayListExtra("property_info_list");
        assertEquals("Sunny apartment in Maadi", shown.get(0).getTitle());
        // the page shows it as the user's own listing, with its Edit section
        Activity detail = Screens.open(page.getComponent().getClassName(), page).get();
        Screens.settle(3000);
        assertNotNull("the page does not show the listing's Edit section", Screens.section(detail, "ll_edit"));
        // a listing deleted on its page leaves the uploaded tab once the page hands back
        deleteOnItsPage(detail);
        assertTrue("the page did not close after the delete", detail.isFinishing());
        shadowOf(screen.get()).receiveResult(page, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        Screens.settle(1000);
        try {
            assertFalse("the deleted listing is still shown", Screens.texts(list).contains("Maadi"));
        } finally {
            // the other tests list the deleted listing again
            server.reset();
        }
        screen.pause().stop().destroy();
    }

    /** A delete that the server refuses leaves the listing's page open: the page is not closed as if the listing were deleted. */
    @Test
    public void aDeleteTheServerRefusesLeavesTheListingsPageOpen() throws Exception {
        ActivityController<? extends Activity> screen = AccountExtrasJobTest.openMyPropertiesAsPaidAgent();
        RecyclerView list = uploadedTab(screen.get()).findViewById(Screens.id(screen.get(), "recycler_ad_management"));
        Screens.forgetStarted();
        SellerJobTest.cardShowing(list, "Maadi, Cairo").performClick();
        Intent page = Screens.nextStarted();
        Activity detail = Screens.open(page.getComponent().getClassName(), page).get();
        Screens.settle(3000);
        server.answer("{\"method\": \"DELETE\", \"path\": \"/toblerone/listings/{id}\", \"status\": 500, \"answer\": {\"message\": \"The listing could not be deleted\"}}");
        try {
            deleteOnItsPage(detail);
        } finally {
            server.clearAnswers();
        }
        assertTrue("the delete did not reach the server: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.startsWith("DELETE /toblerone/listings/") && r.endsWith("500")));
        assertFalse("the page closed as if the refused delete had deleted the listing", detail.isFinishing());
        screen.pause().stop().destroy();
    }

    /** Taps Delete in the listing page's actions section and confirms the sheet, as the user does. */
    private static void deleteOnItsPage(Activity detail) {
        View actions = Screens.section(detail, "ll_actions2");
        assertNotNull("the page offers no delete", actions);
        actions.findViewById(Screens.id(detail, "ll_actions2")).performClick();
        Screens.settle(500);
        ShadowDialog.getLatestDialog().findViewById(Screens.id(detail, "positiveButton")).performClick();
        Screens.settle(3000);
    }

    /** The edit form's features row opens the revision-2 picker (its back arrow closes it), whose pick goes out with the edit. */
    @Test
    public void featuresPickedInTheEditFormGoOutWithTheEdit() throws Exception {
        ActivityController<? extends Activity> screen = AccountExtrasJobTest.openMyPropertiesAsPaidAgent();
        RecyclerView list = uploadedTab(screen.get()).findViewById(Screens.id(screen.get(), "recycler_ad_management"));
        Activity form = Screens.open(AD_FORM, editFromMenu(screen.get(), list)).get();
        Screens.tap(form, "tv_features");
        Intent pick = Screens.nextStarted();
        assertEquals("com.talrinia.pm.extended.ui.activities.AddPropertyFeaturesActivityRevision2", pick.getComponent().getClassName());
        Activity closed = Screens.open(pick.getComponent().getClassName(), pick).get();
        Screens.tap(closed, "back_arrow");
        assertTrue("the back arrow leaves the picker open or with a result", closed.isFinishing() && shadowOf(closed).getResultCode() == Activity.RESULT_CANCELED);
        // the first group opens expanded, so its features show without a tap
        ActivityController<? extends Activity> features = Screens.open(pick.getComponent().getClassName(), pick);
        // the group's header reads icon, name, arrow side by side
        assertTrue("the features group's icon and name lie on each other",
                Screens.apart(Screens.shown(features.get(), "feature_group_icon"), Screens.shown(features.get(), "parent_name_tv")));
        Screens.tapText(features.get(), "Balcony");
        Screens.tap(features.get(), "reset_tv");
        shadowOf(form).receiveResult(pick, shadowOf(features.get()).getResultCode(), shadowOf(features.get()).getResultIntent());
        // only an edit that carries the picked feature is answered with 202
        assertEditSent(form, "~\\\"feature_id\\\":\\\"101\\\"", "5101", "the picked feature");
        features.pause().stop().destroy();
        screen.pause().stop().destroy();
    }

    /** The edit form's location row opens the picker with the listing's place already chosen. */
    @Test
    public void theEditFormsLocationRowOpensThePickerWithTheListingsPlace() throws Exception {
        ActivityController<? extends Activity> screen = AccountExtrasJobTest.openMyPropertiesAsPaidAgent();
        RecyclerView list = uploadedTab(screen.get()).findViewById(Screens.id(screen.get(), "recycler_ad_management"));
        Activity form = Screens.open(AD_FORM, editFromMenu(screen.get(), list)).get();
        Screens.forgetStarted();
        Screens.tap(form, "tv_location_title");
        Intent pick = Screens.nextStarted();
        assertNotNull("the location row opened nothing", pick);
        Activity picker = Screens.open(pick.getComponent().getClassName(), pick).get();
        Screens.settle(1000);
        // the chosen places show as chips: this app's picker is the chip layout (add_location_rev1_enabled)
        String chosen = Screens.texts(picker.findViewById(Screens.id(picker, "recycler_selected_location")));
        assertTrue("the picker does not show the listing's place as chosen: " + chosen, chosen.contains("Maadi"));
        screen.pause().stop().destroy();
    }

    /** A description typed in the edit form's sheet goes out with the edit. */
    @Test
    public void aDescriptionTypedInItsSheetGoesOutWithTheEdit() throws Exception {
        ActivityController<? extends Activity> screen = AccountExtrasJobTest.openMyPropertiesAsPaidAgent();
        RecyclerView list = uploadedTab(screen.get()).findViewById(Screens.id(screen.get(), "recycler_ad_management"));
        Activity form = Screens.open(AD_FORM, editFromMenu(screen.get(), list)).get();
        Screens.tap(form, "et_ad_description");
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(Screens.id(form, "et_input_detail"))).setText("Sunny apartment in Maadi, newly painted, ready to move in.");
        sheet.findViewById(Screens.id(form, "done_tv")).performClick();
        Screens.settle(500);
        assertEditSent(form, "~newly painted", "5101", "the typed description");
        screen.pause().stop().destroy();
    }

    /** A listing without Arabic texts (auto-translated) is saved with its place on the map. */
    @Test
    public void aListingWithoutArabicTextsIsSavedWithItsPlace() throws Exception {
        ActivityController<? extends Activity> screen = AccountExtrasJobTest.openMyPropertiesAsPaidAgent();
        RecyclerView list = uploadedTab(screen.get()).findViewById(Screens.id(screen.get(), "recycler_ad_management"));
        Activity form = Screens.open(AD_FORM, editFromMenu(screen.get(), list, "Sheikh Zayed, Cairo")).get();
        assertEditSent(form, "~\\\"latitude\\\":29.96", "5102", "the listing's place");
        screen.pause().stop().destroy();
    }

    /** A listing's feature kept through the edit goes out as its own record (not as a new one). */
    @Test
    public void aListingsKeptFeatureGoesOutAsItsRecord() throws Exception {
        ActivityController<? extends Activity> screen = AccountExtrasJobTest.openMyPropertiesAsPaidAgent();
        RecyclerView list = uploadedTab(screen.get()).findViewById(Screens.id(screen.get(), "recycler_ad_management"));
        Activity form = Screens.open(AD_FORM, editFromMenu(screen.get(), list, "Sheikh Zayed, Cairo")).get();
        assertEditSent(form, "~\\\"id\\\":9001", "5102", "the listing's Balcony record");
        screen.pause().stop().destroy();
    }

    /** The More tab's drafts row opens My properties on its drafts tab, for a paid agent as for a free user with a role. */
    @Test
    public void aPaidAgentsDraftsRowOpensTheHolderOnItsDraftsTab() throws Exception {
        ActivityController<? extends Activity> screen = Screens.open(STATIC_SCREEN, draftsFromMoreTab(true));
        Fragment holder = ((FragmentActivity) screen.get()).getSupportFragmentManager().findFragmentByTag("MyPropertiesFragment");
        assertNotNull("the drafts row opened an empty screen", holder);
        assertTrue("the drafts tab is not shown", holder.getChildFragmentManager().findFragmentByTag("f0").getView().isShown());
        screen.pause().stop().destroy();
    }

    @Test
    public void aFreeUsersDraftsRowOpensTheDrafts() throws Exception {
        new PreferenceHandler(RuntimeEnvironment.getApplication()).savePhoneVerificationStatus(true, "+201000000077");
        draftsFromMoreTab(false);
    }

    static final String STATIC_SCREEN = "com.ixrotor.main.modules.propertymanagement.ui.activity.StaticScreenActivity";

    /** A logged-in agent with a role taps the More tab's drafts row; returns the screen it starts. */
    private static Intent draftsFromMoreTab(boolean paid) throws Exception {
        SellerJobTest.logInAgent(true);
        AppGraph graph = ((DaggerMainInjector) ((AppApplication) RuntimeEnvironment.getApplication()).getMainInjector()).part(AppGraph.class);
        UserDataInfo user = graph.provideUserDataInfoDaoProvider.get().getLoggedInUser();
        user.getProfile().setIsPaid(paid);
        user.getProfile().setIdentityIds(new ArrayList<>(Collections.singletonList(2)));
        graph.provideUserDataInfoDaoProvider.get().insertOrUpdateUserData(user);
        graph.getUserManagerProvider.get().onUserStateChanged();
        Screens.tap(MoreJobTest.openMoreTab(), "tv_drafts");
        Intent next = Screens.nextStarted();
        assertNotNull("the drafts row opened nothing", next);
        assertEquals(STATIC_SCREEN, next.getComponent().getClassName());
        return next;
    }

    /** Uploads the edit form; only an edit of the listing whose body holds the given text is answered with 202. */
    static void assertEditSent(Activity form, String bodyHas, String listing, String what) {
        server.answer("{\"method\": \"PUT\", \"path\": \"/legion/listings/{id}\", \"when\": {\"body.listing\": \"" + bodyHas + "\"}, \"status\": 202, \"answer\": {\"success\": true}}");
        try {
            Screens.tap(form, "tv_upload_now");
            Screens.settle(3000);
            assertTrue("the edit was not sent with " + what + ": " + server.requests(),
                    server.requests().stream().anyMatch(r -> r.startsWith("PUT /legion/listings/" + listing) && r.endsWith("202")));
        } finally {
            server.clearAnswers();
        }
    }

    /** Taps edit in the Maadi (or the given) listing's menu and returns the ad form's intent that it starts. */
    static Intent editFromMenu(Activity screen, RecyclerView list) {
        return editFromMenu(screen, list, "Maadi, Cairo");
    }

    static Intent editFromMenu(Activity screen, RecyclerView list, String card) {
        SellerJobTest.cardShowing(list, card).findViewById(Screens.id(screen, "btn_dots_menu")).performClick();
        Screens.settle(1000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the listing's menu is not shown", sheet instanceof AdActionsBottomSheet && sheet.isShowing());
        sheet.findViewById(Screens.id(screen, "view_edit")).performClick();
        Screens.settle(2000);
        Intent edit = Screens.nextStarted();
        assertEquals(AD_FORM, edit.getComponent().getClassName());
        return edit;
    }

    /** The view of the holder's uploaded tab (the pager's second page). */
    static View uploadedTab(Activity screen) {
        Fragment holder = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("MyPropertiesFragment");
        View tab = holder.getChildFragmentManager().findFragmentByTag("f1").getView();
        assertTrue("the uploaded tab is not shown", tab.isShown());
        return tab;
    }
}
