/*
 * Runs the password recovery request for a form and routes its outcome to the view state.
 * submitForm first cancels any request still held and shows progress on subscribe. It hides
 * progress when the Single ends or is disposed. The subscription is kept in a shared
 * CompositeDisposable, so cancelSubmitting and clearDisposables can stop it.
 */
package com.telvovik.ipivi.ui.password_recovery;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.usecase.PasswordRecoveryUseCase;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

public final class PasswordRecoveryPresenterImpl extends PasswordRecoveryPresenter {
    private final PasswordRecoveryUseCase useCase;
    private final AnalyticsService analyticsService;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public PasswordRecoveryPresenterImpl(PasswordRecoveryUseCase useCase, AnalyticsService analyticsService) {
        super();
        this.useCase = useCase;
        this.analyticsService = analyticsService;
    }

    @Override
    public void submitForm(PasswordRecoveryForm form) {
        // Keeps at most one request alive, because an earlier one is disposed before the new one
        // starts.
        cancelSubmitting();

        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(useCase.submitPasswordRecovery(form))
                .doOnSubscribe((io.reactivex.disposables.Disposable disposable1) -> PasswordRecoveryPresenterImpl.this.getViewState().showProgressDialog(true))
                .doFinally(() -> PasswordRecoveryPresenterImpl.this.getViewState().showProgressDialog(false))
                .subscribe(
                        // success
                        (Boolean result) ->
                                PasswordRecoveryPresenterImpl.this.getViewState().showPasswordSentSuccessfully(),
                        (Throwable throwable) -> {
                            // error
                            if (throwable instanceof FormException
                                    && ((FormException) throwable).getForm() instanceof PasswordRecoveryForm) {
                                // validation error
                                PasswordRecoveryPresenterImpl.this.getViewState().showErrorValidation();
                            } else {
                                // other errors
                                PasswordRecoveryView viewState = PasswordRecoveryPresenterImpl.this.getViewState();
                                // Any failure other than a FormException carrying a
                                // PasswordRecoveryForm, including one for another form, goes to
                                // the shared BasePresenter error handling.
                                BasePresenter.handleError$default(PasswordRecoveryPresenterImpl.this, viewState, throwable, false, null, 8, null);
                            }
                        }
                );
        disposables.add(disposable);
    }

    @Override
    public void cancelSubmitting() {
        // clear disposes the held subscriptions but leaves the composite usable for the next
        // submitForm.
        disposables.clear();
        getViewState().showProgressDialog(false);
    }

    @Override
    public void clearDisposables() {
        // Unlike cancelSubmitting, leaves the progress dialog as it is.
        disposables.clear();
    }

    @Override
    public void trackScreen() {
        // Sends one analytics event per call, with null as its second argument.
        this.analyticsService.trackEvent("restore_password_screen", null);
    }
}
