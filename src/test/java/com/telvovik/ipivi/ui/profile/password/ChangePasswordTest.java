/*
 * Opens the password screen from the profile editor, reached through the drawer, types the current
 * password and the same new one twice, and submits. The test accepts the server's dialog before it
 * waits for the screen to finish. Only then does it read the password back from BackendRule's
 * store, so the check is on what the backend kept and not on the form.
 */
package com.telvovik.ipivi.ui.profile.password;

import static com.telvovik.ipivi.Screens.next;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ui.editProfile.EditProfileActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The password changed from the profile editor; the server takes the new one. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void theNewPasswordIsSavedOnTheServer() throws Exception {
        EditProfileActivity edit = Screens.editProfileFromTheDrawer("jan@example.com", "secret22");
        edit.findViewById(R.id.edit_profile_password_button).performClick();
        ChangePasswordActivity screen = next(edit, ChangePasswordActivity.class);
        ((EditText) screen.findViewById(R.id.change_password_old_password)).setText("secret22");
        ((EditText) screen.findViewById(R.id.change_password_new_password)).setText("Lawenda55");
        ((EditText) screen.findViewById(R.id.change_password_new_password_confirm)).setText("Lawenda55");
        // Both new-password fields hold the same value, so the form's equality rule lets the
        // request through to the server.
        screen.findViewById(R.id.submitButton).performClick();

        waitUntil("the server's message", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(screen::isFinishing);
        // Compares against the exact string typed into both new-password fields, looked up by the
        // unchanged sign-in address.
        assertEquals("Lawenda55", backend.store.userByEmail("jan@example.com").get("password").getAsString());
    }
}
