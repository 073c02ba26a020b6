/*
 * Carries out each navigation request from the single BaseAppActivity it was built with, mostly by
 * building an Intent for a destination activity and starting it. Arguments travel as intent extras
 * under string keys that the destination must read back under the same names. Ad details and ad
 * editing hand intent building to helpers. URLs and the loading state go to the activity's own
 * methods. Registration is the one screen started for a result, and it is tagged with the kind of
 * activity that opened it.
 */
package com.telvovik.ipivi.navigation2;

import android.content.Intent;

import com.telvovik.ipivi.util2.goToUrl;
import com.telvovik.ipivi.base.BaseAppActivity;
import com.telvovik.ipivi.ui.ads.list.AdsListActivity;
import com.telvovik.ipivi.ui.ads.selection.AdPushSelectionActivity;
import com.telvovik.ipivi.ui.chat.ChatActivity;
import com.telvovik.ipivi.ui.dialogs.DialogsActivity;
import com.telvovik.ipivi.ui.editProfile.EditProfileActivity;
import com.telvovik.ipivi.ui.favorites.FavoritesActivity;
import com.telvovik.ipivi.ui.myAds.MyAdsActivity;
import com.telvovik.ipivi.ui.new_ad.NewAdActivity;
import com.telvovik.ipivi.ui.profile.ProfileActivity;
import com.telvovik.ipivi.ui.register.RegisterActivity;
import com.telvovik.ipivi.ui.search.SearchActivity;
import com.telvovik.ipivi.ui.show_ad.ShowAdActivity;
import com.telvovik.ipivi.ui.show_ad.model.ShowAdSource;
import com.telvovik.ipivi.ui.sell_faster.SellFasterIntentKt.createIntent;
import com.telvovik.ipivi.ui.sell_faster.enums.AdAction;
import com.telvovik.ipivi.ui.user_profile.UserProfileActivity;

/**
 * The activity is both the Intent context and the launcher, so screens opened from here stack on
 * top of it.
 */
class NavigatorImpl(private val activity: BaseAppActivity) : Navigator {

    override fun goToNewAdScreen() {
        val intent = Intent(activity, NewAdActivity::class.java)
        activity.startActivity(intent)
    }

    override fun goToUserProfileScreen() {
        activity.startActivity(Intent(activity, UserProfileActivity::class.java))
    }

    override fun goToAdsListScreen(categoryId: Long) {
        // AdsListActivity.make builds the intent, so the category id key is set there rather than
        // here.
        activity.startActivity(AdsListActivity.make(activity, categoryId))
    }

    override fun goToChatForAd(adId: Long, userId: Long) {
        activity.startActivity(Intent(activity, ChatActivity::class.java).apply {
            // Chat and profile share the "extra_user_id" key; the chat screen also needs
            // "extra_ad_id".
            putExtra("extra_ad_id", adId)
            putExtra("extra_user_id", userId)
        })
    }

    override fun goToMyAdsScreen(selectedTab: Int?) {
        activity.startActivity(Intent(activity, MyAdsActivity::class.java).apply {
            // The tab extra is added only when a tab is given; goToMyAdsScreen(null) starts
            // MyAdsActivity with no "required_tab" at all.
            selectedTab?.let { putExtra("required_tab", selectedTab) }
        })

    }

    override fun goToAdDetailsScreen(adId: Long?, showAdSource: ShowAdSource?, clearStackBack: Boolean, finishCurrentActivity: Boolean) {
        // All four arguments pass through unchanged. When the caller omits them, the defaults come
        // from the interface declaration.
        ShowAdActivity.start(activity, adId, showAdSource, clearStackBack, finishCurrentActivity)
    }

    override fun goToUrl(url: String) {
        activity.goToUrl(url)
    }

    override fun setLoading(loading: Boolean) {
        activity.setLoadingState(loading)
    }

    override fun goToSelectionScreen() {
        activity.startActivity(Intent(activity, AdPushSelectionActivity::class.java).apply {
            // AdPushSelectionActivity is reached two ways: this boolean "EXTRA_NEWS_SELECTION"
            // with no id, or "EXTRA_SELECTION_ID" carrying a long in
            // goToNotificationsSelectionScreen.
            putExtra("EXTRA_NEWS_SELECTION", true)
        })
    }

    override fun goToProfileScreen(userId: Long) {
        activity.startActivity(Intent(activity, ProfileActivity::class.java).apply {
            putExtra("extra_user_id", userId)
        })
    }

    override fun goToDialogsScreen() {
        activity.startActivity(Intent(activity, DialogsActivity::class.java))
    }

    override fun goToNotificationsSelectionScreen(selectionId: Long) {
        activity.startActivity(Intent(activity, AdPushSelectionActivity::class.java).apply {
            putExtra("EXTRA_SELECTION_ID", selectionId)
        })
    }

    override fun goToEditAdScreen(adId: Long) {
        // The edit screen is built by the sell-faster createIntent helper with AdAction.EDIT_AD
        // and fixed flags, not by a plain Intent.
        activity.startActivity(createIntent(activity, adId, false, true, true, AdAction.EDIT_AD))
    }

    override fun goToRegistrationScreen() {
        val intent = Intent(activity, RegisterActivity::class.java)
        activity.run {
            // The extra key depends on the concrete type of the hosting activity; any activity
            // other than the ads list or search counts as the main screen.
            val fromScreenExtra = when (this) {
                is AdsListActivity -> "from_ads_list_screen"
                is SearchActivity -> "from_search"
                else -> "from_main_screen"
            }
            // Key and value are the same string; from a SearchActivity, for example, the intent
            // carries "from_search" mapped to "from_search".
            intent.putExtra(fromScreenExtra, fromScreenExtra)
            // Started for a result with request code 52, so the outcome comes back to this
            // activity's onActivityResult under that code.
            startActivityForResult(intent, 52)
        }
    }

    override fun goToEditProfileScreen() {
        activity.startActivity(Intent(activity, EditProfileActivity::class.java))
    }

    override fun goToFavoritesScreen() {
        activity.startActivity(Intent(activity, FavoritesActivity::class.java))
    }

}
