/*
 * Runs EmailFormValidationCallable on an EmailForm, first with only the new address set and then
 * with the password too. The callable either throws a FormException carrying the same form or
 * returns that form. After the failed call, the password field's state holds two error resources:
 * the field's label and the empty-field error.
 */
package com.telvovik.ipivi.usecase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.swapix.pl.R;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.ui.profile.email.EmailForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The change-e-mail form's gate and rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmailFormValidationCallableTest {

    @Test
    public void changeEmailNeedsBothFieldsAndAValidAddress() throws Exception {
        EmailForm form = new EmailForm();
        form.getEmailField().getValueHolder().setValue("new@example.com");
        try {
            new EmailFormValidationCallable(form).call();
            fail("the e-mail change went ahead without the password");
        } catch (FormException e) {
            assertSame(form, e.getForm());
        }
        // validate, called on its own, gives the same verdict as the callable.
        assertFalse(form.validate());
        assertTrue(form.getEmailField().getState().isValid());
        // The error ids pair the password hint, naming the field, with the empty-field message, in
        // that order.
        assertArrayEquals(new int[]{R.string.edit_profile_email_password_hint, R.string.validation_error_field_cannot_be_empty},
                form.getPasswordField().getState().getErrorResIds());

        form.getPasswordField().getValueHolder().setValue("secret12");
        // With both fields set, the callable returns the very form it was given.
        assertSame(form, new EmailFormValidationCallable(form).call());
        assertTrue(form.validate());
    }
}
