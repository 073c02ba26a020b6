/*
 * Runs the whole create-ad path once. The form is opened, filled through the shared steps and
 * published. The test then checks the ad as the backend store holds it and the success screen that
 * follows. The store's ad count, taken before publishing, locates the new ad at the next index.
 */
package com.telvovik.ipivi.ui.new_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ui.success_add_new_ad.SuccessAddNewAdActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A signed-in user opens the create-ad screen from the drawer, fills in the ad with a photo,
 * a category, a place and the contact, publishes it; the backend holds the ad and the success
 * screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class NewAdTest {
    /**
     * Static and used as class and per-test rule at once; its store is read after the publish.
     */
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void postAnAdFromTheDrawer() throws Exception {
        NewAdActivity newAd = NewAdSteps.opened();
        // The new ad is expected at this index, the one after the ads held before.
        int ads = backend.store.ads.size();
        NewAdSteps.givePickersAndPhoto(newAd, backend.store);
        ((EditText) newAd.findViewById(R.id.title)).setText("Garden chair");
        ((EditText) newAd.findViewById(R.id.price)).setText("120");
        ((EditText) newAd.findViewById(R.id.description)).setText("A wooden garden chair");
        newAd.findViewById(R.id.publishButton).performClick();

        // The success screen must be the next one started, which happens only after the server
        // accepted the ad.
        SuccessAddNewAdActivity success = Screens.next(newAd, SuccessAddNewAdActivity.class);
        assertEquals(ads + 1, backend.store.ads.size());
        JsonObject ad = backend.store.ads.get(ads);
        assertEquals("Garden chair", ad.get("name").getAsString());
        // The price text 120 must arrive as a whole number of cost, not as text.
        assertEquals(120L, ad.get("cost").getAsLong());
        assertEquals(51L, ad.get("category_id").getAsLong());
        // The photo uploaded in the shared step is attached to the ad.
        assertEquals(1, ad.getAsJsonArray("photos").size());
        // The success screen's id extra must be the stored ad's id; the default 0 makes a missing
        // extra fail here.
        assertEquals(ad.get("id").getAsLong(), success.getIntent().getLongExtra("param_extra_ad_id", 0));
        // The form finishes itself, so back from the success screen does not return to it.
        assertTrue(newAd.isFinishing());
    }
}
