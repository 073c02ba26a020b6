package com.telvovik.ipivi.ui.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ui.new_ad.NewAdActivity;
import com.telvovik.ipivi.ui.search.SearchActivity;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * The filter screen's other choices on a search's results. The sort order picked on the
 * selection screen orders them, the price range narrows them (an upper price below the lower one
 * holds the button back), a value of the category's specifications narrows them, and a period
 * picked there marks the search screen's filter button. And the contact picker of the new ad form.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterChoicesTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @BeforeClass
    public static void addACar() {
        // a BMW beside the seeded Toyota (Marka Toyota, model Corolla)
        JsonObject ad = new JsonObject();
        ad.addProperty("id", 150);
        ad.addProperty("name", "BMW X5 automat");
        ad.addProperty("cost", 38000);
        ad.addProperty("category_id", 21);
        ad.addProperty("location_id", 2);
        ad.addProperty("user_id", 2);
        ad.addProperty("created_at", 1600000500);
        JsonArray filters = new JsonArray();
        filters.add(203);
        filters.add(208);
        ad.add("filters", filters);
        backend.store.ads.add(ad);
    }

    @Test
    public void sortingByPriceOrdersTheResults() throws Exception {
        SearchActivity search = Screens.searchFromMain("a");
        RecyclerView results = search.findViewById(R.id.content);
        // newest first
        Screens.waitUntil(() -> Screens.titles(Screens.layout(results)).size() == 5);
        assertEquals(Arrays.asList("BMW X5 automat", "Laptop ThinkPad", "Kosiarka do trawy", "Mieszkanie 2 pokoje", "Toyota Corolla 2015"), Screens.titles(Screens.layout(results)));

        ShadowActivity.IntentForResult toFilter = openFilter(search);
        FilterActivity filter = Screens.start(FilterActivity.class, toFilter.intent);
        RecyclerView rows = filter.findViewById(R.id.filterDataList);
        assertNotNull(Screens.row(rows, "Newest first"));
        pick(filter, "Sort by", "Cheapest first");
        assertNotNull(Screens.row(rows, "Cheapest first"));

        apply(search, toFilter, filter);
        // the search screen clears the typed text when a filter comes back: all the ads, cheapest first
        Screens.waitUntil(() -> Screens.titles(Screens.layout(results)).size() == 6);
        assertEquals(Arrays.asList("Kosiarka do trawy", "iPhone 11", "Laptop ThinkPad", "Toyota Corolla 2015", "BMW X5 automat", "Mieszkanie 2 pokoje"), Screens.titles(Screens.layout(results)));
    }

    @Test
    public void aPriceRangeNarrowsTheResults() throws Exception {
        SearchActivity search = Screens.searchFromMain("a");
        RecyclerView results = search.findViewById(R.id.content);
        Screens.waitUntil(() -> Screens.titles(Screens.layout(results)).size() == 5);
        ShadowActivity.IntentForResult toFilter = openFilter(search);
        FilterActivity filter = Screens.start(FilterActivity.class, toFilter.intent);
        RecyclerView rows = filter.findViewById(R.id.filterDataList);
        View from = Screens.row(rows, "Price from");
        View to = Screens.row(rows, "Price to");

        ((EditText) from.findViewById(R.id.itemValue)).setText("1000");
        ((EditText) to.findViewById(R.id.itemValue)).setText("500");
        assertEquals(View.VISIBLE, to.findViewById(R.id.errorPriceText).getVisibility());
        assertFalse(filter.findViewById(R.id.showResultButton).isEnabled());
        ((EditText) to.findViewById(R.id.itemValue)).setText("40000");
        assertEquals(View.GONE, to.findViewById(R.id.errorPriceText).getVisibility());
        assertTrue(filter.findViewById(R.id.showResultButton).isEnabled());

        apply(search, toFilter, filter);
        Screens.waitUntil(() -> Screens.titles(Screens.layout(results)).size() == 4);
        assertEquals(Arrays.asList("BMW X5 automat", "Laptop ThinkPad", "iPhone 11", "Toyota Corolla 2015"), Screens.titles(Screens.layout(results)));
    }

    @Test
    public void aSpecificationValueNarrowsTheResults() throws Exception {
        SearchActivity search = Screens.searchFromMain("a");
        RecyclerView results = search.findViewById(R.id.content);
        Screens.waitUntil(() -> Screens.titles(Screens.layout(results)).size() == 5);
        ShadowActivity.IntentForResult toFilter = openFilter(search);
        FilterActivity filter = Screens.start(FilterActivity.class, toFilter.intent);
        RecyclerView rows = filter.findViewById(R.id.filterDataList);
        Screens.row(rows, "Category").performClick();
        Screens.choose(filter, R.id.categoryList, "Motoryzacja", "Samochody osobowe");
        Screens.waitUntil(() -> Screens.row(rows, "Marka") != null);

        // the value picker lists the values filters/category/21 gave for Marka; Toyota is picked there
        Screens.row(rows, "Marka").performClick();
        Screens.choose(filter, R.id.singleChoiceLocationsRecyclerView, "Toyota");
        // Toyota's own specification comes from filters/category/21?parent_id=202
        Screens.waitUntil(() -> Screens.row(rows, "Model") != null);
        assertNotNull(Screens.row(rows, "Toyota"));

        apply(search, toFilter, filter);
        Screens.waitUntil(() -> Screens.titles(Screens.layout(results)).size() == 1);
        assertEquals(Arrays.asList("Toyota Corolla 2015"), Screens.titles(Screens.layout(results)));
    }

    @Test
    public void aPeriodMarksTheFilterButton() throws Exception {
        SearchActivity search = Screens.searchFromMain("a");
        Screens.waitUntil(() -> Screens.titles(Screens.layout(search.findViewById(R.id.content))).size() == 5);
        assertEquals(R.drawable.ic_tune, shadowOf(filterButton(search).getDrawable()).getCreatedFromResId());
        ShadowActivity.IntentForResult toFilter = openFilter(search);
        FilterActivity filter = Screens.start(FilterActivity.class, toFilter.intent);
        pick(filter, "Published within", "Last week");
        assertNotNull(Screens.row(filter.findViewById(R.id.filterDataList), "Last week"));

        apply(search, toFilter, filter);
        assertEquals(R.drawable.ic_tune_blue, shadowOf(filterButton(search).getDrawable()).getCreatedFromResId());
        // the AppMetrica stand-in logs each report: the confirm event carries the week's 7 days
        assertTrue(ShadowLog.getLogsForTag("AppMetrica").stream().anyMatch(log -> log.msg.startsWith("filters_ad_confirm ") && log.msg.contains("published_within=7")));
    }

    @Test
    public void theContactPickerSetsTheNewAdsContact() throws Exception {
        NewAdActivity newAd = Screens.start(NewAdActivity.class, Screens.newAdFromTheDrawer());
        Screens.waitUntil(() -> newAd.findViewById(R.id.progressLoadingContent).getVisibility() != View.VISIBLE);

        newAd.findViewById(R.id.contactBlock).performClick();
        choose(newAd, "Phone");
        assertEquals("Phone", ((TextView) newAd.findViewById(R.id.typeContactTextView)).getText().toString());
    }

    /** Presses the search screen's filter button: the filter screen it opens for a result. */
    private static ShadowActivity.IntentForResult openFilter(SearchActivity search) {
        search.getSearchView().getOnClickRightButton().invoke();
        ShadowActivity.IntentForResult toFilter = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), toFilter.intent.getComponent().getClassName());
        return toFilter;
    }

    /** Clicks the filter's row and the choice on the selection screen it opens. */
    private static void pick(FilterActivity filter, String row, String choice) throws InterruptedException {
        Screens.row(filter.findViewById(R.id.filterDataList), row).performClick();
        choose(filter, choice);
    }

    /** Builds the selection screen the activity started, clicks the choice and hands the result back. */
    private static void choose(Activity from, String choice) throws InterruptedException {
        Screens.choose(from, R.id.listForSelect, choice);
    }

    /** Shows the results of the filter: the search screen gets it back and searches again. */
    private static void apply(SearchActivity search, ShadowActivity.IntentForResult toFilter, FilterActivity filter) throws InterruptedException {
        filter.findViewById(R.id.showResultButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        shadowOf(search).receiveResult(toFilter.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        Screens.waitUntil(() -> true);
    }

    /** The search bar's right (filter) button. */
    private static ImageButton filterButton(SearchActivity search) {
        ViewGroup bar = search.getSearchView();
        return (ImageButton) ((ViewGroup) bar.getChildAt(bar.getChildCount() - 1)).getChildAt(0);
    }

}
