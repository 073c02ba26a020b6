/*
 * Drives the e-mail change through Robolectric screens against the backend held by BackendRule,
 * and checks the backend's store rather than only what the screens show. The shared submit helper
 * fills the new address and the password and presses submit. The first test then accepts the
 * server's dialog and reads the stored user. It goes on to the own profile's resend row, and then
 * to a later save in the profile editor that must bring the row back. The second test checks that
 * a malformed address gets the form's error and never changes the stored user. One static rule
 * instance serves as both the class rule and the test rule, so both tests read that one store.
 */
package com.telvovik.ipivi.ui.profile.email;

import static com.telvovik.ipivi.Screens.next;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ui.editProfile.EditProfileActivity;
import com.telvovik.ipivi.ui.user_profile.UserProfileActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The e-mail changed from the profile editor, with the account's password; the server holds it, to be confirmed, and
 * the own profile sends the confirmation again.
 */
@RunWith(RobolectricTestRunner.class)
public class EditEmailTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void theNewEmailIsSavedOnTheServer() throws Exception {
        EditProfileActivity edit = Screens.editProfileFromTheDrawer("jan@example.com", "secret22");
        edit.findViewById(R.id.edit_profile_edit_email_title).performClick();
        EditEmailActivity screen = next(edit, EditEmailActivity.class);
        submit(screen, "jan.k@example.com", "secret22");
        // The screen is only waited on to finish after the dialog's positive button is pressed;
        // the test relies on that order.
        waitUntil("the server's message", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(screen::isFinishing);
        // The user is looked up by the new address, so this lookup itself shows that the server
        // stored the change; the name check then shows it is the same account.
        JsonObject jan = backend.store.userByEmail("jan.k@example.com");
        assertEquals("Jan Kowalski", jan.get("name").getAsString());
        // An email_confirm of 0 is what the test takes as the new address still waiting for
        // confirmation, which is why the profile is then expected to offer the resend.
        assertEquals(0, jan.get("email_confirm").getAsInt());

        // the own profile offers to send the confirmation again, and shows the server's answer
        UserProfileActivity profile = Screens.start(UserProfileActivity.class);
        RecyclerView fields = profile.findViewById(R.id.profileInfo);
        String resend = profile.getString(R.string.account_resend_email);
        waitUntil("the resend row", () -> Screens.find(Screens.layout(fields), resend) != null);
        Screens.click(fields, resend);
        // The answer is matched word for word, so any change in the backend's reply text breaks
        // this wait.
        String answer = "We sent a confirmation link to jan.k@example.com.";
        waitUntil("the server's answer", () -> Screens.find(Screens.layout(fields), answer) != null);

        // saved in the profile editor, the profile loads again and offers the resend again
        shadowOf(profile).clickMenuItem(R.id.menu_id_edit);
        EditProfileActivity editor = next(profile, EditProfileActivity.class);
        EditText name = editor.findViewById(R.id.edit_profile_name_text);
        // Waits until the editor shows the stored name, so the changed name replaces the loaded
        // one rather than being typed into a form still being filled.
        waitUntil("the editor's profile", () -> "Jan Kowalski".contentEquals(name.getText()));
        name.setText("Jan Kowal");
        editor.findViewById(R.id.edit_profile_button_save).performClick();
        waitUntil("the profile saved", editor::isFinishing);
        // Robolectric does not hand results back by itself, so the editor's result code and intent
        // are delivered to the profile here; the reload that brings the resend row back depends on
        // this step.
        shadowOf(profile).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitUntil("the resend button again", () -> Screens.find(Screens.layout(fields), resend) != null);
    }

    @Test
    public void anEmailWithoutAtIsStoppedByTheFormsRuleBeforeTheServer() throws Exception {
        Screens.signIn("anna@example.com", "secret11");
        EditEmailActivity screen = Screens.start(EditEmailActivity.class);
        submit(screen, "anna.example.com", "secret11");
        TextInputLayout email = screen.findViewById(R.id.edit_email_wrapper);
        waitUntil(() -> email.getError() != null && email.getError().length() > 0);

        assertEquals(screen.getString(R.string.validation_error_incorrect_email), String.valueOf(email.getError()));
        assertFalse(screen.isFinishing());
        // Index 0 assumes the signed-in account is the first user in the store's list; the check
        // shows the stored address is unchanged, so nothing reached the server.
        assertEquals("anna@example.com", backend.store.users.get(0).get("email").getAsString());
    }

    /**
     * Sets both fields before the click and does not wait, so each caller must wait for the
     * outcome, a dialog or a field error, itself.
     */
    private static void submit(EditEmailActivity screen, String email, String password) {
        ((EditText) screen.findViewById(R.id.edit_email_new_email)).setText(email);
        ((EditText) screen.findViewById(R.id.edit_email_password)).setText(password);
        screen.findViewById(R.id.submitButton).performClick();
    }
}
