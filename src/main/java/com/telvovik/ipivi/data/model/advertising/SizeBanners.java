/*
 * Base banner dimensions for each size class, used to scale a banner to an actual width while
 * keeping its aspect ratio.
 */
package com.telvovik.ipivi.data.model.advertising;

import kotlin.Pair;

public enum SizeBanners {
    BIG(375, 190),
    WIDE(351, 120),
    SMALL(168, 224);

    private final int height;
    private final int width;

    SizeBanners(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Keeps the given width and scales the height by width divided by base width, rounded with
     * rint. WIDE at 702 gives a scale of 2.0 and a height of 240.
     */
    public final Pair<Integer, Integer> calculateRealSize(int width) {
        float scale = ((float) width) / ((float) this.width);
        float rint = (float) java.lang.Math.rint((double) (((float) this.height) * scale));

        return new Pair<>(width, (int) rint);
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }
}
