/*
 * Runs the phone use case calls through RxJava and reports the results to the view. loadPhone
 * pushes the fetched number to setPhone. submitForm saves the form while a progress dialog shows,
 * then either reports success or shows a validation or general error. Each subscription goes into
 * one CompositeDisposable, which clearDisposables empties when the activity pauses.
 */
package com.telvovik.ipivi.ui.phone_editing;

import com.telvovik.ipivi.util2.SchedulerExtensionsKt;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.usecase.PhoneInfoUseCase;
import com.telvovik.ipivi.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class PhoneEditingPresenterImpl extends PhoneEditingPresenter {
    private final PhoneInfoUseCase useCase;
    private final CompositeDisposable disposables;

    @Override
    public void submitForm(PhoneEditingForm form) {
        // doOnSubscribe and doFinally bracket the request, so the dialog hides after success,
        // error or disposal.
        Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(this.useCase.savePhoneEditing(form)).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable it) {
                PhoneEditingPresenterImpl.this.getViewState().showProgressDialog(true);
            }
        }).doFinally(new Action() {
            @Override
            public void run() {
                PhoneEditingPresenterImpl.this.getViewState().showProgressDialog(false);
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean it) {
                PhoneEditingPresenterImpl.this.getViewState().onSuccessEditPhone();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable it) {
                // Only a FormException about a phone-editing form counts as invalid input; any
                // other failure goes to the shared error handler.
                if (it instanceof FormException && ((FormException) it).getForm() instanceof PhoneEditingForm) {
                    PhoneEditingPresenterImpl.this.getViewState().showValidationError();
                } else {
                    PhoneEditingPresenterImpl presenter = PhoneEditingPresenterImpl.this;
                    PhoneEditingView view = presenter.getViewState();
                    BasePresenter.handleError$default(presenter, view, it, false, null, 8, null);
                }
            }
        });
        // Kept so that clearDisposables can cancel the request.
        this.disposables.add(disposable);
    }

    @Override
    public void clearDisposables() {
        // clear disposes current subscriptions but, unlike dispose, leaves the container usable
        // for later requests.
        this.disposables.clear();
        // Hides the dialog even when no request was running.
        this.getViewState().showProgressDialog(false);
    }

    @Override
    public void loadPhone() {
        Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(this.useCase.getPhoneNumber()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String it) {
                PhoneEditingView view = PhoneEditingPresenterImpl.this.getViewState();
                // The fetched number becomes the form's baseline and the field text.
                view.setPhone(it);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable it) {
                PhoneEditingPresenterImpl presenter = PhoneEditingPresenterImpl.this;
                PhoneEditingView view = presenter.getViewState();
                BasePresenter.handleError$default(presenter, view, it, false, null, 8, null);
            }
        });
        this.disposables.add(disposable);
    }

    public PhoneEditingPresenterImpl(PhoneInfoUseCase useCase) {
        super();
        this.useCase = useCase;
        this.disposables = new CompositeDisposable();
    }
}
