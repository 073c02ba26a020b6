/*
 * Sets up the application process: attachBaseContext applies the saved language to the base
 * context, and onCreate initialises image loading, Firebase, Yandex Metrica analytics and push,
 * builds the Dagger RootComponent, fetches category config, starts the ads SDK in the main process
 * and registers a foreground tracker. The component, context and instance live in static fields
 * exposed through Companion. Companion's getAppComponent and getAppContext throw until onCreate
 * has stored them, so other code may only call them after this application's onCreate has run.
 */
package com.telvovik.ipivi;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.webkit.WebView;

import com.telvovik.ipivi.base.ForegroundTracker;
import com.telvovik.ipivi.di.providers.AppModule;
import com.telvovik.ipivi.di.root.DaggerAppComponent;
import com.telvovik.ipivi.di.root.RootComponent;
import com.telvovik.ipivi.util.Language;
import com.telvovik.ipivi.util3.LanguageManager;
import com.google.android.gms.ads.MobileAds;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.metrica.push.YandexMetricaPush;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertisementPlatformApp extends androidx.multidex.MultiDexApplication {

	/**
	 * Created in the static block at the end of the class, so it exists before any instance;
	 * onCreate registers it for activity lifecycle callbacks and observeAppOpened returns its
	 * subject.
	 */
	private static final ForegroundTracker activityCallbacks;
	public static final Companion Companion = new Companion(null);

	/**
	 * Set only in onCreate; Companion.getAppComponent throws an uninitialized-property exception
	 * while this is still null.
	 */
	public static RootComponent appComponent;

	/**
	 * Set only in onCreate; Companion.getAppContext throws while this is still null.
	 */
	public static Context appContext;

	private static AdvertisementPlatformApp instance;

	private final RootComponent buildAppComponent() {
		// AppModule receives this application; the built component is checked for null before it
		// is returned, so callers never get null back.
		RootComponent build = DaggerAppComponent.builder()
				.appModule(new AppModule(this))
				.build();
		Intrinsics.checkExpressionValueIsNotNull(build, "DaggerAppComponent.build\u2026\n                .build()");
		return build;
	}

	private final void initAdsSdk() {
		// Process names are only available from API 28; below it every process goes straight to
		// MobileAds.initialize.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			String processName = Application.getProcessName();
			// If the name can't be read, ads stay uninitialised in this process.
			if (processName == null) {
				return;
			}
			// Secondary processes only get their own WebView data directory
			if (!Intrinsics.areEqual((Object) getPackageName(), (Object) processName)) {
				// From API 28 two processes may not share one WebView data directory, and the
				// suffix must be set before this process creates its first WebView; the return
				// also keeps MobileAds out of non-main processes.
				WebView.setDataDirectorySuffix(processName);
				return;
			}
		}
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
	}

	private final void initFeatureOne() {
	}

	private final void initFeatureTwo() {
	}

	/**
	 * Updates the security provider through Google Play services; onCreate calls it only on API
	 * 19. A repairable failure shows Play services' error notification, and unavailable Play
	 * services is ignored so startup continues.
	 */
	private final void installMultiDex() {
		try {
			com.google.android.gms.security.ProviderInstaller.installIfNeeded(this);
		} catch (GooglePlayServicesRepairableException e) {
			GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
			apiAvailability.showErrorNotification(this, e.getConnectionStatusCode());
		} catch (GooglePlayServicesNotAvailableException unused) {
		}
	}

	/**
	 * Kotlin callers reach the component through this static form of Companion.getAppComponent.
	 */
	public static RootComponent getAppComponent() {
		return Companion.getAppComponent();
	}

	/**
	 * The stored preferences, read by ApiService for the request language.
	 */
	public final PreferencesManager getPreferencesManager() {
		// A new wrapper on each call; it holds only this application and reads the language when
		// asked.
		return new PreferencesManager(this);
	}

	/**
	 * The signed-in user's storage, read by ApiService for the request token.
	 */
	public final com.telvovik.ipivi.service2.AuthRepository getUserStorage() {
		// Goes through Companion.getAppComponent, so it throws if called before onCreate has built
		// the component.
		return Companion.getAppComponent().authRepository();
	}

	/**
	 * Emits true each time the app comes to the foreground and false when it leaves it.
	 */
	public final io.reactivex.Observable<Boolean> observeAppOpened() {
		return activityCallbacks.getSubject();
	}

	/**
	 * Runs before onCreate, so resources resolved through this application use the saved language
	 * from the start.
	 */
	@Override // android.content.ContextWrapper
	protected void attachBaseContext(Context base) {
		Intrinsics.checkParameterIsNotNull(base, "base");
		super.attachBaseContext(LanguageManager.INSTANCE.wrapWithSavedLanguage(base));
	}

	@Override // android.app.Application, android.content.ComponentCallbacks, android.content.ComponentCallbacks2
	public void onConfigurationChanged(Configuration newConfig) {
		Intrinsics.checkParameterIsNotNull(newConfig, "newConfig");
		super.onConfigurationChanged(newConfig);
		LanguageManager.INSTANCE.wrapWithSavedLanguage(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Done first, so the saved language is in place before the SDKs and the component below
		// are started.
		Language.Companion.setCurrent(LanguageManager.INSTANCE.getLanguage(this));
		if (Build.VERSION.SDK_INT == 19) {
			installMultiDex();
		}
		com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
		com.google.firebase.FirebaseApp.initializeApp(this);
		// Metrica is activated with this config before activity auto-tracking and push are set up
		// on the following lines.
		YandexMetricaConfig build = YandexMetricaConfig.newConfigBuilder("YOUR_YANDEX_METRICA_API_KEY").build();
		Intrinsics.checkExpressionValueIsNotNull(build, "YandexMetricaConfig.newC\u2026Y_YANDEX_METRICA).build()");
		YandexMetrica.activate(getApplicationContext(), build);
		YandexMetrica.enableActivityAutoTracking(this);
		YandexMetricaPush.init(getApplicationContext());
		// Set before the component is built, so Companion.getAppContext and getInstance already
		// return them while buildAppComponent runs.
		appContext = (Context) this;
		instance = this;
		initFeatureOne();
		initFeatureTwo();
		appComponent = buildAppComponent();
		RootComponent rootComponent = appComponent;
		// buildAppComponent never returns null, so each nested check passes; the else branches
		// throw the same exception as Companion.getAppComponent.
		if (rootComponent != null) {
			// The results of these three getters are discarded; each call only asks the component
			// to provide the object during startup.
			rootComponent.getNetworkService();
			RootComponent rootComponent2 = appComponent;
			if (rootComponent2 != null) {
				rootComponent2.getPreferences();
				RootComponent rootComponent3 = appComponent;
				if (rootComponent3 != null) {
					rootComponent3.getCoreComponent();
					RootComponent rootComponent4 = appComponent;
					if (rootComponent4 != null) {
						// Config fetch starts before the ads SDK and the activity callbacks are
						// set up.
						rootComponent4.getCategoryComponent().fetchConfig();
						initAdsSdk();
						registerActivityLifecycleCallbacks(activityCallbacks);
						co.paystack.android.PaystackSdk.initialize(getApplicationContext());
						return;
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("sAppComponent");
						throw null;
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("sAppComponent");
					throw null;
				}
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("sAppComponent");
				throw null;
			}
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("sAppComponent");
			throw null;
		}
	}

	public static final class Companion {
		private Companion() {
		}

		public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

		public final ForegroundTracker getActivityCallbacks() {
			return AdvertisementPlatformApp.activityCallbacks;
		}

		/**
		 * Returns the same tracker object as getActivityCallbacks.
		 */
		public final ForegroundTracker getForegroundTracker() {
			return AdvertisementPlatformApp.activityCallbacks;
		}

		/**
		 * The running application; set in onCreate before the component is built.
		 */
		public final AdvertisementPlatformApp getInstance() {
			return AdvertisementPlatformApp.instance;
		}

		/**
		 * Throws until onCreate has stored the component.
		 */
		public final RootComponent getAppComponent() {
			RootComponent rootComponent = AdvertisementPlatformApp.appComponent;
			if (rootComponent != null) {
				return rootComponent;
			}
			Intrinsics.throwUninitializedPropertyAccessException("sAppComponent");
			throw null;
		}

		/**
		 * Throws until onCreate has stored the application as appContext.
		 */
		public final Context getAppContext() {
			Context context = AdvertisementPlatformApp.appContext;
			if (context != null) {
				return context;
			}
			Intrinsics.throwUninitializedPropertyAccessException("sApplicationContext");
			throw null;
		}
	}

	/**
	 * The language saved by LanguageManager.
	 */
	public static final class PreferencesManager {
		private final Context context;

		PreferencesManager(Context context) {
			this.context = context;
		}

		public final String getLanguage() {
			return LanguageManager.INSTANCE.getLanguage(context);
		}
	}

	static {
		ForegroundTracker foregroundTracker = new ForegroundTracker();
		activityCallbacks = foregroundTracker;
	}
}
