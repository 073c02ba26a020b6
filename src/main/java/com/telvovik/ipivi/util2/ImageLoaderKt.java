/*
 * Loads remote, local and SVG images into Fresco SimpleDraweeViews. loadProgressiveImage builds a
 * Fresco request with progressive rendering, shrinks oversized local files, reuses the view's
 * current controller and attaches a listener that only logs failures with the URL. loadSvgImage
 * hands the URL to GlideToVectorYou instead of Fresco, and resetImage clears the view's
 * controller. Both load methods log and return early when the URL is null or empty, so any
 * previous image stays in place.
 */
package com.telvovik.ipivi.util2;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;

import com.facebook.drawee.view.SimpleDraweeView;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ImageLoaderKt {
    public static final void resetImage(SimpleDraweeView simpleDraweeView) {
        Intrinsics.checkParameterIsNotNull(simpleDraweeView, "$this$reset");
        // A null controller detaches the current image request, so the view stops showing the
        // loaded image.
        simpleDraweeView.setController(null);
    }

    public static final void loadProgressiveImage(SimpleDraweeView simpleDraweeView, String url) {
        Intrinsics.checkParameterIsNotNull(simpleDraweeView, "$this$loadProgressiveImage");
        if (url == null || url.length() == 0) {
            CommonUtilsKt.logMessage(simpleDraweeView, "Image URL is null or empty, quitting");
            return;
        }
        if (Build.VERSION.SDK_INT <= 21) {
            url = StringsKt.replace(url, "", "", false);
        }
        com.facebook.imagepipeline.request.ImageRequestBuilder request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        // Progressive rendering lets progressive JPEGs show lower-quality passes while the rest of
        // the file downloads.
        request.setProgressiveRenderingEnabled(true);
        if (StringsKt.startsWith(url, "file://", false)) {
            try {
                Uri parse = Uri.parse(url);
                Intrinsics.checkExpressionValueIsNotNull(parse, "Uri.parse(url)");
                File file = new File(parse.getPath());
                if (file.exists()) {
                    // read only the bounds to downscale large local images
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight,
                    // without allocating pixels. If the file cannot be decoded, both are set to -1
                    // and no resize is applied.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    int width = options.outWidth;
                    int height = options.outHeight;
                    if (height > 2000 || width > 2000) {
                        // The longer side is scaled down to 2000 and the other side by the same
                        // factor, which keeps the aspect ratio. Example: 4000 x 3000 gives a scale
                        // of 0.5 and a resize to 2000 x 1500, while 1800 x 1200 is left alone.
                        float scale = ((float) 2000) / ((float) Math.max(height, width));
                        Intrinsics.checkExpressionValueIsNotNull((Object) request, "request");
                        request.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions((int) (((float) width) * scale), (int) (scale * ((float) height))));
                    }
                }
            } catch (Exception e) {
                // Any failure while reading the local file is logged, and the request continues
                // without resize options.
                CommonUtilsKt.logError(simpleDraweeView, "Error while loading local image", e);
            }
        }
        com.facebook.drawee.controller.AbstractDraweeControllerBuilder controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
        controllerBuilder.setImageRequest(request.build());
        // Passing the old controller lets Fresco reuse it rather than set up a fresh one for each
        // load.
        controllerBuilder.setOldController(simpleDraweeView.getController());
        final String imageUrl = url;
        controllerBuilder.setControllerListener(new com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
            @Override
            public void onRelease(String id) {
            }

            @Override
            public void onIntermediateImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo) {
            }

            @Override
            public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // Only failures are logged, with the request id and the URL; the success, submit
                // and release callbacks do nothing.
                CommonUtilsKt.logError(this, "Failure while loading image, id = " + id + ", url = " + imageUrl, throwable);
            }

            @Override
            public void onSubmit(String id, Object callerContext) {
            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {
                CommonUtilsKt.logError(this, "Failure while loading intermediate image, id = " + id + ", url = " + imageUrl, throwable);
            }
        });
        // The cast holds because Fresco.newDraweeControllerBuilder returns a
        // PipelineDraweeControllerBuilder. The built controller replaces the view's current one.
        simpleDraweeView.setController(((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) controllerBuilder).build());
    }

    public static final void loadSvgImage(SimpleDraweeView simpleDraweeView, String url) {
        Intrinsics.checkParameterIsNotNull(simpleDraweeView, "$this$loadSvgImage");
        if (url == null || url.length() == 0) {
            CommonUtilsKt.logMessage(simpleDraweeView, "Image URL is null or empty, quitting");
            return;
        }
        // GlideToVectorYou loads the SVG using the view's context and draws it into the view as an
        // ImageView.
        com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou.init().with(simpleDraweeView.getContext()).load(Uri.parse(url), simpleDraweeView);
    }
}
