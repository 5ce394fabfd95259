package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    private static final String AGENCY_INFO = "com.talrinia.pm.agency.AgencyInfoActivity";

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
        RecyclerView list = activity.findViewById(activity.getResources().getIdentifier("rvStaff", "id", activity.getPackageName()));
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

    @Test
    public void theOwnerEditsTheAgencyProfileAndItIsSaved() throws Exception {
        logInAgencyOwner("501");
        // only a save that carries the edited name is answered with 202
        server.answer("{\"method\": \"PUT\", \"path\": \"/legion/agencies/501\", \"when\": {\"body.agency\": \"~\\\"name\\\":\\\"Nile Homes Realty Cairo\\\"\"}, \"status\": 202, \"answer\": {\"success\": true}}");
        try {
            ActivityController<? extends Activity> info = Screens.open(AGENCY_INFO, null);
            Activity activity = info.get();

            assertTrue("the agency's details were not asked for: " + server.requests(),
                    server.requests().stream().anyMatch(r -> r.startsWith("GET /legion/agencies/501") && r.endsWith("200")));
            assertEquals("Nile Homes Realty", Screens.text(activity, "etAgencyName"));
            assertEquals("Cairo", Screens.text(activity, "tvCityText"));
            assertEquals("office@nilehomes.example.com", Screens.text(activity, "etEmail"));

            Screens.type(activity, "etAgencyName", "Nile Homes Realty Cairo");
            Screens.tap(activity, "btnSave");
            Screens.settle(2000);

            assertTrue("the edited profile was not saved: " + server.requests(),
                    server.requests().stream().anyMatch(r -> r.startsWith("PUT /legion/agencies/501") && r.endsWith("202")));
            assertTrue("the screen did not close after the save", activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            info.pause().stop().destroy();
        } finally {
            server.clearAnswers();
        }
    }

    @Test
    public void anUnverifiedAgencyPhoneIsChallengedBySms() throws Exception {
        logInAgencyOwner("502");
        // an owner with no phone of their own: the agency's phone stays open for verification
        AppGraph graph = ((DaggerMainInjector) ((AppApplication) RuntimeEnvironment.getApplication()).getMainInjector()).part(AppGraph.class);
        UserDataInfo user = graph.provideUserDataInfoDaoProvider.get().getLoggedInUser();
        Profile profile = user.getProfile();
        profile.setPhoneNumber(new com.talrinia.common.model.useraccounts.PhoneNumber());
        user.setProfile(profile);
        graph.provideUserDataInfoDaoProvider.get().insertOrUpdateUserData(user);
        graph.getUserManagerProvider.get().onUserStateChanged();
        server.answer("{\"method\": \"POST\", \"path\": \"/keycloak/user-profile/phone-number\", \"when\": {\"body.challenge_medium\": \"sms\"}, \"answer\": {\"token\": \"sms-challenge-502\"}}");
        try {
            ActivityController<? extends Activity> info = Screens.open(AGENCY_INFO, null);
            androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) info.get();
            com.talrinia.common.phonefield.PhoneEditTextRevision2 phone = Screens.find(activity.getWindow().getDecorView(), com.talrinia.common.phonefield.PhoneEditTextRevision2.class);
            android.widget.EditText field = phone.getEditText();
            assertTrue("the agency's phone field is locked", field.isEnabled());
            field.setText("+201000000502");
            Screens.settle(500);
            // the user taps the verify mark at the field's end
            long now = android.os.SystemClock.uptimeMillis();
            float x = field.getRight() - 1f;
            field.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, 5f, 0));
            field.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, 5f, 0));
            Screens.settle(3000);

            assertTrue("no SMS challenge was asked for: " + server.requests(),
                    server.requests().stream().anyMatch(r -> r.startsWith("POST /keycloak/user-profile/phone-number") && r.endsWith("200")));
            androidx.fragment.app.Fragment sheet = activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getClass().getSimpleName().equals("PhoneOtpBottomSheet") && f.isAdded()).findFirst().orElse(null);
            assertTrue("the code sheet is not shown: " + activity.getSupportFragmentManager().getFragments(), sheet != null);
            assertTrue("the code sheet does not name the phone the code went to",
                    Screens.text(sheet.getView(), "tv_subtitle").contains("+201000000502"));
            info.pause().stop().destroy();
        } finally {
            server.clearAnswers();
        }
    }


    @Test
    public void theOwnerSetsAStaffMembersCreditLimit() throws Exception {
        logInAgencyOwner("501");
        // only a cap of 8 credits for staff member 78 is answered with 202
        server.answer("{\"method\": \"PATCH\", \"path\": \"/legion/agencies/501/update_staff_cap\", \"when\": {\"body.users\": \"~\\\"user_id\\\":78,\\\"cap_value\\\":8}\"}, \"status\": 202, \"answer\": {\"success\": true}}");
        try {
            ActivityController<? extends Activity> staff = Screens.open(STAFF, null);
            androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) staff.get();
            Screens.settle(1500);
            Screens.tap(activity, "limit_credit");
            Screens.settle(1500);
            androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AssignStaffCreditsBottomSheet");
            assertNotNull("the credit limits sheet is not shown", sheet);
            View root = sheet.getDialog().getWindow().getDecorView();
            RecyclerView rows = root.findViewById(Screens.id(activity, "rvStaff"));
            assertEquals("the sheet does not list the one staff member (the owner is left out): " + texts(rows), 1, rows.getAdapter().getItemCount());
            TextView confirm = root.findViewById(Screens.id(activity, "btnConfirm"));
            assertEquals("Apply", confirm.getText().toString());
            // the sheet reads top to bottom: title, total credits, the set-all field, the staff list, the apply button
            View title = root.findViewById(Screens.id(activity, "tvTitle"));
            View setAll = root.findViewById(Screens.id(activity, "etSetAll"));
            assertTrue("the sheet's title lies on the total credits", Screens.apart(title, root.findViewById(Screens.id(activity, "tvTotalCredits"))));
            assertTrue("the total credits lie on the set-all field", Screens.apart(root.findViewById(Screens.id(activity, "tvTotalCredits")), setAll));
            assertTrue("the set-all field lies on the staff list", Screens.apart(setAll, rows));
            assertTrue("the staff list lies on the apply button", Screens.apart(rows, confirm));

            ((android.widget.EditText) rows.findViewById(Screens.id(activity, "etCredits"))).setText("8");
            Screens.settle(500);
            confirm.performClick();
            Screens.settle(2000);

            assertTrue("the new credit limit was not sent: " + server.requests(),
                    server.requests().stream().anyMatch(r -> r.startsWith("PATCH /legion/agencies/501/update_staff_cap") && r.endsWith("202")));
            assertTrue("the sheet stayed open after the save", !sheet.isAdded());
            staff.pause().stop().destroy();
        } finally {
            server.clearAnswers();
        }
    }

    @Test
    public void theStaffScreenNamesTheAgencyWhenTheCreditSummaryFails() throws Exception {
        logInAgencyOwner("501");
        server.answer("{\"method\": \"GET\", \"path\": \"/legion/credits/summary\", \"status\": 500, \"answer\": {}}");
        try {
            ActivityController<? extends Activity> staff = Screens.open(STAFF, null);
            Activity activity = staff.get();
            Screens.settle(1500);
            RecyclerView list = activity.findViewById(Screens.id(activity, "rvStaff"));
            assertTrue("the agency is not named once its credit summary fails: " + texts(list) + " " + server.requests(),
                    texts(list).contains("Nile Homes Realty"));
            staff.pause().stop().destroy();
        } finally {
            server.clearAnswers();
        }
    }

    @Test
    public void applyingAnEmptySetAllValueKeepsTheCreditLimitsSheetOpen() throws Exception {
        logInAgencyOwner("501");
        ActivityController<? extends Activity> staff = Screens.open(STAFF, null);
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) staff.get();
        Screens.settle(1500);
        Screens.tap(activity, "limit_credit");
        Screens.settle(1500);
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AssignStaffCreditsBottomSheet");
        assertNotNull("the credit limits sheet is not shown", sheet);
        View root = sheet.getDialog().getWindow().getDecorView();
        // the set-all field is still empty; its apply link is only styled disabled
        root.findViewById(Screens.id(activity, "tvApplyAll")).performClick();
        Screens.settle(500);
        assertTrue("the credit limits sheet closed", sheet.isAdded());
        staff.pause().stop().destroy();
    }

    @Test
    public void theOwnerInvitesAStaffMemberWithTheSmsCode() throws Exception {
        logInAgencyOwner("501");
        // only an invitation of the typed number with the typed code is answered with 202
        server.answer("{\"method\": \"POST\", \"path\": \"/legion/invitations\", \"when\": {\"body.otp\": \"1234\", \"body.invitation\": \"~1000000079\"}, \"status\": 202, \"answer\": {\"success\": true}}");
        try {
            ActivityController<? extends Activity> staff = Screens.open(STAFF, null);
            androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) staff.get();
            Screens.settle(1500);
            Screens.tap(activity, "btnInviteToolbar");
            Screens.settle(1500);
            androidx.fragment.app.DialogFragment invite = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("InviteUserBottomSheet");
            assertNotNull("the invite sheet is not shown", invite);
            View root = invite.getDialog().getWindow().getDecorView();
            Screens.find(root, com.talrinia.common.phonefield.PhoneEditTextRevision2.class).getEditText().setText("1000000079");
            Screens.settle(500);
            TextView confirm = root.findViewById(Screens.id(activity, "btnConfirm"));
            assertEquals("Confirm", confirm.getText().toString());
            // the sheet reads top to bottom: title, the texts, the phone field, the confirm button
            View phone = root.findViewById(Screens.id(activity, "etPhoneNumber"));
            assertTrue("the invite title lies on the phone field", Screens.apart(root.findViewById(Screens.id(activity, "tvTitle")), phone));
            assertTrue("the invite texts lie on each other",
                    Screens.apart(root.findViewById(Screens.id(activity, "tv4digit")), root.findViewById(Screens.id(activity, "tvPhoneNumber"))));
            assertTrue("the phone field lies on the confirm button", Screens.apart(phone, confirm));
            confirm.performClick();
            Screens.settle(2000);

            assertTrue("the invitee was not checked: " + server.requests(),
                    server.requests().stream().anyMatch(r -> r.startsWith("GET /legion/invitations/new?") && r.contains("1000000079") && r.endsWith("200")));
            com.talrinia.pm.core.bottomsheet.OTPBottomSheet otp = activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof com.talrinia.pm.core.bottomsheet.OTPBottomSheet).map(f -> (com.talrinia.pm.core.bottomsheet.OTPBottomSheet) f)
                    .findFirst().orElse(null);
            assertNotNull("the code sheet is not shown: " + activity.getSupportFragmentManager().getFragments(), otp);
            View code = otp.getDialog().getWindow().getDecorView();
            // the code sheet reads top to bottom: title, the texts, the code field, the timer, the submit button
            View field = code.findViewById(Screens.id(activity, "smsCodeView"));
            assertTrue("the code title lies on the code field", Screens.apart(code.findViewById(Screens.id(activity, "tvTitle")), field));
            assertTrue("the code texts lie on each other",
                    Screens.apart(code.findViewById(Screens.id(activity, "tv4digit")), code.findViewById(Screens.id(activity, "tvPhoneNumber"))));
            assertTrue("the timer lies on the code field", Screens.apart(field, code.findViewById(Screens.id(activity, "tvTimer"))));
            assertTrue("the code field lies on the submit button", Screens.apart(field, code.findViewById(Screens.id(activity, "btnSubmit"))));
            Screens.find(code, com.talrinia.pm.smscodereceiver.smsconsent.SmsCodeReceiverView.class).setCode("1234");
            Screens.settle(500);
            code.findViewById(Screens.id(activity, "btnSubmit")).performClick();
            Screens.settle(2000);

            assertTrue("the invitation was not sent: " + server.requests(),
                    server.requests().stream().anyMatch(r -> r.startsWith("POST /legion/invitations") && r.endsWith("202")));
            assertEquals("the staff screen's loader still covers it after the invitation was answered",
                    View.GONE, activity.findViewById(Screens.id(activity, "loader")).getVisibility());
            staff.pause().stop().destroy();
        } finally {
            server.clearAnswers();
        }
    }

    /** The code sheet open when the staff screen is recreated (a rotation) closes, rather than fail to come back: the invite opens it afresh. */
    @Test
    public void aCodeSheetRecreatedWithTheStaffScreenCloses() throws Exception {
        logInAgencyOwner("501");
        ActivityController<? extends Activity> staff = Screens.open(STAFF, null);
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) staff.get();
        Screens.settle(1500);
        Screens.tap(activity, "btnInviteToolbar");
        Screens.settle(1500);
        View root = ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("InviteUserBottomSheet")).getDialog().getWindow().getDecorView();
        Screens.find(root, com.talrinia.common.phonefield.PhoneEditTextRevision2.class).getEditText().setText("1000000079");
        Screens.settle(500);
        root.findViewById(Screens.id(activity, "btnConfirm")).performClick();
        Screens.settle(2000);
        assertTrue("the code sheet is not shown: " + activity.getSupportFragmentManager().getFragments(),
                activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.talrinia.pm.core.bottomsheet.OTPBottomSheet));
        staff.recreate();
        Screens.settle(2000);
        java.util.List<androidx.fragment.app.Fragment> shown = ((androidx.fragment.app.FragmentActivity) staff.get()).getSupportFragmentManager().getFragments();
        assertTrue("the recreated code sheet is still open, with no number or listener: " + shown,
                shown.stream().noneMatch(f -> f instanceof com.talrinia.pm.core.bottomsheet.OTPBottomSheet));
        staff.pause().stop().destroy();
    }

    @Test
    public void anInvitationLinksSheetDeclinesTheInvitation() throws Exception {
        SellerJobTest.logInAgent(true);
        // only a rejection of the link's invitation token is answered with 202
        server.answer("{\"method\": \"PUT\", \"path\": \"/legion/invitations\", \"when\": {\"body.invitation.status\": \"rejected\", \"body.invitation.token\": \"inv-502-77\"}, \"status\": 202, \"answer\": {\"success\": true}}");
        try {
            ActivityController<? extends Activity> home = Screens.openLink("http://localhost/in/dlt502in");
            androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) home.get();
            Screens.settle(1500);
            androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AcceptInviteBottomSheet");
            assertNotNull("the invitation sheet is not shown", sheet);
            Screens.tapText(sheet.getDialog().getWindow().getDecorView(), "Cancel");

            assertTrue("the rejection was not sent: " + server.requests(),
                    server.requests().stream().anyMatch(r -> r.startsWith("PUT /legion/invitations") && r.endsWith("202")));
            assertNull("the sheet stays open", activity.getSupportFragmentManager().findFragmentByTag("AcceptInviteBottomSheet"));
            home.pause().stop().destroy();
        } finally {
            server.clearAnswers();
        }
    }

    @Test
    public void anInvitationLinkShowsTheInvitingAgencyAndAcceptsTheInvitation() throws Exception {
        SellerJobTest.logInAgent(true);
        // only an acceptance of the link's invitation token is answered with 202
        server.answer("{\"method\": \"PUT\", \"path\": \"/legion/invitations\", \"when\": {\"body.invitation.status\": \"accepted\", \"body.invitation.token\": \"inv-502-77\"}, \"status\": 202, \"answer\": {\"success\": true}}");
        try {
            ActivityController<? extends Activity> home = Screens.openLink("http://localhost/in/dlt502in");
            androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) home.get();
            Screens.settle(1500);
            androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AcceptInviteBottomSheet");
            assertNotNull("the invitation sheet is not shown", sheet);
            View root = sheet.getDialog().getWindow().getDecorView();
            String shown = texts(root);
            assertTrue("the sheet does not name the inviting agency: " + shown + " " + server.requests(),
                    shown.contains("Other Agency Agent invited you to join their agency") && shown.contains("Delta Brokers"));
            root.findViewById(Screens.id(activity, "btnConfirm")).performClick();
            Screens.settle(2000);

            assertTrue("the acceptance was not sent: " + server.requests(),
                    server.requests().stream().anyMatch(r -> r.startsWith("PUT /legion/invitations") && r.endsWith("202")));
            assertEquals("Accept invite", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            home.pause().stop().destroy();
        } finally {
            server.clearAnswers();
        }
    }

    /** Signed out, the link opens the sign-in; once signed in by e-mail, Home shows the invitation. */
    @Test
    public void anInvitationLinkOpenedSignedOutShowsTheInvitationAfterTheSignIn() throws Exception {
        ActivityController<? extends Activity> home = Screens.openLink("http://localhost/in/dlt502in");
        EmailSignInJobTest.signInAskedBy(home.get());
        Screens.settle(1500);
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) ((androidx.appcompat.app.AppCompatActivity) home.get()).getSupportFragmentManager().findFragmentByTag("AcceptInviteBottomSheet");
        assertNotNull("the invitation sheet is not shown after the sign-in: " + server.requests(), sheet);
        assertTrue(texts(sheet.getDialog().getWindow().getDecorView()).contains("Delta Brokers"));
        home.pause().stop().destroy();
    }

    @Test
    public void aTruBrokersLeaderboardLinkListsTheAgentsAndTheOwnersRowOpensTheirTruPoints() throws Exception {
        logInAgencyOwner("501");
        ActivityController<? extends Activity> staff = Screens.open(STAFF, null);
        Activity activity = staff.get();
        Screens.settle(1500);
        RecyclerView list = activity.findViewById(Screens.id(activity, "rvStaff"));
        View salma = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Salma Staff")) {
                salma = list.getChildAt(i);
            }
        }
        assertNotNull("the TruBroker staff member is not listed: " + texts(list), salma);
        Screens.forgetStarted();
        salma.findViewById(Screens.id(activity, "ll_leaderboard")).performClick();
        android.content.Intent next = Screens.nextStarted();
        assertNotNull("the leaderboard link opened nothing", next);
        staff.pause().stop().destroy();

        ActivityController<? extends Activity> board = Screens.open(next.getComponent().getClassName(), next);
        Screens.settle(2000);
        assertTrue("the leaderboard was not asked for: " + server.requests(),
                server.requests().stream().anyMatch(r -> r.startsWith("GET /api/users/trubroker/leader_board") && r.endsWith("200")));
        RecyclerView agents = (RecyclerView) Screens.shown(board.get(), "rv_leaderboard");
        String shown = texts(agents);
        // the signed-in agent's own row reads "You"; the others are named in the app's language
        assertTrue("the signed-in agent's row is not marked: " + shown, shown.contains("| You |"));
        assertTrue("the leaderboard does not name the agents in the app's language: " + shown, shown.contains("Salma Staff"));
        // the signed-in agent's own row opens their TruPoints history
        Screens.forgetStarted();
        for (int i = 0; i < agents.getChildCount(); i++) {
            if (texts(agents.getChildAt(i)).contains("| You |")) {
                // a leaderboard row: the rank, the agent's name over the agency's, the points at the end
                View row = agents.getChildAt(i);
                View agentName = row.findViewById(Screens.id(board.get(), "tv_agent_name"));
                assertTrue("an agent's name lies on the agency's", Screens.apart(agentName, row.findViewById(Screens.id(board.get(), "tv_agency_name"))));
                assertTrue("an agent's name lies on the points", Screens.apart(agentName, row.findViewById(Screens.id(board.get(), "tv_tru_points"))));
                assertTrue("an agent's rank lies on the name", Screens.apart(row.findViewById(Screens.id(board.get(), "tv_ranking")), agentName));
                agents.getChildAt(i).findViewById(Screens.id(board.get(), "cl_leaderboard_entry")).performClick();
            }
        }
        android.content.Intent history = Screens.nextStarted();
        assertNotNull("the agent's own leaderboard row opened nothing", history);
        board.pause().stop().destroy();

        ActivityController<? extends Activity> points = Screens.open(history.getComponent().getClassName(), history);
        Screens.settle(2000);
        String earned = texts(Screens.shown(points.get(), "rv_earned_points"));
        // an earned-points row: icon, the activity, the points side by side
        View entry = ((RecyclerView) Screens.shown(points.get(), "rv_earned_points")).getChildAt(0);
        assertNotNull("no earned-points row", entry.findViewById(Screens.id(points.get(), "tv_activity")));
        View activityText = entry.findViewById(Screens.id(points.get(), "tv_activity"));
        assertTrue("an earned-points icon lies on its activity", Screens.apart(entry.findViewById(Screens.id(points.get(), "iv_tru_point_icon")), activityText));
        assertTrue("an earned-points activity lies on its points", Screens.apart(activityText, entry.findViewById(Screens.id(points.get(), "tv_earned_tru_points"))));
        assertTrue("the agent's TruPoints are not listed: " + earned + " " + server.requests(),
                earned.contains("Listing 5101 was checked") && earned.contains("Listing 5102 was made hot") && !earned.contains("Listing 5201"));
        points.pause().stop().destroy();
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

    /** A failed staff request ends the staff list's loading: its rows show the failure instead. */
    @Test
    public void aFailedStaffRequestShowsTheStaffListsFailure() throws Exception {
        logInAgencyOwner("501");
        server.answer("{\"method\": \"GET\", \"path\": \"/legion/agencies/501/get_staff\", \"status\": 500, \"answer\": {}}");
        try {
            ActivityController<? extends Activity> staff = Screens.open(STAFF, null);
            Activity activity = staff.get();
            Screens.settle(1500);
            assertTrue("the staff of agency 501 were not asked for: " + server.requests(),
                    server.requests().stream().anyMatch(r -> r.startsWith("GET /legion/agencies/501/get_staff") && r.endsWith("500")));
            RecyclerView list = activity.findViewById(Screens.id(activity, "rvStaff"));
            assertEquals("the staff list still shows its loading rows after the request failed",
                    com.talrinia.pm.agency.AgencyStaffAdapter.VIEW_TYPE_STAFF_ERROR, list.getAdapter().getItemViewType(2));
            staff.pause().stop().destroy();
        } finally {
            server.clearAnswers();
        }
    }
}
