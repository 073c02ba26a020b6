/*
 * Base for screens that carry the navigation drawer. Drawer clicks (profile header, sign in, sign
 * up, invite, menu items, languages) go to navigationPresenter, and the presenter answers through
 * the NavigationView methods here, each of which starts the matching screen. The presenter is
 * built by getProgressDialog2 and stored by NavigationPresenterProvider's binder. Each resume asks
 * the presenter to refresh the user, counters, languages, menu items and coupons. A successful
 * login or registration, returned under request codes 51 and 52, refreshes the user again.
 * Subclasses supply how the drawer closes and which item is highlighted.
 */
package com.telvovik.ipivi.navigation;

import android.content.Intent;
import android.os.Bundle;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.di.navigation.NavigationModule;
import com.telvovik.ipivi.base.BaseAppActivity;
import com.telvovik.ipivi.ui.ads.list.AdsListActivity;
import com.telvovik.ipivi.ui.auth.login.LoginActivity;
import com.telvovik.ipivi.ui.coupon.CouponActivity;
import com.telvovik.ipivi.ui.dialogs.DialogsActivity;
import com.telvovik.ipivi.ui.editProfile.EditProfileActivity;
import com.telvovik.ipivi.ui.favorites.FavoritesActivity;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.myAds.MyAdsActivity;
import com.telvovik.ipivi.ui.new_ad.NewAdActivity;
import com.telvovik.ipivi.ui.register.RegisterActivity;
import com.telvovik.ipivi.ui.search.SearchActivity;
import com.telvovik.ipivi.ui.settings.SettingsActivity;
import com.telvovik.ipivi.ui.user_profile.UserProfileActivity;
import com.telvovik.ipivi.util.Language;
import com.telvovik.ipivi.util3.IntentLauncher;
import com.telvovik.ipivi.util3.LanguageManager;
import com.swapix.pl.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

abstract public class BaseNavigationActivity extends BaseAppActivity implements NavigationView, DrawerAdapter.NavigationListener, LanguageAdapter.LanguageClickListener {

    /**
     * Assigned by NavigationPresenterBinder.bind; the lifecycle methods and every click handler
     * dereference it without a null check, so it must be set before they run.
     */
    public BasePresenter navigationPresenter;

    public final BasePresenter getProgressDialog2() {
        // Builds the presenter from a subcomponent of the application graph extended with a new
        // NavigationModule; the binder's providePresenter calls this to obtain the instance.
        return AdvertisementPlatformApp.Companion.getAppComponent().plus(new NavigationModule()).getPresenter();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NavItem currentItem = getCurrentNavItem();
        // A null item from the subclass clears the drawer selection, so a screen outside the menu
        // highlights no entry; selection goes through NavItem's companion rather than this
        // activity.
        if (currentItem != null) {
            NavItem.Companion.selectItem(currentItem);
        } else {
            NavItem.Companion.clearSelection();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from login, registration or any other screen
        // re-reads all drawer data.
        navigationPresenter.refreshUser();
        navigationPresenter.refreshCounters();
        navigationPresenter.refreshLanguages();
        navigationPresenter.refreshMenuItems();
        navigationPresenter.refreshCoupons();
    }

    @Override
    protected void onPause() {
        super.onPause();
        navigationPresenter.onViewPaused();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        navigationPresenter.release();
    }

    @Override
    public void onEditProfileClick() {
        navigationPresenter.onEditProfileClicked();
    }

    @Override
    public void onSignInClick() {
        navigationPresenter.onSignInClicked();
    }

    @Override
    public void onSignUpClick() {
        navigationPresenter.onSignUpClicked();
    }

    @Override
    public void clickInviteFriends() {
        // The language is resolved once per activity through appLanguageLazy and reused for later
        // invites.
        navigationPresenter.onInviteFriendsClicked(getAppLanguage());
    }

    @Override
    public void onItemClick(NavItem navigationItem) {
        navigationPresenter.onNavigationItemSelected(navigationItem);
        closeDrawer();
    }

    @Override
    public void onLanguageSelected(Language availableLanguage) {
        navigationPresenter.onLanguageSelected(availableLanguage);
    }

    @Override
    public void onProfileClick() {
        startActivity(new Intent(this, UserProfileActivity.class));
    }

    @Override
    public void goToAuthorization() {
        // Request code 51 is matched in onActivityResult, where RESULT_OK refreshes the drawer's
        // user.
        startActivityForResult(new Intent(this, LoginActivity.class), 51);
    }

    @Override
    public void goToRegistration() {
        // AdsListActivity is tested before SearchActivity, and any other subclass counts as the
        // main screen.
        String source;
        if (this instanceof AdsListActivity) {
            source = "from_ads_list_screen";
        } else if (this instanceof SearchActivity) {
            source = "from_search";
        } else {
            source = "from_main_screen";
        }
        Intent i = new Intent(this, RegisterActivity.class);
        // Key and value are the same string, so the extra can be found by its key alone; from
        // SearchActivity it is from_search mapped to from_search.
        i.putExtra(source, source);
        startActivityForResult(i, 52);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only codes 51 and 52 with RESULT_OK refresh the user; a cancelled result or any other
        // request code leaves the drawer as it is.
        switch (requestCode) {
            case 52: {
                if (resultCode == RESULT_OK) {
                    navigationPresenter.refreshUser();
                }
                break;
            }
            case 51: {
                if (resultCode == RESULT_OK) {
                    navigationPresenter.refreshUser();
                }
                break;
            }
        }
    }

    @Override
    public void goToHome() {
        Intent i = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes the existing task before MainActivity starts,
        // so Back cannot return to the screens that were open.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    @Override
    public void goToMessages() {
        startActivity(new Intent(this, DialogsActivity.class));
    }

    @Override
    public void goToFavorites() {
        startActivity(new Intent(this, FavoritesActivity.class));
    }

    @Override
    public void goToCreateAd() {
        Intent intent = new Intent(this, NewAdActivity.class);
        intent.putExtra("extra_from", "navigation");
        startActivity(intent);
    }

    @Override
    public void goToEditProfile() {
        startActivity(new Intent(this, EditProfileActivity.class));
    }

    @Override
    public void goToCoupons() {
        Intent intent = new Intent(this, CouponActivity.class);
        // The new-ad screen gets the fixed value navigation, but coupons receive the caller's
        // simple class name, such as MainActivity.
        intent.putExtra("extra_from", getClass().getSimpleName());
        startActivity(intent);
    }

    @Override
    public void goToMyAds(Integer requiredTab) {
        Intent intent = new Intent(this, MyAdsActivity.class);
        if (requiredTab != null) {
            intent.putExtra("required_tab", requiredTab.intValue());
        }
        startActivity(intent);
    }

    @Override
    public void inviteFriends(String mobileUrl) {
        // When shareText returns false, the user sees the generic error dialog.
        if (!IntentLauncher.shareText(this, mobileUrl)) {
            showErrorDialog(getString(R.string.common_undefined_error), true, null);
        }
    }

    @Override
    public void changeLanguage(Language availableLanguage) {
        restartWithLanguage(availableLanguage.getCode(), true);
    }

    @Override
    public void goToSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    /**
     * Sets the title from the activity's label again; MainActivity does so before it opens the drawer.
     */
    protected void applyActivityLabel() {
        try {
            // labelRes is 0 when the manifest gives the activity no label resource, and the title
            // is then left unchanged; a missing component is logged instead of thrown.
            int label = getPackageManager().getActivityInfo(getComponentName(), 0).labelRes;
            if (label != 0) {
                setTitle(label);
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            com.telvovik.ipivi.util2.CommonUtilsKt.logError(this, e);
        }
    }

    protected final void notifyAdapterItemChanged(DrawerAdapter adapter, int unreadCount) {
        // runOnUiThread runs the badge update at once when already on the UI thread, or posts it
        // there from any other thread.
        runOnUiThread(new ItemChangeRunnable(adapter, unreadCount));
    }

    private final String getAppLanguage() {
        // The first call runs AppLanguageInitializer; later calls return the same cached code for
        // the life of this activity instance.
        return appLanguageLazy.getValue();
    }

    // Resolved on first access
    private final Lazy<String> appLanguageLazy = LazyKt.lazy(new AppLanguageInitializer());

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public abstract void closeDrawer();

    /**
     * Read once in onCreate; null means no drawer item is selected.
     */
    public abstract NavItem getCurrentNavItem();

    /**
     * An inner class, so it can pass the enclosing activity to LanguageManager as the context for
     * the lookup.
     */
    final class AppLanguageInitializer extends Lambda<String> implements Function0<String> {

        AppLanguageInitializer() {
            super(0);
        }

        @Override
        public final String invoke() {
            return LanguageManager.INSTANCE.getLanguage(BaseNavigationActivity.this);
        }
    }

}
