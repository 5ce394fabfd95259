package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.IOException;

/**
 * The mortgage calculator (job 19) as a buyer reaches it: a for-sale listing's detail page, its
 * mortgage section, the calculator filled from the listing's price, a changed down payment, and
 * the loan application that takes the calculated figures.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MortgageJobTest {

    private static final String MORTGAGE = "com.ixrotor.main.detail.ui.MortgageActivity";
    private static final String APPLY = "com.ixrotor.main.detail.ui.ApplyForLoanActivity";

    @BeforeClass
    public static void startServer() throws IOException {
        Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void mortgageSectionOfAListingCalculatesTheInstalmentAndAppliesForTheLoan() throws Exception {
        Activity mortgage = openMortgageOfListing();
        // 2,500,000 with 25% down over 25 years at 4.5%: 1,875,000 financed, 10,421.86 a month.
        assertEquals("2,500,000", Screens.text(mortgage, "et_price_textview"));
        assertEquals("the loan period is not the 25 years the calculator starts with", "25", Screens.text(mortgage, "et_loan_peroid"));
        assertEquals("25", Screens.text(mortgage, "et_percentage_down_payment"));
        assertEquals("10,422", Screens.text(mortgage, "tv_monthly_value"));

        EditText percentage = (EditText) Screens.shown(mortgage, "et_percentage_down_payment");
        percentage.requestFocus();
        percentage.setText("50");
        percentage.clearFocus();
        Screens.settle(500);
        assertEquals("the down payment did not follow its percentage", "1,250,000", Screens.text(mortgage, "et_down_payment"));
        assertEquals("the instalment was not recalculated", "6,948", Screens.text(mortgage, "tv_monthly_value"));

        Screens.forgetStarted();
        Screens.tap(mortgage, "btn_apply_for_loan");
        Intent apply = Screens.nextStarted();
        assertNotNull("Apply for loan opened nothing", apply);
        assertEquals(APPLY, apply.getComponent().getClassName());
        assertEquals("7101", apply.getStringExtra("property_id"));
        assertEquals("the loan period is not passed in months", "300", apply.getStringExtra("loan_period"));
        assertEquals(6947.9, Double.parseDouble(apply.getStringExtra("monthly_payment")), 0.1);
        Activity form = Screens.open(APPLY, apply).get();
        assertNotNull("the loan application shows no name field", Screens.shown(form, "et_name"));
        assertNotNull("the loan application shows no phone field", Screens.shown(form, "edittext_phone"));
    }

    @Test
    public void aDownPaymentBelowTheMinimumIsRaisedToIt() throws Exception {
        Activity mortgage = openMortgageOfListing();
        EditText percentage = (EditText) Screens.shown(mortgage, "et_percentage_down_payment");
        percentage.requestFocus();
        percentage.setText("5");
        percentage.clearFocus();
        Screens.settle(500);

        // The calculator's least down payment is 15%: 375,000 of 2,500,000, 2,125,000 financed.
        assertEquals("15", Screens.text(mortgage, "et_percentage_down_payment"));
        assertEquals("375,000", Screens.text(mortgage, "et_down_payment"));
        assertEquals("11,811", Screens.text(mortgage, "tv_monthly_value"));
    }

    @Test
    public void theTypedLoanPeriodIsTheOneCalculatedAndSent() throws Exception {
        Activity mortgage = openMortgageOfListing();
        EditText years = (EditText) Screens.shown(mortgage, "et_loan_peroid");
        years.requestFocus();
        years.setText("20");
        years.clearFocus();
        Screens.settle(500);

        // 1,875,000 financed at 4.5% over 20 years: 11,862.18 a month.
        assertEquals("the typed loan period lost a year", "20", Screens.text(mortgage, "et_loan_peroid"));
        assertEquals("11,862", Screens.text(mortgage, "tv_monthly_value"));
        Screens.forgetStarted();
        Screens.tap(mortgage, "btn_apply_for_loan");
        assertEquals("the loan application is not sent the typed period", "240", Screens.nextStarted().getStringExtra("loan_period"));
    }

    @Test
    public void anEmptyLoanPeriodStillOpensTheLoanApplication() throws Exception {
        Activity mortgage = openMortgageOfListing();
        EditText years = (EditText) Screens.shown(mortgage, "et_loan_peroid");
        years.requestFocus();
        years.setText("");
        Screens.forgetStarted();
        Screens.tap(mortgage, "btn_apply_for_loan");
        Intent apply = Screens.nextStarted();
        assertNotNull("Apply for loan with the period cleared opened nothing", apply);
        assertEquals("the cleared period is not sent as the calculator takes it", "0", apply.getStringExtra("loan_period"));
    }

    @Test
    public void theInstalmentIsShownInTheCurrencyPickedInSettings() throws Exception {
        Activity home = MoreJobTest.openMoreTab();
        MoreJobTest.tapMenuRow(home, home.getString(com.bayut.bayuteg.R.string.more_settings));
        Activity settings = Screens.open(MoreJobTest.SETTINGS, Screens.nextStarted()).get();
        Spinner currencies = (Spinner) Screens.shown(settings, "spinner_currency");
        currencies.setSelection(MoreJobTest.position(currencies, "USD"));
        Screens.settle(500);
        Screens.tap(settings, "tv_update_button");

        // 2,500,000 EGP at the stand-in's 0.0206 is 51,500 USD: 10,421.86 EGP a month becomes 214.69 USD.
        Activity mortgage = openMortgageOfListing();
        assertEquals("51,500", Screens.text(mortgage, "et_price_textview"));
        assertEquals("215", Screens.text(mortgage, "tv_monthly_value"));
    }

    /** Opens the listing's link from Home, then the mortgage section of its detail page. */
    static Activity openMortgageOfListing() throws ClassNotFoundException {
        Activity detail = DetailJobTest.openListingLink();

        assertNotNull("the for-sale listing shows no mortgage section", Screens.section(detail, "layout_mortgage_section"));
        Screens.forgetStarted();
        Screens.tap(detail, "layout_mortgage_section");
        Intent calculator = Screens.nextStarted();
        assertNotNull("the mortgage section opened nothing", calculator);
        assertEquals(MORTGAGE, calculator.getComponent().getClassName());
        return Screens.open(MORTGAGE, calculator).get();
    }
}
