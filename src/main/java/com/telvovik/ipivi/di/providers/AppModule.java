/*
 * Holds the application object and turns it into the app-wide objects that the factories in this
 * package request: Context and Application, the Room database and its DAOs, network service
 * clients, analytics, session, settings and use-case objects. A provide method does one of three
 * things: it returns the stored app, fetches an instance through a getInstance call (the database,
 * Firebase Analytics, Remote Config), or builds a new object from its arguments. Each provide
 * method checks every parameter for null with Kotlin's checks before it builds anything.
 */
package com.telvovik.ipivi.di.providers;

import android.app.Application;
import android.content.Context;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.api.DeeplinkRulesService;
import com.telvovik.ipivi.api.GeocodeService;
import com.telvovik.ipivi.api.MessengerRestService;
import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.BannerRepository;
import com.telvovik.ipivi.repository.FirebaseTokenRepository;
import com.telvovik.ipivi.repository.SmsVerificationRepository;
import com.telvovik.ipivi.service2.LoginSignal;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.CentrifugeClient;
import com.telvovik.ipivi.service2.ConditionChecker;
import com.telvovik.ipivi.service2.InternetConnectionServiceImpl;
import com.telvovik.ipivi.service2.PhotoUploadManager;
import com.telvovik.ipivi.service2.RateAppStore;
import com.telvovik.ipivi.service2.RateAppStoreImpl;
import com.telvovik.ipivi.service2.RealtimeManager;
import com.telvovik.ipivi.service2.RemoteConfigSource;
import com.telvovik.ipivi.service2.RemoteConfigSourceImpl;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.service2.SettingsRepositoryImpl;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.service2.SubscriptionManager;
import com.telvovik.ipivi.service2.UserSessionManager;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.analytics.AnalyticsServiceImpl;
import com.telvovik.ipivi.analytics.EventTracker;
import com.telvovik.ipivi.analytics.FacebookAnalytics;
import com.telvovik.ipivi.analytics.FirebaseEventTracker;
import com.telvovik.ipivi.analytics.YandexEventTracker;
import com.telvovik.ipivi.data.local.database.AppRoomDatabase;
import com.telvovik.ipivi.data.local.database.AppSettingsStorage;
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
import com.telvovik.ipivi.usecase.BannerInteractor;
import com.telvovik.ipivi.usecase.FcmTokenInteractor;
import com.telvovik.ipivi.usecase.FcmTokenUseCase;
import com.telvovik.ipivi.usecase.PhoneConfirmationService;
import com.telvovik.ipivi.usecase.SmsServiceImpl;
import com.telvovik.ipivi.usecase.StartBannerRepository;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppModule {
    /**
     * The application object given at construction. It serves as both the Context and the
     * Application, and it is also passed to AppRoomDatabase.getInstance, SessionStorage,
     * InternetConnectionServiceImpl and RemoteConfigSourceImpl.
     */
    private final AdvertisementPlatformApp app;

    // Kotlin companion object instance, created but not kept
    static {
        new Companion(null);
    }

    public AppModule(AdvertisementPlatformApp advertisementPlatformApp) {
        // Rejects a null app up front, so the provide methods below can use the field without
        // checking it.
        Intrinsics.checkParameterIsNotNull(advertisementPlatformApp, "advertisementPlatformApp");
        this.app = advertisementPlatformApp;
    }

    public Context provideContext() {
        return app;
    }

    public Application provideApplication() {
        // Returns the same object as provideContext, typed as Application for the bindings that
        // ask for that type.
        return (Application) app;
    }

    public AppRoomDatabase provideAppDatabase() {
        AppRoomDatabase.Companion companion = AppRoomDatabase.Companion;
        AdvertisementPlatformApp advertisementPlatformApp = app;
        // The instance is chosen by AppRoomDatabase's companion getInstance, not built here, so
        // repeated calls get whatever that method returns for this app.
        return companion.getInstance(advertisementPlatformApp);
    }

    public SessionStorage provideSessionStorage() {
        // Unlike the database, a new SessionStorage is built on every call. Whether callers share
        // one depends on how the binding is scoped.
        return new SessionStorage(app);
    }

    /**
     * Each DAO method checks the database and returns one of its accessors. Bindings are matched
     * by return type, not by method name, so the result of getSpecificationDao here is what any
     * CacheInfoDao request receives.
     */
    public CacheInfoDao provideSettingsDao(AppRoomDatabase appRoomDatabase) {
        Intrinsics.checkParameterIsNotNull(appRoomDatabase, "appRoomDatabase");
        return appRoomDatabase.getSpecificationDao();
    }

    public CategoryDao provideBannerDao(AppRoomDatabase appRoomDatabase) {
        Intrinsics.checkParameterIsNotNull(appRoomDatabase, "appRoomDatabase");
        // Returns the result of getCategoryDao as the CategoryDao.
        return appRoomDatabase.getCategoryDao();
    }

    public ComplaintDao provideAdvertisementDao(AppRoomDatabase appRoomDatabase) {
        Intrinsics.checkParameterIsNotNull(appRoomDatabase, "appRoomDatabase");
        // Returns the result of getSearchHistoryDao as the ComplaintDao.
        return appRoomDatabase.getSearchHistoryDao();
    }

    public AdDao provideCampaignDao(AppRoomDatabase appRoomDatabase) {
        Intrinsics.checkParameterIsNotNull(appRoomDatabase, "appRoomDatabase");
        // Returns the result of getProfileDao as the AdDao.
        return appRoomDatabase.getProfileDao();
    }

    public NewAdSummaryDao provideImpressionDao(AppRoomDatabase appRoomDatabase) {
        Intrinsics.checkParameterIsNotNull(appRoomDatabase, "appRoomDatabase");
        // Returns the result of getNewAddDao as the NewAdSummaryDao.
        return appRoomDatabase.getNewAddDao();
    }

    public SpecificationDao provideSmsDao(AppRoomDatabase appRoomDatabase) {
        Intrinsics.checkParameterIsNotNull(appRoomDatabase, "appRoomDatabase");
        // SmsDaoFactory calls this method, so the SpecificationDao it supplies is whatever
        // getAdDao returns.
        return appRoomDatabase.getAdDao();
    }

    public RecordDao provideSessionDao(AppRoomDatabase appRoomDatabase) {
        Intrinsics.checkParameterIsNotNull(appRoomDatabase, "appRoomDatabase");
        // Returns the result of getIdLocationsDao as the RecordDao.
        return appRoomDatabase.getIdLocationsDao();
    }

    public PageDao provideEventDao(AppRoomDatabase appRoomDatabase) {
        Intrinsics.checkParameterIsNotNull(appRoomDatabase, "appRoomDatabase");
        // Returns the result of getLocationDao as the PageDao.
        return appRoomDatabase.getLocationDao();
    }

    public AnalyticsService provideAnalyticsTracker(FirebaseEventTracker firebaseAnalytics, FacebookAnalytics facebookAnalytics, AuthRepository sessionKeeperService) {
        Intrinsics.checkParameterIsNotNull(firebaseAnalytics, "firebaseAnalytics");
        Intrinsics.checkParameterIsNotNull(facebookAnalytics, "facebookAnalytics");
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        // The trackers go into the array in a fixed order: Firebase, Facebook, then a
        // YandexEventTracker. The Yandex tracker is created here rather than injected, so each
        // call builds a new one.
        return (AnalyticsService) new AnalyticsServiceImpl(new EventTracker[]{firebaseAnalytics, facebookAnalytics, new YandexEventTracker()}, sessionKeeperService);
    }

    public Client provideCentrifugeClient() {
        // Takes no dependencies. The client comes from MessengerRestService's factory, the same
        // factory provideRequestHandler uses for the REST API.
        return MessengerRestService.factory.createClient();
    }

    public CentrifugeClient provideCentrifugeService(Client client, ConditionChecker internetConnectionService, AuthRepository sessionKeeperService) {
        Intrinsics.checkParameterIsNotNull(client, "client");
        Intrinsics.checkParameterIsNotNull(internetConnectionService, "internetConnectionService");
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        // Takes a Client, the type provideCentrifugeClient returns, and builds a RealtimeManager
        // with the connection checker and the session repository as well.
        return (CentrifugeClient) new RealtimeManager(client, internetConnectionService, sessionKeeperService);
    }

    public LoginSignal provideAppState() {
        // Builds a new LoginSignal on every call, so parts of the app share one signal only if the
        // binding is scoped above this method.
        return new LoginSignal();
    }

    public PhotoUploadManager provideAdvertisementManager(AdRepository adRepository, Context context) {
        Intrinsics.checkParameterIsNotNull(adRepository, "adRepository");
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new PhotoUploadManager(adRepository, context);
    }

    public AuthRepository provideSessionKeeperService(Application application, SessionStorage sessionStorage) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(sessionStorage, "sessionStorage");
        // When their bindings come from this module's own methods, both the Application and the
        // SessionStorage are built from the stored app.
        return (AuthRepository) new UserSessionManager(application, sessionStorage);
    }

    public GeocodeService provideInternetStateChecker(ConditionChecker internetConnectionService) {
        Intrinsics.checkParameterIsNotNull(internetConnectionService, "internetConnectionService");
        // Passes only the connection checker to GeocodeService's companion createService. Unlike
        // the API and deeplink services, no base URL is given here.
        return GeocodeService.Companion.createService(internetConnectionService);
    }

    public ApiService provideConnectionSessionManager(ConditionChecker internetConnectionService, AuthRepository sessionKeeperService) {
        Intrinsics.checkParameterIsNotNull(internetConnectionService, "internetConnectionService");
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        // companion and companion2 are the same object, read twice. One call creates the service
        // and the other supplies the base URL passed to it.
        ApiService.Companion companion = ApiService.COMPANION;
        ApiService.Companion companion2 = ApiService.COMPANION;
        return companion.createService(internetConnectionService, companion2.getBaseUrl(), sessionKeeperService);
    }

    public SettingsRepository provideSettingsService(AppSettingsStorage settingsStore, Context appContext) {
        Intrinsics.checkParameterIsNotNull(settingsStore, "settingsStore");
        Intrinsics.checkParameterIsNotNull(appContext, "appContext");
        return (SettingsRepository) new SettingsRepositoryImpl(settingsStore, appContext);
    }

    public ConditionChecker provideInternetConnectionService() {
        // Built from the stored app. Several network services below take this ConditionChecker as
        // their first argument.
        return (ConditionChecker) new InternetConnectionServiceImpl(app);
    }

    public FirebaseEventTracker provideFirebaseAnalytics(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        // getInstance returns Firebase's shared analytics object, which FirebaseEventTracker then
        // wraps.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance((Context) application);
        // Kotlin check that throws if the platform call returned null, using the expression text
        // as the message.
        Intrinsics.checkExpressionValueIsNotNull(instance, "GoogleFirebaseAnalytics.getInstance(application)");
        return new FirebaseEventTracker(instance);
    }

    public FacebookAnalytics provideFacebookAnalytics(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        return new FacebookAnalytics(application);
    }

    public DeeplinkRulesService provideNetworkMonitor(ConditionChecker internetConnectionService) {
        Intrinsics.checkParameterIsNotNull(internetConnectionService, "internetConnectionService");
        DeeplinkRulesService.Factory factory = DeeplinkRulesService.factory;
        DeeplinkRulesService.Factory factory2 = DeeplinkRulesService.factory;
        // Same pattern as provideConnectionSessionManager: the factory both creates the service
        // and supplies its base URL.
        return factory.createService(internetConnectionService, factory2.getBaseUrl());
    }

    public RemoteConfigSource provideRemoteConfigService() {
        // Uses the default FirebaseRemoteConfig instance. The app is passed as well, so
        // RemoteConfigSourceImpl gets both a Context and the config.
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(remoteConfig, "FirebaseRemoteConfig.getInstance()");
        return (RemoteConfigSource) new RemoteConfigSourceImpl(app, remoteConfig);
    }

    public RateAppStore provideSettingsRepository(AppSettingsStorage settingsStore) {
        Intrinsics.checkParameterIsNotNull(settingsStore, "settingsStore");
        // RateAppStore and ShareAppService below are both built over an AppSettingsStorage, each
        // as a new object per call.
        return (RateAppStore) new RateAppStoreImpl(settingsStore);
    }

    public ShareAppService provideUserSettings(AppSettingsStorage settingsStore) {
        Intrinsics.checkParameterIsNotNull(settingsStore, "settingsStore");
        // The ShareAppService binding is backed by a SubscriptionManager.
        return (ShareAppService) new SubscriptionManager(settingsStore);
    }

    public MessengerRestService provideRequestHandler(ConditionChecker internetConnectionService) {
        Intrinsics.checkParameterIsNotNull(internetConnectionService, "internetConnectionService");
        MessengerRestService.Factory factory = MessengerRestService.factory;
        MessengerRestService.Factory factory2 = MessengerRestService.factory;
        // builds the URL with the argument's default value
        return factory.createApi(internetConnectionService, factory2.buildUrl());
    }

    public FcmTokenUseCase provideFirebaseInteractor(FirebaseTokenRepository firebaseRepository) {
        Intrinsics.checkParameterIsNotNull(firebaseRepository, "firebaseRepository");
        // FcmTokenInteractor is built over the token repository alone.
        return (FcmTokenUseCase) new FcmTokenInteractor(firebaseRepository);
    }

    public PhoneConfirmationService provideSmsInteractor(AuthRepository sessionKeeperService, SmsVerificationRepository smsRepository) {
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        Intrinsics.checkParameterIsNotNull(smsRepository, "smsRepository");
        // The argument order is swapped: SmsServiceImpl receives the SMS repository first and the
        // session repository second, the reverse of this method's parameters.
        return (PhoneConfirmationService) new SmsServiceImpl(smsRepository, sessionKeeperService);
    }

    public StartBannerRepository provideBannerInteractor(BannerRepository bannerRepository, AuthRepository sessionKeeperService) {
        Intrinsics.checkParameterIsNotNull(bannerRepository, "bannerRepository");
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        // Arguments are passed in parameter order, banner repository first, then the session
        // repository.
        return (StartBannerRepository) new BannerInteractor(bannerRepository, sessionKeeperService);
    }

    /**
     * The public constructor takes a DefaultConstructorMarker, ignores it and forwards to the
     * private one, which lets the static initializer create an instance by passing null.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
