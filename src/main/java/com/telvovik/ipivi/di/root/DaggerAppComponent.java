/*
 * Builds the app's object graph by hand from javax.inject Providers: the outer class holds
 * app-wide services, and each private inner class wires the providers behind one screen or
 * feature. The constructor runs initialize once, which fills every root field in dependency order.
 * The inner classes read those fields through DaggerAppComponent.this, so singletons such as the
 * API service, auth repository, Room database and analytics facade are shared by all of them.
 * Providers wrapped in DoubleCheck hand out one cached instance per holder, while bare factory
 * providers are asked again on each get(). Callers reach the graph only through
 * builder().appModule(...).build(), call a feature method with its module to get a fresh inner
 * component, and then ask that component for its presenter.
 */
package com.telvovik.ipivi.di.root;

import android.app.Application;
import android.content.Context;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.api.DeeplinkRulesService;
import com.telvovik.ipivi.api.GeocodeService;
import com.telvovik.ipivi.api.MessengerRestService;
import com.telvovik.ipivi.mapper.AdMapper;
import com.telvovik.ipivi.core.mapper.AdMapper_Factory;
import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.core.repository.AdRepository_Factory;
import com.telvovik.ipivi.repository.BannerRepository;
import com.telvovik.ipivi.repository.BannerRepository_Factory;
import com.telvovik.ipivi.repository.BlockedUserRepository;
import com.telvovik.ipivi.repository.RemoteSpecificationSourceFactory;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.core.repository.CategoryRepository_Factory;
import com.telvovik.ipivi.repository.SliderRepository;
import com.telvovik.ipivi.repository.ConfigRepository_Factory;
import com.telvovik.ipivi.repository.SettingsRepositoryFactory;
import com.telvovik.ipivi.core.repository.SystemRepository;
import com.telvovik.ipivi.repository.CouponRepository;
import com.telvovik.ipivi.repository.DeeplinkRulesRepository;
import com.telvovik.ipivi.repository.DialogRepository;
import com.telvovik.ipivi.repository.DialogRepositoryFactory;
import com.telvovik.ipivi.repository.FavoriteSearchRepository;
import com.telvovik.ipivi.repository.FirebaseTokenRepository;
import com.telvovik.ipivi.repository.FirebaseTokenRepositoryFactory;
import com.telvovik.ipivi.repository.GooglePlayBillingRepository;
import com.telvovik.ipivi.core.repository.PageRepository_Factory;
import com.telvovik.ipivi.repository.PaymentRepository;
import com.telvovik.ipivi.repository.ApiRepositoryFactory;
import com.telvovik.ipivi.core.repository.RecordRepository_Factory;
import com.telvovik.ipivi.repository.SmsVerificationRepository;
import com.telvovik.ipivi.repository.SmsVerificationRepositoryFactory;
import com.telvovik.ipivi.repository.SocialNetworkRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.core.repository.UserRepository_Factory;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.IntentChooser;
import com.telvovik.ipivi.service2.CentrifugeClient;
import com.telvovik.ipivi.service2.ConditionChecker;
import com.telvovik.ipivi.service2.LoginSignal;
import com.telvovik.ipivi.service2.PhotoUploadManager;
import com.telvovik.ipivi.service2.RateAppStore;
import com.telvovik.ipivi.service2.RemoteConfigSource;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.analytics.FacebookAnalytics;
import com.telvovik.ipivi.analytics.FirebaseEventTracker;
import com.telvovik.ipivi.data.local.database.AppRoomDatabase;
import com.telvovik.ipivi.data.local.database.AppSettingsStorage;
import com.telvovik.ipivi.data.local.database.AppSettingsStorageFactory;
import com.telvovik.ipivi.data.local.database.SessionStorage;
import com.telvovik.ipivi.data.local.database.dao.AdDao;
import com.telvovik.ipivi.data.local.database.dao.CacheInfoDao;
import com.telvovik.ipivi.data.local.database.dao.CategoryDao;
import com.telvovik.ipivi.data.local.database.dao.ComplaintDao;
import com.telvovik.ipivi.data.local.database.dao.NewAdSummaryDao;
import com.telvovik.ipivi.data.local.database.dao.PageDao;
import com.telvovik.ipivi.data.local.database.dao.RecordDao;
import com.telvovik.ipivi.data.local.database.dao.SpecificationDao;
import com.telvovik.ipivi.data.services.centrifuge.Client;
import com.telvovik.ipivi.di.activeservices.ActiveServicesComponent;
import com.telvovik.ipivi.di.activeservices.ActiveServicesModule;
import com.telvovik.ipivi.di.adslist.AdsListComponent;
import com.telvovik.ipivi.di.adslist.AdsListModule;
import com.telvovik.ipivi.di.adslist.AdsListModule_ProvideAdsUseCaseFactory;
import com.telvovik.ipivi.di.adslist.AdsListModule_ProvidePresenterFactory;
import com.telvovik.ipivi.di.adslist.AdsListModule_ProvideBaseFavoriteUseCaseFactory;
import com.telvovik.ipivi.di.ads.selection.AdPushSelectionComponent;
import com.telvovik.ipivi.di.selection.SelectionModule;
import com.telvovik.ipivi.di.selection.SelectionPresenterFactory;
import com.telvovik.ipivi.di.selection.SelectionUseCaseFactory;
import com.telvovik.ipivi.di.selection.FavoriteUseCaseFactory;
import com.telvovik.ipivi.di.auth.AuthComponent;
import com.telvovik.ipivi.di.auth.AuthModule;
import com.telvovik.ipivi.di.auth.AuthPresenterFactory;
import com.telvovik.ipivi.di.auth.AuthUseCaseFactory;
import com.telvovik.ipivi.di.billing.BillingComponent;
import com.telvovik.ipivi.di.billing.BillingModule;
import com.telvovik.ipivi.di.billing.BillingPresenterFactory;
import com.telvovik.ipivi.di.billing.GooglePlayBillingUseCaseFactory;
import com.telvovik.ipivi.di.blockedusers.BlockedUsersComponent;
import com.telvovik.ipivi.di.blockedusers.BlockedUsersModule;
import com.telvovik.ipivi.di.blockedusers.BlockedUsersModule_ProvideBlockedUsersPresenterFactory;
import com.telvovik.ipivi.di.blockedusers.BlockedUsersModule_ProvideBlockedUsersUseCaseFactory;
import com.telvovik.ipivi.di.category.CategoryComponent;
import com.telvovik.ipivi.di.category.CategoryModule;
import com.telvovik.ipivi.di.category.CategoryPresenterFactory;
import com.telvovik.ipivi.di.category.CategoryUseCaseFactory;
import com.telvovik.ipivi.chat.di.ChatComponent;
import com.telvovik.ipivi.chat.di.ChatModule;
import com.telvovik.ipivi.chat.di.ChatPresenterFactory;
import com.telvovik.ipivi.chat.di.ChatUseCaseFactory;
import com.telvovik.ipivi.di.complaint.ComplaintComponent;
import com.telvovik.ipivi.di.complaint.ComplaintModule;
import com.telvovik.ipivi.di.showad.ComplaintUseCaseFactory;
import com.telvovik.ipivi.di.coupon.CouponComponent;
import com.telvovik.ipivi.di.coupon.CouponModule;
import com.telvovik.ipivi.di.coupon.CouponModule_ProvideCouponPresenterFactory;
import com.telvovik.ipivi.di.coupon.CouponModule_ProvideCouponUseCaseFactory;
import com.telvovik.ipivi.di.deeplink.DeeplinkComponent;
import com.telvovik.ipivi.di.deeplink.DeeplinkModule;
import com.telvovik.ipivi.di.deeplink.DeeplinkModule_ProvideBrowsableUriResolverServiceFactory;
import com.telvovik.ipivi.di.deeplink.DeeplinkModule_ProvideDeeplinkPresenterFactory;
import com.telvovik.ipivi.di.deeplink.DeeplinkModule_ProvideDeeplinkUseCaseFactory;
import com.telvovik.ipivi.di.deeplink.DeeplinkModule_ProvideSplashUseCaseFactory;
import com.telvovik.ipivi.di.deletecause.DeleteCauseComponent;
import com.telvovik.ipivi.di.showad2.ListCauseForDeleteAdModule;
import com.telvovik.ipivi.di.showad2.ListCauseForDeleteAdPresenterFactory;
import com.telvovik.ipivi.di.showad2.ListCauseForDeleteAdUseCaseFactory;
import com.telvovik.ipivi.di.dialogs.DialogsComponent;
import com.telvovik.ipivi.di.dialogs.DialogsModule;
import com.telvovik.ipivi.di.dialogs.DialogsAnalyticsPresenterFactory;
import com.telvovik.ipivi.di.dialogs.UnreadDialogsPresenterFactory;
import com.telvovik.ipivi.di.dialogs.DialogsSocketPresenterFactory;
import com.telvovik.ipivi.editprofile.di.EditProfileComponent;
import com.telvovik.ipivi.editprofile.di.EditProfileModule;
import com.telvovik.ipivi.editprofile.di.EditProfilePresenterFactory;
import com.telvovik.ipivi.editprofile.di.EditProfileUseCaseFactory;
import com.telvovik.ipivi.enteremail.di.EnterEmailComponent;
import com.telvovik.ipivi.enteremail.di.EnterEmailModule;
import com.telvovik.ipivi.enteremail.di.EnterEmailUseCaseFactory;
import com.telvovik.ipivi.enteremail.di.EnterEmailPresenterFactory;
import com.telvovik.ipivi.di.filter.FilterModule;
import com.telvovik.ipivi.di.geolocation.GeolocationComponent;
import com.telvovik.ipivi.di.geolocation.GeolocationModule;
import com.telvovik.ipivi.di.login.LoginComponent;
import com.telvovik.ipivi.di.login.LoginModule;
import com.telvovik.ipivi.di.login.LoginPresenter_Factory;
import com.telvovik.ipivi.di.login.LoginUseCase_Factory;
import com.telvovik.ipivi.di.main.MainComponent;
import com.telvovik.ipivi.di.main.MainModule;
import com.telvovik.ipivi.di.main.MainPresenterFactory;
import com.telvovik.ipivi.di.main.MainUseCaseFactory;
import com.telvovik.ipivi.di.myads.MyAdsComponent;
import com.telvovik.ipivi.di.myads.MyAdsModule;
import com.telvovik.ipivi.di.navigation.NavigationComponent;
import com.telvovik.ipivi.di.navigation.NavigationModule;
import com.telvovik.ipivi.di.navigation.NavigatorFactory;
import com.telvovik.ipivi.di.navigation.NavigationUseCaseFactory;
import com.telvovik.ipivi.di.newad.NewAdComponent;
import com.telvovik.ipivi.di.newad.NewAdModule;
import com.telvovik.ipivi.di.newadpreview.NewAdPreviewComponent;
import com.telvovik.ipivi.di.newadpreview.NewAdPreviewModule;
import com.telvovik.ipivi.di.passwordrecovery.PasswordRecoveryComponent;
import com.telvovik.ipivi.di.passwordrecovery.PasswordRecoveryModule;
import com.telvovik.ipivi.di.passwordrecovery.PasswordRecoveryModule_ProvidePresenterFactory;
import com.telvovik.ipivi.di.passwordrecovery.PasswordRecoveryModule_ProvideUseCaseFactory;
import com.telvovik.ipivi.di.payment.PaymentCardComponent;
import com.telvovik.ipivi.di.payment.PaymentModule;
import com.telvovik.ipivi.di.payment.PaymentPresenterFactory;
import com.telvovik.ipivi.di.phoneconfirmation2.PhoneConfirmationComponent;
import com.telvovik.ipivi.di.phoneconfirmation.PhoneConfirmationModule;
import com.telvovik.ipivi.di.phoneediting2.PhoneEditingComponent;
import com.telvovik.ipivi.di.phoneediting.PhoneEditingModule;
import com.telvovik.ipivi.di.phonemask.PhoneMaskComponent;
import com.telvovik.ipivi.di.phonemask.PhoneMaskModule;
import com.telvovik.ipivi.profile.di.ProfileComponent;
import com.telvovik.ipivi.profile.di.ProfileModule;
import com.telvovik.ipivi.profile.di.ProvideProfilePresenterFactory;
import com.telvovik.ipivi.profile.di.ProvideProfileUseCaseFactory;
import com.telvovik.ipivi.di.profile.email.EditEmailComponent;
import com.telvovik.ipivi.profile.di.email.EmailModule;
import com.telvovik.ipivi.profile.di.email.ProvideChangeEmailUseCaseFactory;
import com.telvovik.ipivi.profile.di.email.ProvideEmailPresenterFactory;
import com.telvovik.ipivi.di.profile.password.ChangePasswordComponent;
import com.telvovik.ipivi.profile.di.password.PasswordModule;
import com.telvovik.ipivi.profile.di.password.ProvideChangePasswordUseCaseFactory;
import com.telvovik.ipivi.profile.di.password.ProvidePasswordPresenterFactory;
import com.telvovik.ipivi.di.providers.AppModule;
import com.telvovik.ipivi.di.providers.AdDaoFactory;
import com.telvovik.ipivi.di.providers.AnalyticsTrackerFactory;
import com.telvovik.ipivi.di.providers.ConnectionSessionManagerFactory;
import com.telvovik.ipivi.di.providers.AppRoomDatabaseFactory;
import com.telvovik.ipivi.di.providers.ApplicationFactory;
import com.telvovik.ipivi.di.providers.AuthRepositoryFactory;
import com.telvovik.ipivi.di.providers.BannerInteractorFactory;
import com.telvovik.ipivi.di.providers.CacheInfoDaoFactory;
import com.telvovik.ipivi.di.providers.CategoryDaoFactory;
import com.telvovik.ipivi.di.providers.UseCaseFactory;
import com.telvovik.ipivi.di.providers.CentrifugeClientFactory;
import com.telvovik.ipivi.di.providers.ComplaintDaoFactory;
import com.telvovik.ipivi.di.providers.ConditionCheckerFactory;
import com.telvovik.ipivi.di.providers.ContextFactory;
import com.telvovik.ipivi.di.providers.DeeplinkRulesServiceFactory;
import com.telvovik.ipivi.di.providers.FacebookAnalyticsFactory;
import com.telvovik.ipivi.di.providers.FcmTokenUseCaseFactory;
import com.telvovik.ipivi.di.providers.FirebaseEventTrackerFactory;
import com.telvovik.ipivi.di.providers.InternetStateCheckerFactory;
import com.telvovik.ipivi.di.providers.AppStateFactory;
import com.telvovik.ipivi.di.providers.MessengerRestServiceFactory;
import com.telvovik.ipivi.di.providers.NewAdSummaryDaoFactory;
import com.telvovik.ipivi.di.providers.PageDaoFactory;
import com.telvovik.ipivi.di.providers.PhoneConfirmationServiceFactory;
import com.telvovik.ipivi.di.providers.AdvertisementManagerFactory;
import com.telvovik.ipivi.di.providers.RateAppStoreFactory;
import com.telvovik.ipivi.di.providers.RecordDaoFactory;
import com.telvovik.ipivi.di.providers.RemoteConfigSourceFactory;
import com.telvovik.ipivi.di.providers.SessionStorageFactory;
import com.telvovik.ipivi.di.providers.SettingsServiceFactory;
import com.telvovik.ipivi.di.providers.UserSettingsFactory;
import com.telvovik.ipivi.di.providers.SmsDaoFactory;
import com.telvovik.ipivi.rateapp.di.RateAppComponent;
import com.telvovik.ipivi.rateapp.di.RateAppModule;
import com.telvovik.ipivi.rateapp.di.RateAppPresenterFactory;
import com.telvovik.ipivi.register.di.RegisterComponent;
import com.telvovik.ipivi.register.di.RegisterModule;
import com.telvovik.ipivi.register.di.RegisterPresenterFactory;
import com.telvovik.ipivi.register.di.RegisterUseCaseFactory;
import com.telvovik.ipivi.di.search2.SearchModule;
import com.telvovik.ipivi.di.selectcoupon.SelectCouponComponent;
import com.telvovik.ipivi.di.selectcoupon.SelectCouponModule;
import com.telvovik.ipivi.di.selectcoupon.SelectCouponPresenterFactory;
import com.telvovik.ipivi.di.selectcoupon.SelectCouponUseCaseFactory;
import com.telvovik.ipivi.di.sellfaster.SellFasterComponent;
import com.telvovik.ipivi.di.sellfaster.SellFasterModule;
import com.telvovik.ipivi.di.sellfaster.SellFasterPresenterFactory;
import com.telvovik.ipivi.di.sellfaster.SellFasterUseCaseFactory;
import com.telvovik.ipivi.di.settings.SettingsComponent;
import com.telvovik.ipivi.di.settings.SettingsModule;
import com.telvovik.ipivi.di.settings.SettingsPresenter_Factory;
import com.telvovik.ipivi.di.settings.SettingsUseCase_Factory;
import com.telvovik.ipivi.di.settingspage.SettingsPageDetailsComponent;
import com.telvovik.ipivi.di.settingspage.SettingsPageDetailsModule;
import com.telvovik.ipivi.di.settingspage.SettingsPageDetailsPresenter_Factory;
import com.telvovik.ipivi.di.settingspage.SettingsPageDetailsUseCase_Factory;
import com.telvovik.ipivi.di.shareapp.ShareAppComponent;
import com.telvovik.ipivi.di.shareapp.ShareAppModule;
import com.telvovik.ipivi.di.shareapp.ShareAppPresenterFactory;
import com.telvovik.ipivi.di.sharerate.ShareRateComponent;
import com.telvovik.ipivi.di.sharerate.ShareRateModule;
import com.telvovik.ipivi.di.sharerate.ShareRatePresenterFactory;
import com.telvovik.ipivi.di.showad.ShowAdComponent;
import com.telvovik.ipivi.di.showad.ShowAdModule;
import com.telvovik.ipivi.di.chat2.BaseFavoriteUseCaseFactory;
import com.telvovik.ipivi.di.chat2.PageUseCaseFactory;
import com.telvovik.ipivi.di.chat2.ChatScreenUseCaseFactory;
import com.telvovik.ipivi.di.smsverification.SmsVerificationComponent;
import com.telvovik.ipivi.di.phoneconfirmation2.PhoneConfirmationUseCaseFactory;
import com.telvovik.ipivi.di.selection2.SpecificationSelectionComponent;
import com.telvovik.ipivi.di.selection2.SpecificationModule;
import com.telvovik.ipivi.di.selection2.SpecificationSelectionPresenterFactory;
import com.telvovik.ipivi.di.selection2.SelectSpecificationUseCaseFactory;
import com.telvovik.ipivi.di.splash.SplashComponent;
import com.telvovik.ipivi.di.splash.SplashModule;
import com.telvovik.ipivi.di.splash.SplashPresenterFactory;
import com.telvovik.ipivi.di.splash.SplashUseCaseFactory;
import com.telvovik.ipivi.di.subcategory.SubCategoryComponent;
import com.telvovik.ipivi.di.subcategory.SubCategoryModule;
import com.telvovik.ipivi.di.subcategory.SubCategoryViewFactory;
import com.telvovik.ipivi.di.subcategory.SubCategoryUseCaseFactory;
import com.telvovik.ipivi.di.successaddnewad.SuccessAddNewAdComponent;
import com.telvovik.ipivi.di.successaddnewad.SuccessAddNewAdModule;
import com.telvovik.ipivi.di.userprofile.UserProfileComponent;
import com.telvovik.ipivi.di.userprofile.UserProfileModule;
import com.telvovik.ipivi.di.userprofile.ProvidesUserProfileUseCaseFactory;
import com.telvovik.ipivi.di.userprofile.ProvidesUserProfilePresenterFactory;
import com.telvovik.ipivi.ui.dialogs.blockeduser.BlockedUsersPresenter;
import com.telvovik.ipivi.auth.view.AuthPresenter;
import com.telvovik.ipivi.presentation.phonemask.BasePhoneMaskPresenter;
import com.telvovik.ipivi.rating.AbstractRatingPresenter;
import com.telvovik.ipivi.rateapp.RateAppPresenter;
import com.telvovik.ipivi.shareapp.ShareAppBasePresenter;
import com.telvovik.ipivi.ui.active_services.ActiveServicePresenter;
import com.telvovik.ipivi.ui.ads.list.AdsListPresenter;
import com.telvovik.ipivi.ui.ads.selection.AdPushSelectionActivity;
import com.telvovik.ipivi.ui.ads.selection.AdPushSelectionActivity_MembersInjector;
import com.telvovik.ipivi.ui.ads.selection.AdPushSelectionPresenter;
import com.telvovik.ipivi.ui.auth.login.LoginPresenter;
import com.telvovik.ipivi.ui.billing.BillingPresenter;
import com.telvovik.ipivi.ui.category.CategoryPresenter;
import com.telvovik.ipivi.ui.chat.ChatPresenter;
import com.telvovik.ipivi.ui.coupon.BaseCouponPresenter;
import com.telvovik.ipivi.ui.coupon.select_coupon.SelectCouponPresenter;
import com.telvovik.ipivi.ui.data_selection.category.SelectCategoryPresenter;
import com.telvovik.ipivi.ui.data_selection.select_geolocation.GeolocationPresenter;
import com.telvovik.ipivi.ui.deeplink.DeeplinkPresenter;
import com.telvovik.ipivi.ui.dialogs.blockeduser.SearchDialogsPresenter;
import com.telvovik.ipivi.ui.dialogs.base.DialogsPresenter;
import com.telvovik.ipivi.ui.editProfile.EditProfilePresenter;
import com.telvovik.ipivi.ui.enter_email.EnterEmailPresenter;
import com.telvovik.ipivi.ui.filter.FilterPresenter;
import com.telvovik.ipivi.ui.main.MainPresenter;
import com.telvovik.ipivi.ui.myAds.list.MyAdsPresenter;
import com.telvovik.ipivi.ui.new_ad_preview_photo.NewAdPreviewPresenter;
import com.telvovik.ipivi.ui.password_recovery.PasswordRecoveryPresenter;
import com.telvovik.ipivi.ui.payment_card.PaymentCardPresenter;
import com.telvovik.ipivi.ui.phone_confirmation.PhoneConfirmationPresenter;
import com.telvovik.ipivi.ui.phone_editing.PhoneEditingPresenter;
import com.telvovik.ipivi.ui.profile.ProfilePresenter;
import com.telvovik.ipivi.ui.profile.email.EditEmailPresenter;
import com.telvovik.ipivi.ui.profile.password.PasswordPresenter;
import com.telvovik.ipivi.ui.register.RegisterPresenter;
import com.telvovik.ipivi.ui.sell_faster.SellFasterBasePresenter;
import com.telvovik.ipivi.ui.settings.SettingsPresenter;
import com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsPresenter;
import com.telvovik.ipivi.ui.show_ad.ShowAdPresenter;
import com.telvovik.ipivi.ui.show_ad.delete_cause.DeleteCausePresenter;
import com.telvovik.ipivi.ui.splash.SplashPresenter;
import com.telvovik.ipivi.ui.sub_category.SubCategoryPresenter;
import com.telvovik.ipivi.ui.success_add_new_ad.SuccessAddNewAdPresenter;
import com.telvovik.ipivi.ui.user_profile.UserProfilePresenter;
import com.telvovik.ipivi.usecase.ActiveServiceUseCase;
import com.telvovik.ipivi.usecase.AdListUseCase;
import com.telvovik.ipivi.usecase.AdSelectionGroupUseCase;
import com.telvovik.ipivi.usecase.SessionCheckUseCase;
import com.telvovik.ipivi.usecase.StartBannerRepository;
import com.telvovik.ipivi.usecase.BillingUseCase;
import com.telvovik.ipivi.usecase.CategoryUseCase;
import com.telvovik.ipivi.usecase.EmailChangeUseCase;
import com.telvovik.ipivi.usecase.ChangePasswordUseCase;
import com.telvovik.ipivi.usecase.DialogInteractor;
import com.telvovik.ipivi.usecase.ComplaintUseCase;
import com.telvovik.ipivi.usecase.CouponService;
import com.telvovik.ipivi.usecase.DeeplinkUseCase;
import com.telvovik.ipivi.usecase.DialogsUseCase;
import com.telvovik.ipivi.usecase.ProfileInteractor;
import com.telvovik.ipivi.usecase.EmailFormUseCase;
import com.telvovik.ipivi.usecase.FavoriteSearchUseCase;
import com.telvovik.ipivi.usecase.FcmTokenUseCase;
import com.telvovik.ipivi.usecase.GeoLocationUseCase;
import com.telvovik.ipivi.usecase.SocialLoginInteractor;
import com.telvovik.ipivi.usecase.AdInteractor;
import com.telvovik.ipivi.usecase.MainScreenInteractor;
import com.telvovik.ipivi.usecase.FavoriteAdRepository;
import com.telvovik.ipivi.usecase.PasswordRecoveryUseCase;
import com.telvovik.ipivi.usecase.PaymentUseCase;
import com.telvovik.ipivi.usecase.PhoneConfirmationService;
import com.telvovik.ipivi.usecase.PhoneInfoUseCase;
import com.telvovik.ipivi.usecase.AppPreferences;
import com.telvovik.ipivi.usecase.AuthUseCase;
import com.telvovik.ipivi.usecase.DisplayNameProvider;
import com.telvovik.ipivi.usecase.SellFasterService;
import com.telvovik.ipivi.usecase.PageTitleUseCase;
import com.telvovik.ipivi.usecase.PageListUseCase;
import com.telvovik.ipivi.usecase.ShareAppUseCase;
import com.telvovik.ipivi.usecase.PhoneConfirmationUseCase;
import com.telvovik.ipivi.usecase.SpecificationUseCase;
import com.telvovik.ipivi.usecase.SplashUseCase;
import com.telvovik.ipivi.usecase.SubCategoryUseCase;

import com.telvovik.ipivi.di.chat.ChatFeatureFactory;
import com.telvovik.ipivi.di.chat.ChatProvider;
import com.telvovik.ipivi.presenter.view.QuickContactPresenter;
import com.telvovik.ipivi.repository.MessageSender;
import com.telvovik.ipivi.repository.MessageSenderFactory;
import com.telvovik.ipivi.usecase.ChatUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.telvovik.ipivi.di.activeservices.ActiveServicesModule_ProvidePresenterFactory;
import com.telvovik.ipivi.di.activeservices.ActiveServicesModule_ProvideUseCaseFactory;
import com.telvovik.ipivi.usecase.AdDetailsUseCase;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;
import com.telvovik.ipivi.usecase.AdEditService;
import com.telvovik.ipivi.repository.AdInfoRepository;
import com.telvovik.ipivi.repository.AdInfoRepositoryFactory;
import com.telvovik.ipivi.adlist.AdListPresenter;
import com.telvovik.ipivi.usecase.AdListSource;
import com.telvovik.ipivi.usecase.AdShowUseCase;
import com.telvovik.ipivi.usecase.AdsInteractor2;
import com.telvovik.ipivi.repository.ApiRepositoryFactory2;
import com.telvovik.ipivi.ui.favorites.presenter.BaseFavoritesPresenter;
import com.telvovik.ipivi.ui.new_ad.BaseNewAdPresenter;
import com.telvovik.ipivi.navigation.BasePresenter;
import com.telvovik.ipivi.ui.search.BaseSearchPresenter;
import com.telvovik.ipivi.repository.ComplaintRepository;
import com.telvovik.ipivi.repository.CouponRepositoryFactory;
import com.telvovik.ipivi.di.dataselection.DataSelectionCategoryUseCaseFactory;
import com.telvovik.ipivi.di.dataselection.DataSelectionComponent;
import com.telvovik.ipivi.di.dataselection.DataSelectionModule;
import com.telvovik.ipivi.di.dataselection.DataSelectionPresenterFactory;
import com.telvovik.ipivi.di.dataselection.DataSelectionSubCategoryUseCaseFactory;
import com.telvovik.ipivi.di.favorites.FavoriteRepositoryFactory;
import com.telvovik.ipivi.repository.FavoriteSearchRepositoryFactory;
import com.telvovik.ipivi.di.favorites2.FavoritesComponent;
import com.telvovik.ipivi.di.favorites2.FavoritesPresenterFactory;
import com.telvovik.ipivi.di.favorites.FavoritesProvider;
import com.telvovik.ipivi.di.favoritessearch.FavoritesSearchComponent;
import com.telvovik.ipivi.di.favoritessearch.FavoritesSearchModule;
import com.telvovik.ipivi.ui.favorites.search.FavoritesSearchPresenter;
import com.telvovik.ipivi.di.favoritessearch.FavoritesSearchPresenterFactory;
import com.telvovik.ipivi.di.favorites2.FavoritesUseCaseFactory;
import com.telvovik.ipivi.di.filter.FilterPresenterFactory;
import com.telvovik.ipivi.di.filter.FilterPresenterProvider;
import com.telvovik.ipivi.repository.GeoLocationRepository;
import com.telvovik.ipivi.di.geolocation.GeoLocationUseCaseFactory;
import com.telvovik.ipivi.repository.GeocodeRepositoryFactory;
import com.telvovik.ipivi.di.geolocation.GeolocationSelectorFactory;
import com.telvovik.ipivi.repository.GooglePlayBillingRepositoryFactory;
import com.telvovik.ipivi.usecase.LocationInteractor;
import com.telvovik.ipivi.di.location.LocationModule;
import com.telvovik.ipivi.ui.data_selection.location.LocationPresenter;
import com.telvovik.ipivi.di.location.LocationPresenter_Factory;
import com.telvovik.ipivi.repository.LocationRepository;
import com.telvovik.ipivi.di.location.LocationSubcomponent;
import com.telvovik.ipivi.di.location.LocationUseCase_Factory;
import com.telvovik.ipivi.repository.MessengerRepository;
import com.telvovik.ipivi.repository.MessengerRepositoryFactory;
import com.telvovik.ipivi.di.myads.MyAdsPresenterFactory;
import com.telvovik.ipivi.di.myads.MyAdsUseCaseFactory;
import com.telvovik.ipivi.di.newad.NewAdPresenterFactory;
import com.telvovik.ipivi.di.newad.NewAdUseCaseFactory;
import com.telvovik.ipivi.usecase.PageListUseCase2;
import com.telvovik.ipivi.repository.PageRepository;
import com.telvovik.ipivi.repository.PaymentInteractorFactory;
import com.telvovik.ipivi.di.myads.PaymentUseCaseFactory;
import com.telvovik.ipivi.di.newad.PhoneEditingUseCaseFactory;
import com.telvovik.ipivi.di.favorites.ProfileAdUseCaseFactory;
import com.telvovik.ipivi.usecase.ProfileAdsSource;
import com.telvovik.ipivi.di.newad.ProfileUseCaseFactory;
import com.telvovik.ipivi.di.newadpreview.ProvidesNewAdPreviewPresenterFactory;
import com.telvovik.ipivi.di.newad.ProvidesPageListUseCaseFactory;
import com.telvovik.ipivi.di.newad.ProvidesPhoneConfirmationUseCaseFactory;
import com.telvovik.ipivi.di.newad.ProvidesSpecificationUseCaseFactory;
import com.telvovik.ipivi.ui.show_ad.report.ReportPresenter;
import com.telvovik.ipivi.di.search2.SearchPresenterFactory;
import com.telvovik.ipivi.di.search2.SearchPresenterProvider;
import com.telvovik.ipivi.di.search2.SearchUseCaseFactory;
import com.telvovik.ipivi.repository.SocialNetworkRepositoryFactory;
import com.telvovik.ipivi.ui.data_selection.picker.SpecificationPresenter;
import com.telvovik.ipivi.repository.SpecificationRepository;
import com.telvovik.ipivi.repository.SpecificationRepositoryFactory;
import com.telvovik.ipivi.usecase.SpecificationService;
import com.telvovik.ipivi.di.filter.SpecificationUseCaseFactory;
import com.telvovik.ipivi.di.successaddnewad.SuccessAddNewAdPresenterFactory;
import com.telvovik.ipivi.di.successaddnewad.SuccessAddNewAdUseCaseFactory;
import com.telvovik.ipivi.usecase.UserCategoryUseCase;
import com.telvovik.ipivi.usecase.UserProfileService;

/**
 * The constructor is private, so instances come only from Builder.build(), which insists on an
 * AppModule. Root getters such as rateAppStore() and authRepository() return the shared scoped
 * objects. Each feature method returns a new inner object, so screen-level caching lasts only as
 * long as the caller keeps that object. For example, calling mainComponent(m) twice and
 * presenter() twice on each result gives two MainPresenter objects, not four and not one.
 */
public final class DaggerAppComponent implements RootComponent {
  /**
   * Each root field is assigned once, in initialize, and nothing else in the class writes to it.
   * Fields wrapped in DoubleCheck create their object on the first get() and return that same
   * object afterwards. Because of that, every inner component sees one SessionStorage, one
   * ApiService and so on for the life of this graph.
   */
  private Provider<SessionStorage> sessionStorageProvider;

  private Provider<Application> applicationProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<Context> contextProvider;

  /**
   * This provider is left unwrapped, so the graph keeps no AppSettingsStorage of its own. The
   * scoped settings repository, rate-app store and share-app service each ask it separately when
   * they are first built, and this class does nothing to make them receive the same storage
   * object.
   */
  private Provider<AppSettingsStorage> appSettingsStorageProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<RemoteConfigSource> remoteConfigSourceProvider;

  private Provider<ConditionChecker> conditionCheckerProvider;

  private Provider<ApiService> apiServiceProvider;

  /**
   * The only reader of this provider is the scoped FcmTokenUseCase factory. Whatever token
   * repository that factory asks for while being built stays with that single use case.
   */
  private Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider;

  private Provider<FcmTokenUseCase> fcmTokenUseCaseProvider;

  /**
   * This is the raw realtime client. It is passed only to the factory that builds
   * centrifugeClientProvider, and no inner component reads it directly.
   */
  private Provider<Client> clientProvider;

  private Provider<CentrifugeClient> centrifugeClientProvider;

  private Provider<RateAppStore> rateAppStoreProvider;

  private Provider<ShareAppService> shareAppServiceProvider;

  private Provider<FirebaseEventTracker> firebaseEventTrackerProvider;

  private Provider<FacebookAnalytics> facebookAnalyticsProvider;

  /**
   * This is the analytics facade shared by most presenters. It is built once from both tracker
   * providers and the auth repository, so every screen reports through the same object.
   */
  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<MessengerRestService> messengerRestServiceProvider;

  /**
   * Every DAO provider reads this database provider. Since it is scoped, all DAOs come from one
   * database instance.
   */
  private Provider<AppRoomDatabase> appRoomDatabaseProvider;

  private Provider<CacheInfoDao> cacheInfoDaoProvider;

  private Provider<CategoryDao> categoryDaoProvider;

  private Provider<NewAdSummaryDao> newAdSummaryDaoProvider;

  private Provider<AdDao> adDaoProvider;

  /**
   * This provider is unscoped and has three readers: the root phone confirmation service, the SMS
   * verification use case and the new-ad phone confirmation use case. Each scoped consumer fixes
   * the repository it received at its own creation.
   */
  private Provider<SmsVerificationRepository> smsVerificationRepositoryProvider;

  private Provider<PhoneConfirmationService> phoneConfirmationServiceProvider;

  /**
   * This unscoped banner repository is read by the root StartBannerRepository, the ads-list use
   * case, the ad-details use case of the ShowAd graph and the splash graph's main use case.
   * MainComponentImpl builds its own provider from the same inputs instead.
   */
  private Provider<BannerRepository> bannerRepositoryProvider;

  /**
   * This field holds a StartBannerRepository despite its name. It is scoped, so the favorites,
   * ads-list, search, show-ad and main presenters all receive this one object.
   */
  private Provider<StartBannerRepository> bannerUseCaseProvider;

  private Provider<RecordDao> recordDaoProvider;

  private Provider<PageDao> pageDaoProvider;

  private Provider<ComplaintDao> complaintDaoProvider;

  private Provider<SpecificationDao> specificationDaoProvider;

  /**
   * LoginSignal is a scoped singleton passed to the dialogs, chat and navigation presenters, so
   * all three receive the same object.
   */
  private Provider<LoginSignal> loginSignalProvider;

  /**
   * This root AdMapper provider is unscoped. Only the root AdRepository provider and the deeplink
   * AdInfoRepository read it; most inner graphs build their own mapper provider from the same two
   * inputs.
   */
  private Provider<AdMapper> adMapperProvider;

  /**
   * This root AdRepository provider is unscoped. It is read by the photo upload manager, the
   * ad-push selection, ad-feed, chat and sell-faster use cases. Each of those scoped consumers
   * keeps whichever repository it got on its first build.
   */
  private Provider<AdRepository> adRepositoryProvider;

  /**
   * The photo upload manager is scoped, so the new-ad and new-ad-preview presenters are handed the
   * same manager through this provider.
   */
  private Provider<PhotoUploadManager> photoUploadManagerProvider;

  /**
   * Only the deeplink graph reads this rules service; it is wrapped there by a
   * DeeplinkRulesRepository.
   */
  private Provider<DeeplinkRulesService> deeplinkRulesServiceProvider;

  /**
   * Only GeolocationComponentImpl reads this geocode service, and the factory that fills it is
   * InternetStateCheckerFactory.
   */
  private Provider<GeocodeService> geocodeServiceProvider;

  /**
   * Kept private so the AppModule null check in Builder.build() cannot be skipped.
   */
  private DaggerAppComponent(AppModule appModuleParam) {

    // Wiring happens in the constructor, but it creates only provider objects. No service object
    // is created until someone calls get() on a provider.
    initialize(appModuleParam);

  }

  /**
   * Order matters here. Each create(...) call takes the current value of the provider fields
   * passed to it. So a field must be assigned above every line that passes it, or that factory
   * would be handed null instead of the provider. For example, moving the apiServiceProvider line
   * below firebaseTokenRepositoryProvider would give the token factory a null API provider.
   */
  private void initialize(final AppModule appModuleParam) {
    // Assigned first because the auth repository below takes it. Since it is scoped,
    // sessionStorage() and the auth repository read the same SessionStorage.
    this.sessionStorageProvider = DoubleCheck.provider(SessionStorageFactory.create(appModuleParam));

    // Scoped Application provider needed early by the auth repository. Later the analytics
    // trackers, payment and main use cases, the deeplink resolver and several presenters also take
    // it.
    this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(appModuleParam));

    // This is the most widely shared dependency: nearly every feature use case and several
    // presenters take this provider. It is scoped, so all of them and authRepository() work on one
    // AuthRepository.
    this.authRepositoryProvider = DoubleCheck.provider(AuthRepositoryFactory.create(appModuleParam, applicationProvider, sessionStorageProvider));

    // This is the Context provider, kept apart from applicationProvider. It feeds
    // AppSettingsStorage, the settings repository and the photo upload manager.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam));

    // Must precede the settings repository, rate-app store and share-app service lines, which all
    // take this provider.
    this.appSettingsStorageProvider = AppSettingsStorageFactory.create(contextProvider);

    // Combines settings storage and context into one scoped service2.SettingsRepository.
    // settingsRepository() returns this object, and it is also the object given to AdMapper,
    // BannerRepository, the record and specification repositories and many use cases.
    this.settingsRepositoryProvider = DoubleCheck.provider(SettingsServiceFactory.create(appModuleParam, appSettingsStorageProvider, contextProvider));

    // This factory takes only the module. The resulting remote config source is shared by billing,
    // share-app, new-ad, show-ad, splash and main.
    this.remoteConfigSourceProvider = DoubleCheck.provider(RemoteConfigSourceFactory.create(appModuleParam));

    // This one condition checker is shared by the API service, the realtime client wrapper, the
    // messenger REST service, the deeplink rules service and the geocode service.
    this.conditionCheckerProvider = DoubleCheck.provider(ConditionCheckerFactory.create(appModuleParam));

    // ConnectionSessionManagerFactory builds the ApiService from the condition checker and the
    // auth repository. Every REST repository factory in the inner graphs takes this provider, so
    // they all share one ApiService.
    this.apiServiceProvider = DoubleCheck.provider(ConnectionSessionManagerFactory.create(appModuleParam, conditionCheckerProvider, authRepositoryProvider));

    // Left unscoped because its only consumer, the FcmTokenUseCase below, is scoped and keeps the
    // repository it receives.
    this.firebaseTokenRepositoryProvider = FirebaseTokenRepositoryFactory.create(apiServiceProvider);

    // Returned by fcmTokenUseCase() and passed to the settings and main presenters, so all three
    // reach the same use case object.
    this.fcmTokenUseCaseProvider = DoubleCheck.provider(FcmTokenUseCaseFactory.create(appModuleParam, firebaseTokenRepositoryProvider));

    // The raw realtime Client must exist before the wrapper below, which takes this provider.
    this.clientProvider = DoubleCheck.provider(CentrifugeClientFactory.create(appModuleParam));

    // UseCaseFactory combines the raw client with the condition checker and auth repository into
    // the scoped CentrifugeClient. centrifugeClient() returns it, and the chat, dialogs-socket and
    // navigation presenters receive it.
    this.centrifugeClientProvider = DoubleCheck.provider(UseCaseFactory.create(appModuleParam, clientProvider, conditionCheckerProvider, authRepositoryProvider));

    // The rate-app store reads the unscoped settings storage once, when it is first built. From
    // then on the rate-app use cases and the splash and deeplink use cases all see this store.
    this.rateAppStoreProvider = DoubleCheck.provider(RateAppStoreFactory.create(appModuleParam, appSettingsStorageProvider));

    // UserSettingsFactory fills the ShareAppService field from the settings storage. This provider
    // is then passed to every AdRepository factory, the rate, share and my-ads use cases, and both
    // splash use cases.
    this.shareAppServiceProvider = DoubleCheck.provider(UserSettingsFactory.create(appModuleParam, appSettingsStorageProvider));

    // The two tracker providers are built from the Application and must come before the analytics
    // facade that combines them.
    this.firebaseEventTrackerProvider = DoubleCheck.provider(FirebaseEventTrackerFactory.create(appModuleParam, applicationProvider));

    this.facebookAnalyticsProvider = DoubleCheck.provider(FacebookAnalyticsFactory.create(appModuleParam, applicationProvider));

    // Placed after both trackers and the auth repository, which it takes; one scoped facade then
    // serves every presenter that reports analytics.
    this.analyticsServiceProvider = DoubleCheck.provider(AnalyticsTrackerFactory.create(appModuleParam, firebaseEventTrackerProvider, facebookAnalyticsProvider, authRepositoryProvider));

    // This is a second network service, separate from ApiService, and built from the same
    // condition checker. UserRepository, dialog, messenger and message-sender repositories take it
    // alongside or instead of the API service.
    this.messengerRestServiceProvider = DoubleCheck.provider(MessengerRestServiceFactory.create(appModuleParam, conditionCheckerProvider));

    // The database provider takes only the module and is scoped. That is why the DAO providers
    // below can each ask it repeatedly and still reach one database.
    this.appRoomDatabaseProvider = DoubleCheck.provider(AppRoomDatabaseFactory.create(appModuleParam));

    // The cache-info DAO is read by the category, page, record and complaint repositories in the
    // inner graphs. Since it is scoped, they all share one DAO.
    this.cacheInfoDaoProvider = DoubleCheck.provider(CacheInfoDaoFactory.create(appModuleParam, appRoomDatabaseProvider));

    this.categoryDaoProvider = DoubleCheck.provider(CategoryDaoFactory.create(appModuleParam, appRoomDatabaseProvider));

    this.newAdSummaryDaoProvider = DoubleCheck.provider(NewAdSummaryDaoFactory.create(appModuleParam, appRoomDatabaseProvider));

    // The AdDao and NewAdSummaryDao must both be assigned before the root AdRepository line, which
    // takes them.
    this.adDaoProvider = DoubleCheck.provider(AdDaoFactory.create(appModuleParam, appRoomDatabaseProvider));

    // The unscoped SMS verification repository is built from the API service and must precede the
    // phone confirmation service, which takes it.
    this.smsVerificationRepositoryProvider = SmsVerificationRepositoryFactory.create(apiServiceProvider);

    // The scoped phone confirmation service combines auth and the SMS repository. The
    // phone-confirmation presenter and the main presenter receive this same object.
    this.phoneConfirmationServiceProvider = DoubleCheck.provider(PhoneConfirmationServiceFactory.create(appModuleParam, authRepositoryProvider, smsVerificationRepositoryProvider));

    // This unscoped provider must be assigned before the StartBannerRepository line just below,
    // which takes it.
    this.bannerRepositoryProvider = BannerRepository_Factory.create(apiServiceProvider, settingsRepositoryProvider);

    // BannerInteractorFactory wraps the banner repository and auth into one scoped
    // StartBannerRepository that several list and detail presenters share.
    this.bannerUseCaseProvider = DoubleCheck.provider(BannerInteractorFactory.create(appModuleParam, bannerRepositoryProvider, authRepositoryProvider));

    this.recordDaoProvider = DoubleCheck.provider(RecordDaoFactory.create(appModuleParam, appRoomDatabaseProvider));

    this.pageDaoProvider = DoubleCheck.provider(PageDaoFactory.create(appModuleParam, appRoomDatabaseProvider));

    this.complaintDaoProvider = DoubleCheck.provider(ComplaintDaoFactory.create(appModuleParam, appRoomDatabaseProvider));

    // SmsDaoFactory is what fills the SpecificationDao field. The specification repositories of
    // the new-ad, filter and specification-selection graphs all read this one cached DAO.
    this.specificationDaoProvider = DoubleCheck.provider(SmsDaoFactory.create(appModuleParam, appRoomDatabaseProvider));

    // AppStateFactory fills the LoginSignal from the module alone, so this line has no ordering
    // constraint beyond being inside initialize.
    this.loginSignalProvider = DoubleCheck.provider(AppStateFactory.create(appModuleParam));

    // This mapper is unscoped. The root AdRepository below and the deeplink AdInfoRepository each
    // ask for one when they are built.
    this.adMapperProvider = AdMapper_Factory.create(authRepositoryProvider, settingsRepositoryProvider);

    // Takes six providers, all assigned above: API, mapper, new-ad-summary DAO, settings, ad DAO
    // and share-app service. The provider is unscoped, so two consumers calling get() are not
    // guaranteed one shared repository.
    this.adRepositoryProvider = AdRepository_Factory.create(apiServiceProvider, adMapperProvider, newAdSummaryDaoProvider, settingsRepositoryProvider, adDaoProvider, shareAppServiceProvider);

    // AdvertisementManagerFactory fills the scoped PhotoUploadManager from the AdRepository and
    // Context. The repository it gets on first build stays with this manager for the life of the
    // graph.
    this.photoUploadManagerProvider = DoubleCheck.provider(AdvertisementManagerFactory.create(appModuleParam, adRepositoryProvider, contextProvider));

    // The deeplink rules service and the geocode service both depend only on the condition
    // checker. They are the last root services wired, and each is read by a single inner graph.
    this.deeplinkRulesServiceProvider = DoubleCheck.provider(DeeplinkRulesServiceFactory.create(appModuleParam, conditionCheckerProvider));

    this.geocodeServiceProvider = DoubleCheck.provider(InternetStateCheckerFactory.create(appModuleParam, conditionCheckerProvider));
  }

  /**
   * Entry point for callers. The returned Builder must be given an AppModule through
   * appModule(...) before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public RateAppStore rateAppStore() {
    // The first call builds the RateAppStore through its scoped provider; every later call returns
    // that same object. It is also the object the rate-app, share-rate, splash and deeplink use
    // cases receive.
    return rateAppStoreProvider.get();
  }

  @Override
  public ActiveServicesComponent activeServicesComponent(
      ActiveServicesModule activeServicesModuleParam) {
    // A null module fails here with a NullPointerException before any inner object is built. Every
    // feature method in this class makes the same check first.
    Preconditions.checkNotNull(activeServicesModuleParam);
    // Each call returns a new inner graph with its own scoped use case and presenter, so two calls
    // yield two independent ActiveServicePresenter objects.
    return new ActiveServicesComponentImpl(activeServicesModuleParam);
  }

  @Override
  public PasswordRecoveryComponent passwordRecoveryComponent(
      PasswordRecoveryModule passwordRecoveryModuleParam) {
    Preconditions.checkNotNull(passwordRecoveryModuleParam);
    // The password recovery graph needs only a UserRepository and analytics from the root, on top
    // of what the module supplies.
    return new PasswordRecoveryComponentImpl(passwordRecoveryModuleParam);
  }

  @Override
  public AdsListComponent adsListComponent(AdsListModule adsListModuleParam) {
    Preconditions.checkNotNull(adsListModuleParam);
    // The ads-list graph builds its own category, mapper and ad repository providers, but reuses
    // the root banner repository and StartBannerRepository.
    return new AdsListComponentImpl(adsListModuleParam);
  }

  @Override
  public AdPushSelectionComponent adPushSelectionComponent(
      SelectionModule adPushSelectionModuleParam) {
    Preconditions.checkNotNull(adPushSelectionModuleParam);
    // The module type here is SelectionModule. Unlike most feature methods, the returned component
    // does not hand out a presenter; it injects one into an AdPushSelectionActivity.
    return new AdPushSelectionComponentImpl(adPushSelectionModuleParam);
  }

  @Override
  public PaymentCardComponent paymentCardComponent(PaymentModule paymentCardModuleParam) {
    Preconditions.checkNotNull(paymentCardModuleParam);
    // The payment card graph reads the root Application, auth and settings providers and builds
    // two repositories of its own from the API service.
    return new PaymentCardComponentImpl(paymentCardModuleParam);
  }

  @Override
  public AuthComponent authComponent(AuthModule authModuleParam) {
    Preconditions.checkNotNull(authModuleParam);
    // The auth graph is the smallest one that takes a use case: it needs only the root auth
    // repository.
    return new AuthComponentImpl(authModuleParam);
  }

  @Override
  public PhoneMaskComponent phoneMaskComponent(PhoneMaskModule phoneMaskModuleParam) {
    Preconditions.checkNotNull(phoneMaskModuleParam);
    return new PhoneMaskComponentImpl(phoneMaskModuleParam);
  }

  @Override
  public ShareRateComponent shareRateComponent(ShareRateModule shareRateModuleParam) {
    Preconditions.checkNotNull(shareRateModuleParam);
    // The share-rate graph wires both a rate-app use case and a share-app use case into one
    // AbstractRatingPresenter.
    return new ShareRateComponentImpl(shareRateModuleParam);
  }

  @Override
  public PhoneConfirmationComponent phoneConfirmationComponent(
      PhoneConfirmationModule phoneConfirmationModuleParam) {
    Preconditions.checkNotNull(phoneConfirmationModuleParam);
    // Takes the di.phoneconfirmation module. The graph it returns uses the root's scoped phone
    // confirmation service, not a fresh one.
    return new PhoneConfirmationComponentImpl(phoneConfirmationModuleParam);
  }

  @Override
  public BillingComponent billingComponent(BillingModule billingModuleParam) {
    Preconditions.checkNotNull(billingModuleParam);
    return new BillingComponentImpl(billingModuleParam);
  }

  @Override
  public SmsVerificationComponent smsVerificationComponent(
      com.telvovik.ipivi.di.phoneconfirmation2.PhoneConfirmationModule smsVerificationModuleParam) {
    Preconditions.checkNotNull(smsVerificationModuleParam);
    // Takes the phoneconfirmation2 PhoneConfirmationModule, a different type from the one
    // phoneConfirmationComponent accepts, so Java overload and type checks keep the two from being
    // mixed up.
    return new SmsVerificationComponentImpl(smsVerificationModuleParam);
  }

  @Override
  public CategoryComponent categoryComponent(CategoryModule categoryModuleParam) {
    Preconditions.checkNotNull(categoryModuleParam);
    return new CategoryComponentImpl(categoryModuleParam);
  }

  @Override
  public PhoneEditingComponent phoneEditingComponent(
      PhoneEditingModule phoneEditingModuleParam) {
    Preconditions.checkNotNull(phoneEditingModuleParam);
    // The phone editing graph uses the phoneediting2 factories; phoneMaskComponent reaches a
    // different presenter through the phoneediting factories with the same four inputs.
    return new PhoneEditingComponentImpl(phoneEditingModuleParam);
  }

  @Override
  public DataSelectionComponent dataSelectionComponent(
      DataSelectionModule categorySelectionModuleParam) {
    Preconditions.checkNotNull(categorySelectionModuleParam);
    // A DataSelectionModule yields a CategorySelectionComponentImpl, whose single presenter is fed
    // by both a category and a subcategory use case.
    return new CategorySelectionComponentImpl(categorySelectionModuleParam);
  }

  @Override
  public ProfileComponent profileComponent(ProfileModule profileModuleParam) {
    Preconditions.checkNotNull(profileModuleParam);
    return new ProfileComponentImpl(profileModuleParam);
  }

  @Override
  public EditEmailComponent editEmailComponent(EmailModule editEmailModuleParam) {
    Preconditions.checkNotNull(editEmailModuleParam);
    return new EditEmailComponentImpl(editEmailModuleParam);
  }

  @Override
  public ChangePasswordComponent changePasswordComponent(
      PasswordModule changePasswordModuleParam) {
    Preconditions.checkNotNull(changePasswordModuleParam);
    return new ChangePasswordComponentImpl(changePasswordModuleParam);
  }

  @Override
  public ChatComponent chatComponent(ChatModule chatModuleParam) {
    Preconditions.checkNotNull(chatModuleParam);
    // Takes the chat.di ChatModule. The result is a full chat graph whose use case also reads the
    // root AdRepository.
    return new ChatComponentImpl(chatModuleParam);
  }

  @Override
  public ChatProvider chatProvider(com.telvovik.ipivi.di.chat.ChatModule chatModuleParam) {
    Preconditions.checkNotNull(chatModuleParam);
    // Takes the di.chat ChatModule rather than the chat.di one, and returns a
    // QuickContactComponentImpl behind the ChatProvider interface.
    return new QuickContactComponentImpl(chatModuleParam);
  }

  @Override
  public FavoritesProvider favoritesModuleChat2(com.telvovik.ipivi.di.favorites.FavoritesModule quickSearchModuleParam) {
    Preconditions.checkNotNull(quickSearchModuleParam);
    // Takes the di.favorites FavoritesModule and returns a QuickSearchComponentImpl that exposes
    // an AdListPresenter.
    return new QuickSearchComponentImpl(quickSearchModuleParam);
  }

  @Override
  public BlockedUsersComponent blockedUsersComponent(
      BlockedUsersModule blockedUsersModuleParam) {
    Preconditions.checkNotNull(blockedUsersModuleParam);
    return new BlockedUsersComponentImpl(blockedUsersModuleParam);
  }

  @Override
  public CouponComponent couponComponent(CouponModule couponModuleParam) {
    Preconditions.checkNotNull(couponModuleParam);
    return new CouponComponentImpl(couponModuleParam);
  }

  @Override
  public com.telvovik.ipivi.di.search.SearchComponent search2Module(com.telvovik.ipivi.di.search.SearchModule adFeedModuleParam) {
    Preconditions.checkNotNull(adFeedModuleParam);
    // Takes the di.search SearchModule and returns an AdFeedComponentImpl. searchModule(...) below
    // takes the di.search2 SearchModule and builds a larger graph instead.
    return new AdFeedComponentImpl(adFeedModuleParam);
  }

  @Override
  public DeeplinkComponent deeplinkComponent(DeeplinkModule deeplinkModuleParam) {
    Preconditions.checkNotNull(deeplinkModuleParam);
    // The deeplink graph combines a deeplink use case with its own splash use case in a single
    // presenter.
    return new DeeplinkComponentImpl(deeplinkModuleParam);
  }

  @Override
  public RateAppComponent rateAppComponent(RateAppModule rateAppModuleParam) {
    Preconditions.checkNotNull(rateAppModuleParam);
    return new RateAppComponentImpl(rateAppModuleParam);
  }

  @Override
  public EditProfileComponent editProfileComponent(EditProfileModule editProfileModuleParam) {
    Preconditions.checkNotNull(editProfileModuleParam);
    return new EditProfileComponentImpl(editProfileModuleParam);
  }

  @Override
  public RegisterComponent registerComponent(RegisterModule registerModuleParam) {
    Preconditions.checkNotNull(registerModuleParam);
    return new RegisterComponentImpl(registerModuleParam);
  }

  @Override
  public EnterEmailComponent enterEmailComponent(EnterEmailModule enterEmailModuleParam) {
    Preconditions.checkNotNull(enterEmailModuleParam);
    return new EnterEmailComponentImpl(enterEmailModuleParam);
  }

  @Override
  public ComplaintComponent complaintComponent(ComplaintModule complaintModuleParam) {
    Preconditions.checkNotNull(complaintModuleParam);
    return new ComplaintComponentImpl(complaintModuleParam);
  }

  @Override
  public FavoritesComponent favoritesModuleNew(com.telvovik.ipivi.di.favorites2.FavoritesModule favoriteAdsModuleParam) {
    Preconditions.checkNotNull(favoriteAdsModuleParam);
    // Takes the favorites2 FavoritesModule, unlike favoritesModuleChat2, and builds a
    // FavoriteAdsComponentImpl.
    return new FavoriteAdsComponentImpl(favoriteAdsModuleParam);
  }

  @Override
  public FavoritesSearchComponent favoritesSearchModule(
      FavoritesSearchModule favoriteSearchesModuleParam) {
    Preconditions.checkNotNull(favoriteSearchesModuleParam);
    return new FavoriteSearchesComponentImpl(favoriteSearchesModuleParam);
  }

  @Override
  public SearchPresenterProvider searchModule(SearchModule searchModuleParam) {
    Preconditions.checkNotNull(searchModuleParam);
    // The search graph is the only one that wires both an ad feed use case and a favorite-search
    // use case into one presenter.
    return new SearchComponentImpl(searchModuleParam);
  }

  @Override
  public FilterPresenterProvider filterModule(FilterModule filterModuleParam) {
    Preconditions.checkNotNull(filterModuleParam);
    // The filter graph builds its own SpecificationRepository from the root's specification DAO
    // and related providers.
    return new FilterComponentImpl(filterModuleParam);
  }

  @Override
  public SelectCouponComponent selectCouponComponent(
      SelectCouponModule selectCouponModuleParam) {
    Preconditions.checkNotNull(selectCouponModuleParam);
    return new SelectCouponComponentImpl(selectCouponModuleParam);
  }

  @Override
  public GeolocationComponent geolocationComponent(GeolocationModule geolocationModuleParam) {
    Preconditions.checkNotNull(geolocationModuleParam);
    // The geolocation graph is the only reader of the root geocode service.
    return new GeolocationComponentImpl(geolocationModuleParam);
  }

  @Override
  public SellFasterComponent sellFasterComponent(SellFasterModule sellFasterModuleParam) {
    Preconditions.checkNotNull(sellFasterModuleParam);
    return new SellFasterComponentImpl(sellFasterModuleParam);
  }

  @Override
  public DeleteCauseComponent deleteCauseComponent(ListCauseForDeleteAdModule deleteCauseModuleParam) {
    Preconditions.checkNotNull(deleteCauseModuleParam);
    return new DeleteCauseComponentImpl(deleteCauseModuleParam);
  }

  @Override
  public SettingsComponent settingsComponent(SettingsModule settingsModuleParam) {
    Preconditions.checkNotNull(settingsModuleParam);
    return new SettingsComponentImpl(settingsModuleParam);
  }

  @Override
  public LocationSubcomponent locationModule(
      LocationModule recordSelectionModuleParam) {
    Preconditions.checkNotNull(recordSelectionModuleParam);
    // A LocationModule yields a RecordSelectionComponentImpl behind the LocationSubcomponent
    // interface.
    return new RecordSelectionComponentImpl(recordSelectionModuleParam);
  }

  @Override
  public SettingsPageDetailsComponent settingsPageDetailsComponent(
      SettingsPageDetailsModule settingsPageDetailsModuleParam) {
    Preconditions.checkNotNull(settingsPageDetailsModuleParam);
    return new SettingsPageDetailsComponentImpl(settingsPageDetailsModuleParam);
  }

  @Override
  public LoginComponent loginComponent(LoginModule loginModuleParam) {
    Preconditions.checkNotNull(loginModuleParam);
    return new LoginComponentImpl(loginModuleParam);
  }

  @Override
  public ShareAppComponent shareAppComponent(ShareAppModule shareAppModuleParam) {
    Preconditions.checkNotNull(shareAppModuleParam);
    return new ShareAppComponentImpl(shareAppModuleParam);
  }

  @Override
  public MainComponent mainComponent(MainModule mainModuleParam) {
    Preconditions.checkNotNull(mainModuleParam);
    // Each call builds a MainComponentImpl with its own category, ad, settings, banner and slider
    // repositories.
    return new MainComponentImpl(mainModuleParam);
  }

  @Override
  public ShowAdComponent showAdComponent(ShowAdModule showAdModuleParam) {
    Preconditions.checkNotNull(showAdModuleParam);
    // The ShowAd graph is the largest detail graph: it wires favorite, ad-details, dialogs and
    // page-list use cases into one presenter.
    return new ShowAdComponentImpl(showAdModuleParam);
  }

  @Override
  public DialogsComponent dialogsComponent(DialogsModule dialogsModuleParam) {
    Preconditions.checkNotNull(dialogsModuleParam);
    // The dialogs graph hands out three presenters, and two of them share one DialogsUseCase
    // within the returned object.
    return new DialogsComponentImpl(dialogsModuleParam);
  }

  @Override
  public SpecificationSelectionComponent specificationSelectionComponent(
      SpecificationModule specificationSelectionModuleParam) {
    Preconditions.checkNotNull(specificationSelectionModuleParam);
    return new SpecificationSelectionComponentImpl(specificationSelectionModuleParam);
  }

  @Override
  public SplashComponent splashComponent(SplashModule splashModuleParam) {
    Preconditions.checkNotNull(splashModuleParam);
    return new SplashComponentImpl(splashModuleParam);
  }

  @Override
  public MyAdsComponent myAdsComponent(MyAdsModule myAdsModuleParam) {
    Preconditions.checkNotNull(myAdsModuleParam);
    // The my-ads graph pairs a FavoriteAdRepository use case with a payment use case for one
    // presenter.
    return new MyAdsComponentImpl(myAdsModuleParam);
  }

  @Override
  public SubCategoryComponent subCategoryComponent(SubCategoryModule subCategoryModuleParam) {
    Preconditions.checkNotNull(subCategoryModuleParam);
    return new SubCategoryComponentImpl(subCategoryModuleParam);
  }

  @Override
  public NavigationComponent navigationComponent(NavigationModule navigationModuleParam) {
    Preconditions.checkNotNull(navigationModuleParam);
    return new NavigationComponentImpl(navigationModuleParam);
  }

  @Override
  public SuccessAddNewAdComponent successAddNewAdComponent(
      SuccessAddNewAdModule successAddNewAdModuleParam) {
    Preconditions.checkNotNull(successAddNewAdModuleParam);
    return new SuccessAddNewAdComponentImpl(successAddNewAdModuleParam);
  }

  @Override
  public NewAdComponent newAdComponent(NewAdModule newAdModuleParam) {
    Preconditions.checkNotNull(newAdModuleParam);
    // The new-ad graph has the most use cases of any inner graph; see NewAdComponentImpl for how
    // they share repositories.
    return new NewAdComponentImpl(newAdModuleParam);
  }

  @Override
  public UserProfileComponent userProfileComponent(UserProfileModule userProfileModuleParam) {
    Preconditions.checkNotNull(userProfileModuleParam);
    return new UserProfileComponentImpl(userProfileModuleParam);
  }

  @Override
  public NewAdPreviewComponent newAdPreviewComponent(
      NewAdPreviewModule newAdPreviewModuleParam) {
    Preconditions.checkNotNull(newAdPreviewModuleParam);
    // The new-ad preview graph has no use case; its presenter takes the root Application and photo
    // upload manager directly.
    return new NewAdPreviewComponentImpl(newAdPreviewModuleParam);
  }

  @Override
  public CentrifugeClient centrifugeClient() {
    // Returns the scoped realtime client, creating it from the raw client on the first call of any
    // path that reaches it.
    return centrifugeClientProvider.get();
  }

  @Override
  public SettingsRepository settingsRepository() {
    // Returns the service2.SettingsRepository singleton, not the repository.SettingsRepository
    // type that several inner graphs build from the API service.
    return settingsRepositoryProvider.get();
  }

  @Override
  public SessionStorage sessionStorage() {
    // Returns the same SessionStorage that the auth repository was built with.
    return sessionStorageProvider.get();
  }

  @Override
  public FcmTokenUseCase fcmTokenUseCase() {
    // Returns the FcmTokenUseCase that the settings and main presenters also receive.
    return fcmTokenUseCaseProvider.get();
  }

  @Override
  public AuthRepository authRepository() {
    // Returns the AuthRepository shared by the whole graph.
    return authRepositoryProvider.get();
  }

  @Override
  public RemoteConfigSource remoteConfigSource() {
    // Returns the remote config source that billing, share-app, new-ad, show-ad, splash and main
    // use cases read.
    return remoteConfigSourceProvider.get();
  }

  /**
   * The two repositories are unscoped and read only while the scoped use case is first built, so
   * each BillingComponentImpl ends up with one repository of each kind held by its use case.
   */
  private final class BillingComponentImpl implements BillingComponent {
    private Provider<GooglePlayBillingRepository> googlePlayBillingRepositoryProvider;

    private Provider<PageRepository> pageRepositoryProvider;

    private Provider<BillingUseCase> billingUseCaseProvider;

    private Provider<BillingPresenter> billingPresenterProvider;

    private BillingComponentImpl(BillingModule billingModuleParam) {

      initialize(billingModuleParam);

    }

    private void initialize(final BillingModule billingModuleParam) {
      // The billing repository is built from the root API, settings and remote config providers.
      this.googlePlayBillingRepositoryProvider = GooglePlayBillingRepositoryFactory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.settingsRepositoryProvider, DaggerAppComponent.this.remoteConfigSourceProvider);

      // The same PageRepository wiring (API, cache-info DAO, page DAO) appears in several graphs,
      // each with its own provider, so page repositories are not shared between graphs.
      this.pageRepositoryProvider = PageRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.pageDaoProvider);

      // Both repository fields must be assigned before this line, which passes them to the use
      // case factory.
      this.billingUseCaseProvider = DoubleCheck.provider(GooglePlayBillingUseCaseFactory.create(billingModuleParam, googlePlayBillingRepositoryProvider, pageRepositoryProvider));

      // The presenter takes the scoped use case and the root analytics facade, so it is created
      // after both.
      this.billingPresenterProvider = DoubleCheck.provider(BillingPresenterFactory.create(billingModuleParam, billingUseCaseProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public BillingPresenter presenter() {
      // Returns one BillingPresenter for the life of this inner object; a new
      // billingComponent(...) call is needed for a fresh one.
      return billingPresenterProvider.get();
    }
  }

  private final class ShareAppComponentImpl implements ShareAppComponent {
    private Provider<ShareAppUseCase> shareAppUseCaseProvider;

    private Provider<ShareAppBasePresenter> shareAppPresenterProvider;

    private ShareAppComponentImpl(ShareAppModule shareAppModuleParam) {

      initialize(shareAppModuleParam);

    }

    private void initialize(final ShareAppModule shareAppModuleParam) {
      // Named in full because a sharerate ShareAppUseCaseFactory with the same inputs also exists.
      // This one takes the root share-app service, auth and remote config.
      this.shareAppUseCaseProvider = DoubleCheck.provider(com.telvovik.ipivi.di.shareapp.ShareAppUseCaseFactory.create(shareAppModuleParam, DaggerAppComponent.this.shareAppServiceProvider, DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.remoteConfigSourceProvider));

      // The presenter is built only from this graph's use case and the root analytics facade.
      this.shareAppPresenterProvider = DoubleCheck.provider(ShareAppPresenterFactory.create(shareAppModuleParam, shareAppUseCaseProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public ShareAppBasePresenter presenter() {
      return shareAppPresenterProvider.get();
    }
  }

  private final class FavoriteSearchesComponentImpl implements FavoritesSearchComponent {
    private Provider<FavoriteSearchRepository> favoriteSearchRepositoryProvider;

    private Provider<FavoriteSearchUseCase> favoriteSearchUseCaseProvider;

    private Provider<FavoritesSearchPresenter> favoriteSearchesPresenterProvider;

    private FavoriteSearchesComponentImpl(FavoritesSearchModule favoriteSearchesModuleParam) {

      initialize(favoriteSearchesModuleParam);

    }

    private void initialize(final FavoritesSearchModule favoriteSearchesModuleParam) {
      // The favorite-search repository depends only on the API service and is unscoped; the scoped
      // use case below keeps the one it gets.
      this.favoriteSearchRepositoryProvider = FavoriteSearchRepositoryFactory.create(DaggerAppComponent.this.apiServiceProvider);

      this.favoriteSearchUseCaseProvider = DoubleCheck.provider(com.telvovik.ipivi.di.favoritessearch.FavoritesSearchUseCaseFactory.create(favoriteSearchesModuleParam, favoriteSearchRepositoryProvider));

      // The presenter is returned by getPresenter(), not presenter() as in most graphs.
      this.favoriteSearchesPresenterProvider = DoubleCheck.provider(FavoritesSearchPresenterFactory.create(favoriteSearchesModuleParam, favoriteSearchUseCaseProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public FavoritesSearchPresenter getPresenter() {
      return favoriteSearchesPresenterProvider.get();
    }
  }

  private final class GeolocationComponentImpl implements GeolocationComponent {
    private Provider<GeoLocationRepository> geoLocationRepositoryProvider;

    private Provider<GeoLocationUseCase> geoLocationUseCaseProvider;

    private Provider<GeolocationPresenter> geolocationPresenterProvider;

    private GeolocationComponentImpl(GeolocationModule geolocationModuleParam) {

      initialize(geolocationModuleParam);

    }

    private void initialize(final GeolocationModule geolocationModuleParam) {
      // GeocodeRepositoryFactory wraps the root GeocodeService into a GeoLocationRepository for
      // this graph.
      this.geoLocationRepositoryProvider = GeocodeRepositoryFactory.create(DaggerAppComponent.this.geocodeServiceProvider);

      this.geoLocationUseCaseProvider = DoubleCheck.provider(GeoLocationUseCaseFactory.create(geolocationModuleParam, geoLocationRepositoryProvider));

      // GeolocationSelectorFactory yields the GeolocationPresenter; unlike most presenters here it
      // takes no analytics.
      this.geolocationPresenterProvider = DoubleCheck.provider(GeolocationSelectorFactory.create(geolocationModuleParam, geoLocationUseCaseProvider));
    }

    @Override
    public GeolocationPresenter getPresenter() {
      return geolocationPresenterProvider.get();
    }
  }

  private final class PaymentCardComponentImpl implements PaymentCardComponent {
    /**
     * This holds com.telvovik.ipivi.repository.SettingsRepository. The root
     * settingsRepositoryProvider holds service2.SettingsRepository, and the payment use case below
     * takes both types.
     */
    private Provider<com.telvovik.ipivi.repository.SettingsRepository> paymentRepositoryProvider;

    private Provider<PaymentRepository> activeServiceRepositoryProvider;

    private Provider<PaymentUseCase> paymentUseCaseProvider;

    private Provider<PaymentCardPresenter> paymentCardPresenterProvider;

    private PaymentCardComponentImpl(PaymentModule paymentCardModuleParam) {

      initialize(paymentCardModuleParam);

    }

    private void initialize(final PaymentModule paymentCardModuleParam) {
      this.paymentRepositoryProvider = SettingsRepositoryFactory.create(DaggerAppComponent.this.apiServiceProvider);

      // ApiRepositoryFactory turns the API service into the PaymentRepository.
      this.activeServiceRepositoryProvider = ApiRepositoryFactory.create(DaggerAppComponent.this.apiServiceProvider);

      // Takes six providers: Application, both settings repository types, the PaymentRepository
      // and auth. All of them are assigned above or at the root.
      this.paymentUseCaseProvider = DoubleCheck.provider(com.telvovik.ipivi.di.payment.PaymentUseCaseFactory.create(paymentCardModuleParam, DaggerAppComponent.this.applicationProvider, paymentRepositoryProvider, activeServiceRepositoryProvider, DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider));

      this.paymentCardPresenterProvider = DoubleCheck.provider(PaymentPresenterFactory.create(paymentCardModuleParam, paymentUseCaseProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public PaymentCardPresenter presenter() {
      return paymentCardPresenterProvider.get();
    }
  }

  private final class SuccessAddNewAdComponentImpl implements SuccessAddNewAdComponent {
    private Provider<PageRepository> pageRepositoryProvider;

    private Provider<PageListUseCase2> successAddNewAdUseCaseProvider;

    private Provider<SuccessAddNewAdPresenter> successAddNewAdPresenterProvider;

    private SuccessAddNewAdComponentImpl(SuccessAddNewAdModule successAddNewAdModuleParam) {

      initialize(successAddNewAdModuleParam);

    }

    private void initialize(final SuccessAddNewAdModule successAddNewAdModuleParam) {
      // A local PageRepository feeds the PageListUseCase2 that the success screen's presenter
      // uses.
      this.pageRepositoryProvider = PageRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.pageDaoProvider);

      this.successAddNewAdUseCaseProvider = DoubleCheck.provider(SuccessAddNewAdUseCaseFactory.create(successAddNewAdModuleParam, pageRepositoryProvider));

      // The presenter is reached through getSuccessAddNewAdPresenter(), and it takes no analytics.
      this.successAddNewAdPresenterProvider = DoubleCheck.provider(SuccessAddNewAdPresenterFactory.create(successAddNewAdModuleParam, successAddNewAdUseCaseProvider));
    }

    @Override
    public SuccessAddNewAdPresenter getSuccessAddNewAdPresenter() {
      return successAddNewAdPresenterProvider.get();
    }
  }

  private final class SelectCouponComponentImpl implements SelectCouponComponent {
    private Provider<DisplayNameProvider> selectCouponUseCaseProvider;

    private Provider<SelectCouponPresenter> selectCouponPresenterProvider;

    private SelectCouponComponentImpl(SelectCouponModule selectCouponModuleParam) {

      initialize(selectCouponModuleParam);

    }

    private void initialize(final SelectCouponModule selectCouponModuleParam) {
      // The DisplayNameProvider use case needs only the root auth repository.
      this.selectCouponUseCaseProvider = DoubleCheck.provider(SelectCouponUseCaseFactory.create(selectCouponModuleParam, DaggerAppComponent.this.authRepositoryProvider));

      // Here analytics comes before the use case in the presenter factory's arguments, the reverse
      // of most graphs; swapping them would not compile, since the provider types differ.
      this.selectCouponPresenterProvider = DoubleCheck.provider(SelectCouponPresenterFactory.create(selectCouponModuleParam, DaggerAppComponent.this.analyticsServiceProvider, selectCouponUseCaseProvider));
    }

    @Override
    public SelectCouponPresenter presenter() {
      return selectCouponPresenterProvider.get();
    }
  }

  private final class CouponComponentImpl implements CouponComponent {
    private Provider<CouponRepository> couponRepositoryProvider;

    private Provider<CouponService> couponServiceProvider;

    private Provider<BaseCouponPresenter> couponPresenterProvider;

    private CouponComponentImpl(CouponModule couponModuleParam) {

      initialize(couponModuleParam);

    }

    private void initialize(final CouponModule couponModuleParam) {
      // The coupon repository is unscoped and built from the API service; the scoped CouponService
      // keeps the one it gets.
      this.couponRepositoryProvider = CouponRepositoryFactory.create(DaggerAppComponent.this.apiServiceProvider);

      this.couponServiceProvider = DoubleCheck.provider(CouponModule_ProvideCouponUseCaseFactory.create(couponModuleParam, couponRepositoryProvider, DaggerAppComponent.this.authRepositoryProvider));

      // The presenter takes the scoped coupon service and the root analytics facade.
      this.couponPresenterProvider = DoubleCheck.provider(CouponModule_ProvideCouponPresenterFactory.create(couponModuleParam, couponServiceProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public BaseCouponPresenter presenter() {
      return couponPresenterProvider.get();
    }
  }

  private final class AdPushSelectionComponentImpl implements AdPushSelectionComponent {
    private Provider<AdSelectionGroupUseCase> adSelectionGroupUseCaseProvider;

    private Provider<CategoryRepository> categoryRepositoryProvider;

    private Provider<AdDetailsUseCase2> baseFavoriteUseCaseProvider;

    private Provider<AdPushSelectionPresenter> adPushSelectionPresenterProvider;

    private AdPushSelectionComponentImpl(SelectionModule adPushSelectionModuleParam) {

      initialize(adPushSelectionModuleParam);

    }

    private void initialize(final SelectionModule adPushSelectionModuleParam) {
      // The root AdRepository provider is unscoped, so this use case and the favorite use case
      // below may each get their own repository.
      this.adSelectionGroupUseCaseProvider = DoubleCheck.provider(SelectionUseCaseFactory.create(adPushSelectionModuleParam, DaggerAppComponent.this.adRepositoryProvider));

      // A local category repository is built for the favorite use case only.
      this.categoryRepositoryProvider = CategoryRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.categoryDaoProvider);

      // FavoriteUseCaseFactory yields an AdDetailsUseCase2 from auth, the local category
      // repository and the root ad repository.
      this.baseFavoriteUseCaseProvider = DoubleCheck.provider(FavoriteUseCaseFactory.create(adPushSelectionModuleParam, DaggerAppComponent.this.authRepositoryProvider, categoryRepositoryProvider, DaggerAppComponent.this.adRepositoryProvider));

      // The presenter takes both use cases and no analytics.
      this.adPushSelectionPresenterProvider = DoubleCheck.provider(SelectionPresenterFactory.create(adPushSelectionModuleParam, adSelectionGroupUseCaseProvider, baseFavoriteUseCaseProvider));
    }

    private AdPushSelectionActivity injectAdPushSelectionActivity(
        AdPushSelectionActivity instance) {
      // Writes the scoped presenter into the activity through its members injector. Injecting two
      // activities through one component therefore gives both the same presenter.
      AdPushSelectionActivity_MembersInjector.injectPresenter(instance, adPushSelectionPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(AdPushSelectionActivity activity) {
      // This is the only method this graph exposes; it hands out no presenter directly.
      injectAdPushSelectionActivity(activity);
    }
  }

  // Graph behind di.search.SearchModule: the search hints of QuickSearchActivity.
  private final class AdFeedComponentImpl implements com.telvovik.ipivi.di.search.SearchComponent {
    /**
     * This AdsInteractor2 comes from the di.search module factory, built on the root AdRepository.
     */
    private Provider<AdsInteractor2> adFeedUseCaseProvider;

    private Provider<com.telvovik.ipivi.quicksearch.BaseSearchPresenter> adFeedPresenterProvider;

    private AdFeedComponentImpl(com.telvovik.ipivi.di.search.SearchModule adFeedModuleParam) {

      initialize(adFeedModuleParam);

    }

    private void initialize(final com.telvovik.ipivi.di.search.SearchModule adFeedModuleParam) {
      this.adFeedUseCaseProvider = DoubleCheck.provider(com.telvovik.ipivi.di.search.SearchModule_ProvideSearchUseCaseFactory.create(adFeedModuleParam, DaggerAppComponent.this.adRepositoryProvider));

      // The quicksearch BaseSearchPresenter depends only on this use case.
      this.adFeedPresenterProvider = DoubleCheck.provider(com.telvovik.ipivi.di.search.SearchModule_ProvideSearchPresenterFactory.create(adFeedModuleParam, adFeedUseCaseProvider));
    }

    @Override
    public com.telvovik.ipivi.quicksearch.BaseSearchPresenter presenter() {
      return adFeedPresenterProvider.get();
    }
  }

  private final class ChangePasswordComponentImpl implements ChangePasswordComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

    private Provider<PasswordPresenter> passwordPresenterProvider;

    private ChangePasswordComponentImpl(PasswordModule changePasswordModuleParam) {

      initialize(changePasswordModuleParam);

    }

    private void initialize(final PasswordModule changePasswordModuleParam) {
      // UserRepository is built from both the API service and the messenger REST service; several
      // graphs repeat this wiring with their own providers.
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.messengerRestServiceProvider);

      // The password change use case reads the auth repository and this graph's user repository.
      this.changePasswordUseCaseProvider = DoubleCheck.provider(ProvideChangePasswordUseCaseFactory.create(changePasswordModuleParam, DaggerAppComponent.this.authRepositoryProvider, userRepositoryProvider));

      this.passwordPresenterProvider = DoubleCheck.provider(ProvidePasswordPresenterFactory.create(changePasswordModuleParam, changePasswordUseCaseProvider));
    }

    @Override
    public PasswordPresenter presenter() {
      return passwordPresenterProvider.get();
    }
  }

  private final class EditEmailComponentImpl implements EditEmailComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<EmailChangeUseCase> changeEmailUseCaseProvider;

    private Provider<EditEmailPresenter> editEmailPresenterProvider;

    private EditEmailComponentImpl(EmailModule editEmailModuleParam) {

      initialize(editEmailModuleParam);

    }

    private void initialize(final EmailModule editEmailModuleParam) {
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.messengerRestServiceProvider);

      // The email change use case takes only the user repository, while the enter-email use case
      // below also takes auth.
      this.changeEmailUseCaseProvider = DoubleCheck.provider(ProvideChangeEmailUseCaseFactory.create(editEmailModuleParam, userRepositoryProvider));

      this.editEmailPresenterProvider = DoubleCheck.provider(ProvideEmailPresenterFactory.create(editEmailModuleParam, changeEmailUseCaseProvider));
    }

    @Override
    public EditEmailPresenter presenter() {
      return editEmailPresenterProvider.get();
    }
  }

  private final class EnterEmailComponentImpl implements EnterEmailComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<EmailFormUseCase> emailFormUseCaseProvider;

    private Provider<EnterEmailPresenter> enterEmailPresenterProvider;

    private EnterEmailComponentImpl(EnterEmailModule enterEmailModuleParam) {

      initialize(enterEmailModuleParam);

    }

    private void initialize(final EnterEmailModule enterEmailModuleParam) {
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.messengerRestServiceProvider);

      // Built from auth and the user repository; the presenter below needs nothing else.
      this.emailFormUseCaseProvider = DoubleCheck.provider(EnterEmailUseCaseFactory.create(enterEmailModuleParam, DaggerAppComponent.this.authRepositoryProvider, userRepositoryProvider));

      this.enterEmailPresenterProvider = DoubleCheck.provider(EnterEmailPresenterFactory.create(enterEmailModuleParam, emailFormUseCaseProvider));
    }

    @Override
    public EnterEmailPresenter presenter() {
      return enterEmailPresenterProvider.get();
    }
  }

  private final class PhoneMaskComponentImpl implements PhoneMaskComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<PhoneInfoUseCase> phoneInfoUseCaseProvider;

    private Provider<BasePhoneMaskPresenter> phoneMaskPresenterProvider;

    private PhoneMaskComponentImpl(PhoneMaskModule phoneMaskModuleParam) {

      initialize(phoneMaskModuleParam);

    }

    private void initialize(final PhoneMaskModule phoneMaskModuleParam) {
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.messengerRestServiceProvider);

      // This is the di.phoneediting factory. PhoneEditingComponentImpl and NewAdComponentImpl use
      // other factories with the same four inputs: auth, user repository and settings.
      this.phoneInfoUseCaseProvider = DoubleCheck.provider(com.telvovik.ipivi.di.phoneediting.PhoneEditingUseCaseFactory.create(phoneMaskModuleParam, DaggerAppComponent.this.authRepositoryProvider, userRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider));

      // The phoneediting presenter factory yields the BasePhoneMaskPresenter returned by
      // presenter().
      this.phoneMaskPresenterProvider = DoubleCheck.provider(com.telvovik.ipivi.di.phoneediting.PhoneEditingPresenterFactory.create(phoneMaskModuleParam, phoneInfoUseCaseProvider));
    }

    @Override
    public BasePhoneMaskPresenter presenter() {
      return phoneMaskPresenterProvider.get();
    }
  }

  private final class RateAppComponentImpl implements RateAppComponent {
    private Provider<AppPreferences> rateAppUseCaseProvider;

    private Provider<RateAppPresenter> rateAppPresenterProvider;

    private RateAppComponentImpl(RateAppModule rateAppModuleParam) {

      initialize(rateAppModuleParam);

    }

    private void initialize(final RateAppModule rateAppModuleParam) {
      // The rateapp AppPreferences use case reads the root rate-app store, auth and share-app
      // service.
      this.rateAppUseCaseProvider = DoubleCheck.provider(com.telvovik.ipivi.rateapp.di.RateAppUseCaseFactory.create(rateAppModuleParam, DaggerAppComponent.this.rateAppStoreProvider, DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.shareAppServiceProvider));

      // The presenter adds the root analytics facade to the use case.
      this.rateAppPresenterProvider = DoubleCheck.provider(RateAppPresenterFactory.create(rateAppModuleParam, rateAppUseCaseProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public RateAppPresenter presenter() {
      return rateAppPresenterProvider.get();
    }
  }

  private final class ShareRateComponentImpl implements ShareRateComponent {
    private Provider<AppPreferences> rateAppUseCaseProvider;

    private Provider<ShareAppUseCase> shareAppUseCaseProvider;

    private Provider<AbstractRatingPresenter> shareRatePresenterProvider;

    private ShareRateComponentImpl(ShareRateModule shareRateModuleParam) {

      initialize(shareRateModuleParam);

    }

    private void initialize(final ShareRateModule shareRateModuleParam) {
      // This is the sharerate variant of the rate-app use case factory, with the same three root
      // inputs as the rateapp one.
      this.rateAppUseCaseProvider = DoubleCheck.provider(com.telvovik.ipivi.di.sharerate.RateAppUseCaseFactory.create(shareRateModuleParam, DaggerAppComponent.this.rateAppStoreProvider, DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.shareAppServiceProvider));

      this.shareAppUseCaseProvider = DoubleCheck.provider(com.telvovik.ipivi.di.sharerate.ShareAppUseCaseFactory.create(shareRateModuleParam, DaggerAppComponent.this.shareAppServiceProvider, DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.remoteConfigSourceProvider));

      // The presenter takes both scoped use cases and no analytics.
      this.shareRatePresenterProvider = DoubleCheck.provider(ShareRatePresenterFactory.create(shareRateModuleParam, rateAppUseCaseProvider, shareAppUseCaseProvider));
    }

    @Override
    public AbstractRatingPresenter presenter() {
      return shareRatePresenterProvider.get();
    }
  }

  private final class SellFasterComponentImpl implements SellFasterComponent {
    private Provider<PaymentRepository> activeServiceRepositoryProvider;

    private Provider<PageRepository> pageRepositoryProvider;

    private Provider<CategoryRepository> categoryRepositoryProvider;

    private Provider<SellFasterService> sellFasterUseCaseProvider;

    private Provider<com.telvovik.ipivi.repository.SettingsRepository> paymentRepositoryProvider;

    private Provider<PaymentUseCase> paymentUseCaseProvider;

    private Provider<SellFasterBasePresenter> sellFasterPresenterProvider;

    private SellFasterComponentImpl(SellFasterModule sellFasterModuleParam) {

      initialize(sellFasterModuleParam);

    }

    private void initialize(final SellFasterModule sellFasterModuleParam) {
      // One unscoped PaymentRepository provider is passed to both the sell-faster and payment use
      // cases, which may still each get their own repository.
      this.activeServiceRepositoryProvider = ApiRepositoryFactory.create(DaggerAppComponent.this.apiServiceProvider);

      this.pageRepositoryProvider = PageRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.pageDaoProvider);

      this.categoryRepositoryProvider = CategoryRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.categoryDaoProvider);

      // Takes auth, the PaymentRepository, the root AdRepository and local page and category
      // repositories.
      this.sellFasterUseCaseProvider = DoubleCheck.provider(SellFasterUseCaseFactory.create(sellFasterModuleParam, DaggerAppComponent.this.authRepositoryProvider, activeServiceRepositoryProvider, DaggerAppComponent.this.adRepositoryProvider, pageRepositoryProvider, categoryRepositoryProvider));

      this.paymentRepositoryProvider = SettingsRepositoryFactory.create(DaggerAppComponent.this.apiServiceProvider);

      // This is the sellfaster PaymentUseCaseFactory. It has the same six inputs as the payment
      // card graph, with the repository.SettingsRepository built just above.
      this.paymentUseCaseProvider = DoubleCheck.provider(com.telvovik.ipivi.di.sellfaster.PaymentUseCaseFactory.create(sellFasterModuleParam, DaggerAppComponent.this.applicationProvider, paymentRepositoryProvider, activeServiceRepositoryProvider, DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider));

      // The presenter needs the Application, analytics and both use cases, so it must be built
      // after both use cases.
      this.sellFasterPresenterProvider = DoubleCheck.provider(SellFasterPresenterFactory.create(sellFasterModuleParam, DaggerAppComponent.this.applicationProvider, DaggerAppComponent.this.analyticsServiceProvider, sellFasterUseCaseProvider, paymentUseCaseProvider));
    }

    @Override
    public SellFasterBasePresenter presenter() {
      return sellFasterPresenterProvider.get();
    }
  }

  private final class ActiveServicesComponentImpl implements ActiveServicesComponent {
    private Provider<PaymentRepository> activeServiceRepositoryProvider;

    private Provider<ActiveServiceUseCase> activeServiceUseCaseProvider;

    private Provider<ActiveServicePresenter> activeServicesPresenterProvider;

    private ActiveServicesComponentImpl(ActiveServicesModule activeServicesModuleParam) {

      initialize(activeServicesModuleParam);

    }

    private void initialize(final ActiveServicesModule activeServicesModuleParam) {
      this.activeServiceRepositoryProvider = ApiRepositoryFactory.create(DaggerAppComponent.this.apiServiceProvider);

      // The active-service use case reads auth and this graph's PaymentRepository.
      this.activeServiceUseCaseProvider = DoubleCheck.provider(ActiveServicesModule_ProvideUseCaseFactory.create(activeServicesModuleParam, DaggerAppComponent.this.authRepositoryProvider, activeServiceRepositoryProvider));

      // The presenter takes only the use case and is reached through getPresenter().
      this.activeServicesPresenterProvider = DoubleCheck.provider(ActiveServicesModule_ProvidePresenterFactory.create(activeServicesModuleParam, activeServiceUseCaseProvider));
    }

    @Override
    public ActiveServicePresenter getPresenter() {
      return activeServicesPresenterProvider.get();
    }
  }

  private final class PhoneConfirmationComponentImpl implements PhoneConfirmationComponent {
    private Provider<PhoneConfirmationPresenter> phoneConfirmationPresenterProvider;

    private PhoneConfirmationComponentImpl(PhoneConfirmationModule phoneConfirmationModuleParam) {

      initialize(phoneConfirmationModuleParam);

    }

    private void initialize(final PhoneConfirmationModule phoneConfirmationModuleParam) {
      // No repository is built here. The presenter uses the root's scoped phone confirmation
      // service, so all such presenters and the main presenter share one service.
      this.phoneConfirmationPresenterProvider = DoubleCheck.provider(com.telvovik.ipivi.di.phoneconfirmation.PhoneConfirmationPresenterFactory.create(phoneConfirmationModuleParam, DaggerAppComponent.this.phoneConfirmationServiceProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public PhoneConfirmationPresenter presenter() {
      return phoneConfirmationPresenterProvider.get();
    }
  }

  private final class SmsVerificationComponentImpl implements SmsVerificationComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<PhoneConfirmationUseCase> smsVerificationUseCaseProvider;

    /**
     * This presenter type comes from the phoneconfirmation package, not ui.phone_confirmation as
     * in PhoneConfirmationComponentImpl.
     */
    private Provider<com.telvovik.ipivi.phoneconfirmation.PhoneConfirmationPresenter> smsVerificationPresenterProvider;

    private SmsVerificationComponentImpl(com.telvovik.ipivi.di.phoneconfirmation2.PhoneConfirmationModule smsVerificationModuleParam) {

      initialize(smsVerificationModuleParam);

    }

    private void initialize(final com.telvovik.ipivi.di.phoneconfirmation2.PhoneConfirmationModule smsVerificationModuleParam) {
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.messengerRestServiceProvider);

      // Combines auth, the root SMS verification repository and a local user repository into the
      // PhoneConfirmationUseCase.
      this.smsVerificationUseCaseProvider = DoubleCheck.provider(PhoneConfirmationUseCaseFactory.create(smsVerificationModuleParam, DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.smsVerificationRepositoryProvider, userRepositoryProvider));

      this.smsVerificationPresenterProvider = DoubleCheck.provider(com.telvovik.ipivi.di.phoneconfirmation2.PhoneConfirmationPresenterFactory.create(smsVerificationModuleParam, smsVerificationUseCaseProvider));
    }

    @Override
    public com.telvovik.ipivi.phoneconfirmation.PhoneConfirmationPresenter presenter() {
      return smsVerificationPresenterProvider.get();
    }
  }

  private final class PhoneEditingComponentImpl implements PhoneEditingComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<PhoneInfoUseCase> phoneInfoUseCaseProvider;

    private Provider<PhoneEditingPresenter> phoneEditingPresenterProvider;

    private PhoneEditingComponentImpl(PhoneEditingModule phoneEditingModuleParam) {

      initialize(phoneEditingModuleParam);

    }

    private void initialize(final PhoneEditingModule phoneEditingModuleParam) {
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.messengerRestServiceProvider);

      // This is the phoneediting2 factory, whose PhoneInfoUseCase feeds PhoneEditingPresenter.
      this.phoneInfoUseCaseProvider = DoubleCheck.provider(com.telvovik.ipivi.di.phoneediting2.PhoneEditingUseCaseFactory.create(phoneEditingModuleParam, DaggerAppComponent.this.authRepositoryProvider, userRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider));

      this.phoneEditingPresenterProvider = DoubleCheck.provider(com.telvovik.ipivi.di.phoneediting2.PhoneEditingPresenterFactory.create(phoneEditingModuleParam, phoneInfoUseCaseProvider));
    }

    @Override
    public PhoneEditingPresenter presenter() {
      return phoneEditingPresenterProvider.get();
    }
  }

  private final class DialogsComponentImpl implements DialogsComponent {
    private Provider<DialogRepository> dialogRepositoryProvider;

    private Provider<BlockedUserRepository> messageRepositoryProvider;

    private Provider<DialogsUseCase> dialogsUseCaseProvider;

    private Provider<SearchDialogsPresenter> dialogListPresenterProvider;

    private Provider<BlockedUsersPresenter> dialogActionsPresenterProvider;

    private Provider<DialogsPresenter> dialogSocketPresenterProvider;

    private DialogsComponentImpl(DialogsModule dialogsModuleParam) {

      initialize(dialogsModuleParam);

    }

    private void initialize(final DialogsModule dialogsModuleParam) {
      // Both repositories here are built from the messenger REST service, not the API service.
      this.dialogRepositoryProvider = DialogRepositoryFactory.create(DaggerAppComponent.this.messengerRestServiceProvider);

      // RemoteSpecificationSourceFactory is what yields the BlockedUserRepository in this graph
      // and in the blocked-users, chat and show-ad graphs.
      this.messageRepositoryProvider = RemoteSpecificationSourceFactory.create(DaggerAppComponent.this.messengerRestServiceProvider);

      // One scoped DialogsUseCase is handed to two presenters below, so they act on the same use
      // case object.
      this.dialogsUseCaseProvider = DoubleCheck.provider(com.telvovik.ipivi.di.dialogs.DialogsUseCaseFactory.create(dialogsModuleParam, messageRepositoryProvider, dialogRepositoryProvider, DaggerAppComponent.this.authRepositoryProvider));

      // UnreadDialogsPresenterFactory yields the SearchDialogsPresenter. It takes the login signal
      // and analytics as well as the use case.
      this.dialogListPresenterProvider = DoubleCheck.provider(UnreadDialogsPresenterFactory.create(dialogsModuleParam, dialogsUseCaseProvider, DaggerAppComponent.this.loginSignalProvider, DaggerAppComponent.this.analyticsServiceProvider));

      // DialogsAnalyticsPresenterFactory yields a BlockedUsersPresenter built from the same use
      // case.
      this.dialogActionsPresenterProvider = DoubleCheck.provider(DialogsAnalyticsPresenterFactory.create(dialogsModuleParam, dialogsUseCaseProvider, DaggerAppComponent.this.analyticsServiceProvider));

      // The socket presenter takes only the root realtime client, with no use case.
      this.dialogSocketPresenterProvider = DoubleCheck.provider(DialogsSocketPresenterFactory.create(dialogsModuleParam, DaggerAppComponent.this.centrifugeClientProvider));
    }

    @Override
    public SearchDialogsPresenter unreadDialogsPresenter() {
      // Returns the SearchDialogsPresenter held in dialogListPresenterProvider.
      return dialogListPresenterProvider.get();
    }

    @Override
    public DialogsPresenter dialogsSocketPresenter() {
      // Returns the DialogsPresenter built from the realtime client.
      return dialogSocketPresenterProvider.get();
    }

    @Override
    public BlockedUsersPresenter dialogsAnalyticsPresenter() {
      // Returns the BlockedUsersPresenter built by DialogsAnalyticsPresenterFactory.
      return dialogActionsPresenterProvider.get();
    }
  }

  private final class BlockedUsersComponentImpl implements BlockedUsersComponent {
    private Provider<DialogRepository> chatRepositoryProvider;

    private Provider<BlockedUserRepository> blockedUserRepositoryProvider;

    private Provider<DialogsUseCase> blockedUsersUseCaseProvider;

    private Provider<BlockedUsersPresenter> blockedUsersPresenterProvider;

    private BlockedUsersComponentImpl(BlockedUsersModule blockedUsersModuleParam) {

      initialize(blockedUsersModuleParam);

    }

    private void initialize(final BlockedUsersModule blockedUsersModuleParam) {
      this.chatRepositoryProvider = DialogRepositoryFactory.create(DaggerAppComponent.this.messengerRestServiceProvider);

      this.blockedUserRepositoryProvider = RemoteSpecificationSourceFactory.create(DaggerAppComponent.this.messengerRestServiceProvider);

      // The blocked-users use case is a DialogsUseCase built from the dialog repository,
      // blocked-user repository and auth.
      this.blockedUsersUseCaseProvider = DoubleCheck.provider(BlockedUsersModule_ProvideBlockedUsersUseCaseFactory.create(blockedUsersModuleParam, chatRepositoryProvider, blockedUserRepositoryProvider, DaggerAppComponent.this.authRepositoryProvider));

      // The presenter takes the use case and analytics, and is a separate object from the one
      // DialogsComponentImpl builds.
      this.blockedUsersPresenterProvider = DoubleCheck.provider(BlockedUsersModule_ProvideBlockedUsersPresenterFactory.create(blockedUsersModuleParam, blockedUsersUseCaseProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public BlockedUsersPresenter presenter() {
      return blockedUsersPresenterProvider.get();
    }
  }

  /** The quick-contact form on an ad: sends a first message to the seller through the messenger API. */
  private final class QuickContactComponentImpl implements ChatProvider {
    /**
     * MessengerRepository here is built from the messenger REST service, as in ChatComponentImpl.
     */
    private Provider<MessengerRepository> chatRepositoryProvider;

    private Provider<MessageSender> messageSenderProvider;

    private Provider<ChatUseCase> chatUseCaseProvider;

    private Provider<QuickContactPresenter> quickContactPresenterProvider;

    private QuickContactComponentImpl(com.telvovik.ipivi.di.chat.ChatModule chatModuleParam) {

      initialize(chatModuleParam);

    }

    private void initialize(final com.telvovik.ipivi.di.chat.ChatModule chatModuleParam) {
      this.chatRepositoryProvider = MessengerRepositoryFactory.create(DaggerAppComponent.this.messengerRestServiceProvider);

      // The MessageSender is a second unscoped provider over the same messenger service.
      this.messageSenderProvider = MessageSenderFactory.create(DaggerAppComponent.this.messengerRestServiceProvider);

      // This is the di.chat ChatUseCaseFactory. It combines the messenger repository, the sender
      // and auth into a ChatUseCase.
      this.chatUseCaseProvider = DoubleCheck.provider(com.telvovik.ipivi.di.chat.ChatUseCaseFactory.create(chatModuleParam, chatRepositoryProvider, messageSenderProvider, DaggerAppComponent.this.authRepositoryProvider));

      // ChatFeatureFactory yields the QuickContactPresenter from the use case and analytics.
      this.quickContactPresenterProvider = DoubleCheck.provider(ChatFeatureFactory.create(chatModuleParam, chatUseCaseProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public QuickContactPresenter getQuickContactPresenter() {
      return quickContactPresenterProvider.get();
    }
  }

  private final class ChatComponentImpl implements ChatComponent {
    private Provider<MessengerRepository> chatRepositoryProvider;

    private Provider<BlockedUserRepository> messageRepositoryProvider;

    private Provider<DialogRepository> dialogRepositoryProvider;

    private Provider<DialogInteractor> chatUseCaseProvider;

    private Provider<ChatPresenter> chatPresenterProvider;

    private ChatComponentImpl(ChatModule chatModuleParam) {

      initialize(chatModuleParam);

    }

    private void initialize(final ChatModule chatModuleParam) {
      this.chatRepositoryProvider = MessengerRepositoryFactory.create(DaggerAppComponent.this.messengerRestServiceProvider);

      this.messageRepositoryProvider = RemoteSpecificationSourceFactory.create(DaggerAppComponent.this.messengerRestServiceProvider);

      // All three repositories of this graph are unscoped and built from the messenger REST
      // service.
      this.dialogRepositoryProvider = DialogRepositoryFactory.create(DaggerAppComponent.this.messengerRestServiceProvider);

      // This chat.di factory yields a DialogInteractor. It is the only chat path that also reads
      // the root AdRepository.
      this.chatUseCaseProvider = DoubleCheck.provider(ChatUseCaseFactory.create(chatModuleParam, chatRepositoryProvider, DaggerAppComponent.this.adRepositoryProvider, dialogRepositoryProvider, DaggerAppComponent.this.authRepositoryProvider, messageRepositoryProvider));

      // The presenter needs the realtime client, login signal and analytics as well as the use
      // case, so it is built last.
      this.chatPresenterProvider = DoubleCheck.provider(ChatPresenterFactory.create(chatModuleParam, chatUseCaseProvider, DaggerAppComponent.this.centrifugeClientProvider, DaggerAppComponent.this.loginSignalProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public ChatPresenter presenter() {
      return chatPresenterProvider.get();
    }
  }

  private final class DeeplinkComponentImpl implements DeeplinkComponent {
    private Provider<IntentChooser> browsableUriResolverServiceProvider;

    private Provider<AdInfoRepository> deeplinkRepositoryProvider;

    private Provider<DeeplinkRulesRepository> deeplinkRulesRepositoryProvider;

    private Provider<DeeplinkUseCase> deeplinkUseCaseProvider;

    private Provider<com.telvovik.ipivi.repository.SettingsRepository> paymentRepositoryProvider;

    private Provider<SplashUseCase> splashUseCaseProvider;

    private Provider<DeeplinkPresenter> deeplinkPresenterProvider;

    private DeeplinkComponentImpl(DeeplinkModule deeplinkModuleParam) {

      initialize(deeplinkModuleParam);

    }

    private void initialize(final DeeplinkModule deeplinkModuleParam) {
      // The IntentChooser is built from the Application and scoped to this inner object.
      this.browsableUriResolverServiceProvider = DoubleCheck.provider(DeeplinkModule_ProvideBrowsableUriResolverServiceFactory.create(deeplinkModuleParam, DaggerAppComponent.this.applicationProvider));

      // The AdInfoRepository reads the root API service and the root, unscoped AdMapper.
      this.deeplinkRepositoryProvider = AdInfoRepositoryFactory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.adMapperProvider);

      // ApiRepositoryFactory2 wraps the root rules service into the DeeplinkRulesRepository.
      this.deeplinkRulesRepositoryProvider = ApiRepositoryFactory2.create(DaggerAppComponent.this.deeplinkRulesServiceProvider);

      // Four inputs (auth, the chooser, the ad info repository and the rules repository) must all
      // be assigned above.
      this.deeplinkUseCaseProvider = DoubleCheck.provider(DeeplinkModule_ProvideDeeplinkUseCaseFactory.create(deeplinkModuleParam, DaggerAppComponent.this.authRepositoryProvider, browsableUriResolverServiceProvider, deeplinkRepositoryProvider, deeplinkRulesRepositoryProvider));

      this.paymentRepositoryProvider = SettingsRepositoryFactory.create(DaggerAppComponent.this.apiServiceProvider);

      // Builds a SplashUseCase from the same five inputs SplashComponentImpl uses, but through the
      // deeplink module's factory.
      this.splashUseCaseProvider = DoubleCheck.provider(DeeplinkModule_ProvideSplashUseCaseFactory.create(deeplinkModuleParam, DaggerAppComponent.this.settingsRepositoryProvider, paymentRepositoryProvider, DaggerAppComponent.this.rateAppStoreProvider, DaggerAppComponent.this.shareAppServiceProvider));

      // The presenter combines the deeplink and splash use cases.
      this.deeplinkPresenterProvider = DoubleCheck.provider(DeeplinkModule_ProvideDeeplinkPresenterFactory.create(deeplinkModuleParam, deeplinkUseCaseProvider, splashUseCaseProvider));
    }

    @Override
    public DeeplinkPresenter presenter() {
      return deeplinkPresenterProvider.get();
    }
  }

  private final class NewAdPreviewComponentImpl implements NewAdPreviewComponent {
    private Provider<NewAdPreviewPresenter> newAdPreviewPresenterProvider;

    private NewAdPreviewComponentImpl(NewAdPreviewModule newAdPreviewModuleParam) {

      initialize(newAdPreviewModuleParam);

    }

    private void initialize(final NewAdPreviewModule newAdPreviewModuleParam) {
      // Uses the root scoped photo upload manager, so a preview screen and a new-ad screen work on
      // the same manager.
      this.newAdPreviewPresenterProvider = DoubleCheck.provider(ProvidesNewAdPreviewPresenterFactory.create(newAdPreviewModuleParam, DaggerAppComponent.this.applicationProvider, DaggerAppComponent.this.photoUploadManagerProvider));
    }

    @Override
    public NewAdPreviewPresenter getNewAdPreviewPresenter() {
      return newAdPreviewPresenterProvider.get();
    }
  }

  private final class NewAdComponentImpl implements NewAdComponent {
    private Provider<AdMapper> adMapperProvider;

    private Provider<AdRepository> adRepositoryProvider;

    private Provider<CategoryRepository> categoryRepositoryProvider;

    private Provider<LocationRepository> recordRepositoryProvider;

    private Provider<AdEditService> newAdUseCaseProvider;

    private Provider<SpecificationRepository> specificationRepositoryProvider;

    private Provider<SpecificationUseCase> specificationUseCaseProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<ProfileInteractor> editProfileUseCaseProvider;

    private Provider<PhoneInfoUseCase> phoneInfoUseCaseProvider;

    private Provider<PhoneConfirmationUseCase> smsVerificationUseCaseProvider;

    private Provider<PageRepository> pageRepositoryProvider;

    private Provider<PageListUseCase> settingsUseCaseProvider;

    private Provider<BaseNewAdPresenter> newAdPresenterProvider;

    private NewAdComponentImpl(NewAdModule newAdModuleParam) {

      initialize(newAdModuleParam);

    }

    private void initialize(final NewAdModule newAdModuleParam) {
      // This graph builds a local mapper and ad repository instead of reading the root ones.
      this.adMapperProvider = AdMapper_Factory.create(DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider);

      this.adRepositoryProvider = AdRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, adMapperProvider, DaggerAppComponent.this.newAdSummaryDaoProvider, DaggerAppComponent.this.settingsRepositoryProvider, DaggerAppComponent.this.adDaoProvider, DaggerAppComponent.this.shareAppServiceProvider);

      this.categoryRepositoryProvider = CategoryRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.categoryDaoProvider);

      // RecordRepository_Factory yields a LocationRepository. The same unscoped provider is given
      // to the new-ad use case and the profile use case below.
      this.recordRepositoryProvider = RecordRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.recordDaoProvider, DaggerAppComponent.this.settingsRepositoryProvider);

      // Takes seven inputs: ad, category and location repositories, auth, settings and remote
      // config.
      this.newAdUseCaseProvider = DoubleCheck.provider(NewAdUseCaseFactory.create(newAdModuleParam, adRepositoryProvider, DaggerAppComponent.this.authRepositoryProvider, categoryRepositoryProvider, recordRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider, DaggerAppComponent.this.remoteConfigSourceProvider));

      // The specification repository reads the root specification and new-ad-summary DAOs, API,
      // auth and settings.
      this.specificationRepositoryProvider = SpecificationRepositoryFactory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.specificationDaoProvider, DaggerAppComponent.this.newAdSummaryDaoProvider, DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider);

      this.specificationUseCaseProvider = DoubleCheck.provider(ProvidesSpecificationUseCaseFactory.create(newAdModuleParam, specificationRepositoryProvider));

      this.userRepositoryProvider = UserRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.messengerRestServiceProvider);

      // ProfileUseCaseFactory yields a ProfileInteractor from auth, the user repository and the
      // location repository.
      this.editProfileUseCaseProvider = DoubleCheck.provider(ProfileUseCaseFactory.create(newAdModuleParam, DaggerAppComponent.this.authRepositoryProvider, userRepositoryProvider, recordRepositoryProvider));

      // This is the di.newad PhoneEditingUseCaseFactory. It has the same inputs as the phone
      // editing graphs, but a separate scoped use case.
      this.phoneInfoUseCaseProvider = DoubleCheck.provider(PhoneEditingUseCaseFactory.create(newAdModuleParam, DaggerAppComponent.this.authRepositoryProvider, userRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider));

      // The phone confirmation use case shares the local user repository provider with the two use
      // cases above.
      this.smsVerificationUseCaseProvider = DoubleCheck.provider(ProvidesPhoneConfirmationUseCaseFactory.create(newAdModuleParam, DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.smsVerificationRepositoryProvider, userRepositoryProvider));

      this.pageRepositoryProvider = PageRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.pageDaoProvider);

      // ProvidesPageListUseCaseFactory yields a PageListUseCase from auth and the local page
      // repository.
      this.settingsUseCaseProvider = DoubleCheck.provider(ProvidesPageListUseCaseFactory.create(newAdModuleParam, DaggerAppComponent.this.authRepositoryProvider, pageRepositoryProvider));

      // The presenter takes ten inputs, including six use cases from this graph, the photo upload
      // manager and analytics. Every provider it receives must be assigned above.
      this.newAdPresenterProvider = DoubleCheck.provider(NewAdPresenterFactory.create(newAdModuleParam, DaggerAppComponent.this.applicationProvider, newAdUseCaseProvider, specificationUseCaseProvider, editProfileUseCaseProvider, phoneInfoUseCaseProvider, smsVerificationUseCaseProvider, settingsUseCaseProvider, DaggerAppComponent.this.photoUploadManagerProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public BaseNewAdPresenter getNewAdPresenter() {
      return newAdPresenterProvider.get();
    }
  }

  private final class EditProfileComponentImpl implements EditProfileComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<LocationRepository> recordRepositoryProvider;

    private Provider<ProfileInteractor> editProfileUseCaseProvider;

    private Provider<EditProfilePresenter> editProfilePresenterProvider;

    private EditProfileComponentImpl(EditProfileModule editProfileModuleParam) {

      initialize(editProfileModuleParam);

    }

    private void initialize(final EditProfileModule editProfileModuleParam) {
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.messengerRestServiceProvider);

      this.recordRepositoryProvider = RecordRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.recordDaoProvider, DaggerAppComponent.this.settingsRepositoryProvider);

      // The edit-profile use case reads auth, the user repository and the location repository.
      this.editProfileUseCaseProvider = DoubleCheck.provider(EditProfileUseCaseFactory.create(editProfileModuleParam, DaggerAppComponent.this.authRepositoryProvider, userRepositoryProvider, recordRepositoryProvider));

      this.editProfilePresenterProvider = DoubleCheck.provider(EditProfilePresenterFactory.create(editProfileModuleParam, editProfileUseCaseProvider));
    }

    @Override
    public EditProfilePresenter presenter() {
      return editProfilePresenterProvider.get();
    }
  }

  private final class NavigationComponentImpl implements NavigationComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<UserProfileService> navigationUseCaseProvider;

    private Provider<BasePresenter> navigationPresenterProvider;

    private NavigationComponentImpl(NavigationModule navigationModuleParam) {

      initialize(navigationModuleParam);

    }

    private void initialize(final NavigationModule navigationModuleParam) {
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.messengerRestServiceProvider);

      // NavigationUseCaseFactory yields a UserProfileService from auth, the user repository and
      // settings.
      this.navigationUseCaseProvider = DoubleCheck.provider(NavigationUseCaseFactory.create(navigationModuleParam, DaggerAppComponent.this.authRepositoryProvider, userRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider));

      // NavigatorFactory yields the BasePresenter, which also takes the realtime client, login
      // signal and analytics.
      this.navigationPresenterProvider = DoubleCheck.provider(NavigatorFactory.create(navigationModuleParam, navigationUseCaseProvider, DaggerAppComponent.this.centrifugeClientProvider, DaggerAppComponent.this.loginSignalProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public BasePresenter getPresenter() {
      return navigationPresenterProvider.get();
    }
  }

  private final class DeleteCauseComponentImpl implements DeleteCauseComponent {
    private Provider<AdMapper> adMapperProvider;

    private Provider<AdRepository> adRepositoryProvider;

    private Provider<AdShowUseCase> deleteCauseUseCaseProvider;

    private Provider<DeleteCausePresenter> deleteCausePresenterProvider;

    private DeleteCauseComponentImpl(ListCauseForDeleteAdModule deleteCauseModuleParam) {

      initialize(deleteCauseModuleParam);

    }

    private void initialize(final ListCauseForDeleteAdModule deleteCauseModuleParam) {
      this.adMapperProvider = AdMapper_Factory.create(DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider);

      this.adRepositoryProvider = AdRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, adMapperProvider, DaggerAppComponent.this.newAdSummaryDaoProvider, DaggerAppComponent.this.settingsRepositoryProvider, DaggerAppComponent.this.adDaoProvider, DaggerAppComponent.this.shareAppServiceProvider);

      // The delete-cause use case is an AdShowUseCase built on this graph's own ad repository.
      this.deleteCauseUseCaseProvider = DoubleCheck.provider(ListCauseForDeleteAdUseCaseFactory.create(deleteCauseModuleParam, adRepositoryProvider));

      // The presenter is reached through getListCauseForDeleteAdPresenter().
      this.deleteCausePresenterProvider = DoubleCheck.provider(ListCauseForDeleteAdPresenterFactory.create(deleteCauseModuleParam, deleteCauseUseCaseProvider));
    }

    @Override
    public DeleteCausePresenter getListCauseForDeleteAdPresenter() {
      return deleteCausePresenterProvider.get();
    }
  }

  private final class UserProfileComponentImpl implements UserProfileComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<LocationRepository> recordRepositoryProvider;

    private Provider<ProfileInteractor> editProfileUseCaseProvider;

    private Provider<UserProfilePresenter> userProfilePresenterProvider;

    private UserProfileComponentImpl(UserProfileModule userProfileModuleParam) {

      initialize(userProfileModuleParam);

    }

    private void initialize(final UserProfileModule userProfileModuleParam) {
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.messengerRestServiceProvider);

      this.recordRepositoryProvider = RecordRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.recordDaoProvider, DaggerAppComponent.this.settingsRepositoryProvider);

      // The use case is the same ProfileInteractor type as in the edit-profile graph, but built by
      // this graph's factory.
      this.editProfileUseCaseProvider = DoubleCheck.provider(ProvidesUserProfileUseCaseFactory.create(userProfileModuleParam, DaggerAppComponent.this.authRepositoryProvider, userRepositoryProvider, recordRepositoryProvider));

      // The presenter receives auth directly as well as through the use case.
      this.userProfilePresenterProvider = DoubleCheck.provider(ProvidesUserProfilePresenterFactory.create(userProfileModuleParam, editProfileUseCaseProvider, DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public UserProfilePresenter presenter() {
      return userProfilePresenterProvider.get();
    }
  }

  private final class AuthComponentImpl implements AuthComponent {
    private Provider<SessionCheckUseCase> authUseCaseProvider;

    private Provider<AuthPresenter> authPresenterProvider;

    private AuthComponentImpl(AuthModule authModuleParam) {

      initialize(authModuleParam);

    }

    private void initialize(final AuthModule authModuleParam) {
      // The SessionCheckUseCase is built from the root auth repository alone.
      this.authUseCaseProvider = DoubleCheck.provider(AuthUseCaseFactory.create(authModuleParam, DaggerAppComponent.this.authRepositoryProvider));

      this.authPresenterProvider = DoubleCheck.provider(AuthPresenterFactory.create(authModuleParam, authUseCaseProvider));
    }

    @Override
    public AuthPresenter presenter() {
      return authPresenterProvider.get();
    }
  }

  private final class MyAdsComponentImpl implements MyAdsComponent {
    private Provider<AdMapper> adMapperProvider;

    private Provider<AdRepository> adRepositoryProvider;

    private Provider<FavoriteAdRepository> myAdsUseCaseProvider;

    private Provider<SystemRepository> paymentRepositoryProvider;

    private Provider<PaymentRepository> activeServiceRepositoryProvider;

    private Provider<PaymentUseCase> paymentUseCaseProvider;

    private Provider<MyAdsPresenter> myAdsPresenterProvider;

    private MyAdsComponentImpl(MyAdsModule myAdsModuleParam) {

      initialize(myAdsModuleParam);

    }

    private void initialize(final MyAdsModule myAdsModuleParam) {
      this.adMapperProvider = AdMapper_Factory.create(DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider);

      this.adRepositoryProvider = AdRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, adMapperProvider, DaggerAppComponent.this.newAdSummaryDaoProvider, DaggerAppComponent.this.settingsRepositoryProvider, DaggerAppComponent.this.adDaoProvider, DaggerAppComponent.this.shareAppServiceProvider);

      // The FavoriteAdRepository use case reads auth, the local ad repository and the share-app
      // service.
      this.myAdsUseCaseProvider = DoubleCheck.provider(MyAdsUseCaseFactory.create(myAdsModuleParam, DaggerAppComponent.this.authRepositoryProvider, adRepositoryProvider, DaggerAppComponent.this.shareAppServiceProvider));

      // The raw Provider cast lets the repository.SettingsRepository factory fill a field declared
      // as Provider<SystemRepository>. The compiler does not check generic types across this cast.
      this.paymentRepositoryProvider = (Provider) SettingsRepositoryFactory.create(DaggerAppComponent.this.apiServiceProvider);

      this.activeServiceRepositoryProvider = ApiRepositoryFactory.create(DaggerAppComponent.this.apiServiceProvider);

      // This is the myads PaymentUseCaseFactory. It takes the same six kinds of input as the other
      // payment use cases.
      this.paymentUseCaseProvider = DoubleCheck.provider(PaymentUseCaseFactory.create(myAdsModuleParam, DaggerAppComponent.this.applicationProvider, paymentRepositoryProvider, activeServiceRepositoryProvider, DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider));

      this.myAdsPresenterProvider = DoubleCheck.provider(MyAdsPresenterFactory.create(myAdsModuleParam, myAdsUseCaseProvider, paymentUseCaseProvider));
    }

    @Override
    public MyAdsPresenter build() {
      // Here the presenter is returned from a method named build(), not presenter().
      return myAdsPresenterProvider.get();
    }
  }

  private final class FavoriteAdsComponentImpl implements FavoritesComponent {
    private Provider<CategoryRepository> categoryRepositoryProvider;

    private Provider<AdMapper> adMapperProvider;

    private Provider<AdRepository> adRepositoryProvider;

    private Provider<AdDetailsUseCase2> baseFavoriteUseCaseProvider;

    private Provider<AdListSource> favoritesUseCaseProvider;

    private Provider<BaseFavoritesPresenter> favoriteAdsPresenterProvider;

    private FavoriteAdsComponentImpl(com.telvovik.ipivi.di.favorites2.FavoritesModule favoriteAdsModuleParam) {

      initialize(favoriteAdsModuleParam);

    }

    private void initialize(final com.telvovik.ipivi.di.favorites2.FavoritesModule favoriteAdsModuleParam) {
      this.categoryRepositoryProvider = CategoryRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.categoryDaoProvider);

      this.adMapperProvider = AdMapper_Factory.create(DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider);

      this.adRepositoryProvider = AdRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, adMapperProvider, DaggerAppComponent.this.newAdSummaryDaoProvider, DaggerAppComponent.this.settingsRepositoryProvider, DaggerAppComponent.this.adDaoProvider, DaggerAppComponent.this.shareAppServiceProvider);

      // The favorites2 BaseFavoriteUseCaseFactory builds an AdDetailsUseCase2 from auth and the
      // local category and ad repositories.
      this.baseFavoriteUseCaseProvider = DoubleCheck.provider(com.telvovik.ipivi.di.favorites2.BaseFavoriteUseCaseFactory.create(favoriteAdsModuleParam, DaggerAppComponent.this.authRepositoryProvider, categoryRepositoryProvider, adRepositoryProvider));

      // The AdListSource use case reads the same local ad repository provider.
      this.favoritesUseCaseProvider = DoubleCheck.provider(FavoritesUseCaseFactory.create(favoriteAdsModuleParam, adRepositoryProvider));

      // The presenter also takes the root StartBannerRepository and analytics.
      this.favoriteAdsPresenterProvider = DoubleCheck.provider(FavoritesPresenterFactory.create(favoriteAdsModuleParam, baseFavoriteUseCaseProvider, favoritesUseCaseProvider, DaggerAppComponent.this.bannerUseCaseProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public BaseFavoritesPresenter presenter() {
      return favoriteAdsPresenterProvider.get();
    }
  }

  private final class SettingsPageDetailsComponentImpl implements SettingsPageDetailsComponent {
    private Provider<PageRepository> pageRepositoryProvider;

    private Provider<PageTitleUseCase> settingsPageDetailsUseCaseProvider;

    private Provider<SettingsPageDetailsPresenter> settingsPageDetailsPresenterProvider;

    private SettingsPageDetailsComponentImpl(
        SettingsPageDetailsModule settingsPageDetailsModuleParam) {

      initialize(settingsPageDetailsModuleParam);

    }

    private void initialize(final SettingsPageDetailsModule settingsPageDetailsModuleParam) {
      this.pageRepositoryProvider = PageRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.pageDaoProvider);

      // SettingsPageDetailsUseCase_Factory yields a PageTitleUseCase on a local page repository.
      this.settingsPageDetailsUseCaseProvider = DoubleCheck.provider(SettingsPageDetailsUseCase_Factory.create(settingsPageDetailsModuleParam, pageRepositoryProvider));

      this.settingsPageDetailsPresenterProvider = DoubleCheck.provider(SettingsPageDetailsPresenter_Factory.create(settingsPageDetailsModuleParam, settingsPageDetailsUseCaseProvider));
    }

    @Override
    public SettingsPageDetailsPresenter presenter() {
      return settingsPageDetailsPresenterProvider.get();
    }
  }

  private final class RegisterComponentImpl implements RegisterComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<PageRepository> pageRepositoryProvider;

    private Provider<AuthUseCase> registerUseCaseProvider;

    private Provider<RegisterPresenter> registerPresenterProvider;

    private RegisterComponentImpl(RegisterModule registerModuleParam) {

      initialize(registerModuleParam);

    }

    private void initialize(final RegisterModule registerModuleParam) {
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.messengerRestServiceProvider);

      this.pageRepositoryProvider = PageRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.pageDaoProvider);

      // The register use case is an AuthUseCase built from the user repository, auth and the page
      // repository.
      this.registerUseCaseProvider = DoubleCheck.provider(RegisterUseCaseFactory.create(registerModuleParam, userRepositoryProvider, DaggerAppComponent.this.authRepositoryProvider, pageRepositoryProvider));

      this.registerPresenterProvider = DoubleCheck.provider(RegisterPresenterFactory.create(registerModuleParam, registerUseCaseProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public RegisterPresenter presenter() {
      return registerPresenterProvider.get();
    }
  }

  /** Graph behind di.favorites.FavoritesModule: the ads list on a user's profile (ProfileAdFragment). */
  private final class QuickSearchComponentImpl implements FavoritesProvider {
    private Provider<CategoryRepository> categoryRepositoryProvider;

    private Provider<AdMapper> adMapperProvider;

    private Provider<AdRepository> adRepositoryProvider;

    private Provider<AdDetailsUseCase2> baseFavoriteUseCaseProvider;

    private Provider<ProfileAdsSource> quickSearchUseCaseProvider;

    private Provider<AdListPresenter> quickSearchPresenterProvider;

    private QuickSearchComponentImpl(com.telvovik.ipivi.di.favorites.FavoritesModule quickSearchModuleParam) {

      initialize(quickSearchModuleParam);

    }

    private void initialize(final com.telvovik.ipivi.di.favorites.FavoritesModule quickSearchModuleParam) {
      this.categoryRepositoryProvider = CategoryRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.categoryDaoProvider);

      this.adMapperProvider = AdMapper_Factory.create(DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider);

      this.adRepositoryProvider = AdRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, adMapperProvider, DaggerAppComponent.this.newAdSummaryDaoProvider, DaggerAppComponent.this.settingsRepositoryProvider, DaggerAppComponent.this.adDaoProvider, DaggerAppComponent.this.shareAppServiceProvider);

      // This is the di.favorites BaseFavoriteUseCaseFactory, with the same three inputs as the
      // other favorite use case factories.
      this.baseFavoriteUseCaseProvider = DoubleCheck.provider(com.telvovik.ipivi.di.favorites.BaseFavoriteUseCaseFactory.create(quickSearchModuleParam, DaggerAppComponent.this.authRepositoryProvider, categoryRepositoryProvider, adRepositoryProvider));

      // ProfileAdUseCaseFactory yields a ProfileAdsSource on the local ad repository.
      this.quickSearchUseCaseProvider = DoubleCheck.provider(ProfileAdUseCaseFactory.create(quickSearchModuleParam, adRepositoryProvider));

      // FavoriteRepositoryFactory is what yields the AdListPresenter, from the two use cases and
      // no analytics.
      this.quickSearchPresenterProvider = DoubleCheck.provider(FavoriteRepositoryFactory.create(quickSearchModuleParam, baseFavoriteUseCaseProvider, quickSearchUseCaseProvider));
    }

    @Override
    public AdListPresenter adListPresenter() {
      return quickSearchPresenterProvider.get();
    }
  }

  private final class ProfileComponentImpl implements ProfileComponent {
    private Provider<CategoryRepository> categoryRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<UserCategoryUseCase> profileUseCaseProvider;

    private Provider<ProfilePresenter> profilePresenterProvider;

    private ProfileComponentImpl(ProfileModule profileModuleParam) {

      initialize(profileModuleParam);

    }

    private void initialize(final ProfileModule profileModuleParam) {
      this.categoryRepositoryProvider = CategoryRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.categoryDaoProvider);

      this.userRepositoryProvider = UserRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.messengerRestServiceProvider);

      // The profile use case is a UserCategoryUseCase built from the category and user
      // repositories, without auth.
      this.profileUseCaseProvider = DoubleCheck.provider(ProvideProfileUseCaseFactory.create(profileModuleParam, categoryRepositoryProvider, userRepositoryProvider));

      this.profilePresenterProvider = DoubleCheck.provider(ProvideProfilePresenterFactory.create(profileModuleParam, profileUseCaseProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public ProfilePresenter getPresenter() {
      return profilePresenterProvider.get();
    }
  }

  private final class PasswordRecoveryComponentImpl implements PasswordRecoveryComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<PasswordRecoveryUseCase> passwordRecoveryUseCaseProvider;

    private Provider<PasswordRecoveryPresenter> passwordRecoveryPresenterProvider;

    private PasswordRecoveryComponentImpl(PasswordRecoveryModule passwordRecoveryModuleParam) {

      initialize(passwordRecoveryModuleParam);

    }

    private void initialize(final PasswordRecoveryModule passwordRecoveryModuleParam) {
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.messengerRestServiceProvider);

      // The recovery use case needs only the user repository.
      this.passwordRecoveryUseCaseProvider = DoubleCheck.provider(PasswordRecoveryModule_ProvideUseCaseFactory.create(passwordRecoveryModuleParam, userRepositoryProvider));

      this.passwordRecoveryPresenterProvider = DoubleCheck.provider(PasswordRecoveryModule_ProvidePresenterFactory.create(passwordRecoveryModuleParam, passwordRecoveryUseCaseProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public PasswordRecoveryPresenter presenter() {
      return passwordRecoveryPresenterProvider.get();
    }
  }

  private final class SettingsComponentImpl implements SettingsComponent {
    private Provider<PageRepository> pageRepositoryProvider;

    private Provider<PageListUseCase> settingsUseCaseProvider;

    private Provider<SettingsPresenter> settingsPresenterProvider;

    private SettingsComponentImpl(SettingsModule settingsModuleParam) {

      initialize(settingsModuleParam);

    }

    private void initialize(final SettingsModule settingsModuleParam) {
      this.pageRepositoryProvider = PageRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.pageDaoProvider);

      // SettingsUseCase_Factory yields a PageListUseCase from the page repository and auth.
      this.settingsUseCaseProvider = DoubleCheck.provider(SettingsUseCase_Factory.create(settingsModuleParam, pageRepositoryProvider, DaggerAppComponent.this.authRepositoryProvider));

      // The settings presenter also takes the root FcmTokenUseCase and analytics.
      this.settingsPresenterProvider = DoubleCheck.provider(SettingsPresenter_Factory.create(settingsModuleParam, settingsUseCaseProvider, DaggerAppComponent.this.fcmTokenUseCaseProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public SettingsPresenter presenter() {
      return settingsPresenterProvider.get();
    }
  }

  private final class AdsListComponentImpl implements AdsListComponent {
    private Provider<CategoryRepository> categoryRepositoryProvider;

    private Provider<AdMapper> adMapperProvider;

    private Provider<AdRepository> adRepositoryProvider;

    private Provider<AdDetailsUseCase2> baseFavoriteUseCaseProvider;

    private Provider<AdListUseCase> adListUseCaseProvider;

    private Provider<AdsListPresenter> adsListPresenterProvider;

    private AdsListComponentImpl(AdsListModule adsListModuleParam) {

      initialize(adsListModuleParam);

    }

    private void initialize(final AdsListModule adsListModuleParam) {
      this.categoryRepositoryProvider = CategoryRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.categoryDaoProvider);

      this.adMapperProvider = AdMapper_Factory.create(DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider);

      this.adRepositoryProvider = AdRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, adMapperProvider, DaggerAppComponent.this.newAdSummaryDaoProvider, DaggerAppComponent.this.settingsRepositoryProvider, DaggerAppComponent.this.adDaoProvider, DaggerAppComponent.this.shareAppServiceProvider);

      // The favorite use case and the ads use case below share the same local category and ad
      // repository providers.
      this.baseFavoriteUseCaseProvider = DoubleCheck.provider(AdsListModule_ProvideBaseFavoriteUseCaseFactory.create(adsListModuleParam, DaggerAppComponent.this.authRepositoryProvider, categoryRepositoryProvider, adRepositoryProvider));

      // The ads use case also reads the root, unscoped BannerRepository.
      this.adListUseCaseProvider = DoubleCheck.provider(AdsListModule_ProvideAdsUseCaseFactory.create(adsListModuleParam, categoryRepositoryProvider, adRepositoryProvider, DaggerAppComponent.this.bannerRepositoryProvider));

      // The presenter takes both use cases, the root StartBannerRepository and analytics.
      this.adsListPresenterProvider = DoubleCheck.provider(AdsListModule_ProvidePresenterFactory.create(adsListModuleParam, baseFavoriteUseCaseProvider, adListUseCaseProvider, DaggerAppComponent.this.bannerUseCaseProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public AdsListPresenter presenter() {
      return adsListPresenterProvider.get();
    }
  }

  private final class SpecificationSelectionComponentImpl implements SpecificationSelectionComponent {
    private Provider<SpecificationRepository> specificationRepositoryProvider;

    private Provider<SpecificationService> specificationSelectionUseCaseProvider;

    private Provider<SpecificationPresenter> specificationSelectionPresenterProvider;

    private SpecificationSelectionComponentImpl(
        SpecificationModule specificationSelectionModuleParam) {

      initialize(specificationSelectionModuleParam);

    }

    private void initialize(final SpecificationModule specificationSelectionModuleParam) {
      // Same SpecificationRepository wiring as the new-ad and filter graphs, with its own
      // provider.
      this.specificationRepositoryProvider = SpecificationRepositoryFactory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.specificationDaoProvider, DaggerAppComponent.this.newAdSummaryDaoProvider, DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider);

      // SelectSpecificationUseCaseFactory yields a SpecificationService.
      this.specificationSelectionUseCaseProvider = DoubleCheck.provider(SelectSpecificationUseCaseFactory.create(specificationSelectionModuleParam, specificationRepositoryProvider));

      this.specificationSelectionPresenterProvider = DoubleCheck.provider(SpecificationSelectionPresenterFactory.create(specificationSelectionModuleParam, specificationSelectionUseCaseProvider));
    }

    @Override
    public SpecificationPresenter specificationPresenter() {
      return specificationSelectionPresenterProvider.get();
    }
  }

  private final class FilterComponentImpl implements FilterPresenterProvider {
    private Provider<SpecificationRepository> specificationRepositoryProvider;

    private Provider<SpecificationUseCase> specificationUseCaseProvider;

    private Provider<FilterPresenter> filterPresenterProvider;

    private FilterComponentImpl(FilterModule filterModuleParam) {

      initialize(filterModuleParam);

    }

    private void initialize(final FilterModule filterModuleParam) {
      this.specificationRepositoryProvider = SpecificationRepositoryFactory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.specificationDaoProvider, DaggerAppComponent.this.newAdSummaryDaoProvider, DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider);

      // This is the di.filter SpecificationUseCaseFactory, which yields a SpecificationUseCase.
      this.specificationUseCaseProvider = DoubleCheck.provider(SpecificationUseCaseFactory.create(filterModuleParam, specificationRepositoryProvider));

      this.filterPresenterProvider = DoubleCheck.provider(FilterPresenterFactory.create(filterModuleParam, specificationUseCaseProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public FilterPresenter getFilterPresenter() {
      return filterPresenterProvider.get();
    }
  }

  /** Graph behind di.dataselection.DataSelectionModule: the category picker (SelectCategoryFragment). */
  private final class CategorySelectionComponentImpl implements DataSelectionComponent {
    /**
     * One category repository provider feeds both use cases of this graph.
     */
    private Provider<CategoryRepository> categoryRepositoryProvider;

    private Provider<CategoryUseCase> categoryUseCaseProvider;

    private Provider<SubCategoryUseCase> subCategoryUseCaseProvider;

    private Provider<SelectCategoryPresenter> selectCategoryPresenterProvider;

    private CategorySelectionComponentImpl(DataSelectionModule categorySelectionModuleParam) {

      initialize(categorySelectionModuleParam);

    }

    private void initialize(final DataSelectionModule categorySelectionModuleParam) {
      this.categoryRepositoryProvider = CategoryRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.categoryDaoProvider);

      // The category and subcategory use cases are scoped separately, so each keeps the repository
      // it received.
      this.categoryUseCaseProvider = DoubleCheck.provider(DataSelectionCategoryUseCaseFactory.create(categorySelectionModuleParam, categoryRepositoryProvider));

      this.subCategoryUseCaseProvider = DoubleCheck.provider(DataSelectionSubCategoryUseCaseFactory.create(categorySelectionModuleParam, categoryRepositoryProvider));

      this.selectCategoryPresenterProvider = DoubleCheck.provider(DataSelectionPresenterFactory.create(categorySelectionModuleParam, categoryUseCaseProvider, subCategoryUseCaseProvider));
    }

    @Override
    public SelectCategoryPresenter build() {
      return selectCategoryPresenterProvider.get();
    }
  }

  /** Graph behind di.location.LocationModule: the location picker (SelectLocationFragment). */
  private final class RecordSelectionComponentImpl implements LocationSubcomponent {
    private Provider<LocationRepository> recordRepositoryProvider;

    private Provider<LocationInteractor> recordUseCaseProvider;

    private Provider<LocationPresenter> recordSelectionPresenterProvider;

    private RecordSelectionComponentImpl(LocationModule recordSelectionModuleParam) {

      initialize(recordSelectionModuleParam);

    }

    private void initialize(final LocationModule recordSelectionModuleParam) {
      // A local LocationRepository over the root API service, cache-info DAO, record DAO and
      // settings.
      this.recordRepositoryProvider = RecordRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.recordDaoProvider, DaggerAppComponent.this.settingsRepositoryProvider);

      this.recordUseCaseProvider = DoubleCheck.provider(LocationUseCase_Factory.create(recordSelectionModuleParam, recordRepositoryProvider));

      this.recordSelectionPresenterProvider = DoubleCheck.provider(LocationPresenter_Factory.create(recordSelectionModuleParam, recordUseCaseProvider));
    }

    @Override
    public LocationPresenter locationPresenter() {
      return recordSelectionPresenterProvider.get();
    }
  }

  private final class ComplaintComponentImpl implements ComplaintComponent {
    private Provider<ComplaintRepository> complaintRepositoryProvider;

    private Provider<ComplaintUseCase> complaintUseCaseProvider;

    private Provider<ReportPresenter> complaintPresenterProvider;

    private ComplaintComponentImpl(ComplaintModule complaintModuleParam) {

      initialize(complaintModuleParam);

    }

    private void initialize(final ComplaintModule complaintModuleParam) {
      // PaymentInteractorFactory yields the ComplaintRepository from the API service, cache-info
      // DAO and complaint DAO.
      this.complaintRepositoryProvider = PaymentInteractorFactory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.complaintDaoProvider);

      // The showad ComplaintUseCaseFactory combines auth and the complaint repository.
      this.complaintUseCaseProvider = DoubleCheck.provider(ComplaintUseCaseFactory.create(complaintModuleParam, DaggerAppComponent.this.authRepositoryProvider, complaintRepositoryProvider));

      // The showad ShowAdPresenterFactory yields the ReportPresenter returned by presenter().
      this.complaintPresenterProvider = DoubleCheck.provider(com.telvovik.ipivi.di.showad.ShowAdPresenterFactory.create(complaintModuleParam, complaintUseCaseProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public ReportPresenter presenter() {
      return complaintPresenterProvider.get();
    }
  }

  private final class SearchComponentImpl implements SearchPresenterProvider {
    private Provider<CategoryRepository> categoryRepositoryProvider;

    private Provider<AdMapper> adMapperProvider;

    private Provider<AdRepository> adRepositoryProvider;

    private Provider<AdDetailsUseCase2> baseFavoriteUseCaseProvider;

    private Provider<AdsInteractor2> adFeedUseCaseProvider;

    private Provider<FavoriteSearchRepository> favoriteSearchRepositoryProvider;

    private Provider<FavoriteSearchUseCase> favoriteSearchUseCaseProvider;

    private Provider<BaseSearchPresenter> searchPresenterProvider;

    private SearchComponentImpl(SearchModule searchModuleParam) {

      initialize(searchModuleParam);

    }

    private void initialize(final SearchModule searchModuleParam) {
      this.categoryRepositoryProvider = CategoryRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.categoryDaoProvider);

      this.adMapperProvider = AdMapper_Factory.create(DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider);

      this.adRepositoryProvider = AdRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, adMapperProvider, DaggerAppComponent.this.newAdSummaryDaoProvider, DaggerAppComponent.this.settingsRepositoryProvider, DaggerAppComponent.this.adDaoProvider, DaggerAppComponent.this.shareAppServiceProvider);

      // The search2 BaseFavoriteUseCaseFactory builds the favorite use case on local category and
      // ad repositories.
      this.baseFavoriteUseCaseProvider = DoubleCheck.provider(com.telvovik.ipivi.di.search2.BaseFavoriteUseCaseFactory.create(searchModuleParam, DaggerAppComponent.this.authRepositoryProvider, categoryRepositoryProvider, adRepositoryProvider));

      // SearchUseCaseFactory yields an AdsInteractor2, the same type the AdFeed graph builds, but
      // on this graph's own ad repository.
      this.adFeedUseCaseProvider = DoubleCheck.provider(SearchUseCaseFactory.create(searchModuleParam, adRepositoryProvider));

      this.favoriteSearchRepositoryProvider = FavoriteSearchRepositoryFactory.create(DaggerAppComponent.this.apiServiceProvider);

      // The search2 favorite-search use case reads a favorite-search repository local to this
      // graph.
      this.favoriteSearchUseCaseProvider = DoubleCheck.provider(com.telvovik.ipivi.di.search2.FavoritesSearchUseCaseFactory.create(searchModuleParam, favoriteSearchRepositoryProvider));

      // The presenter takes six inputs, with the favorite-search use case last, after analytics.
      this.searchPresenterProvider = DoubleCheck.provider(SearchPresenterFactory.create(searchModuleParam, baseFavoriteUseCaseProvider, adFeedUseCaseProvider, DaggerAppComponent.this.bannerUseCaseProvider, DaggerAppComponent.this.analyticsServiceProvider, favoriteSearchUseCaseProvider));
    }

    @Override
    public BaseSearchPresenter presenter() {
      return searchPresenterProvider.get();
    }
  }

  private final class ShowAdComponentImpl implements ShowAdComponent {
    private Provider<CategoryRepository> categoryRepositoryProvider;

    private Provider<AdMapper> adMapperProvider;

    private Provider<AdRepository> adRepositoryProvider;

    private Provider<AdDetailsUseCase2> baseFavoriteUseCaseProvider;

    private Provider<LocationRepository> recordRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<AdDetailsUseCase> showAdUseCaseProvider;

    private Provider<DialogRepository> dialogRepositoryProvider;

    private Provider<BlockedUserRepository> messageRepositoryProvider;

    private Provider<DialogsUseCase> dialogsUseCaseProvider;

    private Provider<PageRepository> pageRepositoryProvider;

    private Provider<PageListUseCase> settingsUseCaseProvider;

    private Provider<ShowAdPresenter> showAdPresenterProvider;

    private ShowAdComponentImpl(ShowAdModule showAdModuleParam) {

      initialize(showAdModuleParam);

    }

    private void initialize(final ShowAdModule showAdModuleParam) {
      this.categoryRepositoryProvider = CategoryRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.categoryDaoProvider);

      this.adMapperProvider = AdMapper_Factory.create(DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider);

      this.adRepositoryProvider = AdRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, adMapperProvider, DaggerAppComponent.this.newAdSummaryDaoProvider, DaggerAppComponent.this.settingsRepositoryProvider, DaggerAppComponent.this.adDaoProvider, DaggerAppComponent.this.shareAppServiceProvider);

      // The chat2 BaseFavoriteUseCaseFactory builds an AdDetailsUseCase2 from auth and the local
      // category and ad repositories.
      this.baseFavoriteUseCaseProvider = DoubleCheck.provider(BaseFavoriteUseCaseFactory.create(showAdModuleParam, DaggerAppComponent.this.authRepositoryProvider, categoryRepositoryProvider, adRepositoryProvider));

      this.recordRepositoryProvider = RecordRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.recordDaoProvider, DaggerAppComponent.this.settingsRepositoryProvider);

      this.userRepositoryProvider = UserRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.messengerRestServiceProvider);

      // ChatScreenUseCaseFactory yields an AdDetailsUseCase from nine inputs: the three local
      // repositories and the user repository, plus auth, settings, the root banner repository and
      // remote config.
      this.showAdUseCaseProvider = DoubleCheck.provider(ChatScreenUseCaseFactory.create(showAdModuleParam, DaggerAppComponent.this.authRepositoryProvider, adRepositoryProvider, categoryRepositoryProvider, recordRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider, DaggerAppComponent.this.bannerRepositoryProvider, DaggerAppComponent.this.remoteConfigSourceProvider,
          userRepositoryProvider));

      this.dialogRepositoryProvider = DialogRepositoryFactory.create(DaggerAppComponent.this.messengerRestServiceProvider);

      this.messageRepositoryProvider = RemoteSpecificationSourceFactory.create(DaggerAppComponent.this.messengerRestServiceProvider);

      // The chat2 DialogsUseCaseFactory takes the blocked-user repository, the dialog repository
      // and auth, in that order.
      this.dialogsUseCaseProvider = DoubleCheck.provider(com.telvovik.ipivi.di.chat2.DialogsUseCaseFactory.create(showAdModuleParam, messageRepositoryProvider, dialogRepositoryProvider, DaggerAppComponent.this.authRepositoryProvider));

      this.pageRepositoryProvider = PageRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.pageDaoProvider);

      // PageUseCaseFactory yields the PageListUseCase for this graph.
      this.settingsUseCaseProvider = DoubleCheck.provider(PageUseCaseFactory.create(showAdModuleParam, DaggerAppComponent.this.authRepositoryProvider, pageRepositoryProvider));

      // The presenter needs four use cases from this graph plus the root StartBannerRepository and
      // analytics, so it is wired last.
      this.showAdPresenterProvider = DoubleCheck.provider(com.telvovik.ipivi.di.chat2.ShowAdPresenterFactory.create(showAdModuleParam, baseFavoriteUseCaseProvider, showAdUseCaseProvider, dialogsUseCaseProvider, settingsUseCaseProvider, DaggerAppComponent.this.bannerUseCaseProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public ShowAdPresenter getShowAdPresenter() {
      return showAdPresenterProvider.get();
    }
  }

  private final class SubCategoryComponentImpl implements SubCategoryComponent {
    private Provider<CategoryRepository> categoryRepositoryProvider;

    private Provider<SubCategoryUseCase> subCategoryUseCaseProvider;

    private Provider<SubCategoryPresenter> subCategoryPresenterProvider;

    private SubCategoryComponentImpl(SubCategoryModule subCategoryModuleParam) {

      initialize(subCategoryModuleParam);

    }

    private void initialize(final SubCategoryModule subCategoryModuleParam) {
      this.categoryRepositoryProvider = CategoryRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.categoryDaoProvider);

      this.subCategoryUseCaseProvider = DoubleCheck.provider(SubCategoryUseCaseFactory.create(subCategoryModuleParam, categoryRepositoryProvider));

      // SubCategoryViewFactory yields the SubCategoryPresenter from the use case and analytics.
      this.subCategoryPresenterProvider = DoubleCheck.provider(SubCategoryViewFactory.create(subCategoryModuleParam, subCategoryUseCaseProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public SubCategoryPresenter build() {
      return subCategoryPresenterProvider.get();
    }
  }

  private final class CategoryComponentImpl implements CategoryComponent {
    private Provider<CategoryRepository> categoryRepositoryProvider;

    private Provider<CategoryUseCase> categoryUseCaseProvider;

    private Provider<CategoryPresenter> categoryPresenterProvider;

    private CategoryComponentImpl(CategoryModule categoryModuleParam) {

      initialize(categoryModuleParam);

    }

    private void initialize(final CategoryModule categoryModuleParam) {
      this.categoryRepositoryProvider = CategoryRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.categoryDaoProvider);

      this.categoryUseCaseProvider = DoubleCheck.provider(CategoryUseCaseFactory.create(categoryModuleParam, categoryRepositoryProvider));

      // The category presenter takes only the use case, with no analytics.
      this.categoryPresenterProvider = DoubleCheck.provider(CategoryPresenterFactory.create(categoryModuleParam, categoryUseCaseProvider));
    }

    @Override
    public CategoryPresenter presenter() {
      return categoryPresenterProvider.get();
    }
  }

  private final class SplashComponentImpl implements SplashComponent {
    private Provider<SystemRepository> paymentRepositoryProvider;

    private Provider<SplashUseCase> splashUseCaseProvider;

    private Provider<CategoryRepository> categoryRepositoryProvider;

    private Provider<AdMapper> adMapperProvider;

    private Provider<AdRepository> adRepositoryProvider;

    private Provider<SliderRepository> configRepositoryProvider;

    private Provider<AdInteractor> mainUseCaseProvider;

    private Provider<SplashPresenter> splashPresenterProvider;

    private SplashComponentImpl(SplashModule splashModuleParam) {

      initialize(splashModuleParam);

    }

    /**
     * paymentRepositoryProvider is resolved by both the splash and the main use cases, which gives
     * two system repository (SettingsRepository) objects in one Impl.
     */
    private void initialize(final SplashModule splashModuleParam) {
      // The raw cast lets the repository.SettingsRepository factory fill a
      // Provider<SystemRepository> field. This provider is passed to both use cases below.
      this.paymentRepositoryProvider = (Provider) SettingsRepositoryFactory.create(DaggerAppComponent.this.apiServiceProvider);

      this.splashUseCaseProvider = DoubleCheck.provider(SplashUseCaseFactory.create(splashModuleParam, DaggerAppComponent.this.settingsRepositoryProvider, paymentRepositoryProvider, DaggerAppComponent.this.rateAppStoreProvider, DaggerAppComponent.this.shareAppServiceProvider));

      this.categoryRepositoryProvider = CategoryRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.categoryDaoProvider);

      this.adMapperProvider = AdMapper_Factory.create(DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider);

      this.adRepositoryProvider = AdRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, adMapperProvider, DaggerAppComponent.this.newAdSummaryDaoProvider, DaggerAppComponent.this.settingsRepositoryProvider, DaggerAppComponent.this.adDaoProvider, DaggerAppComponent.this.shareAppServiceProvider);

      // ConfigRepository_Factory yields the SliderRepository from the API service.
      this.configRepositoryProvider = ConfigRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider);

      // The splash MainUseCaseFactory yields an AdInteractor from ten inputs, including the root
      // Application, banner repository and remote config.
      this.mainUseCaseProvider = DoubleCheck.provider(com.telvovik.ipivi.di.splash.MainUseCaseFactory.create(splashModuleParam, DaggerAppComponent.this.applicationProvider, DaggerAppComponent.this.authRepositoryProvider, categoryRepositoryProvider, adRepositoryProvider, paymentRepositoryProvider, DaggerAppComponent.this.bannerRepositoryProvider, configRepositoryProvider,
          DaggerAppComponent.this.settingsRepositoryProvider, DaggerAppComponent.this.remoteConfigSourceProvider));

      // The splash presenter combines the splash and main use cases with analytics.
      this.splashPresenterProvider = DoubleCheck.provider(SplashPresenterFactory.create(splashModuleParam, splashUseCaseProvider, mainUseCaseProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public SplashPresenter presenter() {
      return splashPresenterProvider.get();
    }
  }

  private final class MainComponentImpl implements MainComponent {
    private Provider<CategoryRepository> categoryRepositoryProvider;

    private Provider<AdMapper> adMapperProvider;

    private Provider<AdRepository> adRepositoryProvider;

    private Provider<com.telvovik.ipivi.repository.SettingsRepository> paymentRepositoryProvider;

    private Provider<BannerRepository> bannerRepositoryProvider;

    private Provider<SliderRepository> configRepositoryProvider;

    private Provider<MainScreenInteractor> mainUseCaseProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private MainComponentImpl(MainModule mainModuleParam) {

      initialize(mainModuleParam);

    }

    private void initialize(final MainModule mainModuleParam) {
      this.categoryRepositoryProvider = CategoryRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.cacheInfoDaoProvider, DaggerAppComponent.this.categoryDaoProvider);

      this.adMapperProvider = AdMapper_Factory.create(DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider);

      this.adRepositoryProvider = AdRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, adMapperProvider, DaggerAppComponent.this.newAdSummaryDaoProvider, DaggerAppComponent.this.settingsRepositoryProvider, DaggerAppComponent.this.adDaoProvider, DaggerAppComponent.this.shareAppServiceProvider);

      // Unlike SplashComponentImpl, this field keeps the repository.SettingsRepository type, so no
      // cast is needed.
      this.paymentRepositoryProvider = SettingsRepositoryFactory.create(DaggerAppComponent.this.apiServiceProvider);

      // Main builds its own unscoped BannerRepository rather than reading the root one.
      this.bannerRepositoryProvider = BannerRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.settingsRepositoryProvider);

      this.configRepositoryProvider = ConfigRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider);

      // MainUseCaseFactory yields a MainScreenInteractor from the same ten kinds of input as the
      // splash graph's main use case.
      this.mainUseCaseProvider = DoubleCheck.provider(MainUseCaseFactory.create(mainModuleParam, DaggerAppComponent.this.applicationProvider, DaggerAppComponent.this.authRepositoryProvider, categoryRepositoryProvider, adRepositoryProvider, paymentRepositoryProvider, bannerRepositoryProvider, configRepositoryProvider, DaggerAppComponent.this.settingsRepositoryProvider,
          DaggerAppComponent.this.remoteConfigSourceProvider));

      // The main presenter also takes the root FCM token use case, phone confirmation service,
      // StartBannerRepository and analytics.
      this.mainPresenterProvider = DoubleCheck.provider(MainPresenterFactory.create(mainModuleParam, mainUseCaseProvider, DaggerAppComponent.this.fcmTokenUseCaseProvider, DaggerAppComponent.this.phoneConfirmationServiceProvider, DaggerAppComponent.this.bannerUseCaseProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public MainPresenter presenter() {
      return mainPresenterProvider.get();
    }
  }

  private final class LoginComponentImpl implements LoginComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<SocialNetworkRepository> socialNetworkRepositoryProvider;

    private Provider<SocialLoginInteractor> loginUseCaseProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private LoginComponentImpl(LoginModule loginModuleParam) {

      initialize(loginModuleParam);

    }

    private void initialize(final LoginModule loginModuleParam) {
      this.userRepositoryProvider = UserRepository_Factory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.messengerRestServiceProvider);

      // The social network repository reads the API service and settings.
      this.socialNetworkRepositoryProvider = SocialNetworkRepositoryFactory.create(DaggerAppComponent.this.apiServiceProvider, DaggerAppComponent.this.settingsRepositoryProvider);

      // The login use case is a SocialLoginInteractor built from the user repository, auth and the
      // social network repository.
      this.loginUseCaseProvider = DoubleCheck.provider(LoginUseCase_Factory.create(loginModuleParam, userRepositoryProvider, DaggerAppComponent.this.authRepositoryProvider, socialNetworkRepositoryProvider));

      // The presenter takes the login use case and analytics.
      this.loginPresenterProvider = DoubleCheck.provider(LoginPresenter_Factory.create(loginModuleParam, loginUseCaseProvider, DaggerAppComponent.this.analyticsServiceProvider));
    }

    @Override
    public LoginPresenter presenter() {
      return loginPresenterProvider.get();
    }
  }

  public static final class Builder {
    /**
     * This stays null until appModule(...) is called, and build() rejects that state.
     */
    private AppModule appModule;

    private Builder() {
    }

    public RootComponent build() {
      // Throws IllegalStateException when appModule(...) was never called, so the constructor
      // never receives a null module.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Each build() call creates a separate graph with its own singletons. Two builds therefore
      // give, for example, two AuthRepository objects.
      return new DaggerAppComponent(appModule);
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at once with a NullPointerException. Calling this again replaces the module
      // held for the next build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
