package com.telvovik.ipivi.ui.password_recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.swapix.pl.R;
import com.telvovik.ipivi.ui.auth.login.LoginActivity;
import com.telvovik.ipivi.ui.auth.login.Screens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** J15: the login screen's "forgot password" link; the server accepts a known e-mail and the screen says the mail is sent. */
@RunWith(RobolectricTestRunner.class)
public class PasswordRecoveryTest {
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
    public void forgotPasswordLinkSendsTheInstructions() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgotPasswordButton).performClick();
        Intent toRecovery = Screens.nextStarted(login);
        assertEquals(PasswordRecoveryActivity.class.getName(), toRecovery.getComponent().getClassName());

        PasswordRecoveryActivity recovery = Robolectric.buildActivity(PasswordRecoveryActivity.class, toRecovery).setup().get();
        ((EditText) recovery.findViewById(R.id.email)).setText("jan@example.com");
        recovery.findViewById(R.id.submitButton).performClick();
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(recovery.getString(R.string.forgot_password_success_send_instructions),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitUntil(recovery::isFinishing);
        assertTrue(recovery.isFinishing());
    }

    @Test
    public void anUnknownEmailShowsTheServersMessage() throws Exception {
        PasswordRecoveryActivity recovery = Robolectric.buildActivity(PasswordRecoveryActivity.class).setup().get();
        ((EditText) recovery.findViewById(R.id.email)).setText("nobody@example.com");
        recovery.findViewById(R.id.submitButton).performClick();
        String message = "There is no user with this email address.";
        Screens.waitUntil(() -> Screens.find(recovery.getWindow().getDecorView(), message) != null);

        assertNotNull(Screens.find(recovery.getWindow().getDecorView(), message));
        assertFalse("no success dialog", ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(recovery.isFinishing());
    }
}
