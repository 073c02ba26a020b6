package com.telvovik.ipivi.ui.enter_email;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.usecase.EmailFormUseCase;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

/**
 * EnterEmailPresenterImpl.
 *
 * Extends {@link EnterEmailPresenter}.
 *
 *
 * @param useCase EmailFormUseCase
 */
public final class EnterEmailPresenterImpl extends EnterEmailPresenter {
    /**
     * Interaction-logic of email form.
     */
    private final EmailFormUseCase useCase;
    /**
     * Disposables.
     */
    private final h.a.s.a_2 disposables;

    /**
     * Submit email form.
     */
    @Override
    public void submit(EmailForm form) {
        // The first callback shows loading and the action hides it again. A successful result
        // always leads to successSaveEmail, whatever Boolean arrives.
        h.a.s.b_2 d = SchedulerExtensionsKt
                .applySchedulers(useCase.validateEmailForm(form))
                .a(new h.a.u.d_2<h.a.s.b_2>() {
                    @Override
                    public final void a(h.a.s.b_2 it) {
                        f().showLoading(true);
                    }
                })
                .a(new h.a.u.a_2() {
                    @Override
                    public final void run() {
                        f().showLoading(false);
                    }
                }).a(new h.a.u.d_2<Boolean>() {
                    @Override
                    public final void a(Boolean it) {
                        f().successSaveEmail();
                    }
                }, new h.a.u.d_2<Throwable>() {
                    @Override
                    public final void a(Throwable it) {
                        // Only a FormException carrying an EmailForm counts as a validation error.
                        // Any other failure, including a FormException for another form, goes to
                        // the shared handler with force false.
                        if (it instanceof FormException &&
                                ((FormException) it).getForm() instanceof EmailForm) {
                            f().showErrorValidation();
                        } else {
                            BasePresenter.handleError$default(EnterEmailPresenterImpl.this, f(), it, false, null, 8, null);
                        }
                    }
                });
        // The subscription handle is kept only in disposables.
        disposables.b(d);
    }

    public EnterEmailPresenterImpl(final EmailFormUseCase useCase) {
        super();

        this.useCase = useCase;
        this.disposables = new h.a.s.a_2();
    }
}
