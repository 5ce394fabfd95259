package com.ixrotor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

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

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import server.StubServer;

/**
 * The start job: the launcher (SplashActivity) sends a first run to the tracking-consent screen,
 * the run after that question has been answered to the onboarding, and a later run straight to
 * Home, which comes up with its bottom tabs. The network calls go to the stand-in server (stubs/server), as in the start command.
 * The screens are looked up by name, as the manifest names them.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    private static final String SPLASH = "com.ixrotor.main.SplashActivity";
    private static final String CONSENT = "com.ixrotor.main.ui.activity.UserConsentActivity";
    private static final String ONBOARDING = "com.ixrotor.main.views.activities.OnBoardingActivity";
    private static final String HOME = "com.ixrotor.main.views.activities.home.HomeActivity";

    /** What UserConsentActivity stores whichever answer is given (MainViewModel.saveTrackingPermissionRequested). */
    private static final String CONSENT_ASKED = "app_tracking_requested";

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.start(0, new File("stubs/server/data/endpoints.json"));
        System.setProperty("settings.server", server.baseUrl());
        LoopbackNetwork.install();
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void firstRunAsksForConsentAndLaterRunOpensHome() throws Exception {
        // While the start path's classes are still on build/left-out.txt there is nothing to start:
        // the test is skipped then, and runs as soon as SplashActivity is in the build.
        assumeTrue(SPLASH + " is not in the build yet", inBuild(SPLASH));
        Application app = RuntimeEnvironment.getApplication();

        Intent next = runLauncher(app);
        assertNotNull("the first run left the splash screen for no other screen", next);
        assertEquals(CONSENT, next.getComponent().getClassName());

        new Preference(app).saveBooleanFlagInPreference(CONSENT_ASKED, true);

        // once consent is answered, a first install is shown the onboarding, once
        next = runLauncher(app);
        assertNotNull("the run after consent left the splash screen for no other screen", next);
        assertEquals(ONBOARDING, next.getComponent().getClassName());

        next = runLauncher(app);
        assertNotNull("the later run left the splash screen for no other screen", next);
        assertEquals(HOME, next.getComponent().getClassName());

        ActivityController<? extends Activity> home = Robolectric.buildActivity(activity(HOME), next).setup();
        settle();
        Activity activity = home.get();
        assertFalse("Home finished at once", activity.isFinishing());
        BottomNavigationView tabs = find(activity.getWindow().getDecorView(), BottomNavigationView.class);
        assertNotNull("Home shows no bottom tabs", tabs);
        assertTrue("Home's bottom tabs are empty", tabs.getMenu().size() > 0);
        home.pause().stop().destroy();
    }

    /** Starts the manifest's launcher activity, lets the splash time pass, and returns what it started. */
    private Intent runLauncher(Application app) throws ClassNotFoundException {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // activities started before this run are not this run's
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo found = app.getPackageManager().resolveActivity(launcher, 0);
        assertNotNull("the manifest has no launcher activity", found);
        assertEquals(SPLASH, found.activityInfo.name);
        launcher.setComponent(new ComponentName(app.getPackageName(), found.activityInfo.name));

        ActivityController<? extends Activity> splash = Robolectric.buildActivity(activity(SPLASH), launcher).setup();
        settle();
        Intent next = shadowOf(app).getNextStartedActivity();
        splash.pause().stop().destroy();
        return next;
    }

    /** Lets 4 s of app time pass (the splash waits 2 s, or for the remote config on a first install). */
    private static void settle() {
        for (int step = 0; step < 40; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // the app's background threads (database, network) get on meanwhile
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean inBuild(String name) {
        try {
            Class.forName(name, false, StartTest.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activity(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(name, true, StartTest.class.getClassLoader());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
