package com.telvovik.ipivi.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.ui.auth.login.Screens;
import com.telvovik.ipivi.ui.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** J14: sign up from the main screen's drawer; the server holds the new account and the screen closes signed in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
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
    public void signUpFromTheDrawerCreatesTheAccount() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView drawer = Screens.layout(main.findViewById(R.id.nav_view));
        drawer.findViewById(R.id.btn_sign_up).performClick();
        Intent toRegister = Screens.nextStarted(main);
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        ((EditText) register.findViewById(R.id.nameEditText)).setText("Ewa Lis");
        ((EditText) register.findViewById(R.id.emailEditText)).setText("ewa@example.com");
        ((EditText) register.findViewById(R.id.passwordEditText)).setText("secret33");
        ((EditText) register.findViewById(R.id.confirmPasswordEditText)).setText("secret33");
        ((CheckBox) register.findViewById(R.id.agreeCheckbox)).setChecked(true);
        register.findViewById(R.id.registerButton).performClick();
        Screens.waitUntil(register::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        JsonObject user = backend.store.userByEmail("ewa@example.com");
        assertNotNull("the server holds the new account", user);
        assertEquals("Ewa Lis", user.get("name").getAsString());
        assertEquals("secret33", user.get("password").getAsString());
    }

    @Test
    public void aTakenEmailShowsTheServersErrorOnTheEmailField() throws Exception {
        int users = backend.store.users.size();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.nameEditText)).setText("Anna Druga");
        ((EditText) register.findViewById(R.id.emailEditText)).setText("anna@example.com");
        ((EditText) register.findViewById(R.id.passwordEditText)).setText("secret44");
        ((EditText) register.findViewById(R.id.confirmPasswordEditText)).setText("secret44");
        ((CheckBox) register.findViewById(R.id.agreeCheckbox)).setChecked(true);
        register.findViewById(R.id.registerButton).performClick();
        TextInputLayout email = register.findViewById(R.id.emailInputLayout);
        Screens.waitUntil(() -> email.getError() != null && email.getError().length() > 0);

        assertEquals("This email address has already been taken.", String.valueOf(email.getError()));
        assertFalse(register.isFinishing());
        assertEquals(users, backend.store.users.size());
    }
}
