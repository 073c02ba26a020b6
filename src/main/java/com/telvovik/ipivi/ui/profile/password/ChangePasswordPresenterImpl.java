/*
 * Runs the change-password use case for a submitted form and reports back to the view state. Each
 * submission goes through the project's scheduler helper. It shows loading on subscribe and hides
 * it in doFinally, so the overlay clears after both success and error. Every subscription is kept
 * in one composite so clearDisposables can cancel pending requests.
 */
package com.telvovik.ipivi.ui.profile.password;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.ChangePasswordResultModel;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.usecase.ChangePasswordUseCase;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class ChangePasswordPresenterImpl extends PasswordPresenter {
    private final ChangePasswordUseCase useCase;
    private final CompositeDisposable disposables;

    public ChangePasswordPresenterImpl(ChangePasswordUseCase useCase) {
        super();
        this.useCase = useCase;
        disposables = new CompositeDisposable();
    }

    @Override
    public void submitForm(PasswordForm form) {
        Disposable disposable = SchedulerExtensionsKt.applySchedulers(useCase.changePassword(form))
                .doOnSubscribe((Consumer<Disposable>) subscription -> getViewState().showLoading(true))
                .doFinally((Action) () -> getViewState().showLoading(false))
                .subscribe((Consumer<ChangePasswordResultModel>) result -> getViewState().successChangePassword(result),
                        (Consumer<Throwable>) error -> {
                            // A FormException carrying a PasswordForm means validation failed, so
                            // the view shows field errors. Any other error goes to the shared
                            // handler with its default arguments.
                            if (error instanceof FormException && ((FormException) error).getForm() instanceof PasswordForm) {
                                getViewState().showErrorValidation();
                            } else {
                                BasePresenter.handleError$default(this, getViewState(), error, false, null, 8, null);
                            }
                        });
        disposables.add(disposable);
    }

    @Override
    public void clearDisposables() {
        // clear disposes every pending subscription but leaves the composite usable for later
        // submissions.
        disposables.clear();
    }
}
