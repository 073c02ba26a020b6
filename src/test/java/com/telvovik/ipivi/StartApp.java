/*
 * Runs the app under Robolectric with native graphics against the backend that the class rule
 * starts, and follows the chain of activities from the splash screen. It then prints the last
 * activity's class and every visible non-empty text, and renders its window into a PNG. launch
 * drives the activity chain, texts walks the view tree depth-first into one buffer, and start
 * joins the two and writes the file.
 */
package com.telvovik.ipivi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvovik.ipivi.ui.splash.SplashActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the backend stand-in on loopback, then the app from its launcher activity.
 * It follows the activities the app starts, prints the one on screen with its visible texts and writes
 * target/screen.png. Not a test: its name keeps it out of a plain `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * The class rule brings the backend up before launch and stops it after the class, so every
     * request the activities make during the run reaches it.
     */
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    /** Starts the launcher activity and each activity it hands on to, and returns the one left on screen. */
    static Activity launch() throws Exception {
        // setup() takes the activity through create, start and resume before the loop looks for
        // what it started.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Fifty rounds of 100 ms give the app about five seconds. The loop always runs every
        // round, so an activity started late still replaces the current one, and only the last one
        // started is returned.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            // Idling the main looper runs posted callbacks, such as results of background work,
            // which may start the next activity.
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The intent's component names the class to build; asSubclass throws
                // ClassCastException if that class is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // Passing the intent hands its extras to the new activity; the previous activity
                // is neither paused nor destroyed here.
                activity = Robolectric.buildActivity(type, next).setup().get();
            }
        }
        return activity;
    }

    /**
     * A view that is not VISIBLE prunes its whole subtree, and buttons are included because they
     * are TextViews.
     */
    static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        View root = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder();
        texts(root, out);
        System.out.println("On screen: " + activity.getClass().getName() + "\n" + out);
        // Both sides are clamped to at least 1 because createBitmap rejects a zero size, which a
        // decor view that was never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative, so the file lands in target under the working directory, and
        // FileOutputStream throws if that directory is missing.
        try (FileOutputStream png = new FileOutputStream(new File("target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screen written to target/screen.png");
    }
}
