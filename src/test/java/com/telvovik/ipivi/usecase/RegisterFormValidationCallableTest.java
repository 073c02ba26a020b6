/*
 * Covers RegisterForm's rules from three sides. The first is the callable gate with the terms
 * unchecked, then checked. The second is validateAll marking every faulty field at once, and the
 * order of the confirmation's checks. The third is a real register call to a seeded backend, whose
 * taken-email error RegistrationErrorHandler maps onto the form. fill sets every field of a fresh
 * RegisterForm, so each test states its inputs in one call.
 */
package com.telvovik.ipivi.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.swapix.pl.R;
import com.telvovik.ipivi.data.remote.dto.FieldError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.RegisterRequest;
import com.telvovik.ipivi.data.remote.dto.UserDto;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.ui.register.RegisterForm;
import com.telvovik.ipivi.util2.ResponseValidator;

import backend.Backend;
import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Registration goes ahead only with every field filled and the terms accepted; the rules and the server name each fault. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisterFormValidationCallableTest {

    @Test
    public void registerFormNeedsFilledFieldsAndAcceptedTerms() throws Exception {
        // All text fields are valid here, so the unchecked terms alone must stop the gate.
        RegisterForm form = fill("Anna", "anna@example.com", "secret12", "secret12", false);
        try {
            new RegisterFormValidationCallable(form).call();
            fail("registration passed with the terms not accepted");
        } catch (FormException e) {
            assertSame(form, e.getForm());
        }
        // The same form is reused, and the terms flag is the only change between the two calls.
        form.getTermsField().getValueHolder().setValue(true);
        assertSame(form, new RegisterFormValidationCallable(form).call());
        // Once the callable passes, validateAll agrees with it.
        assertTrue(form.validateAll());
    }

    @Test
    public void validateAllMarksEachFaultyField() {
        // Three fields are wrong here: the email without a top-level domain, the confirmation
        // differing from secret12, and the terms left unchecked.
        RegisterForm form = fill("Anna", "anna@example", "secret12", "secret13", false);
        // validateAll checks every field rather than stopping at the first fault, so each faulty
        // field gets its own error.
        assertFalse(form.validateAll());
        assertTrue(form.getNameField().getState().isValid());
        assertEquals(Integer.valueOf(R.string.validation_error_incorrect_email), form.getEmailField().getState().getErrorResId());
        assertTrue(form.getPasswordField().getState().isValid());
        // The mismatch error sits on the confirmation field, while the password field stays valid.
        assertEquals(Integer.valueOf(R.string.screen_registration_validation_fields_password_not_equals), form.getConfirmPasswordField().getState().getErrorResId());
        assertEquals(Integer.valueOf(R.string.screen_registration_validation_field_terms_not_checked), form.getTermsField().getState().getErrorResId());

        // A short confirmation is reported as too short before the mismatch.
        form.getConfirmPasswordField().getValueHolder().setValue("secret");
        form.validateAll();
        // secret, with 6 characters, fails the length rule that secret12, with 8, passes. The
        // length error is reported in place of the mismatch.
        assertEquals(Integer.valueOf(R.string.screen_registration_validation_field_password_not_valid_min_chars), form.getConfirmPasswordField().getState().getErrorResId());
    }

    @Test
    public void takenEmailFromServerLandsOnEmailField() throws Exception {
        // Its own seeded backend, started here and stopped in finally.
        Backend backend = Backend.seeded().start();
        try {
            // All fields pass locally, so any error that follows can only come from the server's
            // reply to the request below.
            RegisterForm form = fill("Anna", "anna@example.com", "secret12", "secret12", true);
            RequestBody json = RequestBody.create(MediaType.get("application/json"),
                    new Gson().toJson(new RegisterRequest("Anna", "anna@example.com", null, "secret12")));
            Request request = new Request.Builder().url(backend.url() + "v3/user/register").post(json).build();
            ListResponse<UserDto, FieldError> body;
            try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
                body = new Gson().fromJson(response.body().string(),
                        TypeToken.getParameterized(ListResponse.class, UserDto.class, FieldError.class).getType());
            }
            // As UserRegistrationServiceImpl: the form gate, the reply check, then the errors mapped onto the form.
            Single.fromCallable(new RegisterFormValidationCallable(form))
                    .flatMap(it -> Single.fromCallable(() -> {
                        // checkBody raising the server's errors sends them to
                        // RegistrationErrorHandler, which writes them onto the form before the
                        // FormException reaches the test.
                        ResponseValidator.checkBody(body);
                        return true;
                    }))
                    .onErrorResumeNext(new RegistrationErrorHandler<>(form))
                    .test()
                    .assertError(FormException.class);
            // The message is the server's own text, read with getErrorMessage rather than as a
            // resource id.
            assertEquals("This email address has already been taken.", form.getEmailField().getState().getErrorMessage());
            assertFalse(form.getEmailField().getState().isValid());
            // The name field has no message, so the mapping touched only the field the server
            // named.
            assertTrue(form.getNameField().getState().getErrorMessage() == null);
        } finally {
            backend.stop();
        }
    }

    /**
     * Every field is set through its value holder, the terms field taking a boolean and the others
     * strings.
     */
    private static RegisterForm fill(String name, String email, String password, String confirm, boolean terms) {
        RegisterForm form = new RegisterForm();
        form.getNameField().getValueHolder().setValue(name);
        form.getEmailField().getValueHolder().setValue(email);
        form.getPasswordField().getValueHolder().setValue(password);
        form.getConfirmPasswordField().getValueHolder().setValue(confirm);
        form.getTermsField().getValueHolder().setValue(terms);
        return form;
    }
}
