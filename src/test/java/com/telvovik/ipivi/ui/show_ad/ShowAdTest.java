package com.telvovik.ipivi.ui.show_ad;

import static com.telvovik.ipivi.BrowseSteps.nextActivity;
import static com.telvovik.ipivi.BrowseSteps.shownText;
import static com.telvovik.ipivi.BrowseSteps.tap;
import static com.telvovik.ipivi.BrowseSteps.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.swapix.pl.R;

import com.telvovik.ipivi.ui.ads.list.AdsListActivity;
import com.telvovik.ipivi.ui.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;

import backend.Backend;
import backend.Store;

/** J4: an ad tapped in a category's list opens with its details from the backend. */
@RunWith(RobolectricTestRunner.class)
public class ShowAdTest {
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
    public void anAdFromTheListOpensWithItsDetails() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the main screen's categories", () -> shownText(main, "Elektronika") != null);
        tap(main, "Elektronika");

        Intent intent = nextActivity(main, AdsListActivity.class);
        AdsListActivity ads = Robolectric.buildActivity(AdsListActivity.class, intent).setup().get();
        waitFor("the ads of Elektronika", () -> shownText(ads, "Laptop ThinkPad") != null);
        tap(ads, "Laptop ThinkPad");

        intent = nextActivity(ads, ShowAdActivity.class);
        assertEquals(105L, intent.getLongExtra(ShowAdActivity.EXTRA_AD_ID, 0));
        ShowAdActivity ad = Robolectric.buildActivity(ShowAdActivity.class, intent).setup().get();
        waitFor("the ad's details", () -> "Laptop ThinkPad".equals(String.valueOf(ad.getSupportActionBar().getTitle())));
        // the seller, user 1 of the seed, comes with the ad
        waitFor("the seller", () -> shownText(ad, "Anna Nowak") != null);
    }

    @Test
    public void anAdGoneFromTheBackendShowsNotFound() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the main screen's categories", () -> shownText(main, "Elektronika") != null);
        tap(main, "Elektronika");
        AdsListActivity ads = Robolectric.buildActivity(AdsListActivity.class, nextActivity(main, AdsListActivity.class)).setup().get();
        waitFor("the ads of Elektronika", () -> shownText(ads, "Laptop ThinkPad") != null);
        // the seller takes the ad down while the list still shows it
        JsonObject laptop = Store.byId(backend.store.ads, 105);
        int index = backend.store.ads.indexOf(laptop);
        backend.store.ads.remove(laptop);
        try {
            tap(ads, "Laptop ThinkPad");
            ShowAdActivity ad = Robolectric.buildActivity(ShowAdActivity.class, nextActivity(ads, ShowAdActivity.class)).setup().get();
            waitFor("the not-found notice", () -> shownText(ad, ad.getString(R.string.show_ad_not_found)) != null);
            assertEquals(View.GONE, ad.findViewById(R.id.contentScreen).getVisibility());
        } finally {
            backend.store.ads.add(index, laptop);
        }
    }
}
