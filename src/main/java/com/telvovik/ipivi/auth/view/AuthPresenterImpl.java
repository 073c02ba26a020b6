/*
 * Checks whether a session is active and tells the AuthView what to do next: continue when it is,
 * go to the login screen when it is not, and stop when the check itself fails. Each check's
 * subscription is held in one CompositeDisposable, which is cleared before every new check and
 * through clearDisposables.
 */
package com.telvovik.ipivi.auth.view;

import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.usecase.SessionCheckUseCase;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class AuthPresenterImpl extends AuthPresenter {

    private final SessionCheckUseCase useCase;
    private final CompositeDisposable disposables;

    public AuthPresenterImpl(SessionCheckUseCase useCase2) {
        super();
        this.useCase = useCase2;
        this.disposables = new CompositeDisposable();

    }

    @Override
    public void clearDisposables() {
        this.disposables.clear();
    }

    @Override
    public void checkSession() {
        // Clearing first disposes any check still running, so only the newest result reaches the
        // view.
        clearDisposables();
        Disposable disposable = this.useCase.isSessionActive().subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean it) {
                if (it)
                    AuthPresenterImpl.this.getViewState().continueWork();
                else
                    BaseView.AuthDialogHelper.goToLoginScreen(AuthPresenterImpl.this.getViewState(), false, 1, null);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                AuthPresenterImpl.this.getViewState().stopWork();
            }
        });
        this.disposables.add(disposable);
    }
}
