/*
 * Starts camera and gallery pick activities, copies images into an app-named folder under the
 * public Pictures directory, and asks the media scanner to index them. Shared static state is
 * lastPhotoPath: createImageFile sets it when openCamera prepares a capture file, and
 * scanLastPhoto or ImageSaveSubscriber clear it after a scan broadcast, so scanLastPhoto belongs
 * after a camera result. saveImageToGallery returns a Single that copies only when subscribed.
 * When the camera or picker cannot start, the error text goes to the callback, or to a long toast
 * if the callback is null.
 */
package com.telvovik.ipivi.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.telvovik.ipivi.util2.CommonUtilsKt;

import com.swapix.pl.R;

import io.reactivex.Single;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;

public final class PhotoHelper {
  public static final PhotoHelper instance;
  /** The same instance, under the name the Kotlin-style callers use. */
  public static final PhotoHelper INSTANCE;

  /**
   * Absolute path of the last camera output file; null when no scan is pending.
   */
  private static String lastPhotoPath;

  // Gives ImageSaveSubscriber access to the private copy method
  public static final void accessCopyFile(PhotoHelper helper, File src, File dst) throws IOException {
    helper.copyFile(src, dst);
  }

  public static final void setLastPhotoPath(PhotoHelper helper, String path) {
    lastPhotoPath = path;
  }

  private final void copyFile(File src, File dst) throws IOException {
    FileInputStream inStream = new FileInputStream(src);
    Throwable inError = null;

    try {
      FileChannel inChannel = inStream.getChannel();
      FileOutputStream outStream = new FileOutputStream(dst);
      Throwable outError = null;

      try {
        FileChannel outChannel = outStream.getChannel();
        // Copies the whole source by transferring its channel from position 0 into the
        // destination. Each stream is closed in its finally block with the error attached.
        inChannel.transferTo(0L, inChannel.size(), outChannel);
      } catch (Throwable e) {
        outError = e;
        throw e;
      } finally {
        CloseableKt.closeFinally(outStream, outError);
      }
    } catch (Throwable e) {
      inError = e;
      throw e;
    } finally {
      CloseableKt.closeFinally(inStream, inError);
    }

  }

  private final File createImageFile(Context context) throws IOException {
    // The English locale keeps the timestamp digits ASCII. createTempFile adds a unique part, so
    // two photos taken in the same second get different names.
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
    File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));
    if (!storageDir.exists()) {
      storageDir.mkdirs();
    }

    File file = File.createTempFile("photo_" + timeStamp, ".jpg", storageDir);
    // Recorded so scanLastPhoto can broadcast this file once the camera has written it.
    lastPhotoPath = file.getAbsolutePath();
    return file;
  }

  public final Single<String> saveImageToGallery(Context context, File imageFile) {
    // Nothing is copied here; each subscription runs ImageSaveSubscriber again.
    Single<String> imageSavingSubscriber = Single.create(new ImageSaveSubscriber<Object>(imageFile, context));
    return imageSavingSubscriber;
  }

  public final File getPathFromUri(Context context, Uri uriFromIntent) {
    // Asks the content resolver for the "_data" column, which holds a file path for MediaStore
    // rows.
    Cursor cursor = context.getContentResolver().query(uriFromIntent, new String[]{"_data"}, null, null, null);
    Throwable error = null;

    String path;
    try {
      try {
        // A provider without that column makes getColumnIndexOrThrow throw
        // IllegalArgumentException, which is logged and gives a null path. A null cursor also
        // gives null.
        int columnIndex = cursor != null ? cursor.getColumnIndexOrThrow("_data") : 0;
        if (cursor != null && cursor.moveToFirst()) {
          path = cursor.getString(columnIndex);
        } else {
          path = null;
        }
      } catch (IllegalArgumentException e) {
        CommonUtilsKt.logErrorWithMessage(instance, "Error getting the path to the picture: ", e);
        path = null;
      }
    } catch (Throwable e) {
      error = e;
      throw e;
    } finally {
      CloseableKt.closeFinally(cursor, error);
    }

    // An empty or missing path returns null rather than a File for the empty name.
    if (path == null || path.length() == 0) {
      return null;
    }

    return new File(path);
  }

  public final String scanLastPhoto(Context context) {
    String path = lastPhotoPath;
    if (path != null) {
      Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
      Uri imageUri = Uri.fromFile(new File(path));
      intent.setData(imageUri);
      context.sendBroadcast(intent);
      lastPhotoPath = null;
      // Returns the file URI that was scanned, or null below when no camera path is pending.
      return imageUri.toString();
    }

    return null;
  }

  public final void openCamera(Activity activity, int requestCode, Function1<? super String, Unit> errorCallback) {
    PackageManager packageManager = activity.getPackageManager();
    // Needs both a camera feature and an activity that handles IMAGE_CAPTURE. Otherwise control
    // falls through to the error report after the block.
    if (packageManager != null && packageManager.hasSystemFeature("android.hardware.camera.any")) {
      Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
      if (intent.resolveActivity(packageManager) != null) {
        File photoFile;
        try {
          photoFile = instance.createImageFile(activity);
        } catch (IOException e) {
          CommonUtilsKt.logError(instance, e);
          photoFile = null;
        }

        if (photoFile != null) {
          Uri photoURI;
          if (Build.VERSION.SDK_INT > 19) {
            // Above API 19, a FileProvider content URI under the authority "<package>.provider" is
            // passed to the camera; older versions use a plain file URI.
            photoURI = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photoFile);
          } else {
            photoURI = Uri.fromFile(photoFile);
          }

          // "output" is the MediaStore extra key telling the camera app to write the full image to
          // this URI.
          intent.putExtra("output", photoURI);
          activity.startActivityForResult(intent, requestCode);
          return;
        }
      }
    }

    // Reached when there is no camera, no handler, or the file could not be created. The toast
    // duration 1 is the long length.
    if (errorCallback == null) {
      Toast.makeText(activity, R.string.common_error_select_picture, 1).show();
    } else {
      String message = activity.getString(R.string.common_error_select_picture);
      errorCallback.invoke(message);
    }
  }

  public final void openGallery(Activity activity, int requestCode, Function1<? super String, Unit> errorCallback) {
    try {
      activity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
    } catch (ActivityNotFoundException e) {
      CommonUtilsKt.logError(this, e);
      if (errorCallback == null) {
        Toast.makeText(activity, R.string.common_error_select_picture, 1).show();
      } else {
        String message = activity.getString(R.string.common_error_select_picture);
        errorCallback.invoke(message);
      }
    }

  }

  private PhotoHelper() {
  }

  static {
    instance = new PhotoHelper();
    // INSTANCE is the same object as instance.
    INSTANCE = instance;
  }
}
