/*
 * Loads a phone mask string from PhoneInfoUseCase and hands it to the view state. loadPhoneMask
 * subscribes to getPhoneCode wrapped by performOnIOSingle; a value goes to setPhoneMask and an
 * error is only logged. Every subscription is kept in one CompositeDisposable, which
 * clearDisposables empties.
 */
package com.telvovik.ipivi.presentation.phonemask;

import com.telvovik.ipivi.usecase.PhoneInfoUseCase;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneMaskPresenter extends BasePhoneMaskPresenter {
    private final io.reactivex.disposables.CompositeDisposable disposables;
    private final PhoneInfoUseCase useCase;

    public PhoneMaskPresenter(PhoneInfoUseCase useCase) {
        super();
        Intrinsics.checkParameterIsNotNull(useCase, "useCase");
        this.useCase = useCase;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void clearDisposables() {
        // clear() disposes every held subscription but leaves the container usable, so a later
        // loadPhoneMask still registers and runs.
        this.disposables.clear();
    }

    @Override
    public void loadPhoneMask() {
        // Each call opens a new subscription, and earlier ones keep running until
        // clearDisposables.
        io.reactivex.disposables.Disposable subscription = SchedulerExtensionsKt.performOnIOSingle(this.useCase.getPhoneCode())
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public final void accept(String phoneMask) {
                        PhoneMaskView view = PhoneMaskPresenter.this.getViewState();
                        Intrinsics.checkExpressionValueIsNotNull((Object)phoneMask, "it");
                        view.setPhoneMask(phoneMask);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        // Failures reach the log only, so the view gets neither a mask nor an
                        // error call.
                        CommonUtilsKt.logErrorWithMessage(PhoneMaskPresenter.this, "Error while getting phone mask: ", throwable);
                    }
                });

        this.disposables.add(subscription);
    }
}
