package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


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
 * My properties on the More tab: a free user with an unverified mobile lands on it, as nothing but the
 * REGA/Nafath flow (off in this app) asks for a verified phone and a role first; the phone
 * verification screen takes no wrong code.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountExtrasJobTest {

    private static final String MY_PROPERTIES = "com.ixrotor.main.modules.propertymanagement.ui.activity.StaticScreenActivity";
    private static final String PHONE_VERIFICATION = "com.ixrotor.main.views.activities.accounts.PhoneVerificationActivity";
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
    public void aFreeUserWithAnUnverifiedMobileOpensMyPropertiesWithTheirListings() throws Exception {
        SellerJobTest.logInAgent(false);
        Activity home = MoreJobTest.openMoreTab();
        Screens.tap(home, "tv_my_properties");
        Intent next = Screens.nextStarted();
        assertNotNull("my properties opened nothing", next);
        assertEquals("my properties asked for more than the sign-in", MY_PROPERTIES, next.getComponent().getClassName());
        String shown = Screens.texts(MyPropertiesJobTest.uploadedTab(Screens.open(MY_PROPERTIES, next).get()));
        assertTrue("the user's listing in Maadi is not shown: " + shown, shown.contains("Maadi"));
    }

    @Test
    public void aWrongCodeKeepsThePhoneUnverified() throws Exception {
        SellerJobTest.logInAgent(true);
        // opened as Home opens it for the REGA/Nafath flow (bool is_rega_nafaz_enabled, off in this app)
        Activity phone = Screens.open(PHONE_VERIFICATION, null).get();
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
