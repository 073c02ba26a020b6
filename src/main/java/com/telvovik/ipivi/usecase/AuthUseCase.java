/*
 * Contract for the sign-up screens: a synchronous step number, plus Singles that load the page
 * model and check a RegisterForm.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.ui.register.RegisterForm;

/**
 * Registration flow state: the current step, the page data and form validation.
 */
public interface AuthUseCase {
   int getCurrentStep();

   io.reactivex.Single<PageModel> getPage();

   io.reactivex.Single<Boolean> validateRegistration(RegisterForm form);
}
