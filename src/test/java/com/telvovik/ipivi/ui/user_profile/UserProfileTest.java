/*
 * Reaches the profile screen the way a user would, from the main screen's drawer to settings. As a
 * guest, the profile entry starts login. The login activity is run and its result is handed back
 * to settings by hand, and the next press starts UserProfileActivity. Before that press the test
 * edits Jan's phone in the backend store, which shows the screen loads account data from the
 * server rather than reusing what sign-in returned. Finally the toolbar's edit item is checked for
 * its title and for starting EditProfileActivity.
 */
package com.telvovik.ipivi.ui.user_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ui.auth.login.LoginActivity;
import com.telvovik.ipivi.ui.editProfile.EditProfileActivity;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.settings.SettingsActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The signed-in user's own profile from the settings: the server's account data, then the edit action. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void theProfileShowsTheServersAccountDataAndOpensTheEditor() throws Exception {
        MainActivity main = Screens.start(MainActivity.class);
        Screens.click(main.findViewById(R.id.nav_view), main.getString(R.string.navigation_drawer_settings));
        // The drawer click only starts an intent, so SettingsActivity is started here from that
        // intent.
        SettingsActivity settings = Screens.start(SettingsActivity.class, Screens.nextStarted(main));
        RecyclerView list = settings.findViewById(R.id.settingsDataList);
        String profile = settings.getString(R.string.settings_profile);
        Screens.waitUntil(() -> Screens.find(Screens.layout(list), profile) != null);

        // a guest is asked to sign in first
        Screens.click(list, profile);
        Intent toLogin = Screens.nextStarted(settings);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // Login is run as its own activity from the intent settings started, so its result can be
        // taken from it once it finishes.
        LoginActivity login = Screens.start(LoginActivity.class, toLogin);
        Screens.submitLogin(login, "jan@example.com", "secret22");
        // isFinishing turns true once login has ended. Waiting on it keeps the result code and
        // intent from being read before they are set.
        Screens.waitUntil(login::isFinishing);
        // Robolectric does not carry results between activities by itself. The login's result code
        // and intent are passed to settings through receiveResult, as the system would on return.
        shadowOf(settings).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        // the server changed the account meanwhile: the profile shows what the server holds now
        backend.store.userByEmail("jan@example.com").addProperty("phone", "+48600999888");
        // The second press on the same entry now starts the profile, because the session set by
        // login is in place.
        Screens.click(list, profile);
        Intent toProfile = Screens.nextStarted(settings);
        assertEquals(UserProfileActivity.class.getName(), toProfile.getComponent().getClassName());
        UserProfileActivity screen = Screens.start(UserProfileActivity.class, toProfile);
        TextView name = screen.findViewById(R.id.tv_username);
        // contentEquals compares with the TextView's CharSequence, which need not be a String. The
        // wait lets the server's data arrive before the asserts.
        Screens.waitUntil(() -> "Jan Kowalski".contentEquals(name.getText()));
        assertEquals("Jan Kowalski", name.getText().toString());
        RecyclerView fields = Screens.layout(screen.findViewById(R.id.profileInfo));
        // Province and city are shown together as a single field.
        assertNotNull(Screens.find(fields, "Małopolskie, Kraków"));
        assertNotNull(Screens.find(fields, "+48600999888"));
        assertNotNull(Screens.find(fields, "jan@example.com"));
        // the server gives no days on the site: the account counts as active from today
        assertNotNull(Screens.find(fields, new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date())));

        // The edit item is found by id on the toolbar's own menu.
        MenuItem edit = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_id_edit);
        assertEquals(screen.getString(R.string.common_edit), edit.getTitle().toString());
        // onOptionsItemSelected is called directly with the item, as a tap on it would.
        screen.onOptionsItemSelected(edit);
        Intent toEdit = Screens.nextStarted(screen);
        assertEquals(EditProfileActivity.class.getName(), toEdit.getComponent().getClassName());
    }
}
