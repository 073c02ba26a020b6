/*
 * Sends the email form through EmailFormUseCase and reports the outcome to the view state. Loading
 * is shown on subscribe and hidden when the stream ends. Success calls successSaveEmail, and
 * errors go either to the validation message or to the shared error handler. Each subscription is
 * kept in a CompositeDisposable that clearDisposables empties.
 */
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
    private final io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Submit email form.
     */
    @Override
    public void submit(EmailForm form) {
        io.reactivex.disposables.Disposable d = SchedulerExtensionsKt
                .applySchedulers(useCase.validateEmailForm(form))
                .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public final void accept(io.reactivex.disposables.Disposable it) {
                        getViewState().showLoading(true);
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        getViewState().showLoading(false);
                    }
                }).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean it) {
                        // The emitted Boolean is never inspected, so true and false both count as
                        // success.
                        getViewState().successSaveEmail();
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        // Only a FormException carrying an EmailForm maps to showErrorValidation.
                        // A FormException for any other form takes the general path.
                        if (it instanceof FormException &&
                                ((FormException) it).getForm() instanceof EmailForm) {
                            getViewState().showErrorValidation();
                        } else {
                            // Mask 8 sets bit 3, so the fourth argument, passed as null, takes its
                            // default value, while false is given explicitly for the third.
                            BasePresenter.handleError$default(EnterEmailPresenterImpl.this, getViewState(), it, false, null, 8, null);
                        }
                    }
                });
        disposables.add(d);
    }

    public EnterEmailPresenterImpl(final EmailFormUseCase useCase) {
        super();

        this.useCase = useCase;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void clearDisposables() {
        // clear disposes every held subscription but leaves the container usable, so later submit
        // calls can add new ones.
        disposables.clear();
    }
}
