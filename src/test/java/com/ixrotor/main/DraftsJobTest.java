package com.ixrotor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;

import server.StubServer;

/**
 * My properties' drafts: an ad form's "save as draft" keeps the ad on the device, sends nothing,
 * and the holder then shows its drafts tab, which lists the draft.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DraftsJobTest {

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
    public void anEditSavedAsDraftIsListedInTheDraftsTab() throws Exception {
        ActivityController<? extends Activity> screen = AccountExtrasJobTest.openMyPropertiesAsPaidAgent();
        RecyclerView list = MyPropertiesJobTest.uploadedTab(screen.get()).findViewById(Screens.id(screen.get(), "recycler_ad_management"));
        Intent edit = MyPropertiesJobTest.editFromMenu(screen.get(), list);
        Activity form = Screens.open(MyPropertiesJobTest.AD_FORM, edit).get();
        Screens.type(form, "et_price", "2700000");
        Screens.tap(form, "upload_later_tv");
        Screens.settle(1000);
        assertTrue("the form stays open after the draft was saved", form.isFinishing());
        assertFalse("the draft was sent to the server: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.startsWith("PUT /legion/listings")));

        shadowOf(screen.get()).receiveResult(edit, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Screens.settle(1000);
        Fragment holder = ((FragmentActivity) screen.get()).getSupportFragmentManager().findFragmentByTag("MyPropertiesFragment");
        View drafts = holder.getChildFragmentManager().findFragmentByTag("f0").getView();
        assertTrue("the drafts tab is not shown", drafts.isShown());
        String shown = Screens.texts(drafts).replace(",", "");
        assertTrue("the drafts tab does not list the draft: " + shown, shown.contains("Maadi") && shown.contains("2700000"));
        screen.pause().stop().destroy();
    }
}
