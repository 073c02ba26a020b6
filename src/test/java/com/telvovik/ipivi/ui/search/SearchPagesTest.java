/*
 * Checks paging of search results against the backend held by BackendRule. A @BeforeClass method
 * adds 25 matching ads to the store. Because JUnit runs class rules around @BeforeClass, the
 * rule's store already exists when they are added. The test waits for the first page, then keeps
 * scrolling until the oldest ad appears, and compares the full list of titles.
 */
package com.telvovik.ipivi.ui.search;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A search lists the first page of its results; scrolling to the end of the list asks the
 * server for the next page (POST ad/index, page 2) and adds its ads below.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPagesTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @BeforeClass
    public static void addAds() {
        // 25 bicycles on sale: one page more than the 20 ads the server sends a page
        for (int i = 1; i <= 25; i++) {
            JsonObject ad = new JsonObject();
            // Ids 901 to 925 and created_at rise with i, so "Rower 25" is the newest and "Rower 1"
            // the oldest of the 25.
            ad.addProperty("id", 900 + i);
            ad.addProperty("name", "Rower " + i);
            ad.addProperty("cost", 300 + i);
            ad.addProperty("category_id", 5);
            ad.addProperty("location_id", 2);
            ad.addProperty("user_id", 2);
            ad.addProperty("created_at", 1600001000 + i);
            backend.store.ads.add(ad);
        }
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        SearchActivity search = Screens.searchFromMain("rower");
        RecyclerView results = search.findViewById(R.id.content);
        // the newest first, and of the 25 only the first page: 20 ads and the loading row below them
        Screens.waitUntil(() -> Screens.titles(results).contains("Rower 25"));
        assertEquals("Rower 25", Screens.titles(results).get(0));
        // An item count of 21 means the adapter holds exactly one page plus the loading row, with
        // no second page fetched yet.
        assertEquals(21, results.getAdapter().getItemCount());

        // scrolling down to the end of the list brings page 2 with the five oldest
        Screens.waitUntil(() -> {
            // The scroll is inside the polled condition, so every check moves another 300 pixels
            // down until the end of the list triggers page 2 and "Rower 1" is bound.
            results.scrollBy(0, 300);
            return Screens.titles(results).contains("Rower 1");
        });
        List<String> all = new ArrayList<>();
        // The expected list runs from 25 down to 1, so the final assertion shows both pages joined
        // in order, with no ad missing or repeated.
        for (int i = 25; i >= 1; i--) {
            all.add("Rower " + i);
        }
        assertEquals(all, Screens.titles(Screens.layout(results)));
    }

}
