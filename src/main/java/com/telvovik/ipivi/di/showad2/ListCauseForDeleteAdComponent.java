package com.telvovik.ipivi.di.showad2;

import com.telvovik.ipivi.ui.show_ad.delete_cause.DeleteCausePresenter;

/**
 * Entry point for code that needs a DeleteCausePresenter.
 */
public interface ListCauseForDeleteAdComponent {

    DeleteCausePresenter getListCauseForDeleteAdPresenter();
}
