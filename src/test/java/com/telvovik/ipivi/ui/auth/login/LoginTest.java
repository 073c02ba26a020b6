package com.telvovik.ipivi.ui.auth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.swapix.pl.R;
import com.telvovik.ipivi.ui.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** J13: sign in from the main screen's drawer; the server's field error shows on its field, then the user is signed in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.startForApp();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void signInFromTheDrawerShowsTheServersFieldErrorThenSignsTheUserIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView drawer = Screens.layout(main.findViewById(R.id.nav_view));
        drawer.findViewById(R.id.btn_sign_in).performClick();
        Intent toLogin = Screens.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.emailEditText)).setText("anna@example.com");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("secret99");
        login.findViewById(R.id.loginButton).performClick();
        TextInputLayout password = login.findViewById(R.id.passwordInputLayout);
        Screens.waitUntil(() -> password.getError() != null && password.getError().length() > 0);
        assertEquals("Incorrect email or password.", String.valueOf(password.getError()));
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.passwordEditText)).setText("secret11");
        login.findViewById(R.id.loginButton).performClick();
        Screens.waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // back on the main screen, the drawer shows the signed-in user
        shadowOf(main).receiveResult(toLogin, Activity.RESULT_OK, null);
        Screens.waitUntil(() -> Screens.find(Screens.layout(drawer), "Anna Nowak") != null);
        assertNotNull(Screens.find(drawer, "Anna Nowak"));
    }
}
