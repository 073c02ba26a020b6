/*
 * Data-free marker row; the settings adapter shows it with the divider layout.
 */
package com.telvovik.ipivi.ui.settings;

public final class DividerItem implements SettingsItem {
}
