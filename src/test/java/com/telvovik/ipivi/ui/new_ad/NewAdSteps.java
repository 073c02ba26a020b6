package com.telvovik.ipivi.ui.new_ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.swapix.pl.R;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.GeoLocationModel;
import com.telvovik.ipivi.ui.new_ad.model.ContactType;

import java.io.File;
import java.io.FileOutputStream;

import backend.Store;

/** The new-ad screen's steps its tests share: opened from the drawer, the pickers answered, a photo uploaded. */
public final class NewAdSteps {
    private NewAdSteps() {
    }

    /** Anna's create-ad screen opened from the drawer, once it has loaded. */
    public static NewAdActivity opened() throws InterruptedException {
        NewAdActivity newAd = Screens.start(NewAdActivity.class, Screens.newAdFromTheDrawer());
        Screens.waitUntil(() -> newAd.findViewById(R.id.progressLoadingContent).getVisibility() != View.VISIBLE);
        return newAd;
    }

    /** The category, place and contact given as their pickers answer (DataSelectionActivity, the place picker), and a photo. */
    public static void givePickersAndPhoto(NewAdActivity newAd, Store store) throws Exception {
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
        addPhoto(newAd, store);
    }

    /** A photo taken, handed to the screen as the camera's result is, and uploaded. */
    static void addPhoto(NewAdActivity newAd, Store store) throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        int images = store.images.size();
        newAd.getNewAdPresenter().onPhotoPathSelected(photo.getPath());
        Screens.waitUntil("the photo uploaded", () -> store.images.size() > images);
    }

    /** Clicks the block and answers the picker it starts with the result. */
    private static void answer(NewAdActivity newAd, int block, Intent result) throws InterruptedException {
        newAd.findViewById(block).performClick();
        shadowOf(newAd).receiveResult(Screens.nextStarted(newAd), Activity.RESULT_OK, result);
        Screens.waitUntil(() -> true);
    }
}
