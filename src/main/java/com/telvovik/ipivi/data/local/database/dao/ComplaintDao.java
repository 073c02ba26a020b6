/*
 * Complaint table access: inserts, deletes and a read of every stored row.
 */
package com.telvovik.ipivi.data.local.database.dao;

import com.telvovik.ipivi.data.local.database.entity.ComplaintEntity;

import java.util.List;

public interface ComplaintDao extends BaseDao<ComplaintEntity> {
    List<ComplaintEntity> getAll();
}
