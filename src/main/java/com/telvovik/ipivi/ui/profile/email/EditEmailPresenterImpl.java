package com.telvovik.ipivi.ui.profile.email;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.usecase.EmailChangeUseCase;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import j.w.d.j_2;

/**
 * Sends the form through EmailChangeUseCase and turns the outcome into view calls.
 */
public final class EditEmailPresenterImpl extends EditEmailPresenter {
    private final h.a.s.a_2 disposables;
    private final EmailChangeUseCase useCase;

    public EditEmailPresenterImpl(EmailChangeUseCase emailChangeUseCase) {
        j_2.b(emailChangeUseCase, "useCase");
        this.useCase = emailChangeUseCase;
        this.disposables = new h.a.s.a_2();
    }

    @Override
    public void submit(EmailForm emailForm) {
        j_2.b(emailForm, "form");
        // ShowLoadingConsumer turns loading on and HideLoadingAction turns it off. The success
        // string goes to showSuccess and any throwable goes to HandleSubmitErrorConsumer.
        h.a.s.b_2 disposable = SchedulerExtensionsKt.performOnIOObservable(this.useCase.changeEmail(emailForm)).a(new ShowLoadingConsumer()).a(new HideLoadingAction()).a(new ShowSuccessConsumer(), new HandleSubmitErrorConsumer());
        j_2.a(disposable, "useCase\n                \u2026     }\n                })");
        // Every submit adds its disposable to the same container held by this presenter.
        this.disposables.b(disposable);
    }

    class ShowLoadingConsumer implements h.a.u.d_2<h.a.s.b_2> {

        ShowLoadingConsumer() {
        }

        @Override
        public final void a(h.a.s.b_2 disposable) {
            EditEmailPresenterImpl.this.f().setLoading(true);
        }
    }

    class HideLoadingAction implements h.a.u.a_2 {

        HideLoadingAction() {
        }

        @Override
        public final void run() {
            EditEmailPresenterImpl.this.f().setLoading(false);
        }
    }

    class ShowSuccessConsumer implements h.a.u.d_2<String> {

        ShowSuccessConsumer() {
        }

        @Override
        public final void a(String str) {
            EditEmailView viewState = EditEmailPresenterImpl.this.f();
            j_2.a(str, "it");
            viewState.showSuccess(str);
        }
    }

    class HandleSubmitErrorConsumer implements h.a.u.d_2<Throwable> {

        HandleSubmitErrorConsumer() {
        }

        @Override
        public final void a(Throwable th) {
            // Only a FormException carrying an EmailForm becomes showValidationError. Any other
            // throwable goes to BasePresenter.handleError$default, including a FormException for a
            // different form.
            if (!(th instanceof FormException) || !(((FormException) th).getForm() instanceof EmailForm)) {
                EditEmailPresenterImpl editEmailPresenterImpl = EditEmailPresenterImpl.this;
                EditEmailView viewState = editEmailPresenterImpl.f();
                j_2.a(viewState, "viewState");
                j_2.a(th, "it");
                BasePresenter.handleError$default(editEmailPresenterImpl, viewState, th, false, null, 8, null);
                return;
            }
            EditEmailPresenterImpl.this.f().showValidationError();
        }
    }
}
