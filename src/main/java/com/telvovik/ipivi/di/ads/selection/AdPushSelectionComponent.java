/*
 * Exposes a single void inject method whose only parameter is the activity; it returns nothing.
 */
package com.telvovik.ipivi.di.ads.selection;

import com.telvovik.ipivi.ui.ads.selection.AdPushSelectionActivity;

/**
 * Lets the graph fill the injectable members of an already created selection activity.
 */
public interface AdPushSelectionComponent {

    void inject(AdPushSelectionActivity adPushSelectionActivity);
}
