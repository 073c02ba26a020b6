/*
 * Assembles the edit-profile chain: three repositories become a ProfileInteractor2, which the
 * factories in this package then hand to the presenter method.
 */
package com.telvovik.ipivi.editprofile.di;

import com.telvovik.ipivi.repository.LocationRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.ui.editProfile.EditProfilePresenter;
import com.telvovik.ipivi.ui.editProfile.EditProfilePresenterImpl;
import com.telvovik.ipivi.usecase.ProfileInteractor;
import com.telvovik.ipivi.usecase.ProfileInteractor2;

public final class EditProfileModule {

    /**
     * Each call constructs a new interactor; this method keeps no instance for reuse.
     */
    public final ProfileInteractor provideEditProfileUseCase(
            AuthRepository sessionKeeperService,
            UserRepository userRepository,
            LocationRepository locationRepository
    ) {
        return new ProfileInteractor2(sessionKeeperService, userRepository, locationRepository);
    }


    /**
     * Accepts any ProfileInteractor, not only the ProfileInteractor2 built above.
     */
    public final EditProfilePresenter provideEditProfilePresenter(
            ProfileInteractor editProfileUseCase
    ) {
        return new EditProfilePresenterImpl(editProfileUseCase);
    }

}
