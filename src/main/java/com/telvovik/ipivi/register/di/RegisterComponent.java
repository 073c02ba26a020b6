/*
 * Exposes one accessor through which callers obtain the registration presenter.
 */
package com.telvovik.ipivi.register.di;

import com.telvovik.ipivi.ui.register.RegisterPresenter;

public interface RegisterComponent {

	RegisterPresenter presenter();

}
