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

import h.a.m_2;
import h.a.u.h_2;

/**
 * Loads settings first, then resolves the deeplink, then makes one view call chosen by the type of
 * the result.
 */
public final class DeeplinkPresenterImpl extends DeeplinkPresenter {

    private final DeeplinkUseCase deeplinkUseCase;
    private final SplashUseCase splashUseCase;
    private final h.a.s.a_2 disposables;

    @Override
    public void handleIntent(@NonNull
                             final Intent intent) {
        m_2<?> deeplinkTarget = splashUseCase.getAppSettings().
            a(new h_2<Boolean, m_2<?>>() {
                @Override
                public final m_2<?> apply(@NonNull
                                          final Boolean it) {
                    return deeplinkUseCase.resolveDeeplink(intent);
                }
            });

        h.a.s.b_2 subscription = SchedulerExtensionsKt.performOnIOMaybe(
            deeplinkTarget
        )
            .a(new h.a.u.d_2<h.a.s.b_2>() {
                @Override
                public final void a(final h.a.s.b_2 disposable) {
                    getView().showProgress(true);
                }
            })
            .a(new h.a.u.a_2() {
                @Override
                public final void run() {
                    getView().showProgress(false);
                }
            })
            .a(new h.a.u.d_2<Object>() {
                @Override
                public final void a(final Object it) {
                    // Types are checked in this order. A result of any other type, or null,
                    // reaches no navigation method.
                    if (it instanceof CategoryModel) {
                        getView().goToCategory(((CategoryModel) it).getId());
                    } else if (it instanceof AdModel) {
                        getView().goToAd(((AdModel) it).getId());
                    } else if (it instanceof UserModel) {
                        getView().goToUserInfo(((UserModel) it).getId());
                    } else if (it != null) {
                        if (it instanceof Intent) {
                            getView().forwardToBrowser(((Intent) it));
                        }
                    }
                }
            }, new h.a.u.d_2<Throwable>() {
                @Override
                public final void a(final Throwable it) {
                    // An error from the settings call or from resolution is logged and then falls
                    // back to the main screen.
                    CommonUtilsKt.logErrorWithMessage(DeeplinkPresenterImpl.this, "Error while handling deeplink intent", it);
                    getView().navigateToMain();
                }
            }
        );

        // Added to disposables, which onPause acts on.
        disposables.b(subscription);
    }

    @Override
    public void onPause() {
        disposables.b();
    }

    @Override
    public void onResume() {
        // Called on every resume, before the activity hands over the intent.
        deeplinkUseCase.clearSession();
    }

    public DeeplinkPresenterImpl(@NonNull
                                 DeeplinkUseCase deeplinkUseCase,
                                 @NonNull
                                 SplashUseCase splashUseCase) {
        super();
        this.deeplinkUseCase = deeplinkUseCase;
        this.splashUseCase = splashUseCase;
        this.disposables = new h.a.s.a_2();
    }
}
