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
        simpleDraweeView.setController(null);
    }

    public static final void loadProgressiveImage(SimpleDraweeView simpleDraweeView, String url) {
        Intrinsics.checkParameterIsNotNull(simpleDraweeView, "$this$loadProgressiveImage");
        if (url == null || url.length() == 0) {
            CommonUtilsKt.logMessage(simpleDraweeView, "Image URL is null or empty, quitting");
            return;
        }
        if (Build.VERSION.SDK_INT <= 21) {
            url = StringsKt.a(url, "", "", false, 4, null);
        }
        com.facebook.n0.l.c_2 request = com.facebook.n0.l.c_2.b(Uri.parse(url));
        request.b(true);
        if (StringsKt.b(url, "file://", false, 2, null)) {
            try {
                Uri parse = Uri.parse(url);
                Intrinsics.checkExpressionValueIsNotNull(parse, "Uri.parse(url)");
                File file = new File(parse.getPath());
                if (file.exists()) {
                    // read only the bounds to downscale large local images
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    int width = options.outWidth;
                    int height = options.outHeight;
                    if (height > 2000 || width > 2000) {
                        float scale = ((float) 2000) / ((float) Math.max(height, width));
                        Intrinsics.checkExpressionValueIsNotNull((Object) request, "request");
                        request.a(new com.facebook.n0.d.e_2((int) (((float) width) * scale), (int) (scale * ((float) height))));
                    }
                }
            } catch (Exception e) {
                CommonUtilsKt.logError(simpleDraweeView, "Error while loading local image", e);
            }
        }
        com.facebook.l0.d.b_2 controllerBuilder = com.facebook.l0.b.a.c_2.a();
        controllerBuilder.b(request.a());
        controllerBuilder.a_6(simpleDraweeView.getController());
        final String imageUrl = url;
        controllerBuilder.a(new com.facebook.l0.d.d_2<com.facebook.n0.i.e_2>() {
            @Override
            public void a(String id) {
            }

            @Override
            public void a(String id, com.facebook.n0.i.e_2 imageInfo) {
            }

            @Override
            public void a(String id, com.facebook.n0.i.e_2 imageInfo, Animatable animatable) {
            }

            @Override
            public void a(String id, Throwable throwable) {
                CommonUtilsKt.logError(this, "Failure while loading image, id = " + id + ", url = " + imageUrl, throwable);
            }

            @Override
            public void b(String id, Object callerContext) {
            }

            @Override
            public void b(String id, Throwable throwable) {
                CommonUtilsKt.logError(this, "Failure while loading intermediate image, id = " + id + ", url = " + imageUrl, throwable);
            }
        });
        simpleDraweeView.setController(((com.facebook.l0.b.a.e_2) controllerBuilder).a());
    }

    public static final void loadSvgImage(SimpleDraweeView simpleDraweeView, String url) {
        Intrinsics.checkParameterIsNotNull(simpleDraweeView, "$this$loadSvgImage");
        if (url == null || url.length() == 0) {
            CommonUtilsKt.logMessage(simpleDraweeView, "Image URL is null or empty, quitting");
            return;
        }
        com.github.twocoffeesoneteam.glidetovectoryou.e_2.a().a(simpleDraweeView.getContext()).a(Uri.parse(url), simpleDraweeView);
    }
}
