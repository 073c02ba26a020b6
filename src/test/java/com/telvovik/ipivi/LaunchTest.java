package com.telvovik.ipivi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.swapix.pl.R;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.main.model.CompositeMainScreenModel;
import com.telvovik.ipivi.ui.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * J1: the app starts on the splash screen, checks its version and loads the main data from the
 * backend, then opens the main screen with the categories, top ads and banners.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /** Started before the application, which reads backend.url as it builds its services. */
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
    public void splashOpensMainScreenWithTheBackendsData() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = waitForNextActivity(splash.get());

        assertNotNull("the splash screen opens the next screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        CompositeMainScreenModel data = next.getParcelableExtra("extra_start_data");
        assertNotNull(data);
        // the seed holds four top-level categories and five active ads
        assertEquals(4, data.getCategoriesList().size());
        assertEquals(5, data.getAdsList().size());
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = main.findViewById(R.id.rvContainer);
        for (int i = 0; i < 20 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(list.getAdapter());
        assertTrue(list.getAdapter().getItemCount() > 5);
    }

    @Test
    public void anUnsupportedVersionShowsTheBlockingUpdateDialog() throws Exception {
        String minimum = backend.store.version.get("minimum").getAsString();
        backend.store.version.addProperty("minimum", "9.0.0");
        ActivityController<SplashActivity> splash;
        try {
            splash = Robolectric.buildActivity(SplashActivity.class).setup();
            for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        } finally {
            backend.store.version.addProperty("minimum", minimum);
        }

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("the update dialog shows", dialog);
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(splash.get().getString(R.string.update_version_full_block_message), message.getText().toString());
        // only "Update": neither "Remind me later" nor "Skip" lets the user past
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /** Runs the main looper while the splash screen's requests are answered. */
    private static Intent waitForNextActivity(SplashActivity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }
}
