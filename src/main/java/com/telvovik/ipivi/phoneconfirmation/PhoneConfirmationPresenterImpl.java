package com.telvovik.ipivi.phoneconfirmation;

import com.telvovik.ipivi.usecase.PhoneConfirmationUseCase;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import h.a.s.b_2;
import h.a.u.d_2;

/**
 * Every check ends in one of three calls: openConfirmPhone, onPhoneConfirmed or closeScreen.
 */
public final class PhoneConfirmationPresenterImpl extends PhoneConfirmationPresenter {
    private final PhoneConfirmationUseCase useCase;
    private final h.a.s.a_2 disposables;

    @Override
    public void clearDisposables() {
        disposables.b();
    }

    @Override
    public void checkPhoneConfirmed() {
        // Runs before the new subscription is added, so the new disposable is not swept by this
        // call.
        clearDisposables();
        b_2 disposable = SchedulerExtensionsKt.performOnIOObservable(useCase.isPhoneConfirmationRequired()).a(new d_2<b_2>() {
            @Override
            public final void a(b_2 disposable) {
                // The loading indicator turns on in this first callback and off in the run()
                // callback.
                PhoneConfirmationPresenterImpl.this.getView().showLoading(true);
            }
        }).a(new h.a.u.a_2() {
            @Override
            public final void run() {
                PhoneConfirmationPresenterImpl.this.getView().showLoading(false);
            }
        }).a(new d_2<Boolean>() {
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
        }, new d_2<Throwable>() {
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
        this.disposables = new h.a.s.a_2();
    }
}
