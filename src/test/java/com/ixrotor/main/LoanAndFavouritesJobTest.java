package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
 * favourite, whose snackbar opens the favourites screen and whose card Home's favourites show.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoanAndFavouritesJobTest {

    private static final String APPLY = "com.ixrotor.main.detail.ui.ApplyForLoanActivity";
    private static final String FAVOURITES = "com.ixrotor.main.views.activities.FavoritesActivity";
    private static final String DETAIL = "com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3";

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
    public void theLoanFormTakesTheCityOfTheListing() throws Exception {
        Activity form = openLoanFormOfListingInGiza();

        assertTrue("the loan form does not show the listing's city: " + Screens.texts(form.getWindow().getDecorView()) + " " + server.requests(),
                Screens.shows(form, "Giza"));
    }

    /** The city row's Change opens the city sheet, which lists the cities and hands the tapped one back to the form, which sends it. */
    @Test
    public void theLoanFormsCityPickerHandsBackTheCityTapped() throws Exception {
        Activity form = openLoanFormOfListingInGiza();
        Screens.tapText(form, "Change");
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                ((androidx.fragment.app.FragmentActivity) form).getSupportFragmentManager().findFragmentByTag("SelectCityBottomSheet");
        assertNotNull("Change opened no city sheet", sheet);
        View root = sheet.getDialog().getWindow().getDecorView();
        Screens.settle(2000);
        String listed = Screens.texts(root);
        assertTrue("the sheet does not list the cities: " + listed, listed.contains("Alexandria\n") && listed.contains("Cairo\n"));
        ((TextView) Screens.find(root, "type_loc_et")).setText("alex");
        Screens.settle(2000);
        listed = Screens.texts(root);
        assertTrue("the typed text does not narrow the sheet's list: " + listed, listed.contains("Alexandria\n") && !listed.contains("Cairo\n"));

        Screens.tapText(root, "Alexandria");
        assertTrue("the sheet stayed open", sheet.isRemoving() || !sheet.isAdded());
        assertTrue("the form does not show the city picked: " + Screens.texts(form.getWindow().getDecorView()),
                Screens.shows(form, "Alexandria") && !Screens.shows(form, "Giza"));

        server.answer("{\"method\": \"POST\", \"path\": \"/legion/mortgage_leads\", \"status\": 202, \"answer\": {},"
                + " \"when\": {\"body.mortgage_lead\": \"~\\\"city_id\\\":\\\"5004\\\"\"}}");
        int sent = server.requests().size();
        try {
            Screens.tap(form, "btn_apply");
        } finally {
            server.clearAnswers();
        }
        assertTrue("the application was not sent with Alexandria's id: " + server.requests(sent),
                server.requests(sent).contains("POST /legion/mortgage_leads -> 202"));
    }

    /** The loan form as the calculator opens it for a listing in Giza (the form's city row shows Giza). */
    private static Activity openLoanFormOfListingInGiza() throws Exception {
        // With more than three locations the calculator hands on the third one's id (Giza's).
        server.answer("{\"method\": \"GET\", \"path\": \"/api7/api/listing/7101/\", \"answer\": {\"externalID\": \"7101\", \"id\": 7101, "
                + "\"title\": \"Sunny apartment near the park\", \"price\": 2500000.0, \"purpose\": \"for-sale\", \"rooms\": 3, "
                + "\"baths\": 2, \"area\": 150.0, \"referenceNumber\": \"REF-7101\", \"contactName\": \"Omar Nabil\", "
                + "\"ownerID\": \"b0c0d0e0-0000-4000-8000-000000000004\", \"geography\": {\"lat\": 30.0301, \"lng\": 31.4702}, "
                + "\"description\": \"Bright three-bedroom apartment on the second floor, close to the park and schools.\", "
                + "\"location\": [{\"id\": 1, \"externalID\": \"1\", \"name\": \"Egypt\", \"level\": \"0\", \"slug\": \"/egypt\"}, "
                + "{\"id\": 5001, \"externalID\": \"5001\", \"name\": \"Cairo\", \"level\": \"1\", \"slug\": \"/cairo\"}, {\"id\": 5003, "
                + "\"externalID\": \"5003\", \"name\": \"Giza\", \"level\": \"1\", \"slug\": \"/giza\"}, {\"id\": 5006, "
                + "\"externalID\": \"5006\", \"name\": \"Sheikh Zayed\", \"level\": \"2\", \"slug\": \"/giza/sheikh-zayed\"}], "
                + "\"category\": [{\"externalID\": \"1\", \"name\": \"Residential\", \"level\": \"0\", \"slug\": \"residential\"}, "
                + "{\"externalID\": \"4\", \"name\": \"Apartment\", \"level\": \"1\", \"slug\": \"apartments\"}], "
                + "\"phoneNumber\": {\"mobile\": \"+201000000101\", \"phone\": \"+201000000101\", \"whatsapp\": \"+201000000101\"}, "
                + "\"agency\": {\"externalID\": \"2001\", \"name\": \"Nile Homes Realty\"}, \"coverPhoto\": {\"id\": 71010, "
                + "\"title\": \"Sunny apartment near the park\", \"url\": \"images/7101/cover.jpg\", \"main\": true}, \"photoCount\": 1, "
                + "\"state\": \"active\", \"createdAt\": \"1700000000\", \"updatedAt\": \"1700000000\", \"photoIDs\": [71010], "
                + "\"completionStatus\": \"completed\", \"extraFields\": {\"ownership\": \"resale\"}}}");
        Activity mortgage;
        try {
            mortgage = MortgageJobTest.openMortgageOfListing();
        } finally {
            server.clearAnswers();
        }
        Screens.forgetStarted();
        Screens.tap(mortgage, "btn_apply_for_loan");
        Activity form = Screens.open(APPLY, Screens.nextStarted()).get();
        Screens.settle(2000);
        return form;
    }

    /** A listing saved from its page shows as a card in Home's favourites, with its title and price; the card opens the listing. */
    @Test
    public void aSavedListingShowsAsACardInHomesFavourites() throws Exception {
        Activity detail = DetailJobTest.openListingLink();
        Screens.tap(detail, "ib_favourite_button");
        Activity home = Screens.open(Screens.HOME, null).get();
        View favourites = Screens.section(home, "home_section_rv", "rv_favorites");
        assertNotNull("Home shows no favourites", favourites);
        String shown = Screens.texts(favourites);
        assertTrue("Home's favourites: " + shown, shown.contains("Sunny apartment near the park\n") && shown.contains("EGP 2,500,000\n"));
        View heading = favourites.findViewById(Screens.id(home, "tv_heading"));
        View cards = favourites.findViewById(Screens.id(home, "rv_favorites"));
        assertTrue("the favourites' heading, cards and view-all button lie on one another", Screens.apart(heading, cards)
                && Screens.apart(cards, favourites.findViewById(Screens.id(home, "btnViewFavorites"))) && cards.getWidth() == favourites.getWidth());
        Screens.forgetStarted();
        Screens.tapText(favourites, "Sunny apartment near the park");
        Intent next = Screens.nextStarted();
        assertNotNull("the favourite's card opens nothing", next);
        assertEquals(DETAIL, next.getComponent().getClassName());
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
