package com.ixrotor.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** Buyer-side buttons that a sweep of Home, the Search tab, the listing page and the Saved tab found broken. */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyerSweepJobTest {

    @BeforeClass
    public static void startServer() throws IOException {
        Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** The filter screen's TruCheck info icon opens the sheet that explains the TruCheck filter. */
    @Test
    public void truCheckInfoIconExplainsTheFilter() throws Exception {
        ActivityController<? extends Activity> home = Screens.open(Screens.HOME, null);
        Activity activity = home.get();
        Screens.tap(activity, "bottom_nav_search_id");
        Screens.tap(activity, "trucheck_icon");

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("the TruCheck info icon opens no sheet", sheet);
        String info = activity.getString(activity.getResources().getIdentifier("STR_TRU_CHECK_INFO_FILTER_SCREEN", "string", activity.getPackageName()));
        assertTrue("the sheet does not explain TruCheck: " + Screens.texts(sheet.getWindow().getDecorView()),
                Screens.shows(sheet.getWindow().getDecorView(), info));
        home.pause().stop().destroy();
    }
}
