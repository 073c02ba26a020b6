/*
 * Maps a category's loaded top-level specification list to a stream with one item per
 * specification of the ad. Each item is whatever ParentSpecLoader yields for that specification.
 * It holds the interactor, the ad and the category id that ParentSpecLoader reads back.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.AdFullInfoModel;
import com.telvovik.ipivi.data.model.SpecificationForSelectModel;

import java.util.List;

import io.reactivex.functions.Function;

final class ChildSpecsLoader<T, R> implements Function {
    final SpecificationInteractor interactor;
    final AdFullInfoModel adInfo;
    final long categoryId;

    ChildSpecsLoader(SpecificationInteractor interactor, AdFullInfoModel adInfo, long categoryId) {
        super();
        this.interactor = interactor;
        this.adInfo = adInfo;
        this.categoryId = categoryId;
    }

    /**
     * The incoming list is not used; it only makes this step wait for the top-level load.
     * flatMapSingle merges the per-spec loads, so their results can arrive in any order.
     */
    public final io.reactivex.Observable<Object> apply(List<SpecificationForSelectModel> it) {
        return io.reactivex.Observable.fromIterable(this.adInfo.getSpecificationList()).flatMapSingle(new ParentSpecLoader(this));
    }

    @Override
    public Object apply(Object o) {
        return apply((List) o);
    }
}
