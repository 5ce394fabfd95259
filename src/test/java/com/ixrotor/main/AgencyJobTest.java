package com.ixrotor.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.main.di.AppGraph;
import com.ixrotor.main.di.DaggerMainInjector;
import com.talrinia.common.model.useraccounts.Profile;
import com.talrinia.common.model.useraccounts.UserDataInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;

import server.StubServer;

/**
 * Agency management for a logged-in agency owner: the staff screen (AgencyStaffActivity) lists the
 * owner's agency staff from the stand-in server's Legion agency routes, with the owner first
 * whatever the server's order.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AgencyJobTest {

    private static final String STAFF = "com.talrinia.pm.agency.AgencyStaffActivity";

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
    public void theStaffScreenListsTheOwnersAgencyStaff() throws Exception {
        logInAgencyOwner("501");
        ActivityController<? extends Activity> staff = Screens.open(STAFF, null);
        Activity activity = staff.get();

        assertTrue("the staff of agency 501 were not asked for: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.startsWith("GET /legion/agencies/501/get_staff") && r.endsWith("200")));
        RecyclerView list = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("rvStaff", "id", activity.getPackageName()));
        assertNotNull("the staff screen shows no list", list);
        String shown = texts(list);
        assertTrue("the owner's agency is not named: " + shown, shown.contains("Nile Homes Realty"));
        assertTrue("the agency's staff member is not listed: " + shown, shown.contains("Salma Staff"));
        assertTrue("the owner is not listed: " + shown, shown.contains("Test Agent"));
        assertTrue("another agency's agent is listed: " + shown, !shown.contains("Other Agency Agent"));
        // the server lists the staff member first; the owner leads the list
        assertTrue("the owner does not lead the staff list: " + shown, shown.indexOf("Test Agent") < shown.indexOf("Salma Staff"));
        staff.pause().stop().destroy();
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Stores the agency owner as the login does (see SellerJobTest.logInAgent) and sets the agency. */
    static void logInAgencyOwner(String agencyId) {
        SellerJobTest.logInAgent(true);
        AppGraph graph = ((DaggerMainInjector) ((AppApplication) RuntimeEnvironment.getApplication()).getMainInjector()).part(AppGraph.class);
        UserDataInfo user = graph.provideUserDataInfoDaoProvider.get().getLoggedInUser();
        Profile profile = user.getProfile();
        profile.setAgencyId(agencyId);
        user.setProfile(profile);
        graph.provideUserDataInfoDaoProvider.get().insertOrUpdateUserData(user);
        graph.getUserManagerProvider.get().onUserStateChanged();
    }
}
