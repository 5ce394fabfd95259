package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import server.StubServer;

/**
 * An agent's listing upgrade from My listings: the card's upgrade option opens the upgrade sheet
 * with the products the server offers for that listing; applying one that needs more credits than
 * the agent has puts it in a cart and opens the checkout, and nothing is applied unpaid.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyListingsJobTest {

    private static final String MY_LISTINGS = "com.talrinia.pm.mylistings.MyListingsActivityApp";
    private static final String CHECKOUT = "com.talrinia.pm.purchase.QuotaPurchaseCheckoutActivity";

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
    public void upgradingAListingWithTooFewCreditsGoesToCheckoutForTheProduct() throws Exception {
        SellerJobTest.signInAgent();
        ActivityController<? extends Activity> listings = SellerJobTest.openMyListings();
        Activity activity = listings.get();
        RecyclerView list = (RecyclerView) Screens.shown(activity, "recycler_ad_management");
        assertNotNull("my listings shows no list", list);

        // the live listing's upgrade option
        View card = SellerJobTest.cardShowing(list, "Maadi");
        View upgrade = card.findViewById(Screens.id(activity, "tv_ad_upgrade"));
        assertEquals("the live listing offers no upgrade", View.VISIBLE, upgrade.getVisibility());
        upgrade.performClick();
        Screens.settle(2000);

        assertTrue("the products for the listing were not asked for: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.startsWith("GET /legion/products/applicable_products?") && r.contains("listing_id=5101") && r.endsWith("200")));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the upgrade sheet is not shown", sheet != null && sheet.isShowing());
        RecyclerView products = sheet.findViewById(Screens.id(activity, "rv_products"));
        assertNotNull("the upgrade sheet lists no products", products);
        String offered = Screens.texts(products);
        assertTrue("the hot listing upgrade is not offered: " + offered, offered.contains("Hot Listing"));
        assertTrue("the signature upgrade is not offered: " + offered, offered.contains("Signature Listing"));
        TextView credits = sheet.findViewById(Screens.id(activity, "tv_credits"));
        assertEquals("40", credits.getText().toString());

        // apply the hot listing: 60 credits are needed, 40 are there
        View hot = rowShowing(products, "Hot Listing");
        hot.findViewById(Screens.id(activity, "btn_apply")).performClick();
        Screens.settle(2000);
        Dialog apply = ShadowDialog.getLatestDialog();
        assertTrue("the apply sheet is not shown", apply != sheet && apply.isShowing());
        assertEquals("60", ((TextView) apply.findViewById(Screens.id(activity, "tv_amount"))).getText().toString());
        assertEquals(View.VISIBLE, apply.findViewById(Screens.id(activity, "ll_error_view")).getVisibility());

        Screens.forgetStarted();
        apply.findViewById(Screens.id(activity, "btn_apply_confirm")).performClick();
        Screens.settle(3000);
        assertFalse("the product was applied without paying: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.contains("/apply_products")));
        assertTrue("no cart was made for the missing credits: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.startsWith("POST /legion/carts") && r.endsWith("200")));
        Intent next = Screens.nextStarted();
        assertNotNull("applying opened no checkout", next);
        assertEquals(CHECKOUT, next.getComponent().getClassName());
        // the checkout is for the hot listing of this listing, not yet paid
        ActivityController<? extends Activity> checkout = Screens.open(CHECKOUT, next);
        String pay = Screens.texts(checkout.get().getWindow().getDecorView());
        assertTrue("the checkout does not show the hot listing: " + pay, pay.contains("Hot Listing"));
        assertFalse("the checkout closed as paid", checkout.get().isFinishing());
        checkout.pause().stop().destroy();
        listings.pause().stop().destroy();
    }

    @Test
    public void theListingsHealthBatteryOpensItsHealthWithWhatToImprove() throws Exception {
        SellerJobTest.logInAgent(true);
        ActivityController<? extends Activity> listings = SellerJobTest.openMyListings();
        Activity activity = listings.get();
        RecyclerView list = (RecyclerView) Screens.shown(activity, "recycler_ad_management");
        View card = SellerJobTest.cardShowing(list, "Maadi");
        assertTrue("the card's address is not Maadi, Cairo: " + Screens.texts(card), Screens.texts(card).contains("Maadi, Cairo"));
        assertTrue("the card does not show the listing's health: " + Screens.texts(card), Screens.texts(card).contains("45%"));
        card.findViewById(Screens.id(activity, "batteryProgressView")).performClick();
        Screens.settle(2000);

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the health sheet is not shown", sheet != null && sheet.isShowing());
        String shown = Screens.texts(sheet.getWindow().getDecorView());
        assertTrue("the sheet does not show the listing's health: " + shown, shown.contains("45%"));
        assertTrue("the sheet does not say how to freshen the listing: " + shown, shown.contains("Refresh the listing to bring it back to the top"));
        assertTrue("the sheet does not say what the images lack: " + shown, shown.contains("Add photos of your own"));
        // a stale listing (age score below 9) gets the products that could freshen it
        assertTrue("the products for the stale listing were not asked for: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.startsWith("GET /legion/products/applicable_products?") && r.contains("listing_id=5101")));
        listings.pause().stop().destroy();
    }

    @Test
    public void onlyALiveListingOffersAnUpgrade() throws Exception {
        SellerJobTest.logInAgent(true);
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(app, Screens.activity(MY_LISTINGS))
                .setData(android.net.Uri.parse("https://www.example.com/my-listings?q%5Bstatus_slug_eq%5D=inactive"));
        ActivityController<? extends Activity> listings = Screens.open(MY_LISTINGS, link);
        Activity activity = listings.get();
        RecyclerView list = (RecyclerView) Screens.shown(activity, "recycler_ad_management");
        View card = SellerJobTest.cardShowing(list, "Zamalek");
        assertEquals("an expired listing offers an upgrade", View.GONE, card.findViewById(Screens.id(activity, "tv_ad_upgrade")).getVisibility());
        listings.pause().stop().destroy();
    }

    @Test
    public void signingInFromMyListingsShowsTheAgentsListings() throws Exception {
        // signed out, my listings asks for the sign-in first and shows its listings once it succeeds
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<? extends Activity> listings = Screens.open(MY_LISTINGS, new Intent(app, Screens.activity(MY_LISTINGS)));
        Activity activity = listings.get();
        Intent signIn = Screens.nextStarted();
        assertNotNull("signed out, my listings asked for no sign-in", signIn);
        Activity auth = Screens.signInWithEmail(signIn, "agent@example.com", "Listings-77");
        assertTrue("the sign-in did not finish", auth.isFinishing());
        org.robolectric.Shadows.shadowOf(activity).receiveResult(signIn, org.robolectric.Shadows.shadowOf(auth).getResultCode(),
                org.robolectric.Shadows.shadowOf(auth).getResultIntent());
        Screens.settle(3000);
        assertFalse("my listings closed after the sign-in", activity.isFinishing());
        View list = Screens.shown(activity, "recycler_ad_management");
        assertNotNull("after the sign-in my listings shows no list", list);
        String shown = Screens.texts(list).replace(",", "");
        assertTrue("after the sign-in the agent's listing in Maadi is not shown: " + shown, shown.contains("Maadi"));
        listings.pause().stop().destroy();
    }

    @Test
    public void aLiveListingsAutoRenewSwitchTurnsAutoRenewalOnAtTheServer() throws Exception {
        switchAutoRenew("Maadi", true, "POST /legion/auto_renewable_items -> 200");
    }

    @Test
    public void aListingsAutoRenewSwitchTurnedOffDropsItsRenewableItemAtTheServer() throws Exception {
        switchAutoRenew("Sheikh Zayed", false, "DELETE /legion/auto_renewable_items/ar-5102 -> 200");
    }

    /** The auto-renew sheet open when the screen is recreated (a rotation) closes, so its confirm is not lost: the switch opens it afresh. */
    @Test
    public void anAutoRenewSheetRecreatedWithTheScreenClosesRatherThanDropItsConfirm() throws Exception {
        SellerJobTest.logInAgent(true);
        ActivityController<? extends Activity> listings = SellerJobTest.openMyListings();
        Activity activity = listings.get();
        RecyclerView list = (RecyclerView) Screens.shown(activity, "recycler_ad_management");
        SellerJobTest.cardShowing(list, "Maadi").findViewById(Screens.id(activity, "auto_renew_switch")).performClick();
        Screens.settle(2000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the switch asks for no confirmation", sheet != null && sheet.isShowing());
        listings.recreate();
        Screens.settle(2000);
        assertNull("the recreated auto-renew sheet is still open, with nothing to send its confirm to",
                ((androidx.fragment.app.FragmentActivity) listings.get()).getSupportFragmentManager().findFragmentByTag("AutoRenewBottomSheet"));
        listings.pause().stop().destroy();
    }

    /** Taps the auto-renew switch of the agent's listing in that area, confirms the sheet, and checks the request sent and the switch's new state. */
    private static void switchAutoRenew(String area, boolean on, String request) throws Exception {
        SellerJobTest.logInAgent(true);
        ActivityController<? extends Activity> listings = SellerJobTest.openMyListings();
        Activity activity = listings.get();
        RecyclerView list = (RecyclerView) Screens.shown(activity, "recycler_ad_management");
        CompoundButton renew = SellerJobTest.cardShowing(list, area).findViewById(Screens.id(activity, "auto_renew_switch"));
        assertEquals("the listing offers no auto-renew switch", View.VISIBLE, renew.getVisibility());
        assertEquals("the listing's auto-renewal is shown " + (on ? "on" : "off") + " already", !on, renew.isChecked());
        renew.performClick();
        Screens.settle(2000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the switch asks for no confirmation", sheet != null && sheet.isShowing());
        sheet.findViewById(Screens.id(activity, "btn_apply_confirm")).performClick();
        Screens.settle(2000);
        assertTrue("the auto-renewal change was not sent: " + server.requests(), server.requests().contains(request));
        renew = SellerJobTest.cardShowing(list, area).findViewById(Screens.id(activity, "auto_renew_switch"));
        assertEquals("the card's switch went back", on, renew.isChecked());
        listings.pause().stop().destroy();
    }

    static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Screens.texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + Screens.texts(list));
    }

    /** The upgrade and apply sheets open when the screen is recreated (a rotation) close, rather than keep callbacks into the destroyed screen and upgrade sheet: they are opened afresh. */
    @Test
    public void anApplySheetRecreatedWithTheScreenCloses() throws Exception {
        SellerJobTest.signInAgent();
        ActivityController<? extends Activity> listings = SellerJobTest.openMyListings();
        Activity activity = listings.get();
        RecyclerView list = (RecyclerView) Screens.shown(activity, "recycler_ad_management");
        SellerJobTest.cardShowing(list, "Maadi").findViewById(Screens.id(activity, "tv_ad_upgrade")).performClick();
        Screens.settle(2000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the upgrade sheet is not shown", sheet != null && sheet.isShowing());
        RecyclerView products = sheet.findViewById(Screens.id(activity, "rv_products"));
        rowShowing(products, "Hot Listing").findViewById(Screens.id(activity, "btn_apply")).performClick();
        Screens.settle(2000);
        assertNotNull("the apply sheet is not shown",
                ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("ApplyProductBottomSheet"));
        listings.recreate();
        Screens.settle(2000);
        assertNull("the recreated apply sheet is still open, with its callback lost or left with the destroyed screen",
                ((androidx.fragment.app.FragmentActivity) listings.get()).getSupportFragmentManager().findFragmentByTag("ApplyProductBottomSheet"));
        assertNull("the recreated upgrade sheet is still open, with its callback lost or left with the destroyed screen",
                ((androidx.fragment.app.FragmentActivity) listings.get()).getSupportFragmentManager().findFragmentByTag("UpgradeAdBottomSheet"));
        listings.pause().stop().destroy();
    }
}
