package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import server.StubServer;

/**
 * What the seller sweep left: the my-listings menu's labelled actions and its share, the health sheet's
 * freshness action, and the agency staff screen's top-ups link to the packages.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SellerLeftoversJobTest {

    private static final String STAFF = "com.talrinia.pm.agency.AgencyStaffActivity";
    private static final String PACKAGES = "com.talrinia.pm.ui.activity.PackagesActivity";

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    private static ActivityController<? extends Activity> openMyListings() throws Exception {
        SellerJobTest.logInAgent(true);
        return SellerJobTest.openMyListings();
    }

    @Test
    public void aMyListingsMenuNamesItsActions() throws Exception {
        SellerJobTest.signInAgent();
        ActivityController<? extends Activity> listings = SellerJobTest.openMyListings();
        Activity activity = listings.get();
        RecyclerView list = (RecyclerView) Screens.shown(activity, "recycler_ad_management");
        SellerJobTest.cardShowing(list, "Maadi").findViewById(Screens.id(activity, "btn_dots_menu")).performClick();
        Screens.settle(1000);
        String shown = Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (String action : new String[] {"Edit", "Share", "Mark as booked", "Delete"}) {
            assertTrue("the menu does not name " + action + ": " + shown, shown.contains(action));
        }
        listings.pause().stop().destroy();
    }

    @Test
    public void aMyListingsMenuSharesTheListingsLink() throws Exception {
        ActivityController<? extends Activity> listings = openMyListings();
        Activity activity = listings.get();
        RecyclerView list = (RecyclerView) Screens.shown(activity, "recycler_ad_management");
        SellerJobTest.cardShowing(list, "Maadi").findViewById(Screens.id(activity, "btn_dots_menu")).performClick();
        Screens.settle(1000);
        Screens.forgetStarted();
        ShadowDialog.getLatestDialog().findViewById(Screens.id(activity, "view_share")).performClick();
        Screens.settle(1000);
        Intent chooser = Screens.nextStarted();
        assertNotNull("share opened nothing", chooser);
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.example.com/property/details-5101.html", shared.getStringExtra(Intent.EXTRA_TEXT));
        listings.pause().stop().destroy();
    }

    @Test
    public void theHealthSheetsFreshnessActionOffersTheListingsRefresh() throws Exception {
        ActivityController<? extends Activity> listings = openMyListings();
        Activity activity = listings.get();
        RecyclerView list = (RecyclerView) Screens.shown(activity, "recycler_ad_management");
        SellerJobTest.cardShowing(list, "Maadi").findViewById(Screens.id(activity, "batteryProgressView")).performClick();
        Screens.settle(2000);
        Dialog health = ShadowDialog.getLatestDialog();
        // the health sheet reads top to bottom: heading, the overall score, then the sections
        View freshness = health.findViewById(Screens.id(activity, "item_freshness"));
        assertTrue("the health heading lies on the freshness section", Screens.apart(health.findViewById(Screens.id(activity, "heading")), freshness));
        assertTrue("the listing quality label lies on its description", Screens.apart(health.findViewById(Screens.id(activity, "listingQualityLabel")),
                health.findViewById(Screens.id(activity, "listingQualityDesc"))));
        assertTrue("the listing quality lies on the freshness section", Screens.apart(health.findViewById(Screens.id(activity, "listingQualityDesc")), freshness));
        assertTrue("the freshness and images sections lie on each other", Screens.apart(freshness, health.findViewById(Screens.id(activity, "item_images"))));
        assertTrue("the images and features sections lie on each other", Screens.apart(health.findViewById(Screens.id(activity, "item_images")),
                health.findViewById(Screens.id(activity, "item_amenities"))));
        health.findViewById(Screens.id(activity, "item_freshness")).findViewById(Screens.id(activity, "tvAction")).performClick();
        Screens.settle(2000);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue("freshness opened no sheet", upgrade != health && upgrade.isShowing());
        RecyclerView products = upgrade.findViewById(Screens.id(activity, "rv_products"));
        assertNotNull("the sheet lists no products", products);
        assertTrue("the refresh is not offered: " + Screens.texts(products), Screens.texts(products).contains("Refresh"));
        // a product row: icon, title, the apply button at the end
        View refresh = SellerJobTest.cardShowing(products, "Refresh");
        View title = refresh.findViewById(Screens.id(activity, "tv_product_title"));
        assertTrue("a product's icon lies on its title", Screens.apart(refresh.findViewById(Screens.id(activity, "type_icon")), title));
        assertTrue("a product's title lies on its apply button", Screens.apart(title, refresh.findViewById(Screens.id(activity, "btn_apply"))));
        listings.pause().stop().destroy();
    }

    @Test
    public void theStaffScreensTopUpsLinkOpensThePackages() throws Exception {
        AgencyJobTest.logInAgencyOwner("501");
        ActivityController<? extends Activity> staff = Screens.open(STAFF, null);
        // the credits card: the total / available / used counts side by side, the progress bar and the packages link under them
        View total = Screens.shown(staff.get(), "tv_total_credt_count");
        View topUps = Screens.shown(staff.get(), "tv_pkg_top_ups");
        assertTrue("the total and available credits lie on each other", Screens.apart(total, Screens.shown(staff.get(), "tv_available_credt_count")));
        assertTrue("the available and used credits lie on each other",
                Screens.apart(Screens.shown(staff.get(), "tv_available_credt_count"), Screens.shown(staff.get(), "tv_used_credt_count")));
        assertTrue("the credits summary lies on the packages link", Screens.apart(Screens.shown(staff.get(), "ll_credits_summary"), topUps));
        assertTrue("the credits progress lies on the packages link", Screens.apart(Screens.shown(staff.get(), "pgBar_credits"), topUps));
        Screens.forgetStarted();
        Screens.tap(staff.get(), "tv_pkg_top_ups");
        Intent next = Screens.nextStarted();
        assertNotNull("the top-ups link opened nothing", next);
        assertEquals(PACKAGES, next.getComponent().getClassName());
        staff.pause().stop().destroy();

        ActivityController<? extends Activity> packages = Screens.open(PACKAGES, next);
        Activity activity = packages.get();
        String halfYearly = Screens.texts(Screens.shown(activity, "rv_packages"));
        assertTrue("the six-month packages are not listed: " + halfYearly, halfYearly.contains("Gold") && halfYearly.contains("Platinum"));
        Screens.tap(activity, "rb_one_year");
        String yearly = Screens.texts(Screens.shown(activity, "rv_packages"));
        assertTrue("the yearly tab still lists six-month packages: " + yearly, yearly.contains("Platinum") && !yearly.contains("Gold"));
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("GET /legion/packages?") && r.contains("duration_in_months_eq") && r.contains("=12")));
        packages.pause().stop().destroy();
    }

    @Test
    public void thePackagesListAsksForItsNextPageAtItsBottom() throws Exception {
        AgencyJobTest.logInAgencyOwner("501");
        // the server's six-month packages come in two pages
        server.answer("{\"method\": \"GET\", \"path\": \"/legion/packages\", \"answer\": {\"success\": true, \"refundable_amount\": null, "
                + "\"packages\": {\"$list\": \"legion_packages\", \"where\": {\"duration_in_months\": \"${query.q[duration_in_months_eq]}\"}}, "
                + "\"pagination\": {\"current_page\": \"${query.page}\", \"total_pages\": 2, \"total_count\": 4}}}");
        try {
            ActivityController<? extends Activity> packages = Screens.open(PACKAGES, null);
            View list = Screens.shown(packages.get(), "rv_packages");
            long now = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 400f, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 16, MotionEvent.ACTION_MOVE, 100f, 200f, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 32, MotionEvent.ACTION_UP, 100f, 200f, 0));
            Screens.settle(1500);
            assertTrue("the second page was not asked for: " + server.requests(),
                    server.requests().stream().anyMatch(r -> r.startsWith("GET /legion/packages?page=2")));
            packages.pause().stop().destroy();
        } finally {
            server.clearAnswers();
        }
    }
}
