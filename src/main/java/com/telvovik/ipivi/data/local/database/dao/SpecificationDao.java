/*
 * Lists the operations on PendingItemEntity rows grouped by category, parent and level, on top of
 * the shared BaseDao operations.
 */
package com.telvovik.ipivi.data.local.database.dao;

import com.telvovik.ipivi.data.local.database.entity.PendingItemEntity;

import java.util.List;

public interface SpecificationDao extends BaseDao<PendingItemEntity> {

    /**
     * The implementation deletes levels at or below the given level, so the bound is inclusive.
     */
    void deleteByCategoryUpToLevel(long categoryId, int level);

    void deleteByCategoryAndParent(long categoryId, long parentId);

    List<PendingItemEntity> getByCategoryAndParent(long categoryId, long parentId);

    List<PendingItemEntity> getByParentId(long parentId);

    void deleteByParentId(long parentId);

    /**
     * Deletes the rows of the specification with this server id.
     */
    void deleteById(long serverId);
}
