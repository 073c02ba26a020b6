/*
 * Exposes the ads list presenter assembled from AdsListModule's bindings.
 */
package com.telvovik.ipivi.di.adslist;

import com.telvovik.ipivi.ui.ads.list.AdsListPresenter;

public interface AdsListComponent {

    AdsListPresenter presenter();
}
