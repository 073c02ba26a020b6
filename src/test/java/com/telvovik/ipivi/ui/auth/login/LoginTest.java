/*
 * Robolectric test of signing in through LoginActivity, opened from the main screen's navigation
 * drawer. A wrong password is submitted first; the server's message must show on the password
 * field while the activity stays open. The right password then finishes the activity with
 * RESULT_OK. The result is passed to the main activity by hand through its shadow, and the drawer
 * is polled until the user's name appears.
 */
package com.telvovik.ipivi.ui.auth.login;

import static com.telvovik.ipivi.Screens.layout;
import static com.telvovik.ipivi.Screens.next;
import static com.telvovik.ipivi.Screens.row;
import static com.telvovik.ipivi.Screens.start;
import static com.telvovik.ipivi.Screens.submitLogin;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.ui.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign in from the main screen's drawer; the server's field error shows on its field, then the user is signed in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void signInFromTheDrawerShowsTheServersFieldErrorThenSignsTheUserIn() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The drawer is laid out first so that its sign-in button exists to be clicked.
        RecyclerView drawer = layout(main.findViewById(R.id.nav_view));
        drawer.findViewById(R.id.btn_sign_in).performClick();
        LoginActivity login = next(main, LoginActivity.class);

        submitLogin(login, "anna@example.com", "secret99");
        TextInputLayout password = login.findViewById(R.id.passwordInputLayout);
        // The error arrives asynchronously, and a non-empty error means the server's response has
        // been applied to the field.
        waitUntil(() -> password.getError() != null && password.getError().length() > 0);
        assertEquals("Incorrect email or password.", String.valueOf(password.getError()));
        // Still open after the failed attempt, so the same screen can be used for the second
        // submit.
        assertFalse(login.isFinishing());

        submitLogin(login, "anna@example.com", "secret11");
        // Finishing is the sign that the server accepted the second password.
        waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // back on the main screen, the drawer shows the signed-in user
        shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        waitUntil(() -> row(drawer, "Anna Nowak") != null);
    }
}
