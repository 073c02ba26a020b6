package com.telvovik.ipivi.rateapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import com.swapix.pl.R;
import com.telvovik.ipivi.data.local.database.AppSettingsStorage;
import com.telvovik.ipivi.shareapp.ShareDialogStep2Fragment;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.search.Screens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.widget.RatingBar;

import com.telvovik.ipivi.BrowseSteps;
import com.telvovik.ipivi.ui.ads.list.AdsListActivity;
import com.telvovik.ipivi.ui.category.SelectCategoryActivity;
import com.telvovik.ipivi.ui.sub_category.SelectSubCategoryActivity;

import backend.Backend;

/** J19: a share step stored as pending opens the second share dialog when the main screen resumes, with the promo code. */
@RunWith(RobolectricTestRunner.class)
public class RateAndShareTest {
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
    public void pendingShareStepOpensTheSecondShareDialogOnTheMainScreen() throws Exception {
        AppSettingsStorage settings = new AppSettingsStorage(RuntimeEnvironment.getApplication());
        settings.setShareAppStep2Completed(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("com.telvovik.ipivi.ui.dialogs.ShareDialogStep2") != null);
        ShareDialogStep2Fragment step2 = (ShareDialogStep2Fragment) main.getSupportFragmentManager()
                .findFragmentByTag("com.telvovik.ipivi.ui.dialogs.ShareDialogStep2");
        Screens.waitUntil(() -> step2.getView() != null && ((Button) step2.getView().findViewById(R.id.copy)).getText().length() > 0);
        assertFalse("the pending flag is cleared once shown", settings.isShareAppStep2Completed());
        assertNotNull(((Button) step2.getView().findViewById(R.id.copy)).getText().toString());
    }

    @Test
    public void afterFiveOpensTheAdsListAsksForARatingAndFiveStarsOpenTheStore() throws Exception {
        new AppSettingsStorage(RuntimeEnvironment.getApplication()).setCountOpenApp(5);
        SelectCategoryActivity categories = Robolectric.buildActivity(SelectCategoryActivity.class).setup().get();
        BrowseSteps.waitFor("the root categories", () -> BrowseSteps.shownText(categories, "Elektronika") != null);
        BrowseSteps.tap(categories, "Elektronika");
        SelectSubCategoryActivity sub = Robolectric.buildActivity(SelectSubCategoryActivity.class, BrowseSteps.nextActivity(categories, SelectSubCategoryActivity.class)).setup().get();
        BrowseSteps.waitFor("the subcategories", () -> BrowseSteps.shownText(sub, "Telefony") != null);
        BrowseSteps.tap(sub, "Telefony");
        AdsListActivity ads = Robolectric.buildActivity(AdsListActivity.class, BrowseSteps.nextActivity(sub, AdsListActivity.class)).setup().get();
        String tag = "com.telvovik.ipivi.ui.rate_app_dialog.RateAppDialogFragment";
        BrowseSteps.waitFor("the rate dialog", () -> ads.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((RateAppDialogFragment) ads.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        RateAppDialogFragment rate = (RateAppDialogFragment) ads.getSupportFragmentManager().findFragmentByTag(tag);
        ((RatingBar) rate.getDialog().findViewById(R.id.ratingBar)).setRating(5f);
        Intent store = Screens.nextStarted(ads);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + ads.getPackageName(), store.getDataString());
    }
}
