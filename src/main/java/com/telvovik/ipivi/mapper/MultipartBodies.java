/*
 * Turns an image file or path into an OkHttp multipart form part for upload. fromPath parses the
 * path as a Uri and hands its path component to fromFile, which decodes a scaled bitmap, rotates
 * it by the EXIF orientation, re-saves it as compressed JPEG and wraps that file in a
 * CountingRequestBody reporting progress to an optional callback. Both return null when there is
 * nothing to send: a null or empty path, or a file that doesn't exist. The $default and alias
 * methods let callers omit the callback through a bit mask.
 */
package com.telvovik.ipivi.mapper;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import com.telvovik.ipivi.data.remote.dto.CountingRequestBody;
import com.telvovik.ipivi.data.remote.dto.ProgressListener;
import com.telvovik.ipivi.util.ImageUtils;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class MultipartBodies {
	public static final MultipartBody.Part fromFile(File $this$convertToMultipartBodyWithFixOrientation, String nameField, final kotlin.jvm.functions.Function1<? super Double, kotlin.Unit> onProgress) {
		Intrinsics.checkParameterIsNotNull($this$convertToMultipartBodyWithFixOrientation, "$this$convertToMultipartBodyWithFixOrientation");
		Intrinsics.checkParameterIsNotNull(nameField, "nameField");
		// A missing file yields null rather than an exception; callers must handle a null part.
		if ($this$convertToMultipartBodyWithFixOrientation.exists()) {
			Bitmap scaledBitmap = ImageUtils.instance.decodeScaledBitmap($this$convertToMultipartBodyWithFixOrientation);
			Matrix exifRotationMatrix = ImageUtils.instance.getExifRotationMatrix($this$convertToMultipartBodyWithFixOrientation);
			if (exifRotationMatrix != null) {
				// Rotation produces a new bitmap, so the scaled one is recycled and replaced to
				// free its pixels early.
				Bitmap createBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), exifRotationMatrix, true);
				Intrinsics.checkExpressionValueIsNotNull(createBitmap, "Bitmap.createBitmap(scal\u2026map.height, matrix, true)");
				scaledBitmap.recycle();
				scaledBitmap = createBitmap;
			}
			File validFile = ImageUtils.instance.saveCompressedJpeg(scaledBitmap);
			// The bitmap is no longer needed once written out; recycling here frees its memory
			// before the upload.
			scaledBitmap.recycle();
			// If saving returns null, the part is built from the original file, which is neither
			// rotated nor compressed.
			if (validFile != null) {
				$this$convertToMultipartBodyWithFixOrientation = validFile;
			}
			RequestBody requestFileJpegWithFixOrientation = RequestBody.create(MediaType.parse("image/*"), $this$convertToMultipartBodyWithFixOrientation);
			// The part's filename comes from whichever file is sent, so a successful re-save
			// uploads under the saved file's name.
			String name = $this$convertToMultipartBodyWithFixOrientation.getName();
			Intrinsics.checkExpressionValueIsNotNull(requestFileJpegWithFixOrientation, "requestFile");
			// Adapts the listener interface to the optional function; with no callback the
			// progress values are dropped.
			ProgressListener progressListener = new ProgressListener() {
				@Override
				public void onRequestProgress(double progress) {
					if (onProgress != null) {
						onProgress.invoke(progress);
					}
				}
			};
			return MultipartBody.Part.createFormData(nameField, name, new CountingRequestBody(requestFileJpegWithFixOrientation, progressListener));
		}
		return null;
	}

	
	public static /* synthetic */ MultipartBody.Part fromFile$default(File file, String str, kotlin.jvm.functions.Function1 onProgress, int i, Object obj) {
		// Bit 2 of the mask marks the callback as omitted, so it is forced to null; the file and
		// field name pass through unchanged.
		if ((i & 2) != 0) {
			onProgress = null;
		}
		return fromFile(file, str, onProgress);
	}

	
	public static final MultipartBody.Part fromPath(String pathToFile, String nameField, kotlin.jvm.functions.Function1<? super Double, kotlin.Unit> onProgress) {
		Intrinsics.checkParameterIsNotNull(nameField, "nameField");
		boolean isBlank = true;
		if (!(pathToFile == null || pathToFile.length() == 0)) {
			isBlank = false;
		}
		if (isBlank) {
			return null;
		}
		Uri uri = Uri.parse(pathToFile);
		Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(pathToFile)");
		String path = uri.getPath();
		return fromFile(new File(path), nameField, onProgress);
	}

	/**
	 * fromFile under the name and default-argument form UserRepository calls: bit 2 of the mask
	 * leaves out the progress callback.
	 */
	public static MultipartBody.Part toPart$default(File file, String nameField, Object onProgress, int mask, Object marker) {
		return fromFile$default(file, nameField, (mask & 2) != 0 ? null : (kotlin.jvm.functions.Function1) onProgress, mask, marker);
	}

	/**
	 * fromPath under the name AdMappingKt calls.
	 */
	public static final MultipartBody.Part createPart(String pathToFile, String nameField, kotlin.jvm.functions.Function1<? super Double, kotlin.Unit> onProgress) {
		return fromPath(pathToFile, nameField, onProgress);
	}
}
