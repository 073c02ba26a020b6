/*
 * Checks sign-up against the backend held by BackendRule. The submit helper fills every field,
 * ticks the terms box and presses the button, and each test then waits for either the screen to
 * finish or a field error. The success test reads the new account from the store. The two failure
 * tests take the store's user count before submitting and compare it afterwards, so they prove
 * nothing was added whatever earlier tests in the class have stored.
 */
package com.telvovik.ipivi.ui.register;

import static com.telvovik.ipivi.Screens.layout;
import static com.telvovik.ipivi.Screens.next;
import static com.telvovik.ipivi.Screens.start;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.ui.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign up from the main screen's drawer; the server holds the new account and the screen closes signed in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void signUpFromTheDrawerCreatesTheAccount() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The sign-up button is looked up inside the drawer's view, so the test follows the same
        // entry a user taps on the main screen.
        layout(main.findViewById(R.id.nav_view)).findViewById(R.id.btn_sign_up).performClick();
        RegisterActivity register = next(main, RegisterActivity.class);
        submit(register, "Ewa Lis", "ewa@example.com", "secret33", "secret33");
        waitUntil(register::isFinishing);

        // RESULT_OK is the result the register screen hands back to the screen that opened it when
        // the account was made.
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        JsonObject user = backend.store.userByEmail("ewa@example.com");
        assertNotNull("the server holds the new account", user);
        assertEquals("Ewa Lis", user.get("name").getAsString());
        assertEquals("secret33", user.get("password").getAsString());
    }

    @Test
    public void aTakenEmailShowsTheServersErrorOnTheEmailField() throws Exception {
        // Taken before submitting, so the final comparison shows this attempt added no account,
        // even if another test in the class already added one.
        int users = backend.store.users.size();
        RegisterActivity register = start(RegisterActivity.class);
        // The address belongs to an account already in the store, the one other tests sign in
        // with, so the server refuses it.
        submit(register, "Anna Druga", "anna@example.com", "secret44", "secret44");
        TextInputLayout email = register.findViewById(R.id.emailInputLayout);
        waitUntil(() -> email.getError() != null && email.getError().length() > 0);

        // A literal is compared because this message comes from the server's reply, while the
        // form's own rules use string resources, as the next test shows.
        assertEquals("This email address has already been taken.", String.valueOf(email.getError()));
        assertFalse(register.isFinishing());
        assertEquals(users, backend.store.users.size());
    }

    @Test
    public void theFormsRulesStopAMalformedEmailAndUnequalPasswordsBeforeTheServer() throws Exception {
        int users = backend.store.users.size();
        RegisterActivity register = start(RegisterActivity.class);
        // Both faults are sent at once and both fields are then expected to show their error, so
        // the form checks every field rather than stopping at the first failure.
        submit(register, "Ewa Lis", "ewa.example.com", "Lawenda55", "Lawenda56");
        TextInputLayout email = register.findViewById(R.id.emailInputLayout);
        waitUntil(() -> email.getError() != null && email.getError().length() > 0);

        assertEquals(register.getString(R.string.validation_error_incorrect_email), String.valueOf(email.getError()));
        assertEquals(register.getString(R.string.screen_registration_validation_fields_password_not_equals),
                String.valueOf(((TextInputLayout) register.findViewById(R.id.confirmPasswordInputLayout)).getError()));
        assertFalse(register.isFinishing());
        assertEquals(users, backend.store.users.size());
    }

    /** Fills in the form, the password and its repetition, agrees to the terms and presses the button. */
    private static void submit(RegisterActivity register, String name, String email, String password, String repeated) {
        ((EditText) register.findViewById(R.id.nameEditText)).setText(name);
        ((EditText) register.findViewById(R.id.emailEditText)).setText(email);
        ((EditText) register.findViewById(R.id.passwordEditText)).setText(password);
        ((EditText) register.findViewById(R.id.confirmPasswordEditText)).setText(repeated);
        ((CheckBox) register.findViewById(R.id.agreeCheckbox)).setChecked(true);
        // The terms box is always ticked before the press, so the agreement rule never blocks any
        // of these submissions.
        register.findViewById(R.id.registerButton).performClick();
    }
}
