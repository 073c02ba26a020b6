package com.telvovik.ipivi.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.swapix.pl.R;
import com.telvovik.ipivi.ui.auth.login.LoginActivity;
import com.telvovik.ipivi.ui.auth.login.Screens;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** J18: the settings screen from the main screen's drawer: the server's pages, one page shown, and signing out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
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
    public void settingsListTheServersPagesAndShowOne() throws Exception {
        SettingsActivity settings = openSettings();
        RecyclerView list = settings.findViewById(R.id.settingsDataList);
        Screens.waitUntil(() -> Screens.find(Screens.layout(list), "Privacy policy") != null);
        assertNotNull(Screens.find(list, "Terms and conditions"));
        assertNull("a guest gets no sign-out row", Screens.find(list, settings.getString(R.string.common_logout)));

        Screens.clickRow(list, "Privacy policy");
        Intent toPage = Screens.nextStarted(settings);
        assertEquals(SettingsPageDetailsActivity.class.getName(), toPage.getComponent().getClassName());
        SettingsPageDetailsActivity page = Robolectric.buildActivity(SettingsPageDetailsActivity.class, toPage).setup().get();
        WebView web = page.findViewById(R.id.pageDetails);
        Screens.waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("Privacy policy", ((TextView) page.findViewById(R.id.titleActivity)).getText().toString());
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("We keep your name, e-mail address and phone number"));
    }

    @Test
    public void signingInFromSettingsThenSigningOutOpensTheMainScreenAsAGuest() throws Exception {
        SettingsActivity settings = openSettings();
        RecyclerView list = settings.findViewById(R.id.settingsDataList);
        Screens.waitUntil(() -> Screens.find(Screens.layout(list), "Privacy policy") != null);
        Screens.clickRow(list, settings.getString(R.string.settings_profile));
        Intent toLogin = Screens.nextStarted(settings);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.emailEditText)).setText("jan@example.com");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("secret22");
        login.findViewById(R.id.loginButton).performClick();
        Screens.waitUntil(login::isFinishing);
        shadowOf(settings).receiveResult(toLogin, Activity.RESULT_OK, null);

        String logout = settings.getString(R.string.common_logout);
        Screens.waitUntil(() -> Screens.find(Screens.layout(list), logout) != null);
        Screens.clickRow(list, logout);
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = Screens.nextStarted(settings);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView guestList = again.findViewById(R.id.settingsDataList);
        Screens.waitUntil(() -> Screens.find(Screens.layout(guestList), "Privacy policy") != null);
        assertNull("signed out", Screens.find(guestList, logout));
    }

    /** Opens the settings the way the app does: the drawer's settings entry on the main screen. */
    private static SettingsActivity openSettings() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.clickRow(main.findViewById(R.id.nav_view), main.getString(R.string.navigation_drawer_settings));
        Intent toSettings = Screens.nextStarted(main);
        assertEquals(SettingsActivity.class.getName(), toSettings.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, toSettings).setup().get();
    }
}
