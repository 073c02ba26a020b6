/*
 * Exposes one accessor through which callers obtain the enter-email presenter.
 */
package com.telvovik.ipivi.enteremail.di;

import com.telvovik.ipivi.ui.enter_email.EnterEmailPresenter;

public interface EnterEmailComponent {

	EnterEmailPresenter presenter();


}
