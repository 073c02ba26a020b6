/*
 * A plain JUnit test of EditProfileForm's validity rules: it populates the form from a user, then
 * sets field values the way the screen would and checks isValid after each change.
 */
package com.telvovik.ipivi.ui.editProfile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telvovik.ipivi.data.model.PhotoModel;
import com.telvovik.ipivi.data.model.UserModel;

import org.junit.Test;

/** The edited profile can be saved only when something differs from the loaded user and name and e-mail stay filled. */
public class EditProfileFormTest {

    @Test
    public void saveNeedsAChangeAndFilledNameAndEmail() {
        // These values are the loaded profile that later field values are compared with.
        UserModel user = new UserModel();
        user.setName("Anna Nowak");
        user.setEmail("anna@example.com");
        user.setPhoto("http://127.0.0.1/anna.png");
        EditProfileForm form = new EditProfileForm();
        form.populate(user);

        // The screen shows the loaded values and reads them back unchanged.
        form.getNameField().getValueHolder().setValue("Anna Nowak");
        form.getEmailField().getValueHolder().setValue("anna@example.com");
        PhotoModel photo = new PhotoModel();
        photo.setPhoto("http://127.0.0.1/anna.png");
        form.getPhotoField().getValueHolder().setValue(photo);
        // Values equal to the loaded ones, the photo included, make the form invalid.
        assertFalse(form.isValid());

        PhotoModel picked = new PhotoModel();
        picked.setPhoto("file:///sdcard/new.jpg");
        // A changed photo alone is enough of a change to make the form valid.
        form.getPhotoField().getValueHolder().setValue(picked);
        assertTrue(form.isValid());

        form.getEmailField().getValueHolder().setValue("");
        // An empty e-mail makes the form invalid again, even though the photo still differs.
        assertFalse(form.isValid());
    }
}
