/*
 * Wires the settings page details screen: a PageRepository is wrapped in a PageTitleUseCaseImpl,
 * and that use case is passed to a new SettingsPageDetailsPresenterImpl.
 */
package com.telvovik.ipivi.di.settingspage;

import com.telvovik.ipivi.repository.PageRepository;
import com.telvovik.ipivi.usecase.PageTitleUseCase;
import com.telvovik.ipivi.usecase.PageTitleUseCaseImpl;
import com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsPresenter;
import com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsPresenterImpl;

public final class SettingsPageDetailsModule {

    /**
     * Exposed as PageTitleUseCase, so the presenter sees only that interface.
     */
    public final PageTitleUseCase provideSettingsPageDetailsUseCase(final PageRepository pageRepository) {
        return new PageTitleUseCaseImpl(pageRepository);
    }

    /**
     * A new presenter is created on each call.
     */
    public final SettingsPageDetailsPresenter provideSettingsPageDetailsPresenter(final PageTitleUseCase settingsPageDetailsUseCase) {
        return new SettingsPageDetailsPresenterImpl(settingsPageDetailsUseCase);
    }
}
