/*
 * Stores and reads NameDateLangEntity rows in the cache_info table through Room's adapter and
 * query classes. The constructor prepares an insert statement and a delete statement keyed on
 * name. Every write method wraps its adapter call in a transaction on the shared database object,
 * and the single read builds a pooled query, maps the first cursor row to an entity, then frees
 * both cursor and query.
 */
package com.telvovik.ipivi.data.local.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvovik.ipivi.data.local.database.entity.NameDateLangEntity;

import java.util.List;

public final class CacheInfoDaoImpl implements CacheInfoDao {
    private final RoomDatabase database;
    /**
     * One compiled INSERT OR REPLACE statement; an insert that hits a key conflict overwrites the
     * stored row rather than failing.
     */
    private final EntityInsertionAdapter<NameDateLangEntity> insertionAdapter;
    /**
     * Deletes match on name only, so the other fields of a passed entity do not affect which row
     * is removed.
     */
    private final EntityDeletionOrUpdateAdapter<NameDateLangEntity> deletionAdapter;

    public CacheInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NameDateLangEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, NameDateLangEntity entity) {
                if (entity.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getName());
                }
                if (entity.getDateTime() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDateTime());
                }
                if (entity.getLang() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLang());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `cache_info`(`name`,`date_time`,`lang`) VALUES (?,?,?)";
            }
        };
        // the update adapter is created but not kept
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<NameDateLangEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `cache_info` WHERE `name` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NameDateLangEntity value) {
                if (value.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getName());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<NameDateLangEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `cache_info` SET `name` = ?,`date_time` = ?,`lang` = ? WHERE `name` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NameDateLangEntity value) {
                if (value.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getName());
                }
                if (value.getDateTime() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDateTime());
                }
                if (value.getLang() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLang());
                }
                if (value.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getName());
                }
            }
        };
    }

    @Override
    public void insert(NameDateLangEntity... infoEntities) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back,
        // so nothing from this call is kept.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(infoEntities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public NameDateLangEntity findByName(String name) {
        // LIKE treats % and _ in the name as wildcards and in SQLite ignores ASCII case, so
        // findByName("Cat") can return a row named cat; LIMIT 1 keeps only the first match.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM cache_info WHERE name LIKE ? LIMIT 1", 1);
        if (name == null) {
            // LIKE NULL is never true, so a null name always ends with a null result.
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, name);
        }
        Cursor query = this.database.query(acquire);
        try {
            // A missing column throws here instead of reading from a wrong index.
            int cursorIndexOfName = query.getColumnIndexOrThrow("name");
            int cursorIndexOfDateTime = query.getColumnIndexOrThrow("date_time");
            int cursorIndexOfLang = query.getColumnIndexOrThrow("lang");
            NameDateLangEntity nameDateLangEntity = null;
            // No matching row leaves the result null, which callers must handle.
            if (query.moveToFirst()) {
                nameDateLangEntity = new NameDateLangEntity(query.getString(cursorIndexOfName), query.getString(cursorIndexOfDateTime), query.getString(cursorIndexOfLang));
            }
            return nameDateLangEntity;
        } finally {
            // Runs on success and on exception, so the cursor is closed and the pooled query
            // handed back every time.
            query.close();
            acquire.release();
        }
    }

    @Override
    public void insertList(List<? extends NameDateLangEntity> infoEntities) {
        this.database.beginTransaction();
        try {
            // The whole list goes in under one transaction: every row is written or, on an
            // exception, none are.
            this.insertionAdapter.insert(infoEntities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(List<? extends NameDateLangEntity> infoEntities) {
        this.database.beginTransaction();
        try {
            // handleMultiple runs the delete once per entity; entities with no stored name simply
            // affect no rows.
            this.deletionAdapter.handleMultiple(infoEntities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
