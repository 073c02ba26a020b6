/*
 * Decides whether the user must still confirm a phone number. checkPhoneConfirmed runs the use
 * case's Single and shows loading while it is subscribed. It then tells the view to open the
 * confirmation screen, report success or close. Subscriptions live in one CompositeDisposable,
 * which each new check and clearDisposables empty.
 */
package com.telvovik.ipivi.phoneconfirmation;

import com.telvovik.ipivi.usecase.PhoneConfirmationUseCase;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class PhoneConfirmationPresenterImpl extends PhoneConfirmationPresenter {
    private final PhoneConfirmationUseCase useCase;
    private final io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    public void clearDisposables() {
        disposables.clear();
    }

    @Override
    public void checkPhoneConfirmed() {
        // Disposing an earlier check first keeps only one check in flight. The cancelled check
        // still runs its doFinally, so a rapid second call emits showLoading(false) and then
        // showLoading(true) for the new subscription.
        clearDisposables();
        Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(useCase.isPhoneConfirmationRequired()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                PhoneConfirmationPresenterImpl.this.getViewState().showLoading(true);
            }
        }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                PhoneConfirmationPresenterImpl.this.getViewState().showLoading(false);
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean it) {
                // true means confirmation is still required; false is treated as already
                // confirmed.
                if (it) {
                    PhoneConfirmationPresenterImpl.this.getViewState().openConfirmPhone();
                } else {
                    PhoneConfirmationPresenterImpl.this.getViewState().onPhoneConfirmed();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                // Any failure of the check closes the screen instead of showing an error.
                PhoneConfirmationPresenterImpl.this.getViewState().closeScreen();
            }
        });
        disposables.add(disposable);
    }

    public PhoneConfirmationPresenterImpl(PhoneConfirmationUseCase useCase) {
        super();
        this.useCase = useCase;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }
}
