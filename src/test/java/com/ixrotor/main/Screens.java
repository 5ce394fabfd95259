package com.ixrotor.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import server.StubServer;

/**
 * What the job tests share: the stand-in server (as the start command runs it), app time passing,
 * the activities the app starts, and shown views looked up by id name.
 */
final class Screens {

    static final String HOME = "com.ixrotor.main.views.activities.home.HomeActivity";

    private static StubServer server;

    private Screens() {
    }

    /** Starts the stand-in server and points the settings and the search SDK's hosts at it. */
    static StubServer startServer() throws IOException {
        server = StubServer.start(0, new File("stubs/server/data/endpoints.json"));
        System.setProperty("settings.server", server.baseUrl());
        LoopbackNetwork.install();
        return server;
    }

    static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Lets the given app time pass in 100 ms steps while the app's background threads get on. */
    static void settle(long millis) {
        for (long passed = 0; passed < millis; passed += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activity(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(name, true, Screens.class.getClassLoader());
    }

    /** Starts the named activity with the intent (or a plain one) and lets 3 s pass. */
    static ActivityController<? extends Activity> open(String name, Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = activity(name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type,
                intent != null ? intent : new Intent(RuntimeEnvironment.getApplication(), type)).setup();
        settle(3000);
        return controller;
    }

    /** The next activity that the app asked to start since the last call, or null. */
    static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Drops the activities that were asked for before this point. */
    static void forgetStarted() {
        while (nextStarted() != null) {
            // earlier requests are not the step under test's
        }
    }

    /** The shown view with that id name in the activity's window, or null. */
    static View shown(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
        return view != null && view.isShown() ? view : null;
    }

    /** Taps the shown view with that id name (or its first clickable parent) and lets 2 s pass. */
    static void tap(Activity activity, String idName) {
        View view = shown(activity, idName);
        if (view == null) {
            throw new AssertionError("no shown view " + idName + " on " + activity.getClass().getName());
        }
        View clickable = view;
        while (!clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        (clickable.isClickable() ? clickable : view).performClick();
        settle(2000);
    }

    /** The first shown view of that type under the view, depth first. */
    static <T extends View> T find(View view, Class<T> type) {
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
