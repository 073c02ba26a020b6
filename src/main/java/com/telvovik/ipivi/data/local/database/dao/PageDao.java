/*
 * Declares lookups of NamedUrlEntity pages by URL pattern or all at once, alongside BaseDao's
 * writes.
 */
package com.telvovik.ipivi.data.local.database.dao;

import com.telvovik.ipivi.data.local.database.entity.NamedUrlEntity;

import java.util.List;

public interface PageDao extends BaseDao<NamedUrlEntity> {
    NamedUrlEntity findByUrl(String url);

    List<NamedUrlEntity> getAll();
}
