package com.telvovik.ipivi.ui.new_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.GeoLocationModel;
import com.telvovik.ipivi.ui.new_ad.model.ContactType;
import com.telvovik.ipivi.ui.success_add_new_ad.SuccessAddNewAdActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * J8: a signed-in user opens the create-ad screen from the drawer, fills in the ad with a photo,
 * a category, a place and the contact, publishes it; the backend holds the ad and the success
 * screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class NewAdTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void postAnAdFromTheDrawer() throws Exception {
        NewAdActivity newAd = Screens.start(NewAdActivity.class, Screens.newAdFromTheDrawer());
        Screens.waitUntil(() -> newAd.findViewById(R.id.progressLoadingContent).getVisibility() != android.view.View.VISIBLE);
        int ads = backend.store.ads.size();

        // the pickers answer as DataSelectionActivity and the place picker would
        CategoryModel category = new CategoryModel();
        category.setId(5L);
        category.setName("Dom i ogród");
        answer(newAd, R.id.categoryBlock, new Intent().putExtra("extra_selected_val_parcelable", category));
        GeoLocationModel place = new GeoLocationModel();
        place.setLatitude(50.06);
        place.setLongitude(19.94);
        place.setAddress("Kraków");
        answer(newAd, R.id.locationBlock, new Intent().putExtra("extra_geo_data", place));
        answer(newAd, R.id.contactBlock, new Intent().putExtra("extra_selected_val_serializable", ContactType.MESSAGE_TYPE));
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        newAd.getNewAdPresenter().onPhotoPathSelected(photo.getPath());
        Screens.waitUntil(() -> !backend.store.images.isEmpty());

        ((EditText) newAd.findViewById(R.id.title)).setText("Garden chair");
        ((EditText) newAd.findViewById(R.id.price)).setText("120");
        ((EditText) newAd.findViewById(R.id.description)).setText("A wooden garden chair");
        newAd.findViewById(R.id.publishButton).performClick();

        SuccessAddNewAdActivity success = Screens.next(newAd, SuccessAddNewAdActivity.class);
        assertEquals(ads + 1, backend.store.ads.size());
        JsonObject ad = backend.store.ads.get(ads);
        assertEquals("Garden chair", ad.get("name").getAsString());
        assertEquals(120L, ad.get("cost").getAsLong());
        assertEquals(5L, ad.get("category_id").getAsLong());
        assertEquals(1, ad.getAsJsonArray("photos").size());
        assertEquals(ad.get("id").getAsLong(), success.getIntent().getLongExtra("param_extra_ad_id", 0));
        assertTrue(newAd.isFinishing());
    }

    /** Clicks the block and answers the screen it starts with the result. */
    private static void answer(NewAdActivity newAd, int block, Intent result) throws InterruptedException {
        newAd.findViewById(block).performClick();
        Intent started = Screens.nextStarted(newAd);
        shadowOf(newAd).receiveResult(started, Activity.RESULT_OK, result);
        Screens.waitUntil(() -> true);
    }
}
