/*
 * Declares the calls that render the ad detail screen. These cover its summary and details,
 * subtitle, price, description, photos from a given position, location, and the seller's profile
 * as card, info or summary. It also covers the loading, content, empty, error, not-found, retry
 * and default states.
 */
package com.telvovik.ipivi.ui.show_ad.adapter;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.GeoLocationModel;
import com.telvovik.ipivi.data.model.PhotoModel;
import com.telvovik.ipivi.data.model.ProfileAdModel;

import java.util.List;

public interface ShowAdDetailsView {
    void showAdDetails(AdModel adModel);

    void showAdSummary(AdModel adModel);

    void showContent();

    void showDescription(String description);

    void showEmpty();

    void showError(String message);

    void showLoading();

    void showLocation(GeoLocationModel locationModel);

    void showNotFound();

    void showPhotosFrom(int viewPosition, List<PhotoModel> photos);

    void showPrice(String price);

    void showProfileCard(ProfileAdModel profileAdModel);

    void showProfileInfo(ProfileAdModel profileAdModel);

    void showProfileSummary(ProfileAdModel profileAdModel);

    void showRetry();

    void showDefaultState();

    void showSubtitle(String subtitle);

    /** The owner asks to make a closed or expired ad active again. */
    void activateAd();

    /** The "report the seller" row was tapped. */
    void hideLoading();
}
