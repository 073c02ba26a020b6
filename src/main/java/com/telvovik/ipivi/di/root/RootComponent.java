/*
 * Describes the application's root dependency container as an interface. Seven abstract accessors
 * hand out app-wide services, such as the auth repository and session storage. 54 abstract factory
 * methods each take a feature module and return that feature's component or provider. The default
 * methods only forward: firebaseUseCase and the get-prefixed names other than getCacheManager
 * reach the service accessors, 54 plus overloads mirror the factory methods one for one and in the
 * same order, and a final group adds more names for some of them. An implementation has to supply
 * only the abstract methods.
 */
package com.telvovik.ipivi.di.root;

import com.telvovik.ipivi.data.local.database.SessionStorage;
import com.telvovik.ipivi.di.activeservices.ActiveServicesComponent;
import com.telvovik.ipivi.di.activeservices.ActiveServicesModule;
import com.telvovik.ipivi.di.adslist.AdsListComponent;
import com.telvovik.ipivi.di.adslist.AdsListModule;
import com.telvovik.ipivi.di.auth.AuthComponent;
import com.telvovik.ipivi.di.auth.AuthModule;
import com.telvovik.ipivi.di.billing.BillingModule;
import com.telvovik.ipivi.di.category.CategoryComponent;
import com.telvovik.ipivi.di.category.CategoryModule;
import com.telvovik.ipivi.di.chat.ChatModule;
import com.telvovik.ipivi.di.coupon.CouponComponent;
import com.telvovik.ipivi.di.coupon.CouponModule;
import com.telvovik.ipivi.di.deeplink.DeeplinkComponent;
import com.telvovik.ipivi.di.deeplink.DeeplinkModule;
import com.telvovik.ipivi.di.dialogs.DialogsComponent;
import com.telvovik.ipivi.di.dialogs.DialogsModule;
import com.telvovik.ipivi.di.filter.FilterModule;
import com.telvovik.ipivi.di.geolocation.GeolocationComponent;
import com.telvovik.ipivi.di.geolocation.GeolocationModule;
import com.telvovik.ipivi.di.login.LoginModule;
import com.telvovik.ipivi.di.main.MainComponent;
import com.telvovik.ipivi.di.main.MainModule;
import com.telvovik.ipivi.di.myads.MyAdsComponent;
import com.telvovik.ipivi.di.myads.MyAdsModule;
import com.telvovik.ipivi.di.navigation.NavigationModule;
import com.telvovik.ipivi.di.newad.NewAdComponent;
import com.telvovik.ipivi.di.newad.NewAdModule;
import com.telvovik.ipivi.di.newadpreview.NewAdPreviewComponent;
import com.telvovik.ipivi.di.newadpreview.NewAdPreviewModule;
import com.telvovik.ipivi.di.passwordrecovery.PasswordRecoveryComponent;
import com.telvovik.ipivi.di.passwordrecovery.PasswordRecoveryModule;
import com.telvovik.ipivi.di.payment.PaymentCardComponent;
import com.telvovik.ipivi.di.search.SearchModule;
import com.telvovik.ipivi.di.search.SearchComponent;
import com.telvovik.ipivi.di.selection2.SpecificationSelectionComponent;
import com.telvovik.ipivi.di.selectcoupon.SelectCouponModule;
import com.telvovik.ipivi.di.sellfaster.SellFasterComponent;
import com.telvovik.ipivi.di.sellfaster.SellFasterModule;
import com.telvovik.ipivi.di.settings.SettingsModule;
import com.telvovik.ipivi.di.settingspage.SettingsPageDetailsModule;
import com.telvovik.ipivi.di.shareapp.ShareAppComponent;
import com.telvovik.ipivi.di.shareapp.ShareAppModule;
import com.telvovik.ipivi.di.showad.ShowAdComponent;
import com.telvovik.ipivi.di.showad.ShowAdModule;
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
import com.telvovik.ipivi.di.phoneediting2.PhoneEditingComponent;
import com.telvovik.ipivi.di.phoneconfirmation.PhoneConfirmationModule;
import com.telvovik.ipivi.di.phoneconfirmation2.PhoneConfirmationComponent;
import com.telvovik.ipivi.di.sharerate.ShareRateModule;
import com.telvovik.ipivi.chat.di.ChatComponent;
import com.telvovik.ipivi.di.ads.selection.AdPushSelectionComponent;
import com.telvovik.ipivi.di.selection.SelectionModule;
import com.telvovik.ipivi.di.billing.BillingComponent;
import com.telvovik.ipivi.di.blockedusers.BlockedUsersComponent;
import com.telvovik.ipivi.di.blockedusers.BlockedUsersModule;
import com.telvovik.ipivi.di.dataselection.DataSelectionComponent;
import com.telvovik.ipivi.di.dataselection.DataSelectionModule;
import com.telvovik.ipivi.di.complaint.ComplaintComponent;
import com.telvovik.ipivi.di.complaint.ComplaintModule;
import com.telvovik.ipivi.di.deletecause.DeleteCauseComponent;
import com.telvovik.ipivi.di.showad2.ListCauseForDeleteAdModule;
import com.telvovik.ipivi.di.favorites.FavoritesModule;
import com.telvovik.ipivi.di.favorites.FavoritesProvider;
import com.telvovik.ipivi.di.favoritessearch.FavoritesSearchComponent;
import com.telvovik.ipivi.di.favoritessearch.FavoritesSearchModule;
import com.telvovik.ipivi.di.filter.FilterPresenterProvider;
import com.telvovik.ipivi.di.login.LoginComponent;
import com.telvovik.ipivi.di.navigation.NavigationComponent;
import com.telvovik.ipivi.di.payment.PaymentModule;
import com.telvovik.ipivi.di.phonemask.PhoneMaskComponent;
import com.telvovik.ipivi.di.phonemask.PhoneMaskModule;
import com.telvovik.ipivi.di.profile.email.EditEmailComponent;
import com.telvovik.ipivi.profile.di.email.EmailModule;
import com.telvovik.ipivi.di.profile.password.ChangePasswordComponent;
import com.telvovik.ipivi.profile.di.password.PasswordModule;
import com.telvovik.ipivi.di.location.LocationModule;
import com.telvovik.ipivi.di.location.LocationSubcomponent;
import com.telvovik.ipivi.di.search2.SearchPresenterProvider;
import com.telvovik.ipivi.di.chat.ChatProvider;
import com.telvovik.ipivi.di.selectcoupon.SelectCouponComponent;
import com.telvovik.ipivi.di.settings.SettingsComponent;
import com.telvovik.ipivi.di.settingspage.SettingsPageDetailsComponent;
import com.telvovik.ipivi.di.sharerate.ShareRateComponent;
import com.telvovik.ipivi.di.smsverification.SmsVerificationComponent;
import com.telvovik.ipivi.di.selection2.SpecificationModule;

public interface RootComponent {
    /**
     * Each of the seven accessors from here on is abstract and backs a default alias further down.
     * For example, rateAppStore is also reached through getCoreComponent.
     */
    RateAppStore rateAppStore();

    /**
     * getNetworkService forwards here, so both names return whatever this accessor returns.
     */
    CentrifugeClient centrifugeClient();

    /**
     * getPreferences forwards here.
     */
    SettingsRepository settingsRepository();

    /**
     * getDatabase forwards here.
     */
    SessionStorage sessionStorage();

    /**
     * firebaseUseCase forwards here.
     */
    FcmTokenUseCase fcmTokenUseCase();

    /**
     * getUserRepository forwards here.
     */
    AuthRepository authRepository();

    /**
     * getCategoryComponent forwards here and returns this RemoteConfigSource.
     */
    RemoteConfigSource remoteConfigSource();

    /**
     * Each factory method from here on takes the module its feature needs and returns the object
     * that serves that feature. The caller creates the module and passes it in. The plus overload
     * with the same module type reaches the same method.
     */
    ActiveServicesComponent activeServicesComponent(ActiveServicesModule module);

    PasswordRecoveryComponent passwordRecoveryComponent(PasswordRecoveryModule module);

    AdsListComponent adsListComponent(AdsListModule module);

    /**
     * Takes the SelectionModule from di.selection. specificationSelectionComponent further down
     * takes SpecificationModule from di.selection2, so the two selection features are reached
     * through different module types.
     */
    AdPushSelectionComponent adPushSelectionComponent(SelectionModule module);

    /**
     * PaymentCardComponent is built from PaymentModule, so plus(PaymentModule) is the overload
     * that yields it.
     */
    PaymentCardComponent paymentCardComponent(PaymentModule module);

    AuthComponent authComponent(AuthModule module);

    PhoneMaskComponent phoneMaskComponent(PhoneMaskModule module);

    ShareRateComponent shareRateComponent(ShareRateModule module);

    /**
     * Takes the PhoneConfirmationModule imported from di.phoneconfirmation and returns the
     * PhoneConfirmationComponent imported from di.phoneconfirmation2.
     */
    PhoneConfirmationComponent phoneConfirmationComponent(PhoneConfirmationModule module);

    BillingComponent billingComponent(BillingModule module);

    /**
     * The fully qualified di.phoneconfirmation2.PhoneConfirmationModule keeps this method apart
     * from phoneConfirmationComponent above. The two module types share a simple name, so only the
     * package tells their plus overloads apart.
     */
    SmsVerificationComponent smsVerificationComponent(com.telvovik.ipivi.di.phoneconfirmation2.PhoneConfirmationModule module);

    CategoryComponent categoryComponent(CategoryModule module);

    PhoneEditingComponent phoneEditingComponent(PhoneEditingModule module);

    DataSelectionComponent dataSelectionComponent(DataSelectionModule module);

    ProfileComponent profileComponent(ProfileModule module);

    /**
     * EditEmailComponent, and ChangePasswordComponent next, come from di.profile packages but take
     * modules from profile.di packages.
     */
    EditEmailComponent editEmailComponent(EmailModule module);

    ChangePasswordComponent changePasswordComponent(PasswordModule module);

    /**
     * There are two chat entry points. This one takes chat.di.ChatModule and returns
     * chat.di.ChatComponent. The next takes the di.chat ChatModule and returns a ChatProvider that
     * exposes a QuickContactPresenter.
     */
    com.telvovik.ipivi.chat.di.ChatComponent chatComponent(com.telvovik.ipivi.chat.di.ChatModule module);

    ChatProvider chatProvider(ChatModule module);

    /**
     * Takes the di.favorites FavoritesModule. favoritesModuleNew further down takes the favorites2
     * module that has the same simple name.
     */
    FavoritesProvider favoritesModuleChat2(FavoritesModule module);

    BlockedUsersComponent blockedUsersComponent(BlockedUsersModule module);

    CouponComponent couponComponent(CouponModule module);

    /**
     * The method name does not pick the package. search2Module takes the di.search SearchModule
     * and returns SearchComponent, while searchModule below takes the di.search2 SearchModule and
     * returns SearchPresenterProvider, so check the parameter type when choosing.
     */
    SearchComponent search2Module(SearchModule module);

    DeeplinkComponent deeplinkComponent(DeeplinkModule module);

    RateAppComponent rateAppComponent(RateAppModule module);

    EditProfileComponent editProfileComponent(EditProfileModule module);

    RegisterComponent registerComponent(RegisterModule module);

    EnterEmailComponent enterEmailComponent(EnterEmailModule module);

    ComplaintComponent complaintComponent(ComplaintModule module);

    com.telvovik.ipivi.di.favorites2.FavoritesComponent favoritesModuleNew(com.telvovik.ipivi.di.favorites2.FavoritesModule module);

    FavoritesSearchComponent favoritesSearchModule(FavoritesSearchModule module);

    SearchPresenterProvider searchModule(com.telvovik.ipivi.di.search2.SearchModule module);

    /**
     * Like searchModule, filterModule returns a presenter provider, not a component.
     */
    FilterPresenterProvider filterModule(FilterModule module);

    SelectCouponComponent selectCouponComponent(SelectCouponModule module);

    GeolocationComponent geolocationComponent(GeolocationModule module);

    SellFasterComponent sellFasterComponent(SellFasterModule module);

    /**
     * DeleteCauseComponent is built from ListCauseForDeleteAdModule from di.showad2. That is the
     * module type both plus and module accept for it.
     */
    DeleteCauseComponent deleteCauseComponent(ListCauseForDeleteAdModule module);

    SettingsComponent settingsComponent(SettingsModule module);

    /**
     * Returns a LocationSubcomponent. The method name follows the module, not the returned type.
     */
    LocationSubcomponent locationModule(LocationModule module);

    SettingsPageDetailsComponent settingsPageDetailsComponent(SettingsPageDetailsModule module);

    LoginComponent loginComponent(LoginModule module);

    ShareAppComponent shareAppComponent(ShareAppModule module);

    MainComponent mainComponent(MainModule module);

    ShowAdComponent showAdComponent(ShowAdModule module);

    DialogsComponent dialogsComponent(DialogsModule module);

    SpecificationSelectionComponent specificationSelectionComponent(SpecificationModule module);

    SplashComponent splashComponent(SplashModule module);

    MyAdsComponent myAdsComponent(MyAdsModule module);

    SubCategoryComponent subCategoryComponent(SubCategoryModule module);

    NavigationComponent navigationComponent(NavigationModule module);

    SuccessAddNewAdComponent successAddNewAdComponent(SuccessAddNewAdModule module);

    NewAdComponent newAdComponent(NewAdModule module);

    UserProfileComponent userProfileComponent(UserProfileModule module);

    NewAdPreviewComponent newAdPreviewComponent(NewAdPreviewModule module);

    /** The names the application and the screens call; each one hands on to a method above. */
    default CentrifugeClient getNetworkService() {
        return centrifugeClient();
    }

    default SettingsRepository getPreferences() {
        return settingsRepository();
    }

    /**
     * getCoreComponent returns the RateAppStore from rateAppStore(); no component is involved.
     */
    default RateAppStore getCoreComponent() {
        return rateAppStore();
    }

    default RemoteConfigSource getCategoryComponent() {
        return remoteConfigSource();
    }

    default SessionStorage getDatabase() {
        return sessionStorage();
    }

    /**
     * Unlike its neighbours, this reads the static CacheManager.INSTANCE instead of an abstract
     * accessor. Any implementation that keeps this default therefore returns that one shared
     * object.
     */
    default com.telvovik.ipivi.cache.CacheManager getCacheManager() {
        return com.telvovik.ipivi.cache.CacheManager.INSTANCE;
    }

    default AuthRepository getUserRepository() {
        return authRepository();
    }

    /**
     * firebaseUseCase has no get prefix but forwards like the others, to fcmTokenUseCase.
     */
    default FcmTokenUseCase firebaseUseCase() {
        return fcmTokenUseCase();
    }

    /**
     * The plus overloads let a caller pick a feature by the type of module it passes. For example,
     * a LoginModule argument selects the overload that calls loginComponent. Java picks the
     * overload from the argument's static type, so each module type can appear in only one plus. A
     * call such as plus(null) fails to compile because it matches many overloads.
     */
    default ActiveServicesComponent plus(ActiveServicesModule module) { return activeServicesComponent(module); }
    default PasswordRecoveryComponent plus(PasswordRecoveryModule module) { return passwordRecoveryComponent(module); }
    default AdsListComponent plus(AdsListModule module) { return adsListComponent(module); }
    default AdPushSelectionComponent plus(SelectionModule module) { return adPushSelectionComponent(module); }
    default PaymentCardComponent plus(PaymentModule module) { return paymentCardComponent(module); }
    default AuthComponent plus(AuthModule module) { return authComponent(module); }
    default PhoneMaskComponent plus(PhoneMaskModule module) { return phoneMaskComponent(module); }
    default ShareRateComponent plus(ShareRateModule module) { return shareRateComponent(module); }
    default PhoneConfirmationComponent plus(PhoneConfirmationModule module) { return phoneConfirmationComponent(module); }
    default BillingComponent plus(BillingModule module) { return billingComponent(module); }
    /**
     * Four pairs of module types share a simple name: PhoneConfirmationModule, ChatModule,
     * SearchModule and FavoritesModule. In each pair, one is written fully qualified, and the
     * package in the parameter type is what selects the overload.
     */
    default SmsVerificationComponent plus(com.telvovik.ipivi.di.phoneconfirmation2.PhoneConfirmationModule module) { return smsVerificationComponent(module); }
    default CategoryComponent plus(CategoryModule module) { return categoryComponent(module); }
    default PhoneEditingComponent plus(PhoneEditingModule module) { return phoneEditingComponent(module); }
    default DataSelectionComponent plus(DataSelectionModule module) { return dataSelectionComponent(module); }
    default ProfileComponent plus(ProfileModule module) { return profileComponent(module); }
    default EditEmailComponent plus(EmailModule module) { return editEmailComponent(module); }
    default ChangePasswordComponent plus(PasswordModule module) { return changePasswordComponent(module); }
    /**
     * A chat.di.ChatModule reaches chatComponent, while the di.chat ChatModule in the next
     * overload reaches chatProvider.
     */
    default com.telvovik.ipivi.chat.di.ChatComponent plus(com.telvovik.ipivi.chat.di.ChatModule module) { return chatComponent(module); }
    default ChatProvider plus(ChatModule module) { return chatProvider(module); }
    default FavoritesProvider plus(FavoritesModule module) { return favoritesModuleChat2(module); }
    default BlockedUsersComponent plus(BlockedUsersModule module) { return blockedUsersComponent(module); }
    default CouponComponent plus(CouponModule module) { return couponComponent(module); }
    default SearchComponent plus(SearchModule module) { return search2Module(module); }
    default DeeplinkComponent plus(DeeplinkModule module) { return deeplinkComponent(module); }
    default RateAppComponent plus(RateAppModule module) { return rateAppComponent(module); }
    default EditProfileComponent plus(EditProfileModule module) { return editProfileComponent(module); }
    default RegisterComponent plus(RegisterModule module) { return registerComponent(module); }
    default EnterEmailComponent plus(EnterEmailModule module) { return enterEmailComponent(module); }
    default ComplaintComponent plus(ComplaintModule module) { return complaintComponent(module); }
    default com.telvovik.ipivi.di.favorites2.FavoritesComponent plus(com.telvovik.ipivi.di.favorites2.FavoritesModule module) { return favoritesModuleNew(module); }
    default FavoritesSearchComponent plus(FavoritesSearchModule module) { return favoritesSearchModule(module); }
    default SearchPresenterProvider plus(com.telvovik.ipivi.di.search2.SearchModule module) { return searchModule(module); }
    default FilterPresenterProvider plus(FilterModule module) { return filterModule(module); }
    default SelectCouponComponent plus(SelectCouponModule module) { return selectCouponComponent(module); }
    default GeolocationComponent plus(GeolocationModule module) { return geolocationComponent(module); }
    default SellFasterComponent plus(SellFasterModule module) { return sellFasterComponent(module); }
    default DeleteCauseComponent plus(ListCauseForDeleteAdModule module) { return deleteCauseComponent(module); }
    default SettingsComponent plus(SettingsModule module) { return settingsComponent(module); }
    /**
     * plus(LocationModule) returns the LocationSubcomponent through locationModule.
     */
    default LocationSubcomponent plus(LocationModule module) { return locationModule(module); }
    default SettingsPageDetailsComponent plus(SettingsPageDetailsModule module) { return settingsPageDetailsComponent(module); }
    default LoginComponent plus(LoginModule module) { return loginComponent(module); }
    default ShareAppComponent plus(ShareAppModule module) { return shareAppComponent(module); }
    default MainComponent plus(MainModule module) { return mainComponent(module); }
    default ShowAdComponent plus(ShowAdModule module) { return showAdComponent(module); }
    default DialogsComponent plus(DialogsModule module) { return dialogsComponent(module); }
    default SpecificationSelectionComponent plus(SpecificationModule module) { return specificationSelectionComponent(module); }
    default SplashComponent plus(SplashModule module) { return splashComponent(module); }
    default MyAdsComponent plus(MyAdsModule module) { return myAdsComponent(module); }
    default SubCategoryComponent plus(SubCategoryModule module) { return subCategoryComponent(module); }
    default NavigationComponent plus(NavigationModule module) { return navigationComponent(module); }
    default SuccessAddNewAdComponent plus(SuccessAddNewAdModule module) { return successAddNewAdComponent(module); }
    default NewAdComponent plus(NewAdModule module) { return newAdComponent(module); }
    default UserProfileComponent plus(UserProfileModule module) { return userProfileComponent(module); }
    default NewAdPreviewComponent plus(NewAdPreviewModule module) { return newAdPreviewComponent(module); }

    /**
     * The remaining defaults give extra names to a few factory methods. Each returns the same as
     * the plus overload for that module type, since both call the same abstract method. The four
     * methods named module are overloads of one name, told apart again by parameter type.
     */
    default PasswordRecoveryComponent module(PasswordRecoveryModule module) { return passwordRecoveryComponent(module); }
    default SellFasterComponent module(SellFasterModule module) { return sellFasterComponent(module); }
    default ShareAppComponent module(ShareAppModule module) { return shareAppComponent(module); }
    default DeleteCauseComponent module(ListCauseForDeleteAdModule module) { return deleteCauseComponent(module); }
    /**
     * loginModule, myAdsModule, dataSelectionModule and successAddNewAdModule are named after
     * their module and, unlike module, are not overloaded.
     */
    default LoginComponent loginModule(LoginModule module) { return loginComponent(module); }
    default MyAdsComponent myAdsModule(MyAdsModule module) { return myAdsComponent(module); }
    default DataSelectionComponent dataSelectionModule(DataSelectionModule module) { return dataSelectionComponent(module); }
    default SuccessAddNewAdComponent successAddNewAdModule(SuccessAddNewAdModule module) { return successAddNewAdComponent(module); }
    /**
     * A third route to newAdPreviewComponent, alongside plus(NewAdPreviewModule).
     */
    default NewAdPreviewComponent plusNewAdPreviewSubComponent(NewAdPreviewModule module) { return newAdPreviewComponent(module); }
}
