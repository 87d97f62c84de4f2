package com.dalverix.touchapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user would: starts screens, lets its timers and responses arrive, reads what shows. */
public final class Screens {

    private Screens() {
    }

    /** Builds and shows an activity through Robolectric, as the system would for this intent. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : resolve(intent);
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            intent.setClassName(RuntimeEnvironment.getApplication(), name);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Activity start(Class<? extends Activity> cls) {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    private static String resolve(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new IllegalStateException("no activity for " + intent);
        }
        return info.activityInfo.name;
    }

    /** Runs what is due on the main looper now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's own timers run for this long. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds (server responses arrive on other threads), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The activity the given one started last, started in turn; null when it started none. */
    public static Activity next(Activity from) {
        Intent intent = nextStarted(from);
        return intent == null ? null : start(intent);
    }

    /** The next screen the app started, passing over the system's permission prompts (answered elsewhere). */
    private static Intent nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** Waits until the activity starts another, then starts that one. */
    public static Activity waitForNext(Activity from) {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted(from)) != null);
        return start(started[0]);
    }

    /**
     * Logs in through the login tab of the app's own sign-in screen, as a user types and taps, and returns the
     * screen the app opens then (MainActivity).
     */
    public static Activity login(String userName, String password) {
        Activity auth = start(com.dalverix.touchapp.view.activity.AuthenticationActivity.class);
        ((android.widget.EditText) auth.findViewById(R.id.emailAddress)).setText(userName);
        ((android.widget.EditText) auth.findViewById(R.id.passwordText)).setText(password);
        auth.findViewById(R.id.btnLogin).performClick();
        return waitForNext(auth);
    }

    /**
     * Taps an item of MainActivity's drawer (its NavigationView) and runs what it starts: it calls what a tap calls,
     * MainActivity.onNavigationItemSelected, which also opens a module whose item the licence check hides.
     */
    public static void drawer(Activity main, int itemId) {
        android.support.design.widget.NavigationView nav = main.findViewById(R.id.main_act_nav_view);
        ((com.dalverix.touchapp.view.activity.MainActivity) main).onNavigationItemSelected(nav.getMenu().findItem(itemId));
        idle();
    }

    /** Every text and hint that shows on the activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file (needs NATIVE graphics mode to show anything). */
    public static void screenshot(Activity activity, File file) throws java.io.IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Calls a method of the backend replacement (it lives outside the sandbox, so by reflection). */
    public static Object backend(String method, Object... args) {
        Object server = System.getProperties().get("touchapp.backend");
        for (java.lang.reflect.Method m : server.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                try {
                    return m.invoke(server, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException(method);
    }
}
