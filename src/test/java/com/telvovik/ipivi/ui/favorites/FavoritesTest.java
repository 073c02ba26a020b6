/*
 * Drives the favourites and saved-searches screens through the real activities under Robolectric,
 * with the test seeding and checking the JSON records in the backend store that BackendRule
 * exposes. The first test favourites an ad from a search, opens the favourites screen from the
 * drawer, removes the ad, then deletes one saved search and opens the other back in the search
 * screen. The second test checks how the saved-searches list receives its second page. The store
 * field is static, so records one test leaves behind are still there for the next; the paging test
 * removes only what it adds.
 */
package com.telvovik.ipivi.ui.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.data.model.filter.FilterModel;
import com.telvovik.ipivi.mapper.FilterJsonMapper;
import com.telvovik.ipivi.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An ad found by the search is added to the favourites, the drawer's Favourites screen lists
 * it and removes it; its saved-searches tab lists the user's saved searches, deletes one and opens
 * the other in the search.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    /**
     * One static instance serves as both class and per-test rule, so every test reads and writes
     * the same backend store object.
     */
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void favouriteAnAdThenListRemoveItAndOpenASavedSearch() throws Exception {
        // Saved searches are seeded before signing in so the favourites screen finds them when it
        // loads: 901 filters on the query "iphone", 902 holds an empty filter.
        FilterModel phones = new FilterModel();
        phones.setQuery("iphone");
        saveSearch(901, "Phones", FilterJsonMapper.toJsonString(phones));
        saveSearch(902, "Old", FilterJsonMapper.toJsonString(new FilterModel()));
        Screens.signIn("anna@example.com", "secret11");

        SearchActivity search = Screens.searchFromMain("iphone");
        RecyclerView results = search.findViewById(R.id.content);
        // Results arrive asynchronously, so the row is waited for before it is clicked.
        Screens.waitUntil(() -> Screens.row(results, "iPhone 11") != null);
        Screens.row(results, "iPhone 11").findViewById(R.id.favoriteToggle).performClick();
        // The toggle writes to the backend; the assertion pins that the favourite recorded is ad
        // 103, the iPhone.
        Screens.waitUntil(() -> backend.store.favorites.size() == 1);
        assertEquals(103L, backend.store.favorites.get(0).get("ad_id").getAsLong());

        // the drawer's Favourites row opens the favourites screen
        RecyclerView drawer = Screens.layout(search.findViewById(R.id.nav_view));
        // Drawer rows are matched by the string resource rather than a literal, so the lookup
        // follows the app's own text.
        Screens.waitUntil(() -> Screens.row(drawer, search.getString(R.string.navigation_drawer_favorites)) != null);
        Screens.row(drawer, search.getString(R.string.navigation_drawer_favorites)).findViewById(R.id.menu_item).performClick();
        FavoritesActivity favorites = Screens.next(search, FavoritesActivity.class);
        RecyclerView ads = favorites.findViewById(R.id.favoritesAdsRecyclerView);
        // the list shows once the server's page is in (until then its rows are the cached favourites, hidden)
        Screens.waitUntil(() -> ads.isShown() && Screens.row(ads, "iPhone 11") != null);
        Screens.row(ads, "iPhone 11").findViewById(R.id.delete).performClick();
        // Both sides must drop the ad: the backend's favourites list and the row on screen.
        Screens.waitUntil(() -> backend.store.favorites.isEmpty() && Screens.row(ads, "iPhone 11") == null);

        // the saved searches tab
        ((ViewPager) favorites.findViewById(R.id.favViewPager)).setCurrentItem(1);
        RecyclerView searches = favorites.findViewById(R.id.favoritesSearchRecyclerView);
        // Waiting on "Old" shows the tab's page has loaded; "Phones" is then checked at once.
        Screens.waitUntil(() -> Screens.row(searches, "Old") != null);
        assertNotNull(Screens.row(searches, "Phones"));
        Screens.row(searches, "Old").findViewById(R.id.deleteFavSearchImageView).performClick();
        // Deleting "Old" leaves exactly the one saved search seeded as 901.
        Screens.waitUntil(() -> backend.store.favoriteSearches.size() == 1 && Screens.row(searches, "Old") == null);
        assertEquals("Phones", backend.store.favoriteSearches.get(0).get("search_name").getAsString());

        Screens.row(searches, "Phones").performClick();
        SearchActivity saved = Screens.next(favorites, SearchActivity.class);
        // The saved search reaches the search screen as its id in the "fav_search_id" extra, and
        // the favourites screen finishes.
        assertEquals(901L, saved.getIntent().getLongExtra("fav_search_id", 0));
        assertTrue(favorites.isFinishing());
        RecyclerView found = saved.findViewById(R.id.content);
        // The saved filter's query "iphone" is applied: the iPhone is listed and the laptop is
        // not.
        Screens.waitUntil(() -> Screens.row(found, "iPhone 11") != null);
        assertEquals(null, Screens.row(found, "Laptop ThinkPad"));
    }

    // 22 saved searches, newest first: the list hears the second page's rows inserted after the first 20
    @Test
    public void theNextPageOfSavedSearchesIsInsertedAfterTheFirst() throws Exception {
        // The starting size marks where this test's records begin, so the cleanup below removes
        // only those 22.
        int before = backend.store.favoriteSearches.size();
        for (int i = 1; i <= 22; i++) {
            // Ids run 951 to 972 and names "Saved 1" to "Saved 22", each with an empty filter.
            saveSearch(950 + i, "Saved " + i, "{}");
        }
        try {
            Screens.signIn("anna@example.com", "secret11");
            FavoritesActivity favorites = Screens.start(FavoritesActivity.class);
            ((ViewPager) favorites.findViewById(R.id.favViewPager)).setCurrentItem(1);
            RecyclerView searches = favorites.findViewById(R.id.favoritesSearchRecyclerView);
            List<String> inserted = new ArrayList<>();
            // Each insertion the adapter reports is recorded as "start+count", so the assertion
            // can check where the second page lands.
            searches.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    inserted.add(positionStart + "+" + itemCount);
                }
            });
            Screens.waitUntil("the second page", () -> Screens.row(searches, "Saved 1") != null);
            // Exactly one insertion is expected, starting at position 20 and covering every item
            // past the first 20; with 22 items that reads "[20+2]".
            assertEquals("[20+" + (searches.getAdapter().getItemCount() - 20) + "]", inserted.toString());
        } finally {
            backend.store.favoriteSearches.subList(before, backend.store.favoriteSearches.size()).clear();
        }
    }

    /**
     * Builds a saved-search record with the fields the store holds (id, user, name, serialized
     * filter data, creation time as a string) and appends it to the store.
     */
    private static void saveSearch(long id, String name, String data) {
        JsonObject search = new JsonObject();
        search.addProperty("id", id);
        search.addProperty("user_id", 1);
        search.addProperty("search_name", name);
        search.addProperty("data", data);
        search.addProperty("created_at", "1600000000");
        backend.store.favoriteSearches.add(search);
    }
}
