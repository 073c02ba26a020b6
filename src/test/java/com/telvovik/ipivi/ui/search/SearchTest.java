/*
 * Walks a search from the main screen through the filter screen and the saved-search dialog,
 * against the backend held by BackendRule. Robolectric records the filter screen's start instead
 * of running it, so the test starts FilterActivity with the recorded intent and hands its result
 * back to the search by hand. The helper savedBy reads the store's saved searches for one user id,
 * and countAds counts the rows currently laid out that carry a favourite toggle. The second test
 * saves the same search twice and expects one stored copy and the duplicate message.
 */
package com.telvovik.ipivi.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ui.filter.FilterActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * A search from the main screen's search bar lists the matching ads; the filter screen narrows
 * it to a category (showing that category's specifications); the filtered search is saved under a
 * name.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void searchFilterByCategoryAndSaveTheSearch() throws Exception {
        Screens.signIn("anna@example.com", "secret11");
        // "a" is in four of the five seeded ads' titles
        SearchActivity search = Screens.searchFromMain("a");
        RecyclerView results = search.findViewById(R.id.content);
        // Waits for one matching title to be bound, then checks the other titles without waiting,
        // since they arrive in the same result list.
        Screens.waitUntil(() -> Screens.row(results, "Kosiarka do trawy") != null);
        for (String title : new String[]{"Toyota Corolla 2015", "Mieszkanie 2 pokoje", "Laptop ThinkPad"}) {
            assertNotNull(title, Screens.row(results, title));
        }
        // "iPhone 11" has no "a" in its title, so its absence shows the search filters by the
        // typed text.
        assertNull(Screens.row(results, "iPhone 11"));

        // the filter button opens the filter screen for a result
        search.getSearchView().getOnClickRightButton().invoke();
        // The next started-for-result intent is the one the filter button produced, checked to
        // target FilterActivity before it is reused to start that screen.
        ShadowActivity.IntentForResult toFilter = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), toFilter.intent.getComponent().getClassName());
        FilterActivity filter = Screens.start(FilterActivity.class, toFilter.intent);
        RecyclerView rows = filter.findViewById(R.id.filterDataList);
        Screens.row(rows, filter.getString(R.string.filter_category)).performClick();
        // Picks the parent category and then the child, the two levels shown in categoryList.
        Screens.choose(filter, R.id.categoryList, "Motoryzacja", "Samochody osobowe");
        // the category's specifications come from filters/category/21
        Screens.waitUntil(() -> Screens.row(rows, "Marka") != null);
        filter.findViewById(R.id.showResultButton).performClick();
        // The filter screen only sets its result here; the search sees it once it is delivered
        // below.
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());

        // The same intent that started the filter is passed back, so the search matches the result
        // to that request.
        shadowOf(search).receiveResult(toFilter.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        Screens.waitUntil(() -> Screens.row(results, "Kosiarka do trawy") == null);
        assertNotNull(Screens.row(results, "Toyota Corolla 2015"));
        // Counting rows with a favourite toggle leaves out any non-ad row, so 1 means only the car
        // remains after filtering.
        assertEquals(1, countAds(results));

        // the star saves the filtered search under the name typed into the dialog
        search.getSearchView().getOnClickLikeButton().invoke();
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.searchNameEditText)).setText("Cars");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // User id 1 is assumed to be the signed-in account; polling the store waits until the save
        // has reached the server.
        Screens.waitUntil(() -> savedBy(1).size() == 1);
        JsonObject saved = savedBy(1).get(0);
        assertEquals("Cars", saved.get("search_name").getAsString());
        // The stored data holds the chosen category's name, so the saved search keeps the filter
        // and not only the typed text.
        assertEquals(true, saved.get("data").getAsString().contains("Samochody osobowe"));
    }

    @Test
    public void savingTheSameSearchAgainShowsThatItIsAlreadySaved() throws Exception {
        Screens.signIn("jan@example.com", "secret22");
        // Each attempt opens a fresh search for the same text but types a different name, so the
        // duplicate is recognised by the search itself, not by its name.
        for (int attempt = 0; attempt < 2; attempt++) {
            SearchActivity search = Screens.searchFromMain("laptop");
            search.getSearchView().getOnClickLikeButton().invoke();
            // isShowing is checked as well, because after attempt 0 the latest dialog is the old,
            // dismissed one, and without the check the second attempt could use it.
            Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.searchNameEditText)).setText("Laptops " + attempt);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            if (attempt == 1) {
                // the server keeps one copy and answers the second with id 0
                Screens.waitUntil(() -> search.findViewById(R.id.duplicateMessageTextView).getVisibility() == View.VISIBLE);
            } else {
                Screens.waitUntil(() -> savedBy(2).size() == 1);
            }
        }
        // Read after both attempts, this shows that the second save added no copy to the store.
        assertEquals(1, savedBy(2).size());
    }

    /** The searches the backend holds for the user. */
    private static List<JsonObject> savedBy(long userId) {
        // Compares user_id as a long, so ids stored as numbers in the JSON match the given user.
        return backend.store.favoriteSearches.stream().filter(saved -> saved.get("user_id").getAsLong() == userId).collect(Collectors.toList());
    }

    /** The rows that show an ad (its favourite toggle). */
    private static int countAds(RecyclerView list) {
        // Lays the list out first, since only attached children are counted; rows scrolled out of
        // view are not included.
        Screens.layout(list);
        int ads = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            ads += list.getChildAt(i).findViewById(R.id.favoriteToggle) != null ? 1 : 0;
        }
        return ads;
    }
}
