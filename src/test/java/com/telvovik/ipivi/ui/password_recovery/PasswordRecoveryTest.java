/*
 * Covers password recovery from the login screen. One test follows the login screen's link to the
 * recovery screen, sends a known address and dismisses the success dialog. The two others start
 * the recovery screen directly: one gives a malformed address, which the form refuses before
 * anything is sent. The other gives an address the server does not know, and its message is shown
 * on the screen, which stays open.
 */
package com.telvovik.ipivi.ui.password_recovery;

import static com.telvovik.ipivi.Screens.find;
import static com.telvovik.ipivi.Screens.next;
import static com.telvovik.ipivi.Screens.start;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.ui.auth.login.LoginActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The login screen's "forgot password" link; the server accepts a known e-mail and the screen says the mail is sent. */
@RunWith(RobolectricTestRunner.class)
public class PasswordRecoveryTest {
    /**
     * Static and used as class and per-test rule at once.
     */
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void forgotPasswordLinkSendsTheInstructions() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.forgotPasswordButton).performClick();
        // The link must start the recovery screen, which the helper then brings up.
        PasswordRecoveryActivity recovery = next(login, PasswordRecoveryActivity.class);
        ((EditText) recovery.findViewById(R.id.email)).setText("jan@example.com");
        recovery.findViewById(R.id.submitButton).performClick();
        // The success answer shows as an AlertDialog; the test waits for one before reading it.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's message view must hold the sent-instructions text.
        assertEquals(recovery.getString(R.string.forgot_password_success_send_instructions),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the dialog is what closes the recovery screen; the wait below proves it
        // finishes.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(recovery::isFinishing);
    }

    @Test
    public void aMalformedEmailIsStoppedByTheFormsRuleBeforeTheServer() throws Exception {
        PasswordRecoveryActivity recovery = start(PasswordRecoveryActivity.class);
        ((EditText) recovery.findViewById(R.id.email)).setText("jan at example.com");
        recovery.findViewById(R.id.submitButton).performClick();
        TextInputLayout email = recovery.findViewById(R.id.emailWrapper);
        // The error is set on the wrapping TextInputLayout, not the EditText, so that is what the
        // test polls.
        waitUntil(() -> email.getError() != null && email.getError().length() > 0);

        assertEquals(recovery.getString(R.string.validation_error_incorrect_email), String.valueOf(email.getError()));
        // No success dialog may show, since the form stopped before sending.
        assertFalse("no success dialog", ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void anUnknownEmailShowsTheServersMessage() throws Exception {
        PasswordRecoveryActivity recovery = start(PasswordRecoveryActivity.class);
        ((EditText) recovery.findViewById(R.id.email)).setText("nobody@example.com");
        recovery.findViewById(R.id.submitButton).performClick();
        // The server's own message text is shown on the screen as it comes, not replaced by a
        // local string.
        waitUntil(() -> find(recovery, "There is no user with this email address.") != null);

        assertFalse("no success dialog", ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // After a refusal the screen stays open so another address can be tried.
        assertFalse(recovery.isFinishing());
    }
}
