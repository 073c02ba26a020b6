/*
 * Exposes ad selection groups by forwarding straight to AdRepository, either without a filter or
 * for one category id. It adds no mapping or error handling, so the repository's Single is
 * returned as is.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.data.model.AdSelectionGroupModel;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AdSelectionInteractor implements AdSelectionGroupUseCase {

    private final AdRepository adRepository;


    @Override
    public Single<List<AdSelectionGroupModel>> getAdSelectionGroups() {
        return this.adRepository.getAdSelectionGroups();

    }

    @Override
    public Single<List<AdSelectionGroupModel>> getAdSelectionGroups(long categoryId) {
        return this.adRepository.getAdSelectionGroups(categoryId);

    }

    public AdSelectionInteractor(AdRepository adRepository) {

        Intrinsics.checkParameterIsNotNull(adRepository, "adRepository");
        this.adRepository = adRepository;

    }
}
