package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailViewEnumRevision2;
import com.talrinia.browselisting.detailrevision2.viewholders.QuickQueryWhatsappCTAViewHolder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import server.StubServer;

/** The revision-2 listing page that a results card opens (the library's page, as the app's resource flag picks it). */
@RunWith(StartApp.Runner.class)
public class DetailRevision2JobTest {

    private static final String PAGE = "com.talrinia.browselisting.detailrevision2.PropertyDetailActivityRevision2";

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** Its map section asks the plot finder for the parcels of the listing's location and then offers the plot finder. */
    @Test
    public void mapSectionOffersThePlotFinderOfTheListingsLocation() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        RecyclerView results = Screens.openResults(home.get());
        Screens.forgetStarted();
        results.getChildAt(0).performClick();
        Screens.settle(2000);
        Intent next = Screens.nextStarted();
        assertNotNull("the results card opened nothing", next);
        assertEquals(PAGE, next.getComponent().getClassName());
        Activity page = Screens.open(PAGE, next).get();
        Screens.settle(3000);

        assertTrue("the plot finder was not asked for the listing's location: " + server.requests(),
                server.requests().contains("GET /plotfinder/plotFinder/parcel/?externalID=5002&query= -> 200"));
        RecyclerView sections = (RecyclerView) Screens.shown(page, "rvContent");
        List<String> shown = new Screens.Compose(page.getWindow().getDecorView()).texts();
        for (int i = 0; i < sections.getAdapter().getItemCount() && !shown.contains("View on Plot Finder"); i++) {
            sections.scrollToPosition(i);
            Screens.settle(500);
            shown = new Screens.Compose(page.getWindow().getDecorView()).texts();
        }
        assertTrue("the map section offers no plot finder: " + shown, shown.contains("View on Plot Finder"));
        home.pause().stop().destroy();
    }

    /** Its SMS button (the contact flag on) opens the phone screen for the listing's contact. */
    @Test
    public void smsButtonOpensThePhoneScreen() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        RecyclerView results = Screens.openResults(home.get());
        Screens.forgetStarted();
        results.getChildAt(0).performClick();
        Screens.settle(2000);
        Activity page = Screens.open(PAGE, Screens.nextStarted()).get();
        Screens.settle(3000);
        Screens.forgetStarted();
        Screens.tap(page, "btn_sms");
        Intent next = Screens.nextStarted();
        assertNotNull("the SMS button opened nothing", next);
        assertEquals("com.ixrotor.main.browselisting.ui.SendPhoneActivity", next.getComponent().getClassName());

        // the phone screen's send button (android:onClick="attemptSendPhone") takes the user's number and opens the SMS
        // to the listing's contact, then closes
        Activity phone = Screens.open(next.getComponent().getClassName(), next).get();
        Screens.find(phone.getWindow().getDecorView(), com.talrinia.common.phonefield.PhoneEditText.class).getEditText().setText("1001234567");
        Screens.forgetStarted();
        Screens.tap(phone, "send_btn");
        Intent sms = Screens.nextStarted();
        assertNotNull("the send button opened no SMS", sms);
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("the SMS does not go to the first card's listing (7101)", "+201000000101", sms.getStringExtra("address"));
        assertTrue("the phone screen stays open", phone.isFinishing());
        home.pause().stop().destroy();
    }

    /** Its title section's "View description" opens the sheet with the listing's description. */
    @Test
    public void viewDescriptionOpensTheDescriptionSheet() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        RecyclerView results = Screens.openResults(home.get());
        Screens.forgetStarted();
        results.getChildAt(0).performClick();
        Screens.settle(2000);
        Activity page = Screens.open(PAGE, Screens.nextStarted()).get();
        Screens.settle(3000);
        new Screens.Compose(page.getWindow().getDecorView()).tap("View description");

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("View description opens no sheet", sheet);
        assertTrue("the sheet does not show the listing's description: " + Screens.texts(sheet.getWindow().getDecorView()),
                sheet.isShowing() && Screens.shows(sheet.getWindow().getDecorView(),
                        "Bright three-bedroom apartment on the second floor, close to the park and schools."));
        home.pause().stop().destroy();
    }

    /** Signed in, its "Report listing" opens the report sheet, which sends the chosen reason as the listing's report. */
    @Test
    public void reportListingSendsTheReport() throws Exception {
        Activity home = Screens.signInFromMoreTab(LoginJobTest.EMAIL, LoginJobTest.PASSWORD);
        RecyclerView results = Screens.openResults(home);
        Screens.forgetStarted();
        results.getChildAt(0).performClick();
        Screens.settle(2000);
        Activity page = Screens.open(PAGE, Screens.nextStarted()).get();
        Screens.settle(3000);
        // straight to the report row: the tools row above it keeps its placeholder's endless shimmer (no
        // home-loan figures come), whose frames the test's clock would run for ever
        RecyclerView sections = (RecyclerView) Screens.shown(page, "rvContent");
        for (int i = 0; i < sections.getAdapter().getItemCount(); i++) {
            if (sections.getAdapter().getItemViewType(i) == PropertyDetailViewEnumRevision2.REPORT_PROPERTY.getType()) {
                sections.scrollToPosition(i);
            }
        }
        Screens.settle(500);
        new Screens.Compose(page.getWindow().getDecorView()).tap("Report listing");

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("Report listing opens no sheet", sheet);
        View form = sheet.getWindow().getDecorView();
        assertTrue("the sheet offers no reasons: " + Screens.texts(form), sheet.isShowing() && Screens.shows(form, "Incorrect price"));
        Screens.tapText(form, "Incorrect price");
        int asked = server.requests().size();
        Screens.find(form, "btn_report_submit").performClick();
        Screens.settle(2000);
        assertTrue("the report was not sent: " + server.requests(asked),
                server.requests(asked).contains("POST /api7/api/listing/7101/report/ -> 201"));
        assertTrue("the sheet stays open after the report was sent", !sheet.isShowing());
    }

    /** Its sections list makes the quick-query row (the WhatsApp quick messages) with that row's holder, not a header's. */
    @Test
    public void quickQueryRowIsMadeWithItsOwnHolder() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        RecyclerView results = Screens.openResults(home.get());
        Screens.forgetStarted();
        results.getChildAt(0).performClick();
        Screens.settle(2000);
        Activity page = Screens.open(PAGE, Screens.nextStarted()).get();
        Screens.settle(3000);

        RecyclerView sections = (RecyclerView) Screens.shown(page, "rvContent");
        RecyclerView.ViewHolder row = sections.getAdapter().onCreateViewHolder(sections, PropertyDetailViewEnumRevision2.QUICK_QUERY_CTA.getType());
        assertTrue("the quick-query row is made as " + row.getClass().getSimpleName(), row instanceof QuickQueryWhatsappCTAViewHolder);
        home.pause().stop().destroy();
    }
}
