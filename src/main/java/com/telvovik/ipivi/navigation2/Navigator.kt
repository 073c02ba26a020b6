/*
 * Declares every navigation request a screen can make: each go-to method names a destination and
 * its arguments, and setLoading toggles a loading state. The open methods have default bodies that
 * only forward to a go-to method, so an implementer supplies the go-to methods and both sets of
 * names behave alike.
 */
package com.telvovik.ipivi.navigation2;

import com.telvovik.ipivi.ui.show_ad.model.ShowAdSource;

interface Navigator {
    fun goToNewAdScreen()
    /**
     * A null tab means no tab is requested; openMyAds always passes one.
     */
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

    /* The names DeepLinkRouter routes to. */
    fun openUserProfile() = goToUserProfileScreen()
    fun openRegister() = goToRegistrationScreen()
    fun openNewAd() = goToNewAdScreen()
    fun openUrl(url: String) = goToUrl(url)
    fun openMyAds(selectedTab: Int) = goToMyAdsScreen(selectedTab)
    fun openAdDetails(adId: Long, showAdSource: ShowAdSource?) = goToAdDetailsScreen(adId, showAdSource)
    fun openChat(adId: Long, userId: Long) = goToChatForAd(adId, userId)
    fun openDialogs() = goToDialogsScreen()
    fun openAdsList(categoryId: Long) = goToAdsListScreen(categoryId)
    fun openProfile(userId: Long) = goToProfileScreen(userId)
    fun openFavorites() = goToFavoritesScreen()
    /**
     * openSelection goes to the notifications selection screen with an id, while
     * openAdPushSelection reaches the id-less goToSelectionScreen.
     */
    fun openSelection(selectionId: Long) = goToNotificationsSelectionScreen(selectionId)
    fun openAdPushSelection() = goToSelectionScreen()
    fun openEditAd(adId: Long) = goToEditAdScreen(adId)
    /**
     * Omitted arguments default to no source and both flags false, so openAdDetails keeps the
     * current back stack and activity.
     */
    fun goToAdDetailsScreen(
            adId: Long?,
            showAdSource: ShowAdSource? = null,
            clearStackBack: Boolean = false,
            finishCurrentActivity: Boolean = false
    )
}
