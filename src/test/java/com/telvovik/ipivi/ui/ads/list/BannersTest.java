/*
 * Robolectric tests of the banners shown inside ad lists, run against the shared fake backend. One
 * category banner is added to the backend store before any test runs. Two tests open Elektronika's
 * ads through elektronikasAds, click the banner row at adapter position 2, and check the intent it
 * starts and the clicks count that the backend writes back onto the same JsonObject. Because that
 * object is static and shared by every test, the second test restores its url and count in a
 * finally block. The last two tests cover the main screen's list banner and its slider.
 */
package com.telvovik.ipivi.ui.ads.list;

import static com.telvovik.ipivi.Screens.click;
import static com.telvovik.ipivi.Screens.find;
import static com.telvovik.ipivi.Screens.layout;
import static com.telvovik.ipivi.Screens.next;
import static com.telvovik.ipivi.Screens.nextStarted;
import static com.telvovik.ipivi.Screens.start;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsActivity;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The backend's own banner stands among a category's ads, and a click on it is counted by the backend and follows
 * its link; the main screen's list banner stands among the top ads, and a slide of its slider opens its web page.
 */
@RunWith(RobolectricTestRunner.class)
public class BannersTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    /**
     * Kept static so that the tests can read the clicks property the backend adds to this same
     * object, and can change its url.
     */
    private static final JsonObject banner = new JsonObject();

    @BeforeClass
    public static void addCategoryBanner() {
        // position 200 is the one the category lists ask for; its link is the app's path of Telefony
        banner.addProperty("id", 503);
        banner.addProperty("position", 200);
        banner.addProperty("type", 1);
        banner.addProperty("image", "http://127.0.0.1/banner-category.png");
        banner.addProperty("url", "category/41");
        banner.addProperty("advertising_id", "");
        backend.store.banners.add(banner);
    }

    @Test
    public void aCategorysBannerIsShownAfterItsAdsAndAClickIsCountedAndOpensItsLink() throws Exception {
        AdsListActivity ads = elektronikasAds();
        RecyclerView list = ads.findViewById(ViewIds.adsRecyclerView);

        // two ads, fewer than the banner's step: the banner, which must be shown, follows them
        layout(list);
        // Position 2 is the row right after Elektronika's two ads, where the banner row is
        // expected.
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        ViewGroup place = row.findViewById(ViewIds.placeForBanner);
        assertEquals(1, place.getChildCount());
        assertTrue(place.getChildAt(0) instanceof SimpleDraweeView);

        row.findViewById(ViewIds.globalView).performClick();
        Intent opened = nextStarted(ads);
        assertEquals(AdsListActivity.class.getName(), opened.getComponent().getClassName());
        // 41 comes from the banner's url, category/41.
        assertEquals(41, opened.getLongExtra("extra_category_id", 0));
        // The click report is sent asynchronously, so the test polls until the backend has added a
        // clicks property to the banner.
        waitUntil("advertising/click", () -> banner.has("clicks"));
        assertEquals(1, banner.get("clicks").getAsInt());
    }

    /** Opens Elektronika from the main screen and waits for its ads. */
    private static AdsListActivity elektronikasAds() throws Exception {
        MainActivity main = start(MainActivity.class);
        waitUntil("the main screen's categories", () -> find(main, "Elektronika") != null);
        click(main, "Elektronika");
        AdsListActivity ads = next(main, AdsListActivity.class);
        waitUntil("the ads of Elektronika", () -> find(ads, "iPhone 11") != null);
        return ads;
    }

    // a banner's category link of other than two segments opens nothing and leaves no loading dialog shown
    @Test
    public void aBannersCategoryLinkOfThreeSegmentsLeavesNoLoadingShown() throws Exception {
        // Remembers any count left by another test, because test order is not fixed and the banner
        // object is shared.
        int clicks = banner.has("clicks") ? banner.get("clicks").getAsInt() : 0;
        banner.addProperty("url", "category/4/41");
        try {
            AdsListActivity ads = elektronikasAds();
            RecyclerView list = ads.findViewById(ViewIds.adsRecyclerView);
            layout(list).findViewHolderForAdapterPosition(2).itemView.findViewById(ViewIds.globalView).performClick();
            // Waiting for the count to rise by exactly one shows that the click was handled before
            // the dialog and intent checks run; for example, it goes from 1 to 2 if the first test
            // ran before this one.
            waitUntil("advertising/click", () -> banner.has("clicks") && banner.get("clicks").getAsInt() == clicks + 1);
            assertFalse("the loading dialog is shown", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(ads).getNextStartedActivity());
        } finally {
            // Restoring the url and the earlier count keeps the other tests' expectations about
            // the shared banner valid, whatever order the tests run in.
            banner.addProperty("url", "category/41");
            banner.remove("clicks");
            if (clicks > 0) {
                banner.addProperty("clicks", clicks);
            }
        }
    }

    @Test
    public void theMainScreensBannerStandsAfterItsStepAndKeepsEveryAd() throws Exception {
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(ViewIds.rvContainer);
        waitUntil("the top ads", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 5);
        layout(list);
        // the header, four of the five top ads, the list banner at its step, then the fifth ad
        assertEquals(5, Screens.titles(list).size());
        // Position 5 is the banner row: the header is at 0 and four ads fill positions 1 to 4.
        View row = list.findViewHolderForAdapterPosition(5).itemView;
        assertEquals(1, ((ViewGroup) row.findViewById(ViewIds.placeForBanner)).getChildCount());
        row.findViewById(ViewIds.globalView).performClick();
        // a link that is not one of the app's paths opens in the browser
        Intent opened = nextStarted(main);
        // ACTION_VIEW with the page's address as data shows that the link was handed out of the
        // app rather than to one of its screens.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/promo", opened.getDataString());
    }

    @Test
    public void aSlideOpensItsWebPage() throws Exception {
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(ViewIds.rvContainer);
        // layout is called inside the poll so that rows created after the data arrives are
        // measured before the search.
        waitUntil("the slide", () -> list.getAdapter() != null && find(layout(list), "Sell faster") != null);
        click(list, "Sell faster");

        SettingsPageDetailsActivity page = next(main, SettingsPageDetailsActivity.class);
        // The page activity shows the slide's link in a WebView, and the shadow records the last
        // URL loaded into it.
        assertEquals("http://127.0.0.1/promo", shadowOf((WebView) page.findViewById(ViewIds.pageDetails)).getLastLoadedUrl());
    }
}
