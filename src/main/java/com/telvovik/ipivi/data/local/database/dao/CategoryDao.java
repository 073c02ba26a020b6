/*
 * Category table access: read all rows, or one row by numeric id.
 */
package com.telvovik.ipivi.data.local.database.dao;

import com.telvovik.ipivi.data.local.database.entity.CategoryEntity;

import java.util.List;

public interface CategoryDao extends BaseDao<CategoryEntity> {
    List<CategoryEntity> getAll();

    CategoryEntity getById(long id);
}
