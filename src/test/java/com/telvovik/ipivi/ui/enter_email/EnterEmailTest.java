/*
 * Drives the app from the main screen's drawer, through the login screen and a Google sign-in that
 * returns no e-mail, into the e-mail screen, against the backend held by BackendRule. It then
 * checks both the store's user row and the app's session. Every screen started for a result is
 * built by hand with Screens.start from the intent its caller recorded, and its result code and
 * intent are fed back with receiveResult, so the steps must run in this order. The second test
 * starts the e-mail screen directly with a token for a user whose e-mail is empty, and checks that
 * a taken address is refused.
 */
package com.telvovik.ipivi.ui.enter_email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.ui.auth.login.LoginActivity;
import com.telvovik.ipivi.ui.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Social sign-in without an e-mail: a Google account the server has no e-mail for asks for one, and the user is signed in with it. */
@RunWith(RobolectricTestRunner.class)
public class EnterEmailTest {
    /**
     * One static instance serves as both class rule and method rule, so JUnit applies it around
     * the whole class and again around each test; the tests reach the server's data through
     * backend.store.
     */
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void aSocialAccountWithoutAnEmailIsSignedInWithTheEmailTheUserEnters() throws Exception {
        MainActivity main = Screens.start(MainActivity.class);
        RecyclerView drawer = Screens.layout(main.findViewById(R.id.nav_view));
        drawer.findViewById(R.id.btn_sign_in).performClick();
        // Kept because the same intent is needed later to hand the login screen's result back to
        // the main screen.
        Intent toLogin = Screens.nextStarted(main);
        LoginActivity login = Screens.start(LoginActivity.class, toLogin);
        // Google hands back an account without an e-mail; the server makes its account on first use, with none
        Screens.signInWithGoogle(login, "4712", "google-id-token-of-olga", null);
        // A one-element array lets the polling lambda keep what it fetched. Robolectric's
        // getNextStartedActivityForResult takes the entry off the queue, so the value must be
        // stored the moment it is non-null.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        Screens.waitUntil("the e-mail screen", () -> (started[0] = shadowOf(login).getNextStartedActivityForResult()) != null);
        assertEquals(EnterEmailActivity.class.getName(), started[0].intent.getComponent().getClassName());

        // Built from the very intent the login screen started, so the e-mail screen gets whatever
        // extras login put on it.
        EnterEmailActivity enterEmail = Screens.start(EnterEmailActivity.class, started[0].intent);
        ((EditText) enterEmail.findViewById(R.id.email)).setText("olga@example.com");
        enterEmail.findViewById(R.id.submitButton).performClick();
        // The submit is not awaited by the click; the screen finishing is the sign that the server
        // accepted the e-mail.
        Screens.waitUntil("the e-mail saved", enterEmail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(enterEmail).getResultCode());
        // Delivering the e-mail screen's result to login is what lets login set its own RESULT_OK,
        // which the next assertion checks.
        shadowOf(login).receiveResult(started[0].intent, shadowOf(enterEmail).getResultCode(), shadowOf(enterEmail).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // the server's Google account now has the e-mail, and the main screen's drawer shows that account signed in
        JsonObject olga = backend.store.userByEmail("olga@example.com");
        // Null would mean the store never recorded the entered e-mail for any user.
        assertNotNull(olga);
        assertEquals("google-id-token-of-olga", olga.get("social_token").getAsString());
        AuthRepository session = AdvertisementPlatformApp.appComponent.authRepository();
        assertEquals("olga@example.com", session.getUser().getEmail());
        // assertSame checks identity: the row the store resolves from the session's JWT must be
        // the very object found by e-mail, not just an equal copy.
        assertSame("the messenger's token is the server's for her", olga, backend.store.userByToken(session.getJwtToken()));
        shadowOf(main).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // The drawer is laid out again on every poll, so rows rebound after the login result are
        // seen.
        Screens.waitUntil("the drawer's account", () -> Screens.find(Screens.layout(drawer), olga.get("name").getAsString()) != null);
    }

    @Test
    public void anEmailThatAnotherAccountHoldsIsShownAtTheFieldAndNotSaved() throws Exception {
        // a Google account the server knows without an e-mail, as social/auth left it
        JsonObject newcomer = new JsonObject();
        // nextId gives an id no seeded user has; the empty e-mail matches what the server leaves
        // after a social sign-in without one.
        newcomer.addProperty("id", backend.store.nextId());
        newcomer.addProperty("name", "google user");
        newcomer.addProperty("email", "");
        backend.store.users.add(newcomer);
        // The token is issued by the store for this exact row, so the server applies the submitted
        // e-mail to it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterEmailActivity.class)
                .putExtra("extra_user_token", backend.store.issueToken(newcomer));

        EnterEmailActivity enterEmail = Screens.start(EnterEmailActivity.class, intent);
        ((EditText) enterEmail.findViewById(R.id.email)).setText("anna@example.com");
        enterEmail.findViewById(R.id.submitButton).performClick();
        TextInputLayout wrapper = enterEmail.findViewById(R.id.emailWrapper);
        Screens.waitUntil("the field's error", () -> wrapper.getError() != null);
        // The server's refusal text appears on the field's TextInputLayout, not in a separate
        // dialog.
        assertEquals("This email address has already been taken.", wrapper.getError().toString());
        // The screen stays open, and the stored e-mail is still empty, so a refused address
        // changes nothing.
        assertFalse(enterEmail.isFinishing());
        assertEquals("", newcomer.get("email").getAsString());
    }
}
