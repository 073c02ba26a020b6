/*
 * Serves edit-profile presenters on demand: get() asks the use-case provider for an interactor and
 * runs the module's presenter method through a static helper that rejects null.
 */
package com.telvovik.ipivi.editprofile.di;

import com.telvovik.ipivi.editprofile.di.EditProfileModule;
import com.telvovik.ipivi.ui.editProfile.EditProfilePresenter;
import com.telvovik.ipivi.usecase.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditProfilePresenterFactory implements Factory<EditProfilePresenter> {
  private final EditProfileModule module;

  private final Provider<ProfileInteractor> useCaseProvider;

  public EditProfilePresenterFactory(EditProfileModule module,
      Provider<ProfileInteractor> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // The provider is queried on every call, so whether presenters share one interactor depends on
    // how that provider is scoped.
    return proxyProvideEditProfilePresenter(module, useCaseProvider.get());
  }

  public static EditProfilePresenterFactory create(EditProfileModule module,
      Provider<ProfileInteractor> useCaseProvider) {
    return new EditProfilePresenterFactory(module, useCaseProvider);
  }

  public static EditProfilePresenter proxyProvideEditProfilePresenter(EditProfileModule instance,
      ProfileInteractor editProfileUseCase) {
    // A null from the module throws a NullPointerException carrying this message rather than being
    // injected.
    return Preconditions.checkNotNull(instance.provideEditProfilePresenter(editProfileUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
