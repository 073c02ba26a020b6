/*
 * Tests the login form's validation in two ways. First, FormValidator runs directly on a LoginForm
 * with bad and then good values. Second, the same validator is chained with a real login request
 * against a seeded backend started locally. The reply is fetched with OkHttp and parsed as a
 * ListResponse of UserDto and FieldError. It is then fed into a Single chain where
 * ResponseValidator.checkBody raises the server's errors and FormErrorMapper puts them onto the
 * form. assertRejected wraps the call that must fail.
 */
package com.telvovik.ipivi.usecase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.swapix.pl.R;
import com.telvovik.ipivi.data.model.AuthResultModel;
import com.telvovik.ipivi.data.remote.dto.FieldError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.LoginRequest;
import com.telvovik.ipivi.data.remote.dto.UserDto;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.ui.auth.login.LoginForm;
import com.telvovik.ipivi.util2.ResponseValidator;

import backend.Backend;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The login form's own checks before the request, and the server's field errors after it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormValidatorTest {

    @Test
    public void loginFormChecksBothFieldsInRuleOrder() throws Exception {
        LoginForm form = new LoginForm();
        // An empty email and a seven-character password each break one rule, so both fields must
        // carry an error.
        form.getEmailField().getValueHolder().setValue("");
        form.getPasswordField().getValueHolder().setValue("1234567");
        assertRejected(form);
        // Empty comes before format, and the password is checked although the email failed.
        assertEquals(Integer.valueOf(R.string.validation_error_field_cannot_be_empty), form.getEmailField().getState().getErrorResId());
        assertArrayEquals(new int[]{R.string.email, R.string.validation_error_field_cannot_be_empty}, form.getEmailField().getState().getErrorResIds());
        // 1234567 has 7 characters and fails, while 12345678 below passes, so 8 characters are
        // enough for the password.
        assertEquals(Integer.valueOf(R.string.screen_registration_validation_field_password_not_valid_min_chars), form.getPasswordField().getState().getErrorResId());

        // An address without a top-level domain, anna@example, is refused for its format rather
        // than for being empty.
        form.getEmailField().getValueHolder().setValue("anna@example");
        form.getPasswordField().getValueHolder().setValue("12345678");
        assertRejected(form);
        assertEquals(Integer.valueOf(R.string.validation_error_incorrect_email), form.getEmailField().getState().getErrorResId());
        assertTrue(form.getPasswordField().getState().isValid());

        form.getEmailField().getValueHolder().setValue("anna@example.com");
        // Once both fields pass, the validator returns the form itself and clears the email's
        // earlier error, as the next two asserts show.
        assertSame(form, new FormValidator(form).call());
        assertTrue(form.getEmailField().getState().isValid());
        assertNull(form.getEmailField().getState().getErrorResId());
    }

    @Test
    public void serverFieldErrorLandsOnItsField() throws Exception {
        // This class has no backend rule, so the test starts its own seeded backend and stops it
        // in finally.
        Backend backend = Backend.seeded().start();
        try {
            LoginForm form = new LoginForm();
            form.getEmailField().getValueHolder().setValue("anna@example.com");
            form.getPasswordField().getValueHolder().setValue("wrong-password");
            // The login request is sent by hand with the app's own LoginRequest, so the test gets
            // the server's real field errors for a wrong password.
            RequestBody json = RequestBody.create(MediaType.get("application/json"),
                    new Gson().toJson(new LoginRequest("anna@example.com", "wrong-password")));
            Request request = new Request.Builder().url(backend.url() + "v3/user/login").post(json).build();
            ListResponse<UserDto, FieldError> body;
            // try-with-resources closes the response. The body is read as a string once, inside
            // the block.
            try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
                // TypeToken.getParameterized builds the full generic type, so Gson fills the
                // ListResponse with UserDto and FieldError objects rather than untyped maps.
                body = new Gson().fromJson(response.body().string(),
                        TypeToken.getParameterized(ListResponse.class, UserDto.class, FieldError.class).getType());
            }
            // As AuthInteractor.login: the form is validated, the reply checked, errors mapped onto the form.
            TestObserver<AuthResultModel> observer = Single.fromCallable(new FormValidator(form))
                    .flatMap(it -> Single.fromCallable(() -> {
                        // When checkBody throws on the error reply, the return below is skipped
                        // and the error passes to FormErrorMapper.
                        ResponseValidator.checkBody(body);
                        return new AuthResultModel(1, false);
                    }))
                    .onErrorResumeNext(new FormErrorMapper<>(form))
                    .test();
            // After mapping, the chain still ends in a FormException, so the observer sees an
            // error and no value.
            observer.assertError(FormException.class);
            assertFalse(form.getPasswordField().getState().isValid());
            // The message is the server's own text rather than a string resource, so it is read
            // with getErrorMessage.
            assertEquals("Incorrect email or password.", form.getPasswordField().getState().getErrorMessage());
            assertTrue(form.getEmailField().getState().isValid());
        } finally {
            // stop runs even when an assertion fails, so no server is left running.
            backend.stop();
        }
    }

    private static void assertRejected(LoginForm form) {
        try {
            new FormValidator(form).call();
            fail("an invalid login form passed");
        } catch (FormException e) {
            // assertSame checks identity: the exception must hold the very form passed in.
            assertSame(form, e.getForm());
        }
    }
}
