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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixrotor.main.di.AppGraph;
import com.ixrotor.main.di.DaggerMainInjector;
import com.talrinia.common.model.useraccounts.PhoneNumber;
import com.talrinia.common.model.useraccounts.Profile;
import com.talrinia.common.model.useraccounts.UserDataInfo;
import com.talrinia.common.preference.Preference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Collections;

import server.StubServer;

/**
 * The seller's jobs for a logged-in agent: posting an ad from Home (More tab, "post an ad") and
 * the agent's listings (My listings) and deleting one of them, against the stand-in server's listing
 * routes.
 * The agent is logged in the way the login screen leaves one: the user row stored as logged in
 * and the session reloaded from it (AuthViewModel.login).
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SellerJobTest {

    private static final String POST_AD = "com.ixrotor.main.post_ad.PostAdActivity";
    private static final String MY_LISTINGS = "com.talrinia.pm.mylistings.MyListingsActivityApp";

    /** HomeSectionType.ADD_PROPERTY_SECTION: Home's "post an ad" card. */
    private static final int ADD_PROPERTY_SECTION = 14;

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
    public void postAnAdFromHomeOpensTheFormWhichChecksItBeforeSending() throws Exception {
        logInAgent(true);
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Screens.forgetStarted();
        // Home's "post an ad" card (shown with the homeowners setting on)
        tapHomeSection(home.get(), ADD_PROPERTY_SECTION);
        Intent next = Screens.nextStarted();
        assertNotNull("post an ad opened nothing", next);
        assertEquals(POST_AD, next.getComponent().getClassName());

        ActivityController<? extends Activity> form = Screens.open(POST_AD, next);
        Activity post = form.get();
        TextView title = (TextView) Screens.shown(post, "et_ad_title");
        assertNotNull("the post-ad form shows no title field", title);
        assertNotNull("the post-ad form shows no post button", Screens.shown(post, "btn_post_ad"));
        title.setText("Bright apartment with garden view");

        // without a location, area and price the ad is not sent, and the user is told so
        Screens.tap(post, "btn_post_ad");
        assertFalse("the post-ad form closed", post.isFinishing());
        assertFalse("an incomplete ad was sent: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.startsWith("POST /legion/listings")));
        String message = post.getString(com.talrinia.pm.R.string.lbl_post_ad_fill_required_fields);
        assertTrue("the user is not asked to complete the form", texts(post.getWindow().getDecorView()).contains(message));
        form.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    @Test
    public void myListingsShowTheAgentsActiveListings() throws Exception {
        logInAgent(true);
        Application app = RuntimeEnvironment.getApplication();
        // as the app opens it (IPmContract.openMyListingActivity after an ad is posted)
        ActivityController<? extends Activity> listings = Screens.open(MY_LISTINGS, new Intent(app, Screens.activity(MY_LISTINGS)));
        Activity activity = listings.get();

        assertTrue("my listings asked the server for no active listings: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.startsWith("GET /legion/listings?") && r.contains("q%5Bstatus_slug_eq%5D=active") && r.endsWith("200")));
        View list = Screens.shown(activity, "recycler_ad_management");
        assertNotNull("my listings shows no list", list);
        String shown = texts(list).replace(",", "");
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
        Screens.forgetStarted();

        // a draft is kept as it is: no location yet, and still sent
        Screens.tap(post, "btn_save_draft");
        Screens.settle(3000);
        assertTrue("the draft was not sent: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.startsWith("POST /legion/listings") && r.endsWith("200")));
        assertTrue("the form stays open after the draft was kept", post.isFinishing());
        Intent result = shadowOf(post).getResultIntent();
        assertNotNull("the caller does not learn of the kept ad", result);
        com.talrinia.common.model.ui.AdInfo ad = result.getParcelableExtra("ad_info");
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
        String shown = texts(list);
        assertTrue("the inactive listing of the link is not shown: " + shown, shown.contains("Zamalek"));
        assertFalse("an active listing is shown for the inactive link: " + shown, shown.contains("Maadi"));
        listings.pause().stop().destroy();
    }

    @Test
    public void deletingAListingFromMyListingsAsksToConfirmThenTakesItOff() throws Exception {
        logInAgent(true);
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<? extends Activity> listings = Screens.open(MY_LISTINGS, new Intent(app, Screens.activity(MY_LISTINGS)));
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
        String shown = texts(list).replace(",", "");
        assertFalse("the deleted listing is still shown: " + shown, shown.contains("Maadi"));
        assertTrue("the other listing is gone too: " + shown, shown.contains("Sheikh Zayed"));
        listings.pause().stop().destroy();
    }

    /** The laid-out card of the list that shows the text. */
    static View cardShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no card shows " + text + ": " + texts(list));
    }

    /** The shown texts under the view, one per line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.isShown() && view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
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
