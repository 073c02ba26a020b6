package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.error.FieldException;
import com.telvovik.ipivi.error.FormException;
import com.telvovik.ipivi.error.ValidationException;
import com.telvovik.ipivi.ui.profile.email.EmailForm;
import com.telvovik.ipivi.ui.profile.email.FormField;

import h.a.m_2;
import h.a.q;
import h.a.u.h_2;

/**
 * Copies server field errors onto the form and fails with FormException carrying that form.
 */
final class EmailErrorMapper<T, R> implements h_2<Throwable, q<? extends String>> {
    final EmailForm form;

    EmailErrorMapper(EmailForm form) {
        this.form = form;
    }

    @Override
    public final m_2<String> apply(Throwable it) {
        if (it instanceof ValidationException) {
            for (FieldException fieldError : ((ValidationException) it).getErrors()) {
                ValidatedField<FormField, String, String> field;
                String fieldName = fieldError.getField();
                // The case constants only narrow the lookup; equals decides the match, and any
                // other field name is skipped.
                switch (fieldName.hashCode()) {
                    case 96619420:
                        if (!fieldName.equals("email")) {
                            continue;
                        }

                        field = this.form.getEmailField();
                        break;
                    case 1216985755:
                        if (!fieldName.equals("password")) {
                            continue;
                        }

                        field = this.form.getPasswordField();
                        break;
                    default:
                        continue;
                }

                // Only email and password errors reach a field; other names were skipped above.
                field.applyException(fieldError);
            }

            return m_2.a(new FormException(this.form));
        } else {
            // Errors other than ValidationException pass on unchanged.
            return m_2.a(it);
        }
    }
}
