package com.telvovik.ipivi.data.local.database.dao;

import java.util.List;

/**
 * Batch insert and delete operations common to the entity DAOs.
 */
public interface BaseDao<T> {
    void insertList(List<? extends T> list);

    void insert(T... entities);

    void delete(List<? extends T> list);

    /**
     * Same as insertList, under the name the specification and location repositories use.
     */
    default void insertAll(List<? extends T> list) {
        insertList(list);
    }

    /**
     * Same as insertList, for callers holding a list rather than an array.
     */
    default void insert(List<? extends T> list) {
        insertList(list);
    }

    /**
     * Same as delete, under the name the category, complaint and location repositories use.
     */
    default void deleteList(List<? extends T> list) {
        delete(list);
    }
}
