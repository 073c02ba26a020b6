/*
 * Robolectric test that a category's ads list fetches its second page when it is scrolled to the
 * end. addAds puts 21 extra ads into the shared fake backend store once, before the test runs. The
 * test opens the category from the main screen and waits for the first page of at least 20 rows.
 * It then keeps scrolling to the last row until the oldest added ad appears.
 */
package com.telvovik.ipivi.ui.ads.list;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scrolling to the end of a category's ads loads their next page from the backend. */
@RunWith(RobolectricTestRunner.class)
public class AdsListPagingTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @BeforeClass
    public static void addAds() {
        // 21 older ads in Dom i ogród: with its mower that is 22, one page of 20 and a second one of 2
        for (int i = 1; i <= 21; i++) {
            JsonObject ad = new JsonObject();
            ad.addProperty("id", 900 + i);
            ad.addProperty("name", "Rower " + i);
            ad.addProperty("cost", 100 + i);
            ad.addProperty("category_id", 5);
            ad.addProperty("location_id", 1);
            ad.addProperty("user_id", 2);
            ad.addProperty("paid", false);
            // Timestamps count down from one value, so a higher i is older: ad 21 gets the
            // smallest timestamp and sorts last.
            ad.addProperty("created_at", 1500000000L - i);
            backend.store.ads.add(ad);
        }
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        MainActivity main = Screens.start(MainActivity.class);
        Screens.waitUntil("the main screen's categories", () -> Screens.find(main, "Dom i ogród") != null);
        Screens.click(main, "Dom i ogród");
        AdsListActivity ads = Screens.next(main, AdsListActivity.class);
        RecyclerView list = ads.findViewById(ViewIds.adsRecyclerView);
        Screens.waitUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 20);
        // the 21st and oldest ad comes only with page 2
        Screens.waitUntil("the second page", () -> {
            // The list is scrolled again on every poll because it grows when the page arrives,
            // which moves its last position.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Screens.find(ads, "Rower 21") != null;
        });
    }
}
