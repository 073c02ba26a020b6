// Stand-in for GlideToVectorYou (an SVG loader on top of Glide), which no registry here serves: it
// loads the image at the URI into the ImageView through Glide. Glide decodes the raster formats; an
// SVG, which it cannot decode, leaves the view empty.
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideToVectorYou {
    private Context context;

    public static GlideToVectorYou init() {
        return new GlideToVectorYou();
    }

    public GlideToVectorYou with(Context context) {
        this.context = context;
        return this;
    }

    public void load(Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }
}
