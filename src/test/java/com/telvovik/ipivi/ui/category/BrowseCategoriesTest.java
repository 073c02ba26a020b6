package com.telvovik.ipivi.ui.category;

import static com.telvovik.ipivi.BrowseSteps.nextActivity;
import static com.telvovik.ipivi.BrowseSteps.shownText;
import static com.telvovik.ipivi.BrowseSteps.tap;
import static com.telvovik.ipivi.BrowseSteps.waitFor;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.swapix.pl.R;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.ui.ads.list.AdsListActivity;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.sub_category.SelectSubCategoryActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * J3: from the main screen's categories to all categories, a subcategory and its ads, which the
 * backend picks by category.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseCategoriesTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.startForApp();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aSubcategoryOpensTheListOfItsAds() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the main screen's categories", () -> main.findViewById(ViewIds.showAllCategoriesButton) != null);
        main.findViewById(ViewIds.showAllCategoriesButton).performClick();

        Intent intent = nextActivity(main, SelectCategoryActivity.class);
        SelectCategoryActivity categories = Robolectric.buildActivity(SelectCategoryActivity.class, intent).setup().get();
        waitFor("the root categories", () -> shownText(categories, "Motoryzacja") != null);
        tap(categories, "Motoryzacja");

        intent = nextActivity(categories, SelectSubCategoryActivity.class);
        SelectSubCategoryActivity subCategories = Robolectric.buildActivity(SelectSubCategoryActivity.class, intent).setup().get();
        waitFor("the subcategories of Motoryzacja", () -> shownText(subCategories, "Samochody osobowe") != null);
        tap(subCategories, "Samochody osobowe");

        intent = nextActivity(subCategories, AdsListActivity.class);
        AdsListActivity ads = Robolectric.buildActivity(AdsListActivity.class, intent).setup().get();
        waitFor("the ads of Samochody osobowe", () -> shownText(ads, "Toyota Corolla 2015") != null);
        // only the ads of that category: the seed's iPhone is elsewhere
        assertNull(shownText(ads, "iPhone 11"));
    }

    @Test
    public void showAllListsTheAdsOfEverySubcategory() throws Exception {
        SelectCategoryActivity categories = Robolectric.buildActivity(SelectCategoryActivity.class).setup().get();
        waitFor("the root categories", () -> shownText(categories, "Elektronika") != null);
        tap(categories, "Elektronika");
        SelectSubCategoryActivity subCategories = Robolectric.buildActivity(SelectSubCategoryActivity.class, nextActivity(categories, SelectSubCategoryActivity.class)).setup().get();
        String showAll = subCategories.getString(R.string.select_category_show_all);
        waitFor("the subcategories of Elektronika", () -> shownText(subCategories, "Telefony") != null);
        tap(subCategories, showAll);

        Intent intent = nextActivity(subCategories, AdsListActivity.class);
        AdsListActivity ads = Robolectric.buildActivity(AdsListActivity.class, intent).setup().get();
        // the laptop is in Elektronika itself, the iPhone in its subcategory Telefony
        waitFor("the ads of Elektronika", () -> shownText(ads, "Laptop ThinkPad") != null && shownText(ads, "iPhone 11") != null);
    }
}
