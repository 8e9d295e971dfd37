/*
 * Robolectric test that walks the app's start path against a stub server on a 360x640 dp xhdpi
 * screen: splash, privacy, guide, login with typed credentials, then home. Each screen passes
 * through show, which drains the main looper, prints the screen's visible texts and writes a PNG
 * under target/screens, numbered in order by the shot counter. next builds the Activity from the
 * Intent the previous screen started, so screens must be advanced in the order the app starts
 * them. Server replies arrive asynchronously, so after login the test waits with TestServer.await
 * before going on.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.HomeActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.ui.GuideActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.ui.LoginActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.ui.PrivacyActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Starts the app in its host, Robolectric standing in for Android: the server stand-in, then
 * SplashActivity and the start path to the home screen as the seeded user, printing each screen's
 * visible texts and saving a picture of it under target/screens/. Run: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Count of pictures saved so far; it gives each file its two-digit prefix.
     */
    private int shot;

    @Test
    public void start() throws IOException {
        // Must run before any screen is built, so that the app reads the server address the helper
        // publishes.
        StubServer server = TestServer.start();
        try {
            Activity splash = show(Robolectric.buildActivity(SplashActivity.class).setup().visible().get());
            // Advances the paused main looper's clock by 600 ms, running messages posted with
            // delays up to that, which lets the splash start its successor.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            Activity privacy = show(next(splash));
            // The guide screen is started only by this click; next then picks up its Intent.
            privacy.findViewById(R.id.pri_ty).performClick();
            Activity guide = show(next(privacy));
            guide.findViewById(R.id.tv_login).performClick();
            // Built without show, so the fields are filled before the picture is taken and it
            // shows the typed values.
            Activity login = next(guide);
            ((TextView) login.findViewById(R.id.et_phone)).setText("13800138000");
            ((TextView) login.findViewById(R.id.et_password)).setText("123456");
            show(login);
            login.findViewById(R.id.tv_login).performClick();
            // The login reply arrives asynchronously, and waiting until the screen finishes
            // ensures it has started its successor before next reads the Intent.
            TestServer.await(login::isFinishing);
            Activity home = next(login);
            // The user's name comes from a later server reply, so the wait lasts until it is among
            // the visible texts; an unexpected screen class times out here as well.
            TestServer.await(() -> home instanceof HomeActivity && texts(home.getWindow().getDecorView()).contains("王小明"));
            show(home);
        } finally {
            // Stopping in finally frees the port even when an assertion fails during the walk.
            server.stop();
        }
    }

    /**
     * Drains pending main-looper work, then reads the last Intent recorded by the Activity's
     * shadow. It builds that class with the Intent so its extras arrive; if nothing was started,
     * the Intent is null and this throws a NullPointerException.
     */
    private static Activity next(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // Turns the component's class name into a typed Activity class; asSubclass throws
            // ClassCastException for a class that does not extend Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity show(Activity activity) throws IOException {
        // Runs queued layout and binding work first, so the texts and the picture show the settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts(root)));
        // The bitmap takes the decor view's laid-out size. It is painted white first, so areas the
        // views leave undrawn come out white rather than transparent.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File dir = new File("target/screens");
        dir.mkdirs();
        // shot is incremented before use, so files run 01-SplashActivity.png,
        // 02-PrivacyActivity.png and so on.
        File png = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        // try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png.getPath());
        return activity;
    }

    /**
     * Collects non-empty texts depth-first in child order. A view that is not VISIBLE is skipped
     * together with its whole subtree, so INVISIBLE and GONE branches are left out.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // TextView subclasses such as Button and EditText count too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
