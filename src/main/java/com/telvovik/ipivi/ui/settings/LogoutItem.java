/*
 * Data-free marker row; the settings adapter shows it as the tappable logout entry.
 */
package com.telvovik.ipivi.ui.settings;

public final class LogoutItem implements SettingsItem {
}
