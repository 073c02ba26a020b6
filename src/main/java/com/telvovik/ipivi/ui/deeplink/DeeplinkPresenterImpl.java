/*
 * Resolves a deeplink intent once the splash check completes and turns the resolved object into
 * one DeeplinkView navigation. handleIntent chains splashUseCase.isSplashDone() into
 * deeplinkUseCase.resolveDeeplink, shows progress while the chain runs, and keeps the subscription
 * in disposables so onPause and clearDisposables can drop it; onResume resets the use case
 * session.
 */
package com.telvovik.ipivi.ui.deeplink;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.usecase.DeeplinkUseCase;
import com.telvovik.ipivi.usecase.SplashUseCase;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class DeeplinkPresenterImpl extends DeeplinkPresenter {

    private final DeeplinkUseCase deeplinkUseCase;
    private final SplashUseCase splashUseCase;
    /**
     * Only ever cleared, not disposed, so later handleIntent calls can still add new subscriptions
     * to it.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    public void handleIntent(@NonNull
                             final Intent intent) {
        Single<?> deeplinkTarget = splashUseCase.isSplashDone().
            flatMap(new Function<Boolean, Single<?>>() {
                @Override
                public final Single<?> apply(@NonNull
                                          final Boolean it) {
                    return deeplinkUseCase.resolveDeeplink(intent);
                }
            });

        io.reactivex.disposables.Disposable subscription = SchedulerExtensionsKt.performOnIOSingle(
            deeplinkTarget
        )
            .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                @Override
                public final void accept(final io.reactivex.disposables.Disposable disposable) {
                    getViewState().showProgress(true);
                }
            })
            .doFinally(new io.reactivex.functions.Action() {
                @Override
                public final void run() {
                    getViewState().showProgress(false);
                }
            })
            .subscribe(new io.reactivex.functions.Consumer<Object>() {
                @Override
                public final void accept(final Object it) {
                    // Dispatch by runtime type: a CategoryModel, AdModel, UserModel or Intent
                    // picks the matching view call; any other object triggers no navigation,
                    // leaving the screen open with progress hidden.
                    if (it instanceof CategoryModel) {
                        getViewState().goToCategory(((CategoryModel) it).getId());
                    } else if (it instanceof AdModel) {
                        getViewState().goToAd(((AdModel) it).getId());
                    } else if (it instanceof UserModel) {
                        // The user id is boxed with Long.valueOf to match the goToUserInfo
                        // parameter.
                        getViewState().goToUserInfo(Long.valueOf(((UserModel) it).getId()));
                    } else if (it != null) {
                        if (it instanceof Intent) {
                            getViewState().forwardToBrowser(((Intent) it));
                        }
                    }
                }
            }, new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public final void accept(final Throwable it) {
                    // Any failure, whether from the splash check or from the resolution, is logged
                    // and sends the user to the main screen.
                    CommonUtilsKt.logErrorWithMessage(DeeplinkPresenterImpl.this, "Error while handling deeplink intent", it);
                    getViewState().navigateToMain();
                }
            }
        );

        disposables.add(subscription);
    }

    @Override
    public void onPause() {
        disposables.clear();
    }

    @Override
    public void onResume() {
        // Resets the deeplink use case session; DeeplinkActivity calls this just before each
        // handleIntent.
        deeplinkUseCase.clearSession();
    }

    public DeeplinkPresenterImpl(@NonNull
                                 DeeplinkUseCase deeplinkUseCase,
                                 @NonNull
                                 SplashUseCase splashUseCase) {
        super();
        this.deeplinkUseCase = deeplinkUseCase;
        this.splashUseCase = splashUseCase;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void clearDisposables() {
        disposables.clear();
    }
}
