/*
 * Checks the hint popup under the main screen's search field against the test backend. Each test
 * starts MainActivity, focuses the field and sets its text. Hints arrive asynchronously, so the
 * tests poll the application shadow's latest PopupWindow through waitUntil, and the hints helper
 * pulls the popup's RecyclerView. The first test follows a category hint into SearchActivity and
 * checks the intent's extras. The second shows that a two-letter query fills no hints while a
 * three-letter one does.
 */
package com.telvovik.ipivi.quicksearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.telvovik.ipivi.Screens.layout;
import static com.telvovik.ipivi.Screens.start;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.data.model.filter.FilterModel;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.search.SearchActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Typing in the main screen's search field asks the backend for hints and shows them under the
 * field; choosing a category hint opens the search in that category.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickSearchTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void typingShowsHintsAndACategoryHintOpensTheSearchThere() throws Exception {
        MainActivity main = start(MainActivity.class);
        EditText field = main.findViewById(R.id.searchBar);
        field.requestFocus();
        field.setText("toyota");

        // Waits on all three conditions at once: popup present, showing, and an adapter with at
        // least one item. Checking only for a non-null popup would race with the adapter being
        // filled.
        waitUntil("the hints", () -> {
            PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && hints(popup).getAdapter().getItemCount() > 0;
        });
        // Looks the popup up again after the wait, because the one found inside the lambda is not
        // kept.
        RecyclerView hints = hints(shadowOf(main.getApplication()).getLatestPopupWindow());
        // the seed's Toyota is in "Samochody osobowe": one category hint, then the ad's title
        assertEquals(2, hints.getAdapter().getItemCount());
        // Takes the first child that Screens.layout gives back; the test relies on the category
        // hint coming before the ad title rows.
        View categoryRow = layout(hints).getChildAt(0);
        assertEquals("Samochody osobowe", ((TextView) categoryRow.findViewById(ViewIds.nameCategoryTextView)).getText().toString());
        // The click fires the row's listener. The launch it asks for is recorded by MainActivity's
        // shadow and read back below, not actually run.
        categoryRow.performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("a hint opens the search", next);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("toyota", next.getStringExtra("INTENT_TEXT_FOR_SEARCH"));
        // The filter travels as a Parcelable extra. Its category id must match the clicked hint's
        // category, which the test expects to be 21.
        FilterModel filter = next.getParcelableExtra("INTENT_FILTER_DATA");
        assertEquals(Long.valueOf(21), filter.getCategory().getId());
    }

    /**
     * Assumes the popup's content view holds the searchResult list; with no popup content this
     * throws rather than returning null.
     */
    private static RecyclerView hints(PopupWindow popup) {
        return popup.getContentView().findViewById(ViewIds.searchResult);
    }

    @Test
    public void twoLettersAskForNoHints() throws Exception {
        MainActivity main = start(MainActivity.class);
        EditText field = main.findViewById(R.id.searchBar);
        field.requestFocus();
        // "to" is in the Toyota's and the laptop's names, yet two letters are too few to ask
        field.setText("to");
        // Nothing should appear, so there is no condition to wait for. Instead the main looper is
        // advanced 20 times by 100 ms, 2 s of simulated time, with 50 ms of real sleep each pass,
        // giving any background request time to land before the check.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        // Passes both when no popup was ever created and when one exists with zero hints.
        assertTrue(popup == null || hints(popup).getAdapter().getItemCount() == 0);

        // Adding one letter to the same field must bring hints, so the empty result above comes
        // from the length limit and not from a broken search.
        field.setText("top");
        waitUntil("the hints for three letters", () -> shadowOf(main.getApplication()).getLatestPopupWindow() != null
                && hints(shadowOf(main.getApplication()).getLatestPopupWindow()).getAdapter().getItemCount() > 0);
    }
}
