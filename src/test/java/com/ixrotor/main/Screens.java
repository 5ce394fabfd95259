package com.ixrotor.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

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

    /** The next activity asked for since the last call that is the named one (those asked for meanwhile are skipped). */
    static Intent started(String name) {
        Intent next;
        do {
            next = nextStarted();
        } while (next != null && (next.getComponent() == null || !name.equals(next.getComponent().getClassName())));
        if (next == null) {
            throw new AssertionError("nothing started " + name);
        }
        return next;
    }

    /** Opens Home with the site's link as the system does (Home then asks for the link's screen). */
    static ActivityController<? extends Activity> openLink(String link) throws ClassNotFoundException {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        view.setClassName(RuntimeEnvironment.getApplication(), HOME);
        forgetStarted();
        return open(HOME, view);
    }

    /**
     * Home's More tab -> sign-in (KeyCloak, the remote flag on) -> continue with e-mail: signs the
     * account in and returns Home, on its More tab.
     */
    static Activity signInFromMoreTab(String email, String password) throws Exception {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
                .setDefaultsAsync(java.util.Collections.singletonMap("is_keycloak_auth_enabled", true));
        Activity home = MoreJobTest.openMoreTab();
        tap(home, "more_user_btn");
        Intent next = nextStarted();
        if (next == null) {
            throw new AssertionError("the More tab's sign-in opens nothing");
        }
        Activity auth = signInWithEmail(next, email, password);
        if (!auth.isFinishing()) {
            throw new AssertionError("the sign-in did not finish");
        }
        return home;
    }

    /** Opens the KeyCloak sign-in screen the intent asks for, continues with e-mail and signs the account in; returns that screen. */
    static Activity signInWithEmail(Intent intent, String email, String password) throws Exception {
        Activity auth = open(intent.getComponent().getClassName(), intent).get();
        tap(auth, "fl_continue_with_email");
        type(auth, "et_email_field", email);
        type(auth, "et_password_field", password);
        tap(auth, "tv_login_button");
        settle(3000);
        return auth;
    }

    /** Home -> Search tab -> "show properties" with the default (buy) filters: the results list. */
    static androidx.recyclerview.widget.RecyclerView openResults(Activity home) {
        tap(home, "bottom_nav_search_id");
        settle(1000);
        tap(home, "search_tv");
        settle(3000);
        View list = shown(home, "recycler_search_results");
        if (list == null) {
            throw new AssertionError("no results list after show properties");
        }
        return (androidx.recyclerview.widget.RecyclerView) list;
    }

    /** Drops the activities that were asked for before this point. */
    static void forgetStarted() {
        while (nextStarted() != null) {
            // earlier requests are not the step under test's
        }
    }

    /** The shown view with that id name in the activity's window, or null. */
    static View shown(Activity activity, String idName) {
        int id = id(activity, idName);
        View view = id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
        return view != null && view.isShown() ? view : null;
    }

    /** Whether the views lie apart on the screen: neither covers any part of the other. */
    static boolean apart(View a, View b) {
        int[] p = new int[2];
        int[] q = new int[2];
        a.getLocationOnScreen(p);
        b.getLocationOnScreen(q);
        return p[0] + a.getWidth() <= q[0] || q[0] + b.getWidth() <= p[0]
                || p[1] + a.getHeight() <= q[1] || q[1] + b.getHeight() <= p[1];
    }

    /** The app's id of that name (0 if there is none). */
    static int id(android.content.Context context, String idName) {
        return context.getResources().getIdentifier(idName, "id", context.getPackageName());
    }

    /** The detail page's section (a row of its list, scrolled to) that shows the view with that id name, or null. */
    static View section(Activity detail, String idName) {
        return section(detail, "rv_property_detail", idName);
    }

    /** The row of the shown list with id name listIdName (scrolled to) that shows the view with that id name, or null. */
    static View section(Activity activity, String listIdName, String idName) {
        androidx.recyclerview.widget.RecyclerView sections = (androidx.recyclerview.widget.RecyclerView) shown(activity, listIdName);
        int id = id(activity, idName);
        for (int i = 0; sections != null && i < sections.getAdapter().getItemCount(); i++) {
            sections.scrollToPosition(i);
            settle(200);
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = sections.findViewHolderForAdapterPosition(i);
            if (row != null && row.itemView.findViewById(id) != null && row.itemView.findViewById(id).isShown()) {
                return row.itemView;
            }
        }
        return null;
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

    /** The first shown text view under the view that reads exactly that text, or null. */
    static TextView withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean shows(View view, String text) {
        return withText(view, text) != null;
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Taps the shown text (its first clickable parent, as a tap on a list row arrives) and lets 2 s pass. */
    static void tapText(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no shown " + text + ": " + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle(2000);
    }

    static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** The shown texts under the view, one a line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.isShown() && view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The view with that id name under the view (failing when there is none). */
    static View find(View root, String idName) {
        View view = root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()));
        if (view == null) {
            throw new AssertionError("no view " + idName);
        }
        return view;
    }

    /** The text of the shown text view with that id name under the view. */
    static String text(View root, String idName) {
        View view = root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()));
        if (!(view instanceof TextView) || !view.isShown()) {
            throw new AssertionError("no shown text " + idName + ": " + texts(root));
        }
        return ((TextView) view).getText().toString();
    }

    static String text(Activity activity, String idName) {
        return text(activity.getWindow().getDecorView(), idName);
    }

    /** Types the value into the shown field with that id name, as the user does after tapping it. */
    static void type(Activity activity, String idName, String value) {
        View field = shown(activity, idName);
        if (!(field instanceof TextView)) {
            throw new AssertionError("no shown field " + idName + " on " + activity.getClass().getName());
        }
        field.requestFocus();
        ((TextView) field).setText(value);
    }

    /** Reads and works the Compose views under a root through their semantics, as accessibility services do. */
    static final class Compose {
        private final View root;

        Compose(View root) {
            this.root = root;
        }

        private java.util.List<SemanticsNode> nodes() {
            settle(300);
            java.util.List<SemanticsNode> out = new java.util.ArrayList<>();
            collect(root, out);
            if (out.isEmpty()) {
                throw new AssertionError("no compose view");
            }
            return out;
        }

        private static void collect(View view, java.util.List<SemanticsNode> out) {
            if (view instanceof ComposeView && view.isShown() && ((ComposeView) view).getChildCount() > 0) {
                ViewRootForTest owner = (ViewRootForTest) ((ComposeView) view).getChildAt(0);
                out.addAll(SemanticsOwnerKt.getAllSemanticsNodes(owner.getSemanticsOwner(), false, true));
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collect(group.getChildAt(i), out);
                }
            }
        }

        private static String textOf(SemanticsNode node) {
            StringBuilder b = new StringBuilder();
            SemanticsConfiguration config = node.getConfig();
            if (config.contains(SemanticsProperties.INSTANCE.getText())) {
                for (Object t : config.get(SemanticsProperties.INSTANCE.getText())) b.append(t);
            }
            return b.toString();
        }

        /** Every text the views show, in order. */
        java.util.List<String> texts() {
            java.util.List<String> out = new java.util.ArrayList<>();
            for (SemanticsNode node : nodes()) {
                String t = textOf(node);
                if (!t.isEmpty()) out.add(t);
            }
            return out;
        }

        /** Clicks the clickable node that shows (or holds a child showing) the text. */
        void tap(String text) {
            for (SemanticsNode node : nodes()) {
                SemanticsConfiguration config = node.getConfig();
                if (config.contains(SemanticsActions.INSTANCE.getOnClick()) && holds(node, text)) {
                    ((kotlin.jvm.functions.Function0<?>) config.get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                    settle(1000);
                    return;
                }
            }
            throw new AssertionError("nothing clickable shows '" + text + "': " + texts());
        }

        /** Clicks the control (a radio button, a check box) of the innermost row that shows the text. */
        void tapControlOf(String text) {
            SemanticsNode control = null;
            for (SemanticsNode node : nodes()) {
                if (!holds(node, text)) continue;
                SemanticsNode inside = clickableIn(node);
                if (inside != null) control = inside; // later rows in the list are the inner ones
            }
            if (control == null) throw new AssertionError("no row with a control shows '" + text + "': " + texts());
            ((kotlin.jvm.functions.Function0<?>) control.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
            settle(1000);
        }

        /** Types into the text field that shows the text (its label or placeholder). */
        void type(String text, String value) {
            for (SemanticsNode node : nodes()) {
                SemanticsConfiguration config = node.getConfig();
                if (config.contains(SemanticsActions.INSTANCE.getSetText()) && holds(node, text)) {
                    config.get(SemanticsActions.INSTANCE.getSetText()).getAction()
                            .invoke(new AnnotatedString(value, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
                    settle(300);
                    return;
                }
            }
            throw new AssertionError("no field shows '" + text + "': " + texts());
        }

        private static SemanticsNode clickableIn(SemanticsNode node) {
            for (SemanticsNode child : node.getChildren()) {
                if (child.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) return child;
                SemanticsNode deeper = clickableIn(child);
                if (deeper != null) return deeper;
            }
            return null;
        }

        private static boolean holds(SemanticsNode node, String text) {
            if (textOf(node).equals(text)) return true;
            for (SemanticsNode child : node.getChildren()) {
                if (holds(child, text)) return true;
            }
            return false;
        }
    }
}
