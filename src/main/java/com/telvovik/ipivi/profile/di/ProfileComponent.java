/*
 * Exposes the profile presenter that a dependency graph builds for callers.
 */
package com.telvovik.ipivi.profile.di;

import com.telvovik.ipivi.ui.profile.ProfilePresenter;

public interface ProfileComponent {

    ProfilePresenter getPresenter();
}
