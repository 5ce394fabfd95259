package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixrotor.main.di.AppGraph;
import com.ixrotor.main.di.DaggerMainInjector;
import com.talrinia.common.model.useraccounts.UserDataInfo;
import com.talrinia.common.preference.PreferenceHandler;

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
 * The account steps in front of My properties on the More tab: a free user verifies the phone with
 * the SMS code and picks a role, and then lands on My properties; a wrong code verifies nothing.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountExtrasJobTest {

    private static final String MY_PROPERTIES = "com.ixrotor.main.modules.propertymanagement.ui.activity.StaticScreenActivity";
    private static final String PHONE_VERIFICATION = "com.ixrotor.main.views.activities.accounts.PhoneVerificationActivity";
    private static final String ROLE_CONFIRMATION = "com.ixrotor.main.views.activities.RoleConfirmationActivity";
    private static final String AGENT_MOBILE = "+201000000077";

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
    public void aFreeUserVerifiesTheirPhoneAndPicksARoleOnTheWayToMyProperties() throws Exception {
        SellerJobTest.logInAgent(true);
        Activity home = MoreJobTest.openMoreTab();
        Screens.tap(home, "tv_my_properties");
        Intent verify = Screens.nextStarted();
        Activity phone = Screens.open(PHONE_VERIFICATION, verify).get();
        assertEquals("the number to verify is not the user's", AGENT_MOBILE, Screens.text(phone, "edt_phone"));
        Screens.tap(phone, "btn_next");
        assertTrue("no code was sent: " + server.requests(), server.requests().contains("POST /toblerone/agents/77/cell-verification -> 200"));
        typeCode(phone, "424242");
        Screens.tap(phone, "btn_next");
        Screens.settle(2500);
        assertTrue("the code was not checked: " + server.requests(), server.requests().contains("PATCH /toblerone/agents/77/cell-verify?code=424242 -> 200"));
        assertTrue("the verified phone screen stays open", phone.isFinishing());

        shadowOf(home).receiveResult(verify, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        Intent roles = Screens.nextStarted();
        assertEquals(ROLE_CONFIRMATION, roles.getComponent().getClassName());
        Activity role = Screens.open(ROLE_CONFIRMATION, roles).get();
        Screens.tap(role, "fl_role_selector");
        Fragment picker = ((FragmentActivity) role).getSupportFragmentManager().findFragmentByTag("UserRoleSelectionDialog");
        Screens.tapText(picker.getView(), "Agent / Broker");
        picker.getView().findViewById(role.getResources().getIdentifier("btn_done", "id", role.getPackageName())).performClick();
        Screens.settle(1000);
        Screens.tap(role, "tv_update");
        assertTrue("the role was not saved: " + server.requests(), server.requests().contains("PUT /toblerone/agents/77 -> 200"));
        assertTrue("the role screen stays open", role.isFinishing());

        shadowOf(home).receiveResult(roles, shadowOf(role).getResultCode(), shadowOf(role).getResultIntent());
        Intent next = Screens.nextStarted();
        assertNotNull("my properties did not open after the role was picked", next);
        assertEquals(MY_PROPERTIES, next.getComponent().getClassName());
    }

    @Test
    public void aWrongCodeKeepsThePhoneUnverified() throws Exception {
        SellerJobTest.logInAgent(true);
        Activity home = MoreJobTest.openMoreTab();
        Screens.tap(home, "tv_my_properties");
        Activity phone = Screens.open(PHONE_VERIFICATION, Screens.nextStarted()).get();
        Screens.tap(phone, "btn_next");
        typeCode(phone, "111111");
        assertTrue("the code boxes lie apart", Screens.apart(Screens.shown(phone, "tv_code_1"), Screens.shown(phone, "tv_code_2"))
                && Screens.apart(Screens.shown(phone, "tv_code_5"), Screens.shown(phone, "tv_code_6")));
        assertTrue("the heading, the code and the button lie apart", Screens.apart(Screens.shown(phone, "tv_heading"), Screens.shown(phone, "tv_code_1"))
                && Screens.apart(Screens.shown(phone, "tv_code_1"), Screens.shown(phone, "btn_next"))
                && Screens.apart(Screens.shown(phone, "iv_menu"), Screens.shown(phone, "tv_heading"))
                && Screens.apart(Screens.shown(phone, "iv_phone_status"), Screens.shown(phone, "tv_process_description")));
        Screens.tap(phone, "btn_next");
        Screens.settle(2500);
        assertTrue(server.requests().contains("PATCH /toblerone/agents/77/cell-verify?code=111111 -> 422"));
        assertFalse("a wrong code closed the phone screen", phone.isFinishing());
        assertFalse("a wrong code verified the phone", new PreferenceHandler(phone).isPhoneVerified(AGENT_MOBILE));

        // once the countdown has run out, "Resend code" sends a new code and starts the countdown again
        String send = "POST /toblerone/agents/77/cell-verification -> 200";
        assertTrue("resend is offered while the countdown runs", Screens.shown(phone, "tv_resend_now") == null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(82));
        int sent = server.requests().size();
        Screens.tap(phone, "tv_resend_now");
        assertTrue("resend sent no new code: " + server.requests(sent), server.requests(sent).contains(send));
        assertTrue("the countdown did not start again", Screens.shown(phone, "tv_resend_now") == null
                && Screens.shown(phone, "tv_count_down") != null);
    }

    /** Logs in a paid agent and opens My properties from the More tab, as the user does. */
    static ActivityController<? extends Activity> openMyPropertiesAsPaidAgent() throws Exception {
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
        return Screens.open(MY_PROPERTIES, next);
    }

    /** Types the code into the six code boxes, one character each, as the user does. */
    private static void typeCode(Activity screen, String code) {
        for (int i = 0; i < code.length(); i++) {
            Screens.type(screen, "tv_code_" + (i + 1), code.substring(i, i + 1));
        }
    }
}
