/*
 * Copies an image file into an app-named folder under the public Pictures directory, asks the
 * media scanner to index the copy, and emits the copy's file URI as the single value of an RxJava
 * Single. PhotoHelper.saveImageToGallery wraps it in Single.create, so the work runs each time the
 * Single is subscribed, on the subscribing thread. When the source file does not exist, the Single
 * succeeds with an empty string rather than failing; an IOException thrown here reaches the
 * subscriber through Single.create's error path.
 */
package com.telvovik.ipivi.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.swapix.pl.R;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.io.IOException;

final class ImageSaveSubscriber<T> implements SingleOnSubscribe<String> {
  final File imageFile;
  final Context context;

  @Override
  public final void subscribe(SingleEmitter<String> it) throws IOException {
    String uriString = "";
    if (this.imageFile.exists()) {
      File storagePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), this.context.getString(R.string.app_name));
      if (!storagePath.exists()) {
        storagePath.mkdirs();
      }

      File newFile = new File(storagePath, this.imageFile.getName());
      if (newFile.exists()) {
        // Copy only when the image is not already the file in the gallery folder
        if (!newFile.getCanonicalPath().equals(this.imageFile.getCanonicalPath())) {
          newFile.delete();
          newFile.createNewFile();
          PhotoHelper.accessCopyFile(PhotoHelper.instance, this.imageFile, newFile);
        }
      } else {
        newFile.createNewFile();
        PhotoHelper.accessCopyFile(PhotoHelper.instance, this.imageFile, newFile);
      }

      Uri uri = Uri.fromFile(newFile);
      Intent scanFileIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
      scanFileIntent.setData(uri);
      this.context.sendBroadcast(scanFileIntent);
      // Clears PhotoHelper's pending camera path, so a later scanLastPhoto returns null instead of
      // broadcasting again.
      PhotoHelper.setLastPhotoPath(PhotoHelper.instance, null);
      uriString = uri.toString();
    }

    it.onSuccess(uriString);
  }

  ImageSaveSubscriber(File imageFile, Context context) {
    this.imageFile = imageFile;
    this.context = context;
  }
}
