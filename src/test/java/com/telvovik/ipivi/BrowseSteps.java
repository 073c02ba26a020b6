package com.telvovik.ipivi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Steps the browsing tests share: run the main looper while the backend answers, find a shown text, tap it. */
public final class BrowseSteps {
    private BrowseSteps() {
    }

    /** Runs the main looper (and its clock) while the app's requests run on Rx threads, until done holds. */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        boolean reached = done.getAsBoolean();
        for (int i = 0; i < 200 && !reached; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            reached = done.getAsBoolean();
        }
        assertTrue("timed out waiting for " + what, reached);
    }

    /** The intent the activity starts next, waited for. */
    public static Intent nextActivity(Activity activity, Class<?> expected) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(expected.getSimpleName() + " to start", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertTrue(next[0].getComponent().getClassName(), expected.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** The shown TextView whose text is the given one, or null. */
    public static TextView shownText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = shownText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView shownText(Activity activity, String text) {
        return shownText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the shown text: the click goes to it or to the nearest row around it that listens. */
    public static void tap(Activity activity, String text) {
        View view = shownText(activity, text);
        assertNotNull("\"" + text + "\" is shown", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
