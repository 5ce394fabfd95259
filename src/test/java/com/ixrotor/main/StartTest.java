package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talrinia.common.preference.Preference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;

import server.StubServer;

/**
 * The start job: the launcher (SplashActivity) sends a first run to the tracking-consent screen,
 * the run after that question has been answered to the onboarding, whose pages lead to Home, and
 * a later run straight to Home, which comes up with its bottom tabs and sends its ad-tracking event. The network calls go to the stand-in server (stubs/server), as in the start command.
 * The screens are looked up by name, as the manifest names them.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    private static final String SPLASH = "com.ixrotor.main.SplashActivity";
    private static final String CONSENT = "com.ixrotor.main.ui.activity.UserConsentActivity";
    private static final String ONBOARDING = "com.ixrotor.main.views.activities.OnBoardingActivity";
    private static final String HOME = Screens.HOME;

    private static StubServer server;

    /** What UserConsentActivity stores whichever answer is given (MainViewModel.saveTrackingPermissionRequested). */
    private static final String CONSENT_ASKED = "app_tracking_requested";

    @BeforeClass
    public static void startServer() throws IOException {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void firstRunAsksForConsentAndLaterRunOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        Intent next = runLauncher(app);
        assertNotNull("the first run left the splash screen for no other screen", next);
        assertEquals(CONSENT, next.getComponent().getClassName());

        new Preference(app).saveBooleanFlagInPreference(CONSENT_ASKED, true);

        // once consent is answered, a first install is shown the onboarding, once
        next = runLauncher(app);
        assertNotNull("the run after consent left the splash screen for no other screen", next);
        assertEquals(ONBOARDING, next.getComponent().getClassName());
        // its pages (purpose, property type, location) go on to Home
        ActivityController<? extends Activity> onboarding = Screens.open(ONBOARDING, next);
        for (int page = 0; page < 3; page++) {
            Screens.tap(onboarding.get(), "btn_next");
        }
        Intent afterOnboarding = Screens.nextStarted();
        assertNotNull("the onboarding's last page opened no screen", afterOnboarding);
        assertEquals(HOME, afterOnboarding.getComponent().getClassName());
        onboarding.pause().stop().destroy();

        next = runLauncher(app);
        assertNotNull("the later run left the splash screen for no other screen", next);
        assertEquals(HOME, next.getComponent().getClassName());

        ActivityController<? extends Activity> home = Screens.open(HOME, next);
        Activity activity = home.get();
        assertFalse("Home finished at once", activity.isFinishing());
        BottomNavigationView tabs = Screens.find(activity.getWindow().getDecorView(), BottomNavigationView.class);
        assertNotNull("Home shows no bottom tabs", tabs);
        assertTrue("Home's bottom tabs are empty", tabs.getMenu().size() > 0);
        String shown = Screens.texts(activity.getWindow().getDecorView());
        assertTrue("Home shows not its search and sections: " + shown,
                shown.contains("Properties\nNew projects\nBuy\nRent\nOff plan") && shown.contains("TruBroker™"));
        // Home's ad-tracking event goes where the settings point it, the stand-in server
        Screens.settle(500);
        assertTrue("Home's tracking event did not reach the stand-in server: " + server.requests(), server.requests().stream()
                .anyMatch(request -> request.startsWith("GET /rtb/partner/omni/postbacks?") && request.contains("&tag=pr_RTB_PARTNER_KEY_home -> 204")));
        home.pause().stop().destroy();

        // a later run that a push's system notification starts, with a link to a page of another
        // site (no screen of the app takes it), still goes on to Home
        next = runLauncher(app, "https://www.example.com/blog/spring-offers/");
        assertNotNull("the run with a link no screen takes stayed on the splash screen", next);
        assertEquals(HOME, next.getComponent().getClassName());
    }

    private Intent runLauncher(Application app) throws ClassNotFoundException {
        return runLauncher(app, null);
    }

    /** Starts the manifest's launcher activity (with a push's url_to_launch, if any), lets the splash time pass, and returns what it started. */
    private Intent runLauncher(Application app, String urlToLaunch) throws ClassNotFoundException {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // activities started before this run are not this run's
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo found = app.getPackageManager().resolveActivity(launcher, 0);
        assertNotNull("the manifest has no launcher activity", found);
        assertEquals(SPLASH, found.activityInfo.name);
        launcher.setComponent(new ComponentName(app.getPackageName(), found.activityInfo.name));
        if (urlToLaunch != null) {
            launcher.putExtra("url_to_launch", urlToLaunch);
        }

        ActivityController<? extends Activity> splash = Robolectric.buildActivity(Screens.activity(SPLASH), launcher).setup();
        Screens.settle(4000);
        Intent next = shadowOf(app).getNextStartedActivity();
        splash.pause().stop().destroy();
        return next;
    }
}
