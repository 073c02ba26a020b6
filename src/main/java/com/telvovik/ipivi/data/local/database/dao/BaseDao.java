package com.telvovik.ipivi.data.local.database.dao;

import java.util.List;

/**
 * Batch insert and delete operations common to the entity DAOs.
 */
public interface BaseDao<T> {
    void insertList(List<? extends T> list);

    void insert(T... entities);

    void delete(List<? extends T> list);
}
