package com.ixrotor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;

import server.StubServer;

/**
 * My properties (More tab, a paid agent): the uploaded tab lists the agent's active listings from
 * the server.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyPropertiesJobTest {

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
    public void aPaidAgentsUploadedTabListsTheirActiveListings() throws Exception {
        ActivityController<? extends Activity> screen = AccountExtrasJobTest.openMyPropertiesAsPaidAgent();
        assertTrue("the uploaded tab asked the server for no active listings: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.startsWith("GET /legion/listings?") && r.contains("q%5Bstatus_slug_eq%5D=active") && r.endsWith("200")));
        String shown = Screens.texts(uploadedTab(screen.get())).replace(",", "");
        assertTrue("the listing in Maadi is not shown: " + shown, shown.contains("Maadi") && shown.contains("2500000"));
        assertTrue("the listing in Sheikh Zayed is not shown: " + shown, shown.contains("Sheikh Zayed") && shown.contains("9800000"));
        assertFalse("an inactive listing is shown: " + shown, shown.contains("Zamalek"));
        screen.pause().stop().destroy();
    }

    /** The view of the holder's uploaded tab (the pager's second page). */
    static View uploadedTab(Activity screen) {
        Fragment holder = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("MyPropertiesFragment");
        View tab = holder.getChildFragmentManager().findFragmentByTag("f1").getView();
        assertTrue("the uploaded tab is not shown", tab.isShown());
        return tab;
    }
}
