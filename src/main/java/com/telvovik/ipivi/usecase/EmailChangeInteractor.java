/*
 * Runs an email change as one Rx chain. The form is checked by EmailFormValidationCallable when
 * the Single is subscribed, and then the password and email values go to the user repository. Any
 * failure, whether from the check or from the request, goes through EmailErrorMapper, which writes
 * field errors back into the same form.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.ui.profile.email.EmailForm;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class EmailChangeInteractor implements EmailChangeUseCase {

    private final UserRepository userRepository;

    public EmailChangeInteractor(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    public Single<String> changeEmail(final EmailForm form) {
        Single result = this.validateForm(form)
                .flatMap(new Function() {
                    public final Single apply(EmailForm it) {
                        // Values are read from the captured form, not the emitted one. A null
                        // value is sent as an empty string.
                        String password = (String) form.getPasswordField().getValueHolder().getValue();
                        if (password == null) {
                            password = "";
                        }

                        String email = (String) form.getEmailField().getValueHolder().getValue();
                        if (email == null) {
                            email = "";
                        }

                        return userRepository.changeEmail(password, email);
                    }

                    @Override
                    public Object apply(Object value) {
                        return apply((EmailForm) value);
                    }
                })
                .onErrorResumeNext(new EmailErrorMapper(form));
        return result;
    }

    private final Single<EmailForm> validateForm(final EmailForm form) {
        // fromCallable puts off the check until subscription, so calling changeEmail alone does no
        // work.
        Single result = Single.fromCallable(new EmailFormValidationCallable(form));
        return result;
    }
}
