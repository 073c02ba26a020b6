package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.ui.register.RegisterForm;

/**
 * Registration flow state: the current step, the page data and form validation.
 */
public interface PageRepository {
   int getCurrentStep();

   h.a.m_2<PageModel> getPage();

   h.a.m_2<Boolean> validateRegistration(RegisterForm form);
}
