/*
 * Robolectric test of Google sign-in on LoginActivity against the fake backend. The seeded user is
 * given a google social network and a token in the backend store. The test opens LoginActivity
 * with the intent that the drawer's button started, and Screens.signInWithGoogle supplies an
 * account result carrying that token. LoginActivity must finish with RESULT_OK. After its result
 * is passed to the main activity, the drawer is polled for the user's name.
 */
package com.telvovik.ipivi.ui.auth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ui.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign in with a Google account that the server knows with an e-mail: social/info's buttons, the account's token to social/auth. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void theGoogleButtonSignsInTheAccountLinkedToTheGoogleToken() throws Exception {
        // Anna linked her Google account earlier: the server knows its token and her e-mail
        JsonObject anna = backend.store.userByEmail("anna@example.com");
        anna.addProperty("social_network", "google");
        anna.addProperty("social_token", "google-id-token-of-anna");

        MainActivity main = Screens.start(MainActivity.class);
        RecyclerView drawer = Screens.layout(main.findViewById(R.id.nav_view));
        drawer.findViewById(R.id.btn_sign_in).performClick();
        Intent toLogin = Screens.nextStarted(main);
        // LoginActivity is started from the recorded intent, so that it gets the same extras the
        // drawer passed.
        LoginActivity login = Screens.start(LoginActivity.class, toLogin);

        // Google's sign-in screen hands back the account with its id token
        Intent toGoogle = Screens.signInWithGoogle(login, "4711", "google-id-token-of-anna", "anna@example.com");
        // The returned intent is the one LoginActivity started, and it must target Google's
        // sign-in hub activity.
        assertEquals(SignInHubActivity.class.getName(), toGoogle.getComponent().getClassName());
        Screens.waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // back on the main screen, the drawer shows the account the server signed in
        shadowOf(main).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // The drawer is laid out inside the poll so that rows bound after the result arrives are
        // found.
        Screens.waitUntil(() -> Screens.find(Screens.layout(drawer), "Anna Nowak") != null);
        assertNotNull(Screens.find(drawer, "Anna Nowak"));
    }
}
