/*
 * Drives the app's start through Robolectric against the backend that BackendRule starts. The
 * splash screen hands its loaded data to the main screen, a raised minimum version holds the user
 * at the update dialog, and the main list loads a further page of ads. Tests edit the shared Store
 * in place and undo the edits in finally blocks, because the Store lives for the whole class and
 * later tests expect the seed as it was.
 */
package com.telvovik.ipivi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.main.model.CompositeMainScreenModel;
import com.telvovik.ipivi.ui.splash.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/**
 * The app starts on the splash screen, checks its version and loads the main data from the
 * backend, then opens the main screen with the categories, top ads and banners.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void splashOpensMainScreenWithTheBackendsData() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits for the intent the splash starts, checks that it targets MainActivity and builds
        // that screen from it, so the extra read next is whatever the splash put there.
        MainActivity main = Screens.next(splash.get(), MainActivity.class);
        CompositeMainScreenModel data = main.getIntent().getParcelableExtra("extra_start_data");
        assertNotNull(data);
        // the seed holds four top-level categories and five active ads
        assertEquals(4, data.getCategoriesList().size());
        assertEquals(5, data.getAdsList().size());
        assertTrue(splash.get().isFinishing());

        RecyclerView list = main.findViewById(R.id.rvContainer);
        Screens.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() > 5);
    }

    @Test
    public void anUnsupportedVersionShowsTheBlockingUpdateDialog() throws Exception {
        String minimum = backend.store.version.get("minimum").getAsString();
        // The Store is edited in place, so the splash's version request reads this minimum. The
        // old value is saved first so it can be restored.
        backend.store.version.addProperty("minimum", "9.0.0");
        ActivityController<SplashActivity> splash;
        try {
            splash = Robolectric.buildActivity(SplashActivity.class).setup();
            Screens.waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        } finally {
            // Restored even when the wait times out, since the Store outlives this test.
            backend.store.version.addProperty("minimum", minimum);
        }

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(splash.get().getString(R.string.update_version_full_block_message), message.getText().toString());
        // only "Update": neither "Remind me later" nor "Skip" lets the user past
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        // The splash has started no screen behind the dialog.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    // the main list's footer shows the loader while the next page of ads loads
    @Test
    public void theMainListsFooterShowsTheLoaderWhileTheNextPageLoads() throws Exception {
        // 16 older mowers: with the seed's five ads, a page of 20 and a second one of 1
        List<JsonObject> added = new ArrayList<>();
        for (int i = 1; i <= 16; i++) {
            // deepCopy leaves the seed's ad 104 untouched. The copies get ids 901 to 916 and
            // created_at values of 1500000000 minus i, so Kosiarka 16 has the smallest value, the
            // last place, and, per the count above, page 2 alone.
            JsonObject ad = Store.byId(backend.store.ads, 104).deepCopy();
            ad.addProperty("id", 900 + i);
            ad.addProperty("name", "Kosiarka " + i);
            ad.addProperty("created_at", 1500000000L - i);
            added.add(ad);
        }
        backend.store.ads.addAll(added);
        try {
            MainActivity main = Screens.start(MainActivity.class);
            RecyclerView list = main.findViewById(R.id.rvContainer);
            Screens.waitUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 20);
            // scrolled to the end, the list asks for page 2, whose answer waits on the main looper; the user scrolls on
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Screens.layout(list);
            list.scrollBy(0, 100);
            // The last adapter position is the footer row; the scroll brought it into view, so its
            // holder exists here.
            View footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
            assertEquals("the footer's loader", View.VISIBLE, footer.findViewById(R.id.progressBar).getVisibility());
            Screens.waitUntil("the second page", () -> Screens.row(list, "Kosiarka 16") != null);
        } finally {
            // removeAll matches these very objects, so only the copies go and the seed's ads stay
            // for later tests.
            backend.store.ads.removeAll(added);
        }
    }
}
