package com.telvovik.ipivi.di.root;

import com.telvovik.ipivi.data.local.database.SessionStorage;
import com.telvovik.ipivi.di.activeservices.ActiveServicesComponent;
import com.telvovik.ipivi.di.activeservices.ActiveServicesModule;
import com.telvovik.ipivi.di.adslist.AdsListComponent;
import com.telvovik.ipivi.di.adslist.AdsListModule;
import com.telvovik.ipivi.di.auth.AuthComponent;
import com.telvovik.ipivi.di.auth.AuthModule;
import com.telvovik.ipivi.di.billing.BillingModule;
import com.telvovik.ipivi.di.billing.BillingProvider;
import com.telvovik.ipivi.di.category.CategoryComponent;
import com.telvovik.ipivi.di.category.CategoryModule;
import com.telvovik.ipivi.di.chat.ChatProvider;
import com.telvovik.ipivi.di.chat.ChatModule;
import com.telvovik.ipivi.di.coupon.CouponComponent;
import com.telvovik.ipivi.di.coupon.CouponModule;
import com.telvovik.ipivi.di.dataselection.DataSelectionComponent;
import com.telvovik.ipivi.di.dataselection.DataSelectionModule;
import com.telvovik.ipivi.di.deeplink.DeeplinkComponent;
import com.telvovik.ipivi.di.deeplink.DeeplinkModule;
import com.telvovik.ipivi.di.dialogs.DialogsComponent;
import com.telvovik.ipivi.di.dialogs.DialogsModule;
import com.telvovik.ipivi.di.favorites.FavoritesModule;
import com.telvovik.ipivi.di.favorites.FavoritesProvider;
import com.telvovik.ipivi.di.favoritessearch.FavoritesSearchComponent;
import com.telvovik.ipivi.di.favoritessearch.FavoritesSearchModule;
import com.telvovik.ipivi.di.filter.FilterPresenterProvider;
import com.telvovik.ipivi.di.filter.FilterModule;
import com.telvovik.ipivi.di.geolocation.GeolocationComponent;
import com.telvovik.ipivi.di.geolocation.GeolocationModule;
import com.telvovik.ipivi.di.location.LocationModule;
import com.telvovik.ipivi.di.location.LocationSubcomponent;
import com.telvovik.ipivi.di.login.LoginModule;
import com.telvovik.ipivi.di.login.LoginSubcomponent;
import com.telvovik.ipivi.di.main.MainComponent;
import com.telvovik.ipivi.di.main.MainModule;
import com.telvovik.ipivi.di.myads.MyAdsComponent;
import com.telvovik.ipivi.di.myads.MyAdsModule;
import com.telvovik.ipivi.di.navigation.NavigationModule;
import com.telvovik.ipivi.di.navigation.NavigatorComponent;
import com.telvovik.ipivi.di.newad.NewAdComponent;
import com.telvovik.ipivi.di.newad.NewAdModule;
import com.telvovik.ipivi.di.newadpreview.NewAdPreviewComponent;
import com.telvovik.ipivi.di.newadpreview.NewAdPreviewModule;
import com.telvovik.ipivi.di.passwordrecovery.PasswordRecoveryComponent;
import com.telvovik.ipivi.di.passwordrecovery.PasswordRecoveryModule;
import com.telvovik.ipivi.di.payment.PaymentCardComponent;
import com.telvovik.ipivi.di.payment.PaymentModule;
import com.telvovik.ipivi.di.search.SearchModule;
import com.telvovik.ipivi.di.search.SearchComponent;
import com.telvovik.ipivi.di.search2.SearchPresenterProvider;
import com.telvovik.ipivi.di.selection.SelectionActivityInjector;
import com.telvovik.ipivi.di.selection.SelectionModule;
import com.telvovik.ipivi.di.selection2.SpecificationModule;
import com.telvovik.ipivi.di.selection2.SpecificationSelectionComponent;
import com.telvovik.ipivi.di.selectcoupon.SelectCouponModule;
import com.telvovik.ipivi.di.selectcoupon.SelectCouponPresenterProvider;
import com.telvovik.ipivi.di.sellfaster.SellFasterComponent;
import com.telvovik.ipivi.di.sellfaster.SellFasterModule;
import com.telvovik.ipivi.di.settings.SettingsModule;
import com.telvovik.ipivi.di.settings.SettingsSubcomponent;
import com.telvovik.ipivi.di.settingspage.SettingsPageDetailsModule;
import com.telvovik.ipivi.di.settingspage.SettingsPageDetailsSubcomponent;
import com.telvovik.ipivi.di.shareapp.ShareAppComponent;
import com.telvovik.ipivi.di.shareapp.ShareAppModule;
import com.telvovik.ipivi.di.showad.ShowAdComponent;
import com.telvovik.ipivi.di.showad.ShowAdModule;
import com.telvovik.ipivi.di.showad2.ListCauseForDeleteAdComponent;
import com.telvovik.ipivi.di.showad2.ListCauseForDeleteAdModule;
import com.telvovik.ipivi.di.splash.SplashComponent;
import com.telvovik.ipivi.di.splash.SplashModule;
import com.telvovik.ipivi.di.subcategory.SubCategoryComponent;
import com.telvovik.ipivi.di.subcategory.SubCategoryModule;
import com.telvovik.ipivi.di.successaddnewad.SuccessAddNewAdComponent;
import com.telvovik.ipivi.di.successaddnewad.SuccessAddNewAdModule;
import com.telvovik.ipivi.di.userprofile.UserProfileComponent;
import com.telvovik.ipivi.di.userprofile.UserProfileModule;
import com.telvovik.ipivi.editprofile.di.EditProfileComponent;
import com.telvovik.ipivi.editprofile.di.EditProfileModule;
import com.telvovik.ipivi.enteremail.di.EnterEmailComponent;
import com.telvovik.ipivi.enteremail.di.EnterEmailModule;
import com.telvovik.ipivi.profile.di.ProfileComponent;
import com.telvovik.ipivi.profile.di.ProfileModule;
import com.telvovik.ipivi.profile.di.email.EmailComponent;
import com.telvovik.ipivi.profile.di.email.EmailModule;
import com.telvovik.ipivi.profile.di.password.PasswordComponent;
import com.telvovik.ipivi.profile.di.password.PasswordModule;
import com.telvovik.ipivi.rateapp.di.RateAppComponent;
import com.telvovik.ipivi.rateapp.di.RateAppModule;
import com.telvovik.ipivi.register.di.RegisterComponent;
import com.telvovik.ipivi.register.di.RegisterModule;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.CentrifugeClient;
import com.telvovik.ipivi.service2.RateAppStore;
import com.telvovik.ipivi.service2.RemoteConfigSource;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.usecase.FcmTokenUseCase;
import com.telvovik.ipivi.di.phoneediting.PhoneEditingModule;
import com.telvovik.ipivi.di.phoneediting.PhoneEditingProvider;
import com.telvovik.ipivi.di.phoneediting2.PhoneEditingComponent;
import com.telvovik.ipivi.di.phoneconfirmation.PhoneConfirmationModule;
import com.telvovik.ipivi.di.phoneconfirmation.PhoneConfirmationProvider;
import com.telvovik.ipivi.di.phoneconfirmation2.PhoneConfirmationComponent;
import com.telvovik.ipivi.di.sharerate.ShareRateModule;
import com.telvovik.ipivi.di.sharerate.ShareRateProvider;

/**
 * Root of the dependency graph. The getters expose shared services and are bound by return type,
 * so renaming a getter leaves its binding unchanged but changing its type does not. Every other
 * method takes one feature module and returns the child graph built with it. The parameter type
 * fixes which module a caller must pass.
 */
public interface RootComponent {
    RateAppStore getCoreComponent();

    CentrifugeClient getPreferences();

    SettingsRepository getNetworkService();

    SessionStorage getDatabase();

    FcmTokenUseCase getSessionStore();

    AuthRepository getKeeperService();

    RemoteConfigSource getCategoryComponent();

    ActiveServicesComponent activeServicesComponent(ActiveServicesModule module);

    PasswordRecoveryComponent passwordRecoveryComponent(PasswordRecoveryModule module);

    AdsListComponent adsListComponent(AdsListModule module);

    SelectionActivityInjector selectionActivityInjector(SelectionModule module);

    PaymentCardComponent paymentCardComponent(PaymentModule module);

    AuthComponent authComponent(AuthModule module);

    PhoneEditingProvider phoneEditingProvider(PhoneEditingModule module);

    ShareRateProvider provideShareRateFeature(ShareRateModule module);

    PhoneConfirmationProvider phoneConfirmationProvider(PhoneConfirmationModule module);

    BillingProvider billingProvider(BillingModule module);

    /**
     * Fully qualified because the phoneconfirmation package has its own PhoneConfirmationModule,
     * imported above for phoneConfirmationProvider. Swapping the import would change which module
     * each of the two methods accepts.
     */
    PhoneConfirmationComponent phoneConfirmationComponent(com.telvovik.ipivi.di.phoneconfirmation2.PhoneConfirmationModule module);

    CategoryComponent categoryComponent(CategoryModule module);

    /**
     * Fully qualified to keep the phoneediting2 module apart from the imported phoneediting
     * PhoneEditingModule that phoneEditingProvider takes.
     */
    PhoneEditingComponent phoneEditingComponent(com.telvovik.ipivi.di.phoneediting2.PhoneEditingModule module);

    DataSelectionComponent dataSelectionComponent(DataSelectionModule module);

    ProfileComponent profileComponent(ProfileModule module);

    EmailComponent emailComponent(EmailModule module);

    PasswordComponent passwordComponent(PasswordModule module);

    /**
     * Fully qualified because ChatModule from di.chat is imported for chatProvider below. The two
     * chat modules are different types and cannot be swapped.
     */
    com.telvovik.ipivi.chat.di.ChatComponent chatComponent(com.telvovik.ipivi.chat.di.ChatModule module);

    /**
     * Takes the di.favorites FavoritesModule. The favorites2 module of the same simple name goes
     * to favoritesModuleNew instead.
     */
    FavoritesProvider favoritesModuleChat2(FavoritesModule module);

    ChatProvider chatProvider(ChatModule module);

    CouponComponent searchModuleNew(CouponModule module);

    /**
     * SearchModule here is the imported di.search type. searchModule below takes the search2 type
     * of the same simple name.
     */
    SearchComponent search2Module(SearchModule module);

    DeeplinkComponent deeplinkComponent(DeeplinkModule module);

    RateAppComponent rateAppModule(RateAppModule module);

    EditProfileComponent editProfileModule(EditProfileModule module);

    RegisterComponent registerModule(RegisterModule module);

    EnterEmailComponent enterEmailModule(EnterEmailModule module);

    ShowAdComponent showAdModule(ShowAdModule module);

    /**
     * Fully qualified because the imported FavoritesModule belongs to di.favorites and is already
     * taken by favoritesModuleChat2.
     */
    com.telvovik.ipivi.di.favorites2.FavoritesComponent favoritesModuleNew(com.telvovik.ipivi.di.favorites2.FavoritesModule module);

    FavoritesSearchComponent favoritesSearchModule(FavoritesSearchModule module);

    /**
     * Fully qualified to keep the search2 module apart from the imported di.search SearchModule
     * used by search2Module.
     */
    SearchPresenterProvider searchModule(com.telvovik.ipivi.di.search2.SearchModule module);

    FilterPresenterProvider filterModule(FilterModule module);

    SelectCouponPresenterProvider selectCouponPresenterProvider(SelectCouponModule module);

    GeolocationComponent geolocationModule(GeolocationModule module);

    SellFasterComponent sellFasterModule(SellFasterModule module);

    ListCauseForDeleteAdComponent listCauseForDeleteAdModule(ListCauseForDeleteAdModule module);

    SettingsSubcomponent settingsModule(SettingsModule module);

    LocationSubcomponent locationModule(LocationModule module);

    SettingsPageDetailsSubcomponent settingsPageDetailsModule(SettingsPageDetailsModule module);

    LoginSubcomponent loginModule(LoginModule module);

    ShareAppComponent shareAppModule(ShareAppModule module);

    MainComponent mainModule(MainModule module);

    /**
     * Fully qualified because ShowAdModule and ShowAdComponent from di.showad are imported for
     * showAdModule. These chat2 types share the simple names but are distinct.
     */
    com.telvovik.ipivi.di.chat2.ShowAdComponent showAdChat2Module(com.telvovik.ipivi.di.chat2.ShowAdModule module);

    DialogsComponent dialogModule(DialogsModule module);

    SpecificationSelectionComponent specificationModule(SpecificationModule module);

    SplashComponent splashModule(SplashModule module);

    MyAdsComponent myAdsModule(MyAdsModule module);

    SubCategoryComponent subCategoryModule(SubCategoryModule module);

    NavigatorComponent navigationModule(NavigationModule module);

    SuccessAddNewAdComponent successAddNewAdModule(SuccessAddNewAdModule module);

    NewAdComponent newAdModule(NewAdModule module);

    UserProfileComponent userProfileModule(UserProfileModule module);

    NewAdPreviewComponent newAdPreviewModuke(NewAdPreviewModule module);
}
