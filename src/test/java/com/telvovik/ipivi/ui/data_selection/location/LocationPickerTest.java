/*
 * Walks the search, filter and location picker screens by hand. Each screen's started intent is
 * read from its Robolectric shadow and used to start the next screen, and each result is handed
 * back to the screen that asked for it with receiveResult, keyed by that same intent. The
 * class-wide backend rule serves the ads and the location list. One test blanks the store's
 * last-modified value for the locations reply and restores it afterwards. openPicker holds the
 * shared path to a picker that already lists its regions.
 */
package com.telvovik.ipivi.ui.data_selection.location;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ui.data_selection.DataSelectionActivity;
import com.telvovik.ipivi.ui.filter.FilterActivity;
import com.telvovik.ipivi.ui.search.SearchActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The filter screen's location row opens the location picker, which lists the regions of
 * location/index; a region ticked there narrows the search to the ads in its towns.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationPickerTest {
    /**
     * A single field under both annotations, so the rule gets JUnit's class-level callbacks and
     * its per-test callbacks.
     */
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void aRegionPickedNarrowsTheSearch() throws Exception {
        // A search for "a" started from the main screen; it shows four results before any filter
        // is applied.
        SearchActivity search = Screens.searchFromMain("a");
        RecyclerView results = search.findViewById(R.id.content);
        Screens.waitUntil(() -> Screens.titles(Screens.layout(results)).size() == 4);
        // The search view's right button opens the filter; its intent is taken from the shadow,
        // and the test starts the screen itself.
        search.getSearchView().getOnClickRightButton().invoke();
        Intent toFilter = shadowOf(search).getNextStartedActivityForResult().intent;
        // Started with the search's own intent, so the filter sees the extras the search sent.
        FilterActivity filter = Screens.start(FilterActivity.class, toFilter);

        // The row titled with the location label opens the picker.
        Screens.row(filter.findViewById(R.id.filterDataList), filter.getString(R.string.filter_location)).performClick();
        Intent toPicker = shadowOf(filter).getNextStartedActivityForResult().intent;
        DataSelectionActivity picker = Screens.start(DataSelectionActivity.class, toPicker);
        RecyclerView regions = picker.findViewById(R.id.expandableRecyclerView);
        // Regions arrive from the backend asynchronously, so the row is waited for before it is
        // clicked.
        Screens.waitUntil("the regions", () -> Screens.row(regions, "Małopolskie") != null);
        Screens.row(regions, "Małopolskie").performClick();
        picker.findViewById(R.id.applyLocationsButton).performClick();
        // Applying finishes the picker with its result, which the test then delivers to the filter
        // under the intent that started the picker.
        assertTrue(picker.isFinishing());
        shadowOf(filter).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        filter.findViewById(R.id.showResultButton).performClick();
        // RESULT_OK is passed explicitly along with the filter's result intent; the filter's own
        // result code is not read.
        shadowOf(search).receiveResult(toFilter, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // Kraków's and Tarnów's ads: the search screen clears the typed text when a filter comes back
        Screens.waitUntil("the narrowed search", () -> Screens.titles(Screens.layout(results)).size() == 2);
        // Compared as lists, so the order in which the search shows the two results matters as
        // well.
        assertEquals(Arrays.asList("Kosiarka do trawy", "Mieszkanie 2 pokoje"), Screens.titles(Screens.layout(results)));
    }

    // a locations reply without Last-Modified still fills the picker
    @Test
    public void thePickerListsTheRegionsOfAReplyWithoutADate() throws Exception {
        // Saved and restored in finally, because the store belongs to a class rule and is shared
        // with this class's other tests.
        String modified = backend.store.locationsModified;
        backend.store.locationsModified = null;
        try {
            // openPicker fails at its wait when no region row appears, and that wait is this
            // test's whole check.
            openPicker();
        } finally {
            backend.store.locationsModified = modified;
        }
    }

    // a region ticked in the picker's search keeps its towns ticked in the list the search goes back to
    @Test
    public void aRegionTickedInThePickersSearchKeepsItsTowns() throws Exception {
        DataSelectionActivity picker = openPicker();

        // The toolbar's search item switches the picker to its search list.
        shadowOf(picker).clickMenuItem(R.id.item_search);
        Screens.waitUntil(() -> true);
        RecyclerView found = picker.findViewById(R.id.searchLocationRecyclerView);
        // the start of a name finds it
        ((EditText) picker.findViewById(R.id.searchBar)).setText("Mało");
        // A prefix first and then the full name, so both kinds of query are checked before the
        // click.
        Screens.waitUntil("the region found by its start", () -> Screens.row(found, "Małopolskie") != null);
        ((EditText) picker.findViewById(R.id.searchBar)).setText("Małopolskie");
        Screens.waitUntil("the region found", () -> Screens.row(found, "Małopolskie") != null);
        Screens.row(found, "Małopolskie").performClick();
        // Applying from the search returns to the region list, where the region must still show as
        // ticked before the second apply ends the picking.
        picker.findViewById(R.id.applyLocationsButton).performClick();

        Screens.waitUntil("the regions again", () -> Screens.row(picker.findViewById(R.id.expandableRecyclerView), "Małopolskie") != null);
        View region = Screens.row(picker.findViewById(R.id.expandableRecyclerView), "Małopolskie");
        assertTrue("Małopolskie ticked", ((CheckBox) region.findViewById(R.id.multipleLocationCheckBox)).isChecked());
        picker.findViewById(R.id.applyLocationsButton).performClick();
        // Kraków and Tarnów
        int[] ids = (int[]) shadowOf(picker).getResultIntent().getSerializableExtra("extra_selected_val_serializable");
        Arrays.sort(ids);
        assertArrayEquals(new int[]{2, 21}, ids);
    }

    /** The location picker opened from the filter of a search for "a", once it lists the regions. */
    private static DataSelectionActivity openPicker() throws Exception {
        // The same steps as the start of the first test, without checking the search results and
        // without keeping the search and filter screens.
        SearchActivity search = Screens.searchFromMain("a");
        search.getSearchView().getOnClickRightButton().invoke();
        FilterActivity filter = Screens.start(FilterActivity.class, shadowOf(search).getNextStartedActivityForResult().intent);
        Screens.row(filter.findViewById(R.id.filterDataList), filter.getString(R.string.filter_location)).performClick();
        DataSelectionActivity picker = Screens.start(DataSelectionActivity.class, shadowOf(filter).getNextStartedActivityForResult().intent);
        Screens.waitUntil("the regions", () -> Screens.row(picker.findViewById(R.id.expandableRecyclerView), "Małopolskie") != null);
        return picker;
    }
}
