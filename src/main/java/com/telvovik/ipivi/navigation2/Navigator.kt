package com.telvovik.ipivi.navigation2;

import com.telvovik.ipivi.ui.show_ad.model.ShowAdSource;

/**
 * Screen transitions that presenters request; NavigatorImpl starts each one from its single host
 * activity.
 */
interface Navigator {
    fun goToNewAdScreen()
    fun goToMyAdsScreen(selectedTab: Int?)
    fun goToFavoritesScreen()
    fun goToDialogsScreen()
    fun goToNotificationsSelectionScreen(selectionId: Long)
    fun goToSelectionScreen()
    fun goToAdsListScreen(adsList: Long)
    fun goToProfileScreen(userId: Long)
    fun goToRegistrationScreen()
    fun goToEditProfileScreen()
    fun goToUserProfileScreen()
    fun goToEditAdScreen(adId: Long)
    fun goToUrl(url: String)
    fun goToChatForAd(adId: Long, userId: Long)
    fun setLoading(loading: Boolean)
    /**
     * Callers may pass only adId, because showAdSource defaults to null and both flags default to
     * false.
     */
    fun goToAdDetailsScreen(
            adId: Long?,
            showAdSource: ShowAdSource? = null,
            clearStackBack: Boolean = false,
            finishCurrentActivity: Boolean = false
    )
}
