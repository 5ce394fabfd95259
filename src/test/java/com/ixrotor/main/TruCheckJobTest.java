package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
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

import com.talrinia.common.enums.ApiStatusEnum;
import com.talrinia.common.model.api6.Images;
import com.talrinia.pm.trucheck.fragment.AddImageFragmentRevision4;

import java.io.IOException;
import java.util.List;

import server.StubServer;

/**
 * TruCheck of a listing: the screen opens on its map for the listing the caller names, and
 * leaving it is confirmed first (the photos taken on site would be lost); the photos taken on site
 * are applied to that listing.
 * Nothing in the app opens the screen yet, so the test opens it as a caller would, with the
 * listing id and the listing's coordinates.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TruCheckJobTest {

    private static final String TRU_CHECK = "com.talrinia.pm.trucheck.activity.TruCheckActivity";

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
    public void leavingTruCheckIsConfirmedFirst() throws Exception {
        ActivityController<? extends Activity> screen = openTruCheck();
        FragmentActivity activity = (FragmentActivity) screen.get();
        View map = Screens.shown(activity, "mapView");
        assertNotNull("the TruCheck map is not shown", map);
        // toolbar, info snack, map, distance snackbar and continue lie one under the other
        View distance = (View) Screens.shown(activity, "snackbar_icon").getParent();
        View next = Screens.shown(activity, "btn_continue");
        assertTrue("the info snack and the map lie apart", Screens.apart((View) Screens.shown(activity, "id_row_label").getParent(), map));
        assertTrue("the map and the distance snackbar lie apart", Screens.apart(map, distance));
        assertTrue("the distance snackbar and continue lie apart", Screens.apart(distance, next));
        assertTrue("the map and continue lie apart", Screens.apart(map, next));

        // back asks first and the screen stays
        activity.getOnBackPressedDispatcher().onBackPressed();
        Screens.settle(1000);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BaseBottomSheet");
        assertNotNull("leaving TruCheck is not confirmed", sheet);
        View sheetView = sheet.getDialog().findViewById(com.bayut.bayuteg.R.id.tv_message);
        assertEquals(activity.getString(com.talrinia.pm.R.string.exit_confirmation_message), ((TextView) sheetView).getText().toString());
        assertFalse("TruCheck closed before the user confirmed", activity.isFinishing());
        View close = sheet.getDialog().findViewById(com.bayut.bayuteg.R.id.ivClose);
        View title = sheet.getDialog().findViewById(com.bayut.bayuteg.R.id.tvTitle);
        View confirm = sheet.getDialog().findViewById(com.bayut.bayuteg.R.id.btnConfirm);
        View cancel = sheet.getDialog().findViewById(com.bayut.bayuteg.R.id.btnCancel);
        assertTrue("the title and close lie apart", Screens.apart(title, close));
        assertTrue("the title and the message lie apart", Screens.apart(title, sheetView));
        assertTrue("the message and confirm lie apart", Screens.apart(sheetView, confirm));
        assertTrue("confirm and cancel lie apart", Screens.apart(confirm, cancel));

        // confirming leaves the screen
        sheet.getDialog().findViewById(com.bayut.bayuteg.R.id.btnConfirm).performClick();
        Screens.settle(1000);
        assertTrue("TruCheck did not close after the user confirmed", activity.isFinishing());
        screen.pause().stop().destroy();
    }

    @Test
    public void photosTakenOnSiteAreAppliedToTheListing() throws Exception {
        ActivityController<? extends Activity> screen = openTruCheck();
        FragmentActivity activity = (FragmentActivity) screen.get();

        // near the listing, the map's continue opens the photos step with the user's location (the
        // device's location comes from Play services, which this machine lacks, so the test opens
        // the step as the map does)
        AddImageFragmentRevision4 photos = new AddImageFragmentRevision4();
        Bundle location = new Bundle();
        location.putDouble(AddImageFragmentRevision4.USER_LAT, 29.961);
        location.putDouble(AddImageFragmentRevision4.USER_LONG, 31.251);
        photos.setArguments(location);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(com.talrinia.pm.R.id.fragment_container, photos).commit();
        Screens.settle(1000);
        // back, info snack, photo, texts and continue lie one under the other
        View heading = Screens.shown(activity, "headingTextView");
        View detail = Screens.shown(activity, "detailTextView");
        assertTrue("the info snack and the heading lie apart", Screens.apart((View) Screens.shown(activity, "id_row_label").getParent(), heading));
        assertTrue("the heading and the detail lie apart", Screens.apart(heading, detail));
        assertTrue("the detail and continue lie apart", Screens.apart(detail, Screens.shown(activity, "btn_continue")));
        assertTrue("the heading is blank", Screens.text(activity, "headingTextView").length() > 0);
        assertTrue("the detail is blank", Screens.text(activity, "detailTextView").length() > 0);

        // a photo taken on site has been uploaded (its upload is a job of its own)
        Images photo = new Images();
        photo.setUuid("5101-site-1");
        photo.setApiStatus(ApiStatusEnum.UPLOADED);
        photos.viewModel.getAdInfo().getImagesList().add(photo);
        // its row is drawn in the taken photos (as the upload's progress redraws it), and the "no photo yet" texts go
        ((androidx.recyclerview.widget.RecyclerView) Screens.shown(activity, "recycler_add_images")).getAdapter().notifyDataSetChanged();
        Screens.settle(1000);
        assertNull("the no-photo heading still shows with a photo taken", Screens.shown(activity, "headingTextView"));

        int sent = server.requests().size();
        Screens.tap(activity, "btn_continue");
        // the apply goes out on a worker thread, which a busy machine may start late
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) Screens.settle(1000);
        List<String> requests = server.requests(sent);
        assertTrue("the TruCheck was not applied to the listing: " + requests,
                requests.stream().anyMatch(r -> r.startsWith("POST /legion/listings/5101/apply_trucheck ")));
        assertTrue("TruCheck did not close once applied", activity.isFinishing());
        screen.pause().stop().destroy();
    }

    /** A signed-in agent opens TruCheck for listing 5101 with its coordinates, as a caller would. */
    private static ActivityController<? extends Activity> openTruCheck() throws Exception {
        SellerJobTest.logInAgent(true);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, Screens.activity(TRU_CHECK))
                .putExtra("LISTING_ID", "5101")
                .putExtra("LATITUDE", 29.96)
                .putExtra("LONGITUDE", 31.25);
        return Screens.open(TRU_CHECK, intent);
    }
}
