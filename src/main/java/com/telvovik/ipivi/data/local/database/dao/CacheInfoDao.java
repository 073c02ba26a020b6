/*
 * Data access for NameDateLangEntity rows, adding a lookup of one row by name.
 */
package com.telvovik.ipivi.data.local.database.dao;

import com.telvovik.ipivi.data.local.database.entity.NameDateLangEntity;

public interface CacheInfoDao extends BaseDao<NameDateLangEntity> {

    NameDateLangEntity findByName(String name);
}
