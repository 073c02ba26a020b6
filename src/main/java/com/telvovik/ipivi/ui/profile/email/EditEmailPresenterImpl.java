/*
 * Submits an EmailForm through the email-change use case and reports progress and outcome to the
 * view state. submit wraps the use case's Single with performOnIOSingle, turns loading on at
 * subscription and off when the stream ends either way. A success string goes to showSuccess. A
 * FormException about an EmailForm shows the validation error, and any other error goes to the
 * base error handler. Every subscription is kept in a CompositeDisposable that clearDisposables
 * empties.
 */
package com.telvovik.ipivi.ui.profile.email;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.usecase.EmailChangeUseCase;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class EditEmailPresenterImpl extends EditEmailPresenter {
    /**
     * Holds every submit subscription; clear() disposes them and leaves the container usable for
     * later submits.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;
    private final EmailChangeUseCase useCase;

    public EditEmailPresenterImpl(EmailChangeUseCase emailChangeUseCase) {
        Intrinsics.checkParameterIsNotNull(emailChangeUseCase, "useCase");
        this.useCase = emailChangeUseCase;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void submit(EmailForm emailForm) {
        Intrinsics.checkParameterIsNotNull(emailForm, "form");
        // doFinally runs after success, error or disposal, so each loading-on from doOnSubscribe
        // is always followed by a loading-off.
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(this.useCase.changeEmail(emailForm)).doOnSubscribe(new ShowLoadingConsumer()).doFinally(new HideLoadingAction()).subscribe(new ShowSuccessConsumer(), new HandleSubmitErrorConsumer());
        Intrinsics.checkExpressionValueIsNotNull(disposable, "useCase\n                \u2026     }\n                })");
        this.disposables.add(disposable);
    }

    class ShowLoadingConsumer implements io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> {

        ShowLoadingConsumer() {
        }

        @Override
        public final void accept(io.reactivex.disposables.Disposable disposable) {
            EditEmailPresenterImpl.this.getViewState().setLoading(true);
        }
    }

    class HideLoadingAction implements io.reactivex.functions.Action {

        HideLoadingAction() {
        }

        @Override
        public final void run() {
            EditEmailPresenterImpl.this.getViewState().setLoading(false);
        }
    }

    class ShowSuccessConsumer implements io.reactivex.functions.Consumer<String> {

        ShowSuccessConsumer() {
        }

        @Override
        public final void accept(String str) {
            EditEmailView viewState = EditEmailPresenterImpl.this.getViewState();
            Intrinsics.checkExpressionValueIsNotNull(str, "it");
            viewState.showSuccess(str);
        }
    }

    class HandleSubmitErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {

        HandleSubmitErrorConsumer() {
        }

        @Override
        public final void accept(Throwable th) {
            // Only a FormException whose form is an EmailForm counts as a validation failure; any
            // other error, including a FormException for another form type, goes to the shared
            // handleError path.
            if (!(th instanceof FormException) || !(((FormException) th).getForm() instanceof EmailForm)) {
                EditEmailPresenterImpl editEmailPresenterImpl = EditEmailPresenterImpl.this;
                EditEmailView viewState = editEmailPresenterImpl.getViewState();
                Intrinsics.checkExpressionValueIsNotNull(viewState, "viewState");
                Intrinsics.checkExpressionValueIsNotNull(th, "it");
                BasePresenter.handleError$default(editEmailPresenterImpl, viewState, th, false, null, 8, null);
                return;
            }
            EditEmailPresenterImpl.this.getViewState().showValidationError();
        }
    }

    @Override
    public void clearDisposables() {
        // Disposing running submits means their success and error consumers are no longer called,
        // while doFinally still turns loading off.
        disposables.clear();
    }
}
