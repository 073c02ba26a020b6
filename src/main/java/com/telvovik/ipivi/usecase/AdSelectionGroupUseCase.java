/*
 * Loads lists of ad selection groups, with one overload taking a user id and one taking none.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.AdSelectionGroupModel;

import java.util.List;

import io.reactivex.Single;

public interface AdSelectionGroupUseCase {

    Single<List<AdSelectionGroupModel>> getAdSelectionGroups(long userId);

    Single<List<AdSelectionGroupModel>> getAdSelectionGroups();
}
