/*
 * Turns two kinds of navigation requests into Navigator calls: a NAV_KEY/NAV_VALUE pair from
 * intent extras, and a banner URL path. handleUrl tries profile, ad and category paths in turn,
 * then exact fixed paths, and finally passes the untouched url to navigator.openUrl. Both routes
 * meet in routeKeyValue and dispatchLongId, which parse numeric ids. On a bad or unknown value
 * they log and call navigator.setLoading(false) instead of navigating. The class keeps no state
 * besides the navigator.
 */
package com.telvovik.ipivi.navigation2

import android.content.Intent
import com.telvovik.ipivi.util2.logInfo
import com.telvovik.ipivi.ui.show_ad.model.ShowAdSource

class DeepLinkRouter(
    private val navigator: Navigator,
) {

    companion object {
        /**
         * Extra names that match the ones FirebaseNotificationService puts on its content intent.
         */
        private const val NAV_KEY_EXTRA_KEY = "NAV_KEY"
        private const val NAV_VALUE_EXTRA_KEY = "NAV_VALUE"

        /**
         * Values of NAV_KEY understood by routeKeyValue; handleOtherFixedPaths also reuses
         * MY_ADS_KEY and FAVORITES_KEY to reach the same screens from a URL.
         */
        private const val MY_ADS_KEY = "my_ads_key"
        private const val AD_KEY = "ad_key"
        private const val CATEGORY_KEY = "category_key"
        private const val DIALOGS_KEY = "dialogs_key"
        private const val FAVORITES_KEY = "favorites_key"
        private const val MY_PROFILE_EDIT_KEY = "my_profile_edit_key"
        private const val SELLER_PROFILE_KEY = "seller_profile_key"
        private const val ADVERT_SELECTION_ID = "advert_selection_id"
        private const val ADVERT_SELECTION_ONLY_NEWS = "advert_selection_only_news"
        private const val SELL_FASTER = "sell_faster"
    }

    /**
     * Переход по ключу NAV_KEY и значению NAV_VALUE из extras интента.
     */
    fun handleIntent(intent: Intent) {
        // Извлекаем информацию о регулируемом действии из данных в Интенте
        val navKey = intent.getStringExtra(NAV_KEY_EXTRA_KEY).orEmpty()
        // Missing extras become empty strings, so an intent with no NAV_KEY ends in
        // routeKeyValue's unknown-key branch.
        val navValue = intent.getStringExtra(NAV_VALUE_EXTRA_KEY).orEmpty()

        routeKeyValue(navKey, navValue)
    }

    // The name the search screen uses for a banner's link.
    fun openUrl(url: String) = handleUrl(url)

    /**
     * Обработка URL, пришедшего из SmartBanner.
     */
    fun handleUrl(url: String) {
        // Only the matching uses the trimmed path; the final fallback still gets the raw url.
        // Order matters: user/profile/ with an id must be caught before the fixed user/profile/
        // entry.
        val path = url.trim()

        // user/profile/$longId/ => открытие профиля пользователя
        if (handleUserProfilePath(path)) return

        // ad/$longId => открытие конкретной объявы
        if (handleAdSpecificPath(path)) return

        // category/$longId_category/ => открытие объявлений конкретной категории
        if (handleCategoryPath(url, path)) return

        // Остальные фиксированные пути
        handleOtherFixedPaths(url, path)
    }

    private fun handleAdSpecificPath(path: String): Boolean {
        return when {
            // Any ad/ path except ad/create/ is claimed here and returns true even when no id
            // parses. For example, ad/12/ leaves "12/", which opens nothing and never reaches the
            // fixed paths or openUrl.
            path.startsWith("ad/") && !path.contains("ad/create/") -> {
                // replace removes every ad/ occurrence, so ad/123 gives 123.
                path.replace("ad/", "")
                    .toLongOrNull()
                    ?.let {
                        // Если не удалось распарсить id, то никакое действие не произойдет
                        navigator.openAdDetails(it, ShowAdSource.MAIN_SCREEN)
                    }
                true
            }

            else -> false
        }
    }

    private fun handleCategoryPath(url: String, path: String): Boolean {
        return if (path.startsWith("category/")) {
            splitPath(path).run {
                // category/42/ splits to [category, 42], so 42 goes to openAdsList; a non-numeric
                // id is reported under the full url.
                if (size == 2) {
                    dispatchLongId(url, get(1)) {
                        navigator.openAdsList(it)
                    }
                } else {
                    logInfo(this@DeepLinkRouter, "Category URL for banner is not valid: [$url]")
                    navigator.setLoading(false)
                }
            }
            // Any category/ path is consumed here, valid or not.
            true
        } else {
            false
        }
    }

    @Suppress("CyclomaticComplexMethod")
    private fun handleOtherFixedPaths(url: String, path: String) {
        // Exact matches only. Plain user/profile/ reaches this point because handleUserProfilePath
        // needs three segments and this path splits into two. Anything unmatched, such as
        // user/profile/15/extra, is opened as a plain URL.
        when (path) {
            "user/my_ads/" -> routeKeyValue(MY_ADS_KEY, "")
            "user/profile/" -> navigator.openUserProfile()
            "user/favorites/" -> routeKeyValue(FAVORITES_KEY, "")
            "user/register/" -> navigator.openRegister()
            "ad/create/" -> navigator.openNewAd()
            else -> navigator.openUrl(url)
        }
    }

    private fun routeKeyValue(navKey: String, navValue: String) {
        val key = navKey.trim()
        // Keys that take a numeric id yield a lambda that runs after parsing; keys that navigate
        // directly do so and return early, skipping dispatchLongId.
        val dispatcher: (Long) -> Unit = when (key) {
            // An empty value or "1" opens state 0 and anything else opens state 1, e.g. "2" gives
            // 1.
            MY_ADS_KEY -> {
                // Пустое значение или "1" дают 0, любое другое значение - 1
                val adState = if (navValue.isEmpty() || navValue == "1") {
                    0
                } else {
                    1
                }
                navigator.openMyAds(adState)
                return
            }
            AD_KEY -> {
                { navigator.openAdDetails(it, ShowAdSource.NOTIFICATION) }
            }
            // A value with exactly one colon, e.g. "5:7", opens chat 5 for item 7. Two parts that
            // aren't longs are reported as invalid. No colon (an empty value included) or more
            // than one colon opens the dialog list.
            DIALOGS_KEY -> {
                // NAV_VALUE = "$dialogId:$itemId"
                navValue.split(":").run {
                    if (size == 2) {
                        try {
                            val dialogId = get(0).toLong()
                            val itemId = get(1).toLong()
                            navigator.openChat(dialogId, itemId)
                            return
                        } catch (e: NumberFormatException) {
                            reportInvalidExtra(key, navValue)
                            return
                        }
                    } else {
                        navigator.openDialogs()
                        return
                    }
                }
            }
            CATEGORY_KEY -> {
                { navigator.openAdsList(it) }
            }
            SELLER_PROFILE_KEY -> {
                { navigator.openProfile(it) }
            }
            FAVORITES_KEY -> {
                navigator.openFavorites()
                return
            }
            ADVERT_SELECTION_ID -> {
                { navigator.openSelection(it) }
            }
            ADVERT_SELECTION_ONLY_NEWS -> {
                navigator.openAdPushSelection()
                return
            }
            SELL_FASTER -> {
                { navigator.openEditAd(it) }
            }
            MY_PROFILE_EDIT_KEY -> {
                navigator.openUserProfile()
                return
            }
            else -> {
                // The log shows the key before trimming.
                logInfo(this, "Unknown value for NAV_KEY: [$navKey]")
                navigator.setLoading(false)
                return
            }
        }

        dispatchLongId(key, navValue, dispatcher)
    }

    private fun dispatchLongId(navKey: String, navValue: String, dispatcher: (Long) -> Unit) {
        // The dispatcher returns Unit, which isn't null, so the elvis branch runs only when the
        // value isn't a long, e.g. "abc" or "".
        navValue.toLongOrNull()
            ?.run(dispatcher)
            ?: reportInvalidExtra(navKey, navValue)
    }

    /**
     * Trims, drops one trailing slash and splits on "/": user/profile/15/ becomes [user, profile,
     * 15].
     */
    private fun splitPath(path: String) =
        path.trim()
            .let {
                if (it.endsWith("/")) {
                    it.substring(0, it.length - 1)
                } else {
                    it
                }
            }
            .split("/")

    private fun reportInvalidExtra(navKey: String, navValue: String) {
        logInfo(this, "Can't parse extra [$navKey]: value [$navValue] is not a long id")
        // Clearing the loading state is the only outcome of a bad value; nothing is opened.
        navigator.setLoading(false)
    }

    private fun handleUserProfilePath(path: String): Boolean {
        // user/profile/15/ opens profile 15, and user/profile/abc/ is reported but still returns
        // true. Any other segment count returns false and lets handleUrl keep matching. The whole
        // path serves as the key in the log.
        if (path.startsWith("user/profile/")) {
            splitPath(path).run {
                // Путь вида user/profile/$longId - последний сегмент считается id профиля
                if (size == 3) {
                    dispatchLongId(path, last()) {
                        navigator.openProfile(it)
                    }
                    return true
                }
            }
        }
        return false
    }

}
