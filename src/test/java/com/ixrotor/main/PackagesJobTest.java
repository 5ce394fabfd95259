package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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

import app.cart.CartResponse;
import server.StubServer;

/**
 * Buying an ad upgrade for a logged-in agent: my listings' upgrade of a listing opens the card
 * checkout (QuotaPurchaseCheckoutActivity, as ApplyProductBottomSheet opens it for the agent's
 * cart), which tokenises the card with the card API, asks Legion to charge the cart, and, since the
 * stand-in payment answer is a declined payment, tells the agent so and does not report the
 * purchase as paid. The credits ordering, paid-packages callback, upsell and quota information
 * screens are opened by nothing the user reaches, so those tests open them as their callers would.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PackagesJobTest {

    private static final String CHECKOUT = "com.talrinia.pm.purchase.QuotaPurchaseCheckoutActivity";
    private static final String UPSELL = "com.talrinia.pm.upsell.activities.UpSellActivity";
    private static final String ORDERING = "com.talrinia.purchases.scenes.buyquota.ui.activities.QuotaPurchaseOrderingActivity";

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
    public void theUpgradesCardCheckoutRefusesAShortCardNumberAndShowsTheDeclinedPayment() throws Exception {
        ActivityController<? extends Activity> checkout = openCheckoutFromMyListings();
        Activity activity = checkout.get();
        String summary = AgencyJobTest.texts(activity.getWindow().getDecorView());
        assertTrue("the checkout summary does not give the needed, held and missing credits: " + summary,
                summary.contains("60 credits") && summary.contains("40 credits") && summary.contains("20 credits") && summary.contains("EGP "));
        int before = server.requests().size();
        pay(activity, "42424242");
        assertTrue("a short card number was sent: " + server.requests(),
                server.requests(before).stream().noneMatch(r -> r.startsWith("POST /checkout/tokens") || r.startsWith("POST /legion/checkout")));
        assertNotNull("the agent is not told the card number is wrong", Screens.shown(activity, "tv_card_number_error"));

        pay(activity, "4242424242424242");
        assertTrue("the card was not tokenised: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.startsWith("POST /checkout/tokens") && r.endsWith("200")));
        assertTrue("the cart was not charged: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.startsWith("POST /legion/checkout/request_payment") && r.endsWith("200")));
        assertNotEquals("a declined payment was reported as paid", Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String declined = activity.getString(res.StringRes.msgPaymentDeclined);
        assertTrue("the agent is not told that the payment was declined: " + AgencyJobTest.texts(activity.getWindow().getDecorView()),
                AgencyJobTest.texts(activity.getWindow().getDecorView()).contains(declined));
        checkout.pause().stop().destroy();
    }

    @Test
    public void prefilledCreditsAreOrderedAndTheCartIsSentToLegion() throws Exception {
        SellerJobTest.logInAgent(true);
        Application app = RuntimeEnvironment.getApplication();
        // the ordering screen as the post-ad flow opens it for a listing that needs two hot credits
        Intent intent = new Intent(app, Screens.activity(ORDERING));
        intent.putExtra("screen-name", "post_ad");
        intent.putExtra("PREFILLED_HOT_CREDIT_KEY", 2);
        int before = server.requests().size();
        ActivityController<? extends Activity> ordering = Screens.open(ORDERING, intent);
        Activity activity = ordering.get();
        Screens.settle(2000);

        assertTrue("the agent's cart was not loaded: " + server.requests(),
                server.requests(before).stream().anyMatch(r -> r.startsWith("GET /legion/carts/current") && r.endsWith("200")));
        assertTrue("the credit products were not loaded: " + server.requests(),
                server.requests(before).stream().anyMatch(r -> r.startsWith("GET /legion/products") && r.endsWith("200")));
        TextView count = (TextView) Screens.shown(activity, "text_cart_count");
        for (int i = 0; i < 20 && count.getText().length() == 0; i++) {
            Screens.settle(500);
        }
        assertEquals("the prefilled credits are not in the cart bar: " + AgencyJobTest.texts(activity.getWindow().getDecorView()), "2", count.getText().toString());
        TextView price = (TextView) Screens.shown(activity, "text_cart_price");
        assertTrue("the cart bar does not show the price of two hot credits: " + price.getText(),
                price.getText().toString().replace(",", "").contains("3000"));

        Screens.tap(activity, "bar_cart");
        Screens.settle(2000);
        assertTrue("the cart was not sent to Legion: " + server.requests(),
                server.requests(before).stream().anyMatch(r -> r.startsWith("PUT /legion/carts/update") && r.endsWith("200")));
        assertEquals("the cart Legion answered does not keep the two credits", "2", count.getText().toString());
        ordering.pause().stop().destroy();
    }

    @Test
    public void anEmptyCartIsNotSentWhenTheCartBarIsTapped() throws Exception {
        SellerJobTest.logInAgent(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Screens.activity(ORDERING));
        intent.putExtra("screen-name", "post_ad");
        ActivityController<? extends Activity> ordering = Screens.open(ORDERING, intent);
        Activity activity = ordering.get();
        TextView count = (TextView) Screens.shown(activity, "text_cart_count");
        for (int i = 0; i < 20 && count.getText().length() == 0; i++) {
            Screens.settle(500);
        }
        assertEquals("an empty cart shows items", "0", count.getText().toString());
        // the step ring heads the screen, the products list under it, the cart bar below the list
        View products = Screens.shown(activity, "recycler_buy_quota");
        assertTrue("the step icon lies on the products", Screens.apart(Screens.shown(activity, "image_step_icon"), products));
        assertTrue("the cart bar lies on the products", Screens.apart(products, Screens.shown(activity, "bar_cart")));
        int before = server.requests().size();

        Screens.tap(activity, "bar_cart");
        Screens.settle(2000);
        assertTrue("an empty cart was sent: " + server.requests(),
                server.requests(before).stream().noneMatch(r -> r.startsWith("PUT /legion/carts")));
        ordering.pause().stop().destroy();
    }

    @Test
    public void anAgentAsksForACallbackAboutBuyingQuota() throws Exception {
        SellerJobTest.logInAgent(true);
        String screen = "com.ixrotor.main.views.activities.StaticInfoPaidPackagesActivity";
        ActivityController<? extends Activity> info = Screens.open(screen, new Intent(RuntimeEnvironment.getApplication(), Screens.activity(screen)));
        Activity activity = info.get();
        Screens.settle(1000);
        int before = server.requests().size();

        Screens.tap(activity, "btn_callback");
        Screens.settle(2000);
        assertTrue("the callback request was not sent for the agent: " + server.requests(),
                server.requests(before).stream().anyMatch(r -> r.startsWith("POST /toblerone/ad-products/purchase-request?type=quota&userid=77") && r.endsWith("200")));
        info.pause().stop().destroy();
    }

    @Test
    public void afterPostingTheAgentPicksAnUpgradeAndTheShortfallGoesToTheCardCheckout() throws Exception {
        SellerJobTest.logInAgent(true);
        // the ad just posted, handed over as UpSellActivity.open(activity, adInfo, requestCode) does
        // (a complete ad: the screen's own sample ad, as UpSellActivity.open(activity) passes it)
        com.talrinia.common.model.ui.AdInfo ad = new com.google.gson.Gson().fromJson(
                com.talrinia.pm.upsell.activities.UpSellActivityKt.getAdInfoJsonTemp(), com.talrinia.common.model.ui.AdInfo.class);
        ad.setPropertyId("5101");
        ad.setStatus("active");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Screens.activity(UPSELL));
        intent.putExtra("adInfoJson", new com.google.gson.Gson().toJson(ad));
        int before = server.requests().size();
        ActivityController<? extends Activity> upsell = Screens.open(UPSELL, intent);
        Activity activity = upsell.get();
        Screens.settle(2000);

        assertTrue("the products for the ad were not loaded: " + server.requests(),
                server.requests(before).stream().anyMatch(r -> r.startsWith("GET /legion/products/applicable_products?listing_id=5101") && r.endsWith("200")));
        Screens.Compose screen = new Screens.Compose(activity.getWindow().getDecorView());
        assertTrue("the posted confirmation is not shown: " + screen.texts(), screen.texts().contains("Listing posted"));
        assertTrue("the upgrade products are not listed: " + screen.texts(), screen.texts().contains("Hot Listing") && screen.texts().contains("Signature Listing"));

        // nothing picked: the agent is asked to pick a product and nothing is sent
        int beforeContinue = server.requests().size();
        screen.tap("Continue");
        assertTrue("a cart was sent with nothing picked: " + server.requests(),
                server.requests(beforeContinue).stream().noneMatch(r -> r.startsWith("POST /legion/carts")));

        // a hot listing needs 60 credits, the agent holds 40: the cart asks for the 20 missing ones
        screen.tapControlOf("Hot Listing");
        Screens.forgetStarted();
        screen.tap("Continue");
        Screens.settle(2000);
        assertTrue("the cart for the shortfall was not sent: " + server.requests(),
                server.requests(beforeContinue).stream().anyMatch(r -> r.startsWith("POST /legion/carts") && r.endsWith("200")));
        Intent next = Screens.nextStarted();
        assertNotNull("the card checkout was not opened", next);
        assertEquals("the card checkout was not opened", CHECKOUT, next.getComponent().getClassName());
        CartResponse cart = next.getParcelableExtra("CART_BUNDLE_KEY");
        assertNotNull("the checkout got no cart", cart);
        upsell.pause().stop().destroy();
    }

    @Test
    public void theQuotaScreensInformationPageShowsSampleListingCards() throws Exception {
        SellerJobTest.logInAgent(true);
        // opened as the quota screen's "learn more" (QuotaFragmentRevision2.openStaticInfoPageScreen) opens it
        String page = "com.ixrotor.main.views.activities.StaticInformationPageActivityRevision1";
        ActivityController<? extends Activity> info = Screens.open(page, new Intent(RuntimeEnvironment.getApplication(), Screens.activity(page)));
        Activity activity = info.get();
        Screens.settle(1000);

        String shown = Screens.texts(activity.getWindow().getDecorView());
        for (String card : new String[] {"item_property_1", "item_property_2", "item_property_3", "item_property_4"}) {
            View row = Screens.shown(activity, card);
            assertNotNull("the sample card " + card + " is missing", row);
            // the hot listing's sample is the short card (row_listings2): price and address, no beds or baths
            assertTrue("the sample card " + card + " does not show the sample listing: " + shown,
                    Screens.texts(row).contains("45,000,000") && (card.equals("item_property_2")
                            || Screens.texts(row).contains("5 Beds") && Screens.texts(row).contains("6 Baths")));
        }
        // the page's binding names each upgrade and lists its points
        assertTrue("the page does not describe the super hot upgrade: " + shown,
                shown.contains("Super hot listings\nActive for 30 days\nSuper hot listing price")
                        && shown.contains("Super hot listings show at the very top of the results."));
        // its toolbar's back button (android:onClick="onBackButtonPressed") closes it
        Screens.tap(activity, "ib_cancel");
        assertTrue("the back button leaves the page open", activity.isFinishing());
        info.pause().stop().destroy();
    }

    @Test
    public void theAppsInformationPageShowsTheSampleCardsAndItsCallDialsTheSalesCenter() throws Exception {
        SellerJobTest.logInAgent(true);
        ActivityController<? extends Activity> info = Screens.open("com.ixrotor.main.ui.extended.StaticInformationPageActivityApp", null);
        Activity activity = info.get();
        for (String card : new String[] {"item_property_1", "item_property_2", "item_property_3", "item_property_4"}) {
            View row = Screens.shown(activity, card);
            assertNotNull("the sample card " + card + " is missing", row);
            assertTrue("the sample card " + card + " does not show the sample listing: " + Screens.texts(row), Screens.texts(row).contains("45,000,000"));
        }
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        Screens.forgetStarted();
        assertEquals("Request a callback", Screens.text(activity, "send_btn"));
        Screens.tap(activity, "send_btn"); // android:onClick="attemptCall"
        Intent dial = Screens.nextStarted();
        assertNotNull("the call dials nothing", dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        info.pause().stop().destroy();
    }

    /**
     * Home's post-an-ad card -> the form kept as a draft -> my listings (where the app lands the
     * agent) -> the Maadi listing's upgrade -> the hot listing (60 credits, the agent holds 40) ->
     * apply: the card checkout that the app opens for the cart.
     */
    private static ActivityController<? extends Activity> openCheckoutFromMyListings() throws Exception {
        SellerJobTest.logInAgent(true);
        Activity listings = SellerJobTest.openMyListings().get();
        RecyclerView list = (RecyclerView) Screens.shown(listings, "recycler_ad_management");
        SellerJobTest.cardShowing(list, "Maadi").findViewById(Screens.id(listings, "tv_ad_upgrade")).performClick();
        Screens.settle(2000);
        RecyclerView products = ShadowDialog.getLatestDialog().findViewById(Screens.id(listings, "rv_products"));
        SellerJobTest.cardShowing(products, "Hot Listing").findViewById(Screens.id(listings, "btn_apply")).performClick();
        Screens.settle(2000);
        Screens.forgetStarted();
        ShadowDialog.getLatestDialog().findViewById(Screens.id(listings, "btn_apply_confirm")).performClick();
        Screens.settle(3000);
        return Screens.open(CHECKOUT, Screens.started(CHECKOUT));
    }

    /** Types the card (the number digit by digit, as the card field formats it) and drags the swipe button across to pay. */
    private static void pay(Activity activity, String cardNumber) {
        EditText number = (EditText) Screens.shown(activity, "et_card_number");
        number.setText("");
        for (char digit : cardNumber.toCharArray()) {
            number.append(String.valueOf(digit));
        }
        ((EditText) Screens.shown(activity, "et_card_expiry")).setText("12/30");
        ((EditText) Screens.shown(activity, "et_card_cvv")).setText("123");
        View button = Screens.shown(activity, "btn_swipe_to_checkout");
        assertNotNull("the checkout shows no swipe button", button);
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        float y = at[1] + button.getHeight() / 2f;
        float startX = at[0] + button.getWidth() / 2f;
        float endX = activity.getResources().getDisplayMetrics().widthPixels;
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, startX, y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, endX, y, 0));
        Screens.settle(200);
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_UP, endX, y, 0));
        // the confirm animation runs frame by frame (as drawing the screen drives it); the payment
        // starts when it ends
        android.view.animation.Animation confirm = button.getAnimation();
        assertNotNull("the swipe was not taken as a confirmation", confirm);
        long now = android.view.animation.AnimationUtils.currentAnimationTimeMillis();
        for (long t = now; t <= now + 1000; t += 100) {
            confirm.getTransformation(t, new android.view.animation.Transformation());
        }
        Screens.settle(3000);
    }
}
