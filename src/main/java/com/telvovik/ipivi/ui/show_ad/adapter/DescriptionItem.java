/*
 * An immutable menu entry that keeps one description string exactly as given.
 */
package com.telvovik.ipivi.ui.show_ad.adapter;

public final class DescriptionItem implements MenuItem2 {
    private final String text;

    public DescriptionItem(String description) {
        this.text = description;
    }

    public final String getText() {
        return this.text;
    }
}
