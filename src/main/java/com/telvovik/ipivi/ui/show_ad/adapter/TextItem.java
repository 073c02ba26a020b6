/*
 * An immutable menu entry that keeps one text string exactly as given.
 */
package com.telvovik.ipivi.ui.show_ad.adapter;

public final class TextItem implements MenuItem2 {
    private final String text;

    public TextItem(String text) {
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }
}
