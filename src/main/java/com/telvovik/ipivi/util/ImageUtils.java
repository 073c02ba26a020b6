/*
 * Prepares photos for upload: decodes image files, shrinks any side above 4000 px, builds an
 * orientation matrix from EXIF data, and writes a bitmap as JPEG into the external cache, lowering
 * quality until it fits under 5 MB. Only the shared instance is kept, and no other state. A decode
 * failure surfaces as an undeclared FileException, while file and EXIF IO errors are logged and
 * become null results.
 */
package com.telvovik.ipivi.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.error.FileException;
import com.telvovik.ipivi.util2.CommonUtilsKt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import kotlin.io.CloseableKt;

public final class ImageUtils {
  public static final ImageUtils instance;

  // Lowers the JPEG quality step by step until the result is under 5 MB
  private final ByteArrayOutputStream compressUnderLimit(Bitmap bitmap) {
    ByteArrayOutputStream byteResultStream = new ByteArrayOutputStream();
    // The start values 105 and a length at the limit force a first pass at quality 100. Each pass
    // drops 5, so attempts run 100, 95, …, 5 (20 at most). If even quality 5 is 5 MB or more, that
    // last output is returned anyway.
    int quality = 105;
    int length = 5242880;

    while(length >= 5242880 && quality > 5) {
      try {
        // Reset discards the previous attempt's bytes, so the measured length covers only the
        // current quality.
        byteResultStream.flush();
        byteResultStream.reset();
      } catch (IOException e) {
        CommonUtilsKt.logError(this, e);
      }

      quality -= 5;
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteResultStream);
      length = byteResultStream.toByteArray().length;
    }

    return byteResultStream;
  }

  public final File saveCompressedJpeg(Bitmap bitmap) {
    File result;
    try {
      File externalCacheDir = AdvertisementPlatformApp.Companion.getAppContext().getExternalCacheDir();
      // Names the file after the current time in milliseconds; an existing file with that name is
      // deleted and replaced.
      String name = Calendar.getInstance().getTimeInMillis() + ".jpg";
      File file = new File(externalCacheDir, name);
      if (file.exists()) {
        file.delete();
      }

      file.createNewFile();
      FileOutputStream outputStream = new FileOutputStream(file);
      Throwable error = null;

      try {
        outputStream.write(instance.compressUnderLimit(bitmap).toByteArray());
        outputStream.flush();
      } catch (Throwable e) {
        error = e;
        throw e;
      } finally {
        // Closes the stream whether or not the write threw, attaching any write error.
        CloseableKt.closeFinally(outputStream, error);
      }

      // Recycles the caller's bitmap after a successful write, so the caller must not draw it
      // afterwards.
      bitmap.recycle();
      result = file;
    } catch (IOException e) {
      CommonUtilsKt.logErrorWithMessage(this, "Error while saving and compressing bitmap", e);
      // Any IOException from creating or writing the file yields null, so callers must check the
      // result.
      result = null;
    }

    return result;
  }

  public final Bitmap decodeScaledBitmap(File file) {
    BitmapFactory.Options o = new BitmapFactory.Options();
    // A bounds-only decode fills outWidth and outHeight without allocating pixels.
    o.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(file.getAbsolutePath(), o);
    int outHeight;
    int outWidth = o.outWidth;
    outHeight = o.outHeight;
    Bitmap bitmap;
    if (outHeight <= 4000 && outWidth <= 4000) {
      bitmap = instance.decodeBitmap(file);
    } else {
      // The longer side is scaled to 4000 and the other in proportion: 8000x6000 gives 0.5 and a
      // 4000x3000 result. The full-size bitmap is still decoded first, then recycled.
      float max = (float)4000 / (float)Math.max(outHeight, outWidth);
      Bitmap unscaledBitmap = instance.decodeBitmap(file);
      Bitmap scaledBitmap = Bitmap.createScaledBitmap(unscaledBitmap, (int)(max * (float)outWidth), (int)(max * (float)outHeight), true);
      unscaledBitmap.recycle();
      bitmap = scaledBitmap;
    }

    return bitmap;
  }

  private final Bitmap decodeBitmap(File file) {
    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
    if (bitmap == null) {
      String message = "Can't decode bitmap file: " + file.getAbsolutePath();
      String name = file.getName();
      // BitmapFactory returns null for unreadable files; this raises FileException without a
      // throws clause.
      throw sneakyThrow(new FileException(message, name));
    } else {
      return bitmap;
    }
  }

  public final Matrix getExifRotationMatrix(File file) {
    Matrix matrix;
    try {
      ExifInterface exif = new ExifInterface(file.getAbsolutePath());
      // Reads the standard EXIF orientation tag, with 0 when the tag is absent.
      int orientation = exif.getAttributeInt("Orientation", 0);
      matrix = new Matrix();
      switch(orientation) {
        case 2:
          matrix.setScale(-1.0F, 1.0F);
          break;
        case 3:
          matrix.setRotate(180.0F);
          break;
        case 4:
          matrix.setRotate(180.0F);
          matrix.postScale(-1.0F, 1.0F);
          break;
        case 5:
          matrix.setRotate(90.0F);
          matrix.postScale(-1.0F, 1.0F);
          break;
        case 6:
          matrix.setRotate(90.0F);
          break;
        case 7:
          matrix.setRotate(-90.0F);
          matrix.postScale(-1.0F, 1.0F);
          break;
        case 8:
          matrix.setRotate(-90.0F);
          break;
        default:
          // Orientation 1 (normal), 0 and unknown values give null, which means no transform is
          // needed.
          matrix = null;
      }
    } catch (IOException e) {
      CommonUtilsKt.logErrorWithMessage(this, "Error while correcting image orientation", e);
      // An unreadable file also yields null, so callers cannot tell it apart from an upright
      // image.
      matrix = null;
    }

    return matrix;
  }

  // Throws the given exception without declaring it, as Kotlin code may
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private ImageUtils() {
  }

  static {
    instance = new ImageUtils();
  }
}
