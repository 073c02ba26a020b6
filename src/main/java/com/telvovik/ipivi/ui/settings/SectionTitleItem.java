/*
 * Settings row holding a heading string, which the adapter binds into a section title view.
 */
package com.telvovik.ipivi.ui.settings;

public final class SectionTitleItem implements SettingsItem {
    private final String title;

    public SectionTitleItem(String sectionTitle) {
        this.title = sectionTitle;
    }

    public final String getTitle() {
        return this.title;
    }
}
