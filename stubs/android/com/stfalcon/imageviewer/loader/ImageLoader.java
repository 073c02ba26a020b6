// Stand-in for stfalcon imageviewer (com.github.stfalcon:stfalcon-imageviewer), which no registry here serves.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
