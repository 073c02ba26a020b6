package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.SpecificationForSelectModel;

import h.a.m_2;
import h.a.u.h_2;

/**
 * Loads the specs under a spec's parent. A spec without a parent is passed on unchanged with no
 * request.
 */
final class ParentSpecLoader<T, R> implements h_2 {
    final ChildSpecsLoader loader;

    ParentSpecLoader(ChildSpecsLoader loader) {
        super();
        this.loader = loader;
    }

    public final m_2<? extends Object> apply(SpecificationForSelectModel it) {
        m_2 result;
        Long parentId = it.getName().getParentId();
        if (parentId != null) {
            SpecificationInteractor interactor = loader.interactor;
            long categoryId = loader.categoryId;
            long specId = parentId.longValue();
            // The level is always 2 here, whatever depth the parent sits at.
            result = interactor.loadSpecifications(categoryId, specId, 2);
        } else {
            result = m_2.a((SpecificationForSelectModel) it);
        }
        return result;
    }

    @Override
    public Object apply(Object o) {
        return apply((SpecificationForSelectModel) o);
    }
}
