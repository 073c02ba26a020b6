package com.telvovik.ipivi.phoneconfirmation;

import com.telvovik.ipivi.usecase.PhoneConfirmationUseCase;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Every check ends in one of three calls: openConfirmPhone, onPhoneConfirmed or closeScreen.
 */
public final class PhoneConfirmationPresenterImpl extends PhoneConfirmationPresenter {
    private final PhoneConfirmationUseCase useCase;
    private final io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    public void clearDisposables() {
        disposables.b();
    }

    @Override
    public void checkPhoneConfirmed() {
        // Runs before the new subscription is added, so the new disposable is not swept by this
        // call.
        clearDisposables();
        Disposable disposable = SchedulerExtensionsKt.performOnIOObservable(useCase.isPhoneConfirmationRequired()).a(new Consumer<Disposable>() {
            @Override
            public final void a(Disposable disposable) {
                // The loading indicator turns on in this first callback and off in the run()
                // callback.
                PhoneConfirmationPresenterImpl.this.getView().showLoading(true);
            }
        }).a(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                PhoneConfirmationPresenterImpl.this.getView().showLoading(false);
            }
        }).a(new Consumer<Boolean>() {
            @Override
            public final void a(Boolean it) {
                // true sends the user to confirm the phone, and false reports it as already
                // confirmed.
                if (it) {
                    PhoneConfirmationPresenterImpl.this.getView().openConfirmPhone();
                } else {
                    PhoneConfirmationPresenterImpl.this.getView().onPhoneConfirmed();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void a(Throwable it) {
                // Any error closes the screen without showing a message.
                PhoneConfirmationPresenterImpl.this.getView().closeScreen();
            }
        });
        disposables.b(disposable);
    }

    public PhoneConfirmationPresenterImpl(PhoneConfirmationUseCase useCase) {
        super();
        this.useCase = useCase;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }
}
