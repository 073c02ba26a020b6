/*
 * Robolectric test that a push intent for a curated selection is routed through the main activity
 * to the selection screen. The main activity is built with the push's NAV_KEY and NAV_VALUE
 * extras. The intent it starts next is used to build AdPushSelectionActivity, whose list is polled
 * for the selection's heading and its two ads. Clicking the show-more row must then start a screen
 * for category 21.
 */
package com.telvovik.ipivi.ui.ads.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ui.ads.list.AdsListActivity;
import com.telvovik.ipivi.ui.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push naming a curated selection opens the main screen, which goes on to the selection's
 * ads; its show-more row opens the selection's category.
 */
@RunWith(RobolectricTestRunner.class)
public class PushSelectionTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void aSelectionPushListsTheSelectionsAds() throws Exception {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("NAV_KEY", "advert_selection_id").putExtra("NAV_VALUE", "701");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();

        // The main activity only records the start of the selection screen; the test builds that
        // screen itself from the recorded intent.
        Intent intent = Screens.nextStarted(main);
        AdPushSelectionActivity selection = Robolectric.buildActivity(AdPushSelectionActivity.class, intent).setup().get();
        // selection 701 of the seed: a category selection, headed by its category's name in capitals, with two ads
        Screens.waitUntil("the selection's ads", () -> Screens.find(selection, "Samochody Osobowe") != null
                && Screens.find(selection, "Toyota Corolla 2015") != null && Screens.find(selection, "Mieszkanie 2 pokoje") != null);
        // the other selection's ads stay out
        assertNull(Screens.find(selection, "iPhone 11"));

        // The row label is read from resources, so the click matches whatever text the app shows.
        Screens.click(selection, selection.getString(R.string.common_show_more));
        // 21 is the category that the show-more row of selection 701 must pass on as
        // extra_category_id.
        assertEquals(21L, Screens.nextStarted(selection).getLongExtra("extra_category_id", 0));
    }
}
