package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrinia.pm.purchase.QuotaPurchaseCheckoutActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;

import app.cart.Cart;
import app.cart.CartResponse;
import app.checkout.ui.CheckOutSummaryItemInfo;
import app.checkout.ui.SummaryItem;
import server.StubServer;

/**
 * Buying an ad upgrade for a logged-in agent: the card checkout (QuotaPurchaseCheckoutActivity,
 * opened the way ApplyProductBottomSheet opens it for the agent's cart) tokenises the card with the
 * card API, asks Legion to charge the cart, and, since the stand-in payment answer is a declined
 * payment, tells the agent so and does not report the purchase as paid.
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
    public void aDeclinedCardPaymentIsShownAndThePurchaseIsNotReportedPaid() throws Exception {
        ActivityController<? extends Activity> checkout = openCheckoutForTheAgentsCart();
        Activity activity = checkout.get();

        EditText number = (EditText) Screens.shown(activity, "et_card_number");
        for (char digit : "4242424242424242".toCharArray()) {
            number.append(String.valueOf(digit)); // typed digit by digit, as the card field formats it
        }
        ((EditText) Screens.shown(activity, "et_card_expiry")).setText("12/30");
        ((EditText) Screens.shown(activity, "et_card_cvv")).setText("123");
        swipeToPay(activity);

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
    public void aCardNumberTooShortIsRefusedBeforeAnythingIsSent() throws Exception {
        ActivityController<? extends Activity> checkout = openCheckoutForTheAgentsCart();
        Activity activity = checkout.get();
        int before = server.requests().size();
        EditText number = (EditText) Screens.shown(activity, "et_card_number");
        for (char digit : "42424242".toCharArray()) {
            number.append(String.valueOf(digit));
        }
        ((EditText) Screens.shown(activity, "et_card_expiry")).setText("12/30");
        ((EditText) Screens.shown(activity, "et_card_cvv")).setText("123");
        View button = Screens.shown(activity, "btn_swipe_to_checkout");
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        float y = at[1] + button.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + 10, y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, activity.getResources().getDisplayMetrics().widthPixels, y, 0));
        Screens.settle(200);
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_UP, activity.getResources().getDisplayMetrics().widthPixels, y, 0));
        android.view.animation.Animation confirm = button.getAnimation();
        long now = android.view.animation.AnimationUtils.currentAnimationTimeMillis();
        for (long t = now; t <= now + 1000; t += 100) {
            confirm.getTransformation(t, new android.view.animation.Transformation());
        }
        Screens.settle(2000);

        assertTrue("a short card number was sent: " + server.requests(),
                server.requests().subList(before, server.requests().size()).stream().noneMatch(r -> r.startsWith("POST /checkout/tokens") || r.startsWith("POST /legion/checkout")));
        View error = Screens.shown(activity, "tv_card_number_error");
        assertNotNull("the agent is not told the card number is wrong", error);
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
                server.requests().subList(before, server.requests().size()).stream().anyMatch(r -> r.startsWith("GET /legion/carts/current") && r.endsWith("200")));
        assertTrue("the credit products were not loaded: " + server.requests(),
                server.requests().subList(before, server.requests().size()).stream().anyMatch(r -> r.startsWith("GET /legion/products") && r.endsWith("200")));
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
                server.requests().subList(before, server.requests().size()).stream().anyMatch(r -> r.startsWith("PUT /legion/carts/update") && r.endsWith("200")));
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
        int before = server.requests().size();

        Screens.tap(activity, "bar_cart");
        Screens.settle(2000);
        assertTrue("an empty cart was sent: " + server.requests(),
                server.requests().subList(before, server.requests().size()).stream().noneMatch(r -> r.startsWith("PUT /legion/carts")));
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
                server.requests().subList(before, server.requests().size()).stream().anyMatch(r -> r.startsWith("POST /toblerone/ad-products/purchase-request?type=quota&userid=77") && r.endsWith("200")));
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
                server.requests().subList(before, server.requests().size()).stream().anyMatch(r -> r.startsWith("GET /legion/products/applicable_products?listing_id=5101") && r.endsWith("200")));
        Screens.Compose screen = new Screens.Compose(activity.getWindow().getDecorView());
        assertTrue("the posted confirmation is not shown: " + screen.texts(), screen.texts().contains("Listing posted"));
        assertTrue("the upgrade products are not listed: " + screen.texts(), screen.texts().contains("Hot Listing") && screen.texts().contains("Signature Listing"));

        // nothing picked: the agent is asked to pick a product and nothing is sent
        int beforeContinue = server.requests().size();
        screen.tap("Continue");
        assertTrue("a cart was sent with nothing picked: " + server.requests(),
                server.requests().subList(beforeContinue, server.requests().size()).stream().noneMatch(r -> r.startsWith("POST /legion/carts")));

        // a hot listing needs 60 credits, the agent holds 40: the cart asks for the 20 missing ones
        screen.tapControlOf("Hot Listing");
        Screens.forgetStarted();
        screen.tap("Continue");
        Screens.settle(2000);
        assertTrue("the cart for the shortfall was not sent: " + server.requests(),
                server.requests().subList(beforeContinue, server.requests().size()).stream().anyMatch(r -> r.startsWith("POST /legion/carts") && r.endsWith("200")));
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
            assertTrue("the sample card " + card + " does not show the sample listing: " + shown,
                    Screens.texts(row).contains("45,000,000") && Screens.texts(row).contains("5 Beds") && Screens.texts(row).contains("6 Baths"));
        }
        info.pause().stop().destroy();
    }

    /** Opens the card checkout for the agent's cart the way ApplyProductBottomSheet does. */
    private static ActivityController<? extends Activity> openCheckoutForTheAgentsCart() throws Exception {
        SellerJobTest.logInAgent(true);
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<SummaryItem> summary = new ArrayList<>();
        summary.add(new CheckOutSummaryItemInfo("Hot listing", "1 credit"));
        Cart cart = new Cart(901, 1.0, "manage_listings", "5201", 30, null, 1500.0, 1500.0, null, null);
        Intent intent = new Intent(app, Screens.activity(CHECKOUT));
        intent.putExtra(QuotaPurchaseCheckoutActivity.INTERACTED_FROM, "manage_listings");
        intent.putExtra("screen-name", "screen-name");
        intent.putParcelableArrayListExtra("CHECK_OUT_ITEM", summary);
        intent.putExtra("CART_BUNDLE_KEY", new CartResponse(cart));
        return Screens.open(CHECKOUT, intent);
    }

    /** Drags the swipe button all the way across, as the user confirms the payment. */
    private static void swipeToPay(Activity activity) {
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
        assertFalse("the checkout closed", activity.isFinishing() && shadowOf(activity).getResultCode() == Activity.RESULT_OK);
    }
}
