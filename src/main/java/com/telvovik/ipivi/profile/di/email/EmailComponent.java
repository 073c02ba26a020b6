package com.telvovik.ipivi.profile.di.email;

import com.telvovik.ipivi.ui.profile.email.EditEmailPresenter;

public interface EmailComponent {

    /**
     * Returns the edit-email presenter; no scope is declared here.
     */
    EditEmailPresenter emailPresenter();
}
