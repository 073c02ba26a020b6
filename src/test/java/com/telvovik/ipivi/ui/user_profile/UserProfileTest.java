package com.telvovik.ipivi.ui.user_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.swapix.pl.R;
import com.telvovik.ipivi.ui.auth.login.LoginActivity;
import com.telvovik.ipivi.ui.auth.login.Screens;
import com.telvovik.ipivi.ui.editProfile.EditProfileActivity;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.settings.SettingsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.Backend;

/** J17: the signed-in user's own profile from the settings: the server's account data, then the edit action. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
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
    public void theProfileShowsTheServersAccountDataAndOpensTheEditor() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.clickRow(main.findViewById(R.id.nav_view), main.getString(R.string.navigation_drawer_settings));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, Screens.nextStarted(main)).setup().get();
        RecyclerView list = settings.findViewById(R.id.settingsDataList);
        String profile = settings.getString(R.string.settings_profile);
        Screens.waitUntil(() -> Screens.find(Screens.layout(list), profile) != null);

        // a guest is asked to sign in first
        Screens.clickRow(list, profile);
        Intent toLogin = Screens.nextStarted(settings);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.emailEditText)).setText("jan@example.com");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("secret22");
        login.findViewById(R.id.loginButton).performClick();
        Screens.waitUntil(login::isFinishing);
        shadowOf(settings).receiveResult(toLogin, Activity.RESULT_OK, null);

        // the server changed the account meanwhile: the profile shows what the server holds now
        backend.store.userByEmail("jan@example.com").addProperty("phone", "+48600999888");
        Screens.clickRow(list, profile);
        Intent toProfile = Screens.nextStarted(settings);
        assertEquals(UserProfileActivity.class.getName(), toProfile.getComponent().getClassName());
        UserProfileActivity screen = Robolectric.buildActivity(UserProfileActivity.class, toProfile).setup().get();
        TextView name = screen.findViewById(R.id.tv_username);
        Screens.waitUntil(() -> "Jan Kowalski".contentEquals(name.getText()));
        assertEquals("Jan Kowalski", name.getText().toString());
        RecyclerView fields = Screens.layout(screen.findViewById(R.id.profileInfo));
        assertNotNull(Screens.find(fields, "Kraków"));
        assertNotNull(Screens.find(fields, "+48600999888"));
        assertNotNull(Screens.find(fields, "jan@example.com"));
        // the server gives no days on the site: the account counts as active from today
        assertNotNull(Screens.find(fields, new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date())));

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_id_edit));
        Intent toEdit = Screens.nextStarted(screen);
        assertEquals(EditProfileActivity.class.getName(), toEdit.getComponent().getClassName());
    }
}
