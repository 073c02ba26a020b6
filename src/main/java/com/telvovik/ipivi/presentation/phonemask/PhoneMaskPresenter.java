package com.telvovik.ipivi.presentation.phonemask;

import com.telvovik.ipivi.usecase.PhoneInfoUseCase;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import j.w.d.j_2;

/**
 * Loads the phone code from PhoneInfoUseCase and hands it to the view as the phone mask.
 */
public final class PhoneMaskPresenter extends BasePhoneMaskPresenter {
    private final h.a.s.a_2 disposables;
    private final PhoneInfoUseCase useCase;

    public PhoneMaskPresenter(PhoneInfoUseCase useCase) {
        super();
        j_2.b(useCase, "useCase");
        this.useCase = useCase;
        this.disposables = new h.a.s.a_2();
    }

    @Override
    public void i() {
        this.disposables.b();
    }

    @Override
    public void loadPhoneMask() {
        // Each call starts a new request and adds it to disposables; nothing here stops an earlier
        // one, so repeated calls can each set the mask.
        h.a.s.b_2 subscription = SchedulerExtensionsKt.performOnIOObservable(this.useCase.getPhoneCode())
                .a(new h.a.u.d_2<String>() {
                    @Override
                    public final void a(String phoneMask) {
                        PhoneMaskView view = PhoneMaskPresenter.this.f();
                        j_2.a((Object)phoneMask, "it");
                        view.setPhoneMask(phoneMask);
                    }
                }, new h.a.u.d_2<Throwable>() {
                    @Override
                    public final void a(Throwable throwable) {
                        // Failures are only logged: the view gets no error call and keeps whatever
                        // mask it already shows.
                        CommonUtilsKt.logErrorWithMessage(PhoneMaskPresenter.this, "Error while getting phone mask: ", throwable);
                    }
                });

        this.disposables.b(subscription);
    }
}
