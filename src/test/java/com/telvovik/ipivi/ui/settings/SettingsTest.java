/*
 * Opens the settings screen from the main screen's drawer and checks it against the backend held
 * by BackendRule. The first test waits for the server's pages in the list, checks that a guest has
 * no sign-out row, and opens one page in its WebView. The second test signs in from the settings'
 * profile row, hands the login result back by hand, signs out through the confirm dialog, and then
 * opens a fresh settings screen to show that the guest state stays in place.
 */
package com.telvovik.ipivi.ui.settings;

import static com.telvovik.ipivi.Screens.click;
import static com.telvovik.ipivi.Screens.next;
import static com.telvovik.ipivi.Screens.nextStarted;
import static com.telvovik.ipivi.Screens.row;
import static com.telvovik.ipivi.Screens.start;
import static com.telvovik.ipivi.Screens.submitLogin;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.ui.auth.login.LoginActivity;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen from the main screen's drawer: the server's pages, one page shown, and signing out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void settingsListTheServersPagesAndShowOne() throws Exception {
        SettingsActivity settings = openSettings();
        RecyclerView list = settings.findViewById(R.id.settingsDataList);
        // "Privacy policy" comes from the server, so its row showing means the list has loaded;
        // the later checks depend on that wait.
        waitUntil(() -> row(list, "Privacy policy") != null);
        assertNotNull(row(list, "Terms and conditions"));
        assertNull("a guest gets no sign-out row", row(list, settings.getString(R.string.common_logout)));

        click(list, "Privacy policy");
        SettingsPageDetailsActivity page = next(settings, SettingsPageDetailsActivity.class);
        WebView web = page.findViewById(R.id.pageDetails);
        // The page body reaches the WebView later, so getLastLoadDataWithBaseURL stays null until
        // data has been loaded into it.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("Privacy policy", ((TextView) page.findViewById(R.id.titleActivity)).getText().toString());
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("We keep your name, e-mail address and phone number"));
    }

    @Test
    public void signingInFromSettingsThenSigningOutOpensTheMainScreenAsAGuest() throws Exception {
        SettingsActivity settings = openSettings();
        RecyclerView list = settings.findViewById(R.id.settingsDataList);
        waitUntil(() -> row(list, "Privacy policy") != null);
        // For a guest, the profile row opens the login screen.
        click(list, settings.getString(R.string.settings_profile));
        LoginActivity login = next(settings, LoginActivity.class);
        submitLogin(login, "jan@example.com", "secret22");
        waitUntil(login::isFinishing);
        // The login result is delivered by hand with RESULT_OK and no intent, which is what makes
        // settings reload and show the sign-out row.
        shadowOf(settings).receiveResult(login.getIntent(), Activity.RESULT_OK, null);

        String logout = settings.getString(R.string.common_logout);
        waitUntil(() -> row(list, logout) != null);
        click(list, logout);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        // A new settings screen is opened, so the missing sign-out row shows that the sign-out
        // holds beyond the screen that performed it.
        RecyclerView guestList = start(SettingsActivity.class).findViewById(R.id.settingsDataList);
        waitUntil(() -> row(guestList, "Privacy policy") != null);
        assertNull("signed out", row(guestList, logout));
    }

    /** Opens the settings the way the app does: the drawer's settings entry on the main screen. */
    private static SettingsActivity openSettings() throws Exception {
        // Starts from the main screen so the settings entry is found in its drawer, and next
        // returns the screen that the click started.
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.nav_view), main.getString(R.string.navigation_drawer_settings));
        return next(main, SettingsActivity.class);
    }
}
