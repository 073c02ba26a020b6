/*
 * Drives the splash screen as a chain of asynchronous steps, each started from the previous step's
 * callback. The language check in loadLanguage leads to checkCanGoToMain, which reads the update
 * status and either blocks the app or continues to loadAppSettings and then loadMainData, which
 * hands the main-screen model to the view. Most steps log an error and then move on to the same
 * next step as on success, so a failing call does not halt the chain. Every subscription goes into
 * one CompositeDisposable that onStop clears, and the status stored by checkCanGoToMain is read
 * later by remindLateUpdate and skipUpdate.
 */
package com.telvovik.ipivi.ui.splash;

import android.net.Uri;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.main.model.CompositeMainScreenModel;
import com.telvovik.ipivi.ui.splash.update.UpdateCheckResult;
import com.telvovik.ipivi.usecase.AdInteractor;
import com.telvovik.ipivi.usecase.SplashUseCase;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public class SplashPresenter2 extends SplashPresenter {
  /**
   * Last language passed to setLanguage. It starts as "", so any non-empty location result differs
   * from it on the first load.
   */
  private String language;

  /**
   * Holds every subscription this presenter starts. Clearing it in onStop cancels pending calls,
   * and unlike dispose, clear leaves it usable for new subscriptions.
   */
  private final CompositeDisposable disposables;

  /**
   * Result of the latest successful getSplashState call. It is null until then, and in that case
   * remindLateUpdate and skipUpdate pass an empty server version.
   */
  private UpdateCheckResult appSettings;

  private final AdInteractor mainUseCase;

  private final SplashUseCase splashUseCase;

  private final AnalyticsService analyticsService;

  public SplashPresenter2(SplashUseCase splashUseCase, AdInteractor mainUseCase, AnalyticsService analyticsService) {
    super();
    this.splashUseCase = splashUseCase;
    this.mainUseCase = mainUseCase;
    this.analyticsService = analyticsService;
    disposables = new CompositeDisposable();
    language = "";
  }

  /**
   * Asks whether the splash is done, then loads main data whatever the answer and also after an
   * error. The Boolean result is not inspected.
   */
  private final void loadAppSettings() {
    // showLoading(true) on subscribe and showLoading(false) in doFinally bracket the call.
    // doFinally also runs when the subscription is disposed, so clearing in onStop still hides the
    // indicator.
    Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(splashUseCase.isSplashDone()).doOnSubscribe(new Consumer<Disposable>() {
      @Override
      public final void accept(Disposable it) {
        getView().showLoading(true);
      }
    }).doFinally(new Action() {
      @Override
      public final void run() {
        getView().showLoading(false);
      }
    }).subscribe(new Consumer<Boolean>() {
      @Override
      public final void accept(Boolean it) {
        loadMainData();
      }
    }, new Consumer<Throwable>() {
      @Override
      public final void accept(Throwable it) {
        CommonUtilsKt.logErrorWithMessage(SplashPresenter2.this, "Error while getting app settings", it);
        loadMainData();
      }
    });
    disposables.add(disposable);
  }

  /**
   * Final step of the chain. The view gets the main-screen model, or null when loading failed, so
   * checkFacebookDeferredApplinks must handle null.
   */
  private final void loadMainData() {
    Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(mainUseCase.getMainState()).doOnSubscribe(new Consumer<Disposable>() {
      @Override
      public final void accept(Disposable it) {
        getView().showLoading(true);
      }
    }).doFinally(new Action() {
      @Override
      public final void run() {
        getView().showLoading(false);
      }
    }).subscribe(new Consumer<CompositeMainScreenModel>() {
      @Override
      public final void accept(CompositeMainScreenModel mainService) {
        getView().checkFacebookDeferredApplinks(mainService);
      }
    }, new Consumer<Throwable>() {
      @Override
      public final void accept(Throwable it) {
        CommonUtilsKt.logErrorWithMessage(SplashPresenter2.this, "Error while getting data for main screen", it);
        getView().checkFacebookDeferredApplinks((CompositeMainScreenModel)null);
      }
    });
    disposables.add(disposable);
  }

  /**
   * Side branch started only for the two blocking update statuses. It only logs the result, shows
   * no loading indicator and starts no further step.
   */
  private final void evaluateAppRating() {
    Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(splashUseCase.isSplashReady()).subscribe(new Consumer<Boolean>() {
      @Override
      public final void accept(Boolean enabled) {
        if (enabled) {
          CommonUtilsKt.logDebug(SplashPresenter2.this, "Enabled rating app");
        } else {
          CommonUtilsKt.logDebug(SplashPresenter2.this, "Disabled rating app");
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public final void accept(Throwable it) {
        CommonUtilsKt.logErrorWithMessage(SplashPresenter2.this, "Error app evaluation ability resumed", it);
      }
    });
    disposables.add(disposable);
  }

  @Override
  public void trackDeeplink(Uri targetUri, boolean isDeferred) {
    // Sends one analytics event with the URI string and the deferred flag. targetUri must be
    // non-null because toString is called on it.
    analyticsService.trackEvent("deeplink_test_event", MapsKt.mapOf(TuplesKt.to("deeplink_url", targetUri.toString()), TuplesKt.to("is_deferred", Boolean.valueOf(isDeferred))));
  }

  @Override
  public void setLanguage(String language) {
    // Stored before loading, because loadLanguage compares the fetched location against this
    // field.
    this.language = language;
    loadLanguage();
  }

  @Override
  public void onDestroy() {
    // Calls super first, then tells the splash use case it has finished and resets it, in that
    // order.
    super.onDestroy();
    splashUseCase.onSplashFinished();
    splashUseCase.resetSplash();
  }

  @Override
  public void onStop() {
    // Cancels in-flight steps, so their success and error callbacks never run.
    disposables.clear();
  }

  /**
   * Entry step of the chain. It fetches the location string and continues to checkCanGoToMain on
   * error, or when the result equals the stored language or is empty.
   */
  public void loadLanguage() {
    Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(mainUseCase.getLocation()).doOnSubscribe(new Consumer<Disposable>() {
      @Override
      public final void accept(Disposable it) {
        getView().showLoading(true);
      }
    }).doFinally(new Action() {
      @Override
      public final void run() {
        getView().showLoading(false);
      }
    }).subscribe(new Consumer<String>() {
      @Override
      public final void accept(String lang) {
        // a non-empty language other than the current one makes the view switch language
        if (!Intrinsics.areEqual(lang, language) && lang.length() > 0) {
          // For example, with "" stored and "de" fetched, the view gets "de" and this presenter
          // starts no further step from this branch.
          getView().updateLanguage(lang);
        } else {
          checkCanGoToMain();
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public final void accept(Throwable it) {
        CommonUtilsKt.logErrorWithMessage(SplashPresenter2.this, "Error while getting language", it);
        checkCanGoToMain();
      }
    });
    disposables.add(disposable);
  }

  /**
   * Takes the server version from the stored status, using "" when there is no status or no
   * version. It checks that version with isVersionAllowed, then continues to loadAppSettings on
   * success or error without using the answer.
   */
  @Override
  public void remindLateUpdate() {
    String serverVersion = appSettings != null ? appSettings.getServerVersion() : null;
    if (serverVersion == null) {
      serverVersion = "";
    }
    Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(splashUseCase.isVersionAllowed(serverVersion)).doOnSubscribe(new Consumer<Disposable>() {
      @Override
      public final void accept(Disposable it) {
        getView().showLoading(true);
      }
    }).doFinally(new Action() {
      @Override
      public final void run() {
        getView().showLoading(false);
      }
    }).subscribe(new Consumer<Boolean>() {
      @Override
      public final void accept(Boolean it) {
        loadAppSettings();
      }
    }, new Consumer<Throwable>() {
      @Override
      public final void accept(Throwable it) {
        CommonUtilsKt.logErrorWithMessage(SplashPresenter2.this, "Error in remindLateUpdateApp", it);
        loadAppSettings();
      }
    });
    disposables.add(disposable);
  }

  /**
   * Same shape as remindLateUpdate, but passes the version to isPolicyAccepted. Either outcome
   * continues to loadAppSettings.
   */
  @Override
  public void skipUpdate() {
    String serverVersion = appSettings != null ? appSettings.getServerVersion() : null;
    if (serverVersion == null) {
      serverVersion = "";
    }
    Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(splashUseCase.isPolicyAccepted(serverVersion)).doOnSubscribe(new Consumer<Disposable>() {
      @Override
      public final void accept(Disposable it) {
        getView().showLoading(true);
      }
    }).doFinally(new Action() {
      @Override
      public final void run() {
        getView().showLoading(false);
      }
    }).subscribe(new Consumer<Boolean>() {
      @Override
      public final void accept(Boolean it) {
        loadAppSettings();
      }
    }, new Consumer<Throwable>() {
      @Override
      public final void accept(Throwable it) {
        CommonUtilsKt.logErrorWithMessage(SplashPresenter2.this, "Error while skipping app update", it);
        loadAppSettings();
      }
    });
    disposables.add(disposable);
  }

  @Override
  public void onGoToUpdateClicked() {
    // Only forwards to the view; nothing is loaded or disposed here.
    getView().goToUpdateApp();
  }

  @Override
  public void checkCanGoToMain() {
    // Fetches the update status and stores it in appSettings before branching, so the later update
    // actions can read it even while the app is blocked.
    Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(splashUseCase.getSplashState()).doOnSubscribe(new Consumer<Disposable>() {
      @Override
      public final void accept(Disposable it) {
        getView().showLoading(true);
      }
    }).doFinally(new Action() {
      @Override
      public final void run() {
        getView().showLoading(false);
      }
    }).subscribe(new Consumer<UpdateCheckResult>() {
      @Override
      public final void accept(UpdateCheckResult it) {
        appSettings = it;
        // NEED_UPDATE shows a partial block and MUST_UPDATE a full block, and both also start
        // evaluateAppRating. From these branches the chain continues only through remindLateUpdate
        // or skipUpdate, each of which calls loadAppSettings. Any other status goes straight on.
        switch(it.getStatus()) {
          case NEED_UPDATE:
            evaluateAppRating();
            getView().showPartBlockApp();
            break;
          case MUST_UPDATE:
            evaluateAppRating();
            getView().showFullBlockApp();
            break;
          default:
            loadAppSettings();
        }

      }
    }, new Consumer<Throwable>() {
      @Override
      public final void accept(Throwable it) {
        // A failed status fetch is handled like a non-blocking status: appSettings keeps its
        // previous value and the chain goes on.
        CommonUtilsKt.logErrorWithMessage(SplashPresenter2.this, "Error in onCreateScreen", it);
        loadAppSettings();
      }
    });
    disposables.add(disposable);
  }
}
