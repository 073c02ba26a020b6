package com.telvovik.ipivi.ui.ads.selection;

import static com.telvovik.ipivi.BrowseSteps.nextActivity;
import static com.telvovik.ipivi.BrowseSteps.shownText;
import static com.telvovik.ipivi.BrowseSteps.tap;
import static com.telvovik.ipivi.BrowseSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.swapix.pl.R;
import com.telvovik.ipivi.ui.ads.list.AdsListActivity;
import com.telvovik.ipivi.ui.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * J3: a push naming a curated selection opens the main screen, which goes on to the selection's
 * ads; its show-more row opens the selection's category.
 */
@RunWith(RobolectricTestRunner.class)
public class PushSelectionTest {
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
    public void aSelectionPushListsTheSelectionsAds() throws Exception {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("NAV_KEY", "advert_selection_id").putExtra("NAV_VALUE", "701");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();

        Intent intent = nextActivity(main, AdPushSelectionActivity.class);
        AdPushSelectionActivity selection = Robolectric.buildActivity(AdPushSelectionActivity.class, intent).setup().get();
        // selection 701 of the seed: a category selection, headed by its category's name in capitals, with two ads
        waitFor("the selection's ads", () -> shownText(selection, "Samochody Osobowe") != null
                && shownText(selection, "Toyota Corolla 2015") != null && shownText(selection, "Mieszkanie 2 pokoje") != null);
        // the other selection's ads stay out
        assertNull(shownText(selection, "iPhone 11"));

        tap(selection, selection.getString(R.string.common_show_more));
        assertEquals(21L, nextActivity(selection, AdsListActivity.class).getLongExtra("extra_category_id", 0));
    }
}
