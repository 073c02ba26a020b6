package com.telvovik.ipivi.ui.search;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.swapix.pl.R;
import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.di.login.LoginModule;
import com.telvovik.ipivi.ui.auth.login.LoginForm;
import com.telvovik.ipivi.ui.main.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives the search and favourites tests: sign-in, the main screen's search bar, waiting, finding rows. */
public final class Screens {
    private Screens() {
    }

    /** Signs the user in as the login screen does: its presenter given the filled-in form. */
    public static void signIn(String email, String password) throws InterruptedException {
        LoginForm form = new LoginForm();
        form.getEmailField().getValueHolder().setValue(email);
        form.getPasswordField().getValueHolder().setValue(password);
        AdvertisementPlatformApp.getAppComponent().loginComponent(new LoginModule()).presenter().bindForm(form);
        waitUntil(() -> !"anonim".equals(AdvertisementPlatformApp.getAppComponent().authRepository().getAuthToken()));
    }

    /** Types the query into the main screen's search bar and presses search: the intent of the search screen. */
    public static Intent searchFromMain(MainActivity main, String query) throws InterruptedException {
        EditText field = main.findViewById(R.id.searchBar);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return nextStarted(main);
    }

    /** Runs the main looper (its clock too), with short sleeps while requests run on io threads, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** The next activity the given one starts, waiting for it. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lays the list out, so that its rows are bound and shown. */
    public static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The row of the laid-out list that shows the text, or null. */
    public static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The view showing the text in the tree, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
