/*
 * LocationEntity access: read all rows, a list of rows for an id, or one row by id.
 */
package com.telvovik.ipivi.data.local.database.dao;

import com.telvovik.ipivi.data.local.database.entity.LocationEntity;

import java.util.List;

public interface RecordDao extends BaseDao<LocationEntity> {
    List<LocationEntity> getAll();

    List<LocationEntity> findListById(long id);

    LocationEntity findById(long id);
}
