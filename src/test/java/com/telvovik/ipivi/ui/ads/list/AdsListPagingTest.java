package com.telvovik.ipivi.ui.ads.list;

import static com.telvovik.ipivi.BrowseSteps.nextActivity;
import static com.telvovik.ipivi.BrowseSteps.shownText;
import static com.telvovik.ipivi.BrowseSteps.tap;
import static com.telvovik.ipivi.BrowseSteps.waitFor;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.ui.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** J3: scrolling to the end of a category's ads loads their next page from the backend. */
@RunWith(RobolectricTestRunner.class)
public class AdsListPagingTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.startForApp();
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
            ad.addProperty("created_at", 1500000000L - i);
            backend.store.ads.add(ad);
        }
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the main screen's categories", () -> shownText(main, "Dom i ogród") != null);
        tap(main, "Dom i ogród");
        AdsListActivity ads = Robolectric.buildActivity(AdsListActivity.class, nextActivity(main, AdsListActivity.class)).setup().get();
        RecyclerView list = ads.findViewById(ViewIds.adsRecyclerView);
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 20);
        // the 21st and oldest ad comes only with page 2
        waitFor("the second page", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shownText(ads, "Rower 21") != null;
        });
    }
}
