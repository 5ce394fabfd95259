package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;

import server.StubServer;

/** Home's header, TruBroker banner and popular searches, and the listing page a results card opens, as a sweep of the buyer's screens found them. */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeSweepJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** The TruBroker banner is one short row at the top of Home's sections: the rail below it is on screen. */
    @Test
    public void truBrokerBannerLeavesRoomForTheSections() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        RecyclerView sections = (RecyclerView) Screens.shown(home.get(), "home_section_rv");
        assertNotNull("Home shows no sections", sections);
        View banner = sections.getChildAt(0);
        assertTrue("the banner does not name TruBroker: " + Screens.texts(banner), Screens.shows(banner, "TruBroker™"));
        assertTrue("the banner fills Home's sections", sections.getChildCount() > 1 && sections.getChildAt(1).getTop() < sections.getHeight());
        // Home's own frame: the collapsing header at its top, over the sections
        Activity activity = home.get();
        View header = Screens.shown(activity, "app_bar");
        int[] frameAt = new int[2];
        int[] headerAt = new int[2];
        ((View) Screens.shown(activity, "home_root_layout").getParent()).getLocationOnScreen(frameAt);
        header.getLocationOnScreen(headerAt);
        assertEquals("Home's header starts at the top of its frame", frameAt[1], headerAt[1]);
        assertTrue("Home's header and sections lie apart", Screens.apart(header, sections));
        // the ad card: its media, title and "learn more" one below the other
        View ad = Screens.section(activity, "home_section_rv", "cta_learn_more");
        assertNotNull("Home shows no ad card", ad);
        View media = ad.findViewById(Screens.id(activity, "adMediaView"));
        View title = ad.findViewById(Screens.id(activity, "tv_ad_title"));
        View learnMore = ad.findViewById(Screens.id(activity, "cta_learn_more"));
        assertTrue("the ad's media and title lie apart", Screens.apart(media, title));
        assertTrue("the ad's title and learn-more lie apart", Screens.apart(title, learnMore));
        assertTrue("the ad's media and learn-more lie apart", Screens.apart(media, learnMore));
        home.pause().stop().destroy();
    }

    /** Home's link handling: an invitation link (signed out) is not sent on, and a link it does not handle goes to the system, where no screen of the app takes it back. */
    @Test
    public void siteLinksHomeHandlesStayAndOthersLeaveTheApp() throws Exception {
        ActivityController<? extends Activity> home = Screens.openLink("http://localhost/in/dlt502in");
        for (Intent next = Screens.nextStarted(); next != null; next = Screens.nextStarted()) {
            assertFalse("the invitation link was sent on: " + next, Intent.ACTION_VIEW.equals(next.getAction()));
        }
        home.pause().stop().destroy();
        home = Screens.openLink("http://localhost/en/alexandria/3-bedroom-apartments-for-sale-in-smouha/");
        Intent sent = Screens.nextStarted();
        while (sent != null && !Intent.ACTION_VIEW.equals(sent.getAction())) {
            sent = Screens.nextStarted();
        }
        assertNotNull("the link was not sent on", sent);
        assertNull("a screen of the app takes the link back", RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(sent, 0));
        home.pause().stop().destroy();
    }

    /** A link Home sends on that no installed app takes (a device with no browser) is dropped: Home stays open instead of crashing. */
    @Test
    public void aLinkNoAppTakesLeavesHomeOpen() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
        app.checkActivities(true);
        try {
            home.newIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://localhost/en/alexandria/3-bedroom-apartments-for-sale-in-smouha/")));
        } finally {
            app.checkActivities(false);
        }
        assertFalse("Home closed on a link no app takes", home.get().isFinishing());
        home.pause().stop().destroy();
    }

    /** Search links after a language and a city (with a query) and the app's own recommended-properties link, as a push opens it, are taken by Home. */
    @Test
    public void searchLinksWithACityAndTheRecommendedLinkOpenHome() {
        for (String link : new String[] {"http://localhost/en/giza/to-rent/?price_min=5000", "http://bayut-app/recommended_properties?listing_ids=7201"}) {
            android.content.pm.ResolveInfo taker = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE), 0);
            assertEquals("no screen of the app takes " + link, Screens.HOME, taker == null ? null : taker.activityInfo.name);
        }
    }

    /** A signed-out user's tap on the TruBroker banner opens the agent directory. */
    @Test
    public void truBrokerBannerOpensTheAgentDirectory() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Screens.forgetStarted();
        ((RecyclerView) Screens.shown(home.get(), "home_section_rv")).getChildAt(0).performClick();
        Intent next = Screens.nextStarted();
        assertNotNull("the banner opened nothing", next);
        assertEquals("com.ixrotor.main.trubroker.TruBrokerActivity", next.getComponent().getClassName());
        home.pause().stop().destroy();
    }

    /** Home's rail names its commute-search and map-view cards; a tap on the commute card opens the Search tab. */
    @Test
    public void railCardsNameTheirSearchesAndOpenTheSearchTab() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        View rail = Screens.section(activity, "home_section_rv", "rv_home_rail");
        assertNotNull("Home shows no rail", rail);
        assertTrue("the rail's cards: " + Screens.texts(rail), Screens.shows(rail, "Search by commute") && Screens.shows(rail, "Map view"));
        Screens.tapText(rail, "Search by commute");
        assertNotNull("the commute card opens no search", Screens.shown(activity, "purpose_selection_view"));
        home.pause().stop().destroy();
    }

    /** Home's popular-searches section lists the popular property types under its purpose buttons. */
    @Test
    public void popularSearchesSectionListsItsPropertyTypes() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        View popular = Screens.section(home.get(), "home_section_rv", "rvPopularLocations");
        assertNotNull("Home shows no popular searches", popular);
        String shown = Screens.texts(popular);
        assertTrue("popular searches: " + shown, shown.contains("Apartments") && shown.contains("Villas"));
        // each property type shows its icon beside its label (the apartments row its apartments icon)
        View apartments = Screens.withText(popular, "Apartments");
        android.widget.ImageView icon = ((View) apartments.getParent()).findViewById(Screens.id(home.get(), "iv_property_type"));
        assertNotNull("the apartments row shows no icon", icon.getDrawable());
        assertEquals("the apartments row's icon", androidx.core.content.ContextCompat.getDrawable(home.get(), com.talrinia.pm.R.drawable.ic_appartments_checked).getConstantState(),
                icon.getDrawable().getConstantState());
        // title, purpose buttons (side by side in their group) and the list lie apart
        Activity activity = home.get();
        assertTrue("the section's Buy is not checked, as Home's header's is", ((android.widget.CompoundButton) popular.findViewById(Screens.id(activity, "rb_for_sale"))).isChecked());
        View title = Screens.find(popular, android.widget.TextView.class);
        View purposes = popular.findViewById(Screens.id(activity, "hs_view"));
        View list = popular.findViewById(Screens.id(activity, "rvPopularLocations"));
        android.view.ViewGroup group = popular.findViewById(Screens.id(activity, "buy_rent_rg"));
        assertTrue("the section's title and purposes lie apart", Screens.apart(title, purposes));
        assertTrue("the section's purposes and list lie apart", Screens.apart(purposes, list));
        assertTrue("the sale and rent buttons lie apart", Screens.apart(group.getChildAt(0), group.getChildAt(2)));
        assertTrue("the purpose buttons show no words: " + Screens.texts(group), Screens.shows(group, "Buy") && Screens.shows(group, "Rent"));
        home.pause().stop().destroy();
    }

    /** Home's header names its properties and new-projects tabs. */
    @Test
    public void headerTabsShowTheirNames() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        assertEquals("Properties", Screens.text(home.get(), "properties_tab"));
        assertEquals("New projects", Screens.text(home.get(), "new_projects_tab"));
        home.pause().stop().destroy();
    }

    /** A results card opens the listing's page, which shows the listing and gets its area's price trends. */
    @Test
    public void resultsCardOpensTheListingWithItsTrends() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        RecyclerView results = Screens.openResults(activity);
        Screens.forgetStarted();
        results.getChildAt(0).performClick();
        Screens.settle(2000);
        Intent next = Screens.nextStarted();
        assertNotNull("the results card opened nothing", next);
        Activity page = Screens.open(next.getComponent().getClassName(), next).get();
        Screens.settle(3000);

        assertTrue("the trends were not answered: " + server.requests(),
                server.requests().contains("GET /api7/api/listing/7101/trends/?category=&purpose=1 -> 200"));
        java.util.List<String> shown = new Screens.Compose(page.getWindow().getDecorView()).texts();
        assertTrue("the page shows no listing: " + shown, shown.contains("Sunny apartment near the park"));
        assertFalse("the page offers a retry", Screens.shows(page, "Retry"));
        home.pause().stop().destroy();
    }
}
