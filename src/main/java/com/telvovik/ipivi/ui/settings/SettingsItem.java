/*
 * Common marker type for every row the settings adapter holds; the adapter tells rows apart with
 * instanceof checks.
 */
package com.telvovik.ipivi.ui.settings;

public interface SettingsItem {
}
