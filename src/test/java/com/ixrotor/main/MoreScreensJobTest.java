package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixrotor.main.di.AppModule;
import com.ixrotor.main.views.activities.ContainerActivity;
import com.talrinia.browselisting.listing.enums.FavouriteStatusEnum;
import com.talrinia.common.model.FavouritesModel;
import com.talrinia.common.model.KeyValueModel;
import com.talrinia.common.preference.Preference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;

import server.StubServer;

/**
 * The More tab's other rows and the screens that Home's links and More's ad-management links lead
 * to: the blog and the about-us and privacy pages in the app's web view, signing out, the role
 * choice (which only the REGA/Nafath flow, off here, asks for), the favourites and saved
 * searches screen that a favourites link opens, the commute page of a commute search link, and the alert
 * settings.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MoreScreensJobTest {

    private static final String BLOG = "com.ixrotor.main.views.activities.BlogActivity";
    private static final String CONTAINER = "com.ixrotor.main.views.activities.ContainerActivity";
    private static final String PHONE_VERIFICATION = "com.ixrotor.main.views.activities.accounts.PhoneVerificationActivity";
    private static final String ROLE_CONFIRMATION = "com.ixrotor.main.views.activities.RoleConfirmationActivity";
    private static final String FAVOURITES = "com.ixrotor.main.views.activities.MoreFavouriteSaveSearchActivity";
    private static final String FILTER_SEARCH = "com.ixrotor.main.browselisting.ui.FilterSearchActivityRevision1";
    private static final String GUIDES = "com.ixrotor.main.views.GuidesWebViewActivity";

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
    public void theBlogRowOpensTheBlogInTheAppsWebView() throws Exception {
        Activity home = MoreJobTest.openMoreTab();
        MoreJobTest.tapMenuRow(home, home.getString(com.bayut.bayuteg.R.string.more_blog));
        Intent next = Screens.nextStarted();
        assertNotNull("the blog row opened nothing", next);
        assertEquals(BLOG, next.getComponent().getClassName());

        Activity blog = Screens.open(BLOG, next).get();
        assertEquals(blog.getString(com.bayut.bayuteg.R.string.STR_BLOG_HEADING), Screens.text(blog, "tbTitle"));
        View title = Screens.shown(blog, "tbTitle");
        assertTrue("the blog's back button shows", Screens.shown(blog, "ivBack").getHeight() > 0);
        assertTrue("the blog's back button, title and share button lie apart", Screens.apart(Screens.shown(blog, "ivBack"), title)
                && Screens.apart(title, Screens.shown(blog, "iv_share")) && Screens.apart(Screens.shown(blog, "ivBack"), Screens.shown(blog, "iv_share")));
        assertLoads(blog, blog.getString(com.bayut.bayuteg.R.string.STR_BLOG_URL) + "?webview=1");
    }

    @Test
    public void aboutUsAndPrivacyRowsOpenTheirPages() throws Exception {
        Activity home = MoreJobTest.openMoreTab();
        String privacy = home.getString(com.bayut.bayuteg.R.string.more_privacy_policy);
        String[][] rows = {{home.getString(com.bayut.bayuteg.R.string.more_about_us), "About us", home.getString(com.bayut.bayuteg.R.string.about_us_url)},
                {privacy, privacy, home.getString(com.bayut.bayuteg.R.string.privacy_policy_url)}};
        for (String[] row : rows) {
            MoreJobTest.tapMenuRow(home, row[0]);
            Intent next = Screens.nextStarted();
            assertNotNull(row[0] + " opened nothing", next);
            assertEquals(CONTAINER, next.getComponent().getClassName());
            Activity page = Screens.open(CONTAINER, next).get();
            assertEquals(row[1], Screens.text(page, "tbTitle"));
            assertLoads(page, row[2]);
        }
    }

    @Test
    public void signingOutTellsTheServerAndOffersSignInAgain() throws Exception {
        SellerJobTest.logInAgent(true);
        Activity home = MoreJobTest.openMoreTab();
        MoreJobTest.tapMenuRow(home, home.getString(com.bayut.bayuteg.R.string.more_log_out));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("signing out asks nothing", confirm);
        assertTrue(Screens.shows(confirm.getWindow().getDecorView(), "Do you want to log out?"));
        confirm.findViewById(home.getResources().getIdentifier("textView2", "id", home.getPackageName())).performClick();
        Screens.settle(2000);

        assertTrue("the server was not told: " + server.requests(), server.requests().contains("POST /api/logout -> 200"));
        assertEquals("You have been logged out.", ShadowToast.getTextOfLatestToast());
        assertEquals(home.getString(com.bayut.bayuteg.R.string.sign_in_up_caps_str), Screens.text(home, "more_user_btn_text"));
        assertFalse("the signed-out menu still offers signing out", Screens.shows(home, home.getString(com.bayut.bayuteg.R.string.more_log_out)));
    }

    @Test
    public void theRoleChoiceOffersTheRolesAndTakesThePickedOne() throws Exception {
        SellerJobTest.logInAgent(true);
        // opened as Home opens it for the REGA/Nafath flow (bool is_rega_nafaz_enabled, off in this app)
        Activity roles = Screens.open(ROLE_CONFIRMATION, null).get();
        assertTrue("the back button and the title lie apart", Screens.apart(Screens.shown(roles, "ib_back"), Screens.shown(roles, "tv_title")));
        assertTrue("the toolbar and the texts lie apart", Screens.apart(Screens.shown(roles, "toolbar"), Screens.shown(roles, "textView16")));
        assertTrue("the texts lie apart", Screens.apart(Screens.shown(roles, "textView16"), Screens.shown(roles, "textView23")));
        assertTrue("the role field and the texts lie apart", Screens.apart(Screens.shown(roles, "textView23"), Screens.shown(roles, "tv_selected_role")));
        assertTrue("the role field and the update button lie apart", Screens.apart(Screens.shown(roles, "tv_selected_role"), Screens.shown(roles, "tv_update")));
        Screens.tap(roles, "fl_role_selector");
        Fragment picker = ((FragmentActivity) roles).getSupportFragmentManager().findFragmentByTag("UserRoleSelectionDialog");
        assertNotNull("the role picker did not open", picker);
        View close = picker.getView().findViewById(Screens.id(roles, "ib_close"));
        View roleList = picker.getView().findViewById(Screens.id(roles, "rv_user_roles"));
        View done = picker.getView().findViewById(Screens.id(roles, "btn_done"));
        assertTrue("the picker's close button, roles and done button lie apart",
                Screens.apart(close, roleList) && Screens.apart(roleList, done) && Screens.apart(close, done));
        String listed = Screens.texts(picker.getView());
        assertTrue("the picker lacks the roles: " + listed, listed.contains("Individual") && listed.contains("Agent / Broker"));
        Screens.tapText(picker.getView(), "Agent / Broker");
        picker.getView().findViewById(roles.getResources().getIdentifier("btn_done", "id", roles.getPackageName())).performClick();
        Screens.settle(1000);
        assertEquals("Agent / Broker", Screens.text(roles, "tv_selected_role"));
    }

    /** With the TruEstimate tab on (a remote setting), Home sends a favourites link to the favourites and saved-searches screen. */
    @Test
    public void aFavouritesLinkOpensTheFavouritesScreenWithTheDevicesFavourite() throws Exception {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("truestimate_bottom_bar_enabled", (Object) "variant"));
        AppModule.Companion.provideFavouritesDao(AppModule.Companion.provideUserDatabase(RuntimeEnvironment.getApplication()))
                .insertNewFavouriteModel(new FavouritesModel(0, "7101", "0", FavouriteStatusEnum.IS_TO_ADD.getValue()));
        Intent next = startedFromHomeFor("http://localhost/favorite-properties", FAVOURITES);

        Activity saved = Screens.open(FAVOURITES, next).get();
        RecyclerView list = (RecyclerView) Screens.shown(saved, "recycler_favourites");
        assertNotNull("the favourites tab shows no list", list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue("the favourite's card lacks its title", Screens.shows(list.getChildAt(0), "Sunny apartment near the park"));
    }

    /** Signed out on that screen's saved-searches tab, its sign-up (KeyCloak off) hands the result back to the tab, which can then be pulled to refresh. */
    @Test
    public void theSavedSearchesTabsSignUpComesBackToTheTab() throws Exception {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("truestimate_bottom_bar_enabled", (Object) "variant"));
        Activity saved = Screens.open(FAVOURITES, startedFromHomeFor("http://localhost/favorite-properties", FAVOURITES)).get();
        Screens.tap(saved, "rb_second");
        View page = (View) Screens.shown(saved, "loggedOutStateSavedSearch").getParent();
        Screens.tap(saved, "tv_sign_up_button");
        Intent toRegister = shadowOf(saved).peekNextStartedActivityForResult().intent;
        Activity register = Screens.open(EmailSignUpJobTest.REGISTER, toRegister).get();
        Screens.type(register, "name_et", "Lina Farouk");
        Screens.type(register, "email_et", "lina.farouk@example.com");
        Screens.type(register, "password_et", "Harbour-77");
        Screens.type(register, "confirm_password_et", "Harbour-77");
        Screens.tap(register, "create_acc_btn");
        assertTrue(server.requests().toString(), server.requests().contains("POST /api/register -> 200"));
        shadowOf(saved).receiveResult(toRegister, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        Screens.settle(2000);
        assertTrue("the saved searches cannot be pulled to refresh after the sign-up", page.findViewById(Screens.id(saved, "pull_to_refresh")).isEnabled());
    }

    @Test
    public void aCommuteSearchLinkShowsTheCommutePageInTheWebView() throws Exception {
        String link = "http://localhost/for-sale/property/cairo/?commute_active=true";
        Intent search = startedFromHomeFor(link, FILTER_SEARCH);
        Screens.open(FILTER_SEARCH, search);
        Intent next = Screens.nextStarted();
        assertNotNull("the commute link opened nothing", next);
        assertEquals(GUIDES, next.getComponent().getClassName());

        Activity commute = Screens.open(GUIDES, next).get();
        assertLoads(commute, link);
        View back = Screens.shown(commute, "ivBack");
        View title = Screens.find((View) back.getParent(), androidx.appcompat.widget.AppCompatTextView.class);
        assertTrue("the page's back button shows", back.getHeight() > 0);
        assertTrue("the page's back button and title lie apart", Screens.apart(back, title));
        assertTrue("the page lies below its toolbar", Screens.apart(Screens.shown(commute, "toolbar"), Screens.shown(commute, "webview")));
    }

    /** Opens Home with the link as the system would, and returns the start of the named screen that Home asks for. */
    private static Intent startedFromHomeFor(String link, String screen) throws ClassNotFoundException {
        new Preference(RuntimeEnvironment.getApplication()).saveBooleanFlagInPreference("app_tracking_requested", true);
        Screens.openLink(link);
        return Screens.started(screen);
    }

    private static void assertLoads(Activity activity, String url) {
        WebView page = Screens.find(activity.getWindow().getDecorView(), WebView.class);
        assertNotNull("no web page is shown", page);
        String loaded = shadowOf(page).getLastLoadedUrl();
        assertTrue("the page loaded " + loaded, loaded != null && loaded.startsWith(url));
    }

    /**
     * The alert settings show a signed-in user's e-mail alerts with their switches, and a switch is sent to the
     * server. The app's More list has no manage-alerts row, so this opens them as that row would.
     */
    @Test
    public void manageAlertsShowsTheUsersAlertsAndSendsASwitch() throws Exception {
        Activity home = Screens.signInFromMoreTab(LoginJobTest.EMAIL, LoginJobTest.PASSWORD);
        ContainerActivity.Companion.open(home, ContainerActivity.MANAGE_ALERTS, new Bundle(), null);
        Intent next = Screens.nextStarted();
        assertNotNull("manage alerts opened nothing", next);
        Activity alerts = Screens.open(CONTAINER, next).get();
        Screens.settle(2000);
        assertEquals(alerts.getString(com.bayut.bayuteg.R.string.manage_alerts_recommended_alert), Screens.text(alerts, "tv_recommended_alert"));
        assertEquals(alerts.getString(com.bayut.bayuteg.R.string.manage_alerts_recently_viewed_alert), Screens.text(alerts, "tv_recently_viewed_alert"));
        CompoundButton recommended = (CompoundButton) Screens.shown(alerts, "sc_recommended_alert_toggle");
        CompoundButton recentlyViewed = (CompoundButton) Screens.shown(alerts, "sc_recently_viewed_alert_toggle");
        assertNotNull("the alerts are not shown", recommended);
        assertTrue(recommended.isChecked());
        assertFalse(recentlyViewed.isChecked());

        Screens.tap(alerts, "sc_recently_viewed_alert_toggle");
        assertTrue("the switch was not sent: " + server.requests(), server.requests().contains("PATCH /api7/api/alerts/subscriptions/ -> 200"));
        assertTrue(recentlyViewed.isChecked());

        // A frequency picked before a switch stays shown when the switch fails (this server fails a status change).
        server.answer("{\"method\": \"PATCH\", \"path\": \"/api7/api/alerts/subscriptions/\", \"when\": {\"body.frequency\": \"\"}, \"status\": 500, \"answer\": {}}");
        ((Spinner) Screens.shown(alerts, "recommended_spinner")).setSelection(2); // daily
        Screens.settle(500);
        Screens.tap(alerts, "sc_recommended_alert_toggle");
        server.clearAnswers();
        assertEquals("a failed switch showed the frequency from before the pick", "daily",
                ((KeyValueModel<?>) ((Spinner) Screens.shown(alerts, "recommended_spinner")).getSelectedItem()).getKey());
    }

    /** Switching on an alert the user has none of yet creates it with the settings the app sends. */
    @Test
    public void switchingOnAMissingAlertCreatesItWithItsSettings() throws Exception {
        Activity home = Screens.signInFromMoreTab("omar.nasser@example.com", "Harbour-77");
        // this server refuses a new alert whose body does not say what kind of alert it is
        server.answer("{\"method\": \"POST\", \"path\": \"/api7/api/alerts/{notificationType}/\", \"when\": {\"body.type\": \"\"}, \"status\": 400, \"answer\": {\"type\": [\"This field is required.\"]}}");
        try {
            ContainerActivity.Companion.open(home, ContainerActivity.MANAGE_ALERTS, new Bundle(), null);
            Activity alerts = Screens.open(CONTAINER, Screens.nextStarted()).get();
            Screens.settle(2000);
            CompoundButton recentlyViewed = (CompoundButton) Screens.shown(alerts, "sc_recently_viewed_alert_toggle");
            assertFalse(recentlyViewed.isChecked());

            Screens.tap(alerts, "sc_recently_viewed_alert_toggle");
            assertTrue("the new alert was not created: " + server.requests(), server.requests().stream()
                    .anyMatch(r -> r.startsWith("POST /api7/api/alerts/recently_viewed_email/") && r.endsWith("-> 200")));
            assertTrue(recentlyViewed.isChecked());
        } finally {
            server.clearAnswers();
        }
    }
}
