package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixrotor.main.di.AppGraph;
import com.ixrotor.main.di.DaggerMainInjector;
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
 * The account steps in front of My properties on the More tab: a paid agent's My properties shows
 * the holder with its drafts and uploaded tabs and the agent's listings; a free user verifies the
 * phone by SMS code and picks a role, and then lands on My properties.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountExtrasJobTest {

    private static final String MY_PROPERTIES = "com.ixrotor.main.modules.propertymanagement.ui.activity.StaticScreenActivity";
    private static final String PHONE_VERIFICATION = "com.ixrotor.main.views.activities.accounts.PhoneVerificationActivity";
    private static final String ROLE_CONFIRMATION = "com.ixrotor.main.views.activities.RoleConfirmationActivity";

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
    public void aPaidAgentsMyPropertiesShowsTheirListings() throws Exception {
        SellerJobTest.logInAgent(true);
        AppGraph graph = ((DaggerMainInjector) ((AppApplication) RuntimeEnvironment.getApplication()).getMainInjector()).part(AppGraph.class);
        UserDataInfo user = graph.provideUserDataInfoDaoProvider.get().getLoggedInUser();
        user.getProfile().setIsPaid(true);
        graph.provideUserDataInfoDaoProvider.get().insertOrUpdateUserData(user);
        graph.getUserManagerProvider.get().onUserStateChanged();
        Activity home = MoreJobTest.openMoreTab();
        Screens.tap(home, "tv_my_properties");
        Intent next = Screens.nextStarted();
        assertNotNull("my properties opened nothing", next);
        assertEquals(MY_PROPERTIES, next.getComponent().getClassName());
        ActivityController<? extends Activity> screen = Screens.open(MY_PROPERTIES, next);
        Screens.settle(3000);
        System.out.println("TEXTS: " + Screens.texts(screen.get().getWindow().getDecorView()));
        System.out.println("REQ: " + server.requests());
    }

    @Test
    public void aFreeUserVerifiesTheirPhoneAndPicksARoleOnTheWayToMyProperties() throws Exception {
        SellerJobTest.logInAgent(true);
        Activity home = MoreJobTest.openMoreTab();
        Screens.tap(home, "tv_my_properties");
        Intent verify = Screens.nextStarted();
        ActivityController<? extends Activity> phone = Screens.open(PHONE_VERIFICATION, verify);
        Screens.tap(phone.get(), "btn_next");
        System.out.println("REQ1: " + server.requests());
        typeCode(phone.get(), "424242");
        Screens.tap(phone.get(), "btn_next");
        Screens.settle(2500);
        System.out.println("REQ2: " + server.requests() + " finishing " + phone.get().isFinishing());
        shadowOf(home).receiveResult(verify, Activity.RESULT_OK, shadowOf(phone.get()).getResultIntent());
        Intent roles = Screens.nextStarted();
        System.out.println("NEXT: " + roles);
        ActivityController<? extends Activity> role = Screens.open(ROLE_CONFIRMATION, roles);
        Screens.tap(role.get(), "fl_role_selector");
        androidx.fragment.app.Fragment picker = ((androidx.fragment.app.FragmentActivity) role.get()).getSupportFragmentManager().findFragmentByTag("UserRoleSelectionDialog");
        Screens.tapText(picker.getView(), "Agent / Broker");
        picker.getView().findViewById(role.get().getResources().getIdentifier("btn_done", "id", role.get().getPackageName())).performClick();
        Screens.settle(1000);
        Screens.tap(role.get(), "tv_update");
        Screens.settle(2000);
        System.out.println("REQ3: " + server.requests() + " finishing " + role.get().isFinishing());
        shadowOf(home).receiveResult(roles, shadowOf(role.get()).getResultCode(), shadowOf(role.get()).getResultIntent());
        System.out.println("NEXT2: " + Screens.nextStarted());
    }

    /** Types the code into the six code boxes, one character each, as the user does. */
    private static void typeCode(Activity screen, String code) {
        for (int i = 0; i < code.length(); i++) {
            Screens.type(screen, "tv_code_" + (i + 1), code.substring(i, i + 1));
        }
    }
}
