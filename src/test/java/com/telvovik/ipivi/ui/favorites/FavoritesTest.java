/*
 * Runs one end-to-end scenario against the BackendRule store. Two saved searches are seeded before
 * sign-in. An ad from a search result is favourited, then removed on the Favourites screen opened
 * from the search screen's drawer. On the saved-searches tab, one search is deleted and the other
 * is opened. Each step waits for both the store and the on-screen list to change, so a passing
 * step means the request reached the server and the list was redrawn. saveSearch writes rows
 * straight into backend.store.favoriteSearches, with the filter held as the JSON text
 * FilterJsonMapper produces.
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
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void favouriteAnAdThenListRemoveItAndOpenASavedSearch() throws Exception {
        FilterModel phones = new FilterModel();
        phones.setQuery("iphone");
        // This saved search carries a non-empty query, and the final part of the test relies on
        // it; the second one holds an empty FilterModel.
        saveSearch(901, "Phones", FilterJsonMapper.toJsonString(phones));
        saveSearch(902, "Old", FilterJsonMapper.toJsonString(new FilterModel()));
        Screens.signIn("anna@example.com", "secret11");

        SearchActivity search = Screens.searchFromMain("iphone");
        RecyclerView results = search.findViewById(R.id.content);
        // Results arrive asynchronously, so the row is polled for before its toggle is clicked.
        Screens.waitUntil(() -> Screens.row(results, "iPhone 11") != null);
        Screens.row(results, "iPhone 11").findViewById(R.id.favoriteToggle).performClick();
        // Exactly one favourite must be stored, and it must point at the id the seed gives that
        // result.
        Screens.waitUntil(() -> backend.store.favorites.size() == 1);
        assertEquals(103L, backend.store.favorites.get(0).get("ad_id").getAsLong());

        // the drawer's Favourites row opens the favourites screen
        RecyclerView drawer = Screens.layout(search.findViewById(R.id.nav_view));
        Screens.waitUntil(() -> Screens.row(drawer, search.getString(R.string.navigation_drawer_favorites)) != null);
        Screens.row(drawer, search.getString(R.string.navigation_drawer_favorites)).findViewById(R.id.menu_item).performClick();
        // Screens.next yields the FavoritesActivity the search screen started, built from its
        // intent.
        FavoritesActivity favorites = Screens.next(search, FavoritesActivity.class);
        RecyclerView ads = favorites.findViewById(R.id.favoritesAdsRecyclerView);
        // the list shows once the server's page is in (until then its rows are the cached favourites, hidden)
        Screens.waitUntil(() -> ads.isShown() && Screens.row(ads, "iPhone 11") != null);
        Screens.row(ads, "iPhone 11").findViewById(R.id.delete).performClick();
        // Both conditions must hold together: the server's row is gone and the list no longer
        // shows the ad.
        Screens.waitUntil(() -> backend.store.favorites.isEmpty() && Screens.row(ads, "iPhone 11") == null);

        // the saved searches tab
        ((ViewPager) favorites.findViewById(R.id.favViewPager)).setCurrentItem(1);
        RecyclerView searches = favorites.findViewById(R.id.favoritesSearchRecyclerView);
        Screens.waitUntil(() -> Screens.row(searches, "Old") != null);
        assertNotNull(Screens.row(searches, "Phones"));
        Screens.row(searches, "Old").findViewById(R.id.deleteFavSearchImageView).performClick();
        // Deleting "Old" must leave exactly one stored search, and the next line checks that it is
        // the other one.
        Screens.waitUntil(() -> backend.store.favoriteSearches.size() == 1 && Screens.row(searches, "Old") == null);
        assertEquals("Phones", backend.store.favoriteSearches.get(0).get("search_name").getAsString());

        Screens.row(searches, "Phones").performClick();
        SearchActivity saved = Screens.next(favorites, SearchActivity.class);
        // The opened search screen gets the saved search's id, and the favourites screen finishes
        // behind it.
        assertEquals(901L, saved.getIntent().getLongExtra("fav_search_id", 0));
        assertTrue(favorites.isFinishing());
        RecyclerView found = saved.findViewById(R.id.content);
        Screens.waitUntil(() -> Screens.row(found, "iPhone 11") != null);
        // A result that does not match the saved query is absent, so the stored filter, not an
        // empty one, was applied.
        assertEquals(null, Screens.row(found, "Laptop ThinkPad"));
    }

    /**
     * Writes a saved-search row directly into the store; user_id is fixed at 1, and the test
     * expects these rows on the signed-in user's tab.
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
