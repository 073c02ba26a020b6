package com.telvovik.ipivi.ui.show_ad;

import static com.telvovik.ipivi.BrowseSteps.nextActivity;
import static com.telvovik.ipivi.BrowseSteps.shownText;
import static com.telvovik.ipivi.BrowseSteps.tap;
import static com.telvovik.ipivi.BrowseSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.swapix.pl.R;
import com.telvovik.ipivi.ui.ads.list.AdsListActivity;
import com.telvovik.ipivi.ui.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** J4: from an ad, its share link comes from the backend, and a similar ad of its category opens in turn. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndSimilarTest {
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
    public void anAdSharesItsLinkAndOpensASimilarAd() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the main screen's categories", () -> shownText(main, "Elektronika") != null);
        tap(main, "Elektronika");
        AdsListActivity ads = Robolectric.buildActivity(AdsListActivity.class, nextActivity(main, AdsListActivity.class)).setup().get();
        waitFor("the ads of Elektronika", () -> shownText(ads, "Laptop ThinkPad") != null);
        tap(ads, "Laptop ThinkPad");
        ShowAdActivity ad = Robolectric.buildActivity(ShowAdActivity.class, nextActivity(ads, ShowAdActivity.class)).setup().get();
        waitFor("the ad's details", () -> "Laptop ThinkPad".equals(String.valueOf(ad.getSupportActionBar().getTitle())));

        shadowOf(ad).clickMenuItem(R.id.share_btn);
        Intent[] started = new Intent[1];
        waitFor("the share chooser", () -> (started[0] = shadowOf(ad).getNextStartedActivity()) != null);
        Intent chooser = started[0];
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(backend.url() + "ad/105", send.getStringExtra(Intent.EXTRA_TEXT));

        // the iPhone is in Telefony, a subcategory of the laptop's Elektronika
        RecyclerView content = ad.findViewById(R.id.contentScreen);
        waitFor("the similar ads", () -> {
            content.scrollToPosition(content.getAdapter().getItemCount() - 1);
            return shownText(ad, "iPhone 11") != null;
        });
        tap(ad, "iPhone 11");
        assertEquals(103L, nextActivity(ad, ShowAdActivity.class).getLongExtra(ShowAdActivity.EXTRA_AD_ID, 0));
    }
}
