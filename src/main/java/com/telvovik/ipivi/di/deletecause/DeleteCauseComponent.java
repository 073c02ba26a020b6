/*
 * Only an accessor is declared here; the implementing component builds the presenter and sets its
 * lifetime.
 */
package com.telvovik.ipivi.di.deletecause;

import com.telvovik.ipivi.ui.show_ad.delete_cause.DeleteCausePresenter;

/**
 * Entry point for code that needs a DeleteCausePresenter.
 */
public interface DeleteCauseComponent {

    DeleteCausePresenter getListCauseForDeleteAdPresenter();
}
