package com.telvovik.ipivi.ui.password_recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.swapix.pl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J15: the recovery form enables its button once filled, but only a valid address passes its rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordRecoveryFormTest {

    @Test
    public void filledButMalformedAddressFailsTheRules() {
        PasswordRecoveryForm form = new PasswordRecoveryForm();
        form.getEmailField().getValueHolder().setValue("anna at example.com");
        assertTrue(form.isValid());
        assertFalse(form.validateEmailField());
        assertEquals(Integer.valueOf(R.string.validation_error_incorrect_email), form.getEmailField().getState().getErrorResId());
        form.getEmailField().getValueHolder().setValue("anna@example.com");
        assertTrue(form.validateEmailField());
    }
}
