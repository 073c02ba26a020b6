/*
 * Drives the ad screen under Robolectric against the backend held by the shared rule. It opens the
 * laptop ad, presses the share menu item and unwraps the chooser intent to read the link text. It
 * then scrolls the ad's content list to its end until a similar ad appears, and taps it. Both the
 * chooser and the next ad are checked as intents the activity started, not as screens that were
 * built.
 */
package com.telvovik.ipivi.ui.show_ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From an ad, its share link comes from the backend, and a similar ad of its category opens in turn. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndSimilarTest {
    /**
     * Because the one static field carries both annotations, the same backend wraps the whole
     * class and each test as well.
     */
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void anAdSharesItsLinkAndOpensASimilarAd() throws Exception {
        ShowAdActivity ad = Screens.openAd("Elektronika", "Laptop ThinkPad");

        shadowOf(ad).clickMenuItem(R.id.share_btn);
        Intent[] started = new Intent[1];
        // The one-element array carries the intent out of the lambda, which can only capture
        // effectively final locals. getNextStartedActivity removes the intent from Robolectric's
        // queue, so the value seen by the check has to be kept rather than fetched again.
        Screens.waitUntil("the share chooser", () -> (started[0] = shadowOf(ad).getNextStartedActivity()) != null);
        Intent chooser = started[0];
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(System.getProperty("backend.url") + "ad/105", send.getStringExtra(Intent.EXTRA_TEXT));

        // the iPhone is in Telefony, a subcategory of the laptop's Elektronika
        RecyclerView content = ad.findViewById(R.id.contentScreen);
        Screens.waitUntil("the similar ads", () -> {
            // Each round scrolls to the last item, so the RecyclerView binds rows that were added
            // after the ad's details loaded.
            content.scrollToPosition(content.getAdapter().getItemCount() - 1);
            return Screens.find(ad, "iPhone 11") != null;
        });
        Screens.click(ad, "iPhone 11");
        assertEquals(103L, Screens.nextStarted(ad).getLongExtra(ShowAdActivity.EXTRA_AD_ID, 0));
    }
}
