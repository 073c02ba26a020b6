/*
 * Follows the form's photos through the preview screen, through the camera, and through a gallery
 * pick that has no row. The first test drives the form's lifecycle by hand with an
 * ActivityController. It pauses and stops the form while the preview runs, then restarts it, as
 * the system would when one screen covers another. The camera test registers a fake camera
 * activity, writes a JPEG to the file the form names in its capture intent, and hands back
 * RESULT_OK. The gallery test registers EmptyGallery as a content provider, so the form gets a
 * picture URI whose query has no rows.
 */
package com.telvovik.ipivi.ui.new_ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ui.new_ad_preview_photo.PreviewPhotoActivity;
import com.telvovik.ipivi.ui.success_add_new_ad.SuccessAddNewAdActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The create-ad form's photos: an ad refused for its missing title; a photo of the form opened in the preview, set as the cover and
 * the other one deleted there; back on the form, the title given, the ad is sent with the photos as the preview left
 * them (the form has to be running again after the preview, or the second try is never sent). A photo taken with the
 * camera: the camera gets its file through the app's FileProvider, and the photo it took is uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class NewAdPhotosTest {
    /**
     * Static and used as class and per-test rule at once; the store it exposes is what the
     * assertions read.
     */
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void aRefusedAdIsSentWithThePhotosThePreviewLeft() throws Exception {
        // Built through a controller rather than a helper, so the test can pause, stop and restart
        // this same form instance around the preview.
        ActivityController<NewAdActivity> form = Robolectric.buildActivity(NewAdActivity.class, Screens.newAdFromTheDrawer()).setup();
        NewAdActivity newAd = form.get();
        // The form shows a loading view until its content arrives; nothing may be clicked before
        // it hides.
        Screens.waitUntil(() -> newAd.findViewById(R.id.progressLoadingContent).getVisibility() != View.VISIBLE);
        NewAdSteps.givePickersAndPhoto(newAd, backend.store);
        NewAdSteps.addPhoto(newAd, backend.store);
        // Index 1 of the store's image list is taken as the second upload, which holds when the
        // list starts empty for this test; its id is what the published ad must keep.
        long second = backend.store.images.get(1).get("id").getAsLong();
        ((EditText) newAd.findViewById(R.id.price)).setText("120");
        ((EditText) newAd.findViewById(R.id.description)).setText("A blue phone");
        // The ad count before publishing; the refused press must leave it unchanged, and the later
        // accepted ad sits at this index.
        int ads = backend.store.ads.size();
        // published without a title: refused on the form, nothing sent
        newAd.findViewById(R.id.publishButton).performClick();
        TextView titleError = newAd.findViewById(R.id.titleError);
        Screens.waitUntil("the title's error", () -> newAd.getString(R.string.new_ad_validation_error_title).contentEquals(titleError.getText()));
        assertEquals(ads, backend.store.ads.size());

        // The list is laid out first so its children exist; child 1 is the second photo's
        // thumbnail.
        RecyclerView photos = Screens.layout(newAd.findViewById(R.id.listSmallPhoto));
        photos.getChildAt(1).findViewById(R.id.photo).performClick();
        // The intent the thumbnail started is captured and later used to build the preview by
        // hand, since the runner does not start it.
        Intent open = Screens.nextStarted(newAd);
        // The form is paused and stopped as a covered screen would be, so its later restart takes
        // the same path as in real use.
        form.pause().stop();
        ActivityController<PreviewPhotoActivity> preview = Robolectric.buildActivity(PreviewPhotoActivity.class, open).setup();
        ViewPager pager = preview.get().findViewById(R.id.photoPager);
        // The pager must have its adapter and stand on page 1, the tapped photo, before the cover
        // button is pressed.
        Screens.waitUntil("the preview at the second photo", () -> pager.getAdapter() != null && pager.getCurrentItem() == 1);
        // Setting the cover moves the shown photo to the front, which the wait below sees as the
        // current item becoming 0.
        Screens.click(Screens.layout(preview.get().getWindow().getDecorView()), preview.get().getString(R.string.preview_photo_set_cover));
        Screens.waitUntil("the second photo first", () -> pager.getCurrentItem() == 0);
        // the other photo, now second, is the page that offers to set it as the cover
        Screens.layout(preview.get().getWindow().getDecorView());
        // Only pages the pager has attached are children; of those, the one whose set-cover button
        // is visible is not the cover, and its delete button is pressed.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.setCoverButton).getVisibility() == View.VISIBLE) {
                pager.getChildAt(i).findViewById(R.id.deleteButton).performClick();
            }
        }
        // Deleting must leave the adapter with a single page, the new cover.
        Screens.waitUntil("one photo left", () -> pager.getAdapter().getCount() == 1);
        preview.get().findViewById(R.id.backButton).performClick();
        // The preview is torn down fully before the form restarts, so the form resumes as the top
        // screen.
        preview.pause().stop().destroy();
        // Without the restart, start and resume the form is not running again and the second press
        // sends nothing.
        form.restart().start().resume();

        // the second try, with the title: the ad is sent
        ((EditText) newAd.findViewById(R.id.title)).setText("Nokia 3310 niebieska");
        newAd.findViewById(R.id.publishButton).performClick();
        Screens.next(newAd, SuccessAddNewAdActivity.class);
        // The new ad is at index ads, the first slot after the ads held before, and must carry the
        // title given on the second try.
        assertEquals("Nokia 3310 niebieska", backend.store.ads.get(ads).get("name").getAsString());
        JsonArray published = backend.store.ads.get(ads).getAsJsonArray("photos");
        // Exactly one photo is published, and it is the one the preview kept as the cover, so the
        // deletion made there reached the form.
        assertEquals(1, published.size());
        assertEquals(second, published.get(0).getAsJsonObject().get("id").getAsLong());
    }

    @Test
    public void aPhotoTakenWithTheCameraIsUploaded() throws Exception {
        // The form is opened and loaded through the shared step.
        NewAdActivity newAd = NewAdSteps.opened();
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front, so no permission request sits between the tap and
        // the camera intent.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // the phone has a camera app, and its shared storage holds the Pictures folder
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        ShadowPackageManager device = shadowOf(app.getPackageManager());
        // The device is given a camera feature and an activity that answers ACTION_IMAGE_CAPTURE
        // in the default category, so the form's capture intent resolves to something.
        device.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Camera");
        device.addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        device.addIntentFilterForActivity(camera, capture);
        // The image count before the shot; the upload shows as this count growing.
        int images = backend.store.images.size();

        // Child 0 of the photo list holds the add-photo button while no photo has been added.
        Screens.layout((RecyclerView) newAd.findViewById(R.id.listSmallPhoto)).getChildAt(0).findViewById(R.id.addPhoto).performClick();
        // The dialog's option with the add-photo label is the camera path; the gallery path is the
        // other test's.
        Screens.click(Screens.layout(ShadowDialog.getLatestDialog().getWindow().getDecorView()), newAd.getString(R.string.new_ad_add_photo));
        // the camera app writes its photo to the file that the form hands it, in the app's Pictures folder
        ShadowActivity.IntentForResult shot;
        // Other activities may have been started before the capture intent, so started intents are
        // skipped until one with ACTION_IMAGE_CAPTURE comes up.
        do {
            shot = shadowOf(newAd).getNextStartedActivityForResult();
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(shot.intent.getAction()));
        // The URI the form put in EXTRA_OUTPUT tells where the camera is to write.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), app.getString(R.string.app_name));
        // The file is named after the URI's last path segment in the app-named Pictures folder, so
        // it lands where the form will read it back.
        try (OutputStream photo = new FileOutputStream(new File(folder, output.getLastPathSegment()))) {
            // A 40 by 30 bitmap compressed as JPEG at quality 90 is enough for a real image file
            // to upload.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        // The result carries no data intent, as a camera writing to EXTRA_OUTPUT returns, so the
        // form must use the file it named itself.
        shadowOf(newAd).receiveResult(shot.intent, Activity.RESULT_OK, null);
        Screens.waitUntil("the photo uploaded", () -> backend.store.images.size() > images);
    }

    // a gallery picture that its provider has no row for shows the picture error instead of crashing the form
    @Test
    public void aGalleryPictureWithoutARowShowsThePictureError() throws Exception {
        NewAdActivity newAd = NewAdSteps.opened();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // EmptyGallery is registered under the empty.gallery authority, so content URIs on that
        // authority reach it.
        Robolectric.setupContentProvider(EmptyGallery.class, "empty.gallery");

        Screens.layout((RecyclerView) newAd.findViewById(R.id.listSmallPhoto)).getChildAt(0).findViewById(R.id.addPhoto).performClick();
        // The gallery option is chosen, and the loop below skips started intents until the
        // ACTION_PICK one.
        Screens.click(Screens.layout(ShadowDialog.getLatestDialog().getWindow().getDecorView()), newAd.getString(R.string.new_ad_select_from_gallery));
        ShadowActivity.IntentForResult pick;
        do {
            pick = shadowOf(newAd).getNextStartedActivityForResult();
        } while (!Intent.ACTION_PICK.equals(pick.intent.getAction()));
        // The picked URI points at EmptyGallery, whose query returns no rows, so the form has no
        // picture data to read.
        shadowOf(newAd).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://empty.gallery/images/1")));
        String error = newAd.getString(R.string.common_error_select_picture);
        // The form must show the picture error in a dialog instead of failing on the empty cursor.
        Screens.waitUntil("the picture's error", () -> Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), error) != null);
    }

    /** A gallery whose pictures have no rows: each query answers an empty cursor. */
    public static class EmptyGallery extends ContentProvider {
        /**
         * Stands in for a gallery provider: it answers queries with an empty cursor and refuses
         * every write.
         */
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as started, so queries can reach it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // A cursor with the requested columns and no rows, so any move to a first row fails.
            return new MatrixCursor(projection);
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is given for any URI.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing is stored; inserts return no URI.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // No rows exist, so zero are deleted.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // No rows exist, so zero are updated.
            return 0;
        }
    }
}
