/*
 * Robolectric tests of category browsing down to an ads list, where each step is an activity
 * started by the one before. The first test goes from the main screen's show-all button through
 * SelectCategoryActivity and SelectSubCategoryActivity to AdsListActivity, and checks that an ad
 * from another category is absent. The second starts at the category screen and uses the
 * subcategory screen's show-all entry, whose list must hold ads from the parent category and from
 * its subcategory. Every step polls for a known seed label before clicking, because the data
 * arrives from the fake backend asynchronously.
 */
package com.telvovik.ipivi.ui.category;

import static com.telvovik.ipivi.Screens.click;
import static com.telvovik.ipivi.Screens.find;
import static com.telvovik.ipivi.Screens.next;
import static com.telvovik.ipivi.Screens.start;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertNull;

import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.ui.ads.list.AdsListActivity;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.sub_category.SelectSubCategoryActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the main screen's categories to all categories, a subcategory and its ads, which the
 * backend picks by category.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseCategoriesTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void aSubcategoryOpensTheListOfItsAds() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The button is polled for because the main screen's categories arrive from the backend
        // only after start.
        waitUntil("the main screen's categories", () -> main.findViewById(ViewIds.showAllCategoriesButton) != null);
        main.findViewById(ViewIds.showAllCategoriesButton).performClick();

        SelectCategoryActivity categories = next(main, SelectCategoryActivity.class);
        waitUntil("the root categories", () -> find(categories, "Motoryzacja") != null);
        click(categories, "Motoryzacja");

        SelectSubCategoryActivity subCategories = next(categories, SelectSubCategoryActivity.class);
        waitUntil("the subcategories of Motoryzacja", () -> find(subCategories, "Samochody osobowe") != null);
        click(subCategories, "Samochody osobowe");

        AdsListActivity ads = next(subCategories, AdsListActivity.class);
        waitUntil("the ads of Samochody osobowe", () -> find(ads, "Toyota Corolla 2015") != null);
        // only the ads of that category: the seed's iPhone is elsewhere
        assertNull(find(ads, "iPhone 11"));
    }

    @Test
    public void showAllListsTheAdsOfEverySubcategory() throws Exception {
        SelectCategoryActivity categories = start(SelectCategoryActivity.class);
        waitUntil("the root categories", () -> find(categories, "Elektronika") != null);
        click(categories, "Elektronika");
        SelectSubCategoryActivity subCategories = next(categories, SelectSubCategoryActivity.class);
        // The label is read from resources, so the click matches the app's own text.
        String showAll = subCategories.getString(R.string.select_category_show_all);
        // The show-all row is clicked only after a real subcategory has appeared, so that the list
        // is filled when the click is made.
        waitUntil("the subcategories of Elektronika", () -> find(subCategories, "Telefony") != null);
        click(subCategories, showAll);

        AdsListActivity ads = next(subCategories, AdsListActivity.class);
        // the laptop is in Elektronika itself, the iPhone in its subcategory Telefony
        waitUntil("the ads of Elektronika", () -> find(ads, "Laptop ThinkPad") != null && find(ads, "iPhone 11") != null);
    }
}
