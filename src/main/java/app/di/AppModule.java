package app.di;

import com.telvovik.ipivi.base.activity.BaseActivity;
import com.telvovik.ipivi.base.activity.extended.BaseGoogleObserveActivity2;
import com.telvovik.ipivi.base.activity.google.BaseGoogleActivity;
import com.telvovik.ipivi.base.activity.google.BaseGoogleMapActivity;
import com.telvovik.ipivi.base.activity.mapobserve.BaseGoogleMapObserveActivity;
import com.telvovik.ipivi.base.activity.observe.BaseGoogleObserveActivity;
import com.telvovik.ipivi.base.currentuser.BaseObserveCurrentUserActivity;
import com.telvovik.ipivi.base.fcm.BaseObserveFCMActivity;
import com.telvovik.ipivi.base.signout.SignOutActivity;
import com.telvovik.ipivi.base.user.BaseObserveUserActivity;
import com.telvovik.ipivi.ui.active_services.ActiveServiceActivity;
import com.telvovik.ipivi.ui.ads.list.AdsListActivity;
import com.telvovik.ipivi.ui.ads.selection.AdPushSelectionActivity;
import com.telvovik.ipivi.ui.auth.login.LoginActivity;
import com.telvovik.ipivi.ui.billing.GooglePlayBillingActivity;
import com.telvovik.ipivi.ui.category.SelectCategoryActivity;
import com.telvovik.ipivi.ui.chat.ChatActivity;
import com.telvovik.ipivi.ui.coupon.common.CouponActivity;
import com.telvovik.ipivi.ui.coupon.select_coupon.SelectCouponActivity;
import com.telvovik.ipivi.ui.data_selection.base.BaseDataSelectionActivity;
import com.telvovik.ipivi.ui.data_selection.end.BaseDataSelectionEndActivity;
import com.telvovik.ipivi.ui.data_selection.secondary.BaseDataSelection2Activity;
import com.telvovik.ipivi.ui.data_selection.select_geolocation.SelectGeolocationActivity;
import com.telvovik.ipivi.ui.deeplink.DeeplinkActivity;
import com.telvovik.ipivi.ui.dialogs.base.BaseDialog;
import com.telvovik.ipivi.ui.dialogs.folder.views.CreateFolderObserveFolderActivity;
import com.telvovik.ipivi.ui.dialogs.folder.views.CreateFolderObserveFolderActivity2;
import com.telvovik.ipivi.ui.editProfile.EditProfileActivity;
import com.telvovik.ipivi.ui.enter_email.EnterEmailActivity;
import com.telvovik.ipivi.ui.favorites.groups.BaseCustomActivity2;
import com.telvovik.ipivi.ui.favorites.items.BaseCustomActivity;
import com.telvovik.ipivi.ui.filter.FilterActivity;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.myAds.list.BaseCustomActivity3;
import com.telvovik.ipivi.ui.new_ad.NewAdActivity;
import com.telvovik.ipivi.ui.new_ad_preview_photo.PreviewPhotoActivity;
import com.telvovik.ipivi.ui.password_recovery.PasswordRecoveryActivity;
import com.telvovik.ipivi.ui.payment_card.PaymentCardActivity;
import com.telvovik.ipivi.ui.phone_confirmation.PhoneConfirmationActivity;
import com.telvovik.ipivi.ui.phone_editing.PhoneEditingActivity;
import com.telvovik.ipivi.ui.profile.ProfileActivity;
import com.telvovik.ipivi.ui.profile.email.EditEmailActivity;
import com.telvovik.ipivi.ui.profile.password.ChangePasswordActivity;
import com.telvovik.ipivi.ui.register.RegisterActivity;
import com.telvovik.ipivi.ui.search.SearchActivity;
import com.telvovik.ipivi.ui.sell_faster.SellFasterActivity;
import com.telvovik.ipivi.ui.settings.SettingsActivity;
import com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsActivity;
import com.telvovik.ipivi.ui.show_ad.ShowAdActivity;
import com.telvovik.ipivi.ui.show_ad.tabs.primary.BaseShowAdWithTabLayoutActivity;
import com.telvovik.ipivi.ui.show_ad.tabs.secondary.BaseShowAdWithTabLayout2Activity;
import com.telvovik.ipivi.ui.splash.SplashActivity;
import com.telvovik.ipivi.ui.sub_category.SelectSubCategoryActivity;
import com.telvovik.ipivi.ui.success_add_new_ad.SuccessAddNewAdActivity;
import com.telvovik.ipivi.ui.user_profile.UserProfileActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class-keyed registry of view state providers, per-view binder lists and shared instances.
 */
public final class AppModule {

    /**
     * Keyed by presenter class. Every value must be an MvpBase, because provide casts it
     * unchecked.
     */
    private static Map<Class<?>, Object> providers = new HashMap<>();
    /**
     * Keyed by exact view class, activity and BaseDialog types alike. Each value is a fixed-size
     * list of binder instances, in the order the comment in the static block describes.
     */
    private static Map<Class<?>, List<Object>> activityModules;
    /**
     * Holds exactly one instance per key. Nothing adds, removes or replaces entries after the
     * static block.
     */
    private static Map<Class<?>, Object> singletons;

    static {
        // All providers, binders and singletons are built eagerly when AppModule is first used. If
        // any constructor throws, class initialization fails with ExceptionInInitializerError, and
        // every later use of AppModule fails with NoClassDefFoundError. The three maps are written
        // only in this block. The JVM finishes class initialization before other threads can see
        // the class, and the accessors below only read, so the unsynchronized HashMaps are never
        // written concurrently. A second put with a key already present silently replaces the
        // earlier value.
        providers.put(com.telvovik.ipivi.ui.active_services.ActiveServicePresenter.class, new com.telvovik.ipivi.ui.active_services.ActiveServiceViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.ads.list.AdsListPresenter.class, new com.telvovik.ipivi.ui.ads.list.AdsListViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.ads.selection.AdPushSelectionPresenter.class, new com.telvovik.ipivi.ui.ads.selection.AdPushSelectionViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.auth.login.LoginPresenter.class, new com.telvovik.ipivi.ui.auth.login.LoginViewStateProvider());
        providers.put(com.telvovik.ipivi.base.activity.google.BaseGooglePresenter.class, new com.telvovik.ipivi.base.activity.google.BaseGoogleViewStateProvider());
        providers.put(com.telvovik.ipivi.base.activity.mapobserve.BaseGoogleMapObservePresenter.class, new com.telvovik.ipivi.base.activity.mapobserve.BaseGoogleMapObserveViewStateProvider());
        providers.put(com.telvovik.ipivi.base.activity.common.CommonPresenter.class, new com.telvovik.ipivi.base.activity.common.CommonViewStateProvider());
        providers.put(com.telvovik.ipivi.base.activity.observe.BaseGoogleObservePresenter.class, new com.telvovik.ipivi.base.activity.observe.BaseGoogleObserveViewStateProvider());
        providers.put(com.telvovik.ipivi.base.activity.shared.SharedPresenter.class, new com.telvovik.ipivi.base.activity.shared.SharedViewStateProvider());
        providers.put(com.telvovik.ipivi.base.activity.extended.BaseGoogleObserve2Presenter.class, new com.telvovik.ipivi.base.activity.extended.BaseGoogleObserve2ViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.billing.GooglePlayBillingPresenter.class, new com.telvovik.ipivi.ui.billing.GooglePlayBillingViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.data_selection.category.SelectCategoryPresenter.class, new com.telvovik.ipivi.ui.category.SelectCategoryViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.chat.ChatPresenter.class, new com.telvovik.ipivi.ui.chat.ChatViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.coupon.CouponPresenter.class, new com.telvovik.ipivi.ui.coupon.CouponViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.coupon.select_coupon.SelectCouponPresenter.class, new com.telvovik.ipivi.ui.coupon.select_coupon.SelectCouponViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.data_selection.base.BaseDataSelectionPresenter.class, new com.telvovik.ipivi.ui.data_selection.base.BaseDataSelectionViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.data_selection.select_geolocation.SelectGeolocationPresenter.class, new com.telvovik.ipivi.ui.data_selection.select_geolocation.SelectGeolocationViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.data_selection.secondary.BaseDataSelection2Presenter.class, new com.telvovik.ipivi.ui.data_selection.secondary.BaseDataSelection2ViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.data_selection.end.BaseDataSelectionEndPresenter.class, new com.telvovik.ipivi.ui.data_selection.end.BaseDataSelectionEndViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.deeplink.DeeplinkPresenter.class, new com.telvovik.ipivi.ui.deeplink.DeeplinkViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.dialogs.base.BaseDialogPresenter.class, new com.telvovik.ipivi.ui.dialogs.base.BaseDialogViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.dialogs.folder.presenters.CreateFolderObserveFolderPresenter.class, new com.telvovik.ipivi.ui.dialogs.folder.presenters.CreateFolderObserveFolderViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.dialogs.folder.presenters.CreateFolderObserveFolder2Presenter.class, new com.telvovik.ipivi.ui.dialogs.folder.presenters.CreateFolderObserveFolder2ViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.editProfile.EditProfilePresenter.class, new com.telvovik.ipivi.ui.editProfile.EditProfileViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.enter_email.EnterEmailPresenter.class, new com.telvovik.ipivi.ui.enter_email.EnterEmailViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.favorites.items.BaseCustomPresenter.class, new com.telvovik.ipivi.ui.favorites.items.BaseCustomViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.favorites.groups.BaseCustom2Presenter.class, new com.telvovik.ipivi.ui.favorites.groups.BaseCustom2ViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.filter.FilterPresenter.class, new com.telvovik.ipivi.ui.filter.FilterViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.main.MainPresenter.class, new com.telvovik.ipivi.ui.main.MainViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.myAds.list.page.BaseCustom3Presenter.class, new com.telvovik.ipivi.ui.myAds.list.page.BaseCustom3ViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.new_ad.NewAdPresenter.class, new com.telvovik.ipivi.ui.new_ad.NewAdViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.new_ad_preview_photo.PreviewPhotoPresenter.class, new com.telvovik.ipivi.ui.new_ad_preview_photo.PreviewPhotoViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.password_recovery.PasswordRecoveryPresenter.class, new com.telvovik.ipivi.ui.password_recovery.PasswordRecoveryViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.payment_card.PaymentCardPresenter.class, new com.telvovik.ipivi.ui.payment_card.PaymentCardViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.phone_confirmation.PhoneConfirmationPresenter.class, new com.telvovik.ipivi.ui.phone_confirmation.PhoneConfirmationViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.phone_editing.PhoneEditingPresenter.class, new com.telvovik.ipivi.ui.phone_editing.PhoneEditingViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.profile.ProfilePresenter.class, new com.telvovik.ipivi.ui.profile.ProfileViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.profile.email.EditEmailPresenter.class, new com.telvovik.ipivi.ui.profile.email.EditEmailViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.profile.password.ChangePasswordPresenter.class, new com.telvovik.ipivi.ui.profile.password.ChangePasswordViewStateProvider());
        providers.put(com.telvovik.ipivi.base.user.BaseObserveUserPresenter.class, new com.telvovik.ipivi.base.user.BaseObserveUserViewStateProvider());
        providers.put(com.telvovik.ipivi.base.fcm.BaseObserveFCMPresenter.class, new com.telvovik.ipivi.base.fcm.BaseObserveFCMViewStateProvider());
        providers.put(com.telvovik.ipivi.base.currentuser.BaseObserveCurrentUserPresenter.class, new com.telvovik.ipivi.base.currentuser.BaseObserveCurrentUserViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.register.RegisterPresenter.class, new com.telvovik.ipivi.ui.register.RegisterViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.search.SearchPresenter.class, new com.telvovik.ipivi.ui.search.SearchViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.sell_faster.SellFasterPresenter.class, new com.telvovik.ipivi.ui.sell_faster.SellFasterViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.settings.SettingsPresenter.class, new com.telvovik.ipivi.ui.settings.SettingsViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsPresenter.class, new com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsViewStateProvider());
        providers.put(com.telvovik.ipivi.base.signout.SignOutPresenter.class, new com.telvovik.ipivi.base.signout.SignOutViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.show_ad.ShowAdPresenter.class, new com.telvovik.ipivi.ui.show_ad.ShowAdViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.show_ad.tabs.primary.BaseShowAdWithTabLayoutPresenter.class, new com.telvovik.ipivi.ui.show_ad.tabs.primary.BaseShowAdWithTabLayoutViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.show_ad.tabs.secondary.BaseShowAdWithTabLayout2Presenter.class, new com.telvovik.ipivi.ui.show_ad.tabs.secondary.BaseShowAdWithTabLayout2ViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.splash.SplashPresenter.class, new com.telvovik.ipivi.ui.splash.SplashViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.sub_category.SelectSubCategoryPresenter.class, new com.telvovik.ipivi.ui.sub_category.SelectSubCategoryViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.success_add_new_ad.SuccessAddNewAdPresenter.class, new com.telvovik.ipivi.ui.success_add_new_ad.SuccessAddNewAdViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.user_profile.UserProfilePresenter.class, new com.telvovik.ipivi.ui.user_profile.UserProfileViewStateProvider());

        // Each view's own binder comes first, followed by the binders of its base classes
        activityModules = new HashMap<>();
        activityModules.put(ActiveServiceActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.active_services.ActiveServiceActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        // This list is its own binder followed by the whole BaseGoogleObserveActivity list.
        // Nothing derives one list from the other, so a change to that base list has to be copied
        // here and into the MainActivity and SearchActivity entries by hand.
        activityModules.put(AdsListActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.ads.list.AdsListActivityBinder(),
                new com.telvovik.ipivi.base.activity.observe.BaseGoogleObserveActivityBinder(),
                new com.telvovik.ipivi.base.activity.mapobserve.BaseGoogleMapObserveActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(AdPushSelectionActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.ads.selection.AdPushSelectionActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(LoginActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.auth.login.LoginActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        // Most lists end with BaseActivityBinder, and each list builds its own new instance of it,
        // so no two keys share that binder object.
        activityModules.put(BaseActivity.class, Arrays.asList(
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(BaseGoogleActivity.class, Arrays.asList(
                new com.telvovik.ipivi.base.activity.google.BaseGoogleActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(BaseGoogleMapActivity.class, Arrays.asList(
                new com.telvovik.ipivi.base.activity.google.BaseGoogleMapActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(BaseGoogleMapObserveActivity.class, Arrays.asList(
                new com.telvovik.ipivi.base.activity.mapobserve.BaseGoogleMapObserveActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        // This list appears word for word after the view's own binder in the AdsListActivity,
        // MainActivity and SearchActivity entries.
        activityModules.put(BaseGoogleObserveActivity.class, Arrays.asList(
                new com.telvovik.ipivi.base.activity.observe.BaseGoogleObserveActivityBinder(),
                new com.telvovik.ipivi.base.activity.mapobserve.BaseGoogleMapObserveActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        // NewAdActivity's entry repeats this list after its own binder.
        activityModules.put(BaseGoogleObserveActivity2.class, Arrays.asList(
                new com.telvovik.ipivi.base.activity.extended.BaseGoogleObserveActivity2Binder(),
                new com.telvovik.ipivi.base.activity.google.BaseGoogleMapActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(GooglePlayBillingActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.billing.GooglePlayBillingActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(SelectCategoryActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.category.SelectCategoryActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(ChatActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.chat.ChatActivityBinder(),
                new com.telvovik.ipivi.base.activity.google.BaseGoogleActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        // SelectCouponActivity's entry repeats this list after its own binder.
        activityModules.put(CouponActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.coupon.common.CouponActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(SelectCouponActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.coupon.select_coupon.SelectCouponActivityBinder(),
                new com.telvovik.ipivi.ui.coupon.common.CouponActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        // This entry and the other single-binder entries hold only their own binder, with no base
        // binder after it, unlike most entries.
        activityModules.put(BaseDataSelectionActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.data_selection.base.BaseDataSelectionActivityBinder()
        ));
        activityModules.put(SelectGeolocationActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.data_selection.select_geolocation.SelectGeolocationActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(BaseDataSelection2Activity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.data_selection.secondary.BaseDataSelection2ActivityBinder()
        ));
        activityModules.put(BaseDataSelectionEndActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.data_selection.end.BaseDataSelectionEndActivityBinder()
        ));
        activityModules.put(DeeplinkActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.deeplink.DeeplinkActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        // Both folder dialog entries repeat this binder after their own.
        activityModules.put(BaseDialog.class, Arrays.asList(
                new com.telvovik.ipivi.ui.dialogs.base.BaseDialogBinder()
        ));
        activityModules.put(CreateFolderObserveFolderActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.dialogs.folder.views.CreateFolderObserveFolderActivityBinder(),
                new com.telvovik.ipivi.ui.dialogs.base.BaseDialogBinder()
        ));
        activityModules.put(CreateFolderObserveFolderActivity2.class, Arrays.asList(
                new com.telvovik.ipivi.ui.dialogs.folder.views.CreateFolderObserveFolderActivity2Binder(),
                new com.telvovik.ipivi.ui.dialogs.base.BaseDialogBinder()
        ));
        activityModules.put(EditProfileActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.editProfile.EditProfileActivityBinder(),
                new com.telvovik.ipivi.base.activity.google.BaseGoogleMapActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(EnterEmailActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.enter_email.EnterEmailActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(BaseCustomActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.favorites.items.BaseCustomActivityBinder()
        ));
        activityModules.put(BaseCustomActivity2.class, Arrays.asList(
                new com.telvovik.ipivi.ui.favorites.groups.BaseCustomActivity2Binder()
        ));
        activityModules.put(FilterActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.filter.FilterActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(MainActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.main.MainActivityBinder(),
                new com.telvovik.ipivi.base.activity.observe.BaseGoogleObserveActivityBinder(),
                new com.telvovik.ipivi.base.activity.mapobserve.BaseGoogleMapObserveActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(BaseCustomActivity3.class, Arrays.asList(
                new com.telvovik.ipivi.ui.myAds.list.BaseCustomActivity3Binder()
        ));
        activityModules.put(NewAdActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.new_ad.NewAdActivityBinder(),
                new com.telvovik.ipivi.base.activity.extended.BaseGoogleObserveActivity2Binder(),
                new com.telvovik.ipivi.base.activity.google.BaseGoogleMapActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(PreviewPhotoActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.new_ad_preview_photo.PreviewPhotoActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(PasswordRecoveryActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.password_recovery.PasswordRecoveryActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(PaymentCardActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.payment_card.PaymentCardActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(PhoneConfirmationActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.phone_confirmation.PhoneConfirmationActivityBinder(),
                new com.telvovik.ipivi.base.activity.google.BaseGoogleMapActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(PhoneEditingActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.phone_editing.PhoneEditingActivityBinder(),
                new com.telvovik.ipivi.base.activity.google.BaseGoogleMapActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(ProfileActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.profile.ProfileActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(EditEmailActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.profile.email.EditEmailActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(ChangePasswordActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.profile.password.ChangePasswordActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(BaseObserveUserActivity.class, Arrays.asList(
                new com.telvovik.ipivi.base.user.BaseObserveUserActivityBinder()
        ));
        activityModules.put(BaseObserveFCMActivity.class, Arrays.asList(
                new com.telvovik.ipivi.base.fcm.BaseObserveFCMActivityBinder()
        ));
        activityModules.put(BaseObserveCurrentUserActivity.class, Arrays.asList(
                new com.telvovik.ipivi.base.currentuser.BaseObserveCurrentUserActivityBinder()
        ));
        activityModules.put(RegisterActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.register.RegisterActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(SearchActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.search.SearchActivityBinder(),
                new com.telvovik.ipivi.base.activity.observe.BaseGoogleObserveActivityBinder(),
                new com.telvovik.ipivi.base.activity.mapobserve.BaseGoogleMapObserveActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(SellFasterActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.sell_faster.SellFasterActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(SettingsActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.settings.SettingsActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(SettingsPageDetailsActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(SignOutActivity.class, Arrays.asList(
                new com.telvovik.ipivi.base.signout.SignOutActivityBinder()
        ));
        activityModules.put(ShowAdActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.show_ad.ShowAdActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(BaseShowAdWithTabLayoutActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.show_ad.tabs.primary.BaseShowAdWithTabLayoutActivityBinder()
        ));
        activityModules.put(BaseShowAdWithTabLayout2Activity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.show_ad.tabs.secondary.BaseShowAdWithTabLayout2ActivityBinder()
        ));
        activityModules.put(SplashActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.splash.SplashActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(SelectSubCategoryActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.sub_category.SelectSubCategoryActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(SuccessAddNewAdActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.success_add_new_ad.SuccessAddNewAdActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(UserProfileActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.user_profile.UserProfileActivityBinder(),
                new com.telvovik.ipivi.base.activity.google.BaseGoogleActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));

        // Each singleton is constructed here exactly once, before any caller can reach
        // getSingleton.
        singletons = new HashMap<>();
        singletons.put(app.di.scope.singletons.PrimarySingleton.class, new app.di.scope.singletons.PrimarySingleton());
        singletons.put(app.di.scope.singletons.SecondarySingleton.class, new app.di.scope.singletons.SecondarySingleton());
        singletons.put(app.di.scope.singletons.TertiarySingleton.class, new app.di.scope.singletons.TertiarySingleton());
    }

    /**
     * Matching is on the exact class. A subclass without its own entry gets null even when its
     * superclass is listed. The stored list itself is returned, not a copy. Because it comes from
     * Arrays.asList, add or remove throws UnsupportedOperationException, and set changes it for
     * every later caller.
     */
    public static List<Object> getActivityModules(Class<?> activityClass) {
        // Every instance of the same view class gets the same binder objects, because each list is
        // built only once, in the static block.
        return activityModules.get(activityClass);
    }

    /**
     * Every call with the same key returns the one instance built at class load. Lookup is by
     * exact class, so a supertype, an interface or an unregistered class gives null.
     */
    public static Object getSingleton(Class<?> serviceClass) {
        return singletons.get(serviceClass);
    }

    public static Object provide(Class<?> aClass) {
        // Lookup is by the presenter class, not by the view class. Every value in providers is
        // cast to MvpBase without a check, so an entry of another type fails with
        // ClassCastException at its first lookup, not when it is registered.
        MvpBase provider = (MvpBase) providers.get(aClass);

        // An unregistered class yields null rather than an exception, so callers must check. The
        // provider object is shared by all callers, and create() is called on it again each time
        // provide runs.
        return provider != null ? provider.create() : null;
    }

}
