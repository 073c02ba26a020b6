package app.di;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * AppModule's entries for views and presenters whose view states or screens do not compile yet. This file is
 * left out of the build (pom.xml), like them; each entry moves back into AppModule's static block once its classes
 * compile. README.md ("Still left out") lists them.
 */
final class AppModuleLeftOut {

    static void putProviders(Map<Class<?>, Object> providers) {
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
        providers.put(com.telvovik.ipivi.ui.phone_confirmation.PhoneConfirmationPresenter.class, new com.telvovik.ipivi.ui.phone_confirmation.PhoneConfirmationViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.phone_editing.PhoneEditingPresenter.class, new com.telvovik.ipivi.ui.phone_editing.PhoneEditingViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.profile.ProfilePresenter.class, new com.telvovik.ipivi.ui.profile.ProfileViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.profile.email.EditEmailPresenter.class, new com.telvovik.ipivi.ui.profile.email.EditEmailViewStateProvider());
        providers.put(com.telvovik.ipivi.ui.profile.password.PasswordPresenter.class, new com.telvovik.ipivi.ui.profile.password.ChangePasswordViewStateProvider());
        providers.put(com.telvovik.ipivi.adlist.AdListPresenter.class, new com.telvovik.ipivi.adlist.AdListPresenterProvider());
        providers.put(com.telvovik.ipivi.presenter.view.QuickContactPresenter.class, new com.telvovik.ipivi.presenter.view.QuickContactPresenterProvider());
        providers.put(com.telvovik.ipivi.ui.sell_faster.SellFasterPresenter.class, new com.telvovik.ipivi.ui.sell_faster.SellFasterPresenterFactory());
    }

    static void putActivityModules(Map<Class<?>, List<Object>> activityModules) {
        activityModules.put(ProfileAdFragment.class, Arrays.asList(
                new com.telvovik.ipivi.adlist.AdListPresenterBinder()
        ));
    }
}
