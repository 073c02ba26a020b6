/*
 * Validates a password recovery form, then sends its email to the user repository. validateForm
 * wraps FormValidationCallable, so validation runs only when the Single is subscribed. If the
 * email check fails, the chain ends with FormException and no recovery request is sent.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.ui.password_recovery.PasswordRecoveryForm;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class PasswordRecoveryUseCaseImpl implements PasswordRecoveryUseCase {

    private final UserRepository userRepository;

    public PasswordRecoveryUseCaseImpl(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    public Single<Boolean> submitPasswordRecovery(PasswordRecoveryForm form) {
        Single result = validateForm(form)
                .flatMap(new Function<PasswordRecoveryForm, Single<Boolean>>() {
                    @Override
                    public final Single<Boolean> apply(PasswordRecoveryForm it) {
                        UserRepository userRepository = PasswordRecoveryUseCaseImpl.this.userRepository;
                        // Reads the email from the outer form parameter, which is the same object
                        // that validation passed through. A null value is sent as an empty string.
                        String email = (String) form.getEmailField().getValueHolder().getInternalValue();
                        return userRepository.recoverPassword(email == null ? "" : email);
                    }
                });

        return result;
    }

    private Single<PasswordRecoveryForm> validateForm(PasswordRecoveryForm form) {
        Single result = Single.fromCallable(new FormValidationCallable(form));
        return result;
    }

}
