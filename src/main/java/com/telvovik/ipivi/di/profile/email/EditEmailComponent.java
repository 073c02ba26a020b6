/*
 * One accessor through which a component supplies the edit-email screen's presenter.
 */
package com.telvovik.ipivi.di.profile.email;

import com.telvovik.ipivi.ui.profile.email.EditEmailPresenter;

public interface EditEmailComponent {

    /**
     * Returns the edit-email presenter; no scope is declared here.
     */
    EditEmailPresenter presenter();
}
