package com.ixrotor.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import server.StubServer;

/**
 * The start command: starts the stand-in server (stubs/server), points the app's settings at it
 * (system property settings.server, read by AppSettings), launches the app in Robolectric, follows
 * the activities it starts, applies a list of user actions, and after each step prints the screen
 * (activity, visible texts with their view ids) and saves a PNG under target/screens/.
 *
 * <pre>
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
 *     [-Dstart.target=ACTIVITY_CLASS|SIMPLE_NAME|URI] [-Dstart.actions="tap:ID_OR_TEXT; type:ID_OR_TEXT=VALUE; back; wait:MS;
 *      swipe:ID_OR_TEXT[=right|left|up|down|DX,DY]; scroll:ID_OR_TEXT; push:title=T,body=B,KEY=VALUE"] [-Dstart.remote="KEY=VALUE,..."]
 * </pre>
 * Without start.target it launches the manifest's launcher activity. Other properties: start.port
 * (server port, default a free one), start.data (server data file), start.settle (ms of app time
 * to let pass after each step, default 3000), start.screens (PNG folder), start.remote (Remote
 * Config values as fetched from the console).
 *
 * The class name does not end in Test, so the default test run leaves it out.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Robolectric's native graphics (real drawing, @GraphicsMode NATIVE) ship for Linux x86-64 and
     * macOS only. Elsewhere (e.g. Linux arm64) the run uses LEGACY graphics, and the PNG is drawn
     * from the view tree by {@link #renderViews}. A robolectric.graphicsMode system property given
     * on the command line wins.
     */
    public static class Runner extends RobolectricTestRunner {
        static {
            // Retrofit hands enqueue() callbacks to the main thread only on Android's VM, as the app's callbacks expect
            System.setProperty("java.vm.name", "Dalvik");
            if (System.getProperty("robolectric.graphicsMode") == null) {
                System.setProperty("robolectric.graphicsMode", (nativeGraphics() ? GraphicsMode.Mode.NATIVE : GraphicsMode.Mode.LEGACY).name());
            }
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        static boolean nativeGraphics() {
            String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
            String arch = System.getProperty("os.arch", "").toLowerCase(Locale.ROOT);
            arch = arch.equals("amd64") || arch.equals("x86_64") ? "x86_64" : arch.equals("aarch64") || arch.equals("arm64") ? "aarch64" : arch;
            String file = os.contains("linux") ? "native/linux/" + arch + "/librobolectric-nativeruntime.so"
                    : os.contains("mac") ? "native/mac/" + arch + "/librobolectric-nativeruntime.dylib"
                    : "native/windows/" + arch + "/robolectric-nativeruntime.dll";
            return Runner.class.getClassLoader().getResource(file) != null;
        }
    }

    private static StubServer server;
    private static int shown;
    /** Width of the screen being drawn by renderViews: texts may run past their view up to it. */
    private static int screenWidth;

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Boolean> stopped = new ArrayDeque<>();
    /** Each activity started for a result: the activity that asked and the intent it asked with. */
    private final Map<Activity, Object[]> askedBy = new HashMap<>();
    /** Any launched activity, for the shadow's record of started activities (which does not depend on it). */
    private Activity any;
    private int requestsShown;

    @BeforeClass
    public static void startServer() throws IOException {
        int port = Integer.parseInt(System.getProperty("start.port", "0"));
        File data = new File(System.getProperty("start.data", "stubs/server/data/endpoints.json"));
        server = StubServer.start(port, data);
        // Read by AppSettings when the Application starts: every host in settings.properties is
        // ${server}PREFIX/.
        System.setProperty("settings.server", server.baseUrl());
        // The values the Remote Config stand-in gives as fetched from the console: this app's
        // screens are its bottom navigation; start.remote's values come after and win.
        String remote = System.getProperty("start.remote", "");
        System.setProperty("remoteconfig.values", "is_bottom_navigation_enabled=true" + (remote.isEmpty() ? "" : "," + remote));
        // The search SDK's own https hosts go to the same server (under algolia/).
        LoopbackNetwork.install();
        System.out.println("stand-in server: " + server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String target = System.getProperty("start.target", "").trim();
        Intent intent = firstIntent(context, target);
        System.out.println("== start: " + (target.isEmpty() ? "launcher" : target) + " (graphics " + System.getProperty("robolectric.graphicsMode") + ")");
        launch(intent);
        follow();
        show("start");

        String actions = System.getProperty("start.actions", "").trim();
        for (String action : actions.isEmpty() ? new String[0] : actions.split(";")) {
            action = action.trim();
            if (action.isEmpty()) {
                continue;
            }
            act(action);
            follow();
            show(action);
        }
    }

    // ---- launching ----

    private Intent firstIntent(Context context, String target) throws Exception {
        PackageManager pm = context.getPackageManager();
        String pkg = context.getPackageName();
        if (target.isEmpty()) {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
            List<ResolveInfo> found = pm.queryIntentActivities(launcher, 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("the manifest has no launcher activity");
            }
            return launcher.setComponent(component(found.get(0).activityInfo));
        }
        if (target.contains(":")) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(target)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(pkg);
        }
        String name = target;
        if (!target.contains(".")) {
            PackageInfo info = pm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
            for (ActivityInfo activity : info.activities == null ? new ActivityInfo[0] : info.activities) {
                if (activity.name.endsWith("." + target)) {
                    name = activity.name;
                }
            }
        }
        return new Intent().setComponent(new ComponentName(pkg, name));
    }

    private static ComponentName component(ActivityInfo info) {
        return new ComponentName(info.packageName, info.targetActivity != null ? info.targetActivity : info.name);
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (resolved == null) {
                System.out.println("-> no activity of the manifest takes " + intent + " (leaves the app)");
                return;
            }
            component = component(resolved.activityInfo);
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName(), true, getClass().getClassLoader());
        System.out.println("-> starts " + type.getName() + describe(intent));
        if (!stack.isEmpty() && !stopped.peek()) {
            stack.peek().pause().stop();
            stopped.pop();
            stopped.push(true);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.push(controller);
        stopped.push(false);
        any = controller.get();
        controller.setup();
    }

    private static String describe(Intent intent) {
        StringBuilder out = new StringBuilder();
        if (intent.getData() != null) {
            out.append(" data=").append(intent.getData());
        }
        if (intent.getExtras() != null) {
            out.append(" extras=").append(new java.util.TreeSet<>(intent.getExtras().keySet()));
        }
        return out.toString();
    }

    /**
     * Lets app time pass, starts every activity the app asked for, and ends finished activities,
     * handing each one's result to the activity that started it for one.
     */
    private void follow() throws ClassNotFoundException {
        for (int round = 0; round < 20; round++) {
            settle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                int request = shadowOf(any).getNextStartedActivityForResult().requestCode;
                Activity starter = stack.isEmpty() ? null : stack.peek().get();
                launch(next);
                if (request >= 0 && starter != null && stack.peek().get() != starter) {
                    askedBy.put(stack.peek().get(), new Object[] {starter, next});
                }
            }
            if (!dropFinished() && next == null) {
                return;
            }
        }
    }

    private boolean dropFinished() {
        List<Object[]> results = new ArrayList<>();
        boolean topGone = false;
        List<ActivityController<? extends Activity>> keep = new ArrayList<>();
        List<Boolean> keepStopped = new ArrayList<>();
        Boolean[] states = stopped.toArray(new Boolean[0]);
        int i = 0;
        for (ActivityController<? extends Activity> controller : stack) {
            boolean isStopped = states[i++];
            if (controller.get().isFinishing()) {
                if (!isStopped) {
                    controller.pause().stop();
                }
                controller.destroy();
                topGone |= keep.isEmpty();
                System.out.println("-> finished " + controller.get().getClass().getName());
                Object[] asked = askedBy.remove(controller.get());
                if (asked != null) {
                    results.add(new Object[] {asked[0], asked[1], shadowOf(controller.get()).getResultCode(), shadowOf(controller.get()).getResultIntent()});
                }
            } else {
                keep.add(controller);
                keepStopped.add(isStopped);
            }
        }
        stack.clear();
        stopped.clear();
        for (int k = keep.size() - 1; k >= 0; k--) {
            stack.push(keep.get(k));
            stopped.push(keepStopped.get(k));
        }
        boolean wake = topGone && !stack.isEmpty() && stopped.peek();
        if (wake) {
            stack.peek().restart();
        }
        // As the system does: the result reaches its starter before that resumes.
        for (Object[] result : results) {
            Activity starter = (Activity) result[0];
            if (!starter.isDestroyed()) {
                System.out.println("-> result " + result[2] + " to " + starter.getClass().getName() + (result[3] == null ? "" : describe((Intent) result[3])));
                shadowOf(starter).receiveResult((Intent) result[1], (Integer) result[2], (Intent) result[3]);
            }
        }
        if (wake) {
            stack.peek().resume();
            stopped.pop();
            stopped.push(false);
            System.out.println("-> back to " + stack.peek().get().getClass().getName());
        }
        return stack.size() < states.length;
    }

    private void settle() {
        Screens.settle(Long.parseLong(System.getProperty("start.settle", "3000")));
    }

    // ---- actions ----

    private void act(String action) throws Exception {
        System.out.println();
        System.out.println("== action: " + action);
        if (stack.isEmpty()) {
            throw new IllegalStateException("no activity left for: " + action);
        }
        Activity activity = stack.peek().get();
        int colon = action.indexOf(':');
        String verb = (colon < 0 ? action : action.substring(0, colon)).trim().toLowerCase(Locale.ROOT);
        String arg = colon < 0 ? "" : action.substring(colon + 1).trim();
        switch (verb) {
            case "back":
                activity.onBackPressed();
                break;
            case "wait":
                long ms = Long.parseLong(arg);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
                break;
            case "tap": {
                View view = find(activity, arg);
                if (view != null) {
                    tap(view, key(arg));
                } else if (!compose(activity, node -> node.tap(key(arg))) && !tapNotification(key(arg))) {
                    throw new IllegalArgumentException("no shown view, Compose text or notification: " + arg);
                }
                break;
            }
            case "type": {
                int eq = arg.indexOf('=');
                if (eq < 0) {
                    throw new IllegalArgumentException("type needs FIELD=VALUE: " + action);
                }
                View view = find(activity, arg.substring(0, eq).trim());
                String value = unquote(arg.substring(eq + 1).trim());
                if (view == null && compose(activity, node -> node.type(key(arg.substring(0, eq).trim()), value))) {
                    break;
                }
                if (!(view instanceof TextView)) {
                    throw new IllegalArgumentException("not a shown text field: " + arg.substring(0, eq));
                }
                view.requestFocus();
                // key by key, as a keyboard gives it (fields that format what is typed see each one)
                if (((TextView) view).length() > 0) {
                    ((TextView) view).setText("");
                }
                for (char key : value.toCharArray()) {
                    ((TextView) view).append(String.valueOf(key));
                }
                break;
            }
            case "swipe": {
                int eq = arg.lastIndexOf('=');
                swipe(shown(activity, eq < 0 ? arg : arg.substring(0, eq).trim()), eq < 0 ? "right" : arg.substring(eq + 1).trim());
                break;
            }
            case "scroll": {
                View view = find(activity, arg);
                for (int page = 0; view == null && !composeShows(activity, key(arg)) && page < 40; page++) {
                    List<View> lists = new ArrayList<>();
                    for (View root : roots(activity)) {
                        collect(root, v -> v.canScrollVertically(1), lists);
                    }
                    if (lists.isEmpty()) {
                        break;
                    }
                    for (View list : lists) {
                        list.scrollBy(0, list.getHeight() * 2 / 3);
                    }
                    Screens.settle(300);
                    view = find(activity, arg);
                }
                if (view != null || !composeShows(activity, key(arg))) {
                    view = view != null ? view : shown(activity, arg);
                    view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                }
                break;
            }
            case "push":
                push(arg);
                break;
            default:
                throw new IllegalArgumentException("unknown action (tap, type, swipe, scroll, push, back, wait): " + action);
        }
    }

    private static String unquote(String text) {
        if (text.length() >= 2 && (text.startsWith("\"") && text.endsWith("\"") || text.startsWith("'") && text.endsWith("'"))) {
            return text.substring(1, text.length() - 1);
        }
        return text;
    }

    /** What a key names: without its id: or text: mark and quotes. */
    private static String key(String key) {
        return unquote(key.startsWith("id:") || key.startsWith("text:") ? key.substring(key.indexOf(':') + 1) : key);
    }

    /** KEY=VALUE pairs split at the commas that start the next pair (so values may hold commas). */
    private static Map<String, String> pairs(String text) {
        Map<String, String> out = new HashMap<>();
        for (String pair : text.split(",(?=\\s*[\\w.-]+=)")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(pair.substring(0, eq).trim(), unquote(pair.substring(eq + 1).trim()));
            }
        }
        return out;
    }

    /**
     * A tap as a finger gives it: on the words of a link in a text, the link; on a list's row that
     * has no click of its own, the list's item click; on a disabled control, nothing; else the view
     * or its first clickable parent.
     */
    private static void tap(View view, String wanted) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
                String words = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().trim().toLowerCase(Locale.ROOT);
                String w = wanted.toLowerCase(Locale.ROOT);
                if (!words.isEmpty() && (words.contains(w) || w.contains(words))) {
                    link.onClick(view);
                    return;
                }
            }
        }
        View hit = view;
        while (!hit.isClickable() && hit.getParent() instanceof View && !(hit.getParent() instanceof AbsListView)) {
            hit = (View) hit.getParent();
        }
        if (!hit.isClickable() && hit.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) hit.getParent();
            int position = list.getPositionForView(hit);
            list.performItemClick(hit, position, list.getItemIdAtPosition(position));
        } else {
            View target = hit.isClickable() ? hit : view;
            if (!target.isEnabled()) {
                System.out.println("-> " + idName(target) + " is disabled: the tap does nothing");
            } else {
                target.performClick();
            }
        }
    }

    /**
     * Drags the view from its middle to the window's edge that way (right, left, up, down), or by
     * "dx,dy" pixels in one move, as a finger would.
     */
    private static void swipe(View view, String way) {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        String[] by = way.split(",");
        float dx = by.length == 2 ? Float.parseFloat(by[0]) : way.equals("right") ? root.getWidth() - 1 - x : way.equals("left") ? -x : 0;
        float dy = by.length == 2 ? Float.parseFloat(by[1]) : way.equals("down") ? root.getHeight() - 1 - y : way.equals("up") ? -y : 0;
        int steps = by.length == 2 ? 1 : 10;
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= steps + 1; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == steps + 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float part = Math.min(step, steps) / (float) steps;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * part, y + dy * part, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Works the first window's Compose views that the work finds something in. */
    private boolean compose(Activity activity, java.util.function.Consumer<Screens.Compose> work) {
        for (View root : roots(activity)) {
            try {
                work.accept(new Screens.Compose(root));
                return true;
            } catch (AssertionError nothingThere) {
                // no Compose view in this window, or none that shows the text
            }
        }
        return false;
    }

    private boolean composeShows(Activity activity, String text) {
        return compose(activity, node -> node.texts().stream().filter(text::equals).findAny().orElseThrow(AssertionError::new));
    }

    /** Taps the posted notification whose title or text holds the words: sends its content intent (and takes it away if it cancels itself). */
    private static boolean tapNotification(String wanted) throws PendingIntent.CanceledException {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            Notification notification = posted.getNotification();
            String shown = notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " " + notification.extras.getCharSequence(Notification.EXTRA_TEXT);
            if (shown.toLowerCase(Locale.ROOT).contains(wanted.toLowerCase(Locale.ROOT)) && notification.contentIntent != null) {
                notification.contentIntent.send();
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    manager.cancel(posted.getTag(), posted.getId());
                }
                return true;
            }
        }
        return false;
    }

    /** Hands a message (title and body its notification, the other keys its data) to the manifest's messaging service, as the push service does. */
    private static void push(String arg) throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, String> data = pairs(arg);
        String title = data.remove("title");
        String body = data.remove("body");
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(event, 0);
        if (services.isEmpty()) {
            throw new IllegalStateException("the manifest has no messaging service");
        }
        ServiceController<? extends Service> service = Robolectric.buildService(
                Class.forName(services.get(0).serviceInfo.name).asSubclass(Service.class), event).create();
        ((FirebaseMessagingService) service.get()).onMessageReceived(
                new RemoteMessage(data, title == null && body == null ? null : new RemoteMessage.Notification(title, body)));
        service.destroy();
    }

    /** The found view (failing when there is none). */
    private View shown(Activity activity, String key) {
        View view = find(activity, key);
        if (view == null) {
            throw new IllegalArgumentException("no shown view with id or text: " + key);
        }
        return view;
    }

    /**
     * A shown view by id name (id:NAME or NAME) or by its text or hint (exact, then ignoring case,
     * then containing), or null: of those that match, the first that a finger reaches (top window
     * first, on the screen, no view that takes taps drawn over it), else the first.
     */
    private View find(Activity activity, String key) {
        List<View> roots = roots(activity);
        String wanted = key(key);
        int id = 0;
        if (!key.startsWith("text:")) {
            id = activity.getResources().getIdentifier(wanted, "id", activity.getPackageName());
            if (id == 0 && wanted.startsWith("android:id/")) {
                id = activity.getResources().getIdentifier(wanted.substring("android:id/".length()), "id", "android");
            }
        }
        for (int pass = id == 0 ? 0 : -1; pass < 3; pass++) {
            View first = null;
            for (View root : roots) {
                List<View> found = new ArrayList<>();
                int p = pass;
                int i = id;
                collect(root, v -> p < 0 ? v.getId() == i : hasText(v, wanted, p), found);
                for (View view : found) {
                    first = first == null ? view : first;
                    int[] at = new int[2];
                    view.getLocationInWindow(at);
                    float x = at[0] + view.getWidth() / 2f;
                    float y = at[1] + view.getHeight() / 2f;
                    View hit = hit(root, x, y);
                    if (hit != null ? within(hit, view) || within(view, hit) : x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight()) {
                        return view;
                    }
                }
            }
            if (first != null) {
                return first;
            }
        }
        return null;
    }

    /** The shown views under the view (itself first) that the test takes, in drawing order. */
    private static void collect(View view, java.util.function.Predicate<View> test, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        if (test.test(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), test, out);
            }
        }
    }

    private static boolean hasText(View view, String wanted, int pass) {
        for (CharSequence text : new CharSequence[] {
                view instanceof TextView ? ((TextView) view).getText() : null,
                view instanceof TextView ? ((TextView) view).getHint() : null,
                view.getContentDescription()}) {
            if (text == null) {
                continue;
            }
            String s = text.toString().trim();
            if (pass == 0 ? s.equals(wanted) : pass == 1 ? s.equalsIgnoreCase(wanted)
                    : !wanted.isEmpty() && s.toLowerCase(Locale.ROOT).contains(wanted.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /** The view that a finger at (x, y) of the view lands on: the last-drawn child first, the innermost that takes taps; or null. */
    private static View hit(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                View hit = hit(child, x + group.getScrollX() - child.getLeft() - child.getTranslationX(),
                        y + group.getScrollY() - child.getTop() - child.getTranslationY());
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /** Whether the view is the other one or lies inside it. */
    private static boolean within(View view, View other) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == other) {
                return true;
            }
        }
        return false;
    }

    /** Top window first: shown dialogs and popups, then the activity's own window. */
    private List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        List<View> decors = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : stack) {
            decors.add(controller.get().getWindow().getDecorView());
        }
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<?> all = new ArrayList<>((List<?>) views.get(instance));
            for (int i = all.size() - 1; i >= 0; i--) {
                View view = (View) all.get(i);
                if (!decors.contains(view) && view.isShown()) {
                    roots.add(view);
                }
            }
        } catch (ReflectiveOperationException e) {
            // Without the window list only the activity's window is looked at.
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    // ---- the screen ----

    private void show(String step) throws IOException {
        System.out.println();
        if (stack.isEmpty()) {
            System.out.println("screen after '" + step + "': no activity (the app has closed)");
            printRequests();
            return;
        }
        Activity activity = stack.peek().get();
        System.out.println("screen after '" + step + "': " + activity.getClass().getName());
        List<View> roots = roots(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (i < roots.size() - 1) {
                System.out.println("  [window over it]");
            }
            printTexts(roots.get(i), "  ");
        }
        for (StatusBarNotification posted : RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).getActiveNotifications()) {
            Bundle extras = posted.getNotification().extras;
            System.out.println("  [notification] \"" + extras.getCharSequence(Notification.EXTRA_TITLE) + "\" \"" + extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
        }
        File png = savePng(activity, roots, step);
        System.out.println("  picture: " + png.getPath());
        printRequests();
    }

    private void printRequests() {
        List<String> requests = server.requests();
        for (int i = requestsShown; i < requests.size(); i++) {
            System.out.println("  server: " + requests.get(i));
        }
        requestsShown = requests.size();
    }

    private static void printTexts(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String text = null;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence shownText = textView.getText();
            if (shownText != null && shownText.length() > 0) {
                text = "\"" + shownText.toString().replace("\n", "\\n") + "\"";
            } else if (textView.getHint() != null && textView.getHint().length() > 0) {
                text = "(hint) \"" + textView.getHint() + "\"";
            } else if (view instanceof EditText) {
                text = "(empty field)";
            }
            if (view instanceof CompoundButton) {
                text = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + (text == null ? "" : text);
            }
        } else if (view.getContentDescription() != null && view.getContentDescription().length() > 0) {
            text = "(description) \"" + view.getContentDescription() + "\"";
        }
        if (text != null) {
            System.out.println(indent + String.format(Locale.ROOT, "%-32s %s", idName(view), text));
        }
        if (view instanceof ComposeView && ((ComposeView) view).getChildCount() > 0) {
            for (String shown : new Screens.Compose(view).texts()) {
                System.out.println(indent + String.format(Locale.ROOT, "%-32s \"%s\"", idName(view) + " (compose)", shown.replace("\n", "\\n")));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "-";
        }
        try {
            String pkg = view.getResources().getResourcePackageName(view.getId());
            String name = view.getResources().getResourceEntryName(view.getId());
            return "android".equals(pkg) ? "android:id/" + name : name;
        } catch (RuntimeException notFound) {
            return "#" + Integer.toHexString(view.getId());
        }
    }

    private File savePng(Activity activity, List<View> roots, String step) throws IOException {
        File dir = new File(System.getProperty("start.screens", "target/screens"));
        dir.mkdirs();
        String name = String.format(Locale.ROOT, "%02d-%s-%s.png", shown++, activity.getClass().getSimpleName(),
                step.replaceAll("[^A-Za-z0-9]+", "_").replaceAll("^_|_$", ""));
        File file = new File(dir, name.length() > 90 ? name.substring(0, 86) + ".png" : name);
        View decor = activity.getWindow().getDecorView();
        int width = Math.max(1, decor.getWidth());
        int height = Math.max(1, decor.getHeight());
        Rect screen = new Rect(0, 0, width, height);
        if (GraphicsMode.Mode.NATIVE.name().equals(System.getProperty("robolectric.graphicsMode"))) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (int i = roots.size() - 1; i >= 0; i--) {
                View root = roots.get(i);
                Rect at = windowRect(root, screen);
                if (root != decor) {
                    canvas.drawColor(0x99000000);
                }
                canvas.save();
                canvas.translate(at.left, at.top);
                root.draw(canvas);
                canvas.restore();
            }
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } else {
            screenWidth = width;
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, width, height);
            for (int i = roots.size() - 1; i >= 0; i--) {
                View root = roots.get(i);
                Rect at = windowRect(root, screen);
                if (root != decor) {
                    g.setColor(new Color(0, 0, 0, 0x99));
                    g.fillRect(0, 0, width, height);
                }
                renderViews(g, root, at.left, at.top);
            }
            g.dispose();
            ImageIO.write(image, "png", file);
        }
        return file;
    }

    /** Where a window sits on the screen, from its layout params' gravity and offsets. */
    private static Rect windowRect(View root, Rect screen) {
        Rect out = new Rect(0, 0, root.getWidth(), root.getHeight());
        if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            if (params.gravity != 0) {
                Gravity.apply(params.gravity, root.getWidth(), root.getHeight(), screen, params.x, params.y, out);
            }
        }
        return out;
    }

    /**
     * Draws a view tree with Java 2D, for runs without Robolectric's native graphics: backgrounds of
     * plain colours, outlines of images, and texts in their colour and size.
     */
    private static void renderViews(Graphics2D g, View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        int w = view.getWidth();
        int h = view.getHeight();
        Integer background = colorOf(view.getBackground());
        if (background != null) {
            g.setColor(awt(background, view.getAlpha()));
            g.fillRect(x, y, w, h);
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            Integer color = colorOf(((ImageView) view).getDrawable());
            g.setColor(color != null ? awt(color, view.getAlpha()) : new Color(0xDD, 0xDD, 0xDD));
            g.fillRoundRect(x + 2, y + 2, Math.max(1, w - 4), Math.max(1, h - 4), 8, 8);
            g.setColor(new Color(0xAA, 0xAA, 0xAA));
            g.setStroke(new BasicStroke(1));
            g.drawRoundRect(x + 2, y + 2, Math.max(1, w - 4), Math.max(1, h - 4), 8, 8);
        }
        if (view instanceof TextView) {
            drawText(g, (TextView) view, x, y, w, h);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                renderViews(g, child, x + child.getLeft() - group.getScrollX() + (int) child.getTranslationX(),
                        y + child.getTop() - group.getScrollY() + (int) child.getTranslationY());
            }
        }
    }

    private static void drawText(Graphics2D g, TextView view, int x, int y, int w, int h) {
        CharSequence text = view.getText();
        int color = view.getCurrentTextColor();
        if (text == null || text.length() == 0) {
            text = view.getHint();
            color = view.getCurrentHintTextColor();
        }
        if (view instanceof EditText) {
            g.setColor(new Color(0x99, 0x99, 0x99));
            g.drawLine(x + 4, y + h - 3, x + w - 4, y + h - 3);
        }
        if (view instanceof CompoundButton) {
            g.setColor(new Color(0x55, 0x55, 0x55));
            g.drawRect(x + 4, y + h / 2 - 8, 16, 16);
            if (((CompoundButton) view).isChecked()) {
                g.fillRect(x + 8, y + h / 2 - 4, 9, 9);
            }
        }
        if (text == null || text.length() == 0) {
            return;
        }
        boolean bold = view.getTypeface() != null && view.getTypeface().isBold();
        g.setFont(new Font(Font.SANS_SERIF, bold ? Font.BOLD : Font.PLAIN, Math.max(6, Math.round(view.getTextSize()))));
        g.setColor(awt(color, view.getAlpha()));
        FontMetrics metrics = g.getFontMetrics();
        int left = x + view.getPaddingLeft();
        // Without native graphics a text's measured width is not that of a real font, so a line may
        // run on past its view, up to the screen's edge.
        int width = Math.max(1, w - view.getPaddingLeft() - view.getPaddingRight());
        int room = Math.max(width, screenWidth - left - 8);
        List<String> lines = wrap(text.toString(), metrics, room, Math.max(1, Math.min(view.getMaxLines(), 20)));
        int lineHeight = metrics.getHeight();
        int block = lineHeight * lines.size();
        int vertical = view.getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        int top = vertical == Gravity.CENTER_VERTICAL ? y + (h - block) / 2
                : vertical == Gravity.BOTTOM ? y + h - view.getPaddingBottom() - block
                : y + view.getPaddingTop();
        int horizontal = Gravity.getAbsoluteGravity(view.getGravity(), view.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (String line : lines) {
            int lineWidth = metrics.stringWidth(line);
            int at = horizontal == Gravity.CENTER_HORIZONTAL ? left + (width - lineWidth) / 2
                    : horizontal == Gravity.RIGHT ? left + width - lineWidth : left;
            at = Math.max(0, Math.min(at, screenWidth - lineWidth));
            if (luminance(color) > 0.8) {
                // Light text usually sits on a picture or colour that is not drawn here: a shadow keeps it readable.
                Color shown = g.getColor();
                g.setColor(new Color(0x44, 0x44, 0x44, shown.getAlpha()));
                g.drawString(line, at + 1, top + metrics.getAscent() + 1);
                g.setColor(shown);
            }
            g.drawString(line, at, top + metrics.getAscent());
            top += lineHeight;
        }
    }

    private static List<String> wrap(String text, FontMetrics metrics, int width, int maxLines) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n")) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                if (line.length() > 0 && metrics.stringWidth(line + " " + word) > width) {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                line.append(line.length() > 0 ? " " : "").append(word);
            }
            lines.add(line.toString());
        }
        return lines.size() > maxLines ? new ArrayList<>(lines.subList(0, maxLines)) : lines;
    }

    private static double luminance(int argb) {
        return (0.299 * ((argb >> 16) & 0xFF) + 0.587 * ((argb >> 8) & 0xFF) + 0.114 * (argb & 0xFF)) / 255;
    }

    private static Integer colorOf(Drawable drawable) {
        while (drawable instanceof DrawableContainer && drawable.getCurrent() != drawable) {
            drawable = drawable.getCurrent();
        }
        if (drawable instanceof DrawableWrapper) {
            return colorOf(((DrawableWrapper) drawable).getDrawable());
        }
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            for (int i = layers.getNumberOfLayers() - 1; i >= 0; i--) {
                Integer color = colorOf(layers.getDrawable(i));
                if (color != null && (color >>> 24) != 0) {
                    return color;
                }
            }
            return null;
        }
        if (drawable instanceof ColorDrawable) {
            return ((ColorDrawable) drawable).getColor();
        }
        if (drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getColor() != null) {
            return ((GradientDrawable) drawable).getColor().getDefaultColor();
        }
        return null;
    }

    private static Color awt(int argb, float alpha) {
        int a = Math.round(((argb >>> 24) & 0xFF) * Math.max(0f, Math.min(1f, alpha)));
        return new Color((argb >> 16) & 0xFF, (argb >> 8) & 0xFF, argb & 0xFF, a);
    }
}
