/*
 * Holds the steps the new-ad tests share: opening the form, answering its pickers and uploading a
 * photo. Each step waits for the effect it causes, so callers can go on to the next step at once.
 * The photo step skips the camera screen and hands a written JPEG path to the form's presenter.
 */
package com.telvovik.ipivi.ui.new_ad;

import android.graphics.Bitmap;
import android.view.View;

import com.swapix.pl.R;
import com.telvovik.ipivi.Screens;

import java.io.File;
import java.io.FileOutputStream;

import backend.Store;

/** The new-ad screen's steps its tests share: opened from the drawer, the pickers answered, a photo uploaded. */
public final class NewAdSteps {
    /**
     * Holds only static steps and is never instantiated.
     */
    private NewAdSteps() {
    }

    /** Anna's create-ad screen opened from the drawer, once it has loaded. */
    public static NewAdActivity opened() throws InterruptedException {
        NewAdActivity newAd = Screens.start(NewAdActivity.class, Screens.newAdFromTheDrawer());
        // The loading view must hide before any block is clicked, or the clicks reach a form
        // without content.
        Screens.waitUntil(() -> newAd.findViewById(R.id.progressLoadingContent).getVisibility() != View.VISIBLE);
        return newAd;
    }

    /** The category, place and contact picked on their pickers (DataSelectionActivity, the place picker), and a photo. */
    public static void givePickersAndPhoto(NewAdActivity newAd, Store store) throws Exception {
        // Each block opens its picker, and the choice made there is what later reaches the form.
        newAd.findViewById(R.id.categoryBlock).performClick();
        Screens.choose(newAd, R.id.categoryList, "Dom i ogród", "Meble ogrodowe");
        newAd.findViewById(R.id.locationBlock).performClick();
        Screens.pickPlace(newAd, "Krak", "Kraków, Małopolskie, POL");
        newAd.findViewById(R.id.contactBlock).performClick();
        Screens.choose(newAd, R.id.listForSelect, "Messages only");
        // The photo comes last, after the pickers.
        addPhoto(newAd, store);
    }

    /** A photo taken, handed to the screen as the camera's result is, and uploaded. */
    static void addPhoto(NewAdActivity newAd, Store store) throws Exception {
        // A fresh temp file each call, so repeated calls never overwrite an earlier photo.
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The image count before the upload; the wait below needs it to grow by at least one.
        int images = store.images.size();
        // The path is given to the presenter as the camera's result would be, skipping the camera
        // screen and its intents.
        newAd.getNewAdPresenter().onPhotoPathSelected(photo.getPath());
        Screens.waitUntil("the photo uploaded", () -> store.images.size() > images);
    }
}
