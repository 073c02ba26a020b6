/*
 * A Robolectric test of editing the profile against the in-process backend. The edit screen is
 * reached from the drawer as Jan, and the name field is changed. A gallery pick is simulated with
 * a real JPEG file that a faked content provider row points to, and the pick result is delivered
 * by hand. After save, the test checks the screen's result and the user record in backend.store.
 */
package com.telvovik.ipivi.ui.editProfile;

import static com.telvovik.ipivi.Screens.nextStarted;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** The signed-in user edits the profile from the drawer: a new name and a photo from the gallery, saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    /**
     * The field is both a class rule and a per-test rule, so the backend wraps the whole class as
     * well as each test.
     */
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void aNewNameAndPhotoAreSavedOnTheServer() throws Exception {
        EditProfileActivity edit = Screens.editProfileFromTheDrawer("jan@example.com", "secret22");
        EditText name = edit.findViewById(R.id.edit_profile_name_text);
        // The new name is typed only after the loaded name is shown, so loading the profile cannot
        // replace the typed text.
        waitUntil("the profile", () -> "Jan Kowalski".contentEquals(name.getText()));
        name.setText("Jan Nowicki");

        // the gallery hands back a picture, whose file its content provider names
        File picture = File.createTempFile("portrait", ".jpg");
        // A real 40×40 JPEG is written, so the screen has an actual image file to read and upload.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri media = Uri.parse("content://gallery/images/7");
        // The cursor's "_data" column gives the file path for the media Uri, as a gallery
        // provider's row would.
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Collections.singletonList("_data"));
        row.setResults(new Object[][]{{picture.getPath()}});
        shadowOf(edit.getContentResolver()).setCursor(media, row);
        // The storage permission is granted up front, so the photo pick isn't held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        edit.findViewById(R.id.edit_profile_photo_icon).performClick();
        // The photo icon's click starts the gallery, and its result is delivered with the content
        // Uri, which resolves through the cursor above.
        shadowOf(edit).receiveResult(nextStarted(edit), Activity.RESULT_OK, new Intent().setData(media));

        edit.findViewById(R.id.edit_profile_button_save).performClick();
        // The screen finishes only after the save completes, and it sets RESULT_OK, which is
        // checked next.
        waitUntil("the profile saved", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        JsonObject jan = backend.store.userByEmail("jan@example.com");
        assertEquals("Jan Nowicki", jan.get("name").getAsString());
        // The server stores the photo under its own /images/ path, not under the local file's
        // path.
        assertTrue("the server holds the photo", jan.get("photo").getAsString().startsWith("/images/"));
    }
}
