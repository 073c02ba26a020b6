/*
 * Kotlin-style function object that turns one cached PendingItemEntity into a
 * SpecificationForSelectModel by delegating to SpecificationMapper; the shared INSTANCE is passed
 * to sequence mapping in SpecificationRepository.fetchSpecifications.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.mapper.SpecificationMapper;
import com.telvovik.ipivi.data.local.database.entity.PendingItemEntity;
import com.telvovik.ipivi.data.model.SpecificationForSelectModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SelectModelMapper extends Lambda<SpecificationForSelectModel> implements Function1<PendingItemEntity, SpecificationForSelectModel> {
    public static final SelectModelMapper INSTANCE = new SelectModelMapper();

    SelectModelMapper() {
        // The 1 is the lambda's arity, matching the single argument of invoke.
        super(1);
    }

    @Override
    public final SpecificationForSelectModel invoke(PendingItemEntity pendingItemEntity) {
        return SpecificationMapper.toSelectModel(pendingItemEntity);
    }
}
