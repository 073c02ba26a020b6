/*
 * Declares reads of IdCountEntity rows, either as a blocking list or as a Single, on top of the
 * shared BaseDao writes.
 */
package com.telvovik.ipivi.data.local.database.dao;

import com.telvovik.ipivi.data.local.database.entity.IdCountEntity;

import java.util.List;

public interface NewAdSummaryDao extends BaseDao<IdCountEntity> {

    List<IdCountEntity> getAll();

    io.reactivex.Single<List<IdCountEntity>> observeAll();

    /**
     * Same as getAll, under the name SpecificationRepository uses.
     */
    default List<IdCountEntity> getList() {
        return getAll();
    }

}
