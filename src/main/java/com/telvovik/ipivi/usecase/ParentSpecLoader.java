/*
 * Turns one specification of an ad into a Single for ChildSpecsLoader's flatMapSingle. A
 * specification whose name has a parent id becomes a fresh load of the category's specifications
 * for that parent. Any other specification is emitted as it is.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.SpecificationForSelectModel;

import io.reactivex.Single;
import io.reactivex.functions.Function;

final class ParentSpecLoader<T, R> implements Function {
    final ChildSpecsLoader loader;

    ParentSpecLoader(ChildSpecsLoader loader) {
        super();
        this.loader = loader;
    }

    public final Single<? extends Object> apply(SpecificationForSelectModel it) {
        Single result;
        // The two branches emit different types, a list of specifications or a single one, which
        // is why the result is typed as Object.
        Long parentId = it.getName().getParentId();
        if (parentId != null) {
            SpecificationInteractor interactor = loader.interactor;
            long categoryId = loader.categoryId;
            long specId = parentId.longValue();
            // The level passed is always 2, whatever the parent's own level is.
            result = interactor.loadSpecifications(categoryId, specId, 2);
        } else {
            result = Single.just((SpecificationForSelectModel) it);
        }
        return result;
    }

    @Override
    public Object apply(Object o) {
        return apply((SpecificationForSelectModel) o);
    }
}
