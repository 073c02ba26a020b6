package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.ui.profile.email.EmailForm;

import h.a.m_2;

/**
 * Changes the account email from a filled form.
 */
public interface EmailChangeUseCase {

    public m_2<String> changeEmail(EmailForm form);
}
