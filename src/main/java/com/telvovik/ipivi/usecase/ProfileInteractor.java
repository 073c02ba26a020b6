/*
 * Declares the profile use cases: the session token, the current user, profile edits and ad
 * creation, each delivered as a Single.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.data.remote.dto.UserMainRequest;
import com.telvovik.ipivi.ui.editProfile.EditProfileForm;
import com.telvovik.ipivi.ui.new_ad.NewAdForm;

import io.reactivex.Single;

import kotlin.Pair;

public interface ProfileInteractor {

    Single<String> getSessionToken();

    Single<UserModel> getCurrentUser();

    Single<Pair<UserMainRequest, Boolean>> updateProfile(EditProfileForm formData);

    Single<Boolean> createAd(NewAdForm form);
}
