package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.phonefield.PhoneEditTextRevision2;
import com.talrinia.common.preference.Preference;
import com.talrinia.common.preference.PreferenceHandler;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Collections;

import server.StubServer;

/**
 * The More tab's jobs, reached the way a user reaches them: Home, the More tab, a row of its menu.
 * Contact us sends the filled-in form to the server and Settings keeps a picked currency (job 23);
 * Notifications opens the inbox with the server's messages (job 21); the notification center's master switch asks first.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MoreJobTest {

    private static final String CONTAINER = "com.ixrotor.main.views.activities.ContainerActivity";
    private static final String MAP = "com.talrinia.common.ui.MapBoxActivity";
    private static final String NOTIFICATIONS = "com.ixrotor.main.notifications.NotificationsActivity";
    static final String SETTINGS = "com.ixrotor.main.views.activities.AppSettingsActivity";
    private static final String CONTACT_US_SENT = "POST /api7/api/send-contact-us-email/ -> 202";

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
    public void contactUsSendsTheFormFromTheMoreTab() throws Exception {
        Activity home = openMoreTab();
        tapMenuRow(home, home.getString(com.bayut.bayuteg.R.string.more_contact_us));
        Intent next = Screens.nextStarted();
        assertNotNull("Contact us opened nothing", next);
        assertEquals(CONTAINER, next.getComponent().getClassName());

        Activity contact = Screens.open(CONTAINER, next).get();
        Screens.type(contact, "name_et", "Sara Adel");
        Screens.type(contact, "email_et", "sara@example.org");
        Screens.type(contact, "subject_et", "Listing question");
        Screens.type(contact, "message_et", "Please call me back about the flat.");
        PhoneEditTextRevision2 phone = (PhoneEditTextRevision2) Screens.shown(contact, "phone_et");
        assertNotNull("Contact us shows no phone field", phone);
        phone.getEditText().setText("1001234567");

        // the office's map view opens the map, whose Done hands back the position it shows
        Screens.forgetStarted();
        Screens.tap(contact, "map_layout");
        Intent mapIntent = Screens.started(MAP);
        com.talrinia.common.model.Geography office = mapIntent.getParcelableExtra("Geography");
        ActivityController<? extends Activity> leftMap = Screens.open(MAP, mapIntent);
        Screens.tap(leftMap.get(), "map_back");
        assertTrue("Back left the map open", leftMap.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, org.robolectric.Shadows.shadowOf(leftMap.get()).getResultCode());
        leftMap.pause().stop().destroy();
        ActivityController<? extends Activity> mapScreen = Screens.open(MAP, mapIntent);
        Activity map = mapScreen.get();
        Screens.tap(map, "map_done");
        assertTrue("Done left the map open", map.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(map).getResultCode());
        Intent position = org.robolectric.Shadows.shadowOf(map).getResultIntent();
        assertEquals(office.getLat(), position.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(office.getLng(), position.getDoubleExtra("longitude", 0), 1e-9);
        mapScreen.pause().stop().destroy();

        // only the form with the typed subject is answered with 202
        server.answer("{\"method\": \"POST\", \"path\": \"/api7/api/send-contact-us-email/\", \"when\": {\"form.sender_subject\": \"Listing question\"},"
                + " \"status\": 202, \"answer\": {\"status\": \"sent\"}}");
        try {
            Screens.tap(contact, "send_layout");
        } finally {
            server.clearAnswers();
        }

        assertTrue("the form did not reach the server with the typed subject: " + server.requests(), server.requests().contains(CONTACT_US_SENT));
        assertTrue("Contact us stayed open after the form was sent", contact.isFinishing());
    }

    @Test
    public void notificationsOpenTheInboxFromTheMoreTab() throws Exception {
        // The notifications row is switched on by the remote setting the server delivers.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("enable_notifications_hub", (Object) "true"));
        Activity home = openMoreTab();
        tapMenuRow(home, "Notifications");
        Intent next = Screens.nextStarted();
        assertNotNull("Notifications opened nothing", next);
        assertEquals(NOTIFICATIONS, next.getComponent().getClassName());

        Activity inbox = Screens.open(NOTIFICATIONS, next).get();
        // the inbox syncs the server's messages (table moengage_inbox): newest first under their date headers
        View decor = inbox.getWindow().getDecorView();
        String[] order = {"December 11th, 2026", "Price drop: Sunny apartment in Maadi", "New villas for sale in New Cairo",
                "December 9th, 2026", "Your saved search has new rentals in Cairo"};
        String shown = textsOnceShown(decor, order[4]);
        for (int i = 1; i < order.length; i++) {
            assertTrue(order[i - 1] + " is not listed before " + order[i] + ": " + shown,
                    shown.contains(order[i - 1]) && shown.indexOf(order[i - 1]) < shown.indexOf(order[i]));
        }
        assertTrue("the date header, the message and its image lie on each other", Screens.apart(Screens.withText(decor, order[0]), Screens.withText(decor, order[1]))
                && Screens.apart(Screens.withText(decor, order[1]), Screens.shown(inbox, "iv_notification_image")));
        // a tapped message is marked read and opens its link
        assertEquals("a new message is not marked unread", View.VISIBLE, unreadMark(inbox, order[1]).getVisibility());
        Screens.forgetStarted();
        Screens.tapText(inbox, order[1]);
        assertEquals("the message's link opened no listing page", "com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3", Screens.nextStarted().getComponent().getClassName());
        assertEquals("the tapped message is still unread", View.INVISIBLE, unreadMark(inbox, order[1]).getVisibility());
        // a day's clear button (the first tap shows it, the second clears) deletes its messages, which a new sync leaves out
        Screens.tap(inbox, "ll_clear");
        Screens.tap(inbox, "ll_clear");
        Activity again = Screens.open(NOTIFICATIONS, next).get();
        shown = textsOnceShown(again.getWindow().getDecorView(), order[4]);
        assertTrue("a deleted message is listed again: " + shown, shown.contains(order[4]) && !shown.contains(order[1]) && !shown.contains(order[2]));
    }

    /** The screen's texts once the text shows (the inbox syncs in the background), or after 20 s. */
    private static String textsOnceShown(View decor, String text) {
        for (int waited = 0; waited < 20000 && !Screens.texts(decor).contains(text); waited += 500) {
            Screens.settle(500);
        }
        return Screens.texts(decor);
    }

    /** The unread mark of the inbox row that shows the message. */
    private static View unreadMark(Activity inbox, String message) {
        View row = Screens.withText(inbox.getWindow().getDecorView(), message);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        return Screens.find(row, "v_unread_indicator");
    }

    @Test
    public void theMasterSwitchAsksFirstAndItsSheetCancelsOrOpensTheSettings() throws Exception {
        // The notification center is opened as the More tab's notification-center row opens it.
        Activity center = Screens.open("com.ixrotor.main.views.activities.NotificationCenterActivity", null).get();
        SwitchCompat all = (SwitchCompat) Screens.shown(center, "all_notification_switch");
        assertTrue("notifications are on, the master switch is not", all.isChecked());

        all.performClick();
        Screens.settle(1000);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("switching off asks nothing", sheet != null && sheet.isShowing());
        Screens.tapText(sheet.getWindow().getDecorView(), center.getString(com.bayut.bayuteg.R.string.cancel));
        assertTrue("cancel left the sheet open", !sheet.isShowing());
        assertTrue("cancel did not turn the master switch back on", all.isChecked());

        Screens.forgetStarted();
        all.performClick();
        Screens.settle(1000);
        Screens.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                center.getString(com.bayut.bayuteg.R.string.btn_text_open_settings));
        Intent next = Screens.nextStarted();
        assertNotNull("open settings opened nothing", next);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.getAction());
    }

    @Test
    public void contactUsKeepsAFormWithABadEmailFromTheServer() throws Exception {
        Activity home = openMoreTab();
        tapMenuRow(home, home.getString(com.bayut.bayuteg.R.string.more_contact_us));
        Activity contact = Screens.open(CONTAINER, Screens.nextStarted()).get();
        int sent = server.requests().size();
        Screens.type(contact, "name_et", "Sara Adel");
        Screens.type(contact, "email_et", "sara-at-example");
        Screens.type(contact, "subject_et", "Listing question");
        Screens.type(contact, "message_et", "Please call me back about the flat.");
        ((PhoneEditTextRevision2) Screens.shown(contact, "phone_et")).getEditText().setText("1001234567");
        Screens.tap(contact, "send_layout");

        TextInputLayout email = (TextInputLayout) Screens.shown(contact, "email_textinput");
        assertNotNull("the bad e-mail is not marked", email.getError());
        assertEquals("a form with a bad e-mail was sent", sent, server.requests().size());
        assertTrue("Contact us closed on a bad e-mail", !contact.isFinishing());
    }

    @Test
    public void aCurrencyPickedInSettingsIsKeptAfterTheRestart() throws Exception {
        Activity home = openMoreTab();
        tapMenuRow(home, home.getString(com.bayut.bayuteg.R.string.more_settings));
        Intent next = Screens.nextStarted();
        assertNotNull("Settings opened nothing", next);
        assertEquals(SETTINGS, next.getComponent().getClassName());

        Activity settings = Screens.open(SETTINGS, next).get();
        Spinner currencies = (Spinner) Screens.shown(settings, "spinner_currency");
        assertNotNull("Settings shows no currencies", currencies);
        currencies.setSelection(position(currencies, "USD"));
        Screens.settle(500);
        Screens.tap(settings, "tv_update_button");
        Intent restart = Screens.nextStarted();
        assertNotNull("saving the settings did not restart the app", restart);
        assertEquals(Screens.HOME, restart.getComponent().getClassName());

        Activity again = Screens.open(SETTINGS, null).get();
        CurrencyInfo shown = (CurrencyInfo) ((Spinner) Screens.shown(again, "spinner_currency")).getSelectedItem();
        assertEquals("USD", shown.getBankCode());
    }

    @Test
    public void aLanguagePickedInTheMoreTabIsSavedAndTheAppRestarts() throws Exception {
        Intent restart = pickLanguage(openMoreTab(), 1);
        assertEquals("ar", new PreferenceHandler(RuntimeEnvironment.getApplication()).getLanguage());
        assertNotNull("the language change did not restart the app", restart);
        assertEquals(Screens.HOME, restart.getComponent().getClassName());

        // the restarted Home reads values-ar and lays out right to left; English brings both back
        Activity arabic = Screens.open(Screens.HOME, restart).get();
        assertEquals("غرف نوم", arabic.getResources().getQuantityString(com.bayut.bayuteg.R.plurals.numberOfBedrooms, 3));
        assertEquals(View.LAYOUT_DIRECTION_RTL, Screens.shown(arabic, "bottom_nav_more_id").getLayoutDirection());
        Screens.tap(arabic, "bottom_nav_more_id");
        Activity english = Screens.open(Screens.HOME, pickLanguage(arabic, 0)).get();
        assertEquals("Bedrooms", english.getResources().getQuantityString(com.bayut.bayuteg.R.plurals.numberOfBedrooms, 3));
        assertEquals(View.LAYOUT_DIRECTION_LTR, Screens.shown(english, "bottom_nav_more_id").getLayoutDirection());
    }

    /** The More tab's Language row -> the sheet's language at that position -> Apply; the restart asked for. */
    static Intent pickLanguage(Activity home, int position) {
        Screens.forgetStarted();
        tapMenuRow(home, home.getString(com.bayut.bayuteg.R.string.language_str));
        Fragment sheet = null;
        for (Fragment shown : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (shown.getClass().getSimpleName().equals("LanguageSelectionBottomSheet")) {
                sheet = shown;
            }
        }
        assertNotNull("the language sheet did not open", sheet);
        RecyclerView languages = sheet.getView().findViewById(Screens.id(home, "recycler_language_selection"));
        assertEquals("the sheet lists no languages", 2, languages.getAdapter().getItemCount());
        languages.scrollToPosition(position);
        Screens.settle(500);
        ((CheckBox) languages.findViewHolderForAdapterPosition(position).itemView.findViewById(Screens.id(home, "frequency_cb"))).performClick();
        sheet.getView().findViewById(Screens.id(home, "btn_apply")).performClick();
        Screens.settle(1000);
        return Screens.nextStarted();
    }

    /** Opens Home after the first-run questions and taps the More tab. */
    /** Edit profile, with KeyCloak sign-in off: the profile settings open with the user's currency to pick. */
    @Test
    public void editProfileOpensTheProfileSettings() throws Exception {
        SellerJobTest.logInAgent(true);
        // the user as the legacy sign-in stores it, with its settings
        com.ixrotor.main.di.AppGraph graph = ((com.ixrotor.main.di.DaggerMainInjector) ((AppApplication) RuntimeEnvironment.getApplication()).getMainInjector()).part(com.ixrotor.main.di.AppGraph.class);
        com.talrinia.common.model.useraccounts.UserDataInfo user = graph.provideUserDataInfoDaoProvider.get().getLoggedInUser();
        user.setSettings(new com.talrinia.common.model.useraccounts.Settings());
        graph.provideUserDataInfoDaoProvider.get().insertOrUpdateUserData(user);
        Activity home = openMoreTab();
        View edit = Screens.shown(home, "iv_edit_profile");
        Screens.tap(home, edit != null ? "iv_edit_profile" : "btn_edit_profile");
        Intent next = Screens.nextStarted();
        assertNotNull("edit profile opens nothing", next);
        assertEquals("com.ixrotor.main.views.activities.accounts.ProfileSettingsActivityApp", next.getComponent().getClassName());
        Activity profile = Screens.open(next.getComponent().getClassName(), next).get();
        Screens.settle(1000);
        assertTrue("the profile settings closed", !profile.isFinishing());
        Spinner currency = Screens.find(profile.getWindow().getDecorView(), Spinner.class);
        assertNotNull("the profile settings offer no currency", currency);
        assertEquals("the currency shown", "Egypt (EGP)", Screens.texts(currency).trim());
    }

    static Activity openMoreTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new Preference(app).saveBooleanFlagInPreference("app_tracking_requested", true);
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Screens.tap(home.get(), "bottom_nav_more_id");
        Screens.forgetStarted();
        return home.get();
    }

    /** Taps the More menu's row that shows the text, as a tap on a list row arrives. */
    /** Signs out from the shown More tab: its log-out row, then the confirmation's yes. */
    static void signOut(Activity home) {
        tapMenuRow(home, home.getString(com.bayut.bayuteg.R.string.more_log_out));
        ShadowDialog.getLatestDialog().findViewById(Screens.id(home, "textView2")).performClick();
        Screens.settle(2000);
    }

    static void tapMenuRow(Activity activity, String text) {
        ExpandableListView list = (ExpandableListView) Screens.shown(activity, "more_items_list");
        assertNotNull("the More tab shows no menu", list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView label = row.findViewById(row.getResources().getIdentifier("item_text", "id", activity.getPackageName()));
            if (label != null && text.contentEquals(label.getText())) {
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                Screens.settle(2000);
                return;
            }
        }
        throw new AssertionError("the More menu has no row " + text);
    }

    static int position(Spinner spinner, String bankCode) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (bankCode.equals(((CurrencyInfo) spinner.getAdapter().getItem(i)).getBankCode())) {
                return i;
            }
        }
        throw new AssertionError("Settings offers no currency " + bankCode);
    }
}
