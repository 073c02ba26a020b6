/*
 * Builds three static lookup tables keyed by Class when the class is initialised, and exposes
 * read-only lookups over them. Presenter classes map to objects that provide() casts to the MVP
 * library's ViewStateProvider and asks for a view state. If the exact class has no entry,
 * provide() walks up the superclass chain. Activity, fragment and dialog classes map to ordered
 * lists of binder objects, returned by exact-class lookup only. Three view-state strategy classes
 * each map to one shared instance. The static initialiser fills every table, and no method here
 * writes to them afterwards.
 */
package app.di;

import com.telvovik.ipivi.base.BaseAppActivity;
import com.telvovik.ipivi.phoneconfirmation.BasePhoneConfirmationActivity;
import com.telvovik.ipivi.auth.view.BaseActivity;
import com.telvovik.ipivi.auth.view.BaseMvpActivity;
import com.telvovik.ipivi.navigation.BaseNavigationActivity;
import com.telvovik.ipivi.quicksearch.QuickSearchActivity;
import com.telvovik.ipivi.rateapp.RateAppDialogFragment;
import com.telvovik.ipivi.presenter.view.QuickContactFragment;
import com.telvovik.ipivi.shareapp.ShareDialog;
import com.telvovik.ipivi.adlist.ProfileAdFragment;
import com.telvovik.ipivi.ui.active_services.ActiveServiceActivity;
import com.telvovik.ipivi.ui.ads.list.AdsListActivity;
import com.telvovik.ipivi.ui.ads.selection.AdPushSelectionActivity;
import com.telvovik.ipivi.ui.auth.login.LoginActivity;
import com.telvovik.ipivi.ui.billing.GooglePlayBillingActivity;
import com.telvovik.ipivi.ui.category.SelectCategoryActivity;
import com.telvovik.ipivi.ui.chat.ChatActivity;
import com.telvovik.ipivi.ui.coupon.common.CouponBaseActivity;
import com.telvovik.ipivi.ui.coupon.select_coupon.SelectCouponActivity;
import com.telvovik.ipivi.ui.data_selection.category.SelectCategoryFragment;
import com.telvovik.ipivi.ui.data_selection.picker.SelectSpecificationFragment;
import com.telvovik.ipivi.ui.data_selection.location.SelectLocationFragment;
import com.telvovik.ipivi.ui.data_selection.select_geolocation.SelectGeolocationActivity;
import com.telvovik.ipivi.ui.deeplink.DeeplinkActivity;
import com.telvovik.ipivi.ui.dialogs.base.DialogsFragment;
import com.telvovik.ipivi.ui.dialogs.all.AllDialogsFragment;
import com.telvovik.ipivi.ui.dialogs.all.BlockedDialogsFragment;
import com.telvovik.ipivi.ui.editProfile.EditProfileActivity;
import com.telvovik.ipivi.ui.enter_email.EnterEmailActivity;
import com.telvovik.ipivi.ui.favorites.search.FavoritesSearchFragment;
import com.telvovik.ipivi.ui.favorites.presenter.FavoritesAdsFragment;
import com.telvovik.ipivi.ui.filter.FilterActivity;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.myAds.list.MyAdsFragment;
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
import com.telvovik.ipivi.ui.show_ad.delete_cause.DeleteCauseDialog;
import com.telvovik.ipivi.ui.show_ad.report.ShowAdReportFragment;
import com.telvovik.ipivi.ui.splash.SplashActivity;
import com.telvovik.ipivi.ui.sub_category.SelectSubCategoryActivity;
import com.telvovik.ipivi.ui.success_add_new_ad.SuccessAddNewAdActivity;
import com.telvovik.ipivi.ui.user_profile.UserProfileActivity;

import com.arellomobile.mvp.ViewStateProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class-keyed registry of view state providers, per-view binder lists and shared instances.
 */
public final class AppModule {

    /**
     * Keyed by presenter class. Every value must implement ViewStateProvider, because provide()
     * casts whatever it finds, and a value of any other type would throw ClassCastException there.
     * This map is created by its own initialiser, unlike the other two. Java runs that initialiser
     * before the static block because it comes earlier in the text, so the map exists when the
     * first put runs.
     */
    private static Map<Class<?>, Object> providers = new HashMap<>();
    /**
     * Keyed by exact view class, activity and fragment types alike. Each value is a fixed-size
     * list of binder instances, in the order the comment in the static block describes.
     */
    private static Map<Class<?>, List<Object>> activityModules;
    /**
     * Keyed by a strategy class, and each value is an instance of that same class, so a caller can
     * cast the result of getSingleton to the class it passed in. It is created and filled at the
     * end of the static block, and a lookup of any other class returns null.
     */
    private static Map<Class<?>, Object> singletons;

    static {
        // Every constructor on these lines runs during class initialisation. If one throws,
        // AppModule itself fails to initialise: the first access gets ExceptionInInitializerError
        // and later accesses get NoClassDefFoundError. Each provider is built once here, so all
        // requests for one key are served by that same provider object. A repeated key would
        // silently replace the earlier value, so each key must be unique.
        providers.put(com.telvovik.ipivi.ui.ads.list.AdsListPresenter.class, new com.telvovik.ipivi.ui.ads.list.AdsListPresenterFactory());
        providers.put(com.telvovik.ipivi.ui.ads.selection.AdPushSelectionPresenter.class, new com.telvovik.ipivi.ui.ads.selection.AdPushSelectionPresenterFactory());
        providers.put(com.telvovik.ipivi.ui.enter_email.EnterEmailPresenter.class, new com.telvovik.ipivi.ui.enter_email.EnterEmailViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.auth.login.LoginPresenter.class, new com.telvovik.ipivi.ui.auth.login.LoginViewStateProvider());
        providers.put(com.telvovik.ipivi.auth.view.AuthPresenter.class, new com.telvovik.ipivi.auth.view.NetworkProviderImpl());
        // provide() reaches a key either directly or through its superclass walk, when the key is
        // a superclass of the requested class and no nearer class is registered. A key that is an
        // interface is only matched directly, since getSuperclass never returns an interface.
        providers.put(com.telvovik.ipivi.presentation.phonemask.BasePhoneMaskPresenter.class, new com.telvovik.ipivi.presentation.phonemask.PhoneMaskPresenterBinder());
        providers.put(com.telvovik.ipivi.navigation.BasePresenter.class, new com.telvovik.ipivi.navigation.ImageModule());
        providers.put(com.telvovik.ipivi.rating.AbstractRatingPresenter.class, new com.telvovik.ipivi.rating.RatingPresenterProvider());
        // This BaseSearchPresenter lives in the quicksearch package. The class of the same simple
        // name in ui.search further down is a separate key, because the map compares Class
        // objects, not names.
        providers.put(com.telvovik.ipivi.quicksearch.BaseSearchPresenter.class, new com.telvovik.ipivi.quicksearch.SearchPresenterBinder());
        providers.put(com.telvovik.ipivi.phoneconfirmation.PhoneConfirmationPresenter.class, new com.telvovik.ipivi.phoneconfirmation.PhoneConfirmationPresenterProvider());
        providers.put(com.telvovik.ipivi.ui.data_selection.category.SelectCategoryPresenter.class, new com.telvovik.ipivi.ui.data_selection.category.SelectCategoryBinderProvider());
        providers.put(com.telvovik.ipivi.ui.data_selection.picker.SpecificationPresenter.class, new com.telvovik.ipivi.ui.data_selection.picker.SpecificationFragmentDelegate());
        providers.put(com.telvovik.ipivi.ui.chat.ChatPresenter.class, new com.telvovik.ipivi.ui.chat.ChatDelegateFactory());
        providers.put(com.telvovik.ipivi.ui.category.CategoryPresenter.class, new com.telvovik.ipivi.ui.category.SelectCategoryViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.deeplink.DeeplinkPresenter.class, new com.telvovik.ipivi.ui.deeplink.DeeplinkViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.dialogs.base.DialogsPresenter.class, new com.telvovik.ipivi.ui.dialogs.base.DialogsViewFactory());
        // This DialogsPresenter is a different class from the one in dialogs.base on the line
        // above, so both entries stay in the map side by side.
        providers.put(com.telvovik.ipivi.ui.dialogs.edit.input.DialogsPresenter.class, new com.telvovik.ipivi.ui.dialogs.edit.input.DialogsPresenterFactory());
        providers.put(com.telvovik.ipivi.ui.dialogs.edit.input.BlockedUsersPresenter.class, new com.telvovik.ipivi.ui.dialogs.edit.input.BlockedUsersPresenterFactory());
        providers.put(com.telvovik.ipivi.ui.favorites.presenter.BaseFavoritesPresenter.class, new com.telvovik.ipivi.ui.favorites.presenter.FavoritesDelegate());
        providers.put(com.telvovik.ipivi.ui.favorites.search.FavoritesSearchPresenter.class, new com.telvovik.ipivi.ui.favorites.search.FavoritesSearchPresenterBinder());
        providers.put(com.telvovik.ipivi.ui.filter.FilterPresenter.class, new com.telvovik.ipivi.ui.filter.SellFasterPresenter());
        providers.put(com.telvovik.ipivi.ui.main.MainPresenter.class, new com.telvovik.ipivi.ui.main.MainPresenterFactory());
        providers.put(com.telvovik.ipivi.ui.new_ad.BaseNewAdPresenter.class, new com.telvovik.ipivi.ui.new_ad.NewAdPresenterWrapper());
        providers.put(com.telvovik.ipivi.ui.password_recovery.PasswordRecoveryPresenter.class, new com.telvovik.ipivi.ui.password_recovery.PasswordRecoveryViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.register.RegisterPresenter.class, new com.telvovik.ipivi.ui.register.RegisterViewStateProvider());
        // This BaseSearchPresenter is the ui.search one. Its entry does not overwrite the
        // quicksearch entry above, and a lookup of either class returns only its own provider.
        providers.put(com.telvovik.ipivi.ui.search.BaseSearchPresenter.class, new com.telvovik.ipivi.ui.search.SearchPresenterProvider());
        providers.put(com.telvovik.ipivi.ui.settings.SettingsPresenter.class, new com.telvovik.ipivi.ui.settings.SettingsViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsPresenter.class, new com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.show_ad.ShowAdPresenter.class, new com.telvovik.ipivi.ui.show_ad.ShowAdPresenterFactory());
        providers.put(com.telvovik.ipivi.ui.splash.SplashPresenter.class, new com.telvovik.ipivi.ui.splash.SplashFactory());
        providers.put(com.telvovik.ipivi.ui.sub_category.SubCategoryPresenter.class, new com.telvovik.ipivi.ui.sub_category.SubCategoryBindingsProvider());
        providers.put(com.telvovik.ipivi.ui.success_add_new_ad.SuccessAddNewAdPresenter.class, new com.telvovik.ipivi.ui.success_add_new_ad.SuccessAddNewAdViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.user_profile.UserProfilePresenter.class, new com.telvovik.ipivi.ui.user_profile.UserProfileViewStateProvider());
        providers.put(com.telvovik.ipivi.shareapp.ShareAppBasePresenter.class, new com.telvovik.ipivi.shareapp.ShareAppPresenterFactory());
        providers.put(com.telvovik.ipivi.rateapp.RateAppPresenter.class, new com.telvovik.ipivi.rateapp.RateAppScreenComponent());
        providers.put(com.telvovik.ipivi.ui.show_ad.delete_cause.DeleteCausePresenter.class, new com.telvovik.ipivi.ui.show_ad.delete_cause.DeleteCauseViewStateFactory());
        providers.put(com.telvovik.ipivi.ui.show_ad.report.ReportPresenter.class, new com.telvovik.ipivi.ui.show_ad.report.ReportScreenFactory());
        providers.put(com.telvovik.ipivi.ui.active_services.ActiveServicePresenter.class, new com.telvovik.ipivi.ui.active_services.ActiveServiceScreen());
        providers.put(com.telvovik.ipivi.ui.billing.BillingPresenter.class, new com.telvovik.ipivi.ui.billing.BillingPresenterFactory());
        providers.put(com.telvovik.ipivi.ui.coupon.CouponPresenter.class, new com.telvovik.ipivi.ui.coupon.CouponFragmentFactory());
        providers.put(com.telvovik.ipivi.ui.coupon.select_coupon.SelectCouponPresenter.class, new com.telvovik.ipivi.ui.coupon.select_coupon.SelectCouponComponent());
        providers.put(com.telvovik.ipivi.ui.data_selection.location.LocationPresenter.class, new com.telvovik.ipivi.ui.data_selection.location.LocationViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.data_selection.select_geolocation.GeolocationPresenter.class, new com.telvovik.ipivi.ui.data_selection.select_geolocation.GeolocationProviderImpl());
        providers.put(com.telvovik.ipivi.ui.editProfile.EditProfilePresenter.class, new com.telvovik.ipivi.ui.editProfile.EditProfileViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.myAds.list.MyAdsPresenter.class, new com.telvovik.ipivi.ui.myAds.adActions.MyAdsPresenterFactory());
        providers.put(com.telvovik.ipivi.ui.new_ad_preview_photo.PreviewPhotoPresenter.class, new com.telvovik.ipivi.ui.new_ad_preview_photo.PreviewPhotoProviderImpl());
        providers.put(com.telvovik.ipivi.ui.payment_card.PaymentCardPresenter.class, new com.telvovik.ipivi.ui.payment_card.PaymentCardInjector());
        // This PhoneConfirmationPresenter from ui.phone_confirmation is distinct from the
        // phoneconfirmation one registered earlier, so each keeps its own provider.
        providers.put(com.telvovik.ipivi.ui.phone_confirmation.PhoneConfirmationPresenter.class, new com.telvovik.ipivi.ui.phone_confirmation.PhoneConfirmationViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.phone_editing.PhoneEditingPresenter.class, new com.telvovik.ipivi.ui.phone_editing.PhoneEditingViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.profile.ProfilePresenter.class, new com.telvovik.ipivi.ui.profile.ProfileViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.profile.email.EditEmailPresenter.class, new com.telvovik.ipivi.ui.profile.email.EditEmailViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.profile.password.PasswordPresenter.class, new com.telvovik.ipivi.ui.profile.password.ChangePasswordViewStateProvider());
        providers.put(com.telvovik.ipivi.adlist.AdListPresenter.class, new com.telvovik.ipivi.adlist.AdListPresenterProvider());
        providers.put(com.telvovik.ipivi.presenter.view.QuickContactPresenter.class, new com.telvovik.ipivi.presenter.view.QuickContactPresenterProvider());
        // The providers map is complete after this put, before activityModules is even created,
        // because the static block runs its statements strictly in order.
        providers.put(com.telvovik.ipivi.ui.sell_faster.SellFasterBasePresenter.class, new com.telvovik.ipivi.ui.sell_faster.SellFasterPresenterFactory());

        // Each view's own binder comes first, followed by the binders of its base classes
        activityModules = new HashMap<>();
        // Each Arrays.asList call builds new binder objects. The BaseActivityBinder here is
        // therefore a separate instance from the one in every other list: views share binders by
        // type, never by instance.
        activityModules.put(ActiveServiceActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.active_services.ActiveServiceRegistry(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        // AdsListActivity's list is its own provider followed by the three entries that make up
        // QuickSearchActivity's list below, in the same order.
        activityModules.put(AdsListActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.ads.list.AdsListPresenterProvider(),
                new com.telvovik.ipivi.quicksearch.SearchFragmentBinder(),
                new com.telvovik.ipivi.navigation.NavigationPresenterProvider(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(AdPushSelectionActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.ads.selection.AdPushSelectionPresenterBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(LoginActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.auth.login.LoginActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        // This list is only the common BaseActivityBinder that many lists end with.
        // getActivityModules does no superclass walk, so a subclass never inherits this entry. It
        // gets BaseActivityBinder only if its own list names it, as each list ending with it here
        // does.
        activityModules.put(BaseAppActivity.class, Arrays.asList(
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        // This two-entry list reappears as the tail of the ChatActivity and UserProfileActivity
        // lists below, after their own binder.
        activityModules.put(BaseActivity.class, Arrays.asList(
                new com.telvovik.ipivi.auth.view.NetworkInterceptor(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        // The same pair forms the tail of the BasePhoneConfirmationActivity, EditProfileActivity,
        // PhoneConfirmationActivity, PhoneEditingActivity and NewAdActivity lists.
        activityModules.put(BaseMvpActivity.class, Arrays.asList(
                new com.telvovik.ipivi.auth.view.MvpActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        // Worked example of the chain: BaseNavigationActivity has two entries. QuickSearchActivity
        // prepends SearchFragmentBinder to make three. AdsListActivity, MainActivity and
        // SearchActivity each prepend their own binder to make four.
        activityModules.put(BaseNavigationActivity.class, Arrays.asList(
                new com.telvovik.ipivi.navigation.NavigationPresenterProvider(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(QuickSearchActivity.class, Arrays.asList(
                new com.telvovik.ipivi.quicksearch.SearchFragmentBinder(),
                new com.telvovik.ipivi.navigation.NavigationPresenterProvider(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        // NewAdActivity's list further down is this list with NewAdPresenterProvider in front,
        // giving four entries.
        activityModules.put(BasePhoneConfirmationActivity.class, Arrays.asList(
                new com.telvovik.ipivi.phoneconfirmation.PhoneConfirmationPresenterBinder(),
                new com.telvovik.ipivi.auth.view.MvpActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(GooglePlayBillingActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.billing.BillingActivityPresenterBinders(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        // SelectCategoryActivity is a different key from SelectCategoryFragment below, and its
        // binder comes from ui.category rather than ui.data_selection.category.
        activityModules.put(SelectCategoryActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.category.SelectCategoryPresenterBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(ChatActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.chat.ChatPresenterProvider(),
                new com.telvovik.ipivi.auth.view.NetworkInterceptor(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(CouponBaseActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.coupon.common.CouponPresenterProvider(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        // This list holds the same binder types, in the same order, as the CouponBaseActivity list
        // above, but as new instances.
        activityModules.put(com.telvovik.ipivi.ui.coupon.CouponActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.coupon.common.CouponPresenterProvider(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        // SelectCouponActivity puts its own provider ahead of the two entries that make up the
        // CouponBaseActivity list.
        activityModules.put(SelectCouponActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.coupon.select_coupon.SelectCouponPresenterProvider(),
                new com.telvovik.ipivi.ui.coupon.common.CouponPresenterProvider(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        // This list has a single binder and no BaseActivityBinder after it, so a caller iterating
        // it handles exactly one object.
        activityModules.put(SelectCategoryFragment.class, Arrays.asList(
                new com.telvovik.ipivi.ui.data_selection.category.SelectCategoryPresenterBinder()
        ));
        activityModules.put(SelectGeolocationActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.data_selection.select_geolocation.GeolocationModule(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(SelectLocationFragment.class, Arrays.asList(
                new com.telvovik.ipivi.ui.data_selection.location.LocationPresenterBinder()
        ));
        activityModules.put(SelectSpecificationFragment.class, Arrays.asList(
                new com.telvovik.ipivi.ui.data_selection.picker.SpecificationFragmentBinder()
        ));
        activityModules.put(DeeplinkActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.deeplink.DeeplinkActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        // AllDialogsFragment and BlockedDialogsFragment each put their own binder before a new
        // DialogsPresenterBinder, which is the whole of this list.
        activityModules.put(DialogsFragment.class, Arrays.asList(
                new com.telvovik.ipivi.ui.dialogs.base.DialogsPresenterBinder()
        ));
        activityModules.put(AllDialogsFragment.class, Arrays.asList(
                new com.telvovik.ipivi.ui.dialogs.all.AllDialogsFragmentBinder(),
                new com.telvovik.ipivi.ui.dialogs.base.DialogsPresenterBinder()
        ));
        activityModules.put(BlockedDialogsFragment.class, Arrays.asList(
                new com.telvovik.ipivi.ui.dialogs.all.BlockedDialogsFragmentBinder(),
                new com.telvovik.ipivi.ui.dialogs.base.DialogsPresenterBinder()
        ));
        activityModules.put(EditProfileActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.editProfile.EditProfileActivityBinder(),
                new com.telvovik.ipivi.auth.view.MvpActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(EnterEmailActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.enter_email.EnterEmailActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(FavoritesAdsFragment.class, Arrays.asList(
                new com.telvovik.ipivi.ui.favorites.presenter.FavoritesPresenterBinder()
        ));
        activityModules.put(FavoritesSearchFragment.class, Arrays.asList(
                new com.telvovik.ipivi.ui.favorites.search.FavoriteSearchPresenterProvider()
        ));
        activityModules.put(FilterActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.filter.FilterActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        // MainActivity repeats the last three binder types of AdsListActivity and SearchActivity,
        // each as its own instance.
        activityModules.put(MainActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.main.MainPresenterProvider(),
                new com.telvovik.ipivi.quicksearch.SearchFragmentBinder(),
                new com.telvovik.ipivi.navigation.NavigationPresenterProvider(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(MyAdsFragment.class, Arrays.asList(
                new com.telvovik.ipivi.ui.myAds.list.MyAdsPresenterProvider()
        ));
        // This is the longest kind of list here, at four entries, made of its own provider
        // followed by the three-entry BasePhoneConfirmationActivity chain.
        activityModules.put(NewAdActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.new_ad.NewAdPresenterProvider(),
                new com.telvovik.ipivi.phoneconfirmation.PhoneConfirmationPresenterBinder(),
                new com.telvovik.ipivi.auth.view.MvpActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(PreviewPhotoActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.new_ad_preview_photo.PreviewPhotoModule(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(PasswordRecoveryActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.password_recovery.PasswordRecoveryActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(PaymentCardActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.payment_card.PaymentCardBindings(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(PhoneConfirmationActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.phone_confirmation.PhoneConfirmationActivityBinder(),
                new com.telvovik.ipivi.auth.view.MvpActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(PhoneEditingActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.phone_editing.PhoneEditingActivityBinder(),
                new com.telvovik.ipivi.auth.view.MvpActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(ProfileActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.profile.ProfilePresenterBinder(),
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
        // QuickContactFragment, RateAppDialogFragment, ShareDialog, DeleteCauseDialog,
        // ShowAdReportFragment and ProfileAdFragment each map to a single-entry list.
        activityModules.put(QuickContactFragment.class, Arrays.asList(
                new com.telvovik.ipivi.presenter.view.QuickContactFragmentBinder()
        ));
        activityModules.put(RateAppDialogFragment.class, Arrays.asList(
                new com.telvovik.ipivi.rateapp.RateAppViewInjector()
        ));
        activityModules.put(RegisterActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.register.RegisterActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(SearchActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.search.SearchPresenterBinder(),
                new com.telvovik.ipivi.quicksearch.SearchFragmentBinder(),
                new com.telvovik.ipivi.navigation.NavigationPresenterProvider(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(SellFasterActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.sell_faster.SellFasterPresenterProvider(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(SettingsActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.settings.SettingsPresenterBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(SettingsPageDetailsActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(ShareDialog.class, Arrays.asList(
                new com.telvovik.ipivi.shareapp.ShareAppPresenterProvider()
        ));
        activityModules.put(ShowAdActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.show_ad.ShowAdPresenterProvider(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(DeleteCauseDialog.class, Arrays.asList(
                new com.telvovik.ipivi.ui.show_ad.delete_cause.CausePresenterBinders()
        ));
        activityModules.put(ShowAdReportFragment.class, Arrays.asList(
                new com.telvovik.ipivi.ui.show_ad.report.ReportBinder()
        ));
        activityModules.put(SplashActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.splash.SplashPresenterProvider(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(SelectSubCategoryActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.sub_category.SelectSubCategoryActivityPresentersBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(SuccessAddNewAdActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.success_add_new_ad.SuccessAddNewAdActivityBinder(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));
        activityModules.put(ProfileAdFragment.class, Arrays.asList(
                new com.telvovik.ipivi.adlist.AdListPresenterBinder()
        ));
        // This is the last view entry. UserProfileActivity ends with the same NetworkInterceptor
        // and BaseActivityBinder pair as the BaseActivity list.
        activityModules.put(UserProfileActivity.class, Arrays.asList(
                new com.telvovik.ipivi.ui.user_profile.UserProfileActivityBinder(),
                new com.telvovik.ipivi.auth.view.NetworkInterceptor(),
                new com.telvovik.ipivi.base.activity.BaseActivityBinder()
        ));

        // Filled last. Each key is a strategy class from the MVP library's viewstate.strategy
        // package, stored with one instance of itself.
        singletons = new HashMap<>();
        // Key and value are the same class, so getSingleton(OneExecutionStateStrategy.class)
        // returns this one object to every caller.
        singletons.put(com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class, new com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy());
        singletons.put(com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy());
        singletons.put(com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class, new com.arellomobile.mvp.viewstate.strategy.SkipStrategy());
    }

    /**
     * Returns the list registered for exactly activityClass, with no superclass walk. A subclass
     * of a registered view therefore gets null unless it has its own entry, and null is also
     * returned for any class never put above. The list returned is the stored instance, shared by
     * every caller that asks for that class.
     */
    public static List<Object> getActivityModules(Class<?> activityClass) {
        return activityModules.get(activityClass);
    }

    /**
     * Exact-class lookup in singletons. It returns the shared instance for the three strategy
     * classes and null for any other class, and the caller casts the result to the class it asked
     * for.
     */
    public static Object getSingleton(Class<?> serviceClass) {
        return singletons.get(serviceClass);
    }

    /**
     * Looks up aClass itself, then each superclass in turn, until an entry is found or the chain
     * runs out. It returns that provider's getViewState() result, or null when no class in the
     * chain is registered.
     */
    public static Object provide(Class<?> aClass) {
        // Casting null yields null, so a missing key reaches the loop without throwing. A present
        // value of another type would throw ClassCastException at this cast.
        ViewStateProvider provider = (ViewStateProvider) providers.get(aClass);
        // A presenter created as a subclass of the registered one (the Dagger modules hand out
        // the Impl classes) gets the view state of its nearest registered superclass.
        for (Class<?> superclass = aClass.getSuperclass(); provider == null && superclass != null; superclass = superclass.getSuperclass()) {
            // Worked trace: let aClass be a class C that extends MainPresenter and has no entry.
            // The first get returns null, the loop takes superclass = MainPresenter, finds
            // MainPresenterFactory and stops because provider is no longer null. With no match,
            // the walk ends after Object, whose getSuperclass() is null. For Object or an
            // interface, getSuperclass() is null at once, so the body never runs. The nearest
            // registered ancestor wins, so a registered subclass shadows its parent for itself and
            // its descendants.
            provider = (ViewStateProvider) providers.get(superclass);
        }

        // getViewState() is called on every request rather than cached here, so whether callers
        // share a view state depends on the provider. A presenter with no registered ancestor
        // yields null, which the caller must handle.
        return provider != null ? provider.getViewState() : null;
    }

}
