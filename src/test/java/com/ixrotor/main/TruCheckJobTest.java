package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;

/**
 * TruCheck of a listing: the screen opens on its map for the listing the caller names, and
 * leaving it is confirmed first (the photos taken on site would be lost).
 * Nothing in the app opens the screen yet, so the test opens it as a caller would, with the
 * listing id and the listing's coordinates.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TruCheckJobTest {

    private static final String TRU_CHECK = "com.talrinia.pm.trucheck.activity.TruCheckActivity";

    @BeforeClass
    public static void startServer() throws IOException {
        Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void leavingTruCheckIsConfirmedFirst() throws Exception {
        SellerJobTest.logInAgent(true);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, Screens.activity(TRU_CHECK))
                .putExtra("LISTING_ID", "5101")
                .putExtra("LATITUDE", 29.96)
                .putExtra("LONGITUDE", 31.25);
        ActivityController<? extends Activity> screen = Screens.open(TRU_CHECK, intent);
        FragmentActivity activity = (FragmentActivity) screen.get();
        assertNotNull("the TruCheck map is not shown", Screens.shown(activity, "mapView"));

        // back asks first and the screen stays
        activity.getOnBackPressedDispatcher().onBackPressed();
        Screens.settle(1000);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BaseBottomSheet");
        assertNotNull("leaving TruCheck is not confirmed", sheet);
        View sheetView = sheet.getDialog().findViewById(com.bayut.bayuteg.R.id.tv_message);
        assertEquals(activity.getString(com.talrinia.pm.R.string.exit_confirmation_message), ((TextView) sheetView).getText().toString());
        assertFalse("TruCheck closed before the user confirmed", activity.isFinishing());

        // confirming leaves the screen
        sheet.getDialog().findViewById(com.bayut.bayuteg.R.id.btnConfirm).performClick();
        Screens.settle(1000);
        assertTrue("TruCheck did not close after the user confirmed", activity.isFinishing());
        screen.pause().stop().destroy();
    }
}
