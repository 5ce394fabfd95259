package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.talrinia.common.phonefield.PhoneEditTextRevision1;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.IOException;

import server.StubServer;

/**
 * The loan form as the mortgage calculator opens it, sent to the server; and the detail page's
 * favourite, whose snackbar opens the favourites screen.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoanAndFavouritesJobTest {

    private static final String APPLY = "com.ixrotor.main.detail.ui.ApplyForLoanActivity";
    private static final String FAVOURITES = "com.ixrotor.main.views.activities.FavoritesActivity";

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
    public void theLoanFormSendsTheApplicationOfTheListing() throws Exception {
        Activity mortgage = MortgageJobTest.openMortgageOfListing();
        Screens.forgetStarted();
        Screens.tap(mortgage, "btn_apply_for_loan");
        Activity form = Screens.open(APPLY, Screens.nextStarted()).get();
        Screens.type(form, "et_name", "Sara Adel");
        Screens.type(form, "et_email", "sara@example.com");
        ((PhoneEditTextRevision1) Screens.shown(form, "phone_et")).getEditText().setText("1001234567");
        server.answer("{\"method\": \"POST\", \"path\": \"/legion/mortgage_leads\", \"status\": 202, \"answer\": {},"
                + " \"when\": {\"body.mortgage_lead\": \"~\\\"name\\\":\\\"Sara Adel\\\",\\\"email\\\":\\\"sara@example.com\\\"\"}}");
        try {
            Screens.tap(form, "btn_apply");
        } finally {
            server.clearAnswers();
        }

        assertTrue("the application did not reach the server with the name and e-mail typed: " + server.requests(),
                server.requests().contains("POST /legion/mortgage_leads -> 202"));
        assertTrue("the form stayed open after the server took the application", form.isFinishing());
    }

    @Test
    public void theFavouriteSnackbarOfTheDetailPageOpensTheFavourites() throws Exception {
        Activity detail = DetailJobTest.openListingLink();
        Screens.tap(detail, "ib_favourite_button");
        Screens.forgetStarted();
        Screens.tapText(detail, "View");
        Intent next = Screens.nextStarted();
        assertNotNull("view favourites opened nothing", next);
        assertEquals(FAVOURITES, next.getComponent().getClassName());

        Activity favourites = Screens.open(FAVOURITES, next).get();
        Screens.settle(2000);
        assertTrue("the favourites screen lacks the listing just saved: " + Screens.texts(favourites.getWindow().getDecorView()),
                Screens.shows(favourites, "Sunny apartment near the park"));
    }
}
