package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.ui.profile.email.EmailForm;

import h.a.m_2;
import h.a.u.h_2;

/**
 * Validates the email form, sends the change, and turns validation errors into field errors.
 */
public final class EmailChangeInteractor implements EmailChangeUseCase {

    private final UserRepository userRepository;

    public EmailChangeInteractor(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    public m_2<String> changeEmail(final EmailForm form) {
        m_2 result = this.validateForm(form)
                .a(new h_2() {
                    public final m_2 apply(EmailForm it) {
                        // Values are read from the captured form; validation yields the same
                        // instance, so they match it.
                        String password = (String) form.getPasswordField().getValueHolder().getValue();
                        if (password == null) {
                            password = "";
                        }

                        String email = (String) form.getEmailField().getValueHolder().getValue();
                        if (email == null) {
                            email = "";
                        }

                        // A null field value is sent as an empty string; the password goes first,
                        // then the email.
                        return userRepository.changeEmail(password, email);
                    }

                    @Override
                    public Object apply(Object value) {
                        return apply((EmailForm) value);
                    }
                })
                .e(new EmailErrorMapper(form));
        return result;
    }

    private final m_2<EmailForm> validateForm(final EmailForm form) {
        m_2 result = m_2.b(new FormValidationCallable(form));
        return result;
    }
}
