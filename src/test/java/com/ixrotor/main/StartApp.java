package com.ixrotor.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
import java.util.List;
import java.util.Locale;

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
 *     [-Dstart.target=ACTIVITY_CLASS|SIMPLE_NAME|URI] [-Dstart.actions="tap:ID_OR_TEXT; type:ID_OR_TEXT=VALUE; back; wait:MS"]
 * </pre>
 * Without start.target it launches the manifest's launcher activity. Other properties: start.port
 * (server port, default a free one), start.data (server data file), start.settle (ms of app time
 * to let pass after each step, default 3000), start.screens (PNG folder).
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
    private int requestsShown;

    @BeforeClass
    public static void startServer() throws IOException {
        int port = Integer.parseInt(System.getProperty("start.port", "0"));
        File data = new File(System.getProperty("start.data", "stubs/server/data/endpoints.json"));
        server = StubServer.start(port, data);
        // Read by AppSettings when the Application starts: every host in settings.properties is
        // ${server}PREFIX/.
        System.setProperty("settings.server", server.baseUrl());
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
        controller.setup();
    }

    private static String describe(Intent intent) {
        StringBuilder out = new StringBuilder();
        if (intent.getData() != null) {
            out.append(" data=").append(intent.getData());
        }
        if (intent.getExtras() != null) {
            out.append(" extras=").append(intent.getExtras().keySet());
        }
        return out.toString();
    }

    /** Lets app time pass, ends finished activities, and starts every activity the app asked for. */
    private void follow() throws ClassNotFoundException {
        for (int round = 0; round < 20; round++) {
            settle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                dropFinished();
                if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
                    return;
                }
                continue;
            }
            launch(next);
            dropFinished();
        }
    }

    private void dropFinished() {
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
        if (topGone && !stack.isEmpty() && stopped.peek()) {
            stack.peek().restart().resume();
            stopped.pop();
            stopped.push(false);
            System.out.println("-> back to " + stack.peek().get().getClass().getName());
        }
    }

    private void settle() {
        Screens.settle(Long.parseLong(System.getProperty("start.settle", "3000")));
    }

    // ---- actions ----

    private void act(String action) {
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
                View clickable = view;
                while (clickable != null && !clickable.isClickable() && clickable.getParent() instanceof View) {
                    clickable = (View) clickable.getParent();
                }
                (clickable != null && clickable.isClickable() ? clickable : view).performClick();
                break;
            }
            case "type": {
                int eq = arg.indexOf('=');
                if (eq < 0) {
                    throw new IllegalArgumentException("type needs FIELD=VALUE: " + action);
                }
                View view = find(activity, arg.substring(0, eq).trim());
                if (!(view instanceof TextView)) {
                    throw new IllegalArgumentException("not a text field: " + arg.substring(0, eq));
                }
                view.requestFocus();
                ((TextView) view).setText(unquote(arg.substring(eq + 1).trim()));
                break;
            }
            default:
                throw new IllegalArgumentException("unknown action (tap, type, back, wait): " + action);
        }
    }

    private static String unquote(String text) {
        if (text.length() >= 2 && (text.startsWith("\"") && text.endsWith("\"") || text.startsWith("'") && text.endsWith("'"))) {
            return text.substring(1, text.length() - 1);
        }
        return text;
    }

    /** A shown view by id name (id:NAME or NAME) or by its text or hint (exact, then ignoring case, then containing). */
    private View find(Activity activity, String key) {
        List<View> roots = roots(activity);
        String wanted = unquote(key.startsWith("id:") || key.startsWith("text:") ? key.substring(key.indexOf(':') + 1) : key);
        if (!key.startsWith("text:")) {
            int id = activity.getResources().getIdentifier(wanted, "id", activity.getPackageName());
            if (id == 0 && wanted.startsWith("android:id/")) {
                id = activity.getResources().getIdentifier(wanted.substring("android:id/".length()), "id", "android");
            }
            for (View root : roots) {
                View found = id == 0 ? null : root.findViewById(id);
                if (found != null && found.isShown()) {
                    return found;
                }
            }
        }
        for (int pass = 0; pass < 3; pass++) {
            for (View root : roots) {
                View found = findText(root, wanted, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        throw new IllegalArgumentException("no shown view with id or text: " + key);
    }

    private static View findText(View view, String wanted, int pass) {
        if (!view.isShown()) {
            return null;
        }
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
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), wanted, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
